/*
 * Shows one shorthand test card inside a pager: a "position/total" counter, the card title drawn
 * by ImgStrSpanUtils into tvDesc, and two self-rating buttons. The title uses the trans color
 * until the user taps peep, or uses the accent color from the start when isGrasp is not -1.
 * Tapping almost or learned clears both labels, plays a "+1" from HiPlusView, shows the matching
 * label and sends the rating to SpeakModel.saveTestHistory. Every card value is read from the
 * arguments bundle, so pages must be built with the four-argument constructor.
 */
package com.fenvatec.biz_speak.sprint_package.shorthand

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.utils.ImgStrSpanUtils
import com.fenvatec.biz_speak.R
import com.fenvatec.biz_speak.api.ShorthandTestMo
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.ShorthandPagerFragmentBinding
import com.fenvatec.biz_speak.views.HiPlusView

class ShorthandPagerFragment() : HiBaseFragment<ShorthandPagerFragmentBinding>() {

    // The values go into the arguments, which the system hands back when it rebuilds the page
    // with no arguments after a rotation or a killed process.
    constructor(position: Int, total: Int, cptAppEName: String, data: ShorthandTestMo) : this() {
        arguments = bundleOf("position" to position, "total" to total, "cptAppEName" to cptAppEName, "data" to data)
    }

    /**
     * Each getter reads the bundle again on every access, and requireArguments throws if no
     * arguments were set.
     */
    private val position get() = requireArguments().getInt("position")
    private val total get() = requireArguments().getInt("total")
    private val cptAppEName get() = requireArguments().getString("cptAppEName").orEmpty()
    /**
     * A missing or non-ShorthandTestMo entry makes this cast throw.
     */
    private val data get() = requireArguments().getSerializable("data") as ShorthandTestMo

    private val viewModel by viewModels<SpeakModel>()

    private var plusView: HiPlusView?= null
    private var spanUtils: ImgStrSpanUtils?= null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ShorthandPagerFragmentBinding {
        return ShorthandPagerFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One HiPlusView is kept and reused for every "+1" shown on this page.
        plusView = HiPlusView(mActivity)

        initView()
        clickListener()
    }

    private fun initView() = binding.run {
        tvCount.text = "$position/$total"

        spanUtils = ImgStrSpanUtils()
        spanUtils?.shorthandDescSpan(
            mActivity,
            data.title,
            if(data.isGrasp != -1) R.color.color_accent else R.color.trans,
            cptAppEName,
            tvDesc
        )

        // Any isGrasp other than -1 shows the buttons at once, with the learned label for 1 and
        // the almost label for any other value, such as 0.
        if(data.isGrasp != -1) {
            initLookView()
            initPlushTextView()
            if(data.isGrasp == 1) {
                tvLearned.visibility = View.VISIBLE
            } else {
                tvAlmost.visibility = View.VISIBLE
            }
        }
    }

    private fun initLookView() = binding.run {
        peep.visibility = View.GONE
        llLearned.visibility = View.VISIBLE
        llAlmost.visibility = View.VISIBLE
    }

    private fun clickListener() = binding.run {
        // Peep only reveals the buttons and redraws the title in the accent color. It saves
        // nothing.
        peep.setOnClickListener {
            initLookView()
            spanUtils?.shorthandDescSpan(
                mActivity, data.title, R.color.color_accent, cptAppEName, tvDesc)
        }

        // Clearing both labels first leaves only the latest choice visible. Each tap saves again,
        // so repeated taps send repeated records.
        llAlmost.setOnClickListener {
            initPlushTextView()
            plush(llAlmost, "#FF9001")
            saveTestHistory(isGrasp = 0)
        }

        llLearned.setOnClickListener {
            initPlushTextView()
            plush(llLearned, "#77D879")
            saveTestHistory(isGrasp = 1)
        }
    }

    private fun saveTestHistory(isGrasp: Int) {
        val map = LinkedHashMap<String, Any>()
        map["cptAppEName"] = cptAppEName
        map["cptID"] = data.cptID
        map["allTestID"] = data.allTestID
        map["childTableID"] = data.childTableID
        map["isGrasp"] = isGrasp

        viewModel.saveTestHistory(map)
    }

    private fun plush(view: View, colorCode: String) {
        plusView?.setLocation(HiPlusView.PlusLocation.END)
        plusView?.setTextInfo("+1", Color.parseColor(colorCode), 18)
        plusView?.show(view)
        // The label is chosen by view id, so any view other than ll_almost shows tvLearned.
        if(view.id == R.id.ll_almost) {
            binding.tvAlmost.visibility = View.VISIBLE
        } else {
            binding.tvLearned.visibility = View.VISIBLE
        }
    }

    private fun initPlushTextView() = binding.run {
        tvAlmost.visibility = View.GONE
        tvLearned.visibility = View.GONE
    }

    override fun getPageName(): String = "pager_fragment_shorthand_desc"
}
