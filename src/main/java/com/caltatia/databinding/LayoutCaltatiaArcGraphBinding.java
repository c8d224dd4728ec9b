/*
 * Binds the layout_caltatia_arc_graph layout. inflate creates it and optionally attaches it to a
 * parent. bind then looks up four required children (a FrameLayout, an ArcProgressBar and two text
 * views) under a ConstraintLayout root. The holder is built only when all four are found;
 * otherwise bind throws with the missing view's resource name.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.ArcProgressBar;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCaltatiaArcGraphBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arcContainer;

  @NonNull
  public final ArcProgressBar monitorArchProgress;

  @NonNull
  public final MaterialTextView tvLastDate;

  @NonNull
  public final AppCompatTextView tvRemainingDay;

  private LayoutCaltatiaArcGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arcContainer, @NonNull ArcProgressBar monitorArchProgress,
      @NonNull MaterialTextView tvLastDate, @NonNull AppCompatTextView tvRemainingDay) {
    this.rootView = rootView;
    this.arcContainer = arcContainer;
    this.monitorArchProgress = monitorArchProgress;
    this.tvLastDate = tvLastDate;
    this.tvRemainingDay = tvRemainingDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaltatiaArcGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaltatiaArcGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but inflate never attaches here; the
    // addView below does that on request.
    View root = inflater.inflate(R.layout.layout_caltatia_arc_graph, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaltatiaArcGraphBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. If tvLastDate were missing, arcContainer and monitorArchProgress
    // would be found first and id would hold R.id.tvLastDate at the break.
    missingId: {
      id = R.id.arcContainer;
      FrameLayout arcContainer = ViewBindings.findChildViewById(rootView, id);
      if (arcContainer == null) {
        break missingId;
      }

      id = R.id.monitorArchProgress;
      ArcProgressBar monitorArchProgress = ViewBindings.findChildViewById(rootView, id);
      if (monitorArchProgress == null) {
        break missingId;
      }

      id = R.id.tvLastDate;
      MaterialTextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tvRemainingDay;
      AppCompatTextView tvRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDay == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new LayoutCaltatiaArcGraphBinding((ConstraintLayout) rootView, arcContainer,
          monitorArchProgress, tvLastDate, tvRemainingDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
