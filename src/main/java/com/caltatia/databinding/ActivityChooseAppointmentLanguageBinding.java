/*
 * Binds the appointment-language screen, a LinearLayout root holding a save button, two
 * AppCompatEditText fields and the toolbar. Either inflate overload builds
 * R.layout.activity_choose_appointment_language and hands it to bind. bind can also be called on
 * an existing tree. bind checks the four children in order and throws on the first missing one, so
 * every constructed instance has all fields non-null.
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

public final class ActivityChooseAppointmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Both inputs are plain AppCompatEditText views, unlike the TextInputEditText fields on other
   * screens, so no Material input-layout methods are available through these fields.
   */
  @NonNull
  public final AppCompatEditText edtAppointmentLanguage;

  @NonNull
  public final AppCompatEditText edtCountry;

  @NonNull
  public final AOToolbar toolbar;

  private ActivityChooseAppointmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtAppointmentLanguage,
      @NonNull AppCompatEditText edtCountry, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAppointmentLanguage = edtAppointmentLanguage;
    this.edtCountry = edtCountry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAppointmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for attaching
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAppointmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_appointment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAppointmentLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // R.id.btnSave and R.id.toolbar are the same id constants other bindings look up, but each
    // search only covers the tree under this rootView, so the button found is this layout's own.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAppointmentLanguage;
      AppCompatEditText edtAppointmentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edtAppointmentLanguage == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      AppCompatEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, as the layout's root type must match for bind to
      // succeed.
      return new ActivityChooseAppointmentLanguageBinding((LinearLayout) rootView, btnSave,
          edtAppointmentLanguage, edtCountry, toolbar);
    }
    // id still holds the last id tried, which is the one not found; it is rendered as
    // package:type/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
