/*
 * Draws an answer sheet as a plain RecyclerView grid: one numbered cell per CardDataBean, styled
 * by its correctness value and by whether its adapter position equals the highlighted index. A tap
 * passes a zero-based question index to the ItemClickListener and records the click with Sensors
 * tracking. setNewData swaps in a new list and highlighted index, then redraws.
 */
package com.fenvatec.ai_core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.nim.highavailable.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.ai_core.bean.CardDataBean;
import com.fenvatec.ai_core.interfaces.ItemClickListener;
import com.fenvatec.biz_ai_core.R;
import com.fenvatec.lib_common.util.HiRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */
public class QuestionCardAdapter extends RecyclerView.Adapter<QuestionCardAdapter.ViewHolder> {

    private Context context;
    /**
     * Adapter position of the highlighted cell. A value outside the list leaves no cell
     * highlighted, since no position matches it.
     */
    private int index;
    /**
     * Held by reference from the constructor or setNewData, so the caller's later changes to this
     * list show after the next notify.
     */
    private List<CardDataBean> data;
    private ItemClickListener listener;

    public QuestionCardAdapter(int index, List<CardDataBean> data) {
        this.index = index;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind logs the cell's number and its correctness value.
        LogUtils.e("test", "当前加载界面坐标：" + data.get(position).getPosition());
        LogUtils.e("test", "当前正确性：" + data.get(position).getIsRight());
        holder.examNum.setText(data.get(position).getPosition() + "");
        // A getIsRight of -1 uses the no_do background set and 1 uses the right set, while any
        // other value, 0 included, uses the error set. In each set the highlighted cell gets the
        // sel background and white text.
        if (data.get(position).getIsRight() == -1) {
            holder.examNum.setBackground(position == index ? HiRes.getDrawable(R.drawable.shape_exam_card_num_no_do_sel_bg) :
                    HiRes.getDrawable(R.drawable.shape_exam_card_num_no_do_normal_bg));
            holder.examNum.setTextColor(position == index ? HiRes.getColor(R.color.color_white) :
                    HiRes.getColor(R.color.color_999));
        } else if (data.get(position).getIsRight() == 1) {
            holder.examNum.setBackground(position == index ? HiRes.getDrawable(R.drawable.shape_exam_card_num_right_sel_bg) :
                    HiRes.getDrawable(R.drawable.shape_exam_card_num_right_normal_bg));
            holder.examNum.setTextColor(position == index ? HiRes.getColor(R.color.color_white) :
                    HiRes.getColor(R.color.color_05D));
        } else {
            holder.examNum.setBackground(position == index ? HiRes.getDrawable(R.drawable.shape_exam_card_num_error_sel_bg) :
                    HiRes.getDrawable(R.drawable.shape_exam_card_num_error_normal_bg));
            holder.examNum.setTextColor(position == index ? HiRes.getColor(R.color.color_white) :
                    HiRes.getColor(R.color.color_FF7));
        }
        // The click lambda captures this bind's position and reads the list at tap time.
        holder.itemView.setOnClickListener((View v) -> {
            if (listener != null) {
                // Numbers of 1 or more drop by one, so cell number 5 reports 4. A number of 0 or
                // below passes through unchanged.
                listener.clickListener(data.get(position).getPosition() >= 1 ? data.get(position).getPosition() - 1 : data.get(position).getPosition());
            }
            // Tracking runs on every tap, with or without a listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An index of -1 or null data resets to an empty list with index 0. Otherwise the given list
     * is kept by reference. Either way notifyDataSetChanged is called.
     */
    public void setNewData(int index, List<CardDataBean> data) {
        if (index == -1 || data == null) {
            this.index = 0;
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.index = index;
            this.data = data;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView examNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            examNum = itemView.findViewById(R.id.tv_exam_num);
        }
    }

}
