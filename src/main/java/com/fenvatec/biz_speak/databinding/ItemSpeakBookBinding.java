/*
 * Binds the item_speak_book layout, giving typed access to a LinearLayout root, a book name
 * TextView and a location ImageView. The inflate overloads inflate without attaching, add the view
 * to the parent themselves when asked, and pass the root to bind. bind resolves book_name and then
 * iv_location, and throws NullPointerException naming the first id it cannot find.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

/**
 * Only the static factories can create instances, since the constructor is private.
 */
public final class ItemSpeakBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView ivLocation;

  private ItemSpeakBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookName,
      @NonNull ImageView ivLocation) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.ivLocation = ivLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root; attaching it is done
    // separately below.
    View root = inflater.inflate(R.layout.item_speak_book, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakBookBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id always holds the one being tried, so the first missing view
    // is the one named in the error.
    missingId: {
      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSpeakBookBinding((LinearLayout) rootView, bookName, ivLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
