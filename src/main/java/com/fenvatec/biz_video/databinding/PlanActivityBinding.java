/*
 * Wraps the plan_activity layout: a root LinearLayout plus a contact button, three ImageViews and
 * three TextViews, each a final field set once by the private constructor. The inflate overloads
 * build the view tree and hand it to bind, which resolves all seven children by ID in the order
 * they are declared and throws on the first one that is absent, so a returned binding is always
 * complete.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class PlanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactTeacher;

  @NonNull
  public final ImageView ivPlan1;

  @NonNull
  public final ImageView ivPlan2;

  @NonNull
  public final ImageView ivPlan3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private PlanActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnContactTeacher,
      @NonNull ImageView ivPlan1, @NonNull ImageView ivPlan2, @NonNull ImageView ivPlan3,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.btnContactTeacher = btnContactTeacher;
    this.ivPlan1 = ivPlan1;
    this.ivPlan2 = ivPlan2;
    this.ivPlan3 = ivPlan3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btn_contact_teacher to tv_name_3 and stop at the first null. For example,
    // if iv_plan_2 is absent, the button and iv_plan_1 are found, id is left at R.id.iv_plan_2,
    // the break skips the rest, and the exception names iv_plan_2 even if tv_name_3 is also
    // absent.
    missingId: {
      id = R.id.btn_contact_teacher;
      Button btnContactTeacher = ViewBindings.findChildViewById(rootView, id);
      if (btnContactTeacher == null) {
        break missingId;
      }

      id = R.id.iv_plan_1;
      // The found view is cast to ImageView on assignment, so a view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      ImageView ivPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan1 == null) {
        break missingId;
      }

      id = R.id.iv_plan_2;
      ImageView ivPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan2 == null) {
        break missingId;
      }

      id = R.id.iv_plan_3;
      ImageView ivPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan3 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      return new PlanActivityBinding((LinearLayout) rootView, btnContactTeacher, ivPlan1, ivPlan2,
          ivPlan3, tvName1, tvName2, tvName3);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the layout
    // entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
