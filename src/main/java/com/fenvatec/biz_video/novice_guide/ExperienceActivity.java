/*
 * Shows a two-level list of guide entries and opens the chosen entry's content in a web screen.
 * onCreate injects the title extra, installs adapters on the two lists over the shared menuData
 * and childData, then loads data and sets listeners. That order matters because clickListener
 * casts the adapters that initView installs. Tapping a menu entry that has children fills
 * childData and swaps which list is visible, while tapping a leaf fetches its content. Back
 * returns from the child list to the menu before it leaves the screen.
 */
package com.fenvatec.biz_video.novice_guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.enums.WebEnum;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_video.adapter.ExpGuideAdapter;
import com.fenvatec.biz_video.api.GuideExpMo;
import com.fenvatec.biz_video.api.VideoModel;
import com.fenvatec.biz_video.databinding.ExperienceActivityBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/experience")
public class ExperienceActivity extends HiBaseActivity<ExperienceActivityBinding> {

    /**
     * Filled from the "title" extra by HiRoute.inject; it is the toolbar text, and the value
     * "考试经验" makes initData take the nested list.
     */
    String title;
    private VideoModel viewModel;
    /**
     * Both lists are handed to the adapters, so they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<GuideExpMo> menuData = new ArrayList<>();
    private final List<GuideExpMo> childData = new ArrayList<>();

    @Override
    public ExperienceActivityBinding initViewBinding(LayoutInflater layoutInflater) {
        return ExperienceActivityBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the toolbar title is set, because it is what fills the title field.
        HiRoute.inject(this);

        viewModel = new ViewModelProvider(this).get(VideoModel.class);
        mBinding.tbBar.setTitle(title);
        initView();
        initData();
        clickListener();
    }

    private void clickListener() {
        ((ExpGuideAdapter) mBinding.menuList.getAdapter()).setListener(position -> {
            //如果子集不为空，跳转到子列表，否则直接获取该条内容
            if (menuData.get(position).getChilds() != null && menuData.get(position).getChilds().size() > 0) {
                // Clearing first means opening a second menu does not keep the previous menu's
                // children.
                childData.clear();
                childData.addAll(menuData.get(position).getChilds());
                mBinding.childList.getAdapter().notifyDataSetChanged();
                mBinding.menuList.setVisibility(View.GONE);
                mBinding.childList.setVisibility(View.VISIBLE);
                mBinding.tbBar.setTitle(menuData.get(position).getTitle());
            } else {
                getExpGuideContent(menuData.get(position).getID());
            }
        });

        ((ExpGuideAdapter) mBinding.childList.getAdapter()).setListener(position -> {
            // Only leaf children open content; a child that has children of its own ignores the
            // tap.
            if (childData.get(position).getChilds() == null
                    || childData.get(position).getChilds().size() == 0) {
                getExpGuideContent(childData.get(position).getID());
            }
        });
    }

    private void initView() {
        mBinding.menuList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.menuList.setAdapter(new ExpGuideAdapter(this, menuData));

        mBinding.childList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.childList.setAdapter(new ExpGuideAdapter(this, childData));
    }

    /**
     * 获取每一条的详细信息
     *
     * @param ID  每一条的ID
     */
    private void getExpGuideContent(String ID) {
        // Each call observes a new request. When the result arrives, the entry's title and content
        // go into the bundle, and the shared AppConfig.webLoadType is set to STRING_CONTENT before
        // the "/base/web" route starts.
        viewModel.testExpContent(ID).observe(this, mo -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", mo.getTitle());
            bundle.putString("content", mo.getContent());
            AppConfig.webLoadType = WebEnum.STRING_CONTENT;
            HiRoute.startActivity(this, bundle, "/base/web");
        });
    }

    private void initData() {
        viewModel.testExpList().observe(this, mos -> {
            // 如果是考试经验，需要在目录下取值
            if (TextUtils.equals(title, "考试经验")) {
                for (GuideExpMo guideExpMo : mos) {
                    if (TextUtils.equals(guideExpMo.getTitle(), "考试经验")) {
                        menuData.addAll(guideExpMo.getChilds());
                        break;
                    }
                }
            } else {
                menuData.addAll(mos);
            }
            mBinding.menuList.getAdapter().notifyDataSetChanged();
        });
    }


    @Override
    public void onBackPressed() {
        // The visibility of childList records which level is showing, and restoring the injected
        // title undoes the entry title set when drilling down.
        if (mBinding.childList.getVisibility() == View.VISIBLE) {
            mBinding.childList.setVisibility(View.GONE);
            mBinding.menuList.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle(title);
        } else {
            super.onBackPressed();
        }
    }
}
