/*
 * Binds the change-password screen, whose LinearLayout root holds an update button, three password
 * inputs, a nested LinearLayout, the toolbar and a title text view. inflate builds
 * R.layout.activity_change_password and delegates to bind, the only caller of the private
 * constructor. bind resolves the seven children in a fixed order and throws on the first missing
 * one. A returned instance therefore has every field set, and because the fields are final they
 * stay the same.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * The three inputs are Material TextInputEditText views; bind resolves them in the order
   * current, new, new-again.
   */
  @NonNull
  public final TextInputEditText edtCurrentPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtNewPasswordAgain;

  /**
   * Distinct from the root even though both are LinearLayouts: this one is found by its own id
   * under the root, while rootView is the view passed to bind.
   */
  @NonNull
  public final LinearLayout llCurrentPassword;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvChangePasswordTitle;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull TextInputEditText edtCurrentPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull TextInputEditText edtNewPasswordAgain,
      @NonNull LinearLayout llCurrentPassword, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvChangePasswordTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordAgain = edtNewPasswordAgain;
    this.llCurrentPassword = llCurrentPassword;
    this.toolbar = toolbar;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so the view gets parent's layout params without being added. The
    // addView below does the adding, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search so the code after the block can report which lookup failed.
    // With edtNewPassword and llCurrentPassword both missing, the message names edtNewPassword
    // because it is checked first.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtCurrentPassword;
      TextInputEditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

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

      id = R.id.llCurrentPassword;
      LinearLayout llCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangePasswordTitle;
      AppCompatTextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws even though all seven
      // children were found.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnUpdate,
          edtCurrentPassword, edtNewPassword, edtNewPasswordAgain, llCurrentPassword, toolbar,
          tvChangePasswordTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, e.g. a name ending in
    // id/btnUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
