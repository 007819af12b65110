// Stand-in for the NetEase quick-login SDK (com.netease.nis.quicklogin), written for this app from its calls; not the SDK's code.
package com.netease.nis.quicklogin.helper

import android.content.Context
import android.view.View

/**
 * The look of the sign-in page, as set through [Builder]. This stand-in shows no page, so the
 * settings are only kept.
 */
class UnifyUiConfig private constructor(val settings: Map<String, Any?>, val customViews: List<CustomView>) {

    class CustomView(val view: View, val viewId: String, val type: Int, val listener: CustomViewListener)

    fun interface CustomViewListener {
        fun onClick(context: Context, view: View)
    }

    class Builder {
        private val settings = LinkedHashMap<String, Any?>()
        private val customViews = ArrayList<CustomView>()

        private fun set(key: String, value: Any?) = apply { settings[key] = value }

        fun setStatusBarColor(color: Int) = set("statusBarColor", color)
        fun setHideNavigation(hide: Boolean) = set("hideNavigation", hide)
        fun setLogoIconName(name: String?) = set("logoIconName", name)
        fun setLogoWidth(width: Int) = set("logoWidth", width)
        fun setLogoHeight(height: Int) = set("logoHeight", height)
        fun setLogoXOffset(offset: Int) = set("logoXOffset", offset)
        fun setLogoTopYOffset(offset: Int) = set("logoTopYOffset", offset)
        fun setHideLogo(hide: Boolean) = set("hideLogo", hide)
        fun setMaskNumberColor(color: Int) = set("maskNumberColor", color)
        fun setMaskNumberSize(size: Int) = set("maskNumberSize", size)
        fun setMaskNumberXOffset(offset: Int) = set("maskNumberXOffset", offset)
        fun setMaskNumberTopYOffset(offset: Int) = set("maskNumberTopYOffset", offset)
        fun setMaskNumberBottomYOffset(offset: Int) = set("maskNumberBottomYOffset", offset)
        fun setSloganSize(size: Int) = set("sloganSize", size)
        fun setSloganColor(color: Int) = set("sloganColor", color)
        fun setSloganXOffset(offset: Int) = set("sloganXOffset", offset)
        fun setSloganTopYOffset(offset: Int) = set("sloganTopYOffset", offset)
        fun setSloganBottomYOffset(offset: Int) = set("sloganBottomYOffset", offset)
        fun setLoginBtnText(text: String?) = set("loginBtnText", text)
        fun setLoginBtnTextColor(color: Int) = set("loginBtnTextColor", color)
        fun setLoginBtnBackgroundRes(name: String?) = set("loginBtnBackgroundRes", name)
        fun setLoginBtnWidth(width: Int) = set("loginBtnWidth", width)
        fun setLoginBtnHeight(height: Int) = set("loginBtnHeight", height)
        fun setLoginBtnTextSize(size: Int) = set("loginBtnTextSize", size)
        fun setLoginBtnXOffset(offset: Int) = set("loginBtnXOffset", offset)
        fun setLoginBtnTopYOffset(offset: Int) = set("loginBtnTopYOffset", offset)
        fun setLoginBtnBottomYOffset(offset: Int) = set("loginBtnBottomYOffset", offset)
        fun setPrivacyTextStart(text: String?) = set("privacyTextStart", text)
        fun setProtocolText(text: String?) = set("protocolText", text)
        fun setProtocolLink(link: String?) = set("protocolLink", link)
        fun setProtocol2Text(text: String?) = set("protocol2Text", text)
        fun setProtocol2Link(link: String?) = set("protocol2Link", link)
        fun setPrivacyTextEnd(text: String?) = set("privacyTextEnd", text)
        fun setPrivacyTextColor(color: Int) = set("privacyTextColor", color)
        fun setPrivacyProtocolColor(color: Int) = set("privacyProtocolColor", color)
        fun setPrivacyState(checked: Boolean) = set("privacyState", checked)
        fun setPrivacyMarginRight(margin: Int) = set("privacyMarginRight", margin)
        fun setPrivacyMarginLeft(margin: Int) = set("privacyMarginLeft", margin)
        fun setCheckBoxGravity(gravity: Int) = set("checkBoxGravity", gravity)
        fun setPrivacySize(size: Int) = set("privacySize", size)
        fun setPrivacyTextGravityCenter(center: Boolean) = set("privacyTextGravityCenter", center)
        fun setProtocolPageNavBackIcon(name: String?) = set("protocolPageNavBackIcon", name)
        fun setProtocolPageNavColor(color: Int) = set("protocolPageNavColor", color)
        fun setPrivacyBottomYOffset(offset: Int) = set("privacyBottomYOffset", offset)
        fun setPrivacyTextMarginLeft(margin: Int) = set("privacyTextMarginLeft", margin)

        fun addCustomView(view: View, viewId: String, type: Int, listener: CustomViewListener) =
            apply { customViews.add(CustomView(view, viewId, type, listener)) }

        fun build(context: Context) = UnifyUiConfig(LinkedHashMap(settings), ArrayList(customViews))
    }
}
