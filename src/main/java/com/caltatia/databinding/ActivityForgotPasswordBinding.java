/*
 * Turns the forgot-password layout into one object holding typed references to its continue
 * button, birth-date field, email-or-identity field, toolbar, TurnstileView and info text. Both
 * inflate overloads end in bind, which finds each child by id and passes them to the private
 * constructor; callers then hand getRoot() to the screen. Fields are final, so an instance stays
 * tied to the one view tree it was built from, and bind throws rather than returning a partly
 * filled object.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.TurnstileView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final TextInputEditText edtEmailOrIdentityNumber;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final TurnstileView turnstileView;

  @NonNull
  public final AppCompatTextView tvForgotPasswordInfo;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText edtBirthDate,
      @NonNull TextInputEditText edtEmailOrIdentityNumber, @NonNull AOToolbar toolbar,
      @NonNull TurnstileView turnstileView, @NonNull AppCompatTextView tvForgotPasswordInfo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtBirthDate = edtBirthDate;
    this.edtEmailOrIdentityNumber = edtEmailOrIdentityNumber;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
    this.tvForgotPasswordInfo = tvForgotPasswordInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself when asked, while a given parent still supplies
    // the root's layout params; attachToParent true needs a non-null parent, as addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so with btnContinue and toolbar
      // both absent the error names only btnContinue.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtEmailOrIdentityNumber;
      TextInputEditText edtEmailOrIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailOrIdentityNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turnstileView;
      TurnstileView turnstileView = ViewBindings.findChildViewById(rootView, id);
      if (turnstileView == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordInfo;
      AppCompatTextView tvForgotPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnContinue, edtBirthDate,
          edtEmailOrIdentityNumber, toolbar, turnstileView, tvForgotPasswordInfo);
    }
    // Runs only after a break, with id still holding the missing view's id, which getResourceName
    // renders as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
