/*
 * Loads images into ImageViews with Glide behind a lazily created singleton. Values starting with
 * http are loaded as given, and other non-empty values are prefixed with the image server address.
 * Every load shows the default image while loading and on failure, and caches both the source and
 * the transformed images on disk.
 */
package com.dordatec.health.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;

public class ImageLoader {
    private static ImageLoader imageLoader;

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public void loadImageByUrl(String url, ImageView imageView) {
        // 相对路径拼接到图片服务器地址
        if (!TextUtils.isEmpty(url)) {
            if(url.startsWith("http")){
                loadImage(url, imageView);
            }else{
                loadImage("http://images.example/"+url, imageView);
            }
        }
    }

    public void loadImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)//加载中显示的图片
                .error(R.mipmap.ic_default)//当图片加载失败时使用默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存原图和处理后的图片
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
