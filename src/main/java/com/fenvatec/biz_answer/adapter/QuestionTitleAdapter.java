/*
 * Shows a card's question stem in a vlayout block whose row count is fixed at construction. Each
 * bind creates a StrUtils that writes the stem into the TextView from cursor, total, appEName and
 * the card. Image taps in the stem go to the ViewStrListener set through setOnImageCallBack.
 */
package com.fenvatec.biz_answer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_answer.utils.StrUtils;
import com.fenvatec.biz_answernew.R;

public class QuestionTitleAdapter extends DelegateAdapter.Adapter<QuestionTitleAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context mContext;
    /**
     * Row count reported to vlayout; every row binds the same card, so a count above 1 repeats the
     * stem.
     */
    private int count;
    private CardDataBean cardDataBean;
    /**
     * Passed to cardStrImg together with total; neither changes after construction.
     */
    private int cursor;
    private int total;
    private String appEName;
    private ViewStrListener viewStrListener;

    public QuestionTitleAdapter(LayoutHelper layoutHelper, int count, CardDataBean cardDataBean, int cursor, int total, String appEName) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.cardDataBean = cardDataBean;
        this.cursor = cursor;
        this.total = total;
        this.appEName = appEName;
    }

    public void setOnImageCallBack(ViewStrListener viewStrListener) {
        this.viewStrListener = viewStrListener;
    }


    /**
     * Rebinds every row with the same card and counters, since nothing in the adapter replaces
     * them.
     */
    public void upData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionTitleAdapter.ViewHolder holder, int position) {
        // A null or empty type leaves the row unbound, so a recycled view keeps whatever text it
        // had.
        if (!TextUtils.isEmpty(cardDataBean.getType())) {
            StrUtils strUtils = new StrUtils();
            strUtils.cardStrImg(mContext, cursor, total, appEName, cardDataBean, holder.questionTitle);
            // The lambda reads viewStrListener when an image is tapped, so a listener set after
            // binding still receives the tap.
            strUtils.setImageClickListener(value -> {
                if (viewStrListener != null) {
                    viewStrListener.strListener(value);
                }
            });
            // LinkMovementMethod lets clickable spans in the stem receive touches; without it,
            // taps on them do nothing.
            holder.questionTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView questionTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTitle = itemView.findViewById(com.fenvatec.biz_answernew.R.id.tv_question_title);
        }
    }
}
