/*
 * Parses the sprint past-exam video groups, flags the video whose id equals listMo.videoID, saves
 * that video's group as JSON in activity.data and starts playback through sprintOldExamVideo.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

/**
 * 冲刺真题视频数据回调
 * @param listMo CourseListMo
 * @param activity VideoActivity
 * @param binding VideoActivityBinding
 */
internal class SprintOldExamCallback(private val listMo: CourseListMo,
                                    private val activity: VideoActivity,
                                    private val binding: VideoActivityBinding): (String?) -> Unit{

    override fun invoke(data: String?) {
        val oldExamMo = Gson().fromJson<SprintOldExamMo>(data,object : TypeToken<SprintOldExamMo?>(){}.type)
        // The break leaves only the inner loop, so a later group holding the same id overwrites
        // data. With no match, data keeps its earlier value, yet sprintOldExamVideo still runs.
        for (mo in oldExamMo.data){
            for (result in mo.videoResult){
                if (listMo.videoID == result.id){
                    result.isPlay = true
                    activity.data = Gson().toJson(mo)
                    break
                }
            }
        }

        activity.sprintOldExamVideo(binding)
    }

}
