/*
 * Grid adapter for the images chosen to attach to a post. Each cell is sized to a third of the
 * screen width; cells show the selected media's paths, and the last cell shows an add icon.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;
    private List<LocalMedia> data;

    /**
     * The context must be an Activity, because initImage casts it to read the display size. data
     * is kept so positions can be compared against its size.
     */
    public AddImageAdapter(@Nullable List<LocalMedia> data, Context context) {
        super(R.layout.item_add_image2, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        ImageView imageView = helper.getView(R.id.item_add_imageView);
//初始化ImageView、 spanCount 一行显示个数
        initImage(imageView, 3);

        // Chooses the picture by position. With 3 items, positions 0 and 1 load their paths and
        // position 2 shows the add icon. With a single item, that item is the last one and shows
        // the add icon.
        int position = helper.getLayoutPosition();
        if (data.size() > 1 && position != data.size() - 1) {

            GlideUtils.initToImage(context, item.getPath(), imageView);

        } else if (position == data.size() - 1) {
            //添加
            GlideUtils.initToImage(context, R.mipmap.ic_add_image, imageView);
        }
    }

    private void initImage(ImageView imageView, int spanCount) {

        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();

        defaultDisplay.getSize(point);

        int mWidth = point.x;

        int mHeight = point.y;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // Example: on a display 1080 pixels wide with spanCount 3, the cell is 360 wide and 320
        // high, making it 40 pixels shorter than it is wide.
        int width = mWidth / spanCount;
        layoutParams.width = width;
        layoutParams.height = width - 40;

        imageView.setLayoutParams(layoutParams);

    }


}
