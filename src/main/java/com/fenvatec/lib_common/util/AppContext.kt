package com.fenvatec.lib_common.util

import android.app.Application
import android.content.Context

/**
 * The application context for code that has no Context of its own; the Application sets it
 * first thing in onCreate with [initAppContext].
 */
lateinit var AppContext: Context
    private set

fun initAppContext(application: Application) {
    AppContext = application
}
