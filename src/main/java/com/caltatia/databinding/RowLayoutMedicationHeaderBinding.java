/*
 * Binds a header row: two text views, tvListCount and tvReminderType, under a LinearLayout root.
 * inflate builds the row and forwards it to bind. bind finds both children by id in that order and
 * constructs the binding, or throws a NullPointerException naming the first id it could not find.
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

public final class RowLayoutMedicationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvListCount;

  @NonNull
  public final AppCompatTextView tvReminderType;

  private RowLayoutMedicationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvListCount, @NonNull AppCompatTextView tvReminderType) {
    this.rootView = rootView;
    this.tvListCount = tvListCount;
    this.tvReminderType = tvReminderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMedicationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the row has no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMedicationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attaching to the code below. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.row_layout_medication_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMedicationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.tvListCount;
      // The search covers descendants of the root, not the root. If both views are missing, only
      // tvListCount is reported, because the search stops at the first failure.
      AppCompatTextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvReminderType;
      AppCompatTextView tvReminderType = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowLayoutMedicationHeaderBinding((LinearLayout) rootView, tvListCount,
          tvReminderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
