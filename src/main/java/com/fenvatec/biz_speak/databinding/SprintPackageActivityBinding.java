/*
 * Binds the sprint_package_activity layout, a LinearLayout root holding an expandable course list,
 * a radio group with three radio buttons, a RecyclerView and a no-data TextView. inflate loads the
 * layout unattached, adds it to the given parent only when asked, then passes the root to bind.
 * bind checks the seven children in declaration order and stops at the first one missing, throwing
 * a NullPointerException with that id's resource name; otherwise it builds the binding with all
 * seven views.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

public final class SprintPackageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView courseList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtCourse;

  @NonNull
  public final RadioButton rbtSetTest;

  @NonNull
  public final RadioButton rbtShorthand;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoData;

  private SprintPackageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView courseList, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbtCourse, @NonNull RadioButton rbtSetTest,
      @NonNull RadioButton rbtShorthand, @NonNull RecyclerView recycler,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.radioGroup = radioGroup;
    this.rbtCourse = rbtCourse;
    this.rbtSetTest = rbtSetTest;
    this.rbtShorthand = rbtShorthand;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintPackageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintPackageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attach is false, and adding the
    // root happens in the next step.
    View root = inflater.inflate(R.layout.sprint_package_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintPackageActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, keeping id at the failing lookup.
    missingId: {
      id = R.id.course_list;
      ExpandableListView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three radio buttons are looked up from the root, not from radioGroup, so they may sit
      // anywhere under the root.
      id = R.id.rbt_course;
      RadioButton rbtCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbtCourse == null) {
        break missingId;
      }

      id = R.id.rbt_set_test;
      RadioButton rbtSetTest = ViewBindings.findChildViewById(rootView, id);
      if (rbtSetTest == null) {
        break missingId;
      }

      id = R.id.rbt_shorthand;
      RadioButton rbtShorthand = ViewBindings.findChildViewById(rootView, id);
      if (rbtShorthand == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is unchecked, so a different root type throws
      // ClassCastException.
      return new SprintPackageActivityBinding((LinearLayout) rootView, courseList, radioGroup,
          rbtCourse, rbtSetTest, rbtShorthand, recycler, tvNoData);
    }
    // Reached only after a break, so id names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
