/*
 * Shows a section title plus the first knowledge point of a question, as a vlayout section of
 * count identical items. The point's name gets up to three star images chosen by its proficiency,
 * followed by a source line and the point's content. A per-holder AIImgContentUtils renders that
 * content into the TextView, and image taps from it go to the ViewStrListener. The holder
 * remembers its last rendered content in boundPoint, so rebinding the same text skips rendering.
 */
package com.fenvatec.ai_core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.ai_core.bean.KPointData;
import com.fenvatec.ai_core.interfaces.ItemClickListener;
import com.fenvatec.ai_core.interfaces.ViewStrListener;
import com.fenvatec.ai_core.utils.AIImgContentUtils;
import com.fenvatec.biz_ai_core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析标题+考点
 */
public class QuestionKnowledgeAdapter extends DelegateAdapter.Adapter<QuestionKnowledgeAdapter.ViewHolder> {

    /**
     * The constructor and setPointData copy entries into this list, so later changes to the
     * caller's list do not show here. Only the first entry is ever read.
     */
    private List<KPointData> pointData = new ArrayList<>();
    private Context mContext;
    private LayoutHelper layoutHelper;
    private int count;
    private String appEName;
    private String title;
    private ItemClickListener itemClickListener;
    private ViewStrListener viewStrListener;

    public QuestionKnowledgeAdapter(LayoutHelper layoutHelper, int count, String appEName, String title, List<KPointData> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.appEName = appEName;
        this.title = title;
        this.pointData.clear();
        // data must not be null, since ArrayList.addAll throws NullPointerException on it.
        this.pointData.addAll(data);
    }

    /**
     * Replaces the points and rebinds every item. The list must not be null here either.
     */
    public void setPointData(List<KPointData> list) {
        pointData.clear();
        pointData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnclickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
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
        // mContext set here is read by onBindViewHolder for the star drawable and content
        // rendering. RecyclerView creates a holder before binding it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_knowledge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(title);
        KPointData knowledge = null;
        String point = "";
        // An empty list leaves knowledge null and point empty, so the else branch shows "暂无". Null
        // or empty content does the same.
        if (pointData.size() > 0) {
            knowledge = pointData.get(0);
            point = pointData.get(0).getContext();
        }
        if (knowledge != null && !TextUtils.isEmpty(point)) {
            //考点
            SpannableString ss = new SpannableString(knowledge.getName() + "    ");

            //设置考点星级
            Drawable drawable_star = ContextCompat.getDrawable(mContext, R.mipmap.dty_stnd1);
            // Pixel bounds give every star a fixed 25x25 size, and all three spans share this
            // drawable.
            drawable_star.setBounds(0, 0, 25, 25);
            // Each star needs its own span object, because setSpan with an already attached span
            // only moves it, and one shared instance would show a single star.
            ImageSpan imageSpan_one = new ImageSpan(drawable_star, DynamicDrawableSpan.ALIGN_BASELINE);
            ImageSpan imageSpan_two = new ImageSpan(drawable_star, DynamicDrawableSpan.ALIGN_BASELINE);
            ImageSpan imageSpan_three = new ImageSpan(drawable_star, DynamicDrawableSpan.ALIGN_BASELINE);

            // The name is followed by four spaces, and stars cover the last three. For the name
            // "AB" the length is 6, so proficiency 2 puts stars on [3,4) and [4,5) and leaves
            // index 2 as a plain space. Values other than 1 to 3 add no stars.
            int length = ss.length();
            if (knowledge.getProficiency() == 1) {
                ss.setSpan(imageSpan_one, (length - 3), (length - 2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (knowledge.getProficiency() == 2) {
                ss.setSpan(imageSpan_one, (length - 3), (length - 2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(imageSpan_two, (length - 2), (length - 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (knowledge.getProficiency() == 3) {
                ss.setSpan(imageSpan_one, (length - 3), (length - 2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(imageSpan_two, (length - 2), (length - 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(imageSpan_three, (length - 1), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.analysis_title.setText(ss);
            holder.analysis_source.setText("来源：" + knowledge.getSourcePath());
            //设置考点内容
            if (!point.equals(holder.boundPoint)) {
                holder.boundPoint = point;
                // The point with ID 23778 is set as plain text without going through
                // strKnowledgeSpan.
                if (knowledge.getID() == 23778){
                    holder.knowledge.setText(point);
                } else {
                    holder.imgSpan.strKnowledgeSpan(position, mContext, appEName, point, holder.knowledge);
                }
            }
            // Set on every bind. The lambda reads viewStrListener at tap time, so a listener set
            // later still receives image paths.
            holder.imgSpan.setImageClickListener(imgPath -> {
                if (viewStrListener != null) {
                    viewStrListener.strListener(imgPath);
                }
            });
            // LinkMovementMethod lets clickable spans in the content receive taps; without it they
            // do not respond.
            holder.knowledge.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.boundPoint = null;
            holder.knowledge.setText("暂无");
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView knowledge;
        private TextView analysis_source;
        private TextView analysis_title;
        private TextView tv_title;
        AIImgContentUtils imgSpan;
        String boundPoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            knowledge = itemView.findViewById(R.id.tv_know_analysis);
            analysis_source = itemView.findViewById(R.id.tv_analysis_source);
            analysis_title = itemView.findViewById(R.id.tv_analysis_title);
            tv_title = itemView.findViewById(R.id.tv_title);
            imgSpan = new AIImgContentUtils();
        }
    }

}
