/*
 * Shows a question's correct answer and, depending on question type and mode, the user's answer
 * with a right or wrong marker, as a vlayout section of count identical items. Binding runs in two
 * steps: a type check on the strings "JDTEST" and "XBTEST", then a mode block driven by isExercise
 * that decides visibility, text color and the marker image. The setNewData overloads ignore empty
 * input and redraw. setExercise only stores the flag, so the new mode shows on the next bind.
 */
package com.fenvatec.ai_core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.biz_ai_core.R;
import com.fenvatec.lib_common.util.HiRes;

/**
 * 答案、我的选择
 */
public class QuestionAnswerAdapter extends DelegateAdapter.Adapter<QuestionAnswerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int count;
    private String answer;
    private String userAnswer;
    private String type;
    private boolean isExercise;

    public QuestionAnswerAdapter(LayoutHelper layoutHelper, int count, String type, String answer, String userAnswer, boolean isExercise) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.type = type;
        this.answer = answer;
        this.userAnswer = userAnswer;
        this.isExercise = isExercise;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.answer.setText(answer);

        // Visibility set in this chain is assigned again by the mode block below, except that
        // JDTEST's hiding is applied once more after it.
        if (TextUtils.equals(type, "JDTEST")) {
            holder.userSelHint.setVisibility(View.GONE);
            holder.doImg.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "XBTEST")) {
            if (userAnswer != null && userAnswer.length() > 0) {
                holder.userSelHint.setVisibility(View.VISIBLE);
                holder.userSel.setText(userAnswer);
            } else {
                holder.userSelHint.setVisibility(View.GONE);
            }
        } else {
            // Other types set the user text even when it is null or empty.
            holder.userSel.setText(userAnswer);
        }

        // Exam mode clears the marker image and hides it in both branches. Only the user row
        // follows whether an answer exists, and TextUtils.isEmpty treats null and "" alike.
        if (!isExercise) {
            holder.doImg.setImageDrawable(null);
            //考试模式
            if (TextUtils.isEmpty(userAnswer)) {
                holder.userSelHint.setVisibility(View.GONE);
                holder.doImg.setVisibility(View.GONE);
                holder.userSel.setVisibility(View.GONE);
            } else {
                holder.userSelHint.setVisibility(View.VISIBLE);
                holder.doImg.setVisibility(View.GONE);
                holder.userSel.setVisibility(View.VISIBLE);
            }
        } else {
            //练习模式
            holder.doImg.setVisibility(View.VISIBLE);
            holder.userSel.setVisibility(View.VISIBLE);
            holder.userSelHint.setVisibility(View.VISIBLE);
            // TextUtils.equals is an exact, null-safe compare. "AB" against "AB" gives the right
            // color and icon, "BA" against "AB" gives the wrong ones, and two nulls count as
            // equal.
            if (TextUtils.equals(answer, userAnswer)) {
                holder.userSel.setTextColor(HiRes.getColor(R.color.color_6DD));
                holder.doImg.setImageDrawable(HiRes.getDrawable(R.mipmap.dty_right));
            } else {
                holder.userSel.setTextColor(HiRes.getColor(R.color.color_EE7));
                holder.doImg.setImageDrawable(HiRes.getDrawable(R.mipmap.do_errorcry));
            }
        }
        // In both modes this leaves a JDTEST item with the hint and marker hidden, while userSel
        // keeps the visibility the mode block set.
        if (TextUtils.equals(type, "JDTEST")) {
            holder.userSelHint.setVisibility(View.GONE);
            holder.doImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * No notify call happens here. The new mode appears when the item is next bound, for example
     * after a setNewData call.
     */
    public void setExercise(boolean isExercise) {
        this.isExercise = isExercise;
    }

    /**
     * Null or empty input returns early without redrawing, so an existing user answer cannot be
     * cleared through this method.
     */
    public void setNewData(String userAnswer) {
        if (userAnswer == null || userAnswer.length() <= 0) return;
        this.userAnswer = userAnswer;
        notifyDataSetChanged();
    }

    /**
     * Each argument replaces its field only when non-empty, yet notifyDataSetChanged runs even if
     * neither field changed.
     */
    public void setNewData(String userAnswer, String answer) {
        if (userAnswer != null && userAnswer.length() > 0) {
            this.userAnswer = userAnswer;
        }
        if (answer != null && answer.length() > 0) {
            this.answer = answer;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView answer;
        private TextView userSelHint;
        private TextView userSel;
        private ImageView doImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.tv_answer);
            userSelHint = itemView.findViewById(R.id.tv_user_sel_hint);
            userSel = itemView.findViewById(R.id.tv_user_sel);
            doImg = itemView.findViewById(R.id.iv_do_image);
        }
    }
}
