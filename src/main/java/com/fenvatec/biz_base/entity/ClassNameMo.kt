package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Tree through Childs; serialization also needs ApplistMo and nested lists serializable.
 */
data class ClassNameMo(
    val Childs: List<ClassNameMo>,
    val IsMedi: Int,
    val KsbClassID: Int,
    val KsbClassName: String,
    val MediClassID: Int,
    val PID: Int,
    var applist: List<ApplistMo>,
    var isSelect: Boolean
):Serializable
