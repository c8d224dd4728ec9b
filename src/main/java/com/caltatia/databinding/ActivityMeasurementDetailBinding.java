/*
 * Binds the views of the activity_measurement_detail layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each of the nine required children by id and builds an instance only
 * when every one is found. Otherwise it throws, naming the first missing id. The root must be a
 * RelativeLayout, which getRoot returns; an instance holds nothing beyond these references.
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
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class ActivityMeasurementDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final LinearLayout llAddPulse;

  @NonNull
  public final LinearLayout llAddTension;

  @NonNull
  public final LinearLayout llDataManagement;

  @NonNull
  public final RecyclerView rvMeasurements;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDataManagementSettings;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has
   * actually found.
   */
  private ActivityMeasurementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AOEmptyView evInfo,
      @NonNull LinearLayout llAddPulse, @NonNull LinearLayout llAddTension,
      @NonNull LinearLayout llDataManagement, @NonNull RecyclerView rvMeasurements,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvDataManagementSettings) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.evInfo = evInfo;
    this.llAddPulse = llAddPulse;
    this.llAddTension = llAddTension;
    this.llDataManagement = llDataManagement;
    this.rvMeasurements = rvMeasurements;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDataManagementSettings = tvDataManagementSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout's own root
    // rather than parent; with true it would return parent, and bind would search and cast the
    // wrong view. Parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_measurement_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurementDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so at any break id holds exactly the view that was
    // not found. Checks run in alphabetical order of the field names, so if both evInfo and
    // toolbar are absent the message names evInfo.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.evInfo;
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      id = R.id.llAddPulse;
      LinearLayout llAddPulse = ViewBindings.findChildViewById(rootView, id);
      if (llAddPulse == null) {
        break missingId;
      }

      id = R.id.llAddTension;
      LinearLayout llAddTension = ViewBindings.findChildViewById(rootView, id);
      if (llAddTension == null) {
        break missingId;
      }

      id = R.id.llDataManagement;
      LinearLayout llDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagement == null) {
        break missingId;
      }

      id = R.id.rvMeasurements;
      RecyclerView rvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurements == null) {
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

      id = R.id.tvDataManagementSettings;
      AppCompatTextView tvDataManagementSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDataManagementSettings == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityMeasurementDetailBinding((RelativeLayout) rootView, btnSave, evInfo,
          llAddPulse, llAddTension, llDataManagement, rvMeasurements, swipeRefreshLayout, toolbar,
          tvDataManagementSettings);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
