/*
 * Renders the answer options of one question card as rows in a vlayout DelegateAdapter section,
 * colouring each row's option letter and text by comparing the option's name with the card's
 * answer, the user's answer and the card's correctness flag. The card and its option list are set
 * in the constructor and replaced together by setNewData. The exercise flag switches between
 * review styling and answering styling, and setExercise changes it. Both setters redraw every row.
 * A tap does not change selection itself: it records the previous and current tapped positions and
 * passes both to the registered ItemOldClickListener, if there is one. The highlight a row shows
 * comes only from each option's selected flag in the model.
 */
package com.fenvatec.ai_core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.ai_core.bean.CardDataBean;
import com.fenvatec.ai_core.interfaces.ItemOldClickListener;
import com.fenvatec.biz_ai_core.R;
import com.fenvatec.biz_base.entity.SelectedItemsMo;
import com.fenvatec.biz_base.utils.AnalyticsUtils;
import com.fenvatec.lib_common.util.HiRes;

import java.util.List;

public class QuestionOptionAdapter extends DelegateAdapter.Adapter<QuestionOptionAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private List<SelectedItemsMo> selectedItems;
    private String appEName;
    /**
     * Set from the parent in onCreateViewHolder. Exercise-mode binding reads colours and drawables
     * through it, while review mode uses HiRes, so exercise binding depends on a holder having
     * been created first.
     */
    private Context context;
    /**
     * When false, options are styled for review: every option whose name occurs in the answer
     * turns green. When true, styling depends on the row's selection, IsRight, isFirst and the
     * user's answer.
     */
    private boolean isExercise;//是不是练习
    private CardDataBean cardDataBean;
    private String TAG = "题卡";

    public QuestionOptionAdapter(LayoutHelper layoutHelper, String appEName, CardDataBean cardDataBean, boolean isExercise) {
        this.layoutHelper = layoutHelper;
        this.appEName = appEName;
        this.cardDataBean = cardDataBean;
        // Binding reads option rows from this list, which is taken from the current card.
        // getItemCount counts the current card's list.
        selectedItems = cardDataBean.getSelectedItems();
        this.isExercise = isExercise;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_option, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adapter positions of the previous and the latest tapped rows, both -1 before any tap. Each
     * tap shifts curPosition into oldPosition, so taps on row 2 and then row 0 report (-1, 2) and
     * then (2, 0).
     */
    private int oldPosition = -1;
    private int curPosition = -1;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.selName.setText(selectedItems.get(position).getItemName());
        holder.selContent.setText(selectedItems.get(position).getContent());
        // The selected flag is pushed onto the row before styling because the exercise branch
        // below reads it back from the view with isSelected().
        holder.clOption.setSelected(selectedItems.get(position).getSelected());


        // Outside exercise mode, an option is marked right when its name is a substring of the
        // answer. For example, answer "AC" marks both A and C, and other rows get the normal styling.
        if (!isExercise) {
            if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                holder.selName.setTextColor(HiRes.getColor(R.color.color_white));
                holder.selName.setBackground(HiRes.getDrawable(R.drawable.shape_option_right));
                holder.selContent.setTextColor(HiRes.getColor(R.color.color_5FC));
            } else {
                holder.selName.setTextColor(HiRes.getColor(R.color.color_333));
                holder.selName.setBackground(HiRes.getDrawable(R.drawable.shape_option_normal));
                holder.selContent.setTextColor(HiRes.getColor(R.color.color_black));
            }
        } else {
            // A selected row shows the card's verdict: IsRight 1 paints it green and 0 paints it
            // red. Any other value, such as the default -1, sets no colours in this branch.
            if (holder.clOption.isSelected()) {
                if (cardDataBean.getIsRight() == 1) {
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                    holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                    holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                } else if (cardDataBean.getIsRight() == 0) {
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                    holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                    holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                }
            } else {
                // For an unselected row on a first entry, the row is reset to normal styling, then
                // recoloured. It turns green if the user has answered and the whole answer equals
                // this option's name, ignoring case. It turns red if the user's answer equals the
                // name. For example, answer "B" with user answer "C" makes row B green and row C
                // red. An empty user answer highlights nothing.
                if (cardDataBean.isFirst()) {
                    //第一次进入
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_333));
                    holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    // The name compared here is the trimmed text set from the model above. Because
                    // it is compared against the whole answer, a multi-letter answer such as "AC"
                    // matches no single row, unlike the contains check in review mode.
                    if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                    } else if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                    } else {
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_333));
                    }
                } else {
                    //非第一次进入
                    if (cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                    } else if (cardDataBean.getUserAnswer().equals(holder.selName.getText().toString().trim())) {
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                    } else {
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_333));
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_333));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    }
                }
            }
        }
        // The handler is attached again on each bind and captures this bind's position. It saves
        // the previous tap before overwriting it, sends a click tracking event, then reports (old,
        // current) to the listener if one is set.
        holder.clOption.setOnClickListener(v -> {
            oldPosition = this.curPosition;
            this.curPosition = position;
            AnalyticsUtils.INSTANCE.trackClick(holder.clOption, "点击选项");
            if (listener != null) {
                listener.clickListener(oldPosition, this.curPosition);
            }
        });
    }

    /**
     * Swaps in another card and takes its option list from the same object, so binding and
     * getItemCount stay in step. The full notify redraws all rows against the new answer data.
     */
    public void setNewData(CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
        selectedItems = cardDataBean.getSelectedItems();
        notifyDataSetChanged();
    }

    /**
     * The styling rules change for every row, so all rows are rebound.
     */
    public void setExercise(boolean exercise) {
        isExercise = exercise;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no card or its option list is empty; otherwise returns the
        // card's option count.
        return cardDataBean != null && !cardDataBean.getSelectedItems().isEmpty() ? cardDataBean.getSelectedItems().size() : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which DelegateAdapter uses to lay out this
        // section.
        return layoutHelper;
    }

    private ItemOldClickListener listener;

    public void setListener(ItemOldClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the option name label, the content text and the row container that carries the
     * selected state and the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView selName, selContent;
        private ConstraintLayout clOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selName = itemView.findViewById(R.id.tv_sel_name);
            selContent = itemView.findViewById(R.id.tv_sel_content);
            clOption = itemView.findViewById(R.id.cl_option);
        }
    }
}
