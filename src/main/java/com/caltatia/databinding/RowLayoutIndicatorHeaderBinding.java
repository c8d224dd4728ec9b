/*
 * Wraps a header row whose layout root is itself the only view it exposes, an AppCompatTextView,
 * so the binding holds that one view under two names. Callers either inflate the row layout and
 * get the binding back, or bind a view that is already inflated; both paths end in bind, which
 * checks for null and casts the root.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caltatia.R;

public final class RowLayoutIndicatorHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvIndicatorType;

  private RowLayoutIndicatorHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvIndicatorType) {
    this.rootView = rootView;
    this.tvIndicatorType = tvIndicatorType;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout parameters without adding
    // the view; attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_indicator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutIndicatorHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no id lookup, so a root of any other view type fails here
    // with ClassCastException.
    AppCompatTextView tvIndicatorType = (AppCompatTextView) rootView;

    return new RowLayoutIndicatorHeaderBinding((AppCompatTextView) rootView, tvIndicatorType);
  }
}
