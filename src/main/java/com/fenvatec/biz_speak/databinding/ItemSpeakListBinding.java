/*
 * Binds the item_speak_list layout, giving typed access to a ConstraintLayout root, three
 * TextViews (history score, test name and count) and a location ImageView. The two inflate
 * overloads inflate without attaching, attach the view manually when asked, and finish through
 * bind. bind resolves the four ids in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ItemSpeakListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyScore;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView setTestName;

  @NonNull
  public final TextView tvCount;

  private ItemSpeakListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyScore,
      @NonNull ImageView ivLocation, @NonNull TextView setTestName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.historyScore = historyScore;
    this.ivLocation = ivLocation;
    this.setTestName = setTestName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_speak_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order history_score, iv_location, set_test_name, tv_count, and the
    // block is left at the first null. If iv_location is missing, set_test_name and tv_count are
    // never checked.
    missingId: {
      id = R.id.history_score;
      TextView historyScore = ViewBindings.findChildViewById(rootView, id);
      if (historyScore == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      // The layout root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemSpeakListBinding((ConstraintLayout) rootView, historyScore, ivLocation,
          setTestName, tvCount);
    }
    // Converts the failing id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
