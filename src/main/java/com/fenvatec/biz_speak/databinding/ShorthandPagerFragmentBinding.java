/*
 * Binds the shorthand_pager_fragment layout. Its ScrollView root contains an ImageView, three
 * LinearLayouts, a ConstraintLayout and four TextViews. inflate builds the tree with the caller's
 * inflater and delegates to bind. bind looks up the nine IDs in order and constructs the binding
 * only after every lookup succeeds. getRoot returns the ScrollView itself rather than the content
 * inside it.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

/**
 * Only bind calls the private constructor, so all nine child fields are non-null and belong to the
 * same inflated tree.
 */
public final class ShorthandPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final LinearLayout llAlmost;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLearned;

  @NonNull
  public final ConstraintLayout peep;

  @NonNull
  public final TextView tvAlmost;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLearned;

  /**
   * Four TextViews and three LinearLayouts share types in this list, so arguments in the wrong
   * order would compile yet map fields to the wrong views.
   */
  private ShorthandPagerFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLook,
      @NonNull LinearLayout llAlmost, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLearned, @NonNull ConstraintLayout peep, @NonNull TextView tvAlmost,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvLearned) {
    this.rootView = rootView;
    this.ivLook = ivLook;
    this.llAlmost = llAlmost;
    this.llContainer = llContainer;
    this.llLearned = llLearned;
    this.peep = peep;
    this.tvAlmost = tvAlmost;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvLearned = tvLearned;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShorthandPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; it never attaches here.
    View root = inflater.inflate(R.layout.shorthand_pager_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandPagerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run top to bottom. If ll_container and tv_desc are both absent, id is left at
    // R.id.ll_container and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.ll_almost;
      LinearLayout llAlmost = ViewBindings.findChildViewById(rootView, id);
      if (llAlmost == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_learned;
      LinearLayout llLearned = ViewBindings.findChildViewById(rootView, id);
      if (llLearned == null) {
        break missingId;
      }

      id = R.id.peep;
      // findChildViewById is generic and casts to the declared type, so a view at R.id.peep that
      // is not a ConstraintLayout throws ClassCastException here rather than returning null.
      ConstraintLayout peep = ViewBindings.findChildViewById(rootView, id);
      if (peep == null) {
        break missingId;
      }

      id = R.id.tv_almost;
      TextView tvAlmost = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      // This requires the root of shorthand_pager_fragment to be a ScrollView; otherwise
      // ClassCastException is thrown.
      return new ShorthandPagerFragmentBinding((ScrollView) rootView, ivLook, llAlmost, llContainer,
          llLearned, peep, tvAlmost, tvCount, tvDesc, tvLearned);
    }
    // id holds the ID whose lookup just returned null, and getResourceName gives its readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
