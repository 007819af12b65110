/*
 * Shows a study-progress home screen: a progress label and bar, plus two "done/total" counters for
 * the kdkp and stlx cards. initData asks the view model for the counts using the logged-in user's
 * appEName and fills the views when data arrives. It runs from onCreate and again from onRestart,
 * so the numbers refresh when the user comes back from a sub-screen. clickListener sets up the
 * back button and routes each card to its own screen.
 */
package com.fenvatec.ai_core

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.ai_core.api.AICoreModel
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_ai_core.databinding.ActivityAiCoreBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.zackratos.ultimatebarx.library.UltimateBarX

/**
 * The routing library finds this screen by this path, so routes elsewhere must use the same
 * string.
 */
@Route(path = "/core/ai/home")
class AiCoreHomeActivity : HiBaseActivity<ActivityAiCoreBinding>() {

    /**
     * The user is read once, when the activity is built; a later login change is not seen until
     * the activity is recreated.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().getUserInfo()
    private val viewModel: AICoreModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): ActivityAiCoreBinding {
        return ActivityAiCoreBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏  AndroidX 版本
        UltimateBarX.with(this)
            .transparent()
            .applyStatusBar()
        mBinding.includeTitle.tvTitle.text = "AI核心押题"
        initData()
        clickListener()
    }
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    private fun initData() {
        // The observer uses this activity as its lifecycle owner, and each call to initData
        // registers another observer.
        viewModel.getPointCardCount(userInfo.appEName).observe(this) { responseData ->

            if (!TextUtils.isEmpty(responseData.studyProgress)) {

                var per: String? = responseData.studyProgress
                // The percent sign is stripped only for the progress bar, e.g. "45%" sets progress
                // 45. The label keeps the original text; fractions are truncated and unreadable text
                // sets progress 0.
                per = per!!.replace("%", "")
                mBinding.includeLearn.tvCurrentProNum.text = "" + responseData.studyProgress
                mBinding.includeLearn.pbDialogProgress.progress = per.trim().toDoubleOrNull()?.toInt() ?: 0
            } else {
                // With no progress text, the label shows "0%" and the bar is reset.
                mBinding.includeLearn.tvCurrentProNum.text = ("0%")
                mBinding.includeLearn.pbDialogProgress.progress = 0
            }
            // With studyKnowCount 3 and knowCount 10, this gives "3/10", with "3" in the accent
            // color.
            val kdkp = SpanTool.getBuilder("") // 以空字符串创建构建器
                .append("" + responseData.studyKnowCount) // 已学数量，设置前景色
                .setForegroundColor(HiRes.getColor(R.color.color_5bb))
                .append("/" + responseData.knowCount) // 总数量
                .create()
            val stlx = SpanTool.getBuilder("") // 以空字符串创建构建器
                .append("" + responseData.studyTestCount) // 已练数量，设置前景色
                .setForegroundColor(HiRes.getColor(R.color.color_5bb))
                .append("/" + responseData.testCount) // 总数量
                .create()
            mBinding.includeKdkp.tvKdkpContentPro.text = kdkp
            mBinding.includeStlx.tvStlxContentPro.text = stlx

        }
    }

    private fun clickListener() {
        with(mBinding) {
            includeTitle.tvAiMainBack.setOnClickListener {
                finish()
            }
            includeKdkp.cLayoutAiLearnCard.setOnClickListener {
                val bundle = Bundle()
                // This flag goes only with the kdkp route; the stlx route below passes no bundle.
                bundle.putBoolean("kdkp_enter",true)
                HiRoute.startActivity(this@AiCoreHomeActivity, bundle, "/core/ai/kdml/home")
            }
            includeStlx.cLayoutAiLearnStlx.setOnClickListener {
                HiRoute.startActivity(this@AiCoreHomeActivity, "/core/ai/stlx/home")
            }
        }
    }
}
