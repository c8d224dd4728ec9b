/*
 * Gives typed access to the views of the activity_communication_options layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up all eleven child views by
 * id in a fixed order and calls the private constructor only when every one was found, so no
 * instance ever holds a null field. The root view must be a LinearLayout because bind casts it to
 * that type.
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

public final class ActivityCommunicationOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so it keeps pointing at the
   * view found during bind for the life of this object.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbEMail;

  @NonNull
  public final AppCompatCheckBox cbPhone;

  @NonNull
  public final AppCompatCheckBox cbSMS;

  @NonNull
  public final LinearLayout llEMail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEMailValue;

  @NonNull
  public final AppCompatTextView tvPhoneValue;

  @NonNull
  public final AppCompatTextView tvSMSValue;

  /**
   * Private, so bind is the only way to create an instance, and bind has already rejected any
   * missing view.
   */
  private ActivityCommunicationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatCheckBox cbEMail,
      @NonNull AppCompatCheckBox cbPhone, @NonNull AppCompatCheckBox cbSMS,
      @NonNull LinearLayout llEMail, @NonNull LinearLayout llPhone, @NonNull LinearLayout llSms,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvEMailValue,
      @NonNull AppCompatTextView tvPhoneValue, @NonNull AppCompatTextView tvSMSValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEMail = cbEMail;
    this.cbPhone = cbPhone;
    this.cbSMS = cbSMS;
    this.llEMail = llEMail;
    this.llPhone = llPhone;
    this.llSms = llSms;
    this.toolbar = toolbar;
    this.tvEMailValue = tvEMailValue;
    this.tvPhoneValue = tvPhoneValue;
    this.tvSMSValue = tvSMSValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, which narrows the View return
    // type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a parent's layout params and
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent, when given, still supplies layout params, and
    // addView below does the attaching. attachToParent may be true only with a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_communication_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the next id before its lookup, so on a break id names the view that failed.
    // For example, if btnSave and cbEMail are found but cbPhone is not, id holds R.id.cbPhone and
    // the remaining eight lookups are skipped.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbEMail;
      AppCompatCheckBox cbEMail = ViewBindings.findChildViewById(rootView, id);
      if (cbEMail == null) {
        break missingId;
      }

      id = R.id.cbPhone;
      AppCompatCheckBox cbPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbPhone == null) {
        break missingId;
      }

      id = R.id.cbSMS;
      AppCompatCheckBox cbSMS = ViewBindings.findChildViewById(rootView, id);
      if (cbSMS == null) {
        break missingId;
      }

      id = R.id.llEMail;
      LinearLayout llEMail = ViewBindings.findChildViewById(rootView, id);
      if (llEMail == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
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

      id = R.id.tvEMailValue;
      AppCompatTextView tvEMailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEMailValue == null) {
        break missingId;
      }

      id = R.id.tvPhoneValue;
      AppCompatTextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvSMSValue;
      AppCompatTextView tvSMSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSMSValue == null) {
        break missingId;
      }

      return new ActivityCommunicationOptionsBinding((LinearLayout) rootView, btnSave, cbEMail,
          cbPhone, cbSMS, llEMail, llPhone, llSms, toolbar, tvEMailValue, tvPhoneValue, tvSMSValue);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, so
    // the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
