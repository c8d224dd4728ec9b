/*
 * Gives typed access to the three child views of the activity_doctor_note layout: btnOK, toolbar
 * and tvDoctorNote. Its root is a RelativeLayout rather than the LinearLayout used by the other
 * bindings here. inflate builds the tree and passes the root to bind, which returns an instance
 * only when all three ids resolve and otherwise throws, naming the first missing one.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityDoctorNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDoctorNote;

  private ActivityDoctorNoteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOK,
      @NonNull AOToolbar toolbar, @NonNull AppCompatTextView tvDoctorNote) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.toolbar = toolbar;
    this.tvDoctorNote = tvDoctorNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned. addView attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is btnOK, toolbar, tvDoctorNote. If toolbar is missing, id is R.id.toolbar at the
    // break and tvDoctorNote is never searched for.
    missingId: {
      id = R.id.btnOK;
      AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDoctorNote;
      AppCompatTextView tvDoctorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNote == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout.
      return new ActivityDoctorNoteBinding((RelativeLayout) rootView, btnOK, toolbar, tvDoctorNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
