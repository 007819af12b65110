/*
 * Renders one card with three tabbed panes: a question explanation, a knowledge point, and a list
 * of related videos with an embedded GSY player. onBindViewHolder wires everything: text rendering
 * through StrUtils and ImgStrSpanUtils, a fresh VideoListAdapter over nameList, member and
 * non-member overlays, and click handlers that call getPlayVideoUrl. That method observes a
 * VideoModel LiveData for the play URL, sets up the player and a CountDownTimer, then runs a
 * callback; startPlayVideo starts both playback and the timer. Watch progress lives in the shared
 * fields currentIndexVideo and currentStopSee and is sent to VideoModel every 60 ticks, when the
 * timer ends, and from onDestroyVideo, which also runs before switching videos.
 */
package com.fenvatec.biz_answer.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.fenvatec.biz_answer.AnswerCardOneActivity;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_answer.utils.StrUtils;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.entity.Name;
import com.fenvatec.biz_base.entity.PointData;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.utils.AnalyticsUtils;
import com.fenvatec.biz_base.utils.FileUtils;
import com.fenvatec.biz_base.utils.ImgStrSpanUtils;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.biz_video.api.VideoModel;
import com.fenvatec.biz_video.api.VideoURLMo;
import com.fenvatec.biz_video.view.CustomVideoPlayer;
import com.fenvatec.lib_common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionAnalysisKnowLedgeVideoAdapter  extends DelegateAdapter.Adapter<QuestionAnalysisKnowLedgeVideoAdapter.ViewHolder>{
    private AnswerCardOneActivity context;
    private LayoutHelper layoutHelper;
    private String explain;
    private String appEName;
    private ViewStrListener viewStrListener;
    /**
     * The constructor and setPointData copy entries into this list, so later adds or removals on
     * the caller's list do not affect it.
     */
    private List<PointData> pointData = new ArrayList<>();
    /**
     * Compared with 1: any other value truncates the knowledge text to four lines and shows the
     * purchase overlay.
     */
    private int isVipPointData;
    private boolean isExercise;
    private ItemClickListener itemClickListener;
    UserLoginMo userInfo;
    List<Name> nameList = new ArrayList<>();
    private VideoModel videoModel = new VideoModel();
    /**
     * Index into nameList of the video loaded into the player; -1 means none, which onDestroyVideo
     * checks before saving history.
     */
    private int currentIndexVideo = -1;

    /**
     * At most one timer is kept; setDownTimer cancels the previous one before creating another.
     */
    private CountDownTimer downTimer;
    /*** 观看时长*/
    int cursorTime = 0;
    /**
     * Last playback position in milliseconds, read from the player only while it is playing; saved
     * as the watched amount.
     */
    private int currentStopSee = 0;

    /**
     * userInfo must not be null: its app name is read here and its app ID later for each URL
     * request.
     */
    public QuestionAnalysisKnowLedgeVideoAdapter(AnswerCardOneActivity context, LayoutHelper layoutHelper, String explain, List<PointData> pointData, int isVipPointData, boolean isExercise, UserLoginMo userInfo, List<Name> nameList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.explain = explain;
        this.pointData.clear();
        this.pointData.addAll(pointData);
        this.isVipPointData = isVipPointData;
        this.isExercise = isExercise;
        this.appEName = userInfo.getAppEName();
        this.userInfo = userInfo;
        this.nameList.clear();
        this.nameList.addAll(nameList);
    }

    /**
     * Only the explanation changes, but the whole card is rebound, which rebuilds the video list
     * and its handlers.
     */
    public void setNewAnalysis(String explain) {
        this.explain = explain;
        notifyDataSetChanged();
    }

    public void setPointData(List<PointData> newPointData) {
        this.pointData.clear();
        pointData.addAll(newPointData);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public QuestionAnalysisKnowLedgeVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_analysis_knowledge_video, parent, false);
        return new QuestionAnalysisKnowLedgeVideoAdapter.ViewHolder(view);
    }


    /**
     * Each bind creates new text helpers, a new video list adapter and new click handlers, all
     * capturing this holder and position.
     */
    @Override
    public void onBindViewHolder(@NonNull QuestionAnalysisKnowLedgeVideoAdapter.ViewHolder holder, int position) {
        StrUtils strUtils = new StrUtils();
        /*** 解析*/
        holder.analysis.setText("");
        if (!TextUtils.isEmpty(explain)) {
            strUtils.strImage(context, explain, appEName, holder.analysis);
            strUtils.setImageClickListener(s -> {
                if (viewStrListener != null) {
                    viewStrListener.strListener(s);
                }
            });
            holder.analysis.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.analysis.setText("");
        }
        /*** 知识点*/
        String knowledgePoint = "";
        // Only the first knowledge point's text is shown; an empty list leaves the placeholder
        // text.
        if (pointData.size() > 0){
            knowledgePoint = pointData.get(0).getContext();
        }
        // Non-members see a four-line excerpt with the purchase button and mask overlay; members
        // get neither.
        if (isVipPointData != 1) {
            holder.knowledge.setMaxLines(4);
            holder.tvBuy.setVisibility(View.VISIBLE);
            holder.c_layout_dialog.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuy.setVisibility(View.GONE);
            holder.c_layout_dialog.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(knowledgePoint)) {
            holder.imgSpan.strKnowledgeSpan(context, knowledgePoint, holder.knowledge);
            holder.imgSpan.setImageClickListener(s -> {
                if (viewStrListener != null) {
                    viewStrListener.strListener(s);
                }
            });
            holder.knowledge.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.knowledge.setText("暂无");
        }
        // The analytics event and callback fire only when a listener is set; position is always 0
        // because the adapter has one item.
        holder.tvBuy.setOnClickListener(v -> {
            if (itemClickListener!=null){
                AnalyticsUtils.INSTANCE.trackClick(holder.tvBuy,"开通班次","知识点");
                itemClickListener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        /*** 视频列表*/
        holder.videoList.setLayoutManager(new LinearLayoutManager(context));
        // A new list adapter per bind, so its highlighted index starts fresh and is later set
        // through updateIndex.
        VideoListAdapter videoListAdapter = new VideoListAdapter(new LinearLayoutHelper(),nameList);
        holder.videoList.setAdapter(videoListAdapter);

        // Set on each bind after the one from initPlayer; only onPrepared acts, the other methods
        // only log or do nothing.
        holder.customVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.e("test","onStartPrepared:"+url);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.e("test","onPrepared:"+url);
                // currentIndexVideo is read when preparation finishes, so the list highlights the
                // index set by the latest URL callback.
                videoListAdapter.updateIndex(currentIndexVideo);
                AnalyticsUtils.INSTANCE.trackClick(holder.customVideoPlayer,"播放视频");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Log.e("test","onClickStartIcon:"+url);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                Log.e("test","onClickStartError:"+url);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                Log.e("test","onClickStop:"+url);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                Log.e("test","onClickStopFullscreen:"+url);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Log.e("test","onClickResume:"+url);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                Log.e("test","onClickResumeFullscreen:"+url);
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                Log.e("test","onClickSeekbar:"+url);
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.e("test","onClickSeekbarFullscreen:"+url);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Log.e("test","onAutoComplete:"+url);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                Log.e("test","onComplete:"+url);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });


        /*** 可以观看部分课程*/
        if (AppConfig.isVip) {
            // Members get the first video loaded at once; the callback only records index 0, and
            // neither startPlayLogic nor the watch timer is started on this path.
            holder.c_layout_no_vip.setVisibility(View.GONE);
            if (nameList.size()>0){
                Name name = nameList.get(0);
                name.setPlay(false);
                int videoID = name.getId();
                // Stored durations are seconds, converted to milliseconds for seeking and the
                // timer, e.g. 90 watched of 600 total gives 90000 and 600000.
                long durationSee = name.getDurationSee()*1000L;
                long durationSum = name.getDurationSum() * 1000L;
                String title = name.getSummary();
                getPlayVideoUrl(videoID,holder.customVideoPlayer,title,durationSee,durationSum,name.getChapterID(),name.getBookID(), v -> {
                    currentIndexVideo = 0;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

        } else {
            holder.c_layout_no_vip.setVisibility(View.VISIBLE);
        }
        // Free preview: loads the first video, then plays it, starts the timer, highlights entry 0
        // and hides the non-member layer; an empty list only shows a toast.
        holder.ll_look.setOnClickListener(v -> {
            if (nameList.size() > 0) {
                Name name = nameList.get(0);
                name.setPlay(false);
                int videoID = name.getId();
                long durationSee = name.getDurationSee() * 1000L;
                long durationSum = name.getDurationSum() * 1000L;
                String title = name.getSummary();
                getPlayVideoUrl(videoID, holder.customVideoPlayer, title, durationSee, durationSum, name.getChapterID(), name.getBookID(), v1 -> {
                    currentIndexVideo = 0;
                    videoListAdapter.updateIndex(0);
                    startPlayVideo(holder.customVideoPlayer);
                    holder.c_layout_no_vip.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            } else {
                ToastUtils.center("暂无可观看视频");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Records the purchase click, then routes to the payment page.
        holder.ll_pay.setOnClickListener(v -> {
            AnalyticsUtils.INSTANCE.trackClick(holder.ll_pay,"开通班次","相关视频");
            HiRoute.startActivity(context, "/pay/new_pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // Because position is always 0, non-members may open only the first entry, while members
        // may open any.
        videoListAdapter.setItemClickListener(integer -> {
            if (AppConfig.isVip || (position==0&&integer==0)){
                // Choosing another video first runs onDestroyVideo, which saves history for the
                // old one and releases every player, before the new URL is fetched.
                if (currentIndexVideo!=integer){
                    onDestroyVideo();
                    Name name = nameList.get(integer);
                    name.setPlay(false);
                    int videoID = name.getId();
                    long durationSee = name.getDurationSee()*1000L;
                    long durationSum = name.getDurationSum() * 1000L;
                    String title = name.getSummary();
                    getPlayVideoUrl(videoID,holder.customVideoPlayer,title,durationSee,durationSum,name.getChapterID(),name.getBookID(), v -> {
                        currentIndexVideo = integer;
                        videoListAdapter.updateIndex(integer);
                        startPlayVideo(holder.customVideoPlayer);
                        holder.c_layout_no_vip.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else if (holder.customVideoPlayer.getCurrentState() == CustomVideoPlayer.CURRENT_STATE_NORMAL) {
                    startPlayVideo(holder.customVideoPlayer);
                    holder.c_layout_no_vip.setVisibility(View.GONE);
                }else {
                    ToastUtils.center("正在播放中。。。");
                }

            }else {
                // Confirming the dialog pauses the player before routing to the payment page.
                HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？", view->{
                    holder.customVideoPlayer.onVideoPause();
                    HiRoute.startActivity(context, "/pay/new_pay");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

        });
        /*** 标签选项*/
        holder.tabLayout.clearOnTabSelectedListeners();
        // Listeners are cleared first so rebinding a holder does not stack handlers. Tab 0 shows
        // the explanation, tab 1 the knowledge point, any other tab the videos.
        holder.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This is the tab index, not the adapter position captured by the outer handlers.
                int position = tab.getPosition();
                if (position == 0) {
                    holder.initLL();
                    holder.llAnalysis.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    holder.initLL();
                    holder.llKnowledge.setVisibility(View.VISIBLE);
                } else {
                    holder.initLL();
                    holder.llVideo.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取视频链接，设置播放器
     */
    private void getPlayVideoUrl(int videoID, CustomVideoPlayer customVideoPlayer, String title, long startPostion, long endPostion, String chapterID, int bookID, View.OnClickListener onClickListener){
        // The observer is tied to the activity lifecycle and runs for each value the LiveData
        // emits, so player setup, timer creation and the callback repeat on every emission.
        LiveData<VideoURLMo> playVideoURLMoLiveData = videoModel.getVideoUrl(userInfo.getAppID(), videoID, 1);
        playVideoURLMoLiveData.observe(()-> context.getLifecycle(),videoURLMo -> {
            customVideoPlayer.setUp(videoURLMo.getFileUrl(),true,new File(FileUtils.getPath()),title);
            // Resume only from a saved position inside the video: 30000 of 600000 seeks to 30 s,
            // while 0, or 600000 of 600000 for a finished video, starts from the beginning.
            if (startPostion!=0 && startPostion < endPostion){
                customVideoPlayer.setSeekOnStart(startPostion);
            }else {
                customVideoPlayer.setSeekOnStart(0);
            }
            // The timer is created but not started here; startPlayVideo starts it.
            setDownTimer(customVideoPlayer,endPostion,title,videoID,startPostion,endPostion,chapterID,bookID);//计时器
            if (onClickListener!=null){
                onClickListener.onClick(customVideoPlayer);
            }
        });
    }

    /**
     * The timer start is skipped if no URL has been loaded yet, since downTimer is then null.
     */
    private void startPlayVideo(CustomVideoPlayer customVideoPlayer){
        customVideoPlayer.startPlayLogic();
        if (downTimer!=null){
            downTimer.start();
        }
    }

    /**
     * 停止计时，保存当前视频的观看记录并释放所有视频
     */
    public void onDestroyVideo(){
        if (downTimer!=null){
            downTimer.cancel();
            downTimer = null;
        }
        // History is saved only for a valid loaded index, using the last recorded position and the
        // stored total converted to milliseconds.
        if (nameList.size()>currentIndexVideo && currentIndexVideo!=-1){
            Name name = nameList.get(currentIndexVideo);
            saveVideoHistoryLog(name.getSummary(),name.getId(),currentStopSee,name.getDurationSum()*1000L,name.getChapterID(),name.getBookID());
        }
        // Releases every GSY player, not just the one in this card.
        GSYVideoManager.releaseAllVideos();
    }

    public void setOnImageCallBack(ViewStrListener viewStrListener) {
        this.viewStrListener = viewStrListener;
    }

    public void setOnclickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 创建观看计时器，每60秒保存一次观看记录
     * @param totalTime 毫秒
     */
    private void setDownTimer(CustomVideoPlayer customVideoPlayer, long totalTime, String title, int videoID, long startPostion, long endPostion,String chapterID,int bookID) {
        cursorTime = 0;
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // Runs 300 ms past the total and ticks about once a second; a 600000 ms video gives about
        // 600 ticks, saving at ticks 60, 120 and so on, plus once in onFinish.
        downTimer = new CountDownTimer(totalTime + 300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are counted whether or not the video plays, so saves follow elapsed time
                // since the timer started; a paused video keeps saving its last position.
                cursorTime++;
                if (customVideoPlayer.getCurrentState() == CustomVideoPlayer.CURRENT_STATE_PLAYING) {
                    currentStopSee = customVideoPlayer.getCurrentPositionWhenPlaying();
                    Log.e("test","currentStopSee ="+currentStopSee);
                }
                if (cursorTime % 60 == 0) {
                    saveVideoHistoryLog(title, videoID, currentStopSee, customVideoPlayer.getDuration(),chapterID,bookID);
                }
            }

            @Override
            public void onFinish() {
                currentStopSee = customVideoPlayer.getCurrentPositionWhenPlaying();
                saveVideoHistoryLog(title, videoID, currentStopSee, customVideoPlayer.getDuration(),chapterID,bookID);
            }
        };
    }

    /**
     * Milliseconds are integer-divided to seconds, e.g. 95500 gives 95; nothing is sent when the
     * total is 0.
     */
    private void saveVideoHistoryLog(String title,int videoID,long currentStopSee,long totalTime,String courseID,int bookID){
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",1);
        map.put("title",title);
        map.put("videoID",videoID);
        map.put("durationSee",currentStopSee/1000);//秒
        map.put("durationSum",totalTime/1000); //秒
        // The chapter ID arrives as courseID and is sent under the key chapterID.
        map.put("chapterID",courseID);
        map.put("bookID",bookID);
        if (totalTime != 0){
            videoModel.saveVideoHistoryLog(map);
        }
    }


    public void setExercise(boolean exercise) {
        isExercise = exercise;
    }

    /**
     * One card per adapter; the video list click rule depends on its position being 0.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Each holder gets its own ImgStrSpanUtils, so knowledge text rendering is per card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomVideoPlayer customVideoPlayer;//视频播放器
        private TextView analysis;
        private TextView knowledge;
        private LinearLayout llAnalysis, llKnowledge;
        private TextView tvBuy;
        private ImgStrSpanUtils imgSpan;
        private TabLayout tabLayout;
        private ConstraintLayout c_layout_dialog;//遮罩层
        private ConstraintLayout llVideo;//视频布局
        private ConstraintLayout c_layout_no_vip;//非会员布局
        private LinearLayout ll_pay;//支付布局
        private LinearLayout ll_look;//免费看布局
        private RecyclerView videoList;

        public ViewHolder(View view) {
            super(view);
            tabLayout = view.findViewById(R.id.tab_layout);
            llAnalysis = view.findViewById(R.id.ll_analysis);
            llKnowledge = view.findViewById(R.id.ll_knowledge);
            llVideo = view.findViewById(R.id.ll_video);
            analysis = view.findViewById(R.id.tv_analysis);
            knowledge = view.findViewById(R.id.tv_knowledge);
            tvBuy = view.findViewById(R.id.tv_buy_dialog);
            c_layout_dialog = view.findViewById(R.id.c_layout_dialog);
            c_layout_no_vip = view.findViewById(R.id.c_layout_no_vip);
            imgSpan = new ImgStrSpanUtils();
            customVideoPlayer = view.findViewById(R.id.video_player);
            videoList = view.findViewById(R.id.rv_video_list);
            ll_look = view.findViewById(R.id.ll_look);
            ll_pay = view.findViewById(R.id.ll_pay);
            initPlayer();
        }

        /**
         * The tab listener calls this before making the chosen pane visible, so only one pane
         * shows at a time.
         */
        public void initLL() {
            llAnalysis.setVisibility(View.GONE);
            llKnowledge.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }

        /**
         * Hides the title, back and fullscreen controls and sets fixed player options once per
         * holder; the callback set here is replaced on bind.
         */
        private void initPlayer(){
            customVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            customVideoPlayer.getBackButton().setVisibility(View.GONE);
            customVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            customVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                }
            });
            customVideoPlayer.setLockLand(true);
            customVideoPlayer.setAutoFullWithSize(false);
            customVideoPlayer.setReleaseWhenLossAudio(false);
            customVideoPlayer.setShowFullAnimation(true);

            customVideoPlayer.setIsTouchWiget(false);
        }
    }
}
