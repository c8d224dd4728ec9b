/*
 * Gives the login screen typed access to its views. inflate builds the tree from the
 * fragment_login layout, optionally adds it to a parent, and passes the root to bind. bind looks
 * up eight required children by ID and calls the private constructor only after all of them are
 * found. The result holds final references for the life of the binding. If any lookup fails, bind
 * throws instead of returning a partial object, and the root must be a LinearLayout.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.caltatia.custom.AOToolbar;
import com.caltatia.custom.TurnstileView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use it as a
   * LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public fields are never null once an instance exists, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final AppCompatTextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final TextInputEditText edtEmailOrIdentityNumber;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AOToolbar toolbar;

  @NonNull
  public final TurnstileView turnstileView;

  @NonNull
  public final AppCompatTextView tvCreateAccount;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnForgotPassword, @NonNull AppCompatButton btnSignIn,
      @NonNull TextInputEditText edtEmailOrIdentityNumber, @NonNull TextInputEditText edtPassword,
      @NonNull AOToolbar toolbar, @NonNull TurnstileView turnstileView,
      @NonNull AppCompatTextView tvCreateAccount, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.edtEmailOrIdentityNumber = edtEmailOrIdentityNumber;
    this.edtPassword = edtPassword;
    this.toolbar = toolbar;
    this.turnstileView = turnstileView;
    this.tvCreateAccount = tvCreateAccount;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // attachToRoot is false, so inflate returns the layout root itself, and attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block and falls through to the throw, so only a full set of
    // lookups reaches the return. Lookups run in field order and stop at the first gap: if
    // tvVersion alone is absent, seven succeed, id ends as R.id.tvVersion, and that name is
    // reported.
    missingId: {
      id = R.id.btnForgotPassword;
      AppCompatTextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edtEmailOrIdentityNumber;
      TextInputEditText edtEmailOrIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailOrIdentityNumber == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AOToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turnstileView;
      TurnstileView turnstileView = ViewBindings.findChildViewById(rootView, id);
      if (turnstileView == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      AppCompatTextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, btnForgotPassword, btnSignIn,
          edtEmailOrIdentityNumber, edtPassword, toolbar, turnstileView, tvCreateAccount, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
