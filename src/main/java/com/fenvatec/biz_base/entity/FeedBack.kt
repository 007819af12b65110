/*
 * A selectable feedback option whose isSelect starts false unless given.
 */
package com.fenvatec.biz_base.entity

data class FeedBack(var name:String,var isSelect:Boolean = false)
