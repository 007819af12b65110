/*
 * Parses a JSON list of free videos into the activity and finds the one whose id matches the
 * last-watched video. It then fills the activity's playback fields from that entry, marks it as
 * playing and requests its play URL.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_video.api.FreeVideoMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

class FreeVideoHandler(
    private val activity: VideoActivity,
    private val lastVideoMo: LastVideoMo,
    private val binding: VideoActivityBinding
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // addAll appends, so each call adds to any entries already in the list.
        activity.freeVideoMos.addAll(
            Gson().fromJson(
                it,
                FreeVideoListType().type
            ) as List<FreeVideoMo>
        )
        for (freeVideoMo in activity.freeVideoMos) {
            if (freeVideoMo.id == lastVideoMo.videoID) {
                activity.childIndex = activity.freeVideoMos.indexOf(freeVideoMo)
                break
            }
        }
        // With no match, childIndex keeps its earlier value, and an out-of-range value stops here
        // before any indexing.
        if (activity.childIndex !in activity.freeVideoMos.indices) return
        activity.videoId =
            activity.freeVideoMos[activity.childIndex].id
        activity.videoPlayPermission =
            2
        // Multiplied by 1000 as a Long, so 30 becomes 30000.
        activity.durationSee =
            activity.freeVideoMos[activity.childIndex].durationSee * 1000L
        binding.tbBar.title = "免费视频"
        activity.titleName =
            activity.freeVideoMos[activity.childIndex].videoName
        activity.freeVideoMos[activity.childIndex].isPlay =
            true
        // Redraws the list so the new isPlay flag shows.
        binding
            .rlVideoList.adapter?.notifyDataSetChanged()
        // Called last, after videoId and the other fields have been set.
        activity.getPlayVideoUrl()
    }
}
