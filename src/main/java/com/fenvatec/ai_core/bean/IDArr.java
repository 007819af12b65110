/*
 * Serializable reference to one question, holding its AllTestID, KnowPointID, ChildTableID and
 * CptID and an answer state in isRight.
 */
package com.fenvatec.ai_core.bean;

import java.io.Serializable;

public class IDArr implements Serializable {
    private int AllTestID;
    private int KnowPointID;
    private int ChildTableID;
    private int CptID;
    /**
     * -1 为未答，1 为正确，0为错误
     */
    private int isRight;

    {
        isRight = -1;
    }

    public int getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(int allTestID) {
        AllTestID = allTestID;
    }

    public int getKnowPointID() {
        return KnowPointID;
    }

    public void setKnowPointID(int knowPointID) {
        KnowPointID = knowPointID;
    }

    public int getChildTableID() {
        return ChildTableID;
    }

    public void setChildTableID(int childTableID) {
        ChildTableID = childTableID;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public int getCptID() {
        return CptID;
    }

    public void setCptID(int cptID) {
        CptID = cptID;
    }

    @Override
    public String toString() {
        return "IDArr{" +
                "AllTestID=" + AllTestID +
                ", ChildTableID=" + ChildTableID +
                ", knowPointID=" + KnowPointID +
                '}';
    }
}
