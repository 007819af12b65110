/*
 * Serializable response model for a test set. It holds top-level message and name fields, a list
 * of IDArr entries and a list of TestItems, and each item carries its own selected items and point
 * data. Gson reads IDArr, TestItems and SelectedItems from the keys given in @SerializedName. Each
 * list is created with its object, and its setter copies elements in instead of swapping the list,
 * so references already handed out stay valid. The nested classes are static, so they can be built
 * and serialized without an outer instance.
 */
package com.fenvatec.biz_answer.entity;

import com.google.gson.annotations.SerializedName;
import com.fenvatec.biz_base.entity.PointData;
import com.fenvatec.biz_base.entity.SelectedItemsMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamTestBean implements Serializable {

    private String ReturnMessage;
    private String APPEName;
    private String GenDate;
    private String ImgAppEName;
    private String key;
    /**
     * The JSON key IDArr maps onto idArr, whose Java name differs in case.
     */
    @SerializedName("IDArr")
    private List<IDArr> idArr = new ArrayList<>();
    /**
     * The JSON key TestItems fills testItems.
     */
    @SerializedName("TestItems")
    private List<TestItems> testItems = new ArrayList<>();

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

    public String getGenDate() {
        return GenDate;
    }

    public void setGenDate(String genDate) {
        GenDate = genDate;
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

    /**
     * Returns the live list, not a copy.
     */
    public List<IDArr> getIdArr() {
        return idArr;
    }

    public void setIdArr(List<IDArr> idArr) {
        // Passing back the list from getIdArr does nothing. Without this identity check, clear()
        // would empty that same list before addAll read it, and both would end up empty.
        if (idArr == null || idArr == this.idArr)
            return;
        this.idArr.clear();
        this.idArr.addAll(idArr);
    }

    public List<TestItems> getTestItems() {
        return testItems;
    }

    public void setTestItems(List<TestItems> testItems) {
        // Same identity check as setIdArr: passing the list from getTestItems back in must not
        // clear it before the copy.
        if (testItems == null || testItems == this.testItems)
            return;
        this.testItems.clear();
        this.testItems.addAll(testItems);
    }

    /**
     * One entry of the ID list. CardDataBean carries the same four ids, but there the child table
     * id starts at -1, while here it starts at 0.
     */
    public static class IDArr implements Serializable {
        private int CptID;
        private int AllTestID;
        private int ChildTableID;
        private int Enabled;

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int cptID) {
            CptID = cptID;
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

        public int getEnabled() {
            return Enabled;
        }

        public void setEnabled(int enabled) {
            Enabled = enabled;
        }
    }

    /**
     * Serializable, like IDArr.
     */
    public static class TestItems implements Serializable {
        private String Type;
        private int StyleID;
        private String Style;
        private float Score;
        private String Title;
        private String FrontTitle;
        private String Explain;
        /**
         * Integer rather than int, so a value that was never set stays null instead of becoming 0.
         */
        private Integer HasExplain;            //0: 表示无分析详情 1:表示有分析详情界面 2:表示有分析详情，但只显示文字
        private String Answer;
        private String StyleType;
        private int AllTestID;
        private int ChildTableID;
        private int SrcID;
        private int SbjID;
        private int CptID;
        private int IsFav;
        private String UserNoteContent;
        private float LevelRate;
        private float ReplyRate;

        /**
         * Filled from the JSON key SelectedItems.
         */
        @SerializedName("SelectedItems")
        private List<SelectedItemsMo> selectedItems = new ArrayList<>();
        private List<PointData> pointData = new ArrayList<>();            //针对考点数据(服务端)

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

        public String getFrontTitle() {
            return FrontTitle;
        }

        public void setFrontTitle(String frontTitle) {
            FrontTitle = frontTitle;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            Explain = explain;
        }

        /**
         * May return null; unboxing it straight into an int would throw a NullPointerException.
         */
        public Integer getHasExplain() {
            return HasExplain;
        }

        public void setHasExplain(Integer hasExplain) {
            HasExplain = hasExplain;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public String getStyleType() {
            return StyleType;
        }

        public void setStyleType(String styleType) {
            StyleType = styleType;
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

        public int getIsFav() {
            return IsFav;
        }

        public void setIsFav(int isFav) {
            IsFav = isFav;
        }

        public String getUserNoteContent() {
            return UserNoteContent;
        }

        public void setUserNoteContent(String userNoteContent) {
            UserNoteContent = userNoteContent;
        }

        public float getLevelRate() {
            return LevelRate;
        }

        public void setLevelRate(float levelRate) {
            LevelRate = levelRate;
        }

        public float getReplyRate() {
            return ReplyRate;
        }

        public void setReplyRate(float replyRate) {
            ReplyRate = replyRate;
        }

        /**
         * Returns the item's own list, not a copy.
         */
        public List<SelectedItemsMo> getSelectedItems() {
            return selectedItems;
        }

        public void setSelectedItems(List<SelectedItemsMo> selectedItems) {
            // Null is ignored; any other list replaces the contents in place.
            if (selectedItems == null)
                return;
            this.selectedItems.clear();
            this.selectedItems.addAll(selectedItems);
        }

        public List<PointData> getPointData() {
            return pointData;
        }

        /**
         * Null is skipped; otherwise the point data is replaced in place.
         */
        public void setPointData(List<PointData> pointData) {
            if (pointData == null)
                return;
            this.pointData.clear();
            this.pointData.addAll(pointData);
        }
    }
}
