/*
 * Shows one saved record taken from the launching intent: its description, its upload time and its
 * images in a list. No network call is made; all content comes from the serialized ResultBean that
 * actionActivity stores under the ResultBean key.
 */
package com.dordatec.health.other.archives;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.other.archives.adapter.ImageHorizontalAdapter;
import com.dordatec.health.other.archives.bean.ArchivesListBean;
import com.dordatec.health.other.base.BaseActivity;

/**
 * 档案详情界面
 */
public class ArchivesInfoActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.arch_title)
    TextView mArchTitle;
    @BindView(R.id.arch_time)
    TextView mArchTime;
    @BindView(R.id.arch_info)
    TextView mArchInfo;
    @BindView(R.id.arch_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Uses plain startActivity, so nothing is returned to the caller.
     */
    public static void actionActivity(Context context, ArchivesListBean.ResultBean resultBean) {
        Intent intent = new Intent(context, ArchivesInfoActivity.class);
        intent.putExtra("ResultBean", resultBean);
        context.startActivity(intent);
    }

    @OnClick({R.id.app_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_archives_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText("档案详情页");

        Intent intent = getIntent();
        // The key must match the one actionActivity writes.
        ArchivesListBean.ResultBean resultBean = (ArchivesListBean.ResultBean) intent
                .getSerializableExtra("ResultBean");

        // Without the extra, only the title bar is filled and the content views stay empty.
        if (resultBean != null) {

            // 获取病情描述
            mArchInfo.setText(resultBean.getDescription());

            // 获取上传时间
            mArchTime.setText(resultBean.getAddTime());

            mRecyclerView.setFocusableInTouchMode(false);

            // A default LinearLayoutManager stacks the images vertically.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The bean's imgList is handed to the adapter as it is.
            ImageHorizontalAdapter mAdapter = new ImageHorizontalAdapter(this, resultBean.getImgList(), false);
            mRecyclerView.setAdapter(mAdapter);

        }
    }
}
