/*
 * Builds ViewBinding objects from a supplied inflate function: lazily for activities and fragments
 * using their own inflater, and immediately for view groups.
 */
package com.fenvatec.biz_base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = false
): T {
    val inflater = LayoutInflater.from(context)
    // The group is passed as parent and is attached only when attachToParent is true.
    return bindingInflater(inflater, this, attachToParent)
}

fun <T : ViewBinding> Fragment.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }
