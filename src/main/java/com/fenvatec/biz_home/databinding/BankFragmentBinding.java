/*
 * Binds the bank_fragment layout to typed fields: two lists, a banner with its indicator, an
 * included title section, announcement and last-study containers, a circular progress indicator
 * and three text views. inflate creates the tree and passes its root to bind. bind looks up twelve
 * ids in a fixed order and builds the holder only when all are found. The included title is the
 * one field that is itself a binding, built by handing its root to IncludeHomeTitleBinding.bind.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenvatec.biz_home.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class BankFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  /**
   * Holds a binding object for the included title layout rather than a raw View, so its inner
   * views are reached through that object's own fields.
   */
  @NonNull
  public final IncludeHomeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final LinearLayout llLastStudy;

  @NonNull
  public final LinearLayout llLastStudyParent;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLoading;

  private BankFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bankList,
      @NonNull Banner banner, @NonNull CircleIndicator bannerIndicator,
      @NonNull IncludeHomeTitleBinding includeTitle, @NonNull LinearLayout llAnnouncement,
      @NonNull LinearLayout llLastStudy, @NonNull LinearLayout llLastStudyParent,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvGrid,
      @NonNull TextView tvLastCount, @NonNull TextView tvLastName, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.includeTitle = includeTitle;
    this.llAnnouncement = llAnnouncement;
    this.llLastStudy = llLastStudy;
    this.llLastStudyParent = llLastStudyParent;
    this.progressBar = progressBar;
    this.rvGrid = rvGrid;
    this.tvLastCount = tvLastCount;
    this.tvLastName = tvLastName;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attachToParent alone decides whether it is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups stop at the first missing id. If banner is absent, none of the later ids are checked
    // and the message names banner, even if tv_loading is also missing.
    missingId: {
      id = R.id.bank_list;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only the include's root is needed here; the typed
      // children come from the nested bind below.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, so the include is bound before ll_announcement
      // and the later ids are checked. Any exception it throws propagates from here rather than
      // through the missing-id message at the end of this method.
      IncludeHomeTitleBinding binding_includeTitle = IncludeHomeTitleBinding.bind(includeTitle);

      id = R.id.ll_announcement;
      LinearLayout llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_last_study;
      LinearLayout llLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (llLastStudy == null) {
        break missingId;
      }

      id = R.id.ll_last_study_parent;
      LinearLayout llLastStudyParent = ViewBindings.findChildViewById(rootView, id);
      if (llLastStudyParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_last_count;
      TextView tvLastCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCount == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the nested binding is stored instead of the raw
      // include view.
      return new BankFragmentBinding((LinearLayout) rootView, bankList, banner, bannerIndicator,
          binding_includeTitle, llAnnouncement, llLastStudy, llLastStudyParent, progressBar, rvGrid,
          tvLastCount, tvLastName, tvLoading);
    }
    // Resolves the id of the first failed lookup to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
