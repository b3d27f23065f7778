/*
 * Binds community posts in a feed: avatar, name, time, level, address, applaud and comment counts,
 * a doctor badge, a delete button on the user's own posts, and an image grid. Tapping an image
 * opens PreviewImageActivity at that index. Taps on the applaud, comment, delete and avatar views
 * go through BaseQuickAdapter's child click listener. The payload overload of onBindViewHolder
 * refreshes only the applaud views, so a caller can update an applaud without rebinding the whole
 * row.
 */
package com.dordatec.health.other.community.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.community.PreviewImageActivity;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.CommunityContentLayout;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityItemBean, BaseViewHolder> {

    private Context context;
    /**
     * The same list that is handed to the superclass; the payload path reads items from it by
     * position.
     */
    private List<CommunityItemBean> data;

    public CommunityAdapter(@Nullable List<CommunityItemBean> data, Context context) {
        super(R.layout.item_community, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityItemBean item) {

        SPUtil1 sp = SPUtil1.newInstance(context);

        //头像
        ImageView imageView = helper.getView(R.id.item_community_image);
        GlideUtils.initCircleCropImage(context, imageView, item.getHeadPic());
        //昵称
        helper.setText(R.id.item_community_title, item.getUserName());

        //时间
        helper.setText(R.id.item_community_time, item.getCreateTime());
        //内容 换行符转为<br/>
        String content = "";
        if (!TextUtils.isEmpty(item.getContent())) {
            content = item.getContent();
            // Html.fromHtml treats a raw newline as whitespace, so each newline is turned into a
            // break tag to keep the line breaks.
            content = content.replace("\n", "<br/>");
        }
        // The title is added in the accent colour and runs straight into the body with no
        // separator.
        String title = "<font color='#2ACFB3'>" + item.getTitle() + "</font>";
        String s = title + content;

        //自定义 长文本
        CommunityContentLayout contentLayout = helper.getView(R.id.item_community_ContentLayout);
        contentLayout.initContent(Html.fromHtml(s), "");

        // A null level shows the unknown label instead of the text lv.null.
        helper.setText(R.id.item_community_level, item.getLv() == null ? "lv.未知" : "lv." + item.getLv());
        helper.setText(R.id.item_community_address, item.getAddress());

        //有用
        helper.setText(R.id.item_community_applaudNum, "有用" + "  " + item.getApplaudNum());

        helper.setText(R.id.item_community_comment, "评论" + "  " + item.getReportNum());
        //医生标识
        ImageView applaudNumImage = helper.getView(R.id.iv_doctor);
        applaudNumImage.setVisibility(item.isDoctor() ? View.VISIBLE : View.GONE);

        //点击事件
        helper.addOnClickListener(R.id.item_community_applaudNum);
        helper.addOnClickListener(R.id.item_community_comment);
        helper.addOnClickListener(R.id.item_community_delete);
        helper.addOnClickListener(R.id.item_community_image);

        TextView textView = helper.getView(R.id.item_community_applaudNum);
        // The colour and the icon both follow isIsApplaud. The payload path repeats these lines,
        // so the two must be kept in step.
        textView.setTextColor(context.getResources().getColor(item.isIsApplaud() ? R.color.color_2ACFB3 : R.color.color_999999));
        ImageView applaudNumImage2 = helper.getView(R.id.item_community_applaudNum_image);
        applaudNumImage2.setImageResource(item.isIsApplaud() ? R.mipmap.ic_applaud_num_true : R.mipmap.ic_applaud_num);


        //删除 自己的去删除
        TextView view = helper.getView(R.id.item_community_delete);

        // If the post's user id is null, the call throws here; the catch only logs, so the delete
        // view keeps whatever visibility the recycled holder had.
        try {

            view.setVisibility(item.getUserId().equals(sp.getId()) ? View.VISIBLE : View.GONE);

        } catch (Exception e) {

            Log.e(TAG, "convert: 空指针异常");
        }

        List<String> imgList = item.getImgList();

        RecyclerView recyclerView = helper.getView(R.id.item_community_recyclerView);


        // Hides the grid when the post has no images.
        recyclerView.setVisibility(imgList != null && imgList.size() > 0 ? View.VISIBLE : View.GONE);

        if (imgList != null && imgList.size() > 0) {

            // Column count by image count: 1 image fills one column, 4 images form a 2 by 2 grid,
            // and any other count, such as 2 or 5, uses three columns.
            switch (imgList.size()) {
                case 1:
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

                    break;
                case 4:
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

                    break;
                default:
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

                    break;
            }

            CommunityImageAdapter adapter = new CommunityImageAdapter(imgList, context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // Passes the whole post so the preview can page through all of its images,
                    // starting at the tapped one.
                    PreviewImageActivity.actionStart(context, item, position);


                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        // An empty payload list means a full rebind, as with notifyItemChanged(position) called
        // without a payload.
        if (payloads == null || payloads.isEmpty()) {

            // 如果没有提供payLoads 则进行全部更新
            onBindViewHolder(holder, position);
            return;
        }

        // Any non-empty payload, whatever it contains, updates only the applaud text, colour and
        // icon.
        CommunityItemBean item = data.get(position);

        //有用
        holder.setText(R.id.item_community_applaudNum, "有用" + "  " + item.getApplaudNum());

        TextView textView = holder.getView(R.id.item_community_applaudNum);
        textView.setTextColor(context.getResources().getColor(item.isIsApplaud() ? R.color.color_2ACFB3 : R.color.color_999999));
        ImageView applaudNumImage2 = holder.getView(R.id.item_community_applaudNum_image);
        applaudNumImage2.setImageResource(item.isIsApplaud() ? R.mipmap.ic_applaud_num_true : R.mipmap.ic_applaud_num);

    }
}
