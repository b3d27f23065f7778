// Stand-in for PhotoView's OnPhotoTapListener (bundled in PictureSelector): called on a tap with
// its position as a fraction of the view's width and height.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
