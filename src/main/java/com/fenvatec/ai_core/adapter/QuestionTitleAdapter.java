/*
 * Shows a question heading as one styled line in a vlayout section: the question number over the
 * total, the card's style in brackets, then the title. Cursor, total, card and row count are fixed
 * in the constructor, and upData only redraws with those values. Every row binds the same text, so
 * the heading repeats once per counted row.
 */
package com.fenvatec.ai_core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.ai_core.bean.CardDataBean;
import com.fenvatec.ai_core.interfaces.ViewStrListener;
import com.fenvatec.biz_ai_core.R;
import com.fenvatec.lib_common.util.HiRes;
import com.fenvatec.lib_common.util.SpanTool;

public class QuestionTitleAdapter extends DelegateAdapter.Adapter<QuestionTitleAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper layoutHelper;
    private int count;
    private CardDataBean cardDataBean;
    private int total;
    private int cursor;
    private String appEName;

    public QuestionTitleAdapter(LayoutHelper layoutHelper, int count, CardDataBean cardDataBean, int cursor, int total, String appEName) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.cardDataBean = cardDataBean;
        this.cursor = cursor;
        this.total = total;
        this.appEName = appEName;
    }

    private ViewStrListener viewStrListener;

    public void setOnImageCallBack(ViewStrListener viewStrListener) {
        this.viewStrListener = viewStrListener;
    }

    /**
     * Takes no new values. It rebinds from the stored card reference, so it only reflects changes
     * made to that same card object.
     */
    public void upData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_title, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For cursor 3, total 20, style S and title T, the text reads "3/20 [S] T". The two
        // setForegroundColor calls apply the same colour to parts of it.
        SpannableStringBuilder build = SpanTool.getBuilder("")
                .append("" + cursor)
                .setForegroundColor(HiRes.getColor(R.color.color_5bb))
                .append("" + "/" + total)
                .append(" [" + cardDataBean.getStyle() + "] ")
                .setForegroundColor(HiRes.getColor(R.color.color_5bb))
                .append("" + cardDataBean.getTitle())
                .create();
        holder.questionTitle.setText(build);
    }

    @Override
    public int getItemCount() {
        // Returns the row count passed to the constructor, independent of the card's contents.
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView questionTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTitle = itemView.findViewById(R.id.tv_question_title);
        }
    }
}
