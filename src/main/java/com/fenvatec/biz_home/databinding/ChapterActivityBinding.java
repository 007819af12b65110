/*
 * Binds the chapter_activity layout: two RecyclerViews, childList and menuList, and a TitleBar
 * under a LinearLayout root. inflate creates the tree, and bind requires all three ids before
 * creating the holder. The two lists are only exposed here and are not linked to each other.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class ChapterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TitleBar tbBar;

  private ChapterActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childList,
      @NonNull RecyclerView menuList, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.childList = childList;
    this.menuList = menuList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so attachToParent alone governs the addView step.
    View root = inflater.inflate(R.layout.chapter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The order is child_list, menu_list, then tb_bar. A missing menu_list leaves tb_bar unchecked
    // and puts menu_list's id in the message.
    missingId: {
      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element.
      return new ChapterActivityBinding((LinearLayout) rootView, childList, menuList, tbBar);
    }
    // The message text is the fixed prefix followed by the resource name, for example
    // package:id/menu_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
