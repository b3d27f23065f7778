/*
 * Binds each row of a fans or followed-users list: avatar, name, level, motto, a sex icon and a
 * follow button. The button's label and style depend on whether the row's user is already
 * followed. The constructor's type and oneself flags only change the button text. The logged-in
 * user's id, read from SPUtil1 on each bind, decides whether the button shows at all. Taps on the
 * button reach the host through the base adapter's child-click mechanism.
 */
package com.dordatec.health.other.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.community.bean.CommunityFansBean;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;

import java.util.List;

public class CommunityFansAdapter extends BaseQuickAdapter<CommunityFansBean.DataBean, BaseViewHolder> {

    private Context context;
    private int type;
    private boolean oneself;

    public CommunityFansAdapter(@Nullable List<CommunityFansBean.DataBean> data, Context context, int type, boolean oneself) {
        super(R.layout.item_community_fans, data);
        this.context = context;
        this.type = type;
        this.oneself = oneself;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityFansBean.DataBean dataBean) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        ImageView image = helper.getView(R.id.item_community_fans_image);
        GlideUtils.initCircleCropImage(context, image, dataBean.getHeadPic());
        Log.e("SFSFKLSF", "----" + dataBean.getHeadPic());
        helper.setText(R.id.item_community_fans_name, dataBean.getName());
        helper.setText(R.id.item_community_fans_level, dataBean.getLv());
        helper.setText(R.id.item_community_fans_info, dataBean.getMotto());
        ImageView sexImage = helper.getView(R.id.item_community_fans_sex);
        // Any sex value other than exactly "男" (male), including null, gets the second icon.
        sexImage.setImageResource("男".equals(dataBean.getSex()) ? R.mipmap.ic_community_sex_1 : R.mipmap.ic_community_sex_2);
        TextView action = helper.getView(R.id.item_community_fans_action);
        // The row whose user id equals the stored login id hides the follow button entirely; the
        // comparison is plain string equality.
        if (dataBean.getUserId().equals(spUtil1.getId())) {
            action.setVisibility(View.GONE);
        } else {
            action.setVisibility(View.VISIBLE);
            if (type == 0) {
                action.setText(dataBean.isIsAttention() ? "已关注" : "关注");
            } else {
                // With a nonzero type, an unfollowed user reads "互相关注" (mutual follow) when
                // oneself is true, else "关注" (follow); a followed user always reads "已关注"
                // (followed).
                action.setText(dataBean.isIsAttention() ? "已关注" : oneself ? "互相关注" : "关注");
            }
            // Followed rows get the grey background with grey text; unfollowed rows get the
            // coloured background with white text.
            action.setBackground(context.getResources().getDrawable(dataBean.isIsAttention() ?
                    R.drawable.bg_radius_20_d3d3d3 : R.drawable.bg_radius_20_2acfb3));
            action.setTextColor(context.getResources().getColor(dataBean.isIsAttention() ?
                    R.color.color_999999 : R.color.color_FFFFFF));
        }
        // Registered on every bind, even when the button is hidden, so the host's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.item_community_fans_action);
    }
}
