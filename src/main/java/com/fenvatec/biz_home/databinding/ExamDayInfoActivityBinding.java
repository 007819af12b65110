/*
 * Binds the exam_day_info_activity layout: an ExamDayView, four FrameLayout sections each paired
 * with a time TextView, four hint TextViews and four divider Views. Both inflate overloads funnel
 * into bind, which resolves all seventeen child ids in declaration order and returns a binding
 * only when every one is found. The first id that fails to resolve is turned into its resource
 * name and thrown as a NullPointerException, so a returned object never has a null field and a
 * broken layout fails when it is bound rather than on first use of a view.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_base.views.ExamDayView;
import com.fenvatec.biz_home.R;

@SuppressWarnings("ALL")
public final class ExamDayInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout checkResults;

  @NonNull
  public final TextView checkResultsTime;

  /**
   * A view type from the biz_base module, found by id like the rest; if the view with this id is
   * of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExamDayView examDay;

  @NonNull
  public final FrameLayout examInfo;

  @NonNull
  public final TextView examInfoTime;

  @NonNull
  public final FrameLayout printInfo;

  @NonNull
  public final TextView printInfoTime;

  @NonNull
  public final FrameLayout signUp;

  @NonNull
  public final TextView signUpTime;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  /**
   * The four line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * Private, so instances are made only in bind after all seventeen lookups have succeeded.
   */
  private ExamDayInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout checkResults, @NonNull TextView checkResultsTime,
      @NonNull ExamDayView examDay, @NonNull FrameLayout examInfo,
      @NonNull TextView examInfoTime, @NonNull FrameLayout printInfo,
      @NonNull TextView printInfoTime, @NonNull FrameLayout signUp,
      @NonNull TextView signUpTime, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvHint3, @NonNull TextView tvHint4, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4) {
    this.rootView = rootView;
    this.checkResults = checkResults;
    this.checkResultsTime = checkResultsTime;
    this.examDay = examDay;
    this.examInfo = examInfo;
    this.examInfoTime = examInfoTime;
    this.printInfo = printInfo;
    this.printInfoTime = printInfoTime;
    this.signUp = signUp;
    this.signUpTime = signUpTime;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamDayInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamDayInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches and returns the layout root; parent only
    // supplies layout parameters, and the manual addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exam_day_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamDayInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id behind. For example,
    // with check_results through sign_up present but sign_up_time absent, the ninth lookup fails,
    // id holds R.id.sign_up_time and the later lookups never run.
    missingId: {
      id = R.id.check_results;
      FrameLayout checkResults = ViewBindings.findChildViewById(rootView, id);
      if (checkResults == null) {
        break missingId;
      }

      id = R.id.check_results_time;
      TextView checkResultsTime = ViewBindings.findChildViewById(rootView, id);
      if (checkResultsTime == null) {
        break missingId;
      }

      // Because lookups follow this fixed sequence, when several views are missing the reported
      // one is the earliest in it.
      id = R.id.exam_day;
      ExamDayView examDay = ViewBindings.findChildViewById(rootView, id);
      if (examDay == null) {
        break missingId;
      }

      id = R.id.exam_info;
      FrameLayout examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.exam_info_time;
      TextView examInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (examInfoTime == null) {
        break missingId;
      }

      id = R.id.print_info;
      FrameLayout printInfo = ViewBindings.findChildViewById(rootView, id);
      if (printInfo == null) {
        break missingId;
      }

      id = R.id.print_info_time;
      TextView printInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (printInfoTime == null) {
        break missingId;
      }

      id = R.id.sign_up;
      FrameLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.sign_up_time;
      TextView signUpTime = ViewBindings.findChildViewById(rootView, id);
      if (signUpTime == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_4;
      TextView tvHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException
      // rather than the missing-view exception.
      return new ExamDayInfoActivityBinding((LinearLayout) rootView, checkResults, checkResultsTime,
          examDay, examInfo, examInfoTime, printInfo, printInfoTime, signUp, signUpTime, tvHint1,
          tvHint2, tvHint3, tvHint4, vLine1, vLine2, vLine3, vLine4);
    }
    // getResourceName gives the "package:type/entry" form, so the example above produces a message
    // ending in ":id/sign_up_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
