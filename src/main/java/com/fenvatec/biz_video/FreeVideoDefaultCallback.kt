/*
 * Parses a JSON list of free videos into the activity's freeVideoMos and starts playing its first
 * entry, or shows a toast and closes the activity when the list is empty. The code runs with the
 * activity as receiver, so the bare names are the activity's fields and methods.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_video.api.FreeVideoMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding
import com.fenvatec.lib_common.util.ToastUtils

internal class FreeVideoDefaultCallback(private val activity: VideoActivity,
                                       private val binding: VideoActivityBinding): (String?) -> Unit{

    override fun invoke(data: String?) {
        with(activity){
            // The parsed entries are appended, not swapped in, so any entries already in
            // freeVideoMos stay ahead of them and index 0 points at the oldest one.
            freeVideoMos.addAll(Gson().fromJson(data,object : TypeToken<MutableList<FreeVideoMo?>?>(){}.type))
            childIndex = 0
            if (freeVideoMos.size > 0){
                videoId = freeVideoMos[childIndex].id
                videoPlayPermission = 2
                durationSee = freeVideoMos[childIndex].durationSee * 1000L
                binding.tbBar.setTitle("免费视频")
                titleName = freeVideoMos[childIndex].videoName
                freeVideoMos[childIndex].isPlay = true
                binding.rlVideoList.adapter?.notifyDataSetChanged()
                getPlayVideoUrl()
            } else {
                ToastUtils.center("暂无相关内容")
                finish()
            }
        }
    }
}
