/*
 * When the last video has a bookID, sends the history list to the view model's knobList query. The
 * JSON reply goes to a SpeakPointHandler.
 */
package com.fenvatec.biz_video

import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

class KnobListHandler(
    private val lastVideoMo: LastVideoMo,
    private val activity: VideoActivity,
    private val binding: VideoActivityBinding
) : (List<VideoHistoryMo>) -> Unit {
    override fun invoke(it: List<VideoHistoryMo>) {
        // A null bookID means no request is made.
        lastVideoMo.bookID?.let { homeMoId ->
            val handler = SpeakPointHandler(lastVideoMo, activity, binding)
            // Each call adds a new observer tied to the activity's lifecycle.
            activity.viewModel.knobList(
                activity.userInfo.appID,
                lastVideoMo.type,
                homeMoId.toInt(),
                it,
            ).observe(activity) { data -> handler(data) }
        }
    }
}
