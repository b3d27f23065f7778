/*
 * Loads a post's image URLs into square cells whose side is a fraction of the screen width, chosen
 * from how many images the whole list holds.
 */
package com.dordatec.health.other.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

/**
 * 动态九宫图
 */
public class CommunityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> data;

    public CommunityImageAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_community_image, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String urls) {
        ImageView image = helper.getView(R.id.item_community_content_image);
        // The size depends on the full list size, not the position, so all cells of one post
        // match. A single image keeps the layout's size, exactly four use a third of the width,
        // and any other count uses a quarter.
        switch (data.size()) {
            case 1:
                break;
            case 4:
                initImage(image, 3);
                break;
            default:
                initImage(image, 4);
                break;
        }

        GlideUtils.initToImage(context, urls, image);
    }

    private void initImage(ImageView image, int val) {
        // The context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;

        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Integer division truncates: on a 1080-pixel-wide screen, 1080 / 3 gives 360 and 1080 / 4
        // gives 270.
        params.width = params.height = (width / val);
        image.setLayoutParams(params);
    }
}
