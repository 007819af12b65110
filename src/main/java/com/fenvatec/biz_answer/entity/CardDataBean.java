/*
 * Serializable state for one question card. It mixes server data (options, selected items, point
 * data, score and rates) with client state (user answer, chosen position, note, first/check
 * flags). Each of the three lists is created with the bean and never replaced. Setters copy
 * elements into it, so a list reference taken from a getter stays the live list after later
 * updates. childTableID and IsRight start at -1 as their unset markers, while the other ints start
 * at 0.
 */
package com.fenvatec.biz_answer.entity;

import com.fenvatec.biz_base.entity.PointData;
import com.fenvatec.biz_base.entity.SelectedItemsMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardDataBean implements Serializable {

    private int TestCount;
    private int CptID;
    private int StyleID;
    private int AllTestID;
    private int childTableID = -1;                    //章节中一般为 -1 例题中代表当前的id
    private int enabled;
    private String UserAnswer = "";                    //用户选中的 mock选项 unReplay unRight withRight;
    private String Type;
    private int IsRight = -1;                        //默认 -1 ,1 为错误 2 为正确.
    private int position = 0;                                //当前选中的答案(mock)
    private List<SelectedItemsMo> SelectedItems = new ArrayList<>();    //(服务端) 服务器选中的答案集合
    private List<SelectedItemsMo> itemsList = new ArrayList<>();        //(服务端) 问题 及选项的集合
    private String FrontTitle;                                        //服务端 只展示其中的进度
    private String Style;
    private String Title;
    private String newSelAnswer;                                    //客户端 后台提交
    private String Answer;
    private String Explain;
    private String StyleType;
    private int SrcID;
    private int SbjID;
    private int IsFav;                                                //是否是收藏( 0,收藏)
    private String UserNote = "";                                    //笔记内容
    private List<PointData> pointData = new ArrayList<>();            //针对考点数据(服务端)
    /**
     * Score, LevelRate and ReplyRate stay 0.0 until set.
     */
    private float Score;
    private float LevelRate;
    private float ReplyRate;
    /**
     * Both flags start true; their accessors are isFirst/setFirst and isCheck/setCheck.
     */
    private boolean isFirst = true;
    private boolean isCheck = true;

    public int getTestCount() {
        return TestCount;
    }

    public void setTestCount(int testCount) {
        TestCount = testCount;
    }

    public String getStyleType() {
        return StyleType;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public void setStyleType(String styleType) {
        StyleType = styleType;
    }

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
        return childTableID;
    }

    public void setChildTableID(int childTableID) {
        this.childTableID = childTableID;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Hands out the bean's own list, not a copy, so adding or removing through it changes this
     * card.
     */
    public List<SelectedItemsMo> getSelectedItems() {
        return SelectedItems;
    }

    public void setSelectedItems(List<SelectedItemsMo> selectedItems) {
        // Null leaves the current items as they are. Any other list replaces them by copying its
        // elements into the existing list, so the object returned by the getter stays the same.
        if (selectedItems == null)
            return;
        // Clearing first leaves exactly the given elements: items [A, B] set with [C] become [C],
        // not [A, B, C].
        this.SelectedItems.clear();
        this.SelectedItems.addAll(selectedItems);
    }

    public String getFrontTitle() {
        return FrontTitle;
    }

    public void setFrontTitle(String frontTitle) {
        FrontTitle = frontTitle;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNewSelAnswer() {
        return newSelAnswer;
    }

    public void setNewSelAnswer(String newSelAnswer) {
        this.newSelAnswer = newSelAnswer;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    /**
     * Like getSelectedItems, this returns the live list of options.
     */
    public List<SelectedItemsMo> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<SelectedItemsMo> itemsList) {
        // Same copy-in rule as setSelectedItems: null is ignored, and any other list replaces the
        // contents in place.
        if (itemsList == null)
            return;
        this.itemsList.clear();
        this.itemsList.addAll(itemsList);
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

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int isFav) {
        IsFav = isFav;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String userNote) {
        UserNote = userNote;
    }

    /**
     * Returns the live point-data list, so changes through it show up in this bean.
     */
    public List<PointData> getPointData() {
        return pointData;
    }

    public void setPointData(List<PointData> pointData) {
        // Null is skipped; otherwise the contents are replaced in place.
        if (pointData == null)
            return;
        this.pointData.clear();
        this.pointData.addAll(pointData);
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

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
