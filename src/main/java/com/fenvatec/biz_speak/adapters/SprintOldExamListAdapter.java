/*
 * Feeds an expandable list with OldExamDataMo groups, each labelled by getChapterMenu(), whose
 * getVideoResult() entries form the child rows and are cast to VideoResult to show a video name
 * and percent. It inflates the same group and child layouts as the point list adapter and caches
 * their views in holders kept in each view's tag. Every bind resets visibility and background in
 * both branches, so recycled rows show only the current item's state. The expanded flag and the
 * last-child flag decide which background drawable each row receives.
 */
package com.fenvatec.biz_speak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatec.biz_base.entity.OldExamDataMo;
import com.fenvatec.biz_base.entity.VideoResult;
import com.fenvatec.biz_speak.R;
import com.fenvatec.lib_common.util.HiRes;

import java.util.List;

public class SprintOldExamListAdapter extends BaseExpandableListAdapter {

    /**
     * Held as given and read on every call, so the list and each element's getVideoResult() must
     * be non-null.
     */
    private final List<OldExamDataMo> data;
    private final Context context;
    /**
     * Replaced on each getChildView call; it holds only the last child that was bound.
     */
    private VideoResult result;
    private final LayoutInflater layoutInflater;

    public SprintOldExamListAdapter(Context context, List<OldExamDataMo> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a group with 4 video results reports 4 children, at positions 0 to 3.
        return data.get(groupPosition).getVideoResult().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getVideoResult().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group, so they repeat across groups; hasStableIds
        // returning false means the list does not treat them as stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new view gets its holder stored as the tag; a reused view has that lookup skipped and
        // its holder read back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_speak_group, parent, false);
            holder = new GroupHolder();
            holder.parent = convertView.findViewById(R.id.ll_parent);
            holder.groupImg = convertView.findViewById(R.id.group_img);
            holder.groupName = convertView.findViewById(R.id.group_name);
            holder.location = convertView.findViewById(R.id.iv_location);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        OldExamDataMo mo = data.get(groupPosition);
        holder.groupName.setText(mo.getChapterMenu());
        // Setting visibility in both branches clears a marker left on a view that was recycled
        // from another group.
        if (mo.isLast())
            holder.location.setVisibility(View.VISIBLE);
        else
            holder.location.setVisibility(View.GONE);

        // The expanded state sets both the background and the toggle icon, and each branch sets
        // both so no stale look remains.
        if (isExpanded) {
            holder.parent.setBackgroundResource(R.drawable.speak_card_bg_top_16);
            holder.groupImg.setImageResource(R.mipmap.ic_close_list);
        } else {
            holder.parent.setBackgroundResource(R.drawable.speak_card_bg_16);
            holder.groupImg.setImageResource(R.mipmap.ic_open_list);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_speak_child, parent, false);
            holder = new ChildHolder();
            holder.childName = convertView.findViewById(R.id.child_name);
            holder.free = convertView.findViewById(R.id.tv_free);
            holder.progress = convertView.findViewById(R.id.tv_progress);
            holder.location = convertView.findViewById(R.id.iv_location);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Throws ClassCastException if a getVideoResult() entry is not a VideoResult.
        result = (VideoResult) data.get(groupPosition).getVideoResult().get(childPosition);

        holder.childName.setText(result.getVideoName());
        holder.progress.setText(result.getPercent());
        // The free label shows for any nonzero permission, for example 2; only 0 hides it.
        if (result.getVideoPlayPermission() != 0) {
            holder.free.setVisibility(View.VISIBLE);
        } else {
            holder.free.setVisibility(View.GONE);
        }

        if (result.isLast())
            holder.location.setVisibility(View.VISIBLE);
        else
            holder.location.setVisibility(View.GONE);

        // The last child gets the bottom drawable and the others get white, which overwrites
        // whatever background a recycled view carried.
        if (isLastChild) {
            convertView.setBackgroundResource(R.drawable.speak_card_bg_bottom_16);
        } else {
            convertView.setBackgroundColor(HiRes.getColor(R.color.white));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on child rows reach the list's child click listener.
        return true;
    }

    static class GroupHolder {
        LinearLayout parent;
        ImageView groupImg, location;
        TextView groupName;
    }

    static class ChildHolder {
        TextView childName, free, progress;
        ImageView location;
    }
}
