/*
 * Binds the views of R.layout.mock_activity to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up four required children by id, then either returns a
 * binding holding them or throws, naming the first id it could not find. The root must be a
 * LinearLayout because bind casts it, and the final fields are set once in the private
 * constructor.
 */
package com.fenvatec.biz_mock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvatec.biz_mock.R;

public final class MockActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRandom;

  @NonNull
  public final ConstraintLayout clSetTest;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvSetTest;

  private MockActivityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRandom, @NonNull ConstraintLayout clSetTest, @NonNull TextView tvRandom, @NonNull TextView tvSetTest) {
    this.rootView = rootView;
    this.clRandom = clRandom;
    this.clSetTest = clSetTest;
    this.tvRandom = tvRandom;
    this.tvSetTest = tvSetTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left false
    // here and done by addView below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding that view's
    // id, and the code after the block names it; e.g. if both tv_random and tv_set_test are
    // absent, tv_random is reported.
    missingId: {
      id = R.id.cl_random;
      ConstraintLayout clRandom = ViewBindings.findChildViewById(rootView, id);
      if (clRandom == null) {
        break missingId;
      }

      id = R.id.cl_set_test;
      ConstraintLayout clSetTest = ViewBindings.findChildViewById(rootView, id);
      if (clSetTest == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_set_test;
      TextView tvSetTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTest == null) {
        break missingId;
      }

      return new MockActivityBinding((LinearLayout) rootView, clRandom, clSetTest, tvRandom, tvSetTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
