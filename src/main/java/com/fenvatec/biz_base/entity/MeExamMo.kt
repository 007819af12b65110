/*
 * Exam entry model that can be serialized; Gson reads the chapter name, note and title from
 * capitalized keys, and the other fields by their property names.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeExamMo(
    @SerializedName("ChapterName") val chapterName: String?,
    @SerializedName("Note") val note: String?,
    val AllTestID: Int,
    val CptID: Int,
    val childID: Int,
    val testID: Int,
    @SerializedName("Title") val title: String
):Serializable
