/*
 * Holds the views of the activity_ai_core layout. inflate builds the tree and passes it to bind,
 * which resolves each include in a fixed order. bind stops at the first absent id and throws a
 * NullPointerException naming that id's resource, so a layout edit that drops an include fails at
 * bind time rather than on later field access.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.activity_ai_core. Every field is a required view found by id; the included layouts are wrapped in their own bindings.
 */
public final class ActivityAiCoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAiKdkpBinding includeKdkp;

  @NonNull
  public final LayoutAiLearnBinding includeLearn;

  @NonNull
  public final LayoutAiStlxBinding includeStlx;

  @NonNull
  public final LayoutAiTitleBinding includeTitle;

  private ActivityAiCoreBinding(@NonNull LinearLayout rootView, @NonNull LayoutAiKdkpBinding includeKdkp, @NonNull LayoutAiLearnBinding includeLearn, @NonNull LayoutAiStlxBinding includeStlx, @NonNull LayoutAiTitleBinding includeTitle) {
    this.rootView = rootView;
    this.includeKdkp = includeKdkp;
    this.includeLearn = includeLearn;
    this.includeStlx = includeStlx;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are dropped and the
    // caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the return value is the layout's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ai_core, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCoreBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.include_kdkp;
      View includeKdkp = ViewBindings.findChildViewById(rootView, id);
      if (includeKdkp == null) {
        break missingId;
      }
      // Binding an include recurses: the child binding's own bind throws if its required ids are
      // missing, before the later ids here are checked.
      LayoutAiKdkpBinding binding_includeKdkp = LayoutAiKdkpBinding.bind(includeKdkp);

      id = R.id.include_learn;
      View includeLearn = ViewBindings.findChildViewById(rootView, id);
      if (includeLearn == null) {
        break missingId;
      }
      LayoutAiLearnBinding binding_includeLearn = LayoutAiLearnBinding.bind(includeLearn);

      id = R.id.include_stlx;
      View includeStlx = ViewBindings.findChildViewById(rootView, id);
      if (includeStlx == null) {
        break missingId;
      }
      LayoutAiStlxBinding binding_includeStlx = LayoutAiStlxBinding.bind(includeStlx);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutAiTitleBinding binding_includeTitle = LayoutAiTitleBinding.bind(includeTitle);

      // Reached only when all four lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityAiCoreBinding((LinearLayout) rootView, binding_includeKdkp, binding_includeLearn, binding_includeStlx, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
