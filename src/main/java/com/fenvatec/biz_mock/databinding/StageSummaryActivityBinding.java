/*
 * Binds R.layout.stage_summary_activity, whose LinearLayout root holds two required LinearLayout
 * children, ll_ai_test and ll_knowledge. inflate creates the tree and bind checks both ids in that
 * order. The binding is built only when both are found; otherwise bind throws with the name of the
 * first one missing.
 */
package com.fenvatec.biz_mock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvatec.biz_mock.R;

public final class StageSummaryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAiTest;

  @NonNull
  public final LinearLayout llKnowledge;

  private StageSummaryActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAiTest, @NonNull LinearLayout llKnowledge) {
    this.rootView = rootView;
    this.llAiTest = llAiTest;
    this.llKnowledge = llKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, so adding it to a window shows exactly the views held
    // in the fields.
    return rootView;
  }

  @NonNull
  public static StageSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StageSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stage_summary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StageSummaryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each null check jump to the shared error code with a single break; if
    // ll_ai_test is found and ll_knowledge is not, id still holds ll_knowledge when the block is
    // left.
    missingId: {
      id = R.id.ll_ai_test;
      LinearLayout llAiTest = ViewBindings.findChildViewById(rootView, id);
      if (llAiTest == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      return new StageSummaryActivityBinding((LinearLayout) rootView, llAiTest, llKnowledge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
