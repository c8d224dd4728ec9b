/*
 * Binds a grouped report row: a root LinearLayout holding a RecyclerView and two text views, one
 * for the type's name and one for its count. inflate builds the tree and passes its root to bind.
 * bind looks up rvReports, then the count text, then the name text, and throws on the first one
 * missing. The RecyclerView is returned just as found; no adapter or layout manager is set on it
 * here.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutReportWithTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final AppCompatTextView tvReportTypeCount;

  @NonNull
  public final AppCompatTextView tvReportTypeName;

  private RowLayoutReportWithTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReports, @NonNull AppCompatTextView tvReportTypeCount,
      @NonNull AppCompatTextView tvReportTypeName) {
    this.rootView = rootView;
    this.rvReports = rvReports;
    this.tvReportTypeCount = tvReportTypeCount;
    this.tvReportTypeName = tvReportTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutReportWithTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutReportWithTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_report_with_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutReportWithTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the exception names the view that stopped
    // the binding.
    missingId: {
      id = R.id.rvReports;
      // findChildViewById returns null when no child has this ID, which sends control to the throw
      // below.
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tvReportTypeCount;
      AppCompatTextView tvReportTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeCount == null) {
        break missingId;
      }

      id = R.id.tvReportTypeName;
      AppCompatTextView tvReportTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeName == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayout, or it throws
      // ClassCastException.
      return new RowLayoutReportWithTypeBinding((LinearLayout) rootView, rvReports,
          tvReportTypeCount, tvReportTypeName);
    }
    // This is reached only by a break, for example with id on tvReportTypeName when the
    // RecyclerView and the count text were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
