/*
 * Binds the activity_lifeclub_package_detail layout: package image card, title, regular and
 * discounted price texts, content list, bottom bar with buy and call-back buttons, and a toolbar.
 * Both inflate overloads create the views and pass the layout root to bind. bind fetches eleven
 * views in declaration order and hands them to the private constructor only when all of them are
 * present. Otherwise the first absent id is turned into its resource name and thrown in a
 * NullPointerException. Each field is assigned once and refers to a view inside the root returned
 * by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, so every public field is a non-null view taken from the
 * inflated tree.
 */
public final class ActivityLifeclubPackageDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyPackage;

  @NonNull
  public final AppCompatButton btnLetUsCallYou;

  @NonNull
  public final MaterialCardView cvPackage;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPackageContent;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDiscountedPackagePrice;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  /**
   * Assigns each argument to its field with no checks; bind has already ensured none is null.
   */
  private ActivityLifeclubPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBuyPackage, @NonNull AppCompatButton btnLetUsCallYou,
      @NonNull MaterialCardView cvPackage, @NonNull AppCompatImageView ivPackage,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvPackageContent, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvDiscountedPackagePrice, @NonNull AppCompatTextView tvPackagePrice,
      @NonNull AppCompatTextView tvPackageTitle) {
    this.rootView = rootView;
    this.btnBuyPackage = btnBuyPackage;
    this.btnLetUsCallYou = btnLetUsCallYou;
    this.cvPackage = cvPackage;
    this.ivPackage = ivPackage;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.rvPackageContent = rvPackageContent;
    this.toolbar = toolbar;
    this.tvDiscountedPackagePrice = tvDiscountedPackagePrice;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageTitle = tvPackageTitle;
  }

  /**
   * Returns the same root given to bind, so the caller works with the live view tree and not a
   * copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no container LayoutParams and the view is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLifeclubPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; attachToRoot false keeps the return value
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_lifeclub_package_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. The lookups search its descendants, and a
   * view with the right id but another class fails with ClassCastException.
   */
  @NonNull
  public static ActivityLifeclubPackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to look for, so a break leaves that id behind
      // for the error message.
      id = R.id.btnBuyPackage;
      AppCompatButton btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.btnLetUsCallYou;
      AppCompatButton btnLetUsCallYou = ViewBindings.findChildViewById(rootView, id);
      if (btnLetUsCallYou == null) {
        break missingId;
      }

      id = R.id.cvPackage;
      MaterialCardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      AppCompatImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvPackageContent;
      RecyclerView rvPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The discounted and regular price texts are separate required views; a layout that drops
      // either one fails binding here rather than later at use.
      id = R.id.tvDiscountedPackagePrice;
      AppCompatTextView tvDiscountedPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ActivityLifeclubPackageDetailBinding((RelativeLayout) rootView, btnBuyPackage,
          btnLetUsCallYou, cvPackage, ivPackage, llBottom, llContent, rvPackageContent, toolbar,
          tvDiscountedPackagePrice, tvPackagePrice, tvPackageTitle);
    }
    // Example: if every view up to rvPackageContent exists but toolbar is missing, id is
    // R.id.toolbar and the message names that resource in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, so bind and both inflate overloads never
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
