/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked as a function.
 */
package com.fenvatec.biz_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoActivityDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory
     = activity.defaultViewModelProviderFactory
}
