/*
 * Holds a knowledge-point detail response: a message, app names, a key, the last studied question
 * ID, a list of Content entries and a list of IDArr question references. Each Content carries its
 * name and text, proficiency, question count, grasp status, source path, its own IDArr list and
 * its last studied question ID. Every list field starts empty, and every list setter copies
 * elements into the held list. Lists therefore never become null through setters, and getters hand
 * out the live list.
 */
package com.fenvatec.ai_core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * described:知识点
 */
public class AiCardDetailBean {

    private String ReturnMessage;
    private String APPEName;
    private String ImgAppEName;
    private String key;
    /**
     * The field Content shares its name with the inner class. In ArrayList<Content> the name means
     * the type, and in expressions it means the field.
     */
    private ArrayList<Content> Content = new ArrayList<>();
    private ArrayList<IDArr> IDArr = new ArrayList<>();
    private int lastStudyTestID;

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public String getAPPEName() {
        return APPEName;
    }

    public void setAPPEName(String APPEName) {
        this.APPEName = APPEName;
    }

    public String getImgAppEName() {
        return ImgAppEName;
    }

    public void setImgAppEName(String imgAppEName) {
        ImgAppEName = imgAppEName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLastStudyTestID() {
        return lastStudyTestID;
    }

    public void setLastStudyTestID(int lastStudyTestID) {
        this.lastStudyTestID = lastStudyTestID;
    }

    public ArrayList<Content> getContent() {
        return Content;
    }

    /**
     * The parameter named Content shadows the field, so this.Content is needed to reach the held
     * list. A null argument or the held list itself is ignored; otherwise the held list is cleared
     * and refilled, and callers holding it see the new entries.
     */
    public void setContent(ArrayList<Content> Content) {
        if (Content != null && Content != this.Content) {
            this.Content.clear();
            this.Content.addAll(Content);
        }
    }

    public ArrayList<IDArr> getIDArr() {
        return IDArr;
    }

    /**
     * Follows the same copy rule. Here the parameter is iDArr, so the unqualified IDArr refers to
     * the field.
     */
    public void setIDArr(ArrayList<IDArr> iDArr) {
        if (iDArr != null && iDArr != IDArr) {
            IDArr.clear();
            IDArr.addAll(iDArr);
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AiCardDetailBean and is
     * created through one.
     */
    public class Content {

        private int KnowPointID;
        /**
         * Name, text and source path start as empty strings and read as "" until set.
         */
        private String KnowPoint = "";
        private String KnowPointText = "";
        private int Proficiency;
        private int TestCount;
        private int graspStatus;
        private String SourcePath = "";
        /**
         * Per-point question references; the setter follows the same clear-and-copy rule as the
         * outer lists.
         */
        private List<IDArr> iDArr = new ArrayList<>();
        private int lastStudyTestID;

        public int getKnowPointID() {
            return KnowPointID;
        }

        public void setKnowPointID(int KnowPointID) {
            this.KnowPointID = KnowPointID;
        }

        public String getKnowPoint() {
            return KnowPoint;
        }

        public void setKnowPoint(String KnowPoint) {
            this.KnowPoint = KnowPoint;
        }

        public String getKnowPointText() {
            return KnowPointText;
        }

        public void setKnowPointText(String KnowPointText) {
            this.KnowPointText = KnowPointText;
        }

        public int getProficiency() {
            return Proficiency;
        }

        public void setProficiency(int Proficiency) {
            this.Proficiency = Proficiency;
        }

        public int getTestCount() {
            return TestCount;
        }

        public void setTestCount(int TestCount) {
            this.TestCount = TestCount;
        }

        public int getGraspStatus() {
            return graspStatus;
        }

        public void setGraspStatus(int graspStatus) {
            this.graspStatus = graspStatus;
        }

        public String getSourcePath() {
            return SourcePath;
        }

        public void setSourcePath(String SourcePath) {
            this.SourcePath = SourcePath;
        }

        public List<IDArr> getIDArr() {
            return iDArr;
        }

        public void setIDArr(List<IDArr> iDArr) {
            if (iDArr != null && iDArr != this.iDArr) {
                this.iDArr.clear();
                this.iDArr.addAll(iDArr);
            }
        }

        public int getLastStudyTestID() {
            return lastStudyTestID;
        }

        public void setLastStudyTestID(int lastStudyTestID) {
            this.lastStudyTestID = lastStudyTestID;
        }

        @Override
        public String toString() {
            return "Content{" +
                    "KnowPointID=" + KnowPointID +
                    ", KnowPoint='" + KnowPoint + '\'' +
                    ", KnowPointText='" + KnowPointText + '\'' +
                    '}';
        }
    }

}
