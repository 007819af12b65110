/*
 * Carries one piece of user feedback about a question. The constructor fixes the six numeric ids
 * that locate the question, and the setters fill in the user, app, error type, text and image
 * fields afterwards. Implementing Serializable lets an instance be written with Java
 * serialization, for example into an Intent or Bundle.
 */
package com.fenvatec.biz_home.feedback.bean;

import java.io.Serializable;

public class FeedBackBean implements Serializable {
    private int CptID;
    private int AllTestID;
    private int ChildTableID;
    private int SrcID;
    private int SbjID;
    private int StyleID;
    /**
     * The explicit 0 is the value that stays in place until setUserID is called, since the
     * constructor never sets it.
     */
    private int UserID=0;

    /**
     * These strings start as null and stay null unless their setters are called.
     */
    private String appEName;
    private String userName;
    private String phone;
    private String ErrorType;
    private String FeedbackContent;
    private String ImageJson;

    /**
     * Argument order is cpt, allTest, childTable, src, sbj, style, and all are ints, so swapped
     * arguments compile without error. For example, passing (1, 2, ...) sets CptID to 1 and
     * AllTestID to 2.
     */
    public FeedBackBean(int cptID, int allTestID, int childTableID, int srcID, int sbjID, int styleID) {
        CptID = cptID;
        AllTestID = allTestID;
        ChildTableID = childTableID;
        SrcID = srcID;
        SbjID = sbjID;
        StyleID = styleID;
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

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getAppEName() {
        return appEName;
    }

    public void setAppEName(String appEName) {
        this.appEName = appEName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public String getFeedbackContent() {
        return FeedbackContent;
    }

    public String getImageJson() {
        return ImageJson;
    }

    public void setImageJson(String imageJson) {
        ImageJson = imageJson;
    }

    public void setFeedbackContent(String feedbackContent) {
        FeedbackContent = feedbackContent;
    }
}
