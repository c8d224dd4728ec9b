/*
 * Gives typed access to the seven child views of the activity_doctor_detail layout: a
 * ShapeableImageView, three AppCompatTextViews, a RecyclerView, a LinearLayout and the toolbar.
 * inflate builds the view tree and passes its root to bind. bind finds each view by id and calls
 * the private constructor only if all seven exist; otherwise it throws with the resource name of
 * the first missing id. The root must be a LinearLayout.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityDoctorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an AppCompatTextView despite the btn prefix, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final AppCompatTextView btnShowCV;

  @NonNull
  public final ShapeableImageView ivDoctorPhoto;

  @NonNull
  public final LinearLayout llDoctor;

  /**
   * Only the RecyclerView itself is bound; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvHospitalsByDoctor;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final AppCompatTextView tvDoctorSpeciality;

  private ActivityDoctorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnShowCV, @NonNull ShapeableImageView ivDoctorPhoto,
      @NonNull LinearLayout llDoctor, @NonNull RecyclerView rvHospitalsByDoctor,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvDoctorName,
      @NonNull AppCompatTextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.btnShowCV = btnShowCV;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.llDoctor = llDoctor;
    this.rvHospitalsByDoctor = rvHospitalsByDoctor;
    this.toolbar = toolbar;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still set to the view being sought. For example, if only
    // rvHospitalsByDoctor is missing, the first three lookups succeed, id is
    // R.id.rvHospitalsByDoctor, and toolbar, tvDoctorName and tvDoctorSpeciality are never looked
    // up.
    missingId: {
      id = R.id.btnShowCV;
      AppCompatTextView btnShowCV = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCV == null) {
        break missingId;
      }

      id = R.id.ivDoctorPhoto;
      ShapeableImageView ivDoctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.llDoctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.rvHospitalsByDoctor;
      RecyclerView rvHospitalsByDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvHospitalsByDoctor == null) {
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

      id = R.id.tvDoctorSpeciality;
      AppCompatTextView tvDoctorSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      return new ActivityDoctorDetailBinding((LinearLayout) rootView, btnShowCV, ivDoctorPhoto,
          llDoctor, rvHospitalsByDoctor, toolbar, tvDoctorName, tvDoctorSpeciality);
    }
    // Runs only after a break; turning the id into its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
