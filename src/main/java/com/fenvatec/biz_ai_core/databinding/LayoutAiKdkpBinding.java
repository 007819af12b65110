/*
 * Binds the layout_ai_kdkp view tree into two TextView fields plus its root; ActivityAiCoreBinding
 * builds one from its include_kdkp view. bind throws a NullPointerException naming the first
 * absent TextView id.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.layout_ai_kdkp: the point-card entry. cLayoutAiLearnCard is the root itself.
 */
public final class LayoutAiKdkpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayoutAiLearnCard;

  @NonNull
  public final TextView tvKdkpContentPro;

  @NonNull
  public final TextView tvKdkpTitle;

  private LayoutAiKdkpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLayoutAiLearnCard, @NonNull TextView tvKdkpContentPro, @NonNull TextView tvKdkpTitle) {
    this.rootView = rootView;
    this.cLayoutAiLearnCard = cLayoutAiLearnCard;
    this.tvKdkpContentPro = tvKdkpContentPro;
    this.tvKdkpTitle = tvKdkpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiKdkpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiKdkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the ConstraintLayout root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_ai_kdkp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiKdkpBinding bind(@NonNull View rootView) {
    // Taken by cast, not lookup, because findChildViewById skips the view it starts from. An
    // include whose root is not a ConstraintLayout therefore throws ClassCastException here,
    // before any id check.
    ConstraintLayout cLayoutAiLearnCard = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_kdkp_content_pro;
      TextView tvKdkpContentPro = ViewBindings.findChildViewById(rootView, id);
      if (tvKdkpContentPro == null) {
        break missingId;
      }

      id = R.id.tv_kdkp_title;
      TextView tvKdkpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKdkpTitle == null) {
        break missingId;
      }

      // Both arguments are the same object, so cLayoutAiLearnCard == getRoot() holds for every
      // instance.
      return new LayoutAiKdkpBinding((ConstraintLayout) rootView, cLayoutAiLearnCard, tvKdkpContentPro, tvKdkpTitle);
    }
    // Example: a layout lacking tv_kdkp_title passes the first lookup, then arrives here with id
    // set to R.id.tv_kdkp_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
