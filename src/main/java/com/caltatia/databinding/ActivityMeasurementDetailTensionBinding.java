/*
 * Connects the views of the activity_measurement_detail_tension layout to typed fields, so calling
 * code can reach each view without its own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds 28 required descendants by id, in a fixed order, and passes
 * them with the root to the private constructor. A binding exists only when every lookup
 * succeeded, so none of its fields is ever null; a missing view ends bind with an exception that
 * names the first absent id. The binding holds view references only and keeps no other state, so
 * its fields stay tied to the tree that was bound.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityMeasurementDetailTensionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root it receives to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtDate;

  /**
   * The nine time-of-day edit fields form three groups of high, low and pulse, for morning, noon
   * and evening. Each has a LinearLayout field of matching name further down, and both are looked
   * up by separate ids, so a layout change must keep both ids.
   */
  @NonNull
  public final AppCompatEditText edtEveningHighBloodingPressure;

  @NonNull
  public final AppCompatEditText edtEveningLowBloodingPressure;

  @NonNull
  public final AppCompatEditText edtEveningPulse;

  @NonNull
  public final AppCompatEditText edtMorningHighBloodingPressure;

  @NonNull
  public final AppCompatEditText edtMorningLowBloodingPressure;

  @NonNull
  public final AppCompatEditText edtMorningPulse;

  @NonNull
  public final AppCompatEditText edtNoonHighBloodingPressure;

  @NonNull
  public final AppCompatEditText edtNoonLowBloodingPressure;

  @NonNull
  public final AppCompatEditText edtNoonPulse;

  @NonNull
  public final LinearLayout llBackArrow;

  @NonNull
  public final LinearLayout llDataManagement;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEveningHighBloodingPressure;

  @NonNull
  public final LinearLayout llEveningLowBloodingPressure;

  @NonNull
  public final LinearLayout llEveningPulse;

  @NonNull
  public final LinearLayout llMorningHighBloodingPressure;

  @NonNull
  public final LinearLayout llMorningLowBloodingPressure;

  @NonNull
  public final LinearLayout llMorningPulse;

  @NonNull
  public final LinearLayout llNextArrow;

  @NonNull
  public final LinearLayout llNoonHighBloodingPressure;

  @NonNull
  public final LinearLayout llNoonLowBloodingPressure;

  @NonNull
  public final LinearLayout llNoonPulse;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDataManagementSettings;

  @NonNull
  public final AppCompatTextView tvMeasurementDate;

  /**
   * Private so that bind is the only way to build a binding, which guarantees each argument was
   * found non-null. The parameters follow the same order as the lookups in bind and the call at
   * its end, so adding a view means changing all three places in step.
   */
  private ActivityMeasurementDetailTensionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtDate,
      @NonNull AppCompatEditText edtEveningHighBloodingPressure,
      @NonNull AppCompatEditText edtEveningLowBloodingPressure,
      @NonNull AppCompatEditText edtEveningPulse,
      @NonNull AppCompatEditText edtMorningHighBloodingPressure,
      @NonNull AppCompatEditText edtMorningLowBloodingPressure,
      @NonNull AppCompatEditText edtMorningPulse,
      @NonNull AppCompatEditText edtNoonHighBloodingPressure,
      @NonNull AppCompatEditText edtNoonLowBloodingPressure,
      @NonNull AppCompatEditText edtNoonPulse, @NonNull LinearLayout llBackArrow,
      @NonNull LinearLayout llDataManagement, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEveningHighBloodingPressure,
      @NonNull LinearLayout llEveningLowBloodingPressure, @NonNull LinearLayout llEveningPulse,
      @NonNull LinearLayout llMorningHighBloodingPressure,
      @NonNull LinearLayout llMorningLowBloodingPressure, @NonNull LinearLayout llMorningPulse,
      @NonNull LinearLayout llNextArrow, @NonNull LinearLayout llNoonHighBloodingPressure,
      @NonNull LinearLayout llNoonLowBloodingPressure, @NonNull LinearLayout llNoonPulse,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvDataManagementSettings,
      @NonNull AppCompatTextView tvMeasurementDate) {
    // Only references are stored; the views stay part of their tree and are reachable through this
    // binding for as long as it is held.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtDate = edtDate;
    this.edtEveningHighBloodingPressure = edtEveningHighBloodingPressure;
    this.edtEveningLowBloodingPressure = edtEveningLowBloodingPressure;
    this.edtEveningPulse = edtEveningPulse;
    this.edtMorningHighBloodingPressure = edtMorningHighBloodingPressure;
    this.edtMorningLowBloodingPressure = edtMorningLowBloodingPressure;
    this.edtMorningPulse = edtMorningPulse;
    this.edtNoonHighBloodingPressure = edtNoonHighBloodingPressure;
    this.edtNoonLowBloodingPressure = edtNoonLowBloodingPressure;
    this.edtNoonPulse = edtNoonPulse;
    this.llBackArrow = llBackArrow;
    this.llDataManagement = llDataManagement;
    this.llDate = llDate;
    this.llEveningHighBloodingPressure = llEveningHighBloodingPressure;
    this.llEveningLowBloodingPressure = llEveningLowBloodingPressure;
    this.llEveningPulse = llEveningPulse;
    this.llMorningHighBloodingPressure = llMorningHighBloodingPressure;
    this.llMorningLowBloodingPressure = llMorningLowBloodingPressure;
    this.llMorningPulse = llMorningPulse;
    this.llNextArrow = llNextArrow;
    this.llNoonHighBloodingPressure = llNoonHighBloodingPressure;
    this.llNoonLowBloodingPressure = llNoonLowBloodingPressure;
    this.llNoonPulse = llNoonPulse;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDataManagementSettings = tvDataManagementSettings;
    this.tvMeasurementDate = tvMeasurementDate;
  }

  /**
   * Meets the ViewBinding contract with the narrower return type RelativeLayout, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached root: no parent is passed, so the root's layout parameters are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static ActivityMeasurementDetailTensionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is then used directly to
   * add the view.
   */
  @NonNull
  public static ActivityMeasurementDetailTensionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters that suit it, but
    // attaching is always false here. With attachToRoot true, inflate would return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_measurement_detail_tension, parent, false);
    if (attachToParent) {
      // Added after inflating so the root keeps the parameters generated above; bind then runs on
      // the same root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated. rootView must be a RelativeLayout
   * that contains every required id, or the call ends in an exception.
   */
  @NonNull
  public static ActivityMeasurementDetailTensionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is written before each lookup so that, after a
    // break, it names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the error code
    // below, while full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. If both edtDate and toolbar
      // were absent, id would hold R.id.edtDate and only that name would be reported.
      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtEveningHighBloodingPressure;
      AppCompatEditText edtEveningHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtEveningHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtEveningLowBloodingPressure;
      AppCompatEditText edtEveningLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtEveningLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtEveningPulse;
      AppCompatEditText edtEveningPulse = ViewBindings.findChildViewById(rootView, id);
      if (edtEveningPulse == null) {
        break missingId;
      }

      id = R.id.edtMorningHighBloodingPressure;
      AppCompatEditText edtMorningHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtMorningLowBloodingPressure;
      AppCompatEditText edtMorningLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtMorningPulse;
      AppCompatEditText edtMorningPulse = ViewBindings.findChildViewById(rootView, id);
      if (edtMorningPulse == null) {
        break missingId;
      }

      id = R.id.edtNoonHighBloodingPressure;
      AppCompatEditText edtNoonHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtNoonHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtNoonLowBloodingPressure;
      AppCompatEditText edtNoonLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (edtNoonLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.edtNoonPulse;
      AppCompatEditText edtNoonPulse = ViewBindings.findChildViewById(rootView, id);
      if (edtNoonPulse == null) {
        break missingId;
      }

      id = R.id.llBackArrow;
      LinearLayout llBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.llDataManagement;
      LinearLayout llDataManagement = ViewBindings.findChildViewById(rootView, id);
      if (llDataManagement == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // Containers and edit fields are checked as separate ids, so removing a container from the
      // layout fails bind even if its edit field remains.
      id = R.id.llEveningHighBloodingPressure;
      LinearLayout llEveningHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llEveningHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llEveningLowBloodingPressure;
      LinearLayout llEveningLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llEveningLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llEveningPulse;
      LinearLayout llEveningPulse = ViewBindings.findChildViewById(rootView, id);
      if (llEveningPulse == null) {
        break missingId;
      }

      id = R.id.llMorningHighBloodingPressure;
      LinearLayout llMorningHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llMorningHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llMorningLowBloodingPressure;
      LinearLayout llMorningLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llMorningLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llMorningPulse;
      LinearLayout llMorningPulse = ViewBindings.findChildViewById(rootView, id);
      if (llMorningPulse == null) {
        break missingId;
      }

      id = R.id.llNextArrow;
      LinearLayout llNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (llNextArrow == null) {
        break missingId;
      }

      id = R.id.llNoonHighBloodingPressure;
      LinearLayout llNoonHighBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llNoonHighBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llNoonLowBloodingPressure;
      LinearLayout llNoonLowBloodingPressure = ViewBindings.findChildViewById(rootView, id);
      if (llNoonLowBloodingPressure == null) {
        break missingId;
      }

      id = R.id.llNoonPulse;
      LinearLayout llNoonPulse = ViewBindings.findChildViewById(rootView, id);
      if (llNoonPulse == null) {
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

      id = R.id.tvMeasurementDate;
      AppCompatTextView tvMeasurementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementDate == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast to RelativeLayout still throws
      // ClassCastException if the layout's root is another type, even though every child was
      // found.
      return new ActivityMeasurementDetailTensionBinding((RelativeLayout) rootView, btnSave,
          edtDate, edtEveningHighBloodingPressure, edtEveningLowBloodingPressure, edtEveningPulse,
          edtMorningHighBloodingPressure, edtMorningLowBloodingPressure, edtMorningPulse,
          edtNoonHighBloodingPressure, edtNoonLowBloodingPressure, edtNoonPulse, llBackArrow,
          llDataManagement, llDate, llEveningHighBloodingPressure, llEveningLowBloodingPressure,
          llEveningPulse, llMorningHighBloodingPressure, llMorningLowBloodingPressure,
          llMorningPulse, llNextArrow, llNoonHighBloodingPressure, llNoonLowBloodingPressure,
          llNoonPulse, swipeRefreshLayout, toolbar, tvDataManagementSettings, tvMeasurementDate);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message shows which view is missing. It throws Resources.NotFoundException if no
    // resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and the caller receives no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
