/*
 * Binds the shorthand_activity layout. Its LinearLayout root holds two Buttons, two ImageViews,
 * two ProgressBars, two RelativeLayouts, a TitleBar and two TextViews, each exposed as a final
 * field. inflate creates the tree and delegates to bind. bind checks the eleven IDs one after
 * another and builds the binding only when all exist, so a caller never receives a half-filled
 * instance. A missing view aborts with a NullPointerException that carries its resource name.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_speak.R;

/**
 * Holds only the root and its eleven children; it sets no listeners and changes no view state
 * itself.
 */
public final class ShorthandActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView go;

  /**
   * go1 maps to R.id.go_1, because the underscore before the digit is dropped in the field name;
   * search the layout for go_1.
   */
  @NonNull
  public final ImageView go1;

  @NonNull
  public final ProgressBar progressAlmost;

  @NonNull
  public final ProgressBar progressCan;

  @NonNull
  public final RelativeLayout rlAlmost;

  @NonNull
  public final RelativeLayout rlCan;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvAlmost;

  @NonNull
  public final TextView tvCan;

  /**
   * Arguments must keep the field order. Pairs of ImageViews, ProgressBars, RelativeLayouts and
   * TextViews share types, so swapping two of them would still compile but bind the wrong views.
   */
  private ShorthandActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestart,
      @NonNull Button btnStart, @NonNull ImageView go, @NonNull ImageView go1,
      @NonNull ProgressBar progressAlmost, @NonNull ProgressBar progressCan,
      @NonNull RelativeLayout rlAlmost, @NonNull RelativeLayout rlCan, @NonNull TitleBar tbBar,
      @NonNull TextView tvAlmost, @NonNull TextView tvCan) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.go = go;
    this.go1 = go1;
    this.progressAlmost = progressAlmost;
    this.progressCan = progressCan;
    this.rlAlmost = rlAlmost;
    this.rlCan = rlCan;
    this.tbBar = tbBar;
    this.tvAlmost = tvAlmost;
    this.tvCan = tvCan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShorthandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take that parent's layout
    // params before bind runs.
    View root = inflater.inflate(R.layout.shorthand_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The block is left at the first null. If rl_almost and tv_can are both missing, id stops at
    // R.id.rl_almost and tv_can is never searched.
    missingId: {
      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.go_1;
      ImageView go1 = ViewBindings.findChildViewById(rootView, id);
      if (go1 == null) {
        break missingId;
      }

      id = R.id.progress_almost;
      ProgressBar progressAlmost = ViewBindings.findChildViewById(rootView, id);
      if (progressAlmost == null) {
        break missingId;
      }

      id = R.id.progress_can;
      ProgressBar progressCan = ViewBindings.findChildViewById(rootView, id);
      if (progressCan == null) {
        break missingId;
      }

      id = R.id.rl_almost;
      RelativeLayout rlAlmost = ViewBindings.findChildViewById(rootView, id);
      if (rlAlmost == null) {
        break missingId;
      }

      id = R.id.rl_can;
      RelativeLayout rlCan = ViewBindings.findChildViewById(rootView, id);
      if (rlCan == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      // tb_bar uses the same ID as in other layouts. The lookup is scoped to this rootView, so
      // there is no clash.
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_almost;
      TextView tvAlmost = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmost == null) {
        break missingId;
      }

      id = R.id.tv_can;
      TextView tvCan = ViewBindings.findChildViewById(rootView, id);
      if (tvCan == null) {
        break missingId;
      }

      // This throws ClassCastException unless the root of shorthand_activity is a LinearLayout.
      return new ShorthandActivityBinding((LinearLayout) rootView, btnRestart, btnStart, go, go1,
          progressAlmost, progressCan, rlAlmost, rlCan, tbBar, tvAlmost, tvCan);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
