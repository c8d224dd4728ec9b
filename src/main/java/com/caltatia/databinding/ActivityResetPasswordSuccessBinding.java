/*
 * Binds the activity_reset_password_success layout, whose root is a RelativeLayout holding one
 * required view, btnSignIn. inflate builds the tree and bind checks for that view, throwing if it
 * is absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityResetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignIn;

  private ActivityResetPasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSignIn) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the result is the layout root. The parent, if given,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_reset_password_success, parent, false);
    // Adds the root by hand, so a parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out through the break is a missing btnSignIn.
    missingId: {
      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityResetPasswordSuccessBinding((RelativeLayout) rootView, btnSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
