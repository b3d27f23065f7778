// Stand-in for PictureSelector 2.x PictureMimeType: the media kind a picker opens for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
