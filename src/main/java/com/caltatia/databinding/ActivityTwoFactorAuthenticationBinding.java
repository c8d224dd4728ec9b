/*
 * Binds the two-factor authentication screen's layout to typed view references. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up five child views by id
 * and hands them to the private constructor. A missing view aborts with an exception naming its
 * id. Callers read the final public fields directly.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbTwoFactorAuth;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTwoFactorAuthValue;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityTwoFactorAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatCheckBox cbTwoFactorAuth,
      @NonNull LinearLayout llSms, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvTwoFactorAuthValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbTwoFactorAuth = cbTwoFactorAuth;
    this.llSms = llSms;
    this.toolbar = toolbar;
    this.tvTwoFactorAuthValue = tvTwoFactorAuthValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and the view
    // is added below when asked. A true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first failure breaks out with id still set. If btnSave is
    // found but cbTwoFactorAuth is not, the exception names cbTwoFactorAuth and the last three are
    // never searched.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbTwoFactorAuth;
      AppCompatCheckBox cbTwoFactorAuth = ViewBindings.findChildViewById(rootView, id);
      if (cbTwoFactorAuth == null) {
        break missingId;
      }

      id = R.id.llSms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTwoFactorAuthValue;
      AppCompatTextView tvTwoFactorAuthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoFactorAuthValue == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityTwoFactorAuthenticationBinding((LinearLayout) rootView, btnSave,
          cbTwoFactorAuth, llSms, toolbar, tvTwoFactorAuthValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
