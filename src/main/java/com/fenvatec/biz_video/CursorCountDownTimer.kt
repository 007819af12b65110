/*
 * Adds one to a shared seconds counter on each one-second tick. It asks the activity to save its
 * history log every 60 ticks and once more when the timer ends.
 */
package com.fenvatec.biz_video

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class CursorCountDownTimer(
    private val cursorTime: Ref.IntRef,
    private val activity: VideoActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        cursorTime.element++
        if (cursorTime.element % 60 == 0) {
            activity.saveVideoHistoryLog()
        }
    }

    override fun onFinish() {
        activity.saveVideoHistoryLog()
    }

}
