/*
 * Gives typed access to the views of the activity_download_report layout: a ProgressBar and two
 * AppCompatTextViews. inflate builds the tree and hands its root to bind, which finds the three
 * views by id and only then calls the private constructor. If any view is absent, bind throws a
 * NullPointerException with the resource name of the first one missing. Unlike the other bindings
 * here, it binds no toolbar.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class ActivityDownloadReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the ProgressBar; this class sets none of its progress values.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDownloadStatus;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ActivityDownloadReportBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvDownloadStatus,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. addView attaches it only when asked,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tvDownloadStatus is missing, progressBar is found first, id is R.id.tvDownloadStatus at
    // the break, and tvProgress is skipped.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      AppCompatTextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityDownloadReportBinding((LinearLayout) rootView, progressBar,
          tvDownloadStatus, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
