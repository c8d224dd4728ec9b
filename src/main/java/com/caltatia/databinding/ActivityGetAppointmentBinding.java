/*
 * Wraps the get-appointment layout so callers reach its info block, navigation label, hours
 * RecyclerView and toolbar as typed fields. Either inflate overload funnels into bind, which
 * resolves all four children and builds the instance; getRoot() then returns the LinearLayout root
 * for the screen to display. A missing child makes bind throw, so every field of a returned
 * binding is set.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityGetAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final AppCompatTextView lblNavigation;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityGetAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInfo, @NonNull AppCompatTextView lblNavigation,
      @NonNull RecyclerView rvHours, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.lblNavigation = lblNavigation;
    this.rvHours = rvHours;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAppointmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If layoutInfo exists but lblNavigation does not, id is left at lblNavigation's id when the
      // break fires, and that is the id reported.
      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.lblNavigation;
      AppCompatTextView lblNavigation = ViewBindings.findChildViewById(rootView, id);
      if (lblNavigation == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the getRoot() return type.
      return new ActivityGetAppointmentBinding((LinearLayout) rootView, layoutInfo, lblNavigation,
          rvHours, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
