/*
 * Binds the report-filter screen layout under a LinearLayout root: a done AppCompatButton, three
 * AppCompatEditText fields for report type, search keyword and time range, a LinearLayout named
 * llReportType and an AOToolbar. inflate creates the views and passes the root to bind. bind
 * resolves each child by id in a fixed order and either returns a binding with all six or throws
 * naming the first child it could not find.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityFilterReportsBinding implements ViewBinding {
  /**
   * Only reachable via getRoot. Both the root and llReportType are LinearLayouts, but only the
   * root is cast; llReportType is found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText edtReportType;

  @NonNull
  public final AppCompatEditText edtSearchKeyword;

  @NonNull
  public final AppCompatEditText edtTimeRange;

  /**
   * Found by searching the root's children, so it must sit below the root in the layout rather
   * than be the root itself.
   */
  @NonNull
  public final LinearLayout llReportType;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private; bind passes the three edit texts in field order, and since they share a type a
   * reordering would still compile.
   */
  private ActivityFilterReportsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatEditText edtReportType,
      @NonNull AppCompatEditText edtSearchKeyword, @NonNull AppCompatEditText edtTimeRange,
      @NonNull LinearLayout llReportType, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtReportType = edtReportType;
    this.edtSearchKeyword = edtSearchKeyword;
    this.edtTimeRange = edtTimeRange;
    this.llReportType = llReportType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes layout params here. Attaching happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtReportType;
      AppCompatEditText edtReportType = ViewBindings.findChildViewById(rootView, id);
      if (edtReportType == null) {
        break missingId;
      }

      id = R.id.edtSearchKeyword;
      AppCompatEditText edtSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchKeyword == null) {
        break missingId;
      }

      id = R.id.edtTimeRange;
      AppCompatEditText edtTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (edtTimeRange == null) {
        break missingId;
      }

      // llReportType is checked after the three edit texts, so with edtTimeRange and llReportType
      // both absent the message names edtTimeRange.
      id = R.id.llReportType;
      LinearLayout llReportType = ViewBindings.findChildViewById(rootView, id);
      if (llReportType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFilterReportsBinding((LinearLayout) rootView, btnDone, edtReportType,
          edtSearchKeyword, edtTimeRange, llReportType, toolbar);
    }
    // getResourceName renders the failing id, for example R.id.llReportType, as its full
    // package:id/llReportType name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
