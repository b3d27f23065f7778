/*
 * Full-screen image viewer for one community post. Callers start it with the post and a tapped
 * index, and initView pages through the post's image list starting at that index.
 */
package com.dordatec.health.other.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.community.adapter.PreviewImageAdapter;
import com.dordatec.health.other.community.bean.CommunityItemBean;

import java.util.List;

public class PreviewImageActivity extends BaseActivity {


    @BindView(R.id.preview_image_viewpager)
    ViewPager preview_image_viewpager;

    /**
     * 预览图片等
     *
     * @param context
     */
    public static void actionStart(Context context, CommunityItemBean bean, int position) {
        // Passes the whole post as a Serializable extra under "CommunityItemBean" and the index
        // under "position"; initView reads them back using the same keys.
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("CommunityItemBean", bean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        CommunityItemBean bean = (CommunityItemBean) getIntent().getSerializableExtra("CommunityItemBean");
        // Defaults to the first image when no index was passed.
        int position = getIntent().getIntExtra("position", 0);

        // Without a post, the pager is left with no adapter and shows nothing.
        if (bean != null) {

            List<String> imgList = bean.getImgList();

            PreviewImageAdapter adapter = new PreviewImageAdapter(this, imgList);
            preview_image_viewpager.setAdapter(adapter);
            // Called after setAdapter so the index has pages to land on; ViewPager clamps an
            // out-of-range index to the available pages.
            preview_image_viewpager.setCurrentItem(position);

        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

}
