/*
 * Shows a block of count identical items inside a vlayout DelegateAdapter layout, each with one
 * title and one explanation text. The caller passes the layout helper, item count and starting
 * explanation, and setNewAnalysis later swaps in a title and explanation and rebinds every item.
 * Until setNewAnalysis runs the title is null, so the title view shows no text.
 */
package com.fenvatec.ai_core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.ai_core.interfaces.ViewStrListener;
import com.fenvatec.biz_ai_core.R;

/**
 * 题目解析
 */
public class QuestionAnalysisAdapter extends DelegateAdapter.Adapter<QuestionAnalysisAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper layoutHelper;
    /**
     * Number of items reported to the layout. Every item binds the same title and explanation, so
     * the position never picks content.
     */
    private int count;
    private String appEName;
    private String explain;
    private String title;
    private ViewStrListener viewStrListener;

    public QuestionAnalysisAdapter(LayoutHelper layoutHelper, int count, String appEName, String explain) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.appEName = appEName;
        this.explain = explain;
    }

    /**
     * Both values are replaced together, then notifyDataSetChanged rebinds all count items.
     * Passing null leaves the matching view empty.
     */
    public void setNewAnalysis(String title, String explain) {
        this.title = title;
        this.explain = explain;
        notifyDataSetChanged();
    }

    public void setOnImageCallBack(ViewStrListener viewStrListener) {
        this.viewStrListener = viewStrListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(title);
        holder.analysis.setText(explain);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView analysis;
        private TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            analysis = itemView.findViewById(R.id.tv_analysis);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
