/*
 * Works like the default free-video callback, but starts on the entry whose id equals
 * listMo.videoID instead of always the first one. It parses the JSON list into the activity's
 * freeVideoMos, selects that entry, marks it as playing, refreshes the list view and requests its
 * play URL. An empty list ends in a toast and finish().
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_video.api.FreeVideoMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding
import com.fenvatec.lib_common.util.ToastUtils

internal class FreeVideoListCallback(private val activity: VideoActivity,
                                    private val listMo: CourseListMo,
                                    private val binding: VideoActivityBinding): (String?) -> Unit{

    override fun invoke(data: String?) {
        with(activity){
            freeVideoMos.addAll(Gson().fromJson(data,object : TypeToken<MutableList<FreeVideoMo?>?>(){}.type))
            // Only the first matching id counts. With no match, childIndex keeps its earlier
            // value, and the check below turns only -1 into 0.
            for (mo in freeVideoMos){
                if (listMo.videoID == mo.id){
                    childIndex = freeVideoMos.indexOf(mo)
                    break
                }
            }

            if (freeVideoMos.size > 0){
                if (childIndex == -1){
                    childIndex = 0
                }
                videoId = freeVideoMos[childIndex].id
                videoPlayPermission = 2
                durationSee = freeVideoMos[childIndex].durationSee * 1000.toLong()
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
