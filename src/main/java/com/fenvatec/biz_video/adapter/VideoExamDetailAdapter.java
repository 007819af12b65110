/*
 * RecyclerView adapter that shows one image per row, loading each string in its list into the
 * row's ImageView with Glide. It keeps a private list: the constructor and setNewData both clear
 * it and copy the caller's items in. As a result, later edits to the caller's list appear only
 * after another setNewData call.
 */
package com.fenvatec.biz_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvatec.biz_video.R;

import java.util.ArrayList;
import java.util.List;

public class VideoExamDetailAdapter extends RecyclerView.Adapter<VideoExamDetailAdapter.ViewHolder> {

    /**
     * Owned copy of the image sources; it is filled only through addAll, never by sharing the
     * caller's list.
     */
    private List<String> data = new ArrayList<>();
    private Context context;

    public VideoExamDetailAdapter(Context context,List<String> data){
        this.context = context;
        this.data.clear();
        this.data.addAll(data);
    }

    public void setNewData(List<String> data){
        this.data.clear();
        this.data.addAll(data);
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public VideoExamDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_exam_detail,parent,false);
        return new VideoExamDetailAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoExamDetailAdapter.ViewHolder holder, int position) {
        // Recycled rows are rebound here, so each bind loads the image for its own position into
        // the reused view.
        Glide.with(context)
                .load(data.get(position))
                .into(holder.iv_pdf);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pdf;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pdf = itemView.findViewById(R.id.iv_pdf);
        }
    }
}
