// Stand-in for Umeng share (com.umeng.socialize), written for this app from its calls; not the SDK's code.
package com.umeng.socialize

import android.content.Context
import android.content.Intent

/** The share SDK's per-process handle. */
class UMShareAPI private constructor() {

    /** Results of platform apps come back here; this stand-in starts none, so there is nothing to handle. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context) = instance
    }
}
