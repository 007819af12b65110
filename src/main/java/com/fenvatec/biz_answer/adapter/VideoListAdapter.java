/*
 * Lists video entries as rows in a vlayout block, each showing its summary and either its percent
 * text or a playing label. updateIndex moves the current marker and redraws all rows, and a row
 * tap passes the bound position to the ItemClickListener.
 */
package com.fenvatec.biz_answer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.entity.Name;
import com.fenvatec.biz_base.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends DelegateAdapter.Adapter<VideoListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Filled with a copy of the constructor's list, so later changes to the caller's list do not
     * reach the adapter; nothing else replaces its contents.
     */
    List<Name> nameList = new ArrayList<>();
    private ItemClickListener itemClickListener;
    /**
     * Row marked as current; -1 means no row is marked.
     */
    private int currentIndex = -1;


    public VideoListAdapter(LayoutHelper layoutHelper, List<Name> nameList) {
        this.layoutHelper = layoutHelper;
        this.nameList.clear();
        this.nameList.addAll(nameList);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @NonNull
    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_speak_point_child, parent, false);
        return new VideoListAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.ViewHolder holder, int position) {
        Name name = nameList.get(position);
        holder.child_name.setText(name.getSummary());
        // The playing label shows only on the current row and only if AppConfig.isVip is set or
        // the current row is the first; for example, a non-VIP user with currentIndex 2 sees row
        // 2's percent text instead.
        if (currentIndex == position&&(AppConfig.isVip||currentIndex==0)) {
            holder.tv_progress.setText("正在播放...");
        } else {
            holder.tv_progress.setText(name.getPercent());
        }
        // The free marker is hidden on every row.
        holder.tv_free.setVisibility(View.GONE);
        // A new listener is set on each bind and captures that bind's position; it reports the tap
        // to analytics whether or not itemClickListener is set.
        holder.itemView.setOnClickListener(v -> {
            AnalyticsUtils.INSTANCE.trackClick(holder.itemView,"切换视频");
            if (itemClickListener != null)
                itemClickListener.clickListener(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Every row is rebound, so both the old and the new current rows update their label.
     */
    public void updateIndex(int index) {
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView child_name;
        TextView tv_progress;
        TextView tv_free;

        public ViewHolder(View itemView) {
            super(itemView);
            child_name = itemView.findViewById(com.fenvatec.biz_answernew.R.id.child_name);
            tv_progress = itemView.findViewById(com.fenvatec.biz_answernew.R.id.tv_progress);
            tv_free = itemView.findViewById(com.fenvatec.biz_answernew.R.id.tv_free);
        }
    }
}
