/*
 * Hosts two fixed pages in a ViewPager2 with tabs: the about-software page and the company
 * profile. The adapter hands out the instances built in onCreate, and TabLayoutMediator names each
 * tab by the type of the page at its position.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.AboutUsActivityBinding

class AboutUsActivity : HiBaseActivity<AboutUsActivityBinding>() {
    private val fragments: ArrayList<Fragment> = arrayListOf()
    override fun initViewBinding(inflater: LayoutInflater): AboutUsActivityBinding {
        return AboutUsActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.add(AboutSoftFragment())
        fragments.add(CompanyProfileFragment())
        mBinding.apply {
            // The adapter must be set before TabLayoutMediator.attach(), which throws if the pager
            // has no adapter.
            vp.adapter = object : FragmentStateAdapter(this@AboutUsActivity) {
                override fun getItemCount() = fragments.size

                override fun createFragment(position: Int) = fragments[position]
            }
            // Swiping is off, so pages change only through tab taps.
            vp.isUserInputEnabled = false
            TabLayoutMediator(tabLayout, vp) { tab, position: Int ->
                if (fragments[position] is AboutSoftFragment){
                    tab.text = "关于软件"
                }else{
                    tab.text = "公司介绍"
                }
            }.attach()
        }
    }
}
