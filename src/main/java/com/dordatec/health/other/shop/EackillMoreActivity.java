/*
 * Shows a flash-sale screen with a countdown for the current or next sale session and a vertical
 * list of that session's goods. initView starts getSeckill, which fetches the sessions and picks
 * the first one that is running or has a next session. It stores that session's id in seckillid
 * and turns its times into a countdown, then calls getSeckillList to load goods for seckillid into
 * the adapter. When a countdown completes, its listener calls getSeckill again, so the screen
 * reloads itself at each session boundary. Both requests are tagged with the activity and act on a
 * response only when its code is "0".
 */
package com.dordatec.health.other.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.shop.adapter.EackillMoreAdapter;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.EasyCountDownTextureView;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EackillMoreActivity extends BaseActivity {
    /**
     * Back button, title, countdown label, timer and list are injected by the matching
     * view-binding class; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_miao)
    TextView tv_miao;
    @BindView(R.id.timer_homepage_seckill)
    EasyCountDownTextureView timer_homepage_seckill;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * endDate and nowDate hold times of day parsed from the server; only their difference is used,
     * as the countdown length in milliseconds.
     */
    Date endDate;
    Date nowDate;
    /**
     * Parses time of day only, so both parsed Dates fall on the same epoch day and subtracting
     * them gives the gap within one day, e.g. 12:00:00 minus 11:30:00 is 1,800,000 ms.
     */
    public static final String SECKILL_END_TIME_PATTERN = "HH:mm:ss";
    EackillMoreAdapter adapter;
    /**
     * Session id chosen by getSeckill and sent as the id parameter of the goods request; it is
     * null until a session is found and keeps its last value across reloads.
     */
    String seckillid;

    /**
     * Only the back arrow is wired here, and it closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eackill_more;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("限时秒杀");

        // The request completes asynchronously, so its callback runs after initView has created
        // the adapter that getSeckillList fills.
        getSeckill();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EackillMoreAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 展示秒杀商品
     **/
    private void getSeckill() {
        OkGo.<String>get(API.GET_SHOP_SECKILL)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception in parsing or casting, such as a missing code key or a
                        // null result list, is caught below and only printed, leaving the screen
                        // as it was.
                        try {
                            String json = response.body();//解析网址返回的json数据
                            Map<String, Object> maps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // Only a code equal to the string "0" counts as success; anything else
                            // skips both the countdown and the goods request.
                            if (maps.get("code").equals("0")) {
                                List<Map<String, Object>> resultList = (List) maps.get("result");
                                // Walks sessions in server order and stops at the first one that
                                // is running or else has a next session; a session with neither
                                // hides the list and the loop moves on.
                                for (int i = 0; i < resultList.size(); i++) {
                                    // String.valueOf turns a missing key into "null", so only a
                                    // value that prints as true selects this branch.
                                    if (String.valueOf(resultList.get(i).get("is_seckill")).equals("true")) {
                                        String time = String.valueOf(resultList.get(i).get("valid_time"));
                                        String current_sysTime = String.valueOf(resultList.get(i).get("current_sysTime"));
                                        seckillid = "" + AndroidUtils.getdouletoInt(String.valueOf(resultList.get(i).get("id")));
                                        SimpleDateFormat sdf = new SimpleDateFormat(SECKILL_END_TIME_PATTERN);
                                        try {
                                            // If parsing fails, the exception is only printed and
                                            // endDate and nowDate keep whatever they held before.
                                            endDate = sdf.parse(time);
                                            nowDate = sdf.parse(current_sysTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // Running session: the countdown length is valid_time
                                        // minus current_sysTime, the time left until the session
                                        // ends.
                                        showTimeToStart(endDate.getTime() - nowDate.getTime(), 1594972239L);
                                        break;
                                    } else {
                                        if (String.valueOf(resultList.get(i).get("hasNextSeckill")).equals("true")) {
                                            String time = String.valueOf(resultList.get(i).get("time"));
                                            String current_sysTime = String.valueOf(resultList.get(i).get("current_sysTime"));
                                            seckillid = "" + AndroidUtils.getdouletoInt(String.valueOf(resultList.get(i).get("id")));
                                            SimpleDateFormat sdf = new SimpleDateFormat(SECKILL_END_TIME_PATTERN);
                                            try {
                                                endDate = sdf.parse(time);
                                                nowDate = sdf.parse(current_sysTime);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // For the next session, a start time earlier than the
                                            // server's current time is taken as tomorrow, e.g.
                                            // 08:00:00 against 22:00:00 gives -50,400,000 ms, and
                                            // adding 86,400,000 ms gives 36,000,000 ms, ten hours.
                                            long left = endDate.getTime() - nowDate.getTime();
                                            if (left < 0) {
                                                // The next session starts on the following day.
                                                left += 24L * 60 * 60 * 1000;
                                            }
                                            showTimeToEnd(left, 1594972239L);
                                            break;
                                        } else {
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Runs after the loop on every successful response, even when no
                                // session matched, in which case seckillid keeps its previous
                                // value.
                                getSeckillList();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure is left to the base callback; the screen is not changed.
                        super.onError(response);
                    }
                });
    }

    /**
     * 秒杀商品
     **/
    private void getSeckillList() {
        // Member id comes from local preferences through SPUtil1; the request always asks for page
        // 1 with size 20, so no further pages are loaded.
        final SPUtil1 spUtils = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_SHOP_SECKILL_LIST)
                .params("id", seckillid)
                .params("memberid", spUtils.getId())
                .params("page", 1)
                .params("size", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();//解析网址返回的json数据
                            Map<String, Object> maps = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            if (maps.get("code").equals("0")) {
                                List<Map<String, Object>> resultList = (List) maps.get("result");
                                // An empty or missing result leaves the adapter's previous rows in
                                // place rather than clearing them.
                                if (resultList != null && resultList.size() > 0) {
                                    adapter.setDataList(resultList);
                                    // Redraws the whole list, since the adapter receives a freshly
                                    // parsed list on each load.
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As with the session request, failure only reaches the base callback and
                        // the current rows stay.
                        super.onError(response);
                    }
                });
    }

    /**
     * 进行时倒计时
     */
    private void showTimeToStart(long time, long currenTimes) {
        // Used for a running session: the label reads "time until end" and the timer is given the
        // remaining milliseconds.
        tv_miao.setText("距离结束时间");
        long left = time;
        timer_homepage_seckill.setTime(left);
        timer_homepage_seckill.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
            }

            @Override
            public void onCountDownStop(long timeUntilFinished) {

            }

            @Override
            public void onCountDownCompleted() {
                // Completion reloads the sessions, which sets a new countdown for whichever
                // session is now current, so the screen cycles on its own.
                getSeckill();
            }

            @Override
            public void onCountDownTimeError() {

            }
        });
    }

    /**
     * 未开始时倒计时
     */
    private void showTimeToEnd(long time, long currenTimes) {
        // Used for a session that has not started: the label reads "time until start" and the
        // timer is given the milliseconds until it begins.
        tv_miao.setText("距离开始时间");
        long left = time;
        timer_homepage_seckill.setTime(left);
        timer_homepage_seckill.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
            }

            @Override
            public void onCountDownStop(long timeUntilFinished) {

            }

            @Override
            public void onCountDownCompleted() {
                // Reloads the sessions on completion, the same cycle as the running-session
                // countdown.
                getSeckill();
            }

            @Override
            public void onCountDownTimeError() {

            }
        });
    }
}
