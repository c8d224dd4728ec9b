/*
 * Collects typed references to the six views of a row_layout_home_sub_person row, whose root is a
 * FrameLayout: an image, two LinearLayout containers and three text views. The inflate overloads
 * produce the view tree and end in bind. bind resolves every child by ID in a fixed order and
 * constructs the holder only after all six are found. The holder keeps no other state, so each
 * instance is tied to exactly one inflated row.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutHomeSubPersonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivPerson;

    @NonNull
    public final LinearLayout llHealthCard;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final AppCompatTextView tvPersonFullName;

    @NonNull
    public final AppCompatTextView tvPoint;

    @NonNull
    public final AppCompatTextView tvSelect;

    /**
     * Reachable only from bind, so the stored views are always the ones found under this rootView.
     */
    private RowLayoutHomeSubPersonBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView ivPerson, @NonNull LinearLayout llHealthCard,
            @NonNull LinearLayout llPoint, @NonNull AppCompatTextView tvPersonFullName,
            @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvSelect) {
        this.rootView = rootView;
        this.ivPerson = ivPerson;
        this.llHealthCard = llHealthCard;
        this.llPoint = llPoint;
        this.tvPersonFullName = tvPersonFullName;
        this.tvPoint = tvPoint;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutHomeSubPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutHomeSubPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout parameters of the parent's type.
        // Attaching is left to addView so the method returns the row root. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.row_layout_home_sub_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutHomeSubPersonBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step sets id before searching, so a break leaves the unresolved ID in id. With
        // llPoint and tvSelect both missing, the message names llPoint, because it is checked
        // third and tvSelect sixth.
        missingId: {
            id = R.id.ivPerson;
            ShapeableImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.llHealthCard;
            // The generic lookup is cast to the variable's type, so a view with this ID that is
            // not a LinearLayout throws ClassCastException rather than the missing-view exception.
            LinearLayout llHealthCard = ViewBindings.findChildViewById(rootView, id);
            if (llHealthCard == null) {
                break missingId;
            }

            id = R.id.llPoint;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.tvPersonFullName;
            AppCompatTextView tvPersonFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonFullName == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The root cast to FrameLayout is the last check; any other root type throws
            // ClassCastException.
            return new RowLayoutHomeSubPersonBinding((FrameLayout) rootView, ivPerson, llHealthCard,
                    llPoint, tvPersonFullName, tvPoint, tvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
