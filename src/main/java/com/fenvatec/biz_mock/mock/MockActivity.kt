/*
 * Offers two mock-exam modes. The set-test tile is time-gated: on each click it compares the clock
 * with a fixed timestamp, shows a maintenance toast before that moment, and afterwards sets the
 * shared web load type and routes to the chapter screen. The random tile passes a title in a
 * Bundle and routes to the shared web page with a random-mock load type.
 */
package com.fenvatec.biz_mock.mock

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_mock.databinding.MockActivityBinding
import com.fenvatec.lib_common.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Describe：模拟考试
 *
 */
class MockActivity : HiBaseActivity<MockActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): MockActivityBinding {
        return MockActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.clSetTest.setOnClickListener {
            // The literal is parsed with this pattern on every click, using the China locale. The
            // resulting Date is compared in epoch milliseconds.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            val testTime = sdf.parse("2021-08-13 10:00")
            val now = Date(System.currentTimeMillis())
            // Only a time strictly later than the parsed minute opens the feature. At exactly that
            // millisecond the maintenance toast still shows.
            if (now.time > testTime.time) {
                AppConfig.webLoadType = WebEnum.MOCK_EXAM
                HiRoute.startActivity(this, "/main/chapter")
            } else {
                ToastUtils.center("功能维护中，8.13日恢复使用")
            }

        }
        mBinding.clRandom.setOnClickListener {
            Bundle().apply {
                putString("title", "随机模考")
            }.also {
                // Set after the Bundle is built but before routing, so the title and the load type
                // are both in place when the route starts.
                AppConfig.webLoadType = WebEnum.RANDOM_MOCK
                HiRoute.startActivity(this@MockActivity, it, "/base/web")
            }
        }
    }
}
