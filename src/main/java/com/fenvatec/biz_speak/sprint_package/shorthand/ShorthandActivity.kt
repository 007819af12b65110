/*
 * Shows a chapter's shorthand progress as two counts and progress bars: questions grasped and
 * questions not yet grasped. The counts are loaded from SpeakModel into saveCount and redrawn
 * whenever ShorthandDescActivity finishes, because that screen posts the sticky "has_menu_active"
 * event this screen observes. Buttons either clear the saved answers and reload, or open
 * ShorthandDescActivity with a mode flag for the full set, the grasped set or the not-grasped set.
 */
package com.fenvatec.biz_speak.sprint_package.shorthand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.ShorthandActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class ShorthandActivity : HiBaseActivity<ShorthandActivityBinding>() {

    private val viewModel: SpeakModel by viewModels()
    private var cptID = -1 //跳过来的课程序号
    /**
     * Latest counts keyed by "hasGrasp" and "notGrasp". It stays empty until the first load
     * arrives, and the row click handlers check this before navigating.
     */
    private val saveCount = mutableMapOf<String, Int>()
    private lateinit var cptAppEName: String //应用名称

    override fun initViewBinding(inflater: LayoutInflater): ShorthandActivityBinding {
        return ShorthandActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        clickListener()
    }

    private fun initView() {

        // Reloads the counts when ShorthandDescActivity posts this key on its destroy, so answers
        // given there show up here.
        HiDataBus.with("has_menu_active").observerSticky(this, true) {
            initData()
        }
        mBinding.apply {
            // 数据传递
            cptID = intent.getIntExtra("cptID", -1)
            // Calling toString() on a missing extra yields the text "null" rather than throwing.
            cptAppEName = intent.getStringExtra("cptAppEName").toString()

            // 标题
            tbBar.setTitle(intent.getStringExtra("title"))
            // 初始话
            progressCan.setMax(intent.getIntExtra("count", 0))
            progressAlmost.setMax(intent.getIntExtra("count", 0))

        }
    }


    fun initData() {
        mBinding.apply {
            WaitDialog.show("")
            viewModel.getSaveTestCount(cptAppEName, cptID)
                .observe(this@ShorthandActivity) {
                    // Merging overwrites both keys on each load, so earlier values do not linger.
                    saveCount.putAll(it)
                    tvCan.text = "学会了：${it["hasGrasp"]}"
                    tvAlmost.text = "还差点：${it["notGrasp"]}"
                    // The !! throws if the result lacks either key.
                    progressCan.progress = it["hasGrasp"]!!
                    progressAlmost.progress = it["notGrasp"]!!
                    WaitDialog.dismiss()
                }
        }
    }

    private fun clickListener() {
        mBinding.apply {
            btnRestart.setOnClickListener {
                // Removes this chapter's saved answers, then reloads the counts only when the
                // deletion reports success.
                viewModel.deleteSaveTest(cptAppEName, cptID)
                    .observe(this@ShorthandActivity) {
                        if (it) {
                            initData()
                        } else {
                            ToastUtils.center("试题记录删除失败")
                        }
                    }
            }

            btnStart.setOnClickListener {

                // Mode -1 asks ShorthandDescActivity for the whole chapter question set rather
                // than a saved group.
                jumpToDesc(-1)

            }

            rlCan.setOnClickListener {
                // An empty map means the counts have not loaded yet, so this case is treated like
                // a zero count.
                if (saveCount.isEmpty() || saveCount["hasGrasp"] == 0) {
                    ToastUtils.center("暂无题目，快去速记答题吧")
                } else
                    jumpToDesc(1)
            }

            rlAlmost.setOnClickListener {
                if (saveCount.isEmpty() || saveCount["notGrasp"] == 0) {
                    ToastUtils.center("暂无题目，快去速记答题吧")
                } else {
                    jumpToDesc(0)
                }
            }
        }

    }

    /**
     * The isGrasp values are 1 for grasped saved questions, 0 for not-grasped ones, and -1 for the
     * full chapter set.
     */
    private fun jumpToDesc(isGrasp: Int) {
        startActivity(Intent(this, ShorthandDescActivity::class.java).apply {
            putExtra("isGrasp", isGrasp)
            putExtra("cptAppEName", cptAppEName)
            putExtra("cptID", cptID)
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Signals the preceding screen through a sticky event when this screen closes.
        HiDataBus.with("has_active").postStickyData(true)
    }

}
