/*
 * Binds the speak_point_guide layout to typed fields. inflate loads the layout, optionally adds it
 * to a parent, then hands the root to bind, which finds the button and image by id and wraps them
 * with the LinearLayout root. Any child not found makes bind throw a NullPointerException that
 * names the missing id, so a returned binding always has every field set.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

public final class SpeakPointGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivGuidePoint;

  private SpeakPointGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnKnow,
      @NonNull ImageView ivGuidePoint) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivGuidePoint = ivGuidePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPointGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.speak_point_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_guide_point;
      ImageView ivGuidePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePoint == null) {
        break missingId;
      }

      // Casts the root as given, so a root that is not a LinearLayout throws ClassCastException.
      return new SpeakPointGuideBinding((LinearLayout) rootView, btnKnow, ivGuidePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
