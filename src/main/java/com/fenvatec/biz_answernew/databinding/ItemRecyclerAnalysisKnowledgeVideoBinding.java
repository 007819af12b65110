/*
 * Gives typed access to the thirteen child views of the item_recycler_analysis_knowledge_video
 * layout, whose root is a LinearLayout, among them a TabLayout, a RecyclerView and a
 * CustomVideoPlayer. inflate builds the tree from the layout resource and hands the root to bind.
 * bind fetches each child by id in a fixed order and builds the holder only when all thirteen are
 * found. The holder keeps the root and every child in final fields, so callers reach the views
 * directly instead of repeating lookups.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvatec.biz_answernew.R;
import com.fenvatec.biz_video.view.CustomVideoPlayer;

public final class ItemRecyclerAnalysisKnowledgeVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed LinearLayout, which matches the cast bind applies to the
   * inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cLayoutDialog;

  @NonNull
  public final ConstraintLayout cLayoutNoVip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llKnowledge;

  /**
   * Typed ConstraintLayout, unlike llAnalysis and llKnowledge, so the view under ll_video must be
   * a ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llVideo;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvBuyDialog;

  @NonNull
  public final TextView tvKnowledge;

  /**
   * CustomVideoPlayer comes from the biz_video package; the view under video_player must be
   * assignable to it for bind to succeed.
   */
  @NonNull
  public final CustomVideoPlayer videoPlayer;

  @NonNull
  public final View viewBg;

  /**
   * Stores references only and does no lookups or checks of its own, relying on bind to pass
   * thirteen non-null views.
   */
  private ItemRecyclerAnalysisKnowledgeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cLayoutDialog, @NonNull ConstraintLayout cLayoutNoVip,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llAnalysis, @NonNull LinearLayout llKnowledge,
      @NonNull ConstraintLayout llVideo, @NonNull RecyclerView rvVideoList,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAnalysis, @NonNull TextView tvBuyDialog,
      @NonNull TextView tvKnowledge, @NonNull CustomVideoPlayer videoPlayer, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cLayoutDialog = cLayoutDialog;
    this.cLayoutNoVip = cLayoutNoVip;
    this.ivIcon = ivIcon;
    this.llAnalysis = llAnalysis;
    this.llKnowledge = llKnowledge;
    this.llVideo = llVideo;
    this.rvVideoList = rvVideoList;
    this.tabLayout = tabLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvBuyDialog = tvBuyDialog;
    this.tvKnowledge = tvKnowledge;
    this.videoPlayer = videoPlayer;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAnalysisKnowledgeVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAnalysisKnowledgeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false gives the root layout params for that parent
    // without adding it; attachToParent then decides whether to add it, and requires a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_recycler_analysis_knowledge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAnalysisKnowledgeVideoBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, and the first that returns null breaks out with id
    // still holding its id, so later views are never searched. For example, if tv_buy_dialog is
    // absent, the nine earlier lookups succeed, id is left as R.id.tv_buy_dialog, and the
    // exception names that resource.
    missingId: {
      id = R.id.c_layout_dialog;
      ConstraintLayout cLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutDialog == null) {
        break missingId;
      }

      id = R.id.c_layout_no_vip;
      ConstraintLayout cLayoutNoVip = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutNoVip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_video;
      ConstraintLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_buy_dialog;
      TextView tvBuyDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDialog == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.video_player;
      CustomVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only after every child was found; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemRecyclerAnalysisKnowledgeVideoBinding((LinearLayout) rootView, cLayoutDialog,
          cLayoutNoVip, ivIcon, llAnalysis, llKnowledge, llVideo, rvVideoList, tabLayout,
          tvAnalysis, tvBuyDialog, tvKnowledge, videoPlayer, viewBg);
    }
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here with the resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
