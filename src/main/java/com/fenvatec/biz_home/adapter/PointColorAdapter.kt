/*
 * Shows a fixed list of PointColorMo entries as grid cells inside a vlayout DelegateAdapter, tints
 * each cell's background with the entry's color, and routes taps based on the entry's display
 * name. The grid arrangement comes entirely from the GridLayoutHelper passed in, which
 * onCreateLayoutHelper returns unchanged. A tap does one of three things: it opens a HiRoute path,
 * shows a dialog, or first asks the server for VIP status. Some branches write shared AppConfig
 * fields (hasNotFirstLook, videoType, webLoadType) just before navigating. A name that matches
 * none of the listed strings makes a tap do nothing.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.carbs.android.avatarimageview.library.AvatarImageView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.http.apifactory.AICoreBaseApi
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.AIVipInfo
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.api.PointColorMo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * colorPointList is only read by position, so its order is the cell order, and getItemCount
 * reflects its size.
 */
class PointColorAdapter (
    val context: Context,
    private val layoutHelper: GridLayoutHelper,
    private val colorPointList: List<PointColorMo>,
): DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_color_point, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mo = colorPointList[position]
        val ivColorPointIcon = holder.itemView.findViewById<AvatarImageView>(R.id.iv_color_point_icon)
        val tvColorPointName = holder.itemView.findViewById<TextView>(R.id.tv_color_point_name)
        val container = holder.itemView.findViewById<RelativeLayout>(R.id.container)

        // The safe calls let a cell layout without the icon, name or container view bind without
        // failing.
        ivColorPointIcon?.setImageResource(mo.img)
        tvColorPointName?.text = mo.name

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB", and SRC mode makes
        // every pixel the background draws take that parsed color.
        container?.background?.colorFilter = PorterDuffColorFilter(Color.parseColor(mo.colorNum), PorterDuff.Mode.SRC)

        // The listener is reassigned on every bind and captures the current mo, so a recycled view
        // always acts on the entry it now shows.
        holder.itemView.setOnClickListener {
            when (mo.name) {
                "特惠精炼课" -> {
                    MessageDialog.show("", "功能暂未开放，敬请期待！", "确定")?.setOkButtonClickListener { dialog,v ->
                        dialog.dismiss()
                        false
                    }
                }
                "考点速记" -> {
                    // On the first tap the flag is still false, so the guide screen opens and the
                    // flag is set to true. Every later tap goes straight to /ai/bank_knowledge,
                    // and both screens receive the same title extra.
                    if (AppConfig.hasNotFirstLook) {
                        val bundle = Bundle()
                        bundle.putString("title", mo.name)
                        HiRoute.startActivity(context, bundle, "/ai/bank_knowledge")
                    } else {
                        AppConfig.hasNotFirstLook = true
                        val bundle = Bundle()
                        bundle.putString("title", mo.name)
                        HiRoute.startActivity(context, bundle, "/ai/knowledge_guide")
                    }
                }
                "考点精讲" -> {
                    // videoType is stored before navigating so the opened screen can read which
                    // course kind to load.
                    AppConfig.videoType = CourseEnum.SPEAKPOINT
                    HiRoute.startActivity(context, "/speak/speak_point")
                }
                "真题精讲" -> {
                    AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
                    HiRoute.startActivity(context, "/speak/sprint_old_exam")
                }
                "智能题库" -> {
                    // Opens the same route and title extra as the knowledge branch, but without
                    // the first-visit guide check.
                    val bundle = Bundle()
                    bundle.putString("title", mo.name)
                    HiRoute.startActivity(context, bundle, "/ai/bank_knowledge")
                }
                "AI押题" -> {
                    val user = UserManager.getInstance()
                    val info = user.userInfo
                    // Looks up VIP status for the logged-in user's appEName. The result arrives
                    // later in the callback, so navigation happens asynchronously after the tap.
                    AICoreBaseApi.create(MainApi::class.java).getVipInfo(info.appEName)
                        .enqueue(object :HiCallback<AIVipInfo>{
                            override fun onSuccess(response: HiResponse<AIVipInfo>) {
                                // isVip is only inspected on a successful response, and any other
                                // response shows the server's msg as a toast. WaitDialog.dismiss
                                // runs after either branch.
                                if (response.successful()) {
                                    if (response.data!!.isVip) {
                                        HiRoute.startActivity(context, "/core/ai/home")
                                    } else {
                                        // A non-VIP user gets a hint dialog whose trailing lambda
                                        // opens the purchase route.
                                        HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                                            HiRoute.startActivity(context, "/pay/new_pay")
                                        }
                                    }
                                } else {
                                    ToastUtils.center("${response.msg}")
                                }
                                WaitDialog.dismiss()
                            }
                        })
                }
                "历年金题" -> {
                    // webLoadType is set before opening /main/chapter so that screen knows which
                    // content kind to load.
                    AppConfig.webLoadType = WebEnum.LNZT_EXAM
                    HiRoute.startActivity(context, "/main/chapter")
                }
                "冲刺抢分" -> {
                    HiRoute.startActivity(context, "/speak/speak_package")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return colorPointList.size
    }

    /**
     * Returning the constructor's helper makes vlayout place these cells in that grid.
     */
    override fun onCreateLayoutHelper(): GridLayoutHelper {
        return layoutHelper
    }

}
