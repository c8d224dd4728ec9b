/*
 * Binds the activity_manage_family layout to seven typed view fields under a RelativeLayout root.
 * inflate creates the layout and calls bind, which looks up each view by id in declaration order.
 * It constructs the binding once every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id not found. The instance exposes fixed references;
 * adapters, refresh listeners and visibility are left to the caller.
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

public final class ActivityManageFamilyBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind's cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNewProfile;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The two RecyclerViews are bound as bare views, with no adapter or layout manager set here, so
   * the caller must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvMasterRelations;

  @NonNull
  public final RecyclerView rvViewedProfiles;

  /**
   * Bound like any other view; refreshing state and its listener are not managed by this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Always present in the bound tree. Whether it shows depends on visibility the caller sets.
   */
  @NonNull
  public final AppCompatTextView tvEmptyInfo;

  /**
   * Private so that instances come only from bind, after all seven references have been checked
   * against null.
   */
  private ActivityManageFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddNewProfile, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvMasterRelations, @NonNull RecyclerView rvViewedProfiles,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvEmptyInfo) {
    this.rootView = rootView;
    this.btnAddNewProfile = btnAddNewProfile;
    this.llContent = llContent;
    this.rvMasterRelations = rvMasterRelations;
    this.rvViewedProfiles = rvViewedProfiles;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself. A non-null parent still
    // provides LayoutParams for it, and the root is added to parent below only on request.
    View root = inflater.inflate(R.layout.activity_manage_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFamilyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // Each lookup first stores its id, so the break leaves the first missing id in place for the
    // message. If btnAddNewProfile and llContent are found but rvMasterRelations is not, id is
    // R.id.rvMasterRelations and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnAddNewProfile;
      AppCompatButton btnAddNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewProfile == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvMasterRelations;
      // The generic lookup is cast to RecyclerView here, so a view of another class at this id
      // throws ClassCastException rather than returning null.
      RecyclerView rvMasterRelations = ViewBindings.findChildViewById(rootView, id);
      if (rvMasterRelations == null) {
        break missingId;
      }

      id = R.id.rvViewedProfiles;
      RecyclerView rvViewedProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvViewedProfiles == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyInfo;
      AppCompatTextView tvEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // Only reached when all seven views were found. The root cast is checked here and nowhere
      // else.
      return new ActivityManageFamilyBinding((RelativeLayout) rootView, btnAddNewProfile, llContent,
          rvMasterRelations, rvViewedProfiles, swipeRefreshLayout, toolbar, tvEmptyInfo);
    }
    // getResourceName throws Resources.NotFoundException if the id does not belong to these
    // resources. Otherwise the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
