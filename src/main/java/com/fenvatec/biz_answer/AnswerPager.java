/*
 * Builds one question page of an answer card as a RecyclerView whose sections are stacked by a
 * vlayout DelegateAdapter. The sections are a title, then options or a text input, then answer,
 * analysis and knowledge sections, or one combined analysis-video section. The ordered list in
 * adapters is the shared state. setAdapter fills it from the card type, examType and the exercise
 * flag. The option listener, the button click and setModel later remove and re-add it to reveal or
 * hide the result sections. Each answer is written back into the CardDataBean, compared with its
 * answer to set isRight, and reported through updateUserReply.
 */
package com.fenvatec.biz_answer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenvatec.ai_core.exam_pr.BasePager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.adapter.QuestionAnalysisAdapter;
import com.fenvatec.biz_answer.adapter.QuestionAnalysisKnowLedgeVideoAdapter;
import com.fenvatec.biz_answer.adapter.QuestionAnswerAdapter;
import com.fenvatec.biz_answer.adapter.QuestionInputAdapter;
import com.fenvatec.biz_answer.adapter.QuestionKnowledgeAdapter;
import com.fenvatec.biz_answer.adapter.QuestionOptionAdapter;
import com.fenvatec.biz_answer.adapter.QuestionTitleAdapter;
import com.fenvatec.biz_answer.api.ApiHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.Name;
import com.fenvatec.biz_base.entity.PointData;
import com.fenvatec.biz_base.entity.SelectedItemsMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.other.ImageDialogFragment;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * A pager for one card; initView must have run before initData, because setAdapter and
 * setOnListener use the recyclerView and viewAnswer it looks up.
 */
public class AnswerPager extends BasePager {

    private RecyclerView recyclerView;

    private QuestionTitleAdapter titleAdapter;
    private QuestionOptionAdapter optionAdapter;
    private QuestionAnswerAdapter answerAdapter;
    private QuestionAnalysisAdapter analysisAdapter;
    /**
     * The question being shown; the listeners change its selection, pending answer, user answer
     * and isRight in place, so the card object holds the page's answer state.
     */
    CardDataBean cardDataBean;
    private QuestionAnalysisKnowLedgeVideoAdapter analysisKnowLedgeVideoAdapter;
    private QuestionKnowledgeAdapter knowledgeAdapter;
    private QuestionInputAdapter inputAdapter;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * One button serves both as submit for JDTEST cards and as the reveal button for option cards;
     * the code below shows or hides it depending on whether an answer is already recorded.
     */
    private Button viewAnswer;
    /**
     * cursor and total are only handed to the title section, which shows the question's place in
     * the card.
     */
    private int cursor;
    private int total;
    private UserLoginMo userInfo = UserManager.getInstance().getUserInfo();
    /**
     * True in practice mode, where taps record answers. False in view mode, where result sections
     * are shown at once and option taps only raise a toast.
     */
    private boolean isExercise = true;
    private boolean isShow = false;
    /**
     * Passed through to both knowledge sections unchanged; this class never reads it itself.
     */
    private int isVipPointData;
    String examType;
    /**
     * The constructor casts its Activity to this type, so creating the pager from any other
     * Activity throws ClassCastException; it supplies the fragment manager for image dialogs.
     */
    private AnswerCardOneActivity context;
    /**
     * Section adapters in display order; DelegateAdapter lays them out in the order they are
     * added, so the title must stay first.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private String type;
    List<Name> nameList = new ArrayList<>();

    /**
     * addAll copies the caller's elements into this pager's own list, so later changes to that
     * list object do not reach the pager; a null list throws.
     */
    public AnswerPager(Activity activity, int cursor,
                       int total, CardDataBean cardBean, String examType, int isVipPointData, String type, List<Name> list) {
        super(activity);
        this.context = (AnswerCardOneActivity) activity;
        this.cursor = cursor;
        this.total = total;
        this.cardDataBean = cardBean;
        this.examType = examType;
        this.isVipPointData = isVipPointData;
        this.type = type;
        nameList.clear();
        nameList.addAll(list);


    }

    @Override
    protected View initView() {
        // Inflated without a parent; the returned view is the pager's content and holds both the
        // list and the button.
        View view = View.inflate(mContext, R.layout.pager_answer_card, null);
        recyclerView = view.findViewById(R.id.rv_answer_card);
        viewAnswer = view.findViewById(R.id.btn_view_answer);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout manager and delegate adapter must exist before setAdapter, which adds
        // sections to the delegate and attaches both to the RecyclerView.
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        setAdapter();
        // Runs after setAdapter because every listener is set on an adapter that setAdapter
        // creates.
        setOnListener();
    }

    private void setAdapter() {
        // Cleared so that a repeated build starts from an empty section list.
        adapters.clear();
        // JDTEST cards take typed answers, so the button becomes a submit button and is hidden
        // once any user answer, even an empty string, is stored.
        if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
            viewAnswer.setText("提交答案");
            if (cardDataBean.getUserAnswer() != null) {
                viewAnswer.setVisibility(View.GONE);
            } else {
                viewAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            viewAnswer.setText("查看答案");
        }
        titleAdapter = new QuestionTitleAdapter(new LinearLayoutHelper(), 1, cardDataBean, cursor, total, userInfo.getAppEName());
        adapters.add(titleAdapter);

        // Every section adapter is built here even if it is not shown, because the listeners and
        // setModel later add, remove or update them by reference.
        optionAdapter = new QuestionOptionAdapter(new LinearLayoutHelper(), userInfo.getAppEName(), cardDataBean, isExercise);

        inputAdapter = new QuestionInputAdapter(1, new LinearLayoutHelper(), cardDataBean);

        answerAdapter = new QuestionAnswerAdapter(new LinearLayoutHelper(), 1, cardDataBean.getType(), cardDataBean.getAnswer(),
                cardDataBean.getUserAnswer(), isExercise);

        analysisAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, userInfo.getAppEName(), cardDataBean.getExplain());
        analysisAdapter.setNewAnalysis("解析", cardDataBean.getExplain());

        knowledgeAdapter = new QuestionKnowledgeAdapter(new LinearLayoutHelper(), 1,
                userInfo.getAppEName(), "知识点", cardDataBean.getPointData(), isVipPointData);

        analysisKnowLedgeVideoAdapter = new QuestionAnalysisKnowLedgeVideoAdapter(context, new LinearLayoutHelper(), cardDataBean.getExplain()
                , cardDataBean.getPointData(), isVipPointData, isExercise, userInfo, nameList);

        // For this examType no option or input section is added, so the page holds only the title
        // unless isShow adds the result sections.
        if (TextUtils.equals(examType, "考试类型")) {
            if (isShow) {
                adapters.add(answerAdapter);
                adapters.add(analysisAdapter);
                adapters.add(knowledgeAdapter);
            }
        } else {
            if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
                adapters.add(inputAdapter);
            } else {
                adapters.add(optionAdapter);
            }
            // Result sections only appear once some answer exists, or in view mode. chapter_type_ai
            // uses one combined analysis, knowledge and video section instead of the separate
            // ones, and free_exam and znst leave out the knowledge section.
            if (!isExercise || (cardDataBean.getUserAnswer() != null && cardDataBean.getUserAnswer().length() > 0)) {
                adapters.add(answerAdapter);
                if (!TextUtils.equals(examType, "chapter_type_ai")) {
                    adapters.add(analysisAdapter);
                    if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                        adapters.add(knowledgeAdapter);
                    }
                } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                    adapters.add(analysisKnowLedgeVideoAdapter);
                }
            }
        }

        // The whole list is registered at once; the RecyclerView gets the layout manager and
        // delegate only after the sections exist.
        delegateAdapter.addAdapters(adapters);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void setOnListener() {
        // itemPosition indexes the card's selected items; position is handed back to the option
        // adapter unless it is -1.
        optionAdapter.setListener((position, itemPosition) -> {
            if (isExercise) {
                String userOptions;
                // A stored user answer wins over the pending selection, so a question answered
                // earlier is edited starting from that answer.
                if (!TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                    userOptions = cardDataBean.getUserAnswer();
                } else {
                    userOptions = cardDataBean.getNewSelAnswer();
                }
                // Multiple choice is detected only by the correct answer having more than one
                // character; for example answer "ACD" takes this branch, "B" does not.
                if (cardDataBean.getAnswer().length() > 1) {   //多选
                    viewAnswer.setVisibility(View.VISIBLE);
                    cardDataBean.getSelectedItems().get(itemPosition).setSelected(!cardDataBean.getSelectedItems().get(itemPosition).getSelected());

                    // Worked example: userOptions "AC", tapping B selects it and gives "ACB";
                    // tapping C again deselects it and gives "AB". The contains check keeps a
                    // letter from being added twice.
                    if (cardDataBean.getSelectedItems().get(itemPosition).getSelected()) {
                        if (TextUtils.isEmpty(userOptions)) {
                            userOptions = cardDataBean.getSelectedItems().get(itemPosition).getItemName();
                        } else if (!userOptions.contains(cardDataBean.getSelectedItems().get(itemPosition).getItemName())) {
                            userOptions = userOptions + cardDataBean.getSelectedItems().get(itemPosition).getItemName();
                        }
                    } else {
                        if (!TextUtils.isEmpty(userOptions)) {
                            userOptions = userOptions.replace(cardDataBean.getSelectedItems().get(itemPosition).getItemName(), "");
                        } else {
                            userOptions = "";
                        }
                    }
                    // The pending selection and user answer are both set, but isRight is left
                    // unchanged; it is set and the answer sorted only when the button is pressed.
                    cardDataBean.setFirst(false);
                    cardDataBean.setNewSelAnswer(userOptions);
                    cardDataBean.setUserAnswer(userOptions);
                    // With -1 only the tapped item is refreshed; otherwise the overload also gets
                    // the position.
                    if (position == -1) {
                        optionAdapter.setNewData(cardDataBean, itemPosition);
                    } else {
                        optionAdapter.setNewData(cardDataBean, position, itemPosition);
                    }
                } else {
                    // Single choice: every item is cleared first so that only the tapped one
                    // remains selected.
                    for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                        cardDataBean.getSelectedItems().get(i).setSelected(false);
                    }
                    cardDataBean.getSelectedItems().get(itemPosition).setSelected(true);
                    String selectedOption = "";
                    // PDTEST cards are checked against the item's content text instead of its item
                    // name, so their answer must be stored as that text.
                    if (TextUtils.equals(cardDataBean.getType(), "PDTEST")) {
                        selectedOption = cardDataBean.getSelectedItems().get(itemPosition).getContent();
                    } else {
                        selectedOption = cardDataBean.getSelectedItems().get(itemPosition).getItemName();
                    }

                    // Exact string comparison; isRight becomes 1 on a match and 0 otherwise, on
                    // every tap, so changing the choice updates it.
                    if (TextUtils.equals(cardDataBean.getAnswer(), selectedOption)) {
                        cardDataBean.setIsRight(1);
                    } else {
                        cardDataBean.setIsRight(0);
                    }
                    cardDataBean.setUserAnswer(selectedOption);
                    cardDataBean.setFirst(false);
                    optionAdapter.setNewData(cardDataBean);
                    answerAdapter.setNewData(cardDataBean.getUserAnswer());

                    // Results are revealed only once. The delegate is emptied and refilled with
                    // the whole list, so the new sections follow the title and options in order.
                    if (!adapters.contains(answerAdapter)) {
                        delegateAdapter.removeAdapters(adapters);
                        adapters.add(answerAdapter);
                        if (!TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisAdapter);
                            if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                                adapters.add(knowledgeAdapter);
                            }
                        } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisKnowLedgeVideoAdapter);
                        }
                        delegateAdapter.addAdapters(adapters);
                    }
                    // Every single-choice tap is reported, so a changed choice sends a new record
                    // with the new isRight.
                    updateUserReply();
                }
            } else {
                ToastUtils.center("背题模式不能答题");
            }
        });

        // Focus shows the button. Losing focus hides it only if the results are already shown and
        // a non-empty answer exists, so an unsubmitted answer keeps its submit button.
        inputAdapter.setListener(isFocusin -> {
            if (isFocusin)
                viewAnswer.setVisibility(View.VISIBLE);
            else {
                if (adapters.contains(answerAdapter)) {
                    if (!TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                        viewAnswer.setVisibility(View.GONE);
                    }
                }
            }
        });

        viewAnswer.setOnClickListener(v -> {
            if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
                // An empty or null typed answer is rejected with a toast. This path reveals
                // results and reports the answer but does not set isRight, so the card's stored
                // value is sent.
                if (cardDataBean.getUserAnswer() != null && cardDataBean.getUserAnswer().length() != 0) {
                    viewAnswer.setVisibility(View.GONE);
                    if (!adapters.contains(answerAdapter)) {
                        delegateAdapter.removeAdapters(adapters);
                        adapters.add(answerAdapter);
                        if (!TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisAdapter);
                            if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                                adapters.add(knowledgeAdapter);
                            }
                        } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisKnowLedgeVideoAdapter);
                        }
                        delegateAdapter.addAdapters(adapters);
                    }
                    updateUserReply();
                } else {
                    ToastUtils.center("请输入答案");
                }

            } else {
                // Option cards: a pending selection is needed before anything is revealed; an
                // empty one shows a toast instead.
                if (cardDataBean.getNewSelAnswer().length() > 0) {
                    String userOptions = cardDataBean.getNewSelAnswer();
                    // The pending selection is cleared once taken, so the next round of taps
                    // starts from the submitted answer.
                    cardDataBean.setNewSelAnswer(null);
                    // Adds any item still marked selected but missing from the pending string, so
                    // the string and the selection marks agree before grading.
                    for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                        if (cardDataBean.getSelectedItems().get(i).getSelected() &&
                                !userOptions.contains(cardDataBean.getSelectedItems().get(i).getItemName())) {
                            userOptions = userOptions + cardDataBean.getSelectedItems().get(i).getItemName();
                        }
                    }
                    // Sorting the letters makes tap order irrelevant: taps C then A give "CA",
                    // sorted to "AC", which matches answer "AC" and sets isRight to 1.
                    char[] userAnswers = userOptions.toCharArray();
                    Arrays.sort(userAnswers);
                    String answer = String.copyValueOf(userAnswers);
                    cardDataBean.setUserAnswer(answer);
                    if (TextUtils.equals(cardDataBean.getUserAnswer(), cardDataBean.getAnswer())) {
                        cardDataBean.setIsRight(1);
                    } else {
                        cardDataBean.setIsRight(0);
                    }
                    optionAdapter.setNewData(cardDataBean);
                    answerAdapter.setNewData(cardDataBean.getUserAnswer());

                    if (!adapters.contains(answerAdapter)) {
                        delegateAdapter.removeAdapters(adapters);
                        adapters.add(answerAdapter);
                        if (!TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisAdapter);
                            if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                                adapters.add(knowledgeAdapter);
                            }
                        } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                            adapters.add(analysisKnowLedgeVideoAdapter);
                        }
                        delegateAdapter.addAdapters(adapters);
                    }
                    // Hidden after grading because the results are now on screen.
                    viewAnswer.setVisibility(View.GONE);
                    updateUserReply();

                } else {
                    ToastUtils.center("请选择你的选项");
                }
            }
            // Reports the click to the Sensors Data auto-track helper, as the other click handlers
            // here do.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Tapping a knowledge point opens a hint dialog; its confirm button routes to the pay page
        // and is tracked.
        knowledgeAdapter.setOnclickListener(position -> {
            HintDialogView.titleHint("提示", "该功能需要购买后使用", view1 -> {
                HiRoute.startActivity(mContext, "/pay/new_pay");
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });

        });

        // Each image callback shows the single tapped image in a one-item ImageDialogFragment
        // starting at index 0, using the activity's fragment manager.
        knowledgeAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            ImageDialogFragment.Companion.create(list, 0)
                    .show(context.getSupportFragmentManager(), "image_dialog");
        });
        titleAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            ImageDialogFragment.Companion.create(list, 0)
                    .show(context.getSupportFragmentManager(), "image_dialog");
        });
        analysisAdapter.setOnImageCallBack(url -> {
            Log.i("test", "" + url);
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            ImageDialogFragment.Companion.create(list, 0)
                    .show(context.getSupportFragmentManager(), "image_dialog");
        });

        analysisKnowLedgeVideoAdapter.setOnImageCallBack(url -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            ImageDialogFragment.Companion.create(list, 0)
                    .show(context.getSupportFragmentManager(), "image_dialog");
        });

        analysisKnowLedgeVideoAdapter.setOnclickListener(position -> {
            HintDialogView.titleHintNew("提示", "该功能需要购买后使用", view1 -> {
                HiRoute.startActivity(mContext, "/pay/new_pay");
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });

        });

        // Opens the feedback page for this question, passing the ids that identify it in a Bundle.
        answerAdapter.setOnclickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putInt("CptID", cardDataBean.getCptID());
            bundle.putInt("AllTestID", cardDataBean.getAllTestID());
            bundle.putInt("ChildTableID", cardDataBean.getChildTableID());
            bundle.putInt("SrcID", cardDataBean.getSrcID());
            bundle.putInt("SbjID", cardDataBean.getSbjID());
            bundle.putInt("StyleID", cardDataBean.getStyleID());
            HiRoute.startActivity(mContext, bundle, "/feedback/exam");
        });
    }

    /**
     * Sends the current user answer and isRight to testHistory; isRight is turned into a string by
     * concatenation, e.g. 1 becomes "1".
     */
    protected void updateUserReply() {
        // Only the first knowledge point's ID is sent; with no points an empty string is sent
        // instead.
        if (cardDataBean.getPointData().size() > 0) {
            ApiHelper.testHistory(userInfo.getAppEName(), cardDataBean.getAllTestID(), cardDataBean.getType(),
                    cardDataBean.getChildTableID(), cardDataBean.getSrcID(), cardDataBean.getSbjID(),
                    cardDataBean.getCptID(), cardDataBean.getUserAnswer(), "" + cardDataBean.getIsRight(), "" + cardDataBean.getPointData().get(0).getID(), type);
        } else {
            ApiHelper.testHistory(userInfo.getAppEName(), cardDataBean.getAllTestID(), cardDataBean.getType(),
                    cardDataBean.getChildTableID(), cardDataBean.getSrcID(), cardDataBean.getSbjID(),
                    cardDataBean.getCptID(), cardDataBean.getUserAnswer(), "" + cardDataBean.getIsRight(), "", type);
        }

    }

    /**
     * Switches between practice and view mode. Before setAdapter has run the list is empty, so
     * only the flag is stored and setAdapter applies it later.
     */
    protected void setModel(boolean isExercise) {
        this.isExercise = isExercise;
        if (adapters.size() > 0) {
            optionAdapter.setExercise(isExercise);
            answerAdapter.setExercise(isExercise);
            // The delegate is emptied before the list changes and refilled afterwards, so it never
            // holds a section that was removed from the list.
            delegateAdapter.removeAdapters(adapters);
            if (isExercise) {
                // In practice mode result sections are hidden only while no answer exists; an
                // answered question keeps its results visible.
                if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                    adapters.remove(answerAdapter);
                    if (!TextUtils.equals(examType, "chapter_type_ai")) {
                        adapters.remove(analysisAdapter);
                        if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                            adapters.remove(knowledgeAdapter);
                        }
                    } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                        adapters.remove(analysisKnowLedgeVideoAdapter);
                    }
                }
            } else {
                // View mode adds the result sections unless the answer section already shows that
                // they are present, so no section appears twice.
                if (!adapters.contains(answerAdapter)) {
                    adapters.add(answerAdapter);
                    if (!TextUtils.equals(examType, "chapter_type_ai")) {
                        adapters.add(analysisAdapter);
                        if (!TextUtils.equals(examType, "free_exam") && !TextUtils.equals(examType, "znst")) {
                            adapters.add(knowledgeAdapter);
                        }
                    } else if (TextUtils.equals(examType, "chapter_type_ai")) {
                        adapters.add(analysisKnowLedgeVideoAdapter);
                    }
                }
            }
            delegateAdapter.addAdapters(adapters);
        }
    }

    /**
     * Pushes the card's current data into each section that exists; the null checks let this run
     * before initData has created the adapters.
     */
    @Override
    public void notifyDataChange() {
        if (titleAdapter != null) {
            titleAdapter.upData();
        }
        if (optionAdapter != null) {
            optionAdapter.setNewData(cardDataBean);
        }
        if (answerAdapter != null) {
            // Unlike the listeners, this passes the correct answer along with the user answer.
            answerAdapter.setNewData(cardDataBean.getUserAnswer(), cardDataBean.getAnswer());
        }
        if (analysisAdapter != null) {
            analysisAdapter.setNewAnalysis("解析", cardDataBean.getExplain());
        }
        if (knowledgeAdapter != null) {
            knowledgeAdapter.setPointData(cardDataBean.getPointData());
        }
        if (analysisKnowLedgeVideoAdapter != null) {
            analysisKnowLedgeVideoAdapter.setNewAnalysis(cardDataBean.getExplain());
            analysisKnowLedgeVideoAdapter.setPointData(cardDataBean.getPointData());
        }
    }

    /**
     * Lets the owner release the video held by the combined section; it does nothing if that
     * section was never built.
     */
    public void onDestroyVideo() {
        if (analysisKnowLedgeVideoAdapter != null) {
            analysisKnowLedgeVideoAdapter.onDestroyVideo();
        }
    }
}
