/*
 * Binds the risk-factor entry layout, rooted at a LinearLayout, to typed fields for an add button,
 * two text fields and a custom toolbar. inflate builds the view tree and passes it to bind. bind
 * looks up each of the four required children in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one not found. The fields are final and set once
 * in the constructor.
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

public final class ActivityAddRiskFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatEditText edtDate;

  @NonNull
  public final AppCompatEditText edtDiseasesName;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddRiskFactorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatEditText edtDate,
      @NonNull AppCompatEditText edtDiseasesName, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtDate = edtDate;
    this.edtDiseasesName = edtDiseasesName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRiskFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRiskFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root rather than the
    // parent. The root is added by hand only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_risk_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRiskFactorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message reports the
      // earliest. For example, with edtDate and toolbar both absent, it names edtDate.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDiseasesName;
      AppCompatEditText edtDiseasesName = ViewBindings.findChildViewById(rootView, id);
      if (edtDiseasesName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The found children are passed in the
      // constructor's parameter order.
      return new ActivityAddRiskFactorBinding((LinearLayout) rootView, btnAdd, edtDate,
          edtDiseasesName, toolbar);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
