/*
 * Holds typed references to the views of the activity_register_check_user layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind, which can also be called on a tree that already exists. bind looks up the sixteen required
 * children by ID and hands them to the private constructor, so a binding is only ever built once
 * every lookup has succeeded. The object keeps no state beyond these final references and stays
 * tied to the one tree it was built from.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterCheckUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind calls the constructor only
   * after every lookup returned a view, so none of them is null on a returned binding.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatCheckBox cbCommerce;

  @NonNull
  public final AppCompatCheckBox cbExplicitConsentText;

  @NonNull
  public final AppCompatCheckBox cbUserAgreement;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final TextInputEditText edtEmailOrIdentityNumber;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTurkish;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCommerce;

  @NonNull
  public final AppCompatTextView tvEmailOrIdentityNumberPlaceholder;

  @NonNull
  public final AppCompatTextView tvExplicitConsentText;

  @NonNull
  public final AppCompatTextView tvOther;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTurkish;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * without checking them.
   */
  private ActivityRegisterCheckUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatCheckBox cbCommerce,
      @NonNull AppCompatCheckBox cbExplicitConsentText,
      @NonNull AppCompatCheckBox cbUserAgreement, @NonNull AppCompatEditText edtBirthDate,
      @NonNull TextInputEditText edtEmailOrIdentityNumber, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbTurkish, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvCommerce,
      @NonNull AppCompatTextView tvEmailOrIdentityNumberPlaceholder,
      @NonNull AppCompatTextView tvExplicitConsentText, @NonNull AppCompatTextView tvOther,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTurkish,
      @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbCommerce = cbCommerce;
    this.cbExplicitConsentText = cbExplicitConsentText;
    this.cbUserAgreement = cbUserAgreement;
    this.edtBirthDate = edtBirthDate;
    this.edtEmailOrIdentityNumber = edtEmailOrIdentityNumber;
    this.rbOther = rbOther;
    this.rbTurkish = rbTurkish;
    this.toolbar = toolbar;
    this.tvCommerce = tvCommerce;
    this.tvEmailOrIdentityNumberPlaceholder = tvEmailOrIdentityNumberPlaceholder;
    this.tvExplicitConsentText = tvExplicitConsentText;
    this.tvOther = tvOther;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTurkish = tvTurkish;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCheckUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout parameters for the root and the root is
    // added nowhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCheckUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent still lets it build layout parameters for root, and the add is done separately below.
    View root = inflater.inflate(R.layout.activity_register_check_user, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if a child is missing it stays in
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCheckUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Lookup order decides which ID gets reported: if both cbCommerce and tvOther are absent,
      // the break happens here and only cbCommerce is named.
      id = R.id.cbCommerce;
      AppCompatCheckBox cbCommerce = ViewBindings.findChildViewById(rootView, id);
      if (cbCommerce == null) {
        break missingId;
      }

      id = R.id.cbExplicitConsentText;
      AppCompatCheckBox cbExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (cbExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.cbUserAgreement;
      AppCompatCheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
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

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTurkish;
      RadioButton rbTurkish = ViewBindings.findChildViewById(rootView, id);
      if (rbTurkish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommerce;
      AppCompatTextView tvCommerce = ViewBindings.findChildViewById(rootView, id);
      if (tvCommerce == null) {
        break missingId;
      }

      id = R.id.tvEmailOrIdentityNumberPlaceholder;
      AppCompatTextView tvEmailOrIdentityNumberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOrIdentityNumberPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvExplicitConsentText;
      AppCompatTextView tvExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTurkish;
      AppCompatTextView tvTurkish = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkish == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityRegisterCheckUserBinding((LinearLayout) rootView, btnContinue, cbCommerce,
          cbExplicitConsentText, cbUserAgreement, edtBirthDate, edtEmailOrIdentityNumber, rbOther,
          rbTurkish, toolbar, tvCommerce, tvEmailOrIdentityNumberPlaceholder, tvExplicitConsentText,
          tvOther, tvPrivacyPolicy, tvTurkish, tvUserAgreement);
    }
    // id was set just before the lookup that failed, so it still holds the missing view's ID;
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
