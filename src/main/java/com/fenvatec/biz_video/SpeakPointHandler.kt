/*
 * Parses speak-point JSON and finds the chapter whose chapterID matches the last video's. It marks
 * that chapter's matching video as playing and stores the chapter as JSON in activity.data, then
 * hands off to speakPointVideo.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

class SpeakPointHandler(
    private val lastVideoMo: LastVideoMo,
    private val activity: VideoActivity,
    private val binding: VideoActivityBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val speakPointMo = Gson().fromJson(it, SpeakPointMoType().type) as SpeakPointMo
        par@ for (child in speakPointMo.childs) {
            // parseInt throws NumberFormatException if a chapterID is not an integer string.
            if (lastVideoMo.chapterID == Integer.parseInt(child.chapterID)) {
                for (name in child.names) {
                    if (name.id == lastVideoMo.videoID) {
                        name.isPlay = true
                        // Serialized after isPlay is set, so the JSON carries the flag.
                        val json = Gson().toJson(child)
                        activity.data = json
                        break@par
                    }
                }
                // Only the first chapter with a matching id is searched
                break@par
            }
        }
        // Runs even without a match, leaving activity.data as it was.
        activity.speakPointVideo(binding)
    }
}
