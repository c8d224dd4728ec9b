/*
 * Binds a slot-hours row that has no text views, only two LinearLayouts. row is the root itself,
 * while llContainer is a child found by ID. Unlike the reminder and surgery rows, where
 * llContainer is the root, here the two fields are different views.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutSlotHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout row;

  private RowLayoutSlotHoursBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutSlotHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutSlotHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; addView attaches, needing a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_slot_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutSlotHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failed lookup always reports llContainer.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing llContainer is reported before a wrongly
      // typed root would be.
      LinearLayout row = (LinearLayout) rootView;

      return new RowLayoutSlotHoursBinding((LinearLayout) rootView, llContainer, row);
    }
    // This is reached only via the break with id on llContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
