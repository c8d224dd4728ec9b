/*
 * Gives typed access to the name and phone number text views inside a row_layout_emergency_person
 * row rooted in a LinearLayout. Callers inflate through either overload, which ends in bind. bind
 * finds tvPersonName, then tvPhoneNumber, below the root. It either returns a holder with both or
 * throws NullPointerException naming the first absent ID.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;

public final class RowLayoutEmergencyPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPersonName;

    @NonNull
    public final AppCompatTextView tvPhoneNumber;

    private RowLayoutEmergencyPersonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvPersonName, @NonNull AppCompatTextView tvPhoneNumber) {
        this.rootView = rootView;
        this.tvPersonName = tvPersonName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * Returns the same LinearLayout that bind received, typed more narrowly than the View declared
     * by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutEmergencyPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutEmergencyPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, inflation succeeds but addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.row_layout_emergency_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutEmergencyPersonBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Both views must exist. When tvPersonName is absent, the block exits before tvPhoneNumber
        // is looked up.
        missingId: {
            id = R.id.tvPersonName;
            AppCompatTextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; any root other than a LinearLayout
            // throws ClassCastException here.
            return new RowLayoutEmergencyPersonBinding((LinearLayout) rootView, tvPersonName,
                    tvPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
