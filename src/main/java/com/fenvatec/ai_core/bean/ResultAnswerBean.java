/*
 * Gson-mapped, Serializable result of a question request: message strings, two counters, a list of
 * IDArr entries and a list of TestItems, each TestItems holding one question's text, numbers,
 * options and point data. All four list fields are created empty by instance initializers, and
 * their setters copy into those lists instead of swapping the reference. Gson writes fields
 * directly rather than through these setters, so JSON keys match the @SerializedName value where
 * one is given and the field name as spelled otherwise.
 */
package com.fenvatec.ai_core.bean;

import com.google.gson.annotations.SerializedName;
import com.fenvatec.biz_base.entity.SelectedItemsMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：解析答题，实体对象.
 */
public class ResultAnswerBean implements Serializable {

    /**
     * Until set, these getters return an empty string rather than null; the capitalised names are
     * also the JSON keys Gson matches.
     */
    private String ReturnMessage = "", APPEName = "", ImgAppEName = "", key = "";
    /**
     * Primitive counters read 0 when the response carries no value for them.
     */
    private int lastStudyTestID, rightTestCount;
    /**
     * SelectedItems : [{"ID":1,"ItemName":"A","ItemValue":"垫付"},{"ID":2,"ItemName":"B","ItemValue":"垫销"},{"ID":3,"ItemName":"C","ItemValue":"代销"},{"ID":4,"ItemName":"D","ItemValue":"分销"},{"ID":5,"ItemName":"E","ItemValue":"批发"},{"ID":6,"ItemName":"F","ItemValue":"零售"},{"ID":7,"ItemName":"G","ItemValue":""}]
     * PointData : [{"KPointID":3,"KPointName":"商品","KCorID":72,"KCorName":"商品销售方式","KnowledgeMatrixID":4,"MatrixName":"转变经济发展方式概述","ModuleID":8,"ModuleName":"商品市场"}]
     * SrcID : 157791
     * SbjID : 15335
     * CptID : 0
     * StyleID : 1653
     * Type : 单选题
     * Style : 系统练习
     * Score : 1
     * Title : 在商品储备中，一种经营方式是商品销售方式，其具体方式不包括（ ）。
     * Explain : <h1>正确答案：C</h1>
     * Answer : C
     * AllTestID : 364691
     * ChildTableID : 0
     * UserAnswer:E
     * IsRight:0
     * LevelRate : 90.23
     * ReplyRate : 384
     * KnowledgeMatrixID : 4
     * KCorID : 72
     * KPointID : 3
     * ModuleID : 8
     * SubType : 1
     * TestPoint :
     */

    @SerializedName("IDArr")
    private List<IDArr> iDArr;
    /**
     * Total count of questions, read from the "TestCount" key.
     */
    @SerializedName("TestCount")
    private int testCount;
    @SerializedName("TestItems")
    private List<TestItems> testItems;

    {
        // Runs before any constructor body, so an instance made with new never starts with null
        // lists.
        testItems = new ArrayList<>();
        iDArr = new ArrayList<>();
    }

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

    public List<TestItems> getTestItems() {
        return testItems;
    }

    /**
     * A null argument is ignored and the current items stay. The identity check matters: passing
     * the list returned by getTestItems would otherwise clear() that same list before addAll,
     * leaving it empty.
     */
    public void setTestItems(List<TestItems> testItems) {
        if (testItems != null && testItems != this.testItems) {
            this.testItems.clear();
            this.testItems.addAll(testItems);
        }
    }

    public List<IDArr> getiDArr() {
        return iDArr;
    }

    /**
     * Same copy-in rule as setTestItems: null is ignored, and passing the held list itself is
     * skipped so it is not emptied by clear().
     */
    public void setiDArr(List<IDArr> iDArr) {
        if (iDArr != null && iDArr != this.iDArr) {
            this.iDArr.clear();
            this.iDArr.addAll(iDArr);
        }
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getRightTestCount() {
        return rightTestCount;
    }

    public void setRightTestCount(int rightTestCount) {
        this.rightTestCount = rightTestCount;
    }

    public int getLastStudyTestID() {
        return lastStudyTestID;
    }

    public void setLastStudyTestID(int lastStudyTestID) {
        this.lastStudyTestID = lastStudyTestID;
    }

    /**
     * One question's record. Score, LevelRate and ReplyRate are floats because the server sends
     * fractions such as 90.23.
     */
    public static class TestItems implements Serializable {
        private String Type, Style, Title, Explain, Answer, TestPoint, SubType, DealInfo;
        private float Score, LevelRate, ReplyRate;
        private int StyleID, AllTestID, ChildTableID, SrcID, SbjID, CptID, hasVideo;
        private String chapter_content, material_content;
        /**
         * Defaults to "" so an unanswered question reads as empty, which AnswerModel maps to
         * isRight -1.
         */
        private String userAnswer = "";

        private String knowPoint;
        private String UserNoteContent;

        /**
         * SelectedItems : [{"ID":1,"ItemName":"A","ItemValue":"垫付"},{"ID":2,"ItemName":"B","ItemValue":"垫销"},{"ID":3,"ItemName":"C","ItemValue":"代销"},{"ID":4,"ItemName":"D","ItemValue":"分销"},{"ID":5,"ItemName":"E","ItemValue":"批发"},{"ID":6,"ItemName":"F","ItemValue":"零售"},{"ID":7,"ItemName":"G","ItemValue":""}]
         * PointData : [{"KPointID":3,"KPointName":"商品","KCorID":72,"KCorName":"商品销售方式","KnowledgeMatrixID":4,"MatrixName":"转变经济发展方式概述","ModuleID":8,"ModuleName":"商品市场"}]
         */
        @SerializedName("SelectedItems")
        private List<SelectedItemsMo> selectedItems;

        private List<KPointData> kPointData;

        {
            // Both lists start empty so getSelectedItems and getPointData return a list even
            // before anything is set.
            selectedItems = new ArrayList<>();
            kPointData = new ArrayList<>();
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public int getStyleID() {
            return StyleID;
        }

        public void setStyleID(int styleID) {
            StyleID = styleID;
        }

        public String getStyle() {
            return Style;
        }

        public void setStyle(String style) {
            Style = style;
        }

        public float getScore() {
            return Score;
        }

        public void setScore(float score) {
            Score = score;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            Explain = explain;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public int getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(int allTestID) {
            AllTestID = allTestID;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int childTableID) {
            ChildTableID = childTableID;
        }

        public int getSrcID() {
            return SrcID;
        }

        public void setSrcID(int srcID) {
            SrcID = srcID;
        }

        public int getSbjID() {
            return SbjID;
        }

        public void setSbjID(int sbjID) {
            SbjID = sbjID;
        }

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int cptID) {
            CptID = cptID;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public List<SelectedItemsMo> getSelectedItems() {
            return selectedItems;
        }

        /**
         * Copies into the held list; null or the held list itself leaves the contents unchanged.
         */
        public void setSelectedItems(List<SelectedItemsMo> selectedItems) {
            if (selectedItems != null && selectedItems != this.selectedItems) {
                this.selectedItems.clear();
                this.selectedItems.addAll(selectedItems);
            }
        }

        public List<KPointData> getPointData() {
            return kPointData;
        }

        /**
         * Same copy-in rule: null is ignored, and the held list is not cleared onto itself.
         */
        public void setPointData(List<KPointData> kPointData) {
            if (kPointData != null && kPointData != this.kPointData) {
                this.kPointData.clear();
                this.kPointData.addAll(kPointData);
            }
        }

    }
}
