/*
 * Wraps the bank-knowledge screen layout, whose LinearLayout root holds an ExpandableListView, a
 * RadioGroup, three RadioButtons and a TitleBar. inflate builds the view tree and hands it to
 * bind. bind looks up all six children by ID and returns a binding that holds them, or throws
 * naming the first one that is absent. Callers then read the public final fields, which never
 * change for the life of the binding.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_ai.R;

public final class AIBankKnowledgeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView menuParent;

  @NonNull
  public final RadioButton rbtBank;

  @NonNull
  public final RadioButton rbtExamPoint;

  @NonNull
  public final RadioButton rbtKnowledge;

  @NonNull
  public final RadioGroup rgNav;

  @NonNull
  public final TitleBar tbBar;

  private AIBankKnowledgeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView menuParent, @NonNull RadioButton rbtBank,
      @NonNull RadioButton rbtExamPoint, @NonNull RadioButton rbtKnowledge,
      @NonNull RadioGroup rgNav, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.menuParent = menuParent;
    this.rbtBank = rbtBank;
    this.rbtExamPoint = rbtExamPoint;
    this.rbtKnowledge = rbtKnowledge;
    this.rgNav = rgNav;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AIBankKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIBankKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root itself; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.a_i_bank_knowledge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIBankKnowledgeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.menu_parent;
      ExpandableListView menuParent = ViewBindings.findChildViewById(rootView, id);
      if (menuParent == null) {
        break missingId;
      }

      id = R.id.rbt_bank;
      RadioButton rbtBank = ViewBindings.findChildViewById(rootView, id);
      if (rbtBank == null) {
        break missingId;
      }

      id = R.id.rbt_exam_point;
      RadioButton rbtExamPoint = ViewBindings.findChildViewById(rootView, id);
      if (rbtExamPoint == null) {
        break missingId;
      }

      id = R.id.rbt_knowledge;
      RadioButton rbtKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rbtKnowledge == null) {
        break missingId;
      }

      id = R.id.rg_nav;
      RadioGroup rgNav = ViewBindings.findChildViewById(rootView, id);
      if (rgNav == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AIBankKnowledgeActivityBinding((LinearLayout) rootView, menuParent, rbtBank,
          rbtExamPoint, rbtKnowledge, rgNav, tbBar);
    }
    // id still holds the ID that failed, so for a missing rg_nav the message ends with its full
    // resource name in package:id/rg_nav form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
