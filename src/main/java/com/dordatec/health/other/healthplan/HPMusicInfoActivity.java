/*
 * Health-plan detail screen: a header with image and title, a track list, a bottom player bar and
 * a two-column goods grid. initView builds the adapters and header, then reads the HPResultBean
 * extra and fires two requests that fill the list and the grid. Choosing a track resets the single
 * MediaPlayer, prepares it asynchronously and starts it once ready; if the plan is not finished
 * yet, playback triggers the finish request, whose success posts an RxBus event. A one-second
 * Handler runnable copies the play position into the progress bar, the preparing flag gates the
 * play button, and onPause and onDestroy stop playback.
 */
package com.dordatec.health.other.healthplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.adapter.HPMusicItemAdapter;
import com.dordatec.health.other.healthplan.adapter.ShopGoodsListAdapter;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanInFoBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanMusicBean;
import com.dordatec.health.other.healthplan.event.HealthPlanEvent;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.OverlapRecyclerView;
import com.hwangjr.rxbus.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HPMusicInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with mMusicAdapter, which shows this same list; it is filled in place and the adapter
     * notified afterwards.
     */
    private List<HealthPlanMusicBean> mMusicList;
    private HPMusicItemAdapter mMusicAdapter;

//    header view

    private ImageView header_view_hp_info_image, header_view_hp_info_back;
    private TextView header_view_hp_info_title;

    @BindView(R.id.bottom_music_group)
    LinearLayout bottom_music_group;
    @BindView(R.id.bottom_music_image)
    ImageView bottom_music_image;
    @BindView(R.id.bottom_music_title)
    TextView bottom_music_title;

    @BindView(R.id.bottom_music_action)
    ImageView bottom_music_action;

    @BindView(R.id.bottom_music_progress_bar)
    ProgressBar bottom_music_progress_bar;


    /**
     * One player is reused for every track: reset() returns it to idle before each new data
     * source, and onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created on the main thread, so runnable runs there and may update views.
     */
    private Handler mHandler = new Handler();
    // True from prepareAsync until the track is prepared or fails; the play button waits for it.
    private boolean preparing;

    @OnClick({R.id.bottom_music_action})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_music_action:
                // start() and pause() are only valid once the player is prepared, so taps during
                // preparation are dropped.
                if (preparing) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // Removing the runnable freezes the bar while paused; resuming reposts it with
                    // a one-second delay.
                    mHandler.removeCallbacks(runnable);
                    bottom_music_action.setImageResource(R.mipmap.ic_hp_music_start);
                } else {
                    mediaPlayer.start();
                    mHandler.postDelayed(runnable, 1000);
                    bottom_music_action.setImageResource(R.mipmap.ic_hp_music_stop);
                }

                break;
        }
    }

    /**
     * Reposts itself every 1000 ms until removed. The bar's max is the duration in milliseconds
     * (set in onPrepared), so 45 s into a 180 s track shows 45000 of 180000.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int current = mediaPlayer.getCurrentPosition();
            bottom_music_progress_bar.setProgress(current);
            mHandler.postDelayed(this, 1000);
        }
    };


    private HPResultBean hpResultBean;

    /**
     * position is carried back to the caller in HealthPlanEvent; when isFinish is true, context
     * must be an Activity for the cast.
     */
    public static void actionStart(Context context, int position, boolean isFinish, HPResultBean bean) {
        Intent intent = new Intent(context, HPMusicInfoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("HPResultBean", bean);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hpmusic_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getHealthPlanInfo and getGoods, which read the token and id from it.
        spUtil1 = SPUtil1.newInstance(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMusicList = new ArrayList<>();
        mMusicAdapter = new HPMusicItemAdapter(mMusicList, this);
        recyclerView.setAdapter(mMusicAdapter);
        adapter = new ShopGoodsListAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        goods_recycleView.setLayoutManager(gridLayoutManager);
        goods_recycleView.setAdapter(adapter);
        goods_recycleView.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls with the page instead of on its own.
        goods_recycleView.setNestedScrollingEnabled(false);
        mMusicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_hp_music_state:
                        // is_start holds the 1-based index of the active track so that 0 can mean
                        // none; onError resets it to 0. Tapping the active track only shows a
                        // toast.
                        int is_start = mMusicAdapter.getIs_start();
                        if (is_start == position + 1) {
                            ToastUtils.show(HPMusicInfoActivity.this, "播放中。。。");
                        } else {
                            Log.e("TAG", "onItemChildClick: " + position);
                            if (bottom_music_group.getVisibility() == View.GONE) {
                                bottom_music_group.setVisibility(View.VISIBLE);
                            }
                            mMusicAdapter.setIs_start(position + 1);
                            mMusicAdapter.notifyDataSetChanged();
                            HealthPlanMusicBean healthPlanMusicBean = mMusicList.get(position);
                            bottom_music_title.setText(healthPlanMusicBean.getMusicName());
                            // Back to idle so a new source can be set; the prepared listener is
                            // replaced because the completion path installs one that does not
                            // auto-start.
                            mediaPlayer.reset();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    preparing = false;
                                    mp.start();
                                    bottom_music_progress_bar.setMax(mp.getDuration());
                                    mHandler.postDelayed(runnable, 1000);
                                    bottom_music_action.setImageResource(R.mipmap.ic_hp_music_stop);
                                    // Each preparation while planStatus is false sends the finish
                                    // request; its success sets planStatus true, which stops
                                    // further requests.
                                    if (hpResultBean != null && !hpResultBean.isPlanStatus()) {
//                                       执行结束操作
                                        actionFinishHPlan(hpResultBean);
                                    }
                                    // Prepared after the screen paused: paused as onPause would have.
                                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                        // isAtLeast(RESUMED) is false after onPause, so a track
                                        // that finishes preparing in the background is paused
                                        // right after starting.
                                        mp.pause();
                                        mHandler.removeCallbacks(runnable);
                                    }
                                }
                            });
                            initMediaPlayer(healthPlanMusicBean.getMusicPath());
                        }
                        break;
                }

            }
        });

        addHeaderView();

        // Without this extra the title stays empty, neither request runs and the list keeps only
        // the header.
        hpResultBean = (HPResultBean) getIntent().getSerializableExtra("HPResultBean");
        if (hpResultBean != null) {
            header_view_hp_info_title.setText(hpResultBean.getPlanName());
            getHealthPlanInfo(hpResultBean);
            getGoods(hpResultBean);
        }
    }


    /**
     * On status "1", imageTwo feeds both the header image and the round bar image, and the tracks
     * are appended. The bar title is preset to the first track, though nothing plays until one is
     * tapped.
     */
    private void getHealthPlanInfo(final HPResultBean bean) {
        HealthPlanModel.getHealthPlanInfo(this, spUtil1.getToken(), spUtil1.getId(), bean.getClassId(),
                bean.getId(), new JsonCallback2<HealthPlanInFoBean>(this, true) {

                    @Override
                    public void onSuccess(Response<HealthPlanInFoBean> response) {
                        HealthPlanInFoBean healthPlanInFoBean = response.body();
                        if (healthPlanInFoBean != null && "1".equals(healthPlanInFoBean.getStatus())) {
                            HealthPlanInFoBean.DataBean data = healthPlanInFoBean.getData();
                            String imageTwo = data.getImageTwo();
                            GlideUtils.initToImage(HPMusicInfoActivity.this, imageTwo, header_view_hp_info_image);
                            GlideUtils.initCircleCropImage(HPMusicInfoActivity.this, bottom_music_image, imageTwo);
                            bean.getResultType();

                            ArrayList<HealthPlanMusicBean> music = data.getMusic();
                            if (music != null) {
                                // Appends to the list the adapter already holds; initView is the
                                // only caller, so this runs once per screen.
                                mMusicList.addAll(music);
                                mMusicAdapter.notifyDataSetChanged();
                                if (!mMusicList.isEmpty()) {
                                    bottom_music_title.setText(mMusicList.get(0).getMusicName());
                                }

                            }
                        } else {
                            ToastUtils.show(HPMusicInfoActivity.this, "数据请求失败");
                        }

                    }
                });
    }

    ShopGoodsListAdapter adapter;
    @BindView(R.id.goods_recycleview)
    RecyclerView goods_recycleView;
    SPUtil1 spUtil1;

    private void getGoods(HPResultBean bean) {
        // Requests the first page, offset 0 and up to 20 goods, for the plan's class, with module
        // fixed at "1".
        OkGo.<String>get(API.GET_HEALTH_GOODS)
                .params("_token", spUtil1.getToken())
                .params("module", "1")
                .params("classId", bean.getClassId())
                .params("start", 0)
                .params("limit", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String s = response.body();
                            Gson gson = new Gson();
                            // Gson parses numbers in a generic map as Double, so only a JSON
                            // string "1" passes the check; a numeric 1 would print as "1.0".
                            Map<String, Object> maps = gson.fromJson(s, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            String status = String.valueOf(maps.get("status"));
                            if (status.equals("1")) {
                                // The data list goes to the adapter unchanged; a failed parse or
                                // cast is printed and the grid keeps its previous contents.
                                List<Map<String, Object>> maps1 = (List<Map<String, Object>>) maps.get("data");
                                adapter.setDataList(maps1);
                                adapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void addHeaderView() {
        // Inflated without a parent and added as an adapter header, so it scrolls with the tracks.
        View view = LayoutInflater.from(this).inflate(R.layout.header_view_health_plan_info, null, false);
        header_view_hp_info_image = view.findViewById(R.id.header_view_hp_info_image);
        header_view_hp_info_back = view.findViewById(R.id.header_view_hp_info_back);
        header_view_hp_info_title = view.findViewById(R.id.header_view_hp_info_title);
        header_view_hp_info_back.setOnClickListener(this);
        OverlapRecyclerView header_view_subscribe = view.findViewById(R.id.header_view_subscribe);
        header_view_subscribe.initData();
        mMusicAdapter.addHeaderView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_view_hp_info_back:
                finish();
                break;

        }
    }


    /**
     * setDataSource needs the player idle, so callers reset() before calling this method.
     * Returning true from onError marks the error handled, which keeps the completion listener
     * from firing, and resets the highlight and button.
     */
    private void initMediaPlayer(String path) {
        try {
            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    preparing = false;
                    mHandler.removeCallbacks(runnable);
                    mMusicAdapter.setIs_start(0);
                    mMusicAdapter.notifyDataSetChanged();
                    bottom_music_action.setImageResource(R.mipmap.ic_hp_music_start);
                    return true;
                }
            });
            // Set before prepareAsync so click() ignores taps until onPrepared or onError clears
            // it.
            preparing = true;
            mediaPlayer.prepareAsync();
            // The parameter shadows the field. After a track ends, the same path is prepared again
            // behind a listener that only clears preparing, so the track sits ready at the start
            // without playing; the ticks stop, the bar returns to 0 and the play icon shows.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
//                    播放完成
                    Log.e("TAG", "播放完成 初始化播放数据");
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                preparing = false;
                            }
                        });
                        initMediaPlayer(path);
                        mHandler.removeCallbacks(runnable);
                        bottom_music_progress_bar.setProgress(0);
                        bottom_music_action.setImageResource(R.mipmap.ic_hp_music_start);
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // setDataSource failed: clear the gate and the highlight so another track can be
            // chosen.
            preparing = false;
            mMusicAdapter.setIs_start(0);
            mMusicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is nulled after release, so no later call here reaches a released instance.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mHandler.removeCallbacks(runnable);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing track needs pausing here; one still preparing is paused in onPrepared by
        // the lifecycle check.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mHandler.removeCallbacks(runnable);
        }
    }

    //    执行结束操作接口
    private void actionFinishHPlan(final HPResultBean bean) {

        // On status "1" the bean is marked finished and animated, then sent with the launch
        // position (-1 if missing) as a HealthPlanEvent on the default RxBus.
        HealthPlanModel.getFinishHealthPlan(this, spUtil1.getToken(), spUtil1.getId(), bean, new JsonCallback2<BaseEntity>(this, false) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity baseEntity = response.body();
                if (baseEntity != null && "1".equals(baseEntity.getStatus())) {
                    bean.setPlanStatus(true);
                    bean.setAnim(true);
                    HealthPlanEvent event = new HealthPlanEvent(getIntent().getIntExtra("position", -1), bean);
                    RxBus.get().post(event);
                }
            }
        });
    }

}
