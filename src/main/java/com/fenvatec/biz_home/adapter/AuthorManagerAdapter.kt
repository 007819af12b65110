/*
 * Shows a list of PermissionMo entries as rows, each with a name, a description, a status label
 * and an icon. Row taps are reported by position to a PositionListener that the host may register
 * through setListener. The adapter only reads the list, so each row shows whatever isVip held when
 * it was bound.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.PermissionMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class AuthorManagerAdapter(private val context: Context, private val data: List<PermissionMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * This stays unset until setListener runs. The click handler checks isInitialized, so taps
     * before that are still tracked but reach no listener.
     */
    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_system_permission, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvSystemName = holder.findViewById<TextView>(R.id.tv_system_name)
        val tvSystemDesc = holder.findViewById<TextView>(R.id.tv_system_desc)
        val tvPermissionTag = holder.findViewById<TextView>(R.id.tv_permission_tag)
        val ivSystemPermission = holder.findViewById<ImageView>(R.id.iv_system_permission)
        val permissionMo = data[position]
        tvSystemName?.text = permissionMo.name
        tvSystemDesc?.text = permissionMo.title
        // isVip picks the state. True shows the grey icon and a light "已授权" label; false shows the
        // blue icon and an accent-coloured "去授权" label. Both branches set the text, colour and
        // icon, so a recycled row never keeps the other item's state.
        if (permissionMo.isVip) {
            tvPermissionTag?.text = "已授权"
            tvPermissionTag?.setTextColor(HiRes.getColor(R.color.color_text_light))
            ivSystemPermission?.setImageResource(R.mipmap.icon_system_permission_gray)
        } else {
            tvPermissionTag?.text = "去授权"
            tvPermissionTag?.setTextColor(HiRes.getColor(R.color.color_accent))
            ivSystemPermission?.setImageResource(R.mipmap.icon_system_permission_blue)
        }

        val llAuthor = holder.findViewById<LinearLayout>(R.id.ll_author)
        // The lambda captures the position given at this bind, so the listener receives that index
        // into data.
        llAuthor?.setOnClickListener {
            if (::listener.isInitialized) {
                listener.clickListener(position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
