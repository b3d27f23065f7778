/*
 * Pages through a list of image URLs for full-screen preview. It creates one zoomable PhotoView
 * per page and closes the hosting Activity when an image is tapped.
 */
package com.dordatec.health.other.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dordatec.health.other.utils.GlideUtils;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 预览图集
 */
public class PreviewImageAdapter extends PagerAdapter {
    private Context context;
    private List<String> mImages;

    public PreviewImageAdapter(Context context, List<String> mImages) {
        this.context = context;
        this.mImages = mImages;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // A new view is built for each page, and destroyItem removes it again, so page views are
        // not reused.
        PhotoView image = new PhotoView(context);
        GlideUtils.initToImage(context, mImages.get(position), image);
        view.addView(image);

        // A single tap on the photo finishes the Activity, so the context must be an Activity for
        // this cast.
        image.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                ((Activity) context).finish();
            }
        });
        return image;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }
}
