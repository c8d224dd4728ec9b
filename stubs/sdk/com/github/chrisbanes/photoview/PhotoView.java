// Stand-in for PhotoView by chrisbanes (not served by any registry): com.github.chrisbanes.photoview.PhotoView.
// The app only inflates it from layouts (activity_image_detail, row_layout_ultra_sound_image_pager) and
// uses it as an ImageView, so it is a plain AppCompatImageView without the zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
