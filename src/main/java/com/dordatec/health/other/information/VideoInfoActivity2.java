/*
 * Shows one video's detail screen, with a player, its info header, like and collect toggles, and a
 * paged comment list with a comment box. The entry intent carries the video bean and its list
 * position, which initView reads before building the header and loading the first comment page.
 * Comments live in one list shared with the adapter: a load at offset zero replaces it and later
 * loads append to it. A successful like or collect updates the bean and header in place, then
 * posts an RxBus event carrying the bean and the original position.
 */
package com.dordatec.health.other.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.information.modle.VideoInfoModel;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.other.view.TelescopicTextView;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.VideoCommentAdapter;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoActivity2 extends BaseActivity implements
        OnRefreshLoadMoreListener, View.OnClickListener {
    private JzvdStd jz_video;
    private TextView item_collection_num;
    private ImageView item_collection_image;
    private TextView item_fabulous_num;
    private ImageView item_fabulous_image;
    /**
     * Owned here and handed to the adapter by reference, so it is always changed in place and
     * followed by notifyDataSetChanged; replacing the list object would leave the adapter showing
     * the old one.
     */
    private List<VideoCommentListResponse.VideoCommentBean> mVideoCommentBeanList = new ArrayList<>();
    private VideoCommentAdapter mVideoCommentAdapter;
    private String url;
    private VideoListResponse.VideoBean videoBean;
    /**
     * Index that the opener passed in, sent back unchanged in every VideoListChangeEvent so
     * subscribers can tell which row changed; defaults to 0 when the extra is absent.
     */
    private int item_position;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.etv_content)
    EditText etv_content;

    @OnClick({R.id.iv_back, R.id.app_title_back, R.id.tv_submit})
    public void click(View view) {
        // Both back views close the screen; the submit view sends the typed comment.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.app_title_back:
                finish();
                break;
            case R.id.tv_submit:
                actionComment();
                break;
        }
    }

    private void actionComment() {
        // The keyboard is hidden before validation, so it also closes when the input is empty.
        KeyBordUtil.hideSoftKeyboard(this);
        String content = etv_content.getText().toString();
        // Empty input shows a toast and makes no request.
        if (TextUtils.isEmpty(content)) {
            ToastShow.showMessage("请输入评论内容");
            return;
        }
        VideoInfoModel.addVideoComments(VideoInfoActivity2.this, videoBean,
                content, new JsonCallback<BaseEntity>(VideoInfoActivity2.this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // Only status "1" counts as success; after it the box is cleared and page
                        // offset 0 is fetched again, so the whole list is replaced and includes
                        // the new comment.
                        if (body != null && "1".equals(body.getStatus())) {
                            etv_content.getText().clear();
                            getComments(0);
                        } else {
                            ToastShow.showMessage("视频评论失败");
                        }
                    }
                });
    }

    public static void actionActivity(Context context,
                                      VideoListResponse.VideoBean videoBean, int position) {
        // The extra keys here must match the ones initView reads; the bean travels as a
        // Serializable.
        Intent intent = new Intent(context, VideoInfoActivity2.class);
        intent.putExtra("videoBean", videoBean);
        intent.putExtra("item_position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info2;
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // The status bar calls run before any view content is set, and both back arrow and title
        // are forced visible.
        initToolbar("视频详情");//标题
        SPUtil1 spUtil = SPUtil1.newInstance(VideoInfoActivity2.this);
        // videoBean is read before adapterAddHeader and getComments because both use it; when it
        // is missing, the header keeps its layout defaults and no play count is sent.
        videoBean = (VideoListResponse.VideoBean) getIntent().getSerializableExtra("videoBean");
        item_position = getIntent().getIntExtra("item_position",0);
        if (null != videoBean) {
            // The view URL combines the stored token with the video id; the play-count request is
            // sent once each time the screen is built.
            url = "http://app.example:8888/hyhealth/classVideo/view?_token=" + spUtil.getToken() + "&videoId=" + videoBean.getId();
            //加播放量
            VideoInfoModel.actionAddPlayNumber(VideoInfoActivity2.this, videoBean.getId());
        }
        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only load-more at the bottom can trigger
        // onRefreshLoadMore callbacks.
        smart_refresh_Layout.setEnableRefresh(false);
        smart_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before adapterAddHeader, which attaches the header view to it.
        mVideoCommentAdapter = new VideoCommentAdapter(mVideoCommentBeanList);
        smart_recyclerView.setAdapter(mVideoCommentAdapter);
        adapterAddHeader();
        getComments(0);
    }

    /**
     * pagenum is an offset, not a page index: onLoadMore passes the number of comments already
     * loaded, e.g. 20 after one page of 20, and 0 means start over.
     */
    private void getComments(final int pagenum) {
        VideoInfoModel.getVideoComments(VideoInfoActivity2.this, videoBean, pagenum,
                new JsonCallback<VideoCommentListResponse>(VideoInfoActivity2.this, pagenum == 0) {
                    @Override
                    public void onSuccess(Response<VideoCommentListResponse> response) {
                        VideoCommentListResponse body = response.body();
                        // A null body or null data leaves the current list untouched, but onFinish
                        // still runs.
                        if (body != null && null != body.getData()) {
                            if (pagenum == 0) {
                                // Clearing only on offset 0 makes a reload replace the list while
                                // later offsets append to it.
                                mVideoCommentBeanList.clear();
                            }
                            mVideoCommentBeanList.addAll(body.getData());
                            mVideoCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run after every request, success or not, so the
                        // footer's loading state always ends.
                        smart_refresh_Layout.finishRefresh();
                        smart_refresh_Layout.finishLoadMore();
                    }
                });
    }

    /**
     * Builds the header row inflated with no parent, with the player, title, play count, intro
     * text and like and collect controls, and registers the like and collect rows with this
     * activity's onClick.
     */
    private void adapterAddHeader() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_video_info_header, null, false);
        jz_video = itemView.findViewById(R.id.jz_video);
        TextView tv_video_name = itemView.findViewById(R.id.tv_video_name);
        TextView tv_video_play_times = itemView.findViewById(R.id.tv_video_play_times);
        final TelescopicTextView telescopicTextView = itemView.findViewById(R.id.telescopicTextView);
        final RadioGroup switch_info_group = itemView.findViewById(R.id.switch_info_group);

        itemView.findViewById(R.id.item_fabulous_layout).setOnClickListener(this);
        item_fabulous_image = itemView.findViewById(R.id.item_fabulous_image);
        item_fabulous_num = itemView.findViewById(R.id.item_fabulous_num);

        itemView.findViewById(R.id.item_collection_layout).setOnClickListener(this);
        item_collection_image = itemView.findViewById(R.id.item_collection_image);
        item_collection_num = itemView.findViewById(R.id.item_collection_num);

        if (null != videoBean) {
            //底图
            if (videoBean.getVideoPic().startsWith("http")){
                imgPath = videoBean.getVideoPic();
            }else {
                String[] parts = videoBean.getVideoPic().split(",");
                imgPath = "http://oss.example/" + (parts.length > 1 ? parts[1] : videoBean.getVideoPic());
            }
            GlideUtils.initToImage(VideoInfoActivity2.this,imgPath,jz_video.posterImageView);
            //地址
            if (videoBean.getVideoPath().startsWith("http")){
                urlPath = videoBean.getVideoPath();
            }else {
                urlPath = "http://oss.example/" + videoBean.getVideoPath().split(",")[1];
            }
            jz_video.setUp(urlPath, videoBean.getVideoName()
                    , 0);
            //标题
            tv_video_name.setText(videoBean.getDoctorName() + " - " + videoBean.getVideoName());
            //播放量
            tv_video_play_times.setText(videoBean.getPlayTimes() + "次播放");
            //视频介绍/医生简介
            telescopicTextView.initContent(videoBean.getVideoIntro(), "暂无介绍");
            //点赞量
            item_fabulous_num.setText(String.valueOf(videoBean.getDolikeNum() <= 999 ? videoBean.getDolikeNum() : 999));
            // 0 means not liked or not collected; any other value picks the filled icon.
            item_fabulous_image.setImageResource(videoBean.getIsDoLike() == 0 ? R.drawable.ic_fabulous_un : R.drawable.ic_fabulous);
            item_collection_image.setImageResource(videoBean.getCollect() == 0 ? R.drawable.ic_doctor_comment_un_big : R.drawable.ic_heart_red);
            // The radio group swaps the expandable text between the video intro and the doctor
            // description, each falling back to the same placeholder when empty.
            switch_info_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    switch (checkedId) {
                        case R.id.switch_info_video:
                            telescopicTextView.initContent(videoBean.getVideoIntro(), "暂无介绍");
                            break;
                        case R.id.switch_info_doctor:
                            telescopicTextView.initContent(videoBean.getDoctorDesc(), "暂无介绍");
                            break;
                    }
                }
            });
        }
        mVideoCommentAdapter.addHeaderView(itemView);
    }
    /**
     * Both paths are filled by adapterAddHeader and stay empty when no bean was passed.
     */
    String urlPath = "";
    String imgPath = "";
    @Override
    public void onClick(View view) {
        // Clicks on the header's like and collect rows do nothing without a bean.
        switch (view.getId()) {
            case R.id.item_collection_layout:
                if (null != videoBean) {
                    actionCollect();
                }
                break;
            case R.id.item_fabulous_layout:
                if (null != videoBean) {
                    actionLike();
                }
                break;
        }
    }

    /**
     * 点赞
     */
    private void actionLike() {
        VideoInfoModel.actionLike(VideoInfoActivity2.this, videoBean,
                new JsonCallback<BaseEntity>(VideoInfoActivity2.this, false) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if ("1".equals(body.getStatus())) {
                            // The flag is flipped first, and the count then follows the new state:
                            // from 0 with 5 likes the flag becomes 1 and the count becomes 6; from
                            // 1 with 6 it becomes 0 and 5.
                            videoBean.setIsDoLike(videoBean.getIsDoLike() == 0 ? 1 : 0);
                            int dolikeNum = videoBean.getDolikeNum();
                            videoBean.setDolikeNum(videoBean.getIsDoLike() == 0 ? dolikeNum - 1 : dolikeNum + 1);
                            int dolikeNum1 = videoBean.getDolikeNum();
                            // Unlike the header setup, this shows the raw count with no 999 cap.
                            item_fabulous_num.setText(String.valueOf(dolikeNum1));
                            item_fabulous_image.setImageResource(videoBean.getIsDoLike() == 0 ? R.drawable.ic_fabulous_un : R.drawable.ic_fabulous);
                            VideoListChangeEvent videoListChangeEvent = new VideoListChangeEvent();
                            videoListChangeEvent.setPosition(item_position);
                            videoListChangeEvent.setVideoBean(videoBean);
                            // The posted event carries the same bean object this screen holds,
                            // together with the original position.
                            RxBus.get().post(videoListChangeEvent);
                        } else {
                            // Any status other than "1" shows the server's message and leaves bean
                            // and icons unchanged.
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    private void actionCollect() {
        VideoInfoModel.actionCollect(VideoInfoActivity2.this, videoBean,
                new JsonCallback<BaseEntity>(VideoInfoActivity2.this, false) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if ("1".equals(body.getStatus())) {
                            // Collected state toggles between 0 and 1 only after the server
                            // reports status "1"; no count is kept for collections.
                            videoBean.setCollect(videoBean.getCollect() == 0 ? 1 : 0);
                            item_collection_image.setImageResource(videoBean.getCollect() == 0 ? R.drawable.ic_doctor_comment_un_big : R.drawable.ic_heart_red);
                            VideoListChangeEvent videoListChangeEvent = new VideoListChangeEvent();
                            videoListChangeEvent.setPosition(item_position);
                            videoListChangeEvent.setVideoBean(videoBean);
                            RxBus.get().post(videoListChangeEvent);
                        } else {
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing the current list size asks for comments after those already shown.
        getComments(mVideoCommentBeanList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initView, so this only ends the refresh state if it is ever
        // triggered.
        smart_refresh_Layout.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, such as leaving fullscreen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player whenever the screen loses the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // jz_video is set only when the header is built, so the check covers teardown before
        // initView finished.
        if (null != jz_video) {
            jz_video.onStateNormal();
        }
    }

    private void actionShare() {
    }
}
