/*
 * Binds the row_layout_generic_search row: an image, a background container and three text views.
 * inflate creates the row and hands it to bind. bind looks up the image and text views by ID, but
 * takes the background container to be the root itself. The holder therefore exposes the same
 * LinearLayout twice, through getRoot and as llBg.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class RowLayoutGenericSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivRow;

    /**
     * Same object as rootView; bind assigns it by casting the root, not by a lookup.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AppCompatTextView tvRowDetailFirstText;

    @NonNull
    public final AppCompatTextView tvRowDetailSecondText;

    @NonNull
    public final AppCompatTextView tvRowMainText;

    private RowLayoutGenericSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivRow, @NonNull LinearLayout llBg,
            @NonNull AppCompatTextView tvRowDetailFirstText,
            @NonNull AppCompatTextView tvRowDetailSecondText, @NonNull AppCompatTextView tvRowMainText) {
        this.rootView = rootView;
        this.ivRow = ivRow;
        this.llBg = llBg;
        this.tvRowDetailFirstText = tvRowDetailFirstText;
        this.tvRowDetailSecondText = tvRowDetailSecondText;
        this.tvRowMainText = tvRowMainText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutGenericSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutGenericSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the row is added afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_layout_generic_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutGenericSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookup order fixes which ID is reported: ivRow, then the two detail texts, then the main
        // text. If tvRowDetailSecondText and tvRowMainText are both missing, the second detail
        // text is named.
        missingId: {
            id = R.id.ivRow;
            ShapeableImageView ivRow = ViewBindings.findChildViewById(rootView, id);
            if (ivRow == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root that serves as llBg is
            // cast directly. This cast runs before the text-view lookups. A non-LinearLayout root
            // with ivRow present therefore fails with ClassCastException rather than a
            // missing-view error.
            LinearLayout llBg = (LinearLayout) rootView;

            id = R.id.tvRowDetailFirstText;
            AppCompatTextView tvRowDetailFirstText = ViewBindings.findChildViewById(rootView, id);
            if (tvRowDetailFirstText == null) {
                break missingId;
            }

            id = R.id.tvRowDetailSecondText;
            AppCompatTextView tvRowDetailSecondText = ViewBindings.findChildViewById(rootView, id);
            if (tvRowDetailSecondText == null) {
                break missingId;
            }

            id = R.id.tvRowMainText;
            AppCompatTextView tvRowMainText = ViewBindings.findChildViewById(rootView, id);
            if (tvRowMainText == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as llBg.
            return new RowLayoutGenericSearchBinding((LinearLayout) rootView, ivRow, llBg,
                    tvRowDetailFirstText, tvRowDetailSecondText, tvRowMainText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
