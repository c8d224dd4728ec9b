/*
 * Binds a product row showing a CircleProgressBar with a name text and a percentage text under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind looks up the three
 * children by id in order and returns the holder once all are found, or throws a
 * NullPointerException naming the first absent id.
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
import com.caltatia.custom.CircleProgressBar;
import com.google.android.material.textview.MaterialTextView;

public final class RowLayoutLifeclubPackageProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final MaterialTextView tvPercentage;

  private RowLayoutLifeclubPackageProductBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull AppCompatTextView tvName,
      @NonNull MaterialTextView tvPercentage) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutLifeclubPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutLifeclubPackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps the parent's layout parameters; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_layout_lifeclub_package_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutLifeclubPackageProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The progress bar is checked first, so a layout missing it reports circleProgressBar even
      // when the texts are also absent.
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      // tvPercentage is typed as MaterialTextView, so a plain AppCompatTextView under this id
      // throws ClassCastException at this assignment instead of taking the missing-view path.
      MaterialTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The root cast happens last; the holder keeps the same view instances that the layout
      // contains, so updates through its fields change the displayed row.
      return new RowLayoutLifeclubPackageProductBinding((LinearLayout) rootView, circleProgressBar,
          tvName, tvPercentage);
    }
    // Only a break reaches here, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
