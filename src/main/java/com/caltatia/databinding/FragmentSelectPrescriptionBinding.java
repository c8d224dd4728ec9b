/*
 * Binds the fragment_select_prescription layout. inflate builds the views and passes the root to
 * bind. bind finds six required children (an AOEmptyView, a LinearLayout, a RecyclerView, a
 * toolbar and two text views) and stores them with the RelativeLayout root in one immutable
 * holder. A missing view aborts binding with an exception naming it, so no instance ever has an
 * unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOEmptyView;
import com.caltatia.custom.AOToolbar;

public final class FragmentSelectPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AOEmptyView evInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvPrescriptions;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvListCount;

  @NonNull
  public final AppCompatTextView tvMedicationTypeTitle;

  private FragmentSelectPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AOEmptyView evInfo, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvPrescriptions, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvListCount, @NonNull AppCompatTextView tvMedicationTypeTitle) {
    this.rootView = rootView;
    this.evInfo = evInfo;
    this.llTitle = llTitle;
    this.rvPrescriptions = rvPrescriptions;
    this.toolbar = toolbar;
    this.tvListCount = tvListCount;
    this.tvMedicationTypeTitle = tvMedicationTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_prescription, parent, false);
    // Attaching happens through addView after inflation, so the returned binding is the same
    // whether or not the view was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the throw, and reaching the return means all
    // six lookups found a view. For example, if rvPrescriptions is absent, evInfo and llTitle are
    // found first, then the break reports rvPrescriptions.
    missingId: {
      id = R.id.evInfo;
      AOEmptyView evInfo = ViewBindings.findChildViewById(rootView, id);
      if (evInfo == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvPrescriptions;
      RecyclerView rvPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPrescriptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvListCount;
      AppCompatTextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvMedicationTypeTitle;
      AppCompatTextView tvMedicationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationTypeTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      return new FragmentSelectPrescriptionBinding((RelativeLayout) rootView, evInfo, llTitle,
          rvPrescriptions, toolbar, tvListCount, tvMedicationTypeTitle);
    }
    // Resolves the failing ID to its full resource name. This line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
