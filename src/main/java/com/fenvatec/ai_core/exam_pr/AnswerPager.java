/*
 * Renders one question as a page: a RecyclerView with a vlayout DelegateAdapter stacking a title,
 * the options, and then the answer, analysis and related-points sections. Those three trailing
 * sections are shown in review mode, or in exercise mode once an answer exists. Tapping an option
 * in exercise mode updates the shared CardDataBean, reveals the sections and reports the reply to
 * the hosting activity. initViewItem must run before initData, because setAdapter uses the
 * inflated RecyclerView.
 */
package com.fenvatec.ai_core.exam_pr;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qiyukf.nim.highavailable.LogUtils;
import com.fenvatec.ai_core.AiCoreSTLXActivity;
import com.fenvatec.ai_core.adapter.QuestionAnalysisAdapter;
import com.fenvatec.ai_core.adapter.QuestionAnswerAdapter;
import com.fenvatec.ai_core.adapter.QuestionKnowledgeAdapter;
import com.fenvatec.ai_core.adapter.QuestionOptionAdapter;
import com.fenvatec.ai_core.adapter.QuestionTitleAdapter;
import com.fenvatec.ai_core.bean.CardDataBean;
import com.fenvatec.biz_ai_core.R;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.SelectedItemsMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.other.ImageDialogFragment;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class AnswerPager extends BasePager {
    /**
     * The constructor casts the given Activity to AiCoreSTLXActivity, so any other activity throws
     * ClassCastException.
     */
    private AiCoreSTLXActivity context;
    //主布局
    private RecyclerView recyclerView;
    //设置布局管理器
    private VirtualLayoutManager layoutManager;

    private DelegateAdapter delegateAdapter;

    //设置adapter
    private QuestionTitleAdapter titleAdapter;
    private QuestionOptionAdapter optionAdapter;
    private QuestionAnswerAdapter answerAdapter;
    private QuestionAnalysisAdapter analysisAdapter;
    private QuestionKnowledgeAdapter knowledgeAdapter;
    /**
     * Read once when the pager is built; its app name is passed to four of the section adapters.
     */
    private UserLoginMo userInfo = UserManager.getInstance().getUserInfo();
    /**
     * true means exercise mode, where options can be answered; false is review mode, where option
     * taps only show a toast.
     */
    private boolean isExercise = true;
    private boolean isShow = false;

    /**
     * Mirrors what is currently in delegateAdapter, in display order: title, options, answer,
     * analysis, points. Whenever it changes, it is first removed from delegateAdapter and then
     * added back whole.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Question data shown by this page, changed in place when an option is tapped.
     */
    CardDataBean cardDataBean;
    /**
     * Page position and page count, passed to the title adapter.
     */
    private int cursor;
    private int total;

    public AnswerPager(Activity context, int position, int total, CardDataBean cardDataBean) {
        super(context);
        this.context = (AiCoreSTLXActivity) context;
        this.cursor = position;
        this.total = total;
        this.cardDataBean = cardDataBean;
    }

    @Override
    public View initView() {
        // Inflated without a parent; the caller attaches the returned view.
        View view = View.inflate(this.mContext, R.layout.pager_answer_card, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answer_card);
        return view;
    }

    /**
     * Builds the layout manager and delegate adapter, then the section adapters, then their
     * listeners; setOnListener needs the adapters created by setAdapter.
     */
    @Override
    public void initData() {
        super.initData();
        //初始化RecyclerView
        //设置布局管理器
        layoutManager = new VirtualLayoutManager(this.mContext);
        //调用DelegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager);
        setAdapter();
        setOnListener();
    }

    /**
     * Creates all five adapters, but adds the last three only in review mode or when an answer
     * exists. In exercise mode with userAnswer "", only the title and options are shown.
     */
    private void setAdapter() {
        adapters.clear();
        //解析题目输入类

        titleAdapter = new QuestionTitleAdapter(new LinearLayoutHelper(), 1, cardDataBean, cursor, total, userInfo.getAppEName());
        adapters.add(titleAdapter);

        optionAdapter = new QuestionOptionAdapter(new LinearLayoutHelper(), userInfo.getAppEName(), cardDataBean, isExercise);

        answerAdapter = new QuestionAnswerAdapter(new LinearLayoutHelper(), 1, cardDataBean.getType(),
                cardDataBean.getAnswer(), cardDataBean.getUserAnswer(), isExercise);

        analysisAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, userInfo.getAppEName(), cardDataBean.getExplain());
        analysisAdapter.setNewAnalysis("解析", cardDataBean.getExplain());
        knowledgeAdapter = new QuestionKnowledgeAdapter(new LinearLayoutHelper(), 1, userInfo.getAppEName(), "相关考点", cardDataBean.getPointData());
        adapters.add(optionAdapter);
        // A null or empty stored answer in exercise mode hides the answer, analysis and points
        // sections.
        if (!isExercise || (cardDataBean.getUserAnswer() != null && cardDataBean.getUserAnswer().length() > 0)) {
            adapters.add(answerAdapter);
            adapters.add(analysisAdapter);
            adapters.add(knowledgeAdapter);
        }
        delegateAdapter.addAdapters(adapters);

        //给主RecyclerView设置LayoutManager
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void setOnListener() {
        //给该adapter设置点击事件
        optionAdapter.setListener((item, position) -> {
            // Single choice: every option is unselected, then the tapped position is selected. The
            // position must index into getSelectedItems.
            if (isExercise) {
                //被选中才显示答案和解析
                for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                    ((SelectedItemsMo) cardDataBean.getSelectedItems().get(i)).setSelected(false);
                }
                ((SelectedItemsMo) cardDataBean.getSelectedItems().get(position)).setSelected(true);
                String userAnswer = ((SelectedItemsMo) cardDataBean.getSelectedItems().get(position)).getItemName();
                // The tapped option's ItemName is the user's answer and is compared exactly with
                // the correct answer, so answer "C" with "C" tapped gives isRight 1.
                if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                    cardDataBean.setIsRight(1);
                } else {
                    cardDataBean.setIsRight(0);
                }
                cardDataBean.setUserAnswer(userAnswer);
                cardDataBean.setFirst(false);
                optionAdapter.setNewData(cardDataBean);
                answerAdapter.setNewData(cardDataBean.getUserAnswer());

                // On the first answer, the three hidden sections are added after the options by
                // removing and re-adding the whole list. The contains check stops a second tap
                // from adding them twice.
                if (!adapters.contains(answerAdapter)) {
                    delegateAdapter.removeAdapters(adapters);

                    adapters.add(answerAdapter);
                    adapters.add(analysisAdapter);
                    adapters.add(knowledgeAdapter);

                    delegateAdapter.addAdapters(adapters);
                }
                // Runs after every tap, so each change of choice is reported.
                updateUserReply();
            } else {
                // Toast text says answering is not allowed in review mode.
                ToastUtils.center("背题模式不能答题");
            }
        });
        // Each image callback opens a dialog showing just the tapped image, at index 0.
        knowledgeAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            ImageDialogFragment.Companion.create(urls, 0).show(context.getSupportFragmentManager(), "image_dialog");
        });
        titleAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            ImageDialogFragment.Companion.create(urls, 0).show(context.getSupportFragmentManager(), "image_dialog");
        });
        analysisAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            ImageDialogFragment.Companion.create(urls, 0).show(context.getSupportFragmentManager(), "image_dialog");
        });
    }

    /**
     * 保存提交用户答案
     **/
    protected void updateUserReply() {
        // Passes knowledge-point ID, test ID, chosen answer and isRight to the hosting activity.
        context.updateUserReply(cardDataBean.getKnowPointID(), cardDataBean.getAllTestID(), cardDataBean.getUserAnswer(), cardDataBean.getIsRight());
    }

    /**
     * 切换练习/背题模式
     */
    public void setModel(boolean isExercise) {
        // Before initData the adapter list is empty, so only the flag is stored and setAdapter
        // applies it later. Otherwise exercise mode hides the three trailing sections when there
        // is no answer and shows them when there is one, while review mode shows them when there
        // is no answer and leaves the list unchanged when there is one.
        this.isExercise = isExercise;
        if (adapters.size() > 0) {
            optionAdapter.setExercise(isExercise);
            answerAdapter.setExercise(isExercise);
            // Removed before the list is edited and re-added afterwards, so delegateAdapter always
            // holds exactly the current list.
            delegateAdapter.removeAdapters(adapters);
            if (isExercise) {
                if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                    if (adapters.contains(answerAdapter)) {
                        adapters.remove(answerAdapter);
                        adapters.remove(analysisAdapter);
                        adapters.remove(knowledgeAdapter);
                    }
                } else {
                    if (!adapters.contains(answerAdapter)) {
                        adapters.add(answerAdapter);
                        adapters.add(analysisAdapter);
                        adapters.add(knowledgeAdapter);
                    }
                }
            } else {
                if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                    if (!adapters.contains(answerAdapter)) {
                        adapters.add(answerAdapter);
                        adapters.add(analysisAdapter);
                        adapters.add(knowledgeAdapter);
                    }
                }
            }
            delegateAdapter.addAdapters(adapters);
        }
    }

    @Override
    public void notifyDataChange() {
        LogUtils.e("test", "刷新了当前页面：" + (cursor - 1));
        if (titleAdapter != null) {
            titleAdapter.upData();
        }
        if (optionAdapter != null) {
            optionAdapter.setNewData(cardDataBean);

        }
        if (answerAdapter != null) {
            answerAdapter.setNewData(cardDataBean.getUserAnswer(), cardDataBean.getAnswer());
        }
        if (analysisAdapter != null) {
            analysisAdapter.setNewAnalysis("解析", cardDataBean.getExplain());
        }
        if (knowledgeAdapter != null) {
            knowledgeAdapter.setPointData(cardDataBean.getPointData());
        }
    }
}
