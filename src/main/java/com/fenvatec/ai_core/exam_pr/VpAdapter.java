/*
 * Feeds a list of BasePager objects to a ViewPager. Each page's root view is built, attached to
 * the pager's container and then filled with data. The root view itself is the page key, so
 * destroying a page only detaches that view.
 */
package com.fenvatec.ai_core.exam_pr;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VpAdapter extends PagerAdapter {

    protected List<BasePager> basePagers;

    public VpAdapter(List<BasePager> basePagers) {
        this.basePagers = basePagers;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the constructor was given null, because only setNewData
        // guards against it.
        return this.basePagers.size();
    }

    public void setNewData(List<BasePager> basePagers){
        if (basePagers != null) {
            this.basePagers = basePagers;
            this.notifyDataSetChanged();
        } else {
            this.basePagers = new ArrayList<>();
            this.notifyDataSetChanged();
        }
    }


    //返回一个View对象
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BasePager basePager = basePagers.get(position);
        basePager.initViewItem();
        View rootView = basePager.getRoot();
        container.addView(rootView);

        // Runs on every re-creation, so a page that leaves the pager's retained range and comes
        // back reloads its data.
        basePager.initData();

        return rootView;
    }

    //销毁一个View对象
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
