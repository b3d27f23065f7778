/*
 * Shows a recorded ECG as a horizontal RecyclerView strip and keeps a SeekBar in step with it both
 * ways. initView reads the record passed by actionActivity, sizes the strip from the data file at
 * two bytes per point, and splits it into pages five screens wide for EcgAdapter to draw.
 * Scrolling the list adds each dx to scrollX and maps it to seek progress. Dragging the bar maps
 * progress back to a page index plus a pixel offset. The seek range is the record's end time minus
 * its start time.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.adapter.EcgAdapter;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.utils.ToastShow;
import com.selrivex.ircecglib.ecg.view.DensityUtils;
import com.selrivex.ircecglib.ecg.view.ScreenUtils;

import irc.com.cn.algorithm.CppLinker;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class EcgDrawActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.ecg_draw_recycler)
    RecyclerView ecg_draw_recycler;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.ecg_draw_average)
    TextView ecg_draw_average;
    @BindView(R.id.ecg_draw_seek_bar)
    SeekBar ecg_draw_seek_bar;

    /**
     * Stays 0 when no record is passed, so the bar then has no range.
     */
    private int maxProgress = 0;
    private boolean isFromUser;
    /**
     * Running pixel sum of horizontal scroll; it is reset from the bar whenever the user drags it.
     */
    private long scrollX;
    private float ecgLength;//心电图的总长度
    /**
     * Pixels per data point (0.5dp), shared by the page and length sums and the adapter.
     */
    private float ratio;
    private int pointSize;//数据点数
    private int itemPointSize = 0;//每页的数据点数
    private int itemNums;//总页数
    private int itemLength = 0;//每页的长度（像素）

    @OnClick({R.id.app_title_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }


    /**
     * The extra key must match the one read in initView.
     */
    public static void actionActivity(Context context, RecordBean3 recordBean3) {
        Intent intent = new Intent(context, EcgDrawActivity.class);
        intent.putExtra("recordBean3", recordBean3);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ecg_draw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("心电图");
        setSeekBarColor(ecg_draw_seek_bar, Color.parseColor("#32847E"));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ecg_draw_recycler.setLayoutManager(manager);
        ecg_draw_recycler.addOnScrollListener(scrollListener);

        RecordBean3 recordBean3 = getIntent().getParcelableExtra("recordBean3");
        if (recordBean3 != null) {
            maxProgress = recordBean3.getEndTime() - recordBean3.getStartTime();
            ecg_draw_seek_bar.setMax(maxProgress);
            if (!TextUtils.isEmpty(recordBean3.getHeartRate())) {
                ecg_draw_average.setText("平均心率: " + recordBean3.getHeartRate());
            }

            CppLinker.initFilterFu();
            ratio = DensityUtils.dp2pxf(this, 0.5f);//每一个数据点占据的像素点

            try {
                // Treats the data file as 2-byte samples, so a 10000-byte file gives 5000 points.
                pointSize = new FileInputStream(recordBean3.getFilePath() + ".data").available() / 2;
                itemLength = ScreenUtils.getScreenWidth(this) * 5;
                // Example: a 1080px screen and ratio 1.5 give itemLength 5400 and 3600 points per
                // page; 8000 points give 2 full pages plus 800 points, ecgLength 10800+1200=12000,
                // and itemNums becomes 3.
                itemPointSize = (int) (itemLength / ratio);//每页的点数
                itemNums = pointSize / itemPointSize;//总页数（不整除时需要加1）
                int temp = pointSize % itemPointSize;//不够一页的点数
                ecgLength = (itemLength * itemNums) + temp * ratio;//心电图的总长度
                if (temp != 0)
                    itemNums++;
                // An empty file leaves pointSize 0, so no adapter is set and only a toast is
                // shown.
                if (itemLength != 0 && pointSize != 0) {
                    EcgAdapter adapter = new EcgAdapter(this, ratio);
                    adapter.setItemLength(itemLength);
                    adapter.setPointSize(pointSize == 0 ? 1 : pointSize);
                    adapter.setFilePath(recordBean3.getFilePath());
                    ecg_draw_recycler.setAdapter(adapter);
                } else {
                    ToastShow.showMessage("无效数据");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("TAG", "数据读取异常");
            }
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.e("TAG", "onScrolled:   " + isFromUser);
            // 根据已滚动的距离同步进度条
            scrollX += dx;
            // Example: scrollX 6000, maxProgress 60 and ecgLength 12000 give progress 30.
            int progress = (int) (scrollX * maxProgress / ecgLength);
            // setProgress here reports fromUser false, so onProgressChanged does not scroll the
            // list back.
            runOnUiThread(() -> ecg_draw_seek_bar.setProgress(progress));
        }
    };

    public void setSeekBarColor(SeekBar seekBar, int color) {
        ((LayerDrawable) seekBar.getProgressDrawable()).getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        seekBar.invalidate();
        // Calling this method is also what registers the activity as the bar's listener.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            isFromUser = true;
            // Example: progress 30 of 60 with ecgLength 12000 targets pixel 6000, which is page
            // 6000/5400=1, capped at the last page.
            int scrollPos = Math.min((int) (ecgLength * progress / maxProgress) / itemLength, itemNums - 1);//需要滚动到的位置
            // With itemNums 0 the cap yields -1, which is turned into page 0.
            scrollPos = scrollPos == -1 ? 0 : scrollPos;
            // Pixels into the target page (6000-5400=600); it is passed negated so the page start
            // sits that far left of the edge.
            int offset = (int) (ecgLength * progress / maxProgress) - scrollPos * itemLength;//偏移量
            ((LinearLayoutManager) ecg_draw_recycler.getLayoutManager()).scrollToPositionWithOffset(scrollPos, -offset);
            // Resynced so that later dx values accumulate from the jump target, not from the old
            // position.
            scrollX = (int) (ecgLength * progress / maxProgress);
        } else {
            isFromUser = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clears the flag 100ms after the drag ends, so scrolling that follows the release is
        // logged as not coming from the user.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isFromUser = false;
            }
        }, 100);
    }
}
