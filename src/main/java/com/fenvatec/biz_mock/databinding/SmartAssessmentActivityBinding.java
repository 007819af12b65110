/*
 * Gives typed access to the six required views of R.layout.smart_assessment_activity: three
 * RelativeLayout containers and three TextViews. Both inflate overloads end in bind. bind finds
 * each child under the given root in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor. A child that cannot be found stops the search and raises
 * a NullPointerException carrying its resource name.
 */
package com.fenvatec.biz_mock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvatec.biz_mock.R;

public final class SmartAssessmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAiTest;

  @NonNull
  public final RelativeLayout rlMock;

  @NonNull
  public final RelativeLayout rlStage;

  @NonNull
  public final TextView tvAiTest;

  @NonNull
  public final TextView tvMock;

  @NonNull
  public final TextView tvStage;

  private SmartAssessmentActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAiTest, @NonNull RelativeLayout rlMock, @NonNull RelativeLayout rlStage, @NonNull TextView tvAiTest, @NonNull TextView tvMock, @NonNull TextView tvStage) {
    this.rootView = rootView;
    this.rlAiTest = rlAiTest;
    this.rlMock = rlMock;
    this.rlStage = rlStage;
    this.tvAiTest = tvAiTest;
    this.tvMock = tvMock;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAssessmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAssessmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_assessment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAssessmentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rl_ai_test;
      // ViewBindings.findChildViewById searches below rootView's children, so a root that is not a
      // ViewGroup yields null here and the first lookup already fails.
      RelativeLayout rlAiTest = ViewBindings.findChildViewById(rootView, id);
      if (rlAiTest == null) {
        break missingId;
      }

      id = R.id.rl_mock;
      RelativeLayout rlMock = ViewBindings.findChildViewById(rootView, id);
      if (rlMock == null) {
        break missingId;
      }

      id = R.id.rl_stage;
      RelativeLayout rlStage = ViewBindings.findChildViewById(rootView, id);
      if (rlStage == null) {
        break missingId;
      }

      id = R.id.tv_ai_test;
      TextView tvAiTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTest == null) {
        break missingId;
      }

      id = R.id.tv_mock;
      TextView tvMock = ViewBindings.findChildViewById(rootView, id);
      if (tvMock == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // rootView is some other kind of view.
      return new SmartAssessmentActivityBinding((LinearLayout) rootView, rlAiTest, rlMock, rlStage, tvAiTest, tvMock, tvStage);
    }
    // getResourceName turns the recorded id into its full resource name, so the message reads as a
    // name ending in id/rl_stage rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
