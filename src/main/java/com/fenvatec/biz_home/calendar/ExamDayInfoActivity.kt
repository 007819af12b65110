/*
 * Shows exam reminder dates from HomeModel and sends every step tap to one guide page. initView
 * subscribes to examRemindInfo, so each emitted record refreshes the day widget and four time
 * labels. clickListener wires the four step views to goExpGuide, which opens the
 * "/video/experience" route through HiRoute with a title in the bundle.
 */
package com.fenvatec.biz_home.calendar

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ExamDayInfoActivityBinding

class ExamDayInfoActivity : HiBaseActivity<ExamDayInfoActivityBinding>() {

    private val viewModel: HomeModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): ExamDayInfoActivityBinding {
        return ExamDayInfoActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        clickListener()
    }

    private fun initView() {
        // Observes with this activity as lifecycle owner, so the labels only update while the
        // screen is active.
        viewModel.examRemindInfo().observe(this) {
            // The day widget shows the value TimeUtils.calDay derives from the record's time, not
            // the raw time.
            mBinding.examDay.setDay(TimeUtils.calDay(it.time))
            mBinding.signUpTime.text = it.lineApply
            mBinding.printInfoTime.text = it.printCard
            mBinding.examInfoTime.text = it.examTime
            mBinding.checkResultsTime.text = it.lookScore
        }
    }

    private fun clickListener() {
        mBinding.signUp
            .setOnClickListener {
                goExpGuide()
            }

        mBinding.printInfo
            .setOnClickListener {
                goExpGuide()
            }

        mBinding.examInfo
            .setOnClickListener {
                goExpGuide()
            }

        mBinding.checkResults
            .setOnClickListener {
                goExpGuide()
            }
    }

    private fun goExpGuide() {
        val bundle = Bundle()
        // All four step views send this same title under the "title" key, so the guide page is not
        // told which step was tapped.
        bundle.putString("title", "考试指南")
        HiRoute.startActivity(this, bundle, "/video/experience")
    }
}
