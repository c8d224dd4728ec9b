/*
 * Binds a measurement row: an editable value field, edtValue, plus the text views tvHour and
 * tvKpiName inside a LinearLayout root. inflate creates the row from its layout and calls bind.
 * bind resolves the three children by id in that order and builds the binding, or throws on the
 * first id it cannot find.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutMeasurementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this row; the caller reads and writes the value through it.
   */
  @NonNull
  public final AppCompatEditText edtValue;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvKpiName;

  private RowLayoutMeasurementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtValue, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvKpiName) {
    this.rootView = rootView;
    this.edtValue = edtValue;
    this.tvHour = tvHour;
    this.tvKpiName = tvKpiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMeasurementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the row must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMeasurementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under manual control below. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.row_layout_measurement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMeasurementDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.edtValue;
      // If a view with id edtValue exists but is not an AppCompatEditText, the assignment throws
      // ClassCastException rather than the missing-view exception.
      AppCompatEditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvKpiName;
      // Reached only after edtValue and tvHour were both found; a missing tvKpiName is reported by
      // its own id.
      AppCompatTextView tvKpiName = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new RowLayoutMeasurementDetailBinding((LinearLayout) rootView, edtValue, tvHour,
          tvKpiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
