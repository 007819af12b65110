/*
 * Wraps the item_sprint_child layout so callers reach its three TextViews through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds every child by ID and stops at the first one that is absent. bind can also be
 * called directly on a view that was inflated elsewhere.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

/**
 * Only bind can create an instance, so every field holds a view found under the same root.
 */
public final class ItemSprintChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyScore;

  @NonNull
  public final TextView setTestName;

  @NonNull
  public final TextView tvCount;

  private ItemSprintChildBinding(@NonNull LinearLayout rootView, @NonNull TextView historyScore,
      @NonNull TextView setTestName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.historyScore = historyScore;
    this.setTestName = setTestName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprintChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprintChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater sizes the root with the parent's layout
    // params but does not attach it.
    View root = inflater.inflate(R.layout.item_sprint_child, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here, so that flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprintChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.history_score;
      TextView historyScore = ViewBindings.findChildViewById(rootView, id);
      if (historyScore == null) {
        break missingId;
      }

      id = R.id.set_test_name;
      TextView setTestName = ViewBindings.findChildViewById(rootView, id);
      if (setTestName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemSprintChildBinding((LinearLayout) rootView, historyScore, setTestName,
          tvCount);
    }
    // id still holds the last ID tried. If history_score and set_test_name are found but tv_count
    // is not, the message names tv_count in the package:id/tv_count form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
