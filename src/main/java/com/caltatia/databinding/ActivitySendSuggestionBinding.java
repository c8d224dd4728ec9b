/*
 * Binds the activity_send_suggestion layout, whose root is a RelativeLayout, to four views: a
 * button, two AppCompatEditText fields and the toolbar. inflate builds the layout and passes its
 * root to bind. bind checks each view in order and throws on the first missing one, so a binding
 * exists only with all four views.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;

public final class ActivitySendSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSendSuggestion;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final AppCompatEditText edtSubject;

  @NonNull
  public final AOToolbar toolbar;

  /**
   * Private, so instances are made only by bind after every view is found.
   */
  private ActivitySendSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSendSuggestion, @NonNull AppCompatEditText edtMessage,
      @NonNull AppCompatEditText edtSubject, @NonNull AOToolbar toolbar) {
    this.rootView = rootView;
    this.btnSendSuggestion = btnSendSuggestion;
    this.edtMessage = edtMessage;
    this.edtSubject = edtSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned. The parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_send_suggestion, parent, false);
    // Adds the root by calling addView on the parent, so a parent must be passed when this is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, skipping the constructor call and reaching the throw.
    missingId: {
      id = R.id.btnSendSuggestion;
      AppCompatButton btnSendSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSuggestion == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      // edtMessage is checked before edtSubject, so when both are missing the error names
      // edtMessage.
      id = R.id.edtSubject;
      AppCompatEditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ActivitySendSuggestionBinding((RelativeLayout) rootView, btnSendSuggestion,
          edtMessage, edtSubject, toolbar);
    }
    // id still holds the failed lookup's id, so the resource name in the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
