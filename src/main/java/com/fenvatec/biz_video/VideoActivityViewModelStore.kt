/*
 * Returns the activity's ViewModelStore each time it is invoked, so view models live in that
 * store.
 */
package com.fenvatec.biz_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore
      = activity.viewModelStore
}
