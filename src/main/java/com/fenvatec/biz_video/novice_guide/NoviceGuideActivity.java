/*
 * Guide landing screen with a fixed two-column grid of five entries, an autoplaying intro video
 * and a button that opens a contact card. onCreate selects the Exo player and cache managers
 * before initView configures the player. initData then fetches the latest video and starts it.
 * Lifecycle callbacks pause, resume and release playback, and back first leaves window fullscreen.
 * Orientation changes decide whether the status and navigation bars fit the window.
 */
package com.fenvatec.biz_video.novice_guide;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_video.R;
import com.fenvatec.biz_video.adapter.NoviceGuideAdapter;
import com.fenvatec.biz_video.api.GuideMo;
import com.fenvatec.biz_video.api.VideoModel;
import com.fenvatec.biz_video.databinding.NoviceGuideActivityBinding;
import com.fenvatec.lib_ability.service.utils.WxUtils;
import com.zackratos.ultimatebarx.library.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

@Route(path = "/video/guidance")
public class NoviceGuideActivity extends HiBaseActivity<NoviceGuideActivityBinding> {

    private VideoModel viewModel;

    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer videoPlayer;

    /**
     * Static menu shown by the grid in this order; each entry holds an image resource and two
     * strings.
     */
    private final List<GuideMo> guideMos = new ArrayList<GuideMo>() {{
        add(new GuideMo(R.mipmap.ic_planning, "学习规划", "专业老师带你飞"));
        add(new GuideMo(R.mipmap.ic_analysis, "考情分析", "熟悉考试重点"));
        add(new GuideMo(R.mipmap.ic_experience, "考试经验", "备考经验都在这里"));
        add(new GuideMo(R.mipmap.ic_ai_test, "AI测评", "了解自己是成功的开始"));
        add(new GuideMo(R.mipmap.ic_exam_guide, "备考指导", "视频指导讲解"));
    }};
    /**
     * Read once when the activity is constructed, so a login change made later is not seen by this
     * screen.
     */
    UserLoginMo userInfo = UserManager.getInstance().getUserInfo();

    @Override
    public NoviceGuideActivityBinding initViewBinding(LayoutInflater layoutInflater) {
        return NoviceGuideActivityBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VideoModel.class);
        // These factory settings are static, so they apply to every GSY player created afterwards
        // in the process, not only this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        GSYVideoType.setShowType(0);

        initView();
        initData();

    }

    /**
     * 网络请求获取最新视频
     */
    private void initData() {
        viewModel.newPeopleVideo().observe(this, newVideoMo -> {
            // Relies on initView having assigned videoPlayer already; the true argument asks the
            // player to cache while it plays this URL.
            videoPlayer.setUp(newVideoMo.getVideoUrl(), true, newVideoMo.getTitle());
            videoPlayer.startPlayLogic();
        });
    }

    private void initView() {

        // Scrolling is disabled in both directions, so the five items lay out as a fixed block and
        // never scroll inside the page.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.recycler.setAdapter(new NoviceGuideAdapter(this, guideMos));

        mBinding.imgBtn.setOnClickListener(v -> {
            // Each tap starts a new card request for the user's app name and opens a mini-program
            // page with the returned card ID as the cardID query parameter; the analytics call
            // records the click itself.
            viewModel.getCard(userInfo.getAppEName(), this).observe(this, card -> {
                String path = "pages/index/personalCard/index?cardID=" + card.getCard_id();
                WxUtils.INSTANCE.lunchMiniProgram(getApplicationContext(), "gh_placeholder", path);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initPlayer();
    }

    private void initPlayer() {
        // The player view comes from the binding, and this field is what initData, the lifecycle
        // callbacks and back handling all act on.
        videoPlayer = mBinding.videoPlayer;
        //关闭自带的标题栏
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回按键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            videoPlayer.startWindowFullscreen(this, true, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //是否锁屏横屏
        videoPlayer.setLockLand(true);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        videoPlayer.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);

        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        //关闭滑动手势
        videoPlayer.setIsTouchWiget(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onVideoResume so playback stops while the screen is not in the foreground and
        // continues when it returns.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSY manager, not just the one on this screen.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // backFromWindowFull returns true when it used this press to leave fullscreen, so the
            // activity stays open.
            return;
        }
        // Clears the player callbacks before finishing so none of them fire against an activity
        // that is closing.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private void showHintBar(boolean is) {
        UltimateBarX.get(this).fitWindow(is).applyStatusBar();
        UltimateBarX.get(this).fitWindow(is).applyNavigationBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reading through getResources also reapplies the density conversion below. Portrait
        // passes true to fitWindow, and landscape passes false for both bars.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            showHintBar(true);
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            showHintBar(false);
        }
    }

    @Override
    public Resources getResources() {
        // Reapplies AutoSize density conversion each time resources are read, so the adapted
        // density stays in force, including after a configuration change.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }
}
