/*
 * Gives typed, non-null access to the root LinearLayout of the slots layout and its eleven child
 * views, among them two RecyclerViews, a TabLayout and a SwipeRefreshLayout. Both inflate methods
 * create the view from the activity_slots layout and pass it to bind, which is also the entry
 * point for a view inflated elsewhere. bind resolves each child once and builds the instance
 * through the private constructor. If any child is absent, it throws with the name of the first ID
 * it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix this field is typed as AppCompatTextView, so callers get text view
   * methods, not a Button type.
   */
  @NonNull
  public final AppCompatTextView btnShowCV;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final ShapeableImageView sivDoctor;

  @NonNull
  public final TabLayout slotTabs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvHospitalName;

  @NonNull
  public final AppCompatTextView tvServiceName;

  private ActivitySlotsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnShowCV, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvDates, @NonNull RecyclerView rvSlots,
      @NonNull ShapeableImageView sivDoctor, @NonNull TabLayout slotTabs,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvDoctorName, @NonNull AppCompatTextView tvHospitalName,
      @NonNull AppCompatTextView tvServiceName) {
    this.rootView = rootView;
    this.btnShowCV = btnShowCV;
    this.llContent = llContent;
    this.rvDates = rvDates;
    this.rvSlots = rvSlots;
    this.sivDoctor = sivDoctor;
    this.slotTabs = slotTabs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalName = tvHospitalName;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only shapes the root's layout params.
    // Attaching happens in addView below, which keeps root as the inflated LinearLayout that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlotsBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID so the error names it.
    int id;
    // Each id assignment comes before its lookup so that a break leaves id naming the view that
    // was absent. The first failure in this order ends the search.
    missingId: {
      id = R.id.btnShowCV;
      AppCompatTextView btnShowCV = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCV == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.sivDoctor;
      ShapeableImageView sivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (sivDoctor == null) {
        break missingId;
      }

      id = R.id.slotTabs;
      TabLayout slotTabs = ViewBindings.findChildViewById(rootView, id);
      if (slotTabs == null) {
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

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      AppCompatTextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only with all eleven views non-null. Casting rootView to LinearLayout throws
      // ClassCastException if bind is given a view of any other type.
      return new ActivitySlotsBinding((LinearLayout) rootView, btnShowCV, llContent, rvDates,
          rvSlots, sivDoctor, slotTabs, swipeRefreshLayout, toolbar, tvDoctorName, tvHospitalName,
          tvServiceName);
    }
    // Converts the failing numeric ID into a readable resource name, for example one ending in
    // id/rvSlots when that RecyclerView is absent, and reports it through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
