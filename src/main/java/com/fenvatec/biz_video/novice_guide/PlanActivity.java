/*
 * Planning screen whose only behaviour is a contact button. Each tap requests the user's card by
 * app name, then opens a mini-program page for that card ID, and the tap is reported to analytics.
 */
package com.fenvatec.biz_video.novice_guide;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_video.api.VideoModel;
import com.fenvatec.biz_video.databinding.PlanActivityBinding;
import com.fenvatec.lib_ability.service.utils.WxUtils;

public class PlanActivity extends HiBaseActivity<PlanActivityBinding> {
    private VideoModel viewModel;
    /**
     * Captured when the activity is constructed; its app name is the key for the card request.
     */
    UserLoginMo userInfo = UserManager.getInstance().getUserInfo();


    @Override
    public PlanActivityBinding initViewBinding(LayoutInflater layoutInflater) {
        return PlanActivityBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VideoModel.class);

        mBinding.btnContactTeacher.setOnClickListener(v -> {
            // A new observer is attached on every tap, and the page path carries the returned card
            // ID as its cardID query parameter.
            viewModel.getCard(userInfo.getAppEName(), this).observe(this, card -> {
                String path = "pages/index/personalCard/index?cardID=" + card.getCard_id();
                WxUtils.INSTANCE.lunchMiniProgram(getApplicationContext(), "gh_placeholder", path);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
