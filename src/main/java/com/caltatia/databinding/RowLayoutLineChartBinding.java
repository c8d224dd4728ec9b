/*
 * Wraps a row whose LinearLayout root contains one MPAndroidChart LineChart, exposed as lineChart.
 * Either inflate overload builds the row and hands its root to bind. bind resolves the chart by
 * id, or throws a NullPointerException naming the id when the chart is absent.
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
import com.github.mikephil.charting.charts.LineChart;

public final class RowLayoutLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  private RowLayoutLineChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so sizing from a parent's layout params is lost and
    // the caller adds the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here. Attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_layout_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLineChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.lineChart;
      // The search covers the root's children and their descendants, so the chart may be nested. A
      // view with this id of another class causes a ClassCastException on assignment.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new RowLayoutLineChartBinding((LinearLayout) rootView, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
