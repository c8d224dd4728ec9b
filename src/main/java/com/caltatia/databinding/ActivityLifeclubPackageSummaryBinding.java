/*
 * Holds typed references to the views of the activity_lifeclub_package_summary layout, so callers
 * avoid repeated findViewById lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves eighteen child views by resource id in a fixed order. It builds an instance through the
 * private constructor only when every one is found, and otherwise throws a NullPointerException
 * naming the first id it could not find. All fields are final, so a binding describes one view
 * tree for its whole life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class ActivityLifeclubPackageSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to CoordinatorLayout, so
   * a root of any other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null, because bind refuses
   * to build the object when any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLeftPackageIcon;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRightPackageIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llTermsOfUse;

  /**
   * This class sets neither an adapter nor a layout manager on either RecyclerView; it only
   * exposes them.
   */
  @NonNull
  public final RecyclerView rvPackageAchievements;

  @NonNull
  public final RecyclerView rvPackageFeatures;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAchievementsTitle;

  @NonNull
  public final AppCompatTextView tvTermsOfUseName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Only stores the references and performs no lookups or checks, so every argument must already
   * be resolved, which bind ensures.
   */
  private ActivityLifeclubPackageSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnNext,
      @NonNull FrameLayout flBg, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLeftPackageIcon, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivRightPackageIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llTermsOfUse,
      @NonNull RecyclerView rvPackageAchievements, @NonNull RecyclerView rvPackageFeatures,
      @NonNull NestedScrollView svContent, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull AppCompatTextView tvAchievementsTitle, @NonNull AppCompatTextView tvTermsOfUseName,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.flBg = flBg;
    this.ivBack = ivBack;
    this.ivLeftPackageIcon = ivLeftPackageIcon;
    this.ivLogo = ivLogo;
    this.ivRightPackageIcon = ivRightPackageIcon;
    this.llContent = llContent;
    this.llNext = llNext;
    this.llTermsOfUse = llTermsOfUse;
    this.rvPackageAchievements = rvPackageAchievements;
    this.rvPackageFeatures = rvPackageFeatures;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvAchievementsTitle = tvAchievementsTitle;
    this.tvTermsOfUseName = tvTermsOfUseName;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubPackageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubPackageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is passed only so
    // LayoutInflater can build matching LayoutParams. Attaching by hand afterwards keeps the
    // layout's own root, not the parent, as the view that reaches bind.
    View root = inflater.inflate(R.layout.activity_lifeclub_package_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubPackageSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the id being sought, so the
    // code after the block knows which view was absent. Reaching the return means all lookups
    // succeeded.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both ivLogo and tvTitle were
      // absent, only ivLogo would be reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flBg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeftPackageIcon;
      AppCompatImageView ivLeftPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRightPackageIcon;
      AppCompatImageView ivRightPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPackageIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llTermsOfUse;
      LinearLayout llTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfUse == null) {
        break missingId;
      }

      id = R.id.rvPackageAchievements;
      RecyclerView rvPackageAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageAchievements == null) {
        break missingId;
      }

      id = R.id.rvPackageFeatures;
      RecyclerView rvPackageFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageFeatures == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAchievementsTitle;
      AppCompatTextView tvAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUseName;
      AppCompatTextView tvTermsOfUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUseName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout.
      return new ActivityLifeclubPackageSummaryBinding((CoordinatorLayout) rootView, appBarLayout,
          btnNext, flBg, ivBack, ivLeftPackageIcon, ivLogo, ivRightPackageIcon, llContent, llNext,
          llTermsOfUse, rvPackageAchievements, rvPackageFeatures, svContent, toolbar,
          tvAchievementsTitle, tvTermsOfUseName, tvTitle, viewBackground);
    }
    // getResourceName turns the numeric id into package:type/entry form. With tvTitle missing, the
    // message ends in something like <package>:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
