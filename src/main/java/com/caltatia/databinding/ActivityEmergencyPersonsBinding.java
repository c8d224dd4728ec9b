/*
 * Binds the emergency-persons screen layout to typed fields: a LinearLayout root with an
 * add-button FrameLayout, a RecyclerView and an AOToolbar. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. bind finds each child by id and
 * returns a binding holding all of them, or throws naming the first child it could not find.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityEmergencyPersonsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the given root to LinearLayout after its lookups, so
   * a layout whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final RecyclerView rvEmergencyPersons;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private, so every instance comes from bind after each child lookup has returned non-null.
   */
  private ActivityEmergencyPersonsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAdd, @NonNull RecyclerView rvEmergencyPersons,
      @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvEmergencyPersons = rvEmergencyPersons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params are
    // built for that parent while the attaching happens below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_emergency_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyPersonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run btnAdd, rvEmergencyPersons, toolbar, so when several are absent only the first
      // is reported.
      id = R.id.btnAdd;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvEmergencyPersons;
      RecyclerView rvEmergencyPersons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmergencyPersons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEmergencyPersonsBinding((LinearLayout) rootView, btnAdd,
          rvEmergencyPersons, toolbar);
    }
    // id still holds the failing lookup's value here; for a missing toolbar the message ends with
    // the full resource name of R.id.toolbar, in the package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
