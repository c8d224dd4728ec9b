/*
 * Wraps fragment_coupon_code_reminder, a LinearLayout root with two buttons. Both inflate
 * overloads feed bind, which needs both button ids present before it constructs the object; a
 * missing one raises a NullPointerException naming it. Click listeners and texts are not set in
 * this class.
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

public final class FragmentCouponCodeReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyCouponCode;

  @NonNull
  public final AppCompatButton btnContinueWithoutUseCode;

  private FragmentCouponCodeReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyCouponCode,
      @NonNull AppCompatButton btnContinueWithoutUseCode) {
    this.rootView = rootView;
    this.btnApplyCouponCode = btnApplyCouponCode;
    this.btnContinueWithoutUseCode = btnContinueWithoutUseCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCodeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCodeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coupon_code_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCodeReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // btnApplyCouponCode is checked before btnContinueWithoutUseCode, so if both are absent the
    // error names btnApplyCouponCode.
    missingId: {
      id = R.id.btnApplyCouponCode;
      AppCompatButton btnApplyCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCouponCode == null) {
        break missingId;
      }

      id = R.id.btnContinueWithoutUseCode;
      AppCompatButton btnContinueWithoutUseCode = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithoutUseCode == null) {
        break missingId;
      }

      return new FragmentCouponCodeReminderBinding((LinearLayout) rootView, btnApplyCouponCode,
          btnContinueWithoutUseCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
