/*
 * Binds the guide screen layout, whose FrameLayout root holds a ViewFlipper, eight Guidelines and
 * twelve ImageViews for guide pictures, guide text and next images. inflate creates the tree and
 * passes it to bind. bind resolves all 21 children in a fixed order and builds the binding only
 * once every one is found; otherwise it throws, naming the first absent ID. The binding keeps only
 * these final references and the root, exposed through getRoot.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai.R;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The eight Guideline fields are constraint helpers from the layout; they are required, so
   * removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  /**
   * ivGuide1 to ivGuide4 come from iv_guide_1 to iv_guide_4; the Java names drop the underscore
   * before the digit.
   */
  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final ImageView ivGuide4;

  @NonNull
  public final ImageView ivGuideText1;

  @NonNull
  public final ImageView ivGuideText2;

  @NonNull
  public final ImageView ivGuideText3;

  @NonNull
  public final ImageView ivGuideText4;

  /**
   * There are four next images: ivNext, ivNext1, ivNext3 and ivNext4, bound from iv_next,
   * iv_next_1, iv_next_3 and iv_next_4.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivNext4;

  /**
   * vf is looked up last, so it is reported only when all 20 other views exist.
   */
  @NonNull
  public final ViewFlipper vf;

  /**
   * Private, so instances come only from bind, which passes only non-null arguments.
   */
  private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivGuide3, @NonNull ImageView ivGuide4, @NonNull ImageView ivGuideText1,
      @NonNull ImageView ivGuideText2, @NonNull ImageView ivGuideText3,
      @NonNull ImageView ivGuideText4, @NonNull ImageView ivNext, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext3, @NonNull ImageView ivNext4, @NonNull ViewFlipper vf) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.ivGuide4 = ivGuide4;
    this.ivGuideText1 = ivGuideText1;
    this.ivGuideText2 = ivGuideText2;
    this.ivGuideText3 = ivGuideText3;
    this.ivGuideText4 = ivGuideText4;
    this.ivNext = ivNext;
    this.ivNext1 = ivNext1;
    this.ivNext3 = ivNext3;
    this.ivNext4 = ivNext4;
    this.vf = vf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag says; the optional addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path.
    missingId: {
      // Each step stores the ID in id before the lookup, so after a break id names the view that
      // failed.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // For example, if guideline3 is absent but guideline and guideline2 exist, id is
      // R.id.guideline3 at the break and the message names guideline3.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_guide_4;
      ImageView ivGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide4 == null) {
        break missingId;
      }

      id = R.id.iv_guide_text_1;
      ImageView ivGuideText1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideText1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_text_2;
      ImageView ivGuideText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideText2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_text_3;
      ImageView ivGuideText3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideText3 == null) {
        break missingId;
      }

      id = R.id.iv_guide_text_4;
      ImageView ivGuideText4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideText4 == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next_3;
      ImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.iv_next_4;
      ImageView ivNext4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext4 == null) {
        break missingId;
      }

      id = R.id.vf;
      ViewFlipper vf = ViewBindings.findChildViewById(rootView, id);
      if (vf == null) {
        break missingId;
      }

      // All 21 lookups succeeded; the cast requires the layout root to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new GuideActivityBinding((FrameLayout) rootView, guideline, guideline2, guideline3,
          guideline4, guideline5, guideline6, guideline7, guideline8, ivGuide1, ivGuide2, ivGuide3,
          ivGuide4, ivGuideText1, ivGuideText2, ivGuideText3, ivGuideText4, ivNext, ivNext1,
          ivNext3, ivNext4, vf);
    }
    // Reached only through break; getResourceName turns the numeric ID into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the absent view, not a null argument; concat builds the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
