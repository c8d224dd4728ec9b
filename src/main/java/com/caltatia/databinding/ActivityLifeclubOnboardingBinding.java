/*
 * Binds the activity_lifeclub_onboarding layout, whose RelativeLayout root holds a slide
 * RecyclerView and a TabLayout. The inflate overloads create the tree and pass its root to bind.
 * bind checks rvSlides, then tabLayout, and builds the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLifeclubOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSlides;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityLifeclubOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSlides, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rvSlides = rvSlides;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeclubOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeclubOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent; a non-null
    // parent is then required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lifeclub_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeclubOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, only R.id.rvSlides is reported, because it is checked first.
    missingId: {
      id = R.id.rvSlides;
      RecyclerView rvSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvSlides == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ActivityLifeclubOnboardingBinding((RelativeLayout) rootView, rvSlides, tabLayout);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
