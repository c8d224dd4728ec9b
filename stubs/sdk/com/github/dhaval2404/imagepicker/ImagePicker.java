// Stand-in for dhaval2404 ImagePicker (not served by any registry): com.github.dhaval2404.imagepicker.ImagePicker.
// Only what ChangeProfilePhotoActivity calls: with(activity), the builder's galleryOnly/cameraOnly/
// cropSquare/compress/maxResultSize, createIntent { }, and RESULT_ERROR / getError(intent).
// The intent opens ImagePickerActivity, which starts the system picker and returns the picked image
// as a file Uri (cropped, scaled and compressed as asked), or RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {

    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CAMERA = "extra.camera";
    static final String EXTRA_CROP_SQUARE = "extra.crop_square";
    static final String EXTRA_MAX_SIZE_KB = "extra.image_max_size";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The error message of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private boolean camera;
        private boolean cropSquare;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder cropSquare() {
            cropSquare = true;
            return this;
        }

        /** Largest size of the result file, in KB. */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Hands the intent to launch (for a result) to onResult. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CAMERA, camera)
                    .putExtra(EXTRA_CROP_SQUARE, cropSquare)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            onResult.invoke(intent);
        }
    }
}
