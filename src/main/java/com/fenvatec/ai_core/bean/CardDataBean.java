/*
 * Serializable model of one question card: identifiers, style, title, correct answer, user answer,
 * a correctness flag, the option list, explanation, rates, score and related knowledge-point data.
 * The defaults describe an unanswered card: empty user answer, IsRight -1, childTableID -1 and
 * isFirst true. QuestionOptionAdapter reads the option list, answer, user answer, IsRight and
 * isFirst to style each option, so changing these defaults changes how a fresh card is drawn.
 */
package com.fenvatec.ai_core.bean;

import com.fenvatec.biz_base.entity.SelectedItemsMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardDataBean implements Serializable {
    private int SrcID;
    private int SbjID;
    private String Style;
    private int StyleID;
    private String StyleType;
    private String Title;
    private String Type;
    private int CptID;
    private int AllTestID;
    /**
     * Defaults to -1, while the other ID fields default to 0.
     */
    private int childTableID = -1;
    /**
     * Starts as "" rather than null. The option adapter checks it for emptiness on a first entry
     * and calls equals on it on later entries.
     */
    private String UserAnswer = "";
    /**
     * Defaults to -1. The option adapter paints a selected row green for 1 and red for 0, and sets
     * no colour for any other value.
     */
    private int IsRight = -1;
    private int knowPointID;
    private int position = 0;
    private List<SelectedItemsMo> SelectedItems = new ArrayList<>();
    /**
     * Answer and Explain have no default and read as null until set.
     */
    private String Answer;
    private String Explain;
    private float ReplyRate;
    private float LevelRate;
    private float Score;
    private List<KPointData> pointData = new ArrayList<>();
    /**
     * The option adapter uses this flag to choose the unselected-row branch that requires a
     * non-empty user answer before highlighting.
     */
    private boolean isFirst = true;//true初次发起请求，false 不是初次发起请求
    private boolean isCheck = true;//true可以点击，false不可点击

    public int getKnowPointID() {
        return knowPointID;
    }

    public void setKnowPointID(int knowPointID) {
        this.knowPointID = knowPointID;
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

    public List<SelectedItemsMo> getSelectedItems() {
        return SelectedItems;
    }

    /**
     * Copies into the held list, ignoring null and the same list. QuestionOptionAdapter keeps a
     * reference to this same list, so a later set changes what the adapter shows on its next
     * redraw.
     */
    public void setSelectedItems(List<SelectedItemsMo> selectedItems) {
        if (selectedItems != null && selectedItems != this.SelectedItems) {
            this.SelectedItems.clear();
            this.SelectedItems.addAll(selectedItems);
        }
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


    public List<KPointData> getPointData() {
        return pointData;
    }

    /**
     * Follows the same copy rule as setSelectedItems: null or the same list is ignored, and
     * otherwise the contents are replaced.
     */
    public void setPointData(List<KPointData> pointData) {
        if (pointData != null && pointData != this.pointData) {
            this.pointData.clear();
            this.pointData.addAll(pointData);
        }
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
