/*
 * Binds the answer-card activity layout to typed view fields. Both inflate overloads inflate the
 * layout without attaching it and then pass the root to bind. bind looks up every required child
 * by id, in field order, and wraps the included title view in its own binding. It builds the
 * instance through the private constructor only when all of them are found. If any lookup fails,
 * bind throws and names the resource of the first missing id.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qyq.circleprogress.CircleProgress;
import com.fenvatec.biz_answernew.R;

/**
 * Can only be built through bind, so holding an instance means every referenced view was found.
 */
public final class ActivityAnswerCardBinding implements ViewBinding {
  /**
   * The layout's root view, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. None can be null, since a
   * missing id aborts bind before construction.
   */
  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnLookDetail;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnRestartChapter;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clScoreHint;

  /**
   * A progress view type from the com.qyq.circleprogress library, found the same way as the
   * platform views.
   */
  @NonNull
  public final CircleProgress cpRight;

  @NonNull
  public final CardView cvTopUn;

  /**
   * A nested binding wrapping the included title layout, not a plain view.
   */
  @NonNull
  public final IncludeTitleWhiteBinding includeTitle;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPagerDetail;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final LinearLayout rlHint;

  @NonNull
  public final RecyclerView rvExamNum;

  @NonNull
  public final RecyclerView rvScoreExamNum;

  @NonNull
  public final TextView tvAnswerRightNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreHint;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private; bind is its only caller, after every lookup has succeeded. It copies its arguments
   * into the matching fields.
   */
  private ActivityAnswerCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnLookDetail, @NonNull Button btnRestart, @NonNull Button btnRestartChapter,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clScore,
      @NonNull ConstraintLayout clScoreHint, @NonNull CircleProgress cpRight,
      @NonNull CardView cvTopUn, @NonNull IncludeTitleWhiteBinding includeTitle,
      @NonNull ImageView ivBack2, @NonNull ImageView ivCollection, @NonNull ImageView ivNote,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCardBottom,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llLook, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llModel, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llPagerDetail, @NonNull LinearLayout llVideo,
      @NonNull RelativeLayout rlCard, @NonNull LinearLayout rlHint,
      @NonNull RecyclerView rvExamNum, @NonNull RecyclerView rvScoreExamNum,
      @NonNull TextView tvAnswerRightNum, @NonNull TextView tvBack, @NonNull TextView tvRightRate,
      @NonNull TextView tvScore, @NonNull TextView tvScoreHint, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvVideo, @NonNull View viewLine, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnLookDetail = btnLookDetail;
    this.btnRestart = btnRestart;
    this.btnRestartChapter = btnRestartChapter;
    this.clCard = clCard;
    this.clScore = clScore;
    this.clScoreHint = clScoreHint;
    this.cpRight = cpRight;
    this.cvTopUn = cvTopUn;
    this.includeTitle = includeTitle;
    this.ivBack2 = ivBack2;
    this.ivCollection = ivCollection;
    this.ivNote = ivNote;
    this.llBottom = llBottom;
    this.llCardBottom = llCardBottom;
    this.llCollection = llCollection;
    this.llLook = llLook;
    this.llMark = llMark;
    this.llModel = llModel;
    this.llNote = llNote;
    this.llPagerDetail = llPagerDetail;
    this.llVideo = llVideo;
    this.rlCard = rlCard;
    this.rlHint = rlHint;
    this.rvExamNum = rvExamNum;
    this.rvScoreExamNum = rvScoreExamNum;
    this.tvAnswerRightNum = tvAnswerRightNum;
    this.tvBack = tvBack;
    this.tvRightRate = tvRightRate;
    this.tvScore = tvScore;
    this.tvScoreHint = tvScoreHint;
    this.tvTimeTotal = tvTimeTotal;
    this.tvVideo = tvVideo;
    this.viewLine = viewLine;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind runs on its root view. When attaching
    // is asked for, the root is then added to the parent by hand. If attachToParent is true and
    // parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding refers to the inflated root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw at its end. Only a full
    // pass through every lookup reaches the return.
    missingId: {
      // Each id is stored before its lookup. If btn_again is found and btn_look_detail is not, id
      // still holds R.id.btn_look_detail when the block exits.
      id = R.id.btn_again;
      // findChildViewById searches below rootView and returns null when nothing has this id. The
      // declared type is checked only by the assignment cast.
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_look_detail;
      Button btnLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnLookDetail == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_restart_chapter;
      Button btnRestartChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartChapter == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_score_hint;
      ConstraintLayout clScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (clScoreHint == null) {
        break missingId;
      }

      id = R.id.cp_right;
      CircleProgress cpRight = ViewBindings.findChildViewById(rootView, id);
      if (cpRight == null) {
        break missingId;
      }

      id = R.id.cv_top_un;
      CardView cvTopUn = ViewBindings.findChildViewById(rootView, id);
      if (cvTopUn == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View first, so a missing include breaks out like any other view before it
      // is wrapped.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the included layout's own children is handed to IncludeTitleWhiteBinding.bind.
      IncludeTitleWhiteBinding binding_includeTitle = IncludeTitleWhiteBinding.bind(includeTitle);

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_card_bottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_pager_detail;
      LinearLayout llPagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPagerDetail == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      // The lookup type must match the view the layout declares under this id, whatever the id's
      // prefix.
      LinearLayout rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.rv_exam_num;
      RecyclerView rvExamNum = ViewBindings.findChildViewById(rootView, id);
      if (rvExamNum == null) {
        break missingId;
      }

      id = R.id.rv_score_exam_num;
      RecyclerView rvScoreExamNum = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreExamNum == null) {
        break missingId;
      }

      id = R.id.tv_answer_right_num;
      TextView tvAnswerRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRightNum == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_hint;
      TextView tvScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHint == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all listed views are present.
      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here. A root of another type throws
      // ClassCastException even when every child was found.
      return new ActivityAnswerCardBinding((ConstraintLayout) rootView, btnAgain, btnLookDetail,
          btnRestart, btnRestartChapter, clCard, clScore, clScoreHint, cpRight, cvTopUn,
          binding_includeTitle, ivBack2, ivCollection, ivNote, llBottom, llCardBottom, llCollection,
          llLook, llMark, llModel, llNote, llPagerDetail, llVideo, rlCard, rlHint, rvExamNum,
          rvScoreExamNum, tvAnswerRightNum, tvBack, tvRightRate, tvScore, tvScoreHint, tvTimeTotal,
          tvVideo, viewLine, vpPager);
    }
    // getResourceName returns the full name in package:type/entry form. For the btn_look_detail
    // case the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the message built by String.concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
