/*
 * Draws the answer sheet as one numbered cell per card and highlights the current question. A
 * cell's style depends first on whether the card has a non-empty userAnswer. Next comes isRight:
 * -1 is not yet judged, 1 is right, and any other value is wrong. Last, the cell gets its selected
 * variant when its position equals index. setNewData replaces the list and index together and
 * redraws all cells, and a tap on a number reports the holder's adapter position to the
 * ItemClickListener.
 */
package com.fenvatec.biz_answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.CardDataBean;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.lib_common.util.HiRes;

import java.util.ArrayList;
import java.util.List;

public class ScoreCardAdapter extends RecyclerView.Adapter<ScoreCardAdapter.ViewHolder> {
    private List<CardDataBean> data;
    private Context context;
    private ItemClickListener listener;
    /**
     * Cell drawn with the selected variant; starts at 0 and changes only through setNewData with a
     * non-null list.
     */
    private int index;  //当前位置

    public ScoreCardAdapter(List<CardDataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ScoreCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_card, parent, false);
        // The listener is handed to each holder at creation, so setListener has to be called
        // before the list creates its views; holders made earlier keep a null listener.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreCardAdapter.ViewHolder holder, int position) {
        // Numbers are 1-based: position 0 shows "1".
        holder.examNum.setText(String.valueOf(position + 1));
        //获取答题的user_answer为空未答题否则已经答题
        if (data.get(position).getUserAnswer() != null && data.get(position).getUserAnswer().length() > 0) {
            if (data.get(position).getIsRight() == -1) {            //未判断对错
                if (position == index) {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_no_do_sel_bg));
                    holder.examNum.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_white));
                } else {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_no_do_normal_bg));
                    holder.examNum.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_999));
                }
            } else if (data.get(position).getIsRight() == 1) {      // 回答正确
                if (position == index) {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_right_sel_bg));
                    holder.examNum.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_white));
                } else {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_right_normal_bg));
                    holder.examNum.setTextColor(HiRes.getColor(com.fenvatec.biz_answernew.R.color.color_05D));
                }
            } else {                                                // 回答错误
                if (position == index) {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_error_sel_bg));
                    holder.examNum.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_white));
                } else {
                    holder.examNum.setBackground(HiRes.getDrawable(com.fenvatec.biz_answernew.R.drawable.shape_exam_card_num_error_normal_bg));
                    holder.examNum.setTextColor(context.getResources().getColor(com.fenvatec.biz_answernew.R.color.color_FF7));
                }
            }
        } else {
            holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_score_no_answer));
            holder.examNum.setTextColor(context.getResources().getColor(R.color.color_2C3));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    //notify更新数据
    public void setNewData(int index, List<CardDataBean> data) {
        // A non-null list replaces both list and index; a null list empties the sheet but keeps
        // the old index.
        if (data != null) {
            this.index = index;
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView examNum;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            examNum = itemView.findViewById(R.id.tv_exam_num);
            examNum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it follows later inserts and moves;
                // it is NO_POSITION (-1) if the holder is no longer bound.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
