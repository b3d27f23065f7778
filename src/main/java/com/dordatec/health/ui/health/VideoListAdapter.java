/*
 * Binds one video entry to the item_health_video cell: a thumbnail loaded from a URL derived from
 * the picture field, then title, author, time, comment count and play count as text.
 */
package com.dordatec.health.ui.health;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListResponse.VideoBean, BaseViewHolder> {
    /**
     * Holds only the URL computed for the cell being bound; every convert call overwrites it
     * before use.
     */
    String pic="";
    public VideoListAdapter(int layoutResId, @Nullable List<VideoListResponse.VideoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the item_health_video layout; VideoListActivity passes its own list here.
     */
    public VideoListAdapter(@Nullable List<VideoListResponse.VideoBean> data) {
        super(R.layout.item_health_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResponse.VideoBean item) {
        ImageView imageView=(ImageView) helper.getView(R.id.iv_video_thumb);
        Log.e("KSN<W","---"+item.getVideoPic());
        // A value starting with "http" is used as the URL; any other value is split on commas and
        // its second part is taken, or the whole value when it holds no comma.
        if (item.getVideoPic().startsWith("http")){
            pic=item.getVideoPic();
        }else {
            String[] parts=item.getVideoPic().split(",");
            pic=parts.length>1?parts[1]:item.getVideoPic();
        }
        // Loads the chosen URL into the cell's thumbnail view.
        ImageLoader.getInstance().loadImageByUrl(pic,imageView);
        helper.setText(R.id.tv_video_title,item.getVideoName());
        // Author line is the doctor name and the doctor's title joined by two spaces.
        helper.setText(R.id.tv_author,item.getDoctorName()+"  "+item.getDoctorZhicheng());
        // 显示时间、评论、阅读
        helper.setText(R.id.item_time, item.getCreateTime());
        helper.setText(R.id.item_comment, item.getCommentTimes());
        helper.setText(R.id.item_read_number, item.getPlayTimes());

    }
}
