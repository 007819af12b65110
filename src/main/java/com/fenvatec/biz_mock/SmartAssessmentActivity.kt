/*
 * Hosts three entry tiles for smart assessment: a stage-summary shortcut, a mock-exam tile gated
 * on login and purchase, and an AI test tile that opens the shared web route. The user info
 * reference is captured once when the activity is constructed, and the click handlers read its
 * visitor flag, payList and appEName. A gated click either opens MockActivity or shows a hint
 * dialog whose confirm action routes to payment or to login.
 */
package com.fenvatec.biz_mock

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_mock.databinding.SmartAssessmentActivityBinding
import com.fenvatec.biz_mock.mock.MockActivity
import com.fenvatec.biz_mock.summary.StageSummaryActivity
import com.fenvatec.lib_common.util.ActivityStackManager

/**
 * Describe：智能测评页面
 *
 */
@Route(path = "/mock/smart_assessment")
class SmartAssessmentActivity : HiBaseActivity<SmartAssessmentActivityBinding>() {
    /**
     * Captured at construction, so each click checks this reference rather than looking the user
     * up again.
     */
    private val loginMo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater): SmartAssessmentActivityBinding {
        return SmartAssessmentActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rlStage.setOnClickListener { startActivity(StageSummaryActivity::class.java) }
        mBinding.rlMock.setOnClickListener {
            // Visitors are sent to the login hint before any purchase check is made.
            if (loginMo.isVisitor) {
                loginHint()
            } else {
                val payList = loginMo.payList
                //列表为空，表示当前科目没有购买任何课程
                if (payList.isNullOrEmpty()) {
                    buyHint()
                } else {
                    // The mock tile unlocks only when some purchased entry's appEName equals the
                    // user's current appEName. For example, with entries for subjects A and B and
                    // a current subject of B, MockActivity opens at the second entry and the loop
                    // stops.
                    var alreadyBuy = false
                    for (mo in payList!!) {
                        if (TextUtils.equals(mo?.appEName, loginMo.appEName)) {
                            alreadyBuy = true
                            startActivity(MockActivity::class.java)
                            break
                        }
                    }
                    //当前科目未购买任何课程
                    if (!alreadyBuy) {
                        buyHint()
                    }
                }
            }
        }
        mBinding.rlAiTest.setOnClickListener {
            // Sets the shared AppConfig.webLoadType before routing. No Bundle is passed, so this
            // global is the only page-specific value that goes along with the /base/web route.
            AppConfig.webLoadType = WebEnum.AI_TEST_EXAM
            HiRoute.startActivity(this@SmartAssessmentActivity, "/base/web")
        }
    }

    /**
     * Confirming routes to the purchase page and then finishes this activity, so it is no longer
     * on the back stack.
     */
    private fun buyHint() {
        HintDialogView.titleHint("提示", "开通智能题库班既可解锁此功能，快去开通吧~") {
            HiRoute.startActivity(this@SmartAssessmentActivity, "/pay/new_pay")
            finish()
        }
    }

    /**
     * 提示登录
     */
    private fun loginHint() {
        HintDialogView.titleHint("提示", "该功能需要登录后才能使用") {
            //关闭所有页面
            ActivityStackManager.getInstance().finishAllActivities();
            // A null context is passed because the whole stack has just been finished.
            HiRoute.startActivity(null, "/account/login")
        }
    }
}
