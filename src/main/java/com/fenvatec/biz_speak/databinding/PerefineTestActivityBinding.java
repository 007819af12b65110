/*
 * Binds the perefine_test_activity layout and exposes a RecyclerView, a LinearLayout and a
 * TitleBar beneath a ConstraintLayout root. inflate produces the tree with the given inflater and
 * passes it to bind. bind collects each child by its ID and constructs the binding only when all
 * three are present. Otherwise it raises NullPointerException with the resource name.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_speak.R;

/**
 * Every field is final and assigned once in the private constructor, so the binding keeps pointing
 * at the views from the bind that created it.
 */
public final class PerefineTestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView perefineList;

  @NonNull
  public final LinearLayout speakDownload;

  @NonNull
  public final TitleBar tbBar;

  private PerefineTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView perefineList, @NonNull LinearLayout speakDownload,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.perefineList = perefineList;
    this.speakDownload = speakDownload;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerefineTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerefineTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by the flag on the next line.
    View root = inflater.inflate(R.layout.perefine_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerefineTestActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in field order, so if perefine_list and tb_bar are both missing, only
      // perefine_list is reported.
      id = R.id.perefine_list;
      RecyclerView perefineList = ViewBindings.findChildViewById(rootView, id);
      if (perefineList == null) {
        break missingId;
      }

      id = R.id.speak_download;
      LinearLayout speakDownload = ViewBindings.findChildViewById(rootView, id);
      if (speakDownload == null) {
        break missingId;
      }

      // R.id.tb_bar also appears in other layouts. The search stays inside this rootView, so it
      // finds this layout's TitleBar.
      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PerefineTestActivityBinding((ConstraintLayout) rootView, perefineList,
          speakDownload, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
