/*
 * Binds the item_me_notes_list layout, a RelativeLayout root holding an ImageView and two
 * TextViews, to public fields. inflate builds the views and passes the root to bind, which looks
 * up iv_delete, tv_knob_name and tv_note_content in that order and throws on the first missing
 * one, naming its resource.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemMeNotesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvKnobName;

  @NonNull
  public final TextView tvNoteContent;

  /**
   * Called only from bind after every lookup has returned non-null, which is what the NonNull
   * markings rely on.
   */
  private ItemMeNotesListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvKnobName, @NonNull TextView tvNoteContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvKnobName = tvKnobName;
    this.tvNoteContent = tvNoteContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_me_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeNotesListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups search below rootView, so each id must belong to a descendant of the root.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_knob_name;
      TextView tvKnobName = ViewBindings.findChildViewById(rootView, id);
      if (tvKnobName == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other view type throws ClassCastException
      // here.
      return new ItemMeNotesListBinding((RelativeLayout) rootView, ivDelete, tvKnobName,
          tvNoteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
