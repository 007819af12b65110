/*
 * Holds direct references to the views of the feed_back_activity layout: a LinearLayout root with
 * three EditText fields, two RecyclerViews, a TitleBar and a submit TextView. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each required child by id and
 * builds the holder only when all seven are found. bind can also wrap a tree that was inflated
 * elsewhere. Callers read the public final fields instead of calling findViewById, and getRoot
 * returns the tree's top view. A missing child stops binding with a NullPointerException that
 * names that id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class FeedBackActivityBinding implements ViewBinding {
  /**
   * Top view of the tree. Because it is typed LinearLayout, bind casts the supplied root to that
   * class, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedContent;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvSubmit;

  private FeedBackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedContent, @NonNull EditText etMsg, @NonNull EditText etName,
      @NonNull RecyclerView imageList, @NonNull RecyclerView rvType, @NonNull TitleBar tbBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etFeedContent = etFeedContent;
    this.etMsg = etMsg;
    this.etName = etName;
    this.imageList = imageList;
    this.rvType = rvType;
    this.tbBar = tbBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through the explicit addView below, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feed_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. After a break this still holds the id of the first
    // child that was not found, with children checked in field order.
    int id;
    missingId: {
      id = R.id.et_feed_content;
      EditText etFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedContent == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new FeedBackActivityBinding((LinearLayout) rootView, etFeedContent, etMsg, etName,
          imageList, rvType, tbBar, tvSubmit);
    }
    // getResourceName turns the integer id into its package:type/name form so the message names
    // the view. For example, when only et_msg is absent, the message ends in id/et_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
