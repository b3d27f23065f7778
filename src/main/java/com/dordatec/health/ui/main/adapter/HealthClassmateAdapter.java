/*
 * Binds each VideoBean to a card, loading its thumbnail through ImageLoader and setting its name
 * as the title.
 */
package com.dordatec.health.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

/**
 * Cards of the horizontal video strip (健康课堂): the thumbnail and the video's name.
 */
public class HealthClassmateAdapter extends BaseQuickAdapter<VideoListResponse.VideoBean, BaseViewHolder> {

    public HealthClassmateAdapter(@Nullable List<VideoListResponse.VideoBean> data) {
        // Every row uses the same card layout; the initial list may be null.
        super(R.layout.c1_item_health_classmate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResponse.VideoBean item) {
        ImageView imageView = helper.getView(R.id.c1_classmate_image);
        // As in VideoListAdapter: a full URL as it is, otherwise the second of the comma-separated
        // names.
        String[] parts = item.getVideoPic().split(",");
        // Example: "a.jpg,b.jpg" gives "b.jpg", "a.jpg" alone stays "a.jpg", and a value starting
        // with "http" is used whole.
        String pic = item.getVideoPic().startsWith("http") ? item.getVideoPic() : parts.length > 1 ? parts[1] : item.getVideoPic();
        ImageLoader.getInstance().loadImageByUrl(pic, imageView);
        helper.setText(R.id.c1_classmate_title, item.getVideoName());
    }
}
