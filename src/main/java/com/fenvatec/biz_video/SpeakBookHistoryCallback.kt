/*
 * Uses the fetched play history to request the chapter list of speakBook, then hands the first
 * chapter to the activity for playback. The request returns observable data, observed with the
 * activity as lifecycle owner, so the block runs each time a result is delivered while the
 * activity is active.
 */
package com.fenvatec.biz_video

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding

/**
 * 获取播放历史记录 回调
 * @param activity VideoActivity
 * @param speakBook SpeakBookMo
 * @param binding VideoActivityBinding
 */
internal class SpeakBookHistoryCallback(private val activity: VideoActivity,
                                       private val speakBook: SpeakBookMo,
                                       private val binding: VideoActivityBinding): (MutableList<VideoHistoryMo>) -> Unit{
    override fun invoke(videoHistoryMo: MutableList<VideoHistoryMo>) {
        with(activity){
            viewModel.knobList(userInfo.appID, type, speakBook.bookID, videoHistoryMo).observe(this){
                val speakPoint = Gson().fromJson<SpeakPointMo>(it,object : TypeToken<SpeakPointMo>(){}.type)
                // Always plays the first video of the first chapter, when there is one.
                val chapter = speakPoint.childs.firstOrNull() ?: return@observe
                (chapter.names.firstOrNull() ?: return@observe).isPlay = true
                // After this line, data holds only this chapter as JSON with its first video
                // flagged, and it is set before speakPointVideo is called.
                data = Gson().toJson(chapter)
                speakPointVideo(binding)
            }
        }
    }

}
