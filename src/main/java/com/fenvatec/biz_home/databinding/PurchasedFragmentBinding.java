/*
 * Binds the purchased_fragment layout, a LinearLayout root, to a nested binding for an included
 * title, a RecyclerView and a TextView. bind finds the included view by id and wraps it with
 * IncludeHomeTitleBinding.bind, then looks up the list and the text view. The first missing id
 * ends the search with a NullPointerException naming it. The inflate overloads only inflate the
 * layout and delegate to bind.
 */
package com.fenvatec.biz_home.databinding;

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

import com.fenvatec.biz_home.R;

public final class PurchasedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a binding rather than a View, so callers reach the included title's contents through
   * that binding.
   */
  @NonNull
  public final IncludeHomeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView purchasedList;

  @NonNull
  public final TextView tvNoData;

  private PurchasedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHomeTitleBinding includeTitle, @NonNull RecyclerView purchasedList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.purchasedList = purchasedList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null,
    // and the root is added before bind runs.
    View root = inflater.inflate(R.layout.purchased_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before purchased_list is searched, so anything it throws surfaces
      // first, ahead of any missing-view error for the two later views.
      IncludeHomeTitleBinding binding_includeTitle = IncludeHomeTitleBinding.bind(includeTitle);

      id = R.id.purchased_list;
      RecyclerView purchasedList = ViewBindings.findChildViewById(rootView, id);
      if (purchasedList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, to the constructor.
      return new PurchasedFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          purchasedList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
