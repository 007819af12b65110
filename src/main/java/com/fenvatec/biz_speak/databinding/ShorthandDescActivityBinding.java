/*
 * Gives typed access to the shorthand_desc_activity layout, a ViewPager2 and a TitleBar under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind resolves
 * shorthand_desc_vp and then tb_bar, and builds the binding only if both are found.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_speak.R;

/**
 * Instances come only from bind, so both fields are non-null views under rootView.
 */
public final class ShorthandDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 shorthandDescVp;

  @NonNull
  public final TitleBar tbBar;

  private ShorthandDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 shorthandDescVp, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.shorthandDescVp = shorthandDescVp;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShorthandDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so any attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.shorthand_desc_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandDescActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // shorthand_desc_vp is searched first, so it is the one reported when both IDs are missing.
      id = R.id.shorthand_desc_vp;
      ViewPager2 shorthandDescVp = ViewBindings.findChildViewById(rootView, id);
      if (shorthandDescVp == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException.
      return new ShorthandDescActivityBinding((LinearLayout) rootView, shorthandDescVp, tbBar);
    }
    // Converts the failing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
