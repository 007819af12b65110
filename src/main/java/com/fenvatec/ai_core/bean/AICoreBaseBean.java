/*
 * Serializable holder of study statistics: knowledge-point and question totals, how many of each
 * have been studied, a progress string, and ID lists of knowledge points learned and questions
 * done. The setters copy elements into the two list instances held here rather than replacing
 * them, so a list returned by a getter stays attached and sees later sets.
 */
package com.fenvatec.ai_core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AICoreBaseBean implements Serializable {
    private int knowCount;//知识点数量
    private int testCount;//题目数量
    private int studyKnowCount;//已学知识点
    private int studyTestCount;//已做题目
    /**
     * Defaults to an empty string, so reading it before it is set gives "" rather than null.
     */
    private String studyProgress = "";//学习率

    private ArrayList<Integer> knowID = new ArrayList<>();//历史学习知识点ID
    private ArrayList<Integer> allTestID = new ArrayList<>();//历史做题题目ID

    public int getKnowCount() {
        return knowCount;
    }

    public void setKnowCount(int knowCount) {
        this.knowCount = knowCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getStudyKnowCount() {
        return studyKnowCount;
    }

    public void setStudyKnowCount(int studyKnowCount) {
        this.studyKnowCount = studyKnowCount;
    }

    public int getStudyTestCount() {
        return studyTestCount;
    }

    public void setStudyTestCount(int studyTestCount) {
        this.studyTestCount = studyTestCount;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public ArrayList<Integer> getKnowID() {
        return knowID;
    }

    public void setKnowID(List<Integer> knowID) {
        // Null, or the very list already held, is ignored. Passing the list from getKnowID back in
        // would otherwise clear it before copying and leave it empty.
        if (knowID != null && knowID != this.knowID) {
            this.knowID.clear();
            this.knowID.addAll(knowID);
        }
    }

    public ArrayList<Integer> getAllTestID() {
        return allTestID;
    }

    public void setAllTestID(List<Integer> allTestID) {
        if (allTestID != null && allTestID != this.allTestID) {
            this.allTestID.clear();
            this.allTestID.addAll(allTestID);
        }
    }
}
