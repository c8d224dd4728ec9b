/*
 * Gives typed, non-null access to the views of the activity_lifeclub_menu layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every required child by
 * id in a fixed order and calls the private constructor only when all are found. A binding is
 * therefore either complete or never created: the first missing id ends the lookup with a
 * NullPointerException naming that resource. Fields are set once in the constructor and refer to
 * views inside the root that getRoot returns; there is no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so every instance comes from bind and each public view field holds a
 * view that was actually found.
 */
public final class ActivityLifeclubMenuBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadLC;

  @NonNull
  public final AppCompatButton btnExplorePrograms;

  @NonNull
  public final AppCompatButton btnLetUsCallYou;

  @NonNull
  public final MaterialCardView cvCheckUpBannerPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llOtherPackages;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final LinearLayout llTopBanner;

  @NonNull
  public final LinearLayout llTopBannerPhoto;

  @NonNull
  public final RelativeLayout rlBottomBannerPhoto;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final RecyclerView rvOtherPackages;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCaltatiaLifeCheckUpProgramsTitle;

  @NonNull
  public final AppCompatTextView tvDiscover;

  /**
   * Stores the views without checking them again. The non-null guarantee rests on bind, which
   * calls this only after every lookup succeeded.
   */
  private ActivityLifeclubMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDownloadLC, @NonNull AppCompatButton btnExplorePrograms,
      @NonNull AppCompatButton btnLetUsCallYou, @NonNull MaterialCardView cvCheckUpBannerPhoto,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llOtherPackages, @NonNull LinearLayout llPackages,
      @NonNull LinearLayout llTopBanner, @NonNull LinearLayout llTopBannerPhoto,
      @NonNull RelativeLayout rlBottomBannerPhoto, @NonNull RecyclerView rvMenuItems,
      @NonNull RecyclerView rvOtherPackages, @NonNull RecyclerView rvPackages,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvCaltatiaLifeCheckUpProgramsTitle,
      @NonNull AppCompatTextView tvDiscover) {
    this.rootView = rootView;
    this.btnDownloadLC = btnDownloadLC;
    this.btnExplorePrograms = btnExplorePrograms;
    this.btnLetUsCallYou = btnLetUsCallYou;
    this.cvCheckUpBannerPhoto = cvCheckUpBannerPhoto;
    this.llContent = llContent;
    this.llMenu = llMenu;
    this.llOtherPackages = llOtherPackages;
    this.llPackages = llPackages;
    this.llTopBanner = llTopBanner;
    this.llTopBannerPhoto = llTopBannerPhoto;
    this.rlBottomBannerPhoto = rlBottomBannerPhoto;
    this.rvMenuItems = rvMenuItems;
    this.rvOtherPackages = rvOtherPackages;
    this.rvPackages = rvPackages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCaltatiaLifeCheckUpProgramsTitle = tvCaltatiaLifeCheckUpProgramsTitle;
    this.tvDiscover = tvDiscover;
  }

  /**
   * Returns the exact view handed to bind, not a copy, so adding it to a parent places the whole
   * bound layout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies LayoutParams for the root and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLifeclubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it, and attachToRoot
    // is always false. With true the inflater would return the parent instead of the layout root,
    // and bind would search the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_lifeclub_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, or the cast in the return statement throws
   * ClassCastException. The lookup order matters only for which id is reported when several views
   * are missing.
   */
  @NonNull
  public static ActivityLifeclubMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id whose
      // lookup failed.
      id = R.id.btnDownloadLC;
      // The generic result is cast to the declared variable type, so a view with this id but of
      // another class fails with ClassCastException instead of being skipped.
      AppCompatButton btnDownloadLC = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadLC == null) {
        break missingId;
      }

      id = R.id.btnExplorePrograms;
      AppCompatButton btnExplorePrograms = ViewBindings.findChildViewById(rootView, id);
      if (btnExplorePrograms == null) {
        break missingId;
      }

      id = R.id.btnLetUsCallYou;
      AppCompatButton btnLetUsCallYou = ViewBindings.findChildViewById(rootView, id);
      if (btnLetUsCallYou == null) {
        break missingId;
      }

      id = R.id.cvCheckUpBannerPhoto;
      MaterialCardView cvCheckUpBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckUpBannerPhoto == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llOtherPackages;
      LinearLayout llOtherPackages = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPackages == null) {
        break missingId;
      }

      id = R.id.llPackages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.llTopBannerPhoto;
      LinearLayout llTopBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTopBannerPhoto == null) {
        break missingId;
      }

      id = R.id.rlBottomBannerPhoto;
      RelativeLayout rlBottomBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBannerPhoto == null) {
        break missingId;
      }

      id = R.id.rvMenuItems;
      RecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.rvOtherPackages;
      RecyclerView rvOtherPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPackages == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCaltatiaLifeCheckUpProgramsTitle;
      AppCompatTextView tvCaltatiaLifeCheckUpProgramsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaltatiaLifeCheckUpProgramsTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      AppCompatTextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      // Reached only when all lookups above returned a view.
      return new ActivityLifeclubMenuBinding((RelativeLayout) rootView, btnDownloadLC,
          btnExplorePrograms, btnLetUsCallYou, cvCheckUpBannerPhoto, llContent, llMenu,
          llOtherPackages, llPackages, llTopBanner, llTopBannerPhoto, rlBottomBannerPhoto,
          rvMenuItems, rvOtherPackages, rvPackages, swipeRefreshLayout, tabLayout, toolbar,
          tvCaltatiaLifeCheckUpProgramsTitle, tvDiscover);
    }
    // Example: if the first eleven views are found but rvMenuItems is not, id still holds
    // R.id.rvMenuItems here. The message then ends with that resource's name in the
    // package:id/rvMenuItems form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
