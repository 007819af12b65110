/*
 * Feeds a ViewPager2 with one ShorthandPagerFragment per ShorthandTestMo. Each fragment is built
 * once, cached by position and reused. Item ids equal positions, and containsItem consults the
 * same cache.
 */
package com.fenvatec.biz_speak.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvatec.biz_speak.api.ShorthandTestMo
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandPagerFragment

class ShorthandVpAdapter(
    fragmentActivity: FragmentActivity,private val cptAppEName:String, private val data: List<ShorthandTestMo>
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Position-to-fragment cache; entries are added only in createFragment and never removed.
     */
    private val hasMap = mutableMapOf<Int,Fragment>()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        var fragment = hasMap[position]
        if(fragment==null){
            // Page number is one-based, so position 0 shows as page 1 of data.size.
            fragment = ShorthandPagerFragment(position+1,data.size,cptAppEName,data[position])
            hasMap[position] = fragment
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    //重写getItemId时必须重写
    override fun containsItem(itemId: Long): Boolean {
        // Reports an id as present only after its fragment has been created and cached.
        return hasMap.containsKey(itemId.toInt())
    }
}
