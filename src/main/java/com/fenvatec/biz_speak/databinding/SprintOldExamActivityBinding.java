/*
 * Binds the sprint_old_exam_activity layout, whose root is a ConstraintLayout, to fields for an
 * expandable menu list, a LinearLayout named speakDownload and a TitleBar. inflate loads the
 * layout without attaching, adds it to the parent only on request, then calls bind. bind looks
 * each child up by id in the order list, download, bar, and returns a binding only when all three
 * exist.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_speak.R;

public final class SprintOldExamActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView menuList;

  @NonNull
  public final LinearLayout speakDownload;

  @NonNull
  public final TitleBar tbBar;

  private SprintOldExamActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView menuList, @NonNull LinearLayout speakDownload,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.speakDownload = speakDownload;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintOldExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintOldExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sprint_old_exam_activity, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintOldExamActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the child that was missing; with
    // both menu_list and tb_bar absent, menu_list is reported.
    missingId: {
      id = R.id.menu_list;
      ExpandableListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.speak_download;
      LinearLayout speakDownload = ViewBindings.findChildViewById(rootView, id);
      if (speakDownload == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      return new SprintOldExamActivityBinding((ConstraintLayout) rootView, menuList,
          speakDownload, tbBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
