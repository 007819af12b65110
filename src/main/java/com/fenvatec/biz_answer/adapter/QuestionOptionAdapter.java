/*
 * Renders the answer options of one question card as rows in a vlayout block and reports option
 * taps. Each bind rereads the option list from the current CardDataBean and sets the option label,
 * its content and the row's selected flag. It then picks badge shape and colors by mode. In
 * analysis mode (isExercise false) every option found in the answer is highlighted. In exercise
 * mode the answer length splits multiple choice (square badges) from single choice (round badges),
 * and newSelAnswer, isRight, userAnswer and isFirst refine the style. A tap hands the previous and
 * the tapped positions to the ItemOldClickListener, and a setNewData overload swaps in a new card
 * and rebinds one, two or all rows.
 */
package com.fenvatec.biz_answer.adapter;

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.interfaces.ItemOldClickListener;
import com.fenvatec.biz_answer.utils.StrUtils;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_base.entity.SelectedItemsMo;
import com.fenvatec.biz_base.utils.AnalyticsUtils;
import com.fenvatec.lib_common.util.HiRes;

import java.util.List;

public class QuestionOptionAdapter extends DelegateAdapter.Adapter<QuestionOptionAdapter.ViewHolder> {
    private String TAG = "题卡";
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Cached option list, reassigned from cardDataBean at the start of every bind, so replacing
     * the card through setNewData is enough to change what rows show.
     */
    private List<SelectedItemsMo> selectedItems;
    private String appEName;
    /**
     * Receives (oldPosition, curPosition) on each option tap; while it is null, taps are only
     * reported to analytics.
     */
    private ItemOldClickListener listener;
    private CardDataBean cardDataBean;

    /**
     * Position tapped before the latest tap; on the first tap the callback gets -1 here because
     * curPosition is still -1.
     */
    private int oldPosition = -1;
    /**
     * Position of the latest tap, -1 before any; it is shared by all rows, so tapping row 2 then
     * row 0 reports (-1, 2) and then (2, 0).
     */
    private int curPosition = -1;
    /**
     * True in exercise mode, where styles follow the user's selection and the judged result; false
     * in analysis mode, where only the correct options are highlighted.
     */
    private boolean isExercise;

    public QuestionOptionAdapter(LayoutHelper layoutHelper, String appEName, CardDataBean cardDataBean, boolean isExercise) {
        this.layoutHelper = layoutHelper;
        this.appEName = appEName;
        this.cardDataBean = cardDataBean;
        // Rows are bound from this list, which is read here and again from the current
        // cardDataBean on each bind, so it matches the list getItemCount reads.
        selectedItems = cardDataBean.getSelectedItems();
        this.isExercise = isExercise;
    }

    @NonNull
    @Override
    public QuestionOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bind uses this context for resources and StrUtils, and RecyclerView always creates a
        // holder before binding it, so it is set by the time bind runs.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_option, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        selectedItems = cardDataBean.getSelectedItems();
        holder.selName.setText(selectedItems.get(position).getItemName());
        // The content view is emptied before StrUtils writes into it, so a recycled holder does
        // not start with the previous row's text.
        holder.selContent.setText("");
        // The container's selected state set here is what every exercise-mode branch below reads
        // back through clOption.isSelected().
        holder.clOption.setSelected(selectedItems.get(position).getSelected());
        new StrUtils().strImage(context, selectedItems.get(position).getContent(), appEName, holder.selContent);
        // Analysis mode matches by substring: answer "AC" highlights options A and C with the
        // right style and leaves B neutral.
        if (!isExercise) {//答案解析
            if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                holder.selName.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_white));
                holder.selName.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right));
                holder.selContent.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
            } else {
                holder.selName.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_333));
                holder.selName.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal));
                holder.selContent.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_black));
            }
        } else {
            // An answer longer than one character, such as "AB", is treated as multiple choice
            // with square badges; a one-letter answer such as "B" goes to the single-choice branch
            // with round badges.
            if (cardDataBean.getAnswer().length() > 1) {//多选
                // While newSelAnswer is non-null, a selected row whose label occurs in it gets the
                // pre-selection square style and an unselected row the neutral square style; right
                // and wrong colors are not applied in this state.
                if (cardDataBean.getNewSelAnswer() != null) {//手动选中
                    if (holder.clOption.isSelected()) {//已选中
                        if (cardDataBean.getNewSelAnswer().contains(selectedItems.get(position).getItemName())) {
                            holder.selName.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_pre_square));
                            holder.selContent.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_black));
                        }
                    } else {//未选中
                        holder.selName.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_333));
                        holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal_square));
                        holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_black));
                    }
                } else {
                    // With no newSelAnswer the judged result is shown. For a selected row, isRight
                    // 1 paints it right. With isRight 0 it is painted right if its label is in the
                    // answer, else wrong if the label is in userAnswer.
                    if (holder.clOption.isSelected()) {
                        if (cardDataBean.getIsRight() == 1) {//正确
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right_square));
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                        } else if (cardDataBean.getIsRight() == 0) {//错误
                            // Example: answer "AB", userAnswer "AC", isRight 0: a selected A gets
                            // the right style, and a selected C, absent from "AB" but present in
                            // "AC", gets the error style.
                            if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                                holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right_square));
                                holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                            } else if (cardDataBean.getUserAnswer().contains(selectedItems.get(position).getItemName())) {
                                holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_error_square));
                                holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                            }
                        }
                    } else {//未选中
                        // For an unselected row, isFirst keeps the neutral style. Otherwise the
                        // first matching case wins: the row is styled right if its label is in the
                        // answer, error if it is in userAnswer, and neutral if neither.
                        if (cardDataBean.isFirst()) {
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_333));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal_square));
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_black));
                        } else {
                            // The label is read back from selName, which was set from itemName at
                            // the top of this bind, so it is the same label the other checks use.
                            if (cardDataBean.getAnswer().contains(holder.selName.getText().toString().trim())) {
                                holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                                holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right_square));
                            } else if (cardDataBean.getUserAnswer().contains(selectedItems.get(position).getItemName())) {
                                holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_error_square));
                                holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                            } else {
                                holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_black));
                                holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_333));
                                holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal_square));
                            }
                        }
                    }
                }
            } else {//单选
                // Single choice: a selected row is styled right or error from isRight alone,
                // without comparing its label to the answer.
                if (holder.clOption.isSelected()) {
                    if (cardDataBean.getIsRight() == 1) {
                        holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right));
                        holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                    } else if (cardDataBean.getIsRight() == 0) {
                        holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_error));
                        holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                    }
                } else {
                    // With isFirst the badge is reset to neutral first and overridden only when
                    // userAnswer is non-empty: the correct option turns right and the user's pick
                    // turns error.
                    if (cardDataBean.isFirst()) {
                        holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_333));
                        holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal));
                        // Example: answer "B", userAnswer "c": row B equals the answer and gets
                        // the right style; row C fails the answer check, then matches "c" ignoring
                        // case and gets the error style.
                        if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right));
                        } else if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_error));
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                        } else {
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_black));
                        }
                    } else {
                        // Without isFirst the correct option is always highlighted, while the
                        // user's pick is matched with equals, so its case must agree with the
                        // label.
                        if (cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_5FC));
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_right));
                        } else if (cardDataBean.getUserAnswer().equals(holder.selName.getText().toString().trim())) {
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_error));
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                        } else {
                            holder.selContent.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_black));
                            holder.selName.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_333));
                            holder.selName.setBackground(context.getResources().getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_option_normal));
                        }
                    }
                }
            }
        }
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // and it captures the position of this bind.
        holder.clOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last tap moves into oldPosition before this one is recorded, so the callback
                // gets both the earlier row and the newly tapped row.
                oldPosition = curPosition;
                curPosition = position;
                // Both analytics calls run on every tap, whether or not a listener is set.
                AnalyticsUtils.INSTANCE.trackClick(holder.clOption,"点击选项");
                if (listener != null) {
                    listener.clickListener(oldPosition, curPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    //更新两个item数据
    public void setNewData(CardDataBean cardDataBean, int adapterPosition, int position) {
        // Swaps in the new card and rebinds the two given rows, for example the previously and
        // newly tapped options; bind rereads the options from this card.
        this.cardDataBean = cardDataBean;
        notifyItemChanged(adapterPosition);
        notifyItemChanged(position);
    }

    //更新单个item数据
    public void setNewData(CardDataBean cardDataBean, int position) {
        // Swaps in the new card and rebinds just the given row, leaving the other rows with their
        // earlier styles until they are bound again.
        this.cardDataBean = cardDataBean;
        notifyItemChanged(position);
    }

    //更新全部数据
    public void setNewData(CardDataBean cardDataBean){
        // Swaps in the new card and rebinds every row, which also picks up a changed option count.
        this.cardDataBean = cardDataBean;
        notifyDataSetChanged();
    }

    //是否为练习题
    public void setExercise(boolean isExercise) {
        // Every row is restyled, because the first branch in bind depends on isExercise.
        this.isExercise = isExercise;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the current card, not the cached list, so it follows setNewData at
        // once; a null card yields zero rows.
        if(cardDataBean == null || cardDataBean.getSelectedItems().isEmpty()){
            return 0;
        }
        return cardDataBean.getSelectedItems().size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public void setListener(ItemOldClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the label, content and container views that bind styles; the container carries the
     * selected state and the click listener.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView selName;
        private TextView selContent;
        private ConstraintLayout clOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selName = itemView.findViewById(com.fenvatec.biz_answernew.R.id.tv_sel_name);
            selContent = itemView.findViewById(com.fenvatec.biz_answernew.R.id.tv_sel_content);
            clOption = itemView.findViewById(R.id.cl_option);
        }
    }
}
