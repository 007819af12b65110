/*
 * Wraps the video_activity layout: a LinearLayout root and fifteen required children, exposed as
 * final fields, including a TitleBar, a TabLayout, two RecyclerViews, an ExpandableListView, a
 * ViewPager2 and this module's CustomVideoPlayer. Construction goes only through the static
 * methods. inflate builds the tree from the layout, optionally attaches it, and passes it to bind,
 * which resolves every child by ID before calling the private constructor. A returned binding
 * therefore has no null field, and getRoot hands back the same root that bind received.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.fenvatec.biz_video.R;
import com.fenvatec.biz_video.view.CustomVideoPlayer;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAboutTest;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llKnowledgePoint;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final RecyclerView rlVideoList;

  @NonNull
  public final RecyclerView rvPdfReader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvKnowledgeContent;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ExpandableListView videoList;

  /**
   * Typed as CustomVideoPlayer, while the novice guide binding reads a view with the same
   * video_player ID as StandardGSYVideoPlayer; each bind searches only its own root, so the shared
   * ID does not clash.
   */
  @NonNull
  public final CustomVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 vpKnowledgeContent;

  private VideoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAboutTest,
      @NonNull LinearLayout llAnalysis, @NonNull LinearLayout llKnowledgePoint,
      @NonNull LinearLayout llList, @NonNull LinearLayout llTeacher,
      @NonNull RecyclerView rlVideoList, @NonNull RecyclerView rvPdfReader,
      @NonNull TabLayout tabLayout, @NonNull TitleBar tbBar, @NonNull TextView tvAnalysisContent,
      @NonNull TextView tvKnowledgeContent, @NonNull TextView tvTitleContent,
      @NonNull ExpandableListView videoList, @NonNull CustomVideoPlayer videoPlayer,
      @NonNull ViewPager2 vpKnowledgeContent) {
    this.rootView = rootView;
    this.btnAboutTest = btnAboutTest;
    this.llAnalysis = llAnalysis;
    this.llKnowledgePoint = llKnowledgePoint;
    this.llList = llList;
    this.llTeacher = llTeacher;
    this.rlVideoList = rlVideoList;
    this.rvPdfReader = rvPdfReader;
    this.tabLayout = tabLayout;
    this.tbBar = tbBar;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvKnowledgeContent = tvKnowledgeContent;
    this.tvTitleContent = tvTitleContent;
    this.videoList = videoList;
    this.videoPlayer = videoPlayer;
    this.vpKnowledgeContent = vpKnowledgeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false defers attaching to the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in alphabetical order of ID, not layout order, and stop at the first
    // null, so the exception names the alphabetically first missing view. For example, if ll_list
    // and tv_title_content are both absent, the first three lookups succeed, id is R.id.ll_list
    // when the break fires, and tv_title_content is never checked.
    missingId: {
      id = R.id.btn_about_test;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches.
      Button btnAboutTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutTest == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_point;
      LinearLayout llKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.rl_video_list;
      RecyclerView rlVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoList == null) {
        break missingId;
      }

      id = R.id.rv_pdf_reader;
      RecyclerView rvPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfReader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_content;
      TextView tvKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.video_list;
      ExpandableListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The result is cast to CustomVideoPlayer on assignment, so a view of another class under
      // video_player throws ClassCastException instead of reaching the null check.
      CustomVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp_knowledge_content;
      ViewPager2 vpKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (vpKnowledgeContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new VideoActivityBinding((LinearLayout) rootView, btnAboutTest, llAnalysis,
          llKnowledgePoint, llList, llTeacher, rlVideoList, rvPdfReader, tabLayout, tbBar,
          tvAnalysisContent, tvKnowledgeContent, tvTitleContent, videoList, videoPlayer,
          vpKnowledgeContent);
    }
    // Reached only through a break; the resource name turns the failing integer ID into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
