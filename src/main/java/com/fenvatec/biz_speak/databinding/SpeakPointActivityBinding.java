/*
 * Binds speak_point_activity, a ConstraintLayout root with a RecyclerView, an ExpandableListView,
 * a LinearLayout and a TitleBar. inflate yields the tree, and bind fetches the four children by ID
 * in order. bind returns a binding holding them or throws with the resource name of the first one
 * absent. Both inflate overloads end in bind, so every path checks the same four IDs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_speak.R;

/**
 * Fields are final and are filled only by bind, so they stay tied to one inflated layout.
 */
public final class SpeakPointActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final ExpandableListView menuList;

  @NonNull
  public final LinearLayout speakDownload;

  @NonNull
  public final TitleBar tbBar;

  /**
   * Parameter order matches bind's lookup order, and each view type appears once, so a mix-up here
   * would fail to compile.
   */
  private SpeakPointActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookList, @NonNull ExpandableListView menuList,
      @NonNull LinearLayout speakDownload, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.bookList = bookList;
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
  public static SpeakPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.speak_point_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.book_list;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.menu_list;
      // The generic lookup casts to ExpandableListView, so a view of another type at menu_list
      // throws ClassCastException.
      ExpandableListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // speak_download also appears in perefine_test_activity. Each binding searches only its own
      // root, so the two never share a view.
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

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new SpeakPointActivityBinding((ConstraintLayout) rootView, bookList, menuList,
          speakDownload, tbBar);
    }
    // Only reached by a break, so id is the ID whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
