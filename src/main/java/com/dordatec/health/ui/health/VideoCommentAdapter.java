/*
 * Renders one video comment per row: the author's avatar loaded from a URL, the author name, a
 * formatted creation time, and the comment text.
 */
package com.dordatec.health.ui.health;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.utils.DateUtils;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

/**
 * 视频评价适配器
 */

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentListResponse.VideoCommentBean, BaseViewHolder> {


    /**
     * Lets callers supply a different row layout, which must still contain every id that convert
     * looks up.
     */
    public VideoCommentAdapter(int layoutResId, @Nullable List<VideoCommentListResponse.VideoCommentBean> data) {
        super(layoutResId, data);
    }

    public VideoCommentAdapter(@Nullable List<VideoCommentListResponse.VideoCommentBean> data) {
        // The default layout is item_video_comment, whose view ids convert relies on.
        super(R.layout.item_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentListResponse.VideoCommentBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        ImageLoader.getInstance().loadImageByUrl(item.getHeadPic(), iv_logo);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_date_time, DateUtils.getInformationDateTitleString(item.getCreateTime()));
        helper.setText(R.id.tv_content, item.getContent());
    }
}
