/*
 * Shows a two-column, pull-to-refresh grid of videos filtered by a horizontal row of type tabs. A
 * sort popup can also switch ordering by time or by read count. On startup getType fetches the tab
 * list and selects the first type, then getData loads page zero. Every later tab tap, sort change,
 * refresh or load-more goes through getData, using the shared type, isTime and isReadNum fields.
 * An RxBus event can replace a single item in place while the screen is registered between
 * initView and onDestroy.
 */
package com.dordatec.health.other.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.information.modle.VideoInfoModel;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.VideoListAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoListActivity2 extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.loadingview)
    FrameLayout loadingview;
    @BindView(R.id.img_loading)
    ImageView img_loading;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;
    @BindView(R.id.type_recyclerView)
    RecyclerView type_recyclerView;
    private AnimationDrawable AniDraw;
    private PopupWindow mPopupWindow;
    private VideoListAdapter mVideoListAdapter;
    /**
     * The adapter receives this same list instance. getData and videoListChange therefore change
     * it directly and then notify the adapter, and must not swap in a new list.
     */
    private List<VideoListResponse.VideoBean> mVideoList = new ArrayList<>();
    /**
     * isTime and isReadNum are toggled independently by the popup, and both are sent with every
     * list request.
     */
    private boolean isTime = true;
    private boolean isReadNum = false;
    private VideoTypeadapter typeadapter;
    /**
     * Stays null until getType or a tab tap assigns it. If the type request yields no entries, the
     * first getData call is made with null.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list2;
    }



    /**
     * Both back icons close the screen, and the right-hand filter icon opens the sort popup.
     */
    @OnClick({R.id.iv_back, R.id.app_title_back, R.id.iv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.app_title_back:
                finish();
                break;
            case R.id.iv_right:
                showPop();
                break;
        }
    }


    /**
     * Whichever option was tapped is set to white, and its arrow icon reflects the new flag. The
     * list is then reloaded from offset 0 with the loading overlay shown.
     */
    private void initSelector(TextView view, boolean isCheck) {
        view.setTextColor(getResources().getColor(R.color.white));
        Drawable drawableRight;
        if (isCheck) {
            drawableRight = getResources().getDrawable(R.mipmap.ic_sort_true);
        } else {
            drawableRight = getResources().getDrawable(R.mipmap.ic_sort_false);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        getData(0, type, 1);

    }

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, VideoListActivity2.class);
        context.startActivity(intent);
    }

    /**
     * Replaces an item in place, but only when the position is inside the current list. For
     * example, with 20 items loaded, an event for position 25 is ignored rather than indexing past
     * the end.
     */
    @Subscribe
    public void videoListChange(VideoListChangeEvent event) {
        int position = event.getPosition();
        VideoListResponse.VideoBean videoBean = event.getVideoBean();
        if (position < mVideoList.size()) {
            mVideoList.set(position, videoBean);
            mVideoListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is required for the @Subscribe method to receive events. It is undone in
        // onDestroy.
        RxBus.get().register(this);
        // img_loading's background must be an AnimationDrawable, otherwise this cast throws when
        // the screen opens.
        AniDraw = (AnimationDrawable) img_loading.getBackground();
        StatusBarUtil.setRootViewFitsSystemWindows(VideoListActivity2.this, true);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(VideoListActivity2.this, Color.parseColor("#31847E"));
        //设置状态栏使用深色文字图标风格
        StatusBarUtil.setStatusBarDarkTheme(VideoListActivity2.this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.shipin_shaixuan);
        initToolbar("健康学堂");
        mPopupWindow = new PopupWindow(this);

        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        smart_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mVideoListAdapter = new VideoListAdapter(mVideoList);
        smart_recyclerView.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current position is passed along with the item. This is the same index that
                // videoListChange uses to replace an entry.
                VideoInfoActivity2.actionActivity(VideoListActivity2.this, mVideoList.get(position), position);
            }
        });


        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(this, CenterLinearLayoutManager.HORIZONTAL, false);
        type_recyclerView.setLayoutManager(layoutManager);
        // The adapter calls this after a tab change. The code scrolls that tab into view, stores
        // its type and reloads page zero with the overlay.
        typeadapter = new VideoTypeadapter(this) {
            @Override
            public void setType(String types, int position) {
                Log.e("SDSDSFFF", "----" + position);
                type_recyclerView.smoothScrollToPosition(position);
                type = types;
                getData(0, type, 1);
            }
        };
        type_recyclerView.setAdapter(typeadapter);

        getType();
    }

    /**
     * 获得类型
     */
    private void getType() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        GetRequest<String> stringGetRequest = OkGo.<String>get(API.GET_VIDEO_TYPE_LIST).tag(this);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    Map<String, Object> map = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // The status must be the string "1". If the key is missing, the resulting
                    // exception is caught below, and that path still loads the list.
                    if (map.get("status").equals("1")) {
                        List<Map<String, Object>> listdata = (List<Map<String, Object>>) map.get("data");
                        if (listdata != null && listdata.size() > 0) {
                            typeadapter.setDataList(listdata);
                            typeadapter.notifyDataSetChanged();
                            // Gson reads untyped JSON numbers as Double, so videoType is turned
                            // into text before AndroidUtils.getdouletoInt converts it into the
                            // type string for the first tab. This matches the adapter's initial
                            // selectPosition of 0.
                            type = AndroidUtils.getdouletoInt(String.valueOf(listdata.get(0).get("videoType"))) + "";
                            getData(0,type,1);
                        } else {
                            // With no types returned, the list is still loaded using the current
                            // type.
                            getData(0, type, 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getData(0, type, 1);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * @param start
     * @param showLoading 0  不显示   1 显示
     */
    private void getData(int start, String type, int showLoading) {
        // The overlay appears only for showLoading 1. Pull-to-refresh and load-more pass 0 because
        // the refresh layout shows its own indicator.
        if (loadingview != null && showLoading == 1) {
            loadingview.setVisibility(View.VISIBLE);
            AniDraw.start();
        }

        VideoInfoModel.actionGetVideoList(this, start, isTime, isReadNum, type, new JsonCallback2<VideoListResponse>(this, true) {
            @Override
            public void onSuccess(Response<VideoListResponse> response) {
                if (loadingview != null) {
                    loadingview.setVisibility(View.GONE);
                    AniDraw.stop();
                }
                VideoListResponse videoListResponse = response.body();
                if (videoListResponse != null && "1".equals(videoListResponse.getStatus())) {
                    // For example, with 20 items loaded, onLoadMore calls this with start 20 and
                    // the page is appended. A refresh uses 0, which first clears the old items.
                    if (start == 0) {
                        mVideoList.clear();
                    }
                    List<VideoListResponse.VideoBean> list = videoListResponse.getData();
                    mVideoList.addAll(list);
                    mVideoListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingview != null) {
                    loadingview.setVisibility(View.GONE);
                    AniDraw.stop();
                }
                smart_refresh_Layout.finishLoadMore();
                smart_refresh_Layout.finishRefresh();
            }
        });
    }

    private void showPop() {
        // The content is inflated again on every open, so the click listeners below are attached
        // to the new views each time.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_screen, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with the focusable and outside-touchable
        // settings, lets a tap outside the popup or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The popup drops below the filter icon, shifted 100 pixels to the left.
        mPopupWindow.showAsDropDown(iv_right, -100, 0);

        TextView sort_time = mPopupWindow.getContentView().findViewById(R.id.sort_time);
        TextView sort_read_num = mPopupWindow.getContentView().findViewById(R.id.sort_read_num);
        sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the direction before reloading. Two taps in a row therefore bring
                // back the original order.
                isTime = !isTime;
                initSelector(sort_time, isTime);
                mPopupWindow.dismiss();
            }
        });
        sort_read_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReadNum = !isReadNum;
                initSelector(sort_read_num, isReadNum);
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The number of items already held becomes the offset of the next page.
        getData(mVideoList.size(), type, 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from offset 0 without the overlay.
        getData(0, type, 0);
    }
}
