/*
 * A knowledge point reduced to its id, read from the uppercase JSON key ID through the
 * SerializedName mapping.
 */
package com.fenvatec.biz_answer.entity;

import com.google.gson.annotations.SerializedName;

/**
 * knowledge/getContent 返回的 resData 中的一个知识点（只取 id，用来取知识点试题）
 */
public class KnowLedgeBean {
    @SerializedName("ID")
    private int id;

    public int getId() {
        return id;
    }
}
