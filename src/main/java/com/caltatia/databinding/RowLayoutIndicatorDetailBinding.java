/*
 * Maps a row_layout_indicator_detail row to typed fields for its three image views and three text
 * views. A caller either inflates with an inflate overload, which returns through bind, or calls
 * bind directly on an existing row. Either way, bind searches below the root for each ID and
 * constructs the holder only if all six are present. ivChange and ivType are plain
 * AppCompatImageView and ivIndicator a ShapeableImageView; the field types fix the class each
 * found view must have.
 */
package com.caltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltatia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutIndicatorDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChange;

    @NonNull
    public final ShapeableImageView ivIndicator;

    @NonNull
    public final AppCompatImageView ivType;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvValue;

    @NonNull
    public final AppCompatTextView tvValueChange;

    /**
     * Only bind calls this, passing views already known to be non-null.
     */
    private RowLayoutIndicatorDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivChange, @NonNull ShapeableImageView ivIndicator,
            @NonNull AppCompatImageView ivType, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvValueChange) {
        this.rootView = rootView;
        this.ivChange = ivChange;
        this.ivIndicator = ivIndicator;
        this.ivType = ivType;
        this.tvDate = tvDate;
        this.tvValue = tvValue;
        this.tvValueChange = tvValueChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the row root, the argument bind needs.
        // Attaching, when asked, is done with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_layout_indicator_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutIndicatorDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Checks run in the order ivChange, ivIndicator, ivType, tvDate, tvValue, tvValueChange,
        // and the first null ends the block. With ivType and tvValue both missing, the message
        // names ivType.
        missingId: {
            id = R.id.ivChange;
            AppCompatImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.ivIndicator;
            // The generic lookup is cast to the variable's type, so a view with this ID that is
            // not a ShapeableImageView throws ClassCastException here instead of the missing-view
            // exception.
            ShapeableImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.ivType;
            AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvValueChange;
            AppCompatTextView tvValueChange = ViewBindings.findChildViewById(rootView, id);
            if (tvValueChange == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast runs only after all six lookups succeed.
            return new RowLayoutIndicatorDetailBinding((LinearLayout) rootView, ivChange, ivIndicator,
                    ivType, tvDate, tvValue, tvValueChange);
        }
        // Reached only by a break, so id holds the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
