/*
 * Steps through onboarding pages in a ViewFlipper, each next button moving one page ahead, and
 * ends by reopening the bank and knowledge route with the title it received. One button also turns
 * the screen to landscape before advancing. Back, like the last button, goes on to that route and
 * finishes this screen.
 */
package com.fenvatec.biz_ai

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_ai.databinding.GuideActivityBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.route.HiRoute
import com.zackratos.ultimatebarx.library.UltimateBarX

@Route(path = "/ai/knowledge_guide")
class GuideActivity : HiBaseActivity<GuideActivityBinding>() {
    lateinit var title: String

    override fun initViewBinding(inflater: LayoutInflater): GuideActivityBinding =
        GuideActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.inject(this)
        // fitWindow(false) lets the layout draw under the status and navigation bars instead of
        // fitting inside them.
        UltimateBarX.with(this).apply {
            fitWindow(false)
            applyStatusBar()
            applyNavigationBar()
        }
        clickListener()
    }

    private fun clickListener() {
        mBinding.ivNext.setOnClickListener {
            mBinding.vf.showNext()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ivNext1.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mBinding.vf.showNext()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ivNext3.setOnClickListener {
            mBinding.vf.showNext()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ivNext4.setOnClickListener {
            jumpBankKnowledge()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * super is not called, so back cannot simply pop this screen without reopening the route.
     */
    override fun onBackPressed() {
        jumpBankKnowledge()
    }

    private fun jumpBankKnowledge() {
        val bankKnowledge = Bundle().apply {
            // Passing the received title back means the reopened screen starts on the knowledge
            // tab unless the title equals the bank title.
            putString("title", title)
        }
        HiRoute.startActivity(this, bankKnowledge, "/ai/bank_knowledge")
        finish()
    }
}
