/*
 * Binds the activation form layout. inflate builds activity_activation, bind looks up nine
 * required views under its root, and the object exposes them as final fields next to the root
 * LinearLayout. Every field is set once in the private constructor, so a binding either holds all
 * views or is never created. Lookups run in a fixed order, and the first missing view stops bind
 * with an exception naming that id.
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
import com.caltatia.custom.phonenumber.PhoneNumberEditText;

public final class ActivityActivationBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtName;

  /**
   * Typed as the app's PhoneNumberEditText, so the view found under edtPhone must be of that
   * class.
   */
  @NonNull
  public final PhoneNumberEditText edtPhone;

  @NonNull
  public final AppCompatEditText edtSurname;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Already holds its WebView content when bound, because TurnstileView inflates its own layout in
   * its constructor.
   */
  @NonNull
  public final TurnstileView turnstileView;

  @NonNull
  public final AppCompatTextView tvPhoneEmailChangeInfo;

  private ActivityActivationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtName, @NonNull PhoneNumberEditText edtPhone, @NonNull AppCompatEditText edtSurname, @NonNull LinearLayout llEmail, @NonNull AOToolbar toolbar, @NonNull TurnstileView turnstileView, @NonNull AppCompatTextView tvPhoneEmailChangeInfo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSurname = edtSurname;
    this.llEmail = llEmail;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
    this.tvPhoneEmailChangeInfo = tvPhoneEmailChangeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with its concrete LinearLayout type rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attaching is requested; the root is added by hand.
    // That way bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks
    // up views in an Activity's onCreate() method, except we look them up on rootView instead.
    int id;
    missingId: {
      // Views are checked in this order. If btnContinue and later views are missing, only
      // btnContinue is reported.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      // Each step overwrites id before its lookup, so after a break id still names the view that
      // failed.
      PhoneNumberEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtSurname;
      AppCompatEditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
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

      id = R.id.tvPhoneEmailChangeInfo;
      AppCompatTextView tvPhoneEmailChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmailChangeInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast assumes a LinearLayout top view.
      return new ActivityActivationBinding((LinearLayout) rootView, btnContinue, edtEmail, edtName, edtPhone, edtSurname, llEmail, toolbar, turnstileView, tvPhoneEmailChangeInfo);
    }
    // getResourceName gives the full package:type/entry name of the id, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a required view fail at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
