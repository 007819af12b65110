/*
 * Expandable list adapter with one group and one child per video, built from a JSON string whose
 * shape depends on the global AppConfig.videoType. For SPEAKPOINT and EXAMGUIDE the JSON is parsed
 * into a Child, and its names become the children. For SPRINTOLDEXAM it is parsed into an
 * OldExamDataMo, and its video results become the children. Every accessor switches on the same
 * videoType, and only the matching model field is filled. So videoType must stay the same between
 * parsing and rendering. setNewData reparses the JSON and refreshes the list.
 */
package com.fenvatec.biz_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.entity.Child;
import com.fenvatec.biz_base.entity.Name;
import com.fenvatec.biz_base.entity.OldExamDataMo;
import com.fenvatec.biz_base.entity.VideoResult;
import com.fenvatec.biz_video.R;

import java.lang.reflect.Type;

public class VideoListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LayoutInflater layoutInflater;

    /**
     * Filled only when videoType is SPEAKPOINT or EXAMGUIDE.
     */
    private Child speakPointMo;
    /**
     * Filled only when videoType is SPRINTOLDEXAM.
     */
    private OldExamDataMo oldExamDataMo;

    public VideoListAdapter(Context context, String data) {
        super();
        this.context = context;
        // For any other videoType neither model is set, so counts fall through to 0 and getGroup
        // and getChild return null.
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                Type childType = new TypeToken<Child>(){}.getType();
                speakPointMo = (new Gson()).fromJson(data, childType);
                break;
            case SPRINTOLDEXAM:
                Type old = new TypeToken<OldExamDataMo>(){}.getType();
                oldExamDataMo = (new Gson()).fromJson(data, old);
                break;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The single group represents the chapter, whatever the videoType.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                // One child per name; for example, three names give three rows under the chapter.
                return speakPointMo.getNames().size();
            case SPRINTOLDEXAM:
                return oldExamDataMo.getVideoResult().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                return speakPointMo;
            case SPRINTOLDEXAM:
                return oldExamDataMo;
        }
        return null;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                return speakPointMo.getNames().get(childPosition);
            case SPRINTOLDEXAM:
                return oldExamDataMo.getVideoResult().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, not tied to items, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // View-holder pattern: a new row stores its holder in the view tag, and a recycled row
        // reads the holder back instead of repeating findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_speak_point_group, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.line = convertView.findViewById(R.id.v_line);
            groupHolder.groupImg = convertView.findViewById(R.id.group_img);
            groupHolder.groupName = convertView.findViewById(R.id.group_name);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The divider is always hidden for the only group.
        groupHolder.line.setVisibility(View.GONE);
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                groupHolder.groupName.setText(speakPointMo.getChapterName());
                break;
            case SPRINTOLDEXAM:
                groupHolder.groupName.setText(oldExamDataMo.getChapterMenu());
                break;
        }
        // The expanded state shows ic_close_list and the collapsed state shows ic_open_list.
        if (isExpanded) {
            groupHolder.groupImg.setImageResource(R.mipmap.ic_close_list);
        } else {
            groupHolder.groupImg.setImageResource(R.mipmap.ic_open_list);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_speak_point_child, parent, false);
            childHolder = new ChildHolder();
            childHolder.childName = convertView.findViewById(R.id.child_name);
            childHolder.free = convertView.findViewById(R.id.tv_free);
            childHolder.progress = convertView.findViewById(R.id.tv_progress);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // These defaults apply if videoType matches no case: empty progress text and a hidden
        // tv_free label.
        boolean isPlay = false;
        int videoPlayPermission = 0;
        String percent = "";

        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                // childPosition indexes the same names list that getChildrenCount measured.
                Name name = speakPointMo.getNames().get(childPosition);
                childHolder.childName.setText(name.getSummary());
                videoPlayPermission = name.getVideoPlayPermission();
                isPlay = name.isPlay();
                percent = name.getPercent();
                break;
            case SPRINTOLDEXAM:
                VideoResult videoResult = oldExamDataMo.getVideoResult().get(childPosition);
                childHolder.childName.setText(videoResult.getVideoName());
                videoPlayPermission = videoResult.getVideoPlayPermission();
                isPlay = videoResult.isPlay();
                percent = videoResult.getPercent();
                break;
        }

        // The playing item shows the "正在播放..." text in place of its percentage.
        if (isPlay) {
            childHolder.progress.setText("正在播放...");
        } else {
            childHolder.progress.setText(percent);
        }

        // Any nonzero permission shows tv_free and 0 hides it. Both branches set visibility,
        // because a recycled row may still carry the previous state.
        if (videoPlayPermission != 0) {
            childHolder.free.setVisibility(View.VISIBLE);
        } else {
            childHolder.free.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Parses according to the current videoType and replaces only that model; a model parsed
     * earlier for the other type is left as it was.
     */
    public void setNewData(String data) {
        switch (AppConfig.videoType) {
            case SPEAKPOINT:
            case EXAMGUIDE:
                Type childType = new TypeToken<Child>(){}.getType();
                speakPointMo = (new Gson()).fromJson(data, childType);
                break;
            case SPRINTOLDEXAM:
                Type old = new TypeToken<OldExamDataMo>(){}.getType();
                oldExamDataMo = (new Gson()).fromJson(data, old);
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's listener.
        return true;
    }

    /**
     * Cached views of the group row, kept in the row's tag.
     */
    static class GroupHolder {
        View line;
        ImageView groupImg;
        TextView groupName;
    }

    /**
     * Cached views of a child row, kept in the row's tag.
     */
    static class ChildHolder {
        TextView childName;
        TextView free;
        TextView progress;
    }
}
