/*
 * Fills each health-article row of a BaseQuickAdapter list from one ArticleBean. The picture is
 * loaded by URL into the title image, and the title, creation time and report total are written to
 * text views.
 */
package com.dordatec.health.ui.main.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

public class HealthInfomationAdapter extends BaseQuickAdapter<ArticleListResponse.ArticleBean, BaseViewHolder> {

    public HealthInfomationAdapter(int layoutResId, @Nullable List<ArticleListResponse.ArticleBean> data) {
        super(layoutResId, data);
    }

    public HealthInfomationAdapter(@Nullable List<ArticleListResponse.ArticleBean> data) {
        this(R.layout.item_health_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListResponse.ArticleBean item) {
        ImageView imageView = helper.getView(R.id.iv_title);
        ImageLoader.getInstance().loadImageByUrl(item.getPic(),imageView);
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.item_health_info_time,item.getCreateTime());
        // String concatenation turns the total into text with the suffix, so a report total of 12
        // shows as "12评".
        helper.setText(R.id.item_health_info_comment_num,item.getReportTotal() + "评");
    }
}
