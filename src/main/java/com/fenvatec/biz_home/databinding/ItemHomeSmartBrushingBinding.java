/*
 * Binds the item_home_smart_brushing layout, a LinearLayout root with a Button, a RecyclerView and
 * a TextView, to typed fields. inflate turns the layout into views and passes the root to bind.
 * bind requires all three children, checks them in a fixed order, and throws on the first absent
 * one with its resource name.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemHomeSmartBrushingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLookAnalyze;

  /**
   * Only the view is held here; the binding sets no adapter or layout manager, so the list needs
   * both from its user before it can show items.
   */
  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TextView smartTitle;

  private ItemHomeSmartBrushingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLookAnalyze, @NonNull RecyclerView selectedList,
      @NonNull TextView smartTitle) {
    this.rootView = rootView;
    this.btnLookAnalyze = btnLookAnalyze;
    this.selectedList = selectedList;
    this.smartTitle = smartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSmartBrushingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSmartBrushingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater; attaching
    // happens below only when asked, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_home_smart_brushing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSmartBrushingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_look_analyze;
      Button btnLookAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAnalyze == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.smart_title;
      TextView smartTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a view of another type throws ClassCastException
      // at this point, after all lookups have succeeded.
      return new ItemHomeSmartBrushingBinding((LinearLayout) rootView, btnLookAnalyze, selectedList,
          smartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
