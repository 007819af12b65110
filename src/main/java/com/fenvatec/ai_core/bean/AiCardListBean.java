/*
 * Summary of a knowledge-point list: the total number of points, how many are studied and how many
 * grasped, the per-point KnowPointList rows, and a list of knowledge-point IDs. Both lists start
 * empty. Their setters copy elements into the held instance and ignore null or the same instance,
 * so lists returned by the getters stay attached to this bean.
 */
package com.fenvatec.ai_core.bean;

import java.util.ArrayList;

public class AiCardListBean {

    private int knowPointCount;
    private int studyKnowCount;
    private int graspKnowCount;
    private ArrayList<KnowPointList> knowPointList = new ArrayList<>();
    private ArrayList<Integer> knowID = new ArrayList<>();


    public int getKnowPointCount() {
        return knowPointCount;
    }

    public void setKnowPointCount(int knowPointCount) {
        this.knowPointCount = knowPointCount;
    }

    public int getStudyKnowCount() {
        return studyKnowCount;
    }

    public void setStudyKnowCount(int studyKnowCount) {
        this.studyKnowCount = studyKnowCount;
    }

    public int getGraspKnowCount() {
        return graspKnowCount;
    }

    public void setGraspKnowCount(int graspKnowCount) {
        this.graspKnowCount = graspKnowCount;
    }

    public ArrayList<KnowPointList> getKnowPointList() {
        return knowPointList;
    }

    /**
     * Without the identity check, passing getKnowPointList() back in would clear the source before
     * addAll and leave the list empty.
     */
    public void setKnowPointList(ArrayList<KnowPointList> knowPointList) {
        if (knowPointList != null && knowPointList != this.knowPointList) {
            this.knowPointList.clear();
            this.knowPointList.addAll(knowPointList);
        }
    }

    public ArrayList<Integer> getKnowID() {
        return knowID;
    }

    public void setKnowID(ArrayList<Integer> knowID) {
        if (knowID != null && knowID != this.knowID) {
            this.knowID.clear();
            this.knowID.addAll(knowID);
        }
    }

    /**
     * A non-static inner class, so an instance belongs to an enclosing AiCardListBean. Each
     * instance is one row: point ID, name, proficiency, question count and grasp status. The name
     * has no default and reads as null until set, unlike the text fields of
     * AiCardDetailBean.Content.
     */
    public class KnowPointList {

        private int KnowPointID;
        private String KnowPoint;
        private int Proficiency;
        private int TestCount;
        private int graspStatus;

        public int getKnowPointID() {
            return KnowPointID;
        }

        public void setKnowPointID(int knowPointID) {
            this.KnowPointID = knowPointID;
        }

        public String getKnowPoint() {
            return KnowPoint;
        }

        public void setKnowPoint(String knowPoint) {
            this.KnowPoint = knowPoint;
        }

        public int getProficiency() {
            return Proficiency;
        }

        public void setProficiency(int proficiency) {
            this.Proficiency = proficiency;
        }

        public int getTestCount() {
            return TestCount;
        }

        public void setTestCount(int testCount) {
            this.TestCount = testCount;
        }

        public int getGraspStatus() {
            return graspStatus;
        }

        public void setGraspStatus(int graspStatus) {
            this.graspStatus = graspStatus;
        }
    }
}
