/*
 * Wraps fragment_agreements_popup: a LinearLayout root containing a title bar, two agreement rows
 * that each pair a text with a checkbox, a privacy policy text, and two buttons. inflate inflates
 * the layout and defers to bind, which resolves all eleven children by id in a fixed sequence and
 * constructs the object only after every lookup has succeeded. The first missing id ends the
 * search and is reported in a NullPointerException, so no field of a returned binding is null. The
 * class holds references only, and checkbox state, texts and click handling are left to the
 * caller.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class FragmentAgreementsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRemindMeLater;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The row layouts, checkboxes and texts are separate fields, and this class keeps no link
   * between a checkbox and its text or row.
   */
  @NonNull
  public final LinearLayout llExplicitConsentText;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Fields named switch are AppCompatCheckBox views, so their state is read and set through the
   * compound button methods isChecked and setChecked.
   */
  @NonNull
  public final AppCompatCheckBox switchExplicitConsentText;

  @NonNull
  public final AppCompatCheckBox switchUserAgreement;

  @NonNull
  public final AppCompatTextView tvExplicitConsentText;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  private FragmentAgreementsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRemindMeLater, @NonNull AppCompatButton btnSave,
      @NonNull LinearLayout llExplicitConsentText, @NonNull LinearLayout llUserAgreement,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatCheckBox switchExplicitConsentText,
      @NonNull AppCompatCheckBox switchUserAgreement, @NonNull AppCompatTextView tvExplicitConsentText,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRemindMeLater = btnRemindMeLater;
    this.btnSave = btnSave;
    this.llExplicitConsentText = llExplicitConsentText;
    this.llUserAgreement = llUserAgreement;
    this.rlTitle = rlTitle;
    this.switchExplicitConsentText = switchExplicitConsentText;
    this.switchUserAgreement = switchUserAgreement;
    this.tvExplicitConsentText = tvExplicitConsentText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreements_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run from btnRemindMeLater as the first to tvUserAgreement as the eleventh; a layout
    // lacking both rlTitle, the fifth, and tvPrivacyPolicy, the ninth, reports rlTitle.
    missingId: {
      id = R.id.btnRemindMeLater;
      AppCompatButton btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llExplicitConsentText;
      LinearLayout llExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (llExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.switchExplicitConsentText;
      AppCompatCheckBox switchExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (switchExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.switchUserAgreement;
      AppCompatCheckBox switchUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (switchUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvExplicitConsentText;
      AppCompatTextView tvExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Several constructor parameters share a type, so the arguments must stay in the parameter
      // order; a swap would still compile but would bind the wrong views to the fields. The cast
      // also requires a LinearLayout root.
      return new FragmentAgreementsPopupBinding((LinearLayout) rootView, btnRemindMeLater, btnSave,
          llExplicitConsentText, llUserAgreement, rlTitle, switchExplicitConsentText,
          switchUserAgreement, tvExplicitConsentText, tvPrivacyPolicy, tvToolbarTitle,
          tvUserAgreement);
    }
    // The full resource name of the first id not found makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
