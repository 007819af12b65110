/*
 * Extends the GSY standard player with its own layout and a speed button that opens a popup of
 * five playback rates. init wires the button to showPopup. Each rate entry in the popup calls
 * setSelSpeed, dismisses the popup and reports the click to Sensors analytics. setSelSpeed ignores
 * a rate equal to lastSpeed; otherwise it applies the rate and relabels the button.
 */
package com.fenvatec.biz_video.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.fenvatec.biz_video.R

class CustomVideoPlayer : StandardGSYVideoPlayer {

    private var mSwitchSpeed: TextView? = null
    /**
     * Starts at 1.0f and is only compared in setSelSpeed; assigning it directly does not change
     * the playback speed.
     */
    var lastSpeed = 1.0f

    override fun getLayoutId(): Int = R.layout.custom_video_player

    constructor(context: Context, fullFlag: Boolean?): super(context, fullFlag)

    constructor(context: Context): super(context)

    constructor(context: Context, attr: AttributeSet): super(context, attr)

    override fun init(context: Context) {
        super.init(context)
        //切换播放速度
        mSwitchSpeed = findViewById(R.id.video_speed)
        // The layout must contain video_speed, or the !! throws during init.
        mSwitchSpeed!!.let {
            it.setOnClickListener { view ->
                showPopup(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun showPopup(v: View) {
        // The player's context must be an Activity, or this cast throws.
        val activity = context as Activity
        //自定义布局
        val inflate = LayoutInflater.from(activity).inflate(R.layout.video_speed_list, null, false)
        //建气泡窗口
        val popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置背景图片
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // 设置点击窗口外边窗口消失
        popupWindow.isOutsideTouchable = true
        // 设置此参数获得焦点
        popupWindow.isFocusable = true
        val location = IntArray(2)
        v.getLocationOnScreen(location) //获取控件在屏幕中的位置

        val lp = activity.window.attributes
        activity.window.attributes = lp
        // 关闭popWindow后，恢复阴影
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            lp.alpha = 1f
            activity.window.attributes = lp
        })
        // Pixel offsets from the button's screen position: a button at y=1000 puts the popup's top
        // edge at y=810.
        popupWindow.showAtLocation(v, Gravity.TOP or Gravity.START, location[0], location[1] - 190)

        // Every entry runs the same steps: apply its rate, close the popup, then report the click.
        inflate.findViewById<TextView>(R.id.speed_0_75).setOnClickListener{
            setSelSpeed(0.75f)
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        inflate.findViewById<TextView>(R.id.speed_1_0).setOnClickListener{
            setSelSpeed(1.0f)
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        inflate.findViewById<TextView>(R.id.speed_1_25).setOnClickListener{
            setSelSpeed(1.25f)
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        inflate.findViewById<TextView>(R.id.speed_1_5).setOnClickListener{
            setSelSpeed(1.5f)
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        inflate.findViewById<TextView>(R.id.speed_2_0).setOnClickListener{
            setSelSpeed(2.0f)
            popupWindow.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 设置选择倍率
     */
    private fun setSelSpeed(speed: Float) {
        // Reselecting the current rate returns here, so setSpeed is not called again and the label
        // is not rewritten.
        if (speed == lastSpeed)
            return

        lastSpeed = speed
        setSpeed(lastSpeed, true)
        if (mSwitchSpeed != null) {
            // Float.toString gives labels such as "1.25x", and "1.0x" for 1.0f.
            mSwitchSpeed!!.text = lastSpeed.toString() + "x"
        }
    }
}
