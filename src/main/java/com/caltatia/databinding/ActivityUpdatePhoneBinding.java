/*
 * Binds the activity_update_phone layout to typed references for its five child views: btnUpdate,
 * edtCurrentPassword, edtPhone, toolbar and turnstileView. inflate creates the layout from
 * resources and passes its root to bind, and bind can also be called on a tree built elsewhere.
 * bind looks the children up in a fixed order and constructs the binding only when all are found.
 * Otherwise it throws naming the first missing id, so every public field of a returned instance is
 * non-null.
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
import com.caltatia.custom.TurnstileView;
import com.caltatia.custom.phonenumber.PhoneNumberEditText;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextInputEditText edtCurrentPassword;

  @NonNull
  public final PhoneNumberEditText edtPhone;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final TurnstileView turnstileView;

  /**
   * Only bind calls this, after every view has been found; the arguments are stored as given.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull TextInputEditText edtCurrentPassword,
      @NonNull PhoneNumberEditText edtPhone, @NonNull AOToolbar toolbar,
      @NonNull TurnstileView turnstileView) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtPhone = edtPhone;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without adding
    // it; the explicit addView below does the attaching, so it happens once.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the constructor call, and id then names the lookup that
    // failed. For instance, with edtPhone absent the first two lookups pass and the message
    // carries the resource name of R.id.edtPhone.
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

      id = R.id.edtPhone;
      PhoneNumberEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      // The root view must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, btnUpdate,
          edtCurrentPassword, edtPhone, toolbar, turnstileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
