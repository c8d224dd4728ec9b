/*
 * Binds the row_lifeclub_package_graph layout. inflate either builds the layout and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind finds the single
 * required arc graph child, casts the root to LinearLayout and returns a holder exposing both. If
 * the child is absent, bind throws instead of returning a partly filled binding.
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
import com.caltatia.custom.CaltatiaArcGraph;

public final class RowLifeclubPackageGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaltatiaArcGraph packageArcGraph;

  private RowLifeclubPackageGraphBinding(@NonNull LinearLayout rootView,
      @NonNull CaltatiaArcGraph packageArcGraph) {
    this.rootView = rootView;
    this.packageArcGraph = packageArcGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLifeclubPackageGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLifeclubPackageGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself rather than the parent, which
    // bind needs as its root; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.row_lifeclub_package_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLifeclubPackageGraphBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.packageArcGraph;
      CaltatiaArcGraph packageArcGraph = ViewBindings.findChildViewById(rootView, id);
      if (packageArcGraph == null) {
        break missingId;
      }

      return new RowLifeclubPackageGraphBinding((LinearLayout) rootView, packageArcGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
