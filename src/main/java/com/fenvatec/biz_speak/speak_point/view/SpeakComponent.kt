/*
 * Supplies the overlay view and fixed placement values for a guide built on the guideview
 * Component interface. getView inflates speak_point_guide, and its button click is forwarded to
 * the listener set through setListener.
 */
package com.fenvatec.biz_speak.speak_point.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_speak.R
import com.fenvatec.lib_common.view.guideview.Component

class SpeakComponent : Component {

    private var listener: View.OnClickListener? = null

    override fun getView(inflater: LayoutInflater): View {
        // With a null parent, the layout_ attributes on the root element of the layout are not
        // applied.
        val view: View = inflater.inflate(R.layout.speak_point_guide, null)
        view.findViewById<Button>(R.id.btn_know).setOnClickListener { v: View ->
            listener?.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        return view
    }
    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 48
    }

    /**
     * Both offsets are zero, so the view sits exactly at the anchor position.
     */
    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }


}
