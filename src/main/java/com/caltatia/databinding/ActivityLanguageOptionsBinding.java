/*
 * Wraps the activity_language_options layout in an object whose final fields point at its save
 * button, the English and Turkish check boxes, their row layouts and value labels, and the
 * toolbar. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates the layout and passes its root to bind. bind fetches each child by id in a fixed order
 * and either returns a complete binding or throws, so every field is set once and is non-null
 * after construction.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivityLanguageOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbEnglish;

  @NonNull
  public final AppCompatCheckBox cbTurkish;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llTurkish;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEnglishValue;

  @NonNull
  public final AppCompatTextView tvTurkishValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLanguageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatCheckBox cbEnglish,
      @NonNull AppCompatCheckBox cbTurkish, @NonNull LinearLayout llEnglish,
      @NonNull LinearLayout llTurkish, @NonNull AOToolbar toolbar,
      @NonNull AppCompatTextView tvEnglishValue, @NonNull AppCompatTextView tvTurkishValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEnglish = cbEnglish;
    this.cbTurkish = cbTurkish;
    this.llEnglish = llEnglish;
    this.llTurkish = llTurkish;
    this.toolbar = toolbar;
    this.tvEnglishValue = tvEnglishValue;
    this.tvTurkishValue = tvTurkishValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps root as the layout's own top view, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_language_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call at its end.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // one; with cbEnglish and toolbar both absent, the message reports cbEnglish.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbEnglish;
      AppCompatCheckBox cbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cbTurkish;
      AppCompatCheckBox cbTurkish = ViewBindings.findChildViewById(rootView, id);
      if (cbTurkish == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llTurkish;
      LinearLayout llTurkish = ViewBindings.findChildViewById(rootView, id);
      if (llTurkish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnglishValue;
      AppCompatTextView tvEnglishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishValue == null) {
        break missingId;
      }

      id = R.id.tvTurkishValue;
      AppCompatTextView tvTurkishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkishValue == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed to bind is a LinearLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new ActivityLanguageOptionsBinding((LinearLayout) rootView, btnSave, cbEnglish,
          cbTurkish, llEnglish, llTurkish, toolbar, tvEnglishValue, tvTurkishValue);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
