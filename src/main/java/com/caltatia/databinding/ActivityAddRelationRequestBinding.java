/*
 * Holds typed references to the six views of the activity_add_relation_request layout: a send
 * button, three text fields, a toolbar and a label. The inflate methods create the view tree and
 * hand it to bind. bind resolves each view by id in declaration order and throws with the resource
 * name of the first absent id, so a returned instance has no null fields. getRoot exposes the
 * outer LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityAddRelationRequestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnSend;

  public final AppCompatEditText edtIdentityNumber;

  public final AppCompatEditText edtNationality;

  public final AppCompatEditText edtRelation;

  public final AOToolbar toolbar;

  public final AppCompatTextView tvIdentityNumber;

  private ActivityAddRelationRequestBinding(LinearLayout rootView, AppCompatButton btnSend,
      AppCompatEditText edtIdentityNumber, AppCompatEditText edtNationality,
      AppCompatEditText edtRelation, AOToolbar toolbar, AppCompatTextView tvIdentityNumber) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtIdentityNumber = edtIdentityNumber;
    this.edtNationality = edtNationality;
    this.edtRelation = edtRelation;
    this.toolbar = toolbar;
    this.tvIdentityNumber = tvIdentityNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRelationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only provides layout params, and addView does the attaching,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAddRelationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_relation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with btnSend present but edtIdentityNumber absent, the block breaks with id set to
   * R.id.edtIdentityNumber, and edtNationality through tvIdentityNumber are never searched.
   */
  @NonNull
  public static ActivityAddRelationRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtIdentityNumber;
      AppCompatEditText edtIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentityNumber == null) {
        break missingId;
      }

      id = R.id.edtNationality;
      AppCompatEditText edtNationality = ViewBindings.findChildViewById(rootView, id);
      if (edtNationality == null) {
        break missingId;
      }

      id = R.id.edtRelation;
      AppCompatEditText edtRelation = ViewBindings.findChildViewById(rootView, id);
      if (edtRelation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIdentityNumber;
      AppCompatTextView tvIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the lookups, so a root of another type throws
      // ClassCastException only after all six views were found.
      return new ActivityAddRelationRequestBinding((LinearLayout) rootView, btnSend,
          edtIdentityNumber, edtNationality, edtRelation, toolbar, tvIdentityNumber);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
