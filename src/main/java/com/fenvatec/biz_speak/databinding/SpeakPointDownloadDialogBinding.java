/*
 * Binds the speak_point_download_dialog layout, whose FrameLayout root holds two Buttons, four
 * TextViews, an ImageView and a plain View. inflate creates the tree, and bind resolves the eight
 * IDs in order. bind constructs the binding only when all eight are found; otherwise it throws
 * NullPointerException with the missing ID's name. No listeners or text are set here.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_speak.R;

/**
 * Only bind constructs instances, so each of the eight child fields is a non-null view under
 * rootView.
 */
public final class SpeakPointDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddWechat;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine is typed as a plain View, so any view class at v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Four TextView parameters share a type, so reordering them would still compile but attach
   * fields to the wrong views.
   */
  private SpeakPointDownloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddWechat, @NonNull Button btnDownload, @NonNull TextView downloadTips,
      @NonNull ImageView ivClose, @NonNull TextView tvService, @NonNull TextView tvServiceTips,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAddWechat = btnAddWechat;
    this.btnDownload = btnDownload;
    this.downloadTips = downloadTips;
    this.ivClose = ivClose;
    this.tvService = tvService;
    this.tvServiceTips = tvServiceTips;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.speak_point_download_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPointDownloadDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups follow field order. If download_tips and tv_title are both missing, id stays at
    // R.id.download_tips and the lookups after it never run.
    missingId: {
      id = R.id.btn_add_wechat;
      Button btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.download_tips;
      TextView downloadTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_tips;
      TextView tvServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Because the declared type is View, this lookup fails only when the ID is absent, never on
      // a type mismatch.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This requires the dialog layout's root to be a FrameLayout; a different root throws
      // ClassCastException.
      return new SpeakPointDownloadDialogBinding((FrameLayout) rootView, btnAddWechat, btnDownload,
          downloadTips, ivClose, tvService, tvServiceTips, tvTitle, vLine);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
