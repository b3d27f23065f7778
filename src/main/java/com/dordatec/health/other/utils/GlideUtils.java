package com.dordatec.health.other.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide; the model is a URL, a file path or a drawable id.
 */
public class GlideUtils {

    public static void initToImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void initCircleCropImage(Context context, ImageView imageView, Object model) {
        // Glide.with(context) ties the request to the context's lifecycle, so a load for a closed
        // activity is dropped.
        Glide.with(context).load(model).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * As initCircleCropImage, without keeping the picture in the disk cache (the avatar may change
     * under the same URL).
     */
    public static void initCircleCropImage1(Context context, ImageView imageView, Object model) {
        // skipMemoryCache also bypasses the memory cache, so each call fetches the picture again.
        Glide.with(context).load(model).apply(RequestOptions.bitmapTransform(new CircleCrop()).skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(imageView);
    }

    public static void initRoundedImage(Context context, ImageView imageView, Object model, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped picture that fills the
        // view. radius is in pixels.
        Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
