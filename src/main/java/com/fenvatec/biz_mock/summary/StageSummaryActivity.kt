/*
 * Offers two gated shortcuts, a knowledge-point page and an AI test web page. Each needs a
 * logged-in user with a non-empty purchase list. Like SmartAssessmentActivity, it captures the
 * user info reference once at construction and shows a hint dialog that routes to login or payment
 * when a check fails. Unlike the mock tile there, a purchase of any subject unlocks these
 * shortcuts, because only the emptiness of payList is tested.
 */
package com.fenvatec.biz_mock.summary

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_mock.databinding.StageSummaryActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager

/**
 * Describe：阶段总结快速通道页
 *
 */
class StageSummaryActivity : HiBaseActivity<StageSummaryActivityBinding>() {
    /**
     * Read by both click handlers; they see this captured reference, not a fresh lookup on each
     * click.
     */
    private val loginMo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater): StageSummaryActivityBinding {
        return StageSummaryActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.llKnowledge.setOnClickListener {
            if (loginMo.isVisitor) {
                loginHint()
            } else {
                // Only emptiness is checked, so one purchased entry for another subject still
                // passes. Unlike SmartAssessmentActivity's buy hint, this purchase route does not
                // finish the current activity.
                if (loginMo.payList.isNullOrEmpty()) {
                    HintDialogView.titleHint("提示", "该功能需要购买后使用") {
                        HiRoute.startActivity(this@StageSummaryActivity, "/pay/new_pay")
                    }
                } else {
                    // The title and knowType are passed in the Bundle, with knowType stored as the
                    // Serializable enum AIKNOWLEDGE. The global webLoadType is left untouched
                    // here.
                    Bundle().apply {
                        putString("title", "智能知识点")
                        putSerializable("knowType", KnowledgeEnum.AIKNOWLEDGE)
                    }.also { HiRoute.startActivity(this, it, "/ai/knowledge_desc") }
                }
            }
        }


        mBinding.llAiTest.setOnClickListener {
            if (loginMo.isVisitor) {
                loginHint()
            } else {
                if (loginMo.payList.isNullOrEmpty()) {
                    HintDialogView.titleHint("提示", "该功能需要购买后使用") {
                        HiRoute.startActivity(this@StageSummaryActivity, "/pay/new_pay")
                    }
                } else {
                    Bundle().apply {
                        putString("title", "智能测评")
                    }.also {
                        // Unlike the knowledge shortcut, this branch also sets the global
                        // webLoadType to AI_TEST before routing to the shared web page.
                        AppConfig.webLoadType = WebEnum.AI_TEST
                        HiRoute.startActivity(this@StageSummaryActivity, it, "/base/web")
                    }
                }
            }
        }
    }

    /**
     * 提示登录
     */
    private fun loginHint() {
        // Confirming finishes every activity and then opens login with a null context.
        HintDialogView.titleHint("提示", "该功能需要登录后才能使用") {
            //关闭所有页面
            ActivityStackManager.getInstance().finishAllActivities();
            HiRoute.startActivity(null, "/account/login")
        }
    }
}
