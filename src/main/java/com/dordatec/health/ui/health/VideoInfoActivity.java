/*
 * Shows one video picked from a list, with its player, like and collect toggles, a share sheet and
 * a paged comment list with an input box. actionStart packs the video bean and its list position
 * into the intent. initView reads them back and sets up the views, and initData then reports a
 * play and loads the first comment page through VideoInfoPresenter. The presenter answers through
 * the IGetVideoCommentListView and IPublishVideoCommentView callbacks. Like and collect change the
 * shared videoBean in place and post a VideoListChangeEvent carrying item_position, so a listener
 * can update that row in the list.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.customclass.CustomShareListener;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.TelescopicTextView;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.presenter.VideoInfoPresenter;
import com.dordatec.health.ui.health.view.IGetVideoCommentListView;
import com.dordatec.health.ui.health.view.IPublishVideoCommentView;
import com.dordatec.health.utils.ImageLoader;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.dordatec.health.views.CustomRecyclerView;
import com.hwangjr.rxbus.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoActivity extends BaseActivity implements IGetVideoCommentListView, IPublishVideoCommentView {
    //titlebar
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.llayout_action)
    LinearLayout mLlayoutAction;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.tv_video_play_times)
    TextView mTvVideoPlayTimes;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.etv_content)
    EditText mEtvContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.llayout_bottom_input)
    LinearLayout mLlayoutBottomInput;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;
    @BindView(R.id.item_fabulous_layout)
    LinearLayout item_fabulous_layout;
    @BindView(R.id.item_fabulous_image)
    ImageView item_fabulous_image;
    @BindView(R.id.item_fabulous_num)
    TextView item_fabulous_num;

    private VideoInfoPresenter mVideoInfoPresenter;

    /**
     * Bean received from the intent; actionLike and actionCollect change its fields in place, and
     * the same instance is what gets posted on the bus.
     */
    private VideoListResponse.VideoBean videoBean;
    /**
     * Row index of this video in the list that opened it; it is only passed back in
     * VideoListChangeEvent.
     */
    private int item_position;
    private VideoCommentAdapter mVideoCommentAdapter;
    private List<VideoCommentListResponse.VideoCommentBean> mVideoCommentBeanList = new ArrayList<>();
    /**
     * Offset for the next comment request, equal to the number of comments already held; 0 means
     * the next response replaces the list instead of adding to it.
     */
    private int startPosition = 0;
    SPUtil1 spUtil1;
    private String title;
    /**
     * Share link built in initView from the video id; actionShare reads it.
     */
    private String url;
    @BindView(R.id.switch_info_group)
    RadioGroup switch_info_group;
    @BindView(R.id.telescopicTextView)
    TelescopicTextView telescopicTextView;
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.tv_submit, R.id.iv_share, R.id.item_fabulous_layout})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard is hidden for every click, including back and
        // submit.
        KeyBordUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                actionCollect();
                break;
            case R.id.tv_submit:
                actionComment();
                break;
            case R.id.iv_share:
                actionShare();
                break;
            case R.id.item_fabulous_layout:
                actionLike();
                break;
            default:
                break;
        }
    }
    /**
     * Asks the server to set the collect flag to the opposite of its current value. The local flag
     * and heart icon change only when the response status is "1". For example, collect 0 sends
     * collect=1, and on success the flag becomes 1 and the heart turns red. Any other status shows
     * the server message and leaves the state as it was.
     */
    private void actionCollect() {
        OkGo.<BaseEntity>get(API.GET_VIDEO_COLLECT)
                .tag(this)
                .params("videoId", videoBean.getId())
                .params("_token",spUtil1.getToken())
                .params("userId",spUtil1.getId())
                .params("collect",videoBean.getCollect()==0?1:0)
                .execute(new com.dordatec.health.http.JsonCallback<BaseEntity>(this,true){

                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity baseEntity = response.body();

                        if ("1".equals(baseEntity.getStatus())) {
                            videoBean.setCollect(videoBean.getCollect()==0?1:0);
                            mIvCollect.setImageResource(videoBean.getCollect() == 0 ? R.drawable.ic_heart_gray : R.drawable.ic_heart_red);
                            VideoListChangeEvent videoListChangeEvent = new VideoListChangeEvent();
                            videoListChangeEvent.setPosition(item_position);
                            videoListChangeEvent.setVideoBean(videoBean);
                            RxBus.get().post(videoListChangeEvent);
                        } else {
                            ToastShow.showMessage(baseEntity.getMessage());
                        }
                    }
                });
    }



    /**
     * Empty text opens a warning dialog and sends nothing. Otherwise the presenter posts the
     * comment, and publishVideoCommentSuccess then clears the box and reloads the list.
     */
    private void actionComment() {
        String content = mEtvContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showWarnDialog("请输入评论内容");
            return;
        }
        mVideoInfoPresenter.mPublishVideoCommentPresenter.addClassVideoReport(videoBean.getId(),content);


    }
    /**
     * The endpoint depends on the current like state: like when isDoLike is 0, cancel otherwise.
     * The count is adjusted only after the flag flips, so the flipped value decides the direction.
     * For example, isDoLike 0 with 5 likes becomes isDoLike 1 with 6 likes, and the icon changes
     * to the filled one.
     */
    private void actionLike() {
        OkGo.<BaseEntity>get(videoBean.getIsDoLike() == 0 ? API.GET_DO_LIKE_VIDEO : API.GET_CANCEL_LIKE_VIDEO)
                .tag(this)
                .params("videoId", videoBean.getId())
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .execute(new com.dordatec.health.http.JsonCallback<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity baseEntity = response.body();

                        if ("1".equals(baseEntity.getStatus())) {
                            videoBean.setIsDoLike(videoBean.getIsDoLike() == 0 ? 1 : 0);
                            int dolikeNum = videoBean.getDolikeNum();
                            videoBean.setDolikeNum(videoBean.getIsDoLike() == 0 ? dolikeNum-1 : dolikeNum+1);
                            item_fabulous_num.setText(String.valueOf(videoBean.getDolikeNum()));
                            item_fabulous_image.setImageResource(videoBean.getIsDoLike() == 0?R.drawable.ic_fabulous_un:R.drawable.ic_fabulous);
                            VideoListChangeEvent videoListChangeEvent = new VideoListChangeEvent();
                            videoListChangeEvent.setPosition(item_position);
                            videoListChangeEvent.setVideoBean(videoBean);
                            RxBus.get().post(videoListChangeEvent);
                        } else {
                            ToastShow.showMessage(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a web share card from the page link, the app name, the video thumbnail and the video
     * name, then opens a picker limited to four platforms. Only a successful share gives feedback,
     * as a toast.
     */
    private void actionShare() {
        //要分享的链接
        UMWeb web = new UMWeb(url);
        //分享链接标题
        web.setTitle(getString(R.string.app_name));
        //分享链接图片 这里也可以是一个url地址
        Log.e("TAG", "onViewClicked: "+"http://media.example/" + videoBean.getVideoPic() );
        web.setThumb(new UMImage(this, "http://media.example/" + videoBean.getVideoPic()));
        //分享链接描述内容
        web.setDescription(videoBean.getVideoName());
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(new CustomShareListener(){
                    @Override
                    public void onSuccess(SHARE_MEDIA share_media) {
                        ToastShow.showMessage("分享成功");
                    }
                })
                .open();
    }



    /**
     * The extra keys here must match the ones initView reads, and the bean must be Serializable so
     * getSerializableExtra can restore it.
     */
    public static void actionStart(Context baseActivity, VideoListResponse.VideoBean videoBean, int item_position) {
        Intent intent = new Intent(baseActivity, VideoInfoActivity.class);
        intent.putExtra("videoBean",videoBean);
        intent.putExtra("item_position",item_position);
        baseActivity.startActivity(intent);

    }

    @Override
    public void initView() {
        spUtil1 = SPUtil1.newInstance(this);
        mVideoInfoPresenter = new VideoInfoPresenter(this);
        // The bean comes back as a restored copy, so changes made to it here reach the list screen
        // only through the posted events.
        videoBean = (VideoListResponse.VideoBean) getIntent().getSerializableExtra("videoBean");
        item_position = getIntent().getIntExtra("item_position",0);
        url = "http://app.example:8888/service/classVideo/view?videoId="+videoBean.getId();
        Log.e("TAG", "initView: videoId="+videoBean.getId() );
        mTvTitlebarTitle.setText("视频");
        mVideoCommentAdapter = new VideoCommentAdapter(mVideoCommentBeanList);
        CommonMatchEmptyView emptyView = new CommonMatchEmptyView(getContext());
        emptyView.setEmptyImageView(R.drawable.ic_comment_no_data);
        emptyView.setEmptyText("暂无评论");
        mVideoCommentAdapter.setEmptyView(emptyView);
        // When the list scrolls to its end, the adapter asks for the next page at the current
        // startPosition.
        mVideoCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestVideoCommentList();
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(mVideoCommentAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (videoBean != null) {
            mTvVideoName.setText(videoBean.getDoctorName()+" - "+videoBean.getVideoName());
            mTvVideoPlayTimes.setText(videoBean.getPlayTimes()+"次播放");

            jz_video.setUp("http://media.example/" +videoBean.getVideoPath(), videoBean.getVideoName(),0);
            ImageLoader.getInstance().loadImageByUrl(videoBean.getVideoPic(), jz_video.posterImageView);
            // Only the first display caps the like count at 999, so 1200 likes show as 999. After
            // a toggle, actionLike writes the exact count.
            item_fabulous_num.setText(String.valueOf(videoBean.getDolikeNum()>999?999:videoBean.getDolikeNum()));
            item_fabulous_image.setImageResource(videoBean.getIsDoLike() == 0?R.drawable.ic_fabulous_un:R.drawable.ic_fabulous);
            telescopicTextView.initContent(videoBean.getVideoIntro(),"暂无介绍");
            mIvCollect.setImageResource(videoBean.getCollect() == 0 ? R.drawable.ic_heart_gray : R.drawable.ic_heart_red);

        }
        // The two tabs swap the expandable text between the video intro and the doctor
        // description, both with the same fallback text.
        switch_info_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.switch_info_video:
                        telescopicTextView.initContent(videoBean.getVideoIntro(),"暂无介绍");
                        break;
                    case R.id.switch_info_doctor:
                        telescopicTextView.initContent(videoBean.getDoctorDesc(),"暂无介绍");
                        break;
                }
            }
        });
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_video_info;
    }

    /**
     * Depends on videoBean set by initView. It counts one play for the video, then loads comments
     * from offset 0.
     */
    @Override
    public void initData() {
        if (videoBean != null) {
            mVideoInfoPresenter.mAddVideoPlayTimesPresenter.addClassVideoReportPlayTimes(videoBean.getId());
            refreshVideoCommentList();
        }
    }

    @Override
    public void onBackPressed() {

        // When the player handles the back press, the press is consumed and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 3 = playing
        if(jz_video.state == 3){
            jz_video.onStatePause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player when the activity is destroyed so playback does not outlive it.
        jz_video.onStateNormal();
    }

    /**
     * 请求视频评论列表
     */
    private void requestVideoCommentList() {
        // The offset is sent as a string; paging is driven only by startPosition.
        mVideoInfoPresenter.mHealthVideoCommentListPresenter.getClassVideoCommentList(videoBean.getId(), startPosition + "");
    }

    /**
     * 刷新视频评论列表
     */
    private void refreshVideoCommentList() {
        // Resetting to 0 makes getVideoCommentListSuccess clear the held list before adding the
        // new page.
        startPosition = 0;
        requestVideoCommentList();
    }

    /**
     * 获取视频评论列表成功
     */
    @Override
    public void getVideoCommentListSuccess(VideoCommentListResponse response) {
        List<VideoCommentListResponse.VideoCommentBean> videoCommentBeanList = response.getData();
        if (startPosition == 0) {
            mVideoCommentBeanList.clear();
        }
        // A full page keeps load-more active, and a short one marks the end so no further requests
        // fire.
        if (ListUtils.isPagingEnough(videoCommentBeanList)) {
            mVideoCommentAdapter.loadMoreComplete();
        } else {
            mVideoCommentAdapter.loadMoreEnd();
        }
        mVideoCommentBeanList.addAll(videoCommentBeanList);
        // The next offset is the total held, so after pages of 20 and 7 the next request would use
        // offset 27.
        startPosition = mVideoCommentBeanList.size();
        mVideoCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoCommentListFailed() {
        // On the first page no load-more is in progress, so a failure there changes nothing on
        // screen.
        if (startPosition != 0)
            mVideoCommentAdapter.loadMoreFail();
    }

    /**
     * 发表视频评论成功
     */
    @Override
    public void publishVideoCommentSuccess(BaseEntity response) {
        // The whole list is reloaded from offset 0 instead of inserting the new comment locally.
        mEtvContent.getText().clear();
        refreshVideoCommentList();
    }

}
