/*
 * Binds the dialog_selected layout, exposing a RecyclerView and a close ImageView. inflate hands
 * the inflated root to bind, which resolves class_menu and then iv_close and throws with the first
 * missing one's resource name, so both fields are always set on a returned object.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

@SuppressWarnings("ALL")
public final class DialogSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classMenu;

  @NonNull
  public final ImageView ivClose;

  private DialogSelectedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView classMenu,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.classMenu = classMenu;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters here; when attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_menu;
      RecyclerView classMenu = ViewBindings.findChildViewById(rootView, id);
      if (classMenu == null) {
        break missingId;
      }

      // Reached only after class_menu was found; a miss here leaves id as R.id.iv_close for the
      // message.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogSelectedBinding((LinearLayout) rootView, classMenu, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
