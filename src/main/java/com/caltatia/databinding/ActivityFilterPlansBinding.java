/*
 * Binds the plan-filter screen layout: two AppCompatEditText fields for plan status and plan type,
 * a done AppCompatButton and an AOToolbar under a LinearLayout root. inflate builds the views and
 * hands the root to bind, which finds each child by id and returns a binding or throws naming the
 * first one missing.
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

public final class ActivityFilterPlansBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming root to LinearLayout only after all four
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText edtPlanStatus;

  @NonNull
  public final AppCompatEditText edtPlanType;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every child non-null. The two edit-text
   * parameters share a type, so their order here and in bind must agree.
   */
  private ActivityFilterPlansBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatEditText edtPlanStatus,
      @NonNull AppCompatEditText edtPlanType, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtPlanStatus = edtPlanStatus;
    this.edtPlanType = edtPlanType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only supplies layout
    // params and addView below does the attaching; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_filter_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterPlansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run btnDone, edtPlanStatus, edtPlanType, toolbar; with both edit texts absent, the
      // error names edtPlanStatus.
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtPlanStatus;
      AppCompatEditText edtPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtPlanStatus == null) {
        break missingId;
      }

      id = R.id.edtPlanType;
      AppCompatEditText edtPlanType = ViewBindings.findChildViewById(rootView, id);
      if (edtPlanType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFilterPlansBinding((LinearLayout) rootView, btnDone, edtPlanStatus,
          edtPlanType, toolbar);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
