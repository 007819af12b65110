/*
 * Pages through shorthand questions for one chapter in a ViewPager backed by a single list. The
 * intent's isGrasp flag decides the source: saved questions filtered by grasp state, or the full
 * chapter set. After each load, the list is refilled in place, the adapter is notified, and the
 * pager jumps to the index held in viewModel.lastShorthandIndex. On destroy it posts
 * "has_menu_active" so ShorthandActivity reloads its counts.
 */
package com.fenvatec.biz_speak.sprint_package.shorthand

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_speak.adapters.ShorthandVpAdapter
import com.fenvatec.biz_speak.api.ShorthandTestMo
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.ShorthandDescActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

class ShorthandDescActivity : HiBaseActivity<ShorthandDescActivityBinding>() {
    private val viewModel: SpeakModel by viewModels()
    /**
     * The same list instance is handed to the adapter and later refilled in place, never replaced.
     */
    private val data: MutableList<ShorthandTestMo> = ArrayList()
    private var cptID = 0 //跳过来的课程序号
    private var isGrasp = -1 //1掌握，0为不掌握 -1为全部题型
    private var cptAppEName = ""

    override fun initViewBinding(inflater: LayoutInflater): ShorthandDescActivityBinding {
        return ShorthandDescActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        clickListener()
    }

    private fun initView() {

        cptID = intent.getIntExtra("cptID", -1)
        isGrasp = intent.getIntExtra("isGrasp", -1)
        // Calling toString() on a missing extra gives the text "null".
        cptAppEName = intent.getStringExtra("cptAppEName").toString()

        mBinding.apply {
            tbBar.setTitle("开始速记")
            // The adapter is created empty. Questions arrive later in initData.
            shorthandDescVp.adapter = ShorthandVpAdapter(this@ShorthandDescActivity, cptAppEName, data)

        }
    }


    private fun initData() {
        WaitDialog.show("")
        // Any value other than -1 selects saved questions filtered by grasp state. -1 falls
        // through to the whole chapter set.
        if (isGrasp != -1) {
            viewModel.getSaveTest(cptAppEName, cptID, isGrasp).observe(this@ShorthandDescActivity) {
                data.clear()
                data.addAll(it)
                mBinding.shorthandDescVp.adapter?.notifyDataSetChanged()
                // The saved position is applied only after the adapter knows the new item count.
                mBinding.shorthandDescVp.currentItem = viewModel.lastShorthandIndex
                WaitDialog.dismiss()
            }
        } else {
            viewModel.shorthandCptTest(cptAppEName, cptID).observe(this@ShorthandDescActivity) {
                data.clear()
                data.addAll(it)
                mBinding.shorthandDescVp.adapter?.notifyDataSetChanged()
                mBinding.shorthandDescVp.currentItem = viewModel.lastShorthandIndex
                WaitDialog.dismiss()
            }
        }

    }

    private fun clickListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        HiDataBus.with("has_menu_active").postStickyData(true)
    }
}
