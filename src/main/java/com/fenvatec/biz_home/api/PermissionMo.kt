/*
 * Permission entry; isVip is the only mutable property, so it can change after creation.
 */
package com.fenvatec.biz_home.api

data class PermissionMo(
    val title: String,
    val name: String,
    val permission: String,
    var isVip: Boolean
)
