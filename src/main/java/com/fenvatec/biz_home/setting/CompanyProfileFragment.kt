package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_home.databinding.CompanyProfileFragmentBinding

/**
 * The "公司介绍" page of AboutUsActivity: the company's introduction page from the server, in a web view.
 */
class CompanyProfileFragment : HiBaseFragment<CompanyProfileFragmentBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): CompanyProfileFragmentBinding {
        return CompanyProfileFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.loadUrl(AppConfig.baseUrl + "h5/company.html")
    }

    override fun getPageName() = "pager_fragment_setting_company_profile"
}
