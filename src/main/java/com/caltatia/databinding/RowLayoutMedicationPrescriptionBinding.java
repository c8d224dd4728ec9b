/*
 * Binds a row whose LinearLayout root holds a single text view, tvMedicineName. inflate creates
 * the row and passes it to bind. bind resolves that text view by id, or throws a
 * NullPointerException naming the id when it is absent.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutMedicationPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMedicineName;

  private RowLayoutMedicationPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMedicineName) {
    this.rootView = rootView;
    this.tvMedicineName = tvMedicineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMedicationPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the row to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMedicationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_layout_medication_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMedicationPrescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.tvMedicineName;
      // A view with this id of a class other than AppCompatTextView throws ClassCastException on
      // assignment.
      AppCompatTextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a LinearLayout.
      return new RowLayoutMedicationPrescriptionBinding((LinearLayout) rootView, tvMedicineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
