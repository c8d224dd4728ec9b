/*
 * Binds the OTP validation fragment's layout to typed references for its six required child views.
 * inflate builds the tree from the fragment layout and delegates to bind. bind searches below the
 * given root for each id in a fixed order, and only if all are present calls the private
 * constructor. That constructor stores the root, returned by getRoot, and the views. A missing id
 * ends in a NullPointerException carrying the resource name.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class FragmentOtpValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText edtConfirmationCode;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvConfirmationCodeInfo;

  @NonNull
  public final AppCompatTextView tvSendAgain;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Reachable only from bind, which has already rejected null views.
   */
  private FragmentOtpValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText edtConfirmationCode,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvConfirmationCodeInfo,
      @NonNull AppCompatTextView tvSendAgain, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtConfirmationCode = edtConfirmationCode;
    this.toolbar = toolbar;
    this.tvConfirmationCodeInfo = tvConfirmationCodeInfo;
    this.tvSendAgain = tvSendAgain;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps the parent's layout parameters without double-adding
    // the view. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpValidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, id holds the first absent view's id. If only tvSendAgain and tvTimer are
    // missing, the message names tvSendAgain because it is checked first.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtConfirmationCode;
      AppCompatEditText edtConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmationCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast requires the inflated root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new FragmentOtpValidationBinding((RelativeLayout) rootView, btnSend,
          edtConfirmationCode, toolbar, tvConfirmationCodeInfo, tvSendAgain, tvTimer);
    }
    // Turns the numeric id into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
