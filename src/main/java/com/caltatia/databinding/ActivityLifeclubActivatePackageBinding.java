/*
 * Binds the activity_lifeclub_activate_package layout to typed fields: an activate button, check
 * boxes named cbKVKK, cbMarketing and cbMembershipAgreement with text views of matching names, a
 * clarification text view and the toolbar. inflate creates the tree and passes its root to bind.
 * bind resolves the nine children by id one after another and constructs the binding from them, or
 * throws as soon as one is absent. getRoot returns the LinearLayout at the top of the tree.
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

public final class ActivityLifeclubActivatePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivatePackage;

  /**
   * Paired by name with tvKVKK, but the two are looked up independently, and either one being
   * absent makes bind fail.
   */
  @NonNull
  public final AppCompatCheckBox cbKVKK;

  @NonNull
  public final AppCompatCheckBox cbMarketing;

  @NonNull
  public final AppCompatCheckBox cbMembershipAgreement;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClarificationText;

  @NonNull
  public final AppCompatTextView tvKVKK;

  @NonNull
  public final AppCompatTextView tvMarketing;

  @NonNull
  public final AppCompatTextView tvMembershipAgreement;

  private ActivityLifeclubActivatePackageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivatePackage, @NonNull AppCompatCheckBox cbKVKK,
      @NonNull AppCompatCheckBox cbMarketing, @NonNull AppCompatCheckBox cbMembershipAgreement,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvClarificationText,
      @NonNull AppCompatTextView tvKVKK, @NonNull AppCompatTextView tvMarketing,
      @NonNull AppCompatTextView tvMembershipAgreement) {
    this.rootView = rootView;
    this.btnActivatePackage = btnActivatePackage;
    this.cbKVKK = cbKVKK;
    this.cbMarketing = cbMarketing;
    this.cbMembershipAgreement = cbMembershipAgreement;
    this.toolbar = toolbar;
    this.tvClarificationText = tvClarificationText;
    this.tvKVKK = tvKVKK;
    this.tvMarketing = tvMarketing;
    this.tvMembershipAgreement = tvMembershipAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout parameters and is not attached
   * anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLifeclubActivatePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubActivatePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lifeclub_activate_package, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubActivatePackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Nine lookups follow in the same order as the constructor arguments; the first that returns
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.btnActivatePackage;
      AppCompatButton btnActivatePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatePackage == null) {
        break missingId;
      }

      id = R.id.cbKVKK;
      AppCompatCheckBox cbKVKK = ViewBindings.findChildViewById(rootView, id);
      if (cbKVKK == null) {
        break missingId;
      }

      id = R.id.cbMarketing;
      AppCompatCheckBox cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.cbMembershipAgreement;
      AppCompatCheckBox cbMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClarificationText;
      AppCompatTextView tvClarificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvClarificationText == null) {
        break missingId;
      }

      id = R.id.tvKVKK;
      AppCompatTextView tvKVKK = ViewBindings.findChildViewById(rootView, id);
      if (tvKVKK == null) {
        break missingId;
      }

      id = R.id.tvMarketing;
      AppCompatTextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tvMembershipAgreement;
      AppCompatTextView tvMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAgreement == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's top view to be a LinearLayout; every field
      // handed over is known to be non-null by this point.
      return new ActivityLifeclubActivatePackageBinding((LinearLayout) rootView,
          btnActivatePackage, cbKVKK, cbMarketing, cbMembershipAgreement, toolbar,
          tvClarificationText, tvKVKK, tvMarketing, tvMembershipAgreement);
    }
    // If only tvMarketing is missing, the six lookups before it succeed, id holds
    // R.id.tvMarketing, and this line resolves it to its resource name for the message;
    // tvMembershipAgreement is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
