/*
 * Resolves the activity_ai_core_stlx view tree into 19 final fields: a Button, four
 * ConstraintLayouts, a title include held as LayoutAiTitleBinding, four LinearLayouts, a
 * ProgressBar, a RecyclerView, six TextViews and a ViewPager. inflate builds the tree and
 * delegates to bind. bind looks the ids up in a fixed order and throws a NullPointerException
 * naming the first absent id, so a binding is either complete or never returned.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.activity_ai_core_stlx. Every field is a required view found by id.
 */
public final class ActivityAiCoreStlxBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it and is already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ConstraintLayout cLayoutCardEnter;

  @NonNull
  public final ConstraintLayout cLayoutCurrentPro;

  @NonNull
  public final ConstraintLayout cLayoutHomeEnter;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final LayoutAiTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llKdml;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llPagerDetail;

  @NonNull
  public final ProgressBar pbProgressExam;

  /**
   * This binding sets no adapter or layout manager, so the list stays empty until a caller sets
   * them.
   */
  @NonNull
  public final RecyclerView rvExamNum;

  @NonNull
  public final TextView tvExamCardAll;

  @NonNull
  public final TextView tvExamCardDqkd;

  @NonNull
  public final TextView tvExamCardGraspStatus;

  @NonNull
  public final TextView tvExamCardProficiency;

  @NonNull
  public final TextView tvExamCardRight;

  @NonNull
  public final TextView tvExamHomeTeacher;

  /**
   * This is the older androidx.viewpager ViewPager, which takes a PagerAdapter, not the ViewPager2
   * in ActivityAiCoreKdmlDetailBinding, so adapter code is not interchangeable between them.
   */
  @NonNull
  public final ViewPager vpPager;

  /**
   * Private; bind is the only caller and passes every view non-null.
   */
  private ActivityAiCoreStlxBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain, @NonNull ConstraintLayout cLayoutCardEnter, @NonNull ConstraintLayout cLayoutCurrentPro, @NonNull ConstraintLayout cLayoutHomeEnter, @NonNull ConstraintLayout clCard, @NonNull LayoutAiTitleBinding includeTitle, @NonNull LinearLayout llKdml, @NonNull LinearLayout llMark, @NonNull LinearLayout llModel, @NonNull LinearLayout llPagerDetail, @NonNull ProgressBar pbProgressExam, @NonNull RecyclerView rvExamNum, @NonNull TextView tvExamCardAll, @NonNull TextView tvExamCardDqkd, @NonNull TextView tvExamCardGraspStatus, @NonNull TextView tvExamCardProficiency, @NonNull TextView tvExamCardRight, @NonNull TextView tvExamHomeTeacher, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.cLayoutCardEnter = cLayoutCardEnter;
    this.cLayoutCurrentPro = cLayoutCurrentPro;
    this.cLayoutHomeEnter = cLayoutHomeEnter;
    this.clCard = clCard;
    this.includeTitle = includeTitle;
    this.llKdml = llKdml;
    this.llMark = llMark;
    this.llModel = llModel;
    this.llPagerDetail = llPagerDetail;
    this.pbProgressExam = pbProgressExam;
    this.rvExamNum = rvExamNum;
    this.tvExamCardAll = tvExamCardAll;
    this.tvExamCardDqkd = tvExamCardDqkd;
    this.tvExamCardGraspStatus = tvExamCardGraspStatus;
    this.tvExamCardProficiency = tvExamCardProficiency;
    this.tvExamCardRight = tvExamCardRight;
    this.tvExamHomeTeacher = tvExamHomeTeacher;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityAiCoreStlxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: layout_ attributes on the root are dropped, and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCoreStlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return is the layout's own root; parent, if any, only supplies
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_ai_core_stlx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCoreStlxBinding bind(@NonNull View rootView) {
    // Declared before the label so the failing id is still in scope after break.
    int id;
    missingId: {
      id = R.id.btn_again;
      // Typed lookup: a view with this id that is not a Button throws ClassCastException on
      // assignment instead of reaching the missing-id message.
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.c_layout_card_enter;
      ConstraintLayout cLayoutCardEnter = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutCardEnter == null) {
        break missingId;
      }

      id = R.id.c_layout_current_pro;
      ConstraintLayout cLayoutCurrentPro = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutCurrentPro == null) {
        break missingId;
      }

      id = R.id.c_layout_home_enter;
      ConstraintLayout cLayoutHomeEnter = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutHomeEnter == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound in place, so a missing id inside the title layout throws before
      // ll_kdml is checked.
      LayoutAiTitleBinding binding_includeTitle = LayoutAiTitleBinding.bind(includeTitle);

      id = R.id.ll_kdml;
      LinearLayout llKdml = ViewBindings.findChildViewById(rootView, id);
      if (llKdml == null) {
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

      id = R.id.ll_pager_detail;
      LinearLayout llPagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPagerDetail == null) {
        break missingId;
      }

      id = R.id.pb_progress_exam;
      ProgressBar pbProgressExam = ViewBindings.findChildViewById(rootView, id);
      // Typed lookup like the others; only includeTitle is fetched as plain View and then wrapped.
      if (pbProgressExam == null) {
        break missingId;
      }

      id = R.id.rv_exam_num;
      RecyclerView rvExamNum = ViewBindings.findChildViewById(rootView, id);
      if (rvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_exam_card_all;
      TextView tvExamCardAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCardAll == null) {
        break missingId;
      }

      id = R.id.tv_exam_card_dqkd;
      TextView tvExamCardDqkd = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCardDqkd == null) {
        break missingId;
      }

      id = R.id.tv_exam_card_grasp_status;
      TextView tvExamCardGraspStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCardGraspStatus == null) {
        break missingId;
      }

      id = R.id.tv_exam_card_proficiency;
      TextView tvExamCardProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCardProficiency == null) {
        break missingId;
      }

      id = R.id.tv_exam_card_right;
      TextView tvExamCardRight = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCardRight == null) {
        break missingId;
      }

      id = R.id.tv_exam_home_teacher;
      TextView tvExamHomeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvExamHomeTeacher == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // Same ViewPager class as the field; a ViewPager2 with this id would throw
      // ClassCastException.
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only after all 19 lookups pass; the root cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivityAiCoreStlxBinding((LinearLayout) rootView, btnAgain, cLayoutCardEnter, cLayoutCurrentPro, cLayoutHomeEnter, clCard, binding_includeTitle, llKdml, llMark, llModel, llPagerDetail, pbProgressExam, rvExamNum, tvExamCardAll, tvExamCardDqkd, tvExamCardGraspStatus, tvExamCardProficiency, tvExamCardRight, tvExamHomeTeacher, vpPager);
    }
    // Example: a layout missing tv_exam_home_teacher arrives here after the 17 earlier lookups
    // succeed, with id still R.id.tv_exam_home_teacher, and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
