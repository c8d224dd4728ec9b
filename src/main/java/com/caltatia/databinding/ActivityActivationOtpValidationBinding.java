/*
 * Binds the one-time-code screen. inflate builds activity_activation_otp_validation, bind looks up
 * twelve required views under the root ConstraintLayout, and the private constructor stores them
 * as final fields. The six code inputs are kept as separate fields numbered 1 to 6; the binding
 * offers no combined view of them. The first missing view, in lookup order, ends bind with an
 * exception naming its id.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.TurnstileView;

public final class ActivityActivationOtpValidationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because that is this layout's top view; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  /**
   * First of the six separate code inputs, which run in order from edtCodeChar1 to edtCodeChar6.
   */
  @NonNull
  public final AppCompatEditText edtCodeChar1;

  @NonNull
  public final AppCompatEditText edtCodeChar2;

  @NonNull
  public final AppCompatEditText edtCodeChar3;

  @NonNull
  public final AppCompatEditText edtCodeChar4;

  @NonNull
  public final AppCompatEditText edtCodeChar5;

  @NonNull
  public final AppCompatEditText edtCodeChar6;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Comes inflated with its own WebView. The screen still has to call initTurnstile before the
   * check page loads.
   */
  @NonNull
  public final TurnstileView turnstileView;

  @NonNull
  public final AppCompatTextView tvConfirmationCodeInfo;

  @NonNull
  public final AppCompatTextView tvSendAgain;

  @NonNull
  public final AppCompatTextView tvTimer;

  private ActivityActivationOtpValidationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnVerify, @NonNull AppCompatEditText edtCodeChar1, @NonNull AppCompatEditText edtCodeChar2, @NonNull AppCompatEditText edtCodeChar3, @NonNull AppCompatEditText edtCodeChar4, @NonNull AppCompatEditText edtCodeChar5, @NonNull AppCompatEditText edtCodeChar6, @NonNull AOToolbar toolbar, @NonNull TurnstileView turnstileView, @NonNull AppCompatTextView tvConfirmationCodeInfo, @NonNull AppCompatTextView tvSendAgain, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtCodeChar1 = edtCodeChar1;
    this.edtCodeChar2 = edtCodeChar2;
    this.edtCodeChar3 = edtCodeChar3;
    this.edtCodeChar4 = edtCodeChar4;
    this.edtCodeChar5 = edtCodeChar5;
    this.edtCodeChar6 = edtCodeChar6;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
    this.tvConfirmationCodeInfo = tvConfirmationCodeInfo;
    this.tvSendAgain = tvSendAgain;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root to show as the screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityActivationOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below by hand. A true flag
    // therefore needs a non-null parent, and bind still gets the root.
    View root = inflater.inflate(R.layout.activity_activation_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationOtpValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing:
      // btnVerify first, tvTimer last.
      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The six code inputs are looked up one by one with the same set-id, search, break-on-null
      // step.
      id = R.id.edtCodeChar1;
      AppCompatEditText edtCodeChar1 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar1 == null) {
        break missingId;
      }

      id = R.id.edtCodeChar2;
      AppCompatEditText edtCodeChar2 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar2 == null) {
        break missingId;
      }

      id = R.id.edtCodeChar3;
      AppCompatEditText edtCodeChar3 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar3 == null) {
        break missingId;
      }

      id = R.id.edtCodeChar4;
      AppCompatEditText edtCodeChar4 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar4 == null) {
        break missingId;
      }

      id = R.id.edtCodeChar5;
      AppCompatEditText edtCodeChar5 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar5 == null) {
        break missingId;
      }

      id = R.id.edtCodeChar6;
      AppCompatEditText edtCodeChar6 = ViewBindings.findChildViewById(rootView, id);
      if (edtCodeChar6 == null) {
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

      id = R.id.tvConfirmationCodeInfo;
      AppCompatTextView tvConfirmationCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      AppCompatTextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast requires the passed view to be the ConstraintLayout
      // root, or a ClassCastException follows.
      return new ActivityActivationOtpValidationBinding((ConstraintLayout) rootView, btnVerify, edtCodeChar1, edtCodeChar2, edtCodeChar3, edtCodeChar4, edtCodeChar5, edtCodeChar6, toolbar, turnstileView, tvConfirmationCodeInfo, tvSendAgain, tvTimer);
    }
    // id still holds the last id searched, which is the missing one, since every step sets id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name, so the failing id can be read directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
