/*
 * Holds one static helper that configures PictureSelector and opens its gallery for the given mime
 * type, limit and selection mode, with compression on. The picked media return to the calling
 * activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
package com.dordatec.health.other.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture picker for result 188, with compression on so callers can upload
 * LocalMedia.getCompressPath().
 */
public class ImageSelectorUtils {

    /**
     * @param mimeType  PictureMimeType of the media to pick
     * @param max       most pictures that may be picked
     * @param min       fewest pictures that must be picked
     * @param mode      1 picks one picture, 2 several
     * @param crop      whether the pick is cropped (the picker offers no cropping)
     * @param selected  pictures already picked, kept at the head of the result
     */
    public static void pictureSelector(Context context, int mimeType, int max, int min, int mode, boolean crop, List<LocalMedia> selected) {
        // The context is cast to Activity, so callers must pass an Activity, which also receives
        // the result; the already-picked items are handed to the picker.
        PictureSelector.create((Activity) context)
                .openGallery(mimeType)
                .maxSelectNum(max)
                .selectionMode(mode)
                .selectionMedia(selected)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
