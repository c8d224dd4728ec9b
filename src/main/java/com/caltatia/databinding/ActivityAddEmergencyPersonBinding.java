/*
 * Binds the add-emergency-person form. inflate builds activity_add_emergency_person, and bind
 * resolves five required views beneath the root LinearLayout into final fields. The phone entry is
 * the app's PhoneNumberEditText; the other text entries are AppCompatEditText. Either every field
 * is filled, or bind throws with the resource name of the first view it could not find.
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
import com.caltatia.custom.phonenumber.PhoneNumberEditText;

public final class ActivityAddEmergencyPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatEditText edtNameSurname;

  /**
   * Looked up as PhoneNumberEditText, so the layout's edtPhone must be that class or a subclass.
   */
  @NonNull
  public final PhoneNumberEditText edtPhone;

  @NonNull
  public final AppCompatEditText edtRelation;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityAddEmergencyPersonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatEditText edtNameSurname,
      @NonNull PhoneNumberEditText edtPhone, @NonNull AppCompatEditText edtRelation,
      @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtNameSurname = edtNameSurname;
    this.edtPhone = edtPhone;
    this.edtRelation = edtRelation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top LinearLayout, to pass to setContentView or a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddEmergencyPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmergencyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens in the next step, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_emergency_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmergencyPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnAdd is checked first, so it is the one reported if it and any later view are missing.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtNameSurname;
      AppCompatEditText edtNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtNameSurname == null) {
        break missingId;
      }

      // Each view follows the same steps: set id, search under the root, break on null.
      id = R.id.edtPhone;
      PhoneNumberEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      // The five found views plus the cast root. The cast fails if the view given to bind is not a
      // LinearLayout.
      return new ActivityAddEmergencyPersonBinding((LinearLayout) rootView, btnAdd,
          edtNameSurname, edtPhone, edtRelation, toolbar);
    }
    // Turns the remaining id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
