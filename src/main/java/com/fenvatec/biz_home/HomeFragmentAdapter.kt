package com.fenvatec.biz_home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.course.CourseFragment
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.purchased.PurchasedFragment

/**
 * The home pager's pages: one fragment per channel of [HomeActivity], in the channels' order.
 */
class HomeFragmentAdapter(private val channels: Array<Int>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = channels.size

    override fun getItem(position: Int): Fragment = when (channels[position]) {
        HomeActivity.FRAGMENT_BANK -> BankFragment()
        HomeActivity.FRAGMENT_COURSE -> CourseFragment()
        HomeActivity.FRAGMENT_PURCHASED -> PurchasedFragment()
        else -> MeFragment()
    }
}
