/*
 * One node of a class tree that nests through childs and carries its applist; Gson maps
 * capitalised JSON keys onto the fields.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClassNameMo(
    @SerializedName("Childs") val childs: List<ClassNameMo>,
    val IsMedi: Int,
    @SerializedName("KsbClassID") val ksbClassID: Int,
    @SerializedName("KsbClassName") val ksbClassName: String,
    val MediClassID: Int,
    val PID: Int,
    var applist: List<ApplistMo>,
    var isSelect: Boolean
):Serializable
