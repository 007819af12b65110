/*
 * Binds the dialog_note_input layout to typed fields: a save button, a note text field, a close
 * image, a KeyBoardLayout and a ScrollView, plus the ConstraintLayout root. Callers get an
 * instance only from inflate, which builds the tree and delegates, or from bind, which takes a
 * root that is already inflated. Either way each field is set once in the private constructor and
 * is non-null afterwards.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_answer.views.KeyBoardLayout;
import com.fenvatec.biz_answernew.R;

public final class DialogNoteInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as KeyBoardLayout, so the view under kbl_login must be that class or a subclass, or the
   * assignment in bind fails at run time with a ClassCastException.
   */
  @NonNull
  public final KeyBoardLayout kblLogin;

  @NonNull
  public final ScrollView svLogin;

  private DialogNoteInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etNote, @NonNull ImageView ivClose, @NonNull KeyBoardLayout kblLogin,
      @NonNull ScrollView svLogin) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNote = etNote;
    this.ivClose = ivClose;
    this.kblLogin = kblLogin;
    this.svLogin = svLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create fitting layout params; adding the root to it is left
    // to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id, which skips the
    // constructor and reaches the throw below; lookups run in the order listed, so only the first
    // gap is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kbl_login;
      KeyBoardLayout kblLogin = ViewBindings.findChildViewById(rootView, id);
      if (kblLogin == null) {
        break missingId;
      }

      id = R.id.sv_login;
      ScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogNoteInputBinding((ConstraintLayout) rootView, btnSave, etNote, ivClose,
          kblLogin, svLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
