/*
 * Shows a title and an explanation as the items of a vlayout DelegateAdapter section, with the
 * item count fixed at construction. StrUtils renders the explanation into a TextView, and clicks
 * on its images go to a ViewStrListener the host may register at any time. setNewAnalysis swaps
 * both texts and rebinds every item.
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
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_answer.utils.StrUtils;
import com.fenvatec.biz_answernew.R;

public class QuestionAnalysisAdapter extends DelegateAdapter.Adapter<QuestionAnalysisAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper layoutHelper;
    private String title;
    /**
     * Returned unchanged by getItemCount; every item binds the same title and explanation.
     */
    private int count;
    private String explain;
    private String appEName;
    private ViewStrListener viewStrListener;


    public QuestionAnalysisAdapter(LayoutHelper layoutHelper, int count, String appEName, String explain) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.appEName = appEName;
        this.explain = explain;
    }

    /**
     * Title stays null until this is first called, so items bound earlier show no title.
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
        // Kept for onBindViewHolder, which only runs on holders created here.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_title.setText(title);
        StrUtils strUtils = new StrUtils();
        // Clearing first stops a recycled holder from keeping the previous explanation.
        holder.analysis.setText("");
        if (!TextUtils.isEmpty(explain)) {
            strUtils.strImage(mContext, explain, appEName, holder.analysis);
            // The listener field is read at click time, so a listener set after binding still
            // receives image clicks.
            strUtils.setImageClickListener(s -> {
                if (viewStrListener != null) {
                    viewStrListener.strListener(s);
                }
            });
            // Without LinkMovementMethod, clickable spans in the text would not react to touches.
            holder.analysis.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.analysis.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView analysis;
        private TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            analysis = view.findViewById(R.id.tv_analysis);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

}
