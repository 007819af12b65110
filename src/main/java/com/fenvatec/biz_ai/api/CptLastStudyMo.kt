/*
 * Holds two integer IDs read by Gson from the JSON keys PcptID and CptID.
 */
package com.fenvatec.biz_ai.api

import com.google.gson.annotations.SerializedName

data class CptLastStudyMo(
    @SerializedName("PcptID") val pcptID: Int,
    @SerializedName("CptID") val cptID: Int,
)
