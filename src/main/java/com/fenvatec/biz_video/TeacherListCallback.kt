/*
 * Shows the first teacher's name and introduction on two lines of the title view, or placeholder
 * text when the list is empty. The text color is set only when the list is non-empty.
 */
package com.fenvatec.biz_video

import com.fenvatec.biz_base.entity.TeacherMo
import com.fenvatec.biz_video.databinding.VideoActivityBinding
import com.fenvatec.lib_common.util.HiRes

internal class TeacherListCallback(private val binding: VideoActivityBinding): (MutableList<TeacherMo>) -> Unit{
    override fun invoke(teachers: MutableList<TeacherMo>) {
        if (teachers.isNotEmpty()){
            val teacherMo = teachers[0]
            binding.tvTitleContent.setTextColor(HiRes.getColor(R.color.color_333))
            binding.tvTitleContent.setText("${teacherMo.teacherName}\n${teacherMo.teacherInfo}")
        } else {
            binding.tvTitleContent.setText("暂无老师介绍")
        }
    }
}
