/*
 * Gives typed access to the activity_reset_password layout, whose root is a LinearLayout, and four
 * views inside it. Inflation always ends in bind, which checks each view in turn and throws on the
 * first missing one, so a returned binding never holds a null field.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtNewPasswordAgain;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Reachable only through bind, which supplies every argument already checked.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull TextInputEditText edtNewPassword,
      @NonNull TextInputEditText edtNewPasswordAgain, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordAgain = edtNewPasswordAgain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the exception.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The two password fields are looked up separately and must both be present, even though
      // they share a type.
      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPasswordAgain;
      TextInputEditText edtNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout root has another
      // type.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnUpdate, edtNewPassword,
          edtNewPasswordAgain, toolbar);
    }
    // id still holds the failed lookup's id here, so getResourceName reports that view's resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
