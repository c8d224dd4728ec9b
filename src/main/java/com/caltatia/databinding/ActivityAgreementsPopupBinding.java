/*
 * Holds typed references to the views of the activity_agreements_popup layout, whose root is a
 * FrameLayout: an OK button, three LinearLayout rows, two material switches and three text views.
 * There are switches for the explicit consent text and the user agreement but none for the privacy
 * policy. Both inflate methods funnel into bind, which checks all nine views in declaration order
 * and throws naming the first id it cannot find. A returned instance therefore has every field
 * set.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityAgreementsPopupBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a FrameLayout; bind
   * casts to it, so the layout's top element must be a FrameLayout or a subclass of it.
   */
  private final FrameLayout rootView;

  public final AppCompatButton btnOk;

  /**
   * The rows are bound as LinearLayout, so each of these ids must sit on a LinearLayout or a
   * subclass in the layout, or the lookup's cast throws ClassCastException.
   */
  public final LinearLayout llExplicitConsentText;

  public final LinearLayout llPrivacyPolicy;

  public final LinearLayout llUserAgreement;

  /**
   * The lookup casts to SwitchMaterial, so a switch of another class carrying this id, such as a
   * plain android.widget.Switch, throws ClassCastException.
   */
  public final SwitchMaterial switchExplicitConsentText;

  public final SwitchMaterial switchUserAgreement;

  public final AppCompatTextView tvExplicitConsentText;

  public final AppCompatTextView tvPrivacyPolicy;

  public final AppCompatTextView tvUserAgreement;

  private ActivityAgreementsPopupBinding(FrameLayout rootView, AppCompatButton btnOk,
      LinearLayout llExplicitConsentText, LinearLayout llPrivacyPolicy, LinearLayout llUserAgreement,
      SwitchMaterial switchExplicitConsentText, SwitchMaterial switchUserAgreement,
      AppCompatTextView tvExplicitConsentText, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llExplicitConsentText = llExplicitConsentText;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.switchExplicitConsentText = switchExplicitConsentText;
    this.switchUserAgreement = switchUserAgreement;
    this.tvExplicitConsentText = tvExplicitConsentText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView attaches afterwards, so attachToParent true needs
   * a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAgreementsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreements_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacked switchUserAgreement, the first five lookups succeed, id is then
   * set to R.id.switchUserAgreement, the null check breaks out, and the three text views after it
   * are not searched.
   */
  @NonNull
  public static ActivityAgreementsPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llExplicitConsentText;
      LinearLayout llExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (llExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.switchExplicitConsentText;
      SwitchMaterial switchExplicitConsentText = ViewBindings.findChildViewById(rootView, id);
      if (switchExplicitConsentText == null) {
        break missingId;
      }

      id = R.id.switchUserAgreement;
      SwitchMaterial switchUserAgreement = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only with all nine views found; the FrameLayout cast is the last check before the
      // instance is built.
      return new ActivityAgreementsPopupBinding((FrameLayout) rootView, btnOk, llExplicitConsentText,
          llPrivacyPolicy, llUserAgreement, switchExplicitConsentText, switchUserAgreement,
          tvExplicitConsentText, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
