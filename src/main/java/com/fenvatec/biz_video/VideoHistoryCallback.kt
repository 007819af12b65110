/*
 * Uses the fetched play history to request the chapter list of listMo's book. It marks the video
 * given by listMo.chapterID and listMo.videoID as playing, then hands that video's chapter to
 * speakPointVideo. Nothing happens when bookID is null.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

/**
 * 获取播放历史记录 回调
 * @param listMo CourseListMo
 * @param activity VideoActivity
 * @param binding VideoActivityBinding
 */
internal class VideoHistoryCallback(private val listMo: CourseListMo,
                                   private val activity: VideoActivity,
                                   private val binding: VideoActivityBinding): (List<VideoHistoryMo>) -> Unit {

    override fun invoke(moList: List<VideoHistoryMo>) {
        listMo.bookID?.let {
            activity.viewModel.knobList(activity.userInfo.appID, listMo.type!!, it, moList)
                .observe(activity) { data ->
                val pointMo = Gson().fromJson<SpeakPointMo>(data,object : TypeToken<SpeakPointMo?>(){}.type)
                // The search stops at the first chapter whose ID, converted to Int, equals
                // listMo.chapterID, whether or not that chapter holds the video. If no video
                // matches, data keeps its earlier value and speakPointVideo still runs.
                for (mo in pointMo.childs){
                    if (listMo.chapterID == mo.chapterID.toInt()){
                        for (name in mo.names){
                            if (listMo.videoID == name.id){
                                name.isPlay = true
                                activity.data = Gson().toJson(mo)
                                break
                            }
                        }
                        break
                    }
                }

                activity.speakPointVideo(binding)
            }
        }
    }

}
