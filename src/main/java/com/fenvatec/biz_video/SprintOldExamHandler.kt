/*
 * Parses sprint old-exam JSON and marks each video whose id matches the last video's as playing.
 * It stores the matching group as JSON in activity.data, then calls sprintOldExamVideo.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

class SprintOldExamHandler(
    private val lastVideoMo: LastVideoMo,
    private val activity: VideoActivity,
    private val binding: VideoActivityBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val speakPointMo = Gson().fromJson(it, SprintOldExamType().type) as SprintOldExamMo
        for (child in speakPointMo.data) {
            for (name in child.videoResult) {
                if (name.id == lastVideoMo.videoID) {
                    name.isPlay = true
                    // Serialized after isPlay is set, so the JSON carries the flag, and with
                    // several matches the last one wins.
                    val json = Gson().toJson(child)
                    activity.data = json
                    // This ends only the inner loop, so later children are still searched and each
                    // matching child sets data.
                    break
                }
            }
        }
        // Runs even without a match, leaving activity.data unchanged.
        activity.sprintOldExamVideo(binding)
    }
}
