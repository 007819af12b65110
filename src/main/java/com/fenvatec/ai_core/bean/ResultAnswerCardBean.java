/*
 * Serializable answer-card summary: counts of all, answered and correct questions, an accuracy
 * value, a grasp status, progress text and a per-question list of TestCardList entries. The entry
 * list is created empty and its setter copies into it, so references taken from getTestCardList
 * stay valid after a set. AnswerModel.setUpDateCard reads the entries to set each card's right or
 * wrong state.
 */
package com.fenvatec.ai_core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 保存答题个数等信息
 */

public class ResultAnswerCardBean implements Serializable {
    /**
     * Counters default to 0; userRightAccuracy is an int, so it holds no fraction.
     */
    private int allTestCount, userAnswerCount, userRightCount, userRightAccuracy, graspStatus;
    private String studyProgress;

    private String knowPoint;
    private List<TestCardList> testCardList;

    {
        // Starts empty so getTestCardList never returns null for an instance made with new.
        testCardList = new ArrayList<>();
    }

    public int getAllTestCount() {
        return allTestCount;
    }

    public void setAllTestCount(int allTestCount) {
        this.allTestCount = allTestCount;
    }

    public int getUserAnswerCount() {
        return userAnswerCount;
    }

    public void setUserAnswerCount(int userAnswerCount) {
        this.userAnswerCount = userAnswerCount;
    }

    public int getUserRightCount() {
        return userRightCount;
    }

    public void setUserRightCount(int userRightCount) {
        this.userRightCount = userRightCount;
    }

    public int getUserRightAccuracy() {
        return userRightAccuracy;
    }

    public void setUserRightAccuracy(int userRightAccuracy) {
        this.userRightAccuracy = userRightAccuracy;
    }

    public String getKnowPoint() {
        return knowPoint;
    }

    public void setKnowPoint(String knowPoint) {
        this.knowPoint = knowPoint;
    }

    public int getGraspStatus() {
        return graspStatus;
    }

    public void setGraspStatus(int graspStatus) {
        this.graspStatus = graspStatus;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public List<TestCardList> getTestCardList() {
        return testCardList;
    }

    /**
     * Null is ignored, and passing the held list itself is skipped so clear() does not empty it
     * before addAll.
     */
    public void setTestCardList(List<TestCardList> testCardList) {
        if (testCardList != null && testCardList != this.testCardList) {
            this.testCardList.clear();
            this.testCardList.addAll(testCardList);
        }
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its enclosing
     * ResultAnswerCardBean and serializing an entry serializes that object too.
     */
    public class TestCardList implements Serializable {
        /**
         * testID is matched against a card's allTestID; isRight 0 means wrong, 1 right, and any
         * other value is treated as unanswered.
         */
        private int testID, isRight;

        public int getTestID() {
            return testID;
        }

        public void setTestID(int testID) {
            this.testID = testID;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }
    }
}
