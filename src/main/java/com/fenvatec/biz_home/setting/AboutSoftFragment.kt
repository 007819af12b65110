/*
 * Shows the about-software page with a fixed version label, a button that asks Bugly's Beta to
 * check for an upgrade, and a text view holding two tappable agreement links. Each link sets
 * AppConfig.webLoadType to the document it names and then starts the "/base/web" route, so the
 * shared field is always written before navigation.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.bugly.beta.Beta
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.databinding.AboutSoftFragmentBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool

class AboutSoftFragment : HiBaseFragment<AboutSoftFragmentBinding>() {
    /**
     * Inflates without attaching to the container; the container and the boolean flag are ignored.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): AboutSoftFragmentBinding {
        return AboutSoftFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingVersion.setRightText("v39")
        binding.btnCheckUpdate.setOnClickListener {
            Beta.checkUpgrade()
        }
        // LinkMovementMethod is what lets the ClickableSpans in this text receive taps; without it
        // the links would render but do nothing.
        binding.userNotice.movementMethod = LinkMovementMethod.getInstance()
        binding.userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
        // A transparent highlight hides the colored box that otherwise flashes behind a tapped
        // span.
        binding.userNotice.highlightColor = HiRes.getColor(R.color.trans)
        SpanTool.getBuilder("《执业药师考试宝典使用协议》")
            .setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                // Clears the underline that ClickableSpan's default drawing adds, leaving only the
                // accent color to mark the link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    AppConfig.webLoadType = WebEnum.PROTOCOL
                    HiRoute.startActivity(mActivity, "/base/web")
                }
            }).append("\n\n")
            .append("《隐私政策》")
            .setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                // Same flow as the first link, but selects the privacy policy document before
                // opening the web route.
                override fun onClick(widget: View) {
                    AppConfig.webLoadType = WebEnum.PRIVACY_POLICY
                    HiRoute.startActivity(mActivity, "/base/web")
                }
            }).into(binding.userNotice)

    }

    override fun getPageName() = "pager_fragment_setting_about_soft"
}
