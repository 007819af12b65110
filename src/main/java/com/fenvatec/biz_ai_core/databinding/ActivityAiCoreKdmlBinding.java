/*
 * Resolves the activity_ai_core_kdml view tree once into 18 final fields, so callers reach views
 * without repeated lookups. inflate creates the tree and delegates to bind. bind checks ids in a
 * fixed order and throws a NullPointerException naming the first absent id, so a partly filled
 * binding is never returned. The binding keeps a reference to every bound view for as long as it
 * is held.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.activity_ai_core_kdml. Every field is a required view found by id.
 */
public final class ActivityAiCoreKdmlBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so using it as a specific widget needs a cast.
   */
  @NonNull
  public final View cLayoutAiKdsldSld;

  /**
   * Holds a LayoutAiTitleBinding built from the include's root, not the raw included view.
   */
  @NonNull
  public final LayoutAiTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llDgyq;

  @NonNull
  public final LinearLayout llEmptyShow;

  @NonNull
  public final LinearLayout llKdsld;

  @NonNull
  public final RecyclerView rvKdml;

  /**
   * tvDgyq0 to tvDgyq3 are four separate fields, one per id, not an array, so code that walks them
   * must name each one.
   */
  @NonNull
  public final TextView tvDgyq0;

  @NonNull
  public final TextView tvDgyq1;

  @NonNull
  public final TextView tvDgyq2;

  @NonNull
  public final TextView tvDgyq3;

  @NonNull
  public final TextView tvDgyqProficiency;

  @NonNull
  public final TextView tvKdmlYxkdNum;

  @NonNull
  public final TextView tvKdmlZwkdNum;

  /**
   * tvKdsld0 to tvKdsld3 follow the same one-field-per-id pattern as tvDgyq0 to tvDgyq3.
   */
  @NonNull
  public final TextView tvKdsld0;

  @NonNull
  public final TextView tvKdsld1;

  @NonNull
  public final TextView tvKdsld2;

  @NonNull
  public final TextView tvKdsld3;

  @NonNull
  public final TextView tvKdsldProficiency;

  /**
   * Private: instances come only from bind, which passes every argument non-null.
   */
  private ActivityAiCoreKdmlBinding(@NonNull LinearLayout rootView, @NonNull View cLayoutAiKdsldSld, @NonNull LayoutAiTitleBinding includeTitle, @NonNull LinearLayout llDgyq, @NonNull LinearLayout llEmptyShow, @NonNull LinearLayout llKdsld, @NonNull RecyclerView rvKdml, @NonNull TextView tvDgyq0, @NonNull TextView tvDgyq1, @NonNull TextView tvDgyq2, @NonNull TextView tvDgyq3, @NonNull TextView tvDgyqProficiency, @NonNull TextView tvKdmlYxkdNum, @NonNull TextView tvKdmlZwkdNum, @NonNull TextView tvKdsld0, @NonNull TextView tvKdsld1, @NonNull TextView tvKdsld2, @NonNull TextView tvKdsld3, @NonNull TextView tvKdsldProficiency) {
    this.rootView = rootView;
    this.cLayoutAiKdsldSld = cLayoutAiKdsldSld;
    this.includeTitle = includeTitle;
    this.llDgyq = llDgyq;
    this.llEmptyShow = llEmptyShow;
    this.llKdsld = llKdsld;
    this.rvKdml = rvKdml;
    this.tvDgyq0 = tvDgyq0;
    this.tvDgyq1 = tvDgyq1;
    this.tvDgyq2 = tvDgyq2;
    this.tvDgyq3 = tvDgyq3;
    this.tvDgyqProficiency = tvDgyqProficiency;
    this.tvKdmlYxkdNum = tvKdmlYxkdNum;
    this.tvKdmlZwkdNum = tvKdmlZwkdNum;
    this.tvKdsld0 = tvKdsld0;
    this.tvKdsld1 = tvKdsld1;
    this.tvKdsld2 = tvKdsld2;
    this.tvKdsld3 = tvKdsld3;
    this.tvKdsldProficiency = tvKdsldProficiency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityAiCoreKdmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCoreKdmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout's own root; parent is used only for
    // layout params, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_ai_core_kdml, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCoreKdmlBinding bind(@NonNull View rootView) {
    // Declared before the label so the failing id survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.c_layout_ai_kdsld_sld;
      // Bound as a plain View, so a view of any class with this id is accepted.
      View cLayoutAiKdsldSld = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutAiKdsldSld == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is bound right after its lookup, so a fault inside it surfaces before
      // ll_dgyq is checked.
      LayoutAiTitleBinding binding_includeTitle = LayoutAiTitleBinding.bind(includeTitle);

      id = R.id.ll_dgyq;
      LinearLayout llDgyq = ViewBindings.findChildViewById(rootView, id);
      if (llDgyq == null) {
        break missingId;
      }

      id = R.id.ll_empty_show;
      LinearLayout llEmptyShow = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyShow == null) {
        break missingId;
      }

      id = R.id.ll_kdsld;
      LinearLayout llKdsld = ViewBindings.findChildViewById(rootView, id);
      if (llKdsld == null) {
        break missingId;
      }

      id = R.id.rv_kdml;
      // Typed lookup: a view with this id that is not a RecyclerView fails with ClassCastException
      // rather than the missing-id error.
      RecyclerView rvKdml = ViewBindings.findChildViewById(rootView, id);
      if (rvKdml == null) {
        break missingId;
      }

      id = R.id.tv_dgyq0;
      TextView tvDgyq0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDgyq0 == null) {
        break missingId;
      }

      id = R.id.tv_dgyq1;
      TextView tvDgyq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDgyq1 == null) {
        break missingId;
      }

      id = R.id.tv_dgyq2;
      TextView tvDgyq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDgyq2 == null) {
        break missingId;
      }

      id = R.id.tv_dgyq3;
      TextView tvDgyq3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDgyq3 == null) {
        break missingId;
      }

      id = R.id.tv_dgyq_proficiency;
      TextView tvDgyqProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvDgyqProficiency == null) {
        break missingId;
      }

      id = R.id.tv_kdml_yxkd_num;
      TextView tvKdmlYxkdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKdmlYxkdNum == null) {
        break missingId;
      }

      id = R.id.tv_kdml_zwkd_num;
      TextView tvKdmlZwkdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKdmlZwkdNum == null) {
        break missingId;
      }

      id = R.id.tv_kdsld0;
      TextView tvKdsld0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsld0 == null) {
        break missingId;
      }

      id = R.id.tv_kdsld1;
      TextView tvKdsld1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsld1 == null) {
        break missingId;
      }

      id = R.id.tv_kdsld2;
      TextView tvKdsld2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsld2 == null) {
        break missingId;
      }

      id = R.id.tv_kdsld3;
      TextView tvKdsld3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsld3 == null) {
        break missingId;
      }

      id = R.id.tv_kdsld_proficiency;
      TextView tvKdsldProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvKdsldProficiency == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityAiCoreKdmlBinding((LinearLayout) rootView, cLayoutAiKdsldSld, binding_includeTitle, llDgyq, llEmptyShow, llKdsld, rvKdml, tvDgyq0, tvDgyq1, tvDgyq2, tvDgyq3, tvDgyqProficiency, tvKdmlYxkdNum, tvKdmlZwkdNum, tvKdsld0, tvKdsld1, tvKdsld2, tvKdsld3, tvKdsldProficiency);
    }
    // Example: if tv_dgyq2 is absent, id still holds R.id.tv_dgyq2, and the message ends with that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
