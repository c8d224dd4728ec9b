/*
 * Wraps an inflated settings screen layout and gives typed, non-null references to its root and
 * seventeen child views. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both routes end in bind, which looks up every child by
 * ID once and then calls the private constructor. Construction fails fast with an exception naming
 * the first missing view, so a returned binding always holds every field.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private so outside code reaches the root only through getRoot, which returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivLanguage;

  @NonNull
  public final ShapeableImageView ivSignOut;

  @NonNull
  public final LinearLayout llAgreements;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llContactOptions;

  @NonNull
  public final LinearLayout llDataManagementSettings;

  @NonNull
  public final LinearLayout llLanguageOptions;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llUpdateEmail;

  @NonNull
  public final LinearLayout llUpdatePhone;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUpdateEmail;

  @NonNull
  public final AppCompatTextView tvUpdatePhone;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivLanguage, @NonNull ShapeableImageView ivSignOut,
      @NonNull LinearLayout llAgreements, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llContactOptions, @NonNull LinearLayout llDataManagementSettings,
      @NonNull LinearLayout llLanguageOptions, @NonNull LinearLayout llSignOut,
      @NonNull LinearLayout llUpdateEmail, @NonNull LinearLayout llUpdatePhone,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvUpdateEmail, @NonNull AppCompatTextView tvUpdatePhone,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.ivSignOut = ivSignOut;
    this.llAgreements = llAgreements;
    this.llChangePassword = llChangePassword;
    this.llContactOptions = llContactOptions;
    this.llDataManagementSettings = llDataManagementSettings;
    this.llLanguageOptions = llLanguageOptions;
    this.llSignOut = llSignOut;
    this.llUpdateEmail = llUpdateEmail;
    this.llUpdatePhone = llUpdatePhone;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvLanguage = tvLanguage;
    this.tvPhone = tvPhone;
    this.tvUpdateEmail = tvUpdateEmail;
    this.tvUpdatePhone = tvUpdatePhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that carries no layout params from any parent,
    // leaving the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching. The parent still supplies layout params
    // for the root, while the addView below does the actual attaching. With true the inflater
    // would return the parent rather than the inflated layout, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID so the error names it.
    int id;
    // Each lookup assigns id before searching, so id still holds the right value when a check
    // breaks out. Checks run in a fixed order, so if several views are missing only the first in
    // this order is reported and later views are never looked up.
    missingId: {
      id = R.id.ivLanguage;
      ShapeableImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivSignOut;
      ShapeableImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.llAgreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.llContactOptions;
      LinearLayout llContactOptions = ViewBindings.findChildViewById(rootView, id);
      if (llContactOptions == null) {
        break missingId;
      }

      id = R.id.llDataManagementSettings;
      LinearLayout llDataManagementSettings = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagementSettings == null) {
        break missingId;
      }

      id = R.id.llLanguageOptions;
      LinearLayout llLanguageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageOptions == null) {
        break missingId;
      }

      id = R.id.llSignOut;
      LinearLayout llSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.llUpdateEmail;
      LinearLayout llUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateEmail == null) {
        break missingId;
      }

      id = R.id.llUpdatePhone;
      LinearLayout llUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUpdateEmail;
      AppCompatTextView tvUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEmail == null) {
        break missingId;
      }

      id = R.id.tvUpdatePhone;
      AppCompatTextView tvUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout; a view of any other type passed to bind makes it throw ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivLanguage, ivSignOut,
          llAgreements, llChangePassword, llContactOptions, llDataManagementSettings,
          llLanguageOptions, llSignOut, llUpdateEmail, llUpdatePhone, toolbar, tvEmail, tvLanguage,
          tvPhone, tvUpdateEmail, tvUpdatePhone, tvVersion);
    }
    // getResourceName turns the numeric ID back into its full name of the form package:id/entry,
    // so a missing tvVersion gives a message ending in id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every caller of bind or inflate gets either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
