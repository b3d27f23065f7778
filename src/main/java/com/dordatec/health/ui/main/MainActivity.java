/*
 * Hosts the app's main screen: a four-page ViewPager driven by a four-tab bottom bar, plus a
 * tap-through tutorial overlay on first launch. initView wires everything in order: it registers
 * with the event bus, builds the pages and tabs, loads user prefs, requests the Rong IM token, and
 * registers the IM providers and the unread observer. It then runs the update and push checks and
 * the daily first-launch report; when opened with from "1", it also checks user info and logs in
 * to TRTC. Push events arrive through showDialog and unread counts through onCountChanged, and the
 * messages tab at index 2 is the target of the unread badge and of the community callback.
 * onDestroy undoes the registrations and stores today's date for the next daily check.
 */
package com.dordatec.health.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.NotificationMessage;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.jgpush.event.JPushEvent;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.down.CallService;
import com.dordatec.health.other.main.CommunityFragment;
import com.dordatec.health.other.main.HomeFragment2;
import com.dordatec.health.other.main.adapter.MainBottomAdapter;
import com.dordatec.health.other.main.adapter.MainFragmentAdapter;
import com.dordatec.health.other.main.bean.MainBottomBean;
import com.dordatec.health.other.main.model.MainModel;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.im.MyConversationListFragment;
import com.dordatec.health.ui.im.MyExtensionModule;
import com.dordatec.health.ui.im.PhoneInfo;
import com.dordatec.health.ui.im.PhoneProvider;
import com.dordatec.health.ui.im.chat.ChatInfo;
import com.dordatec.health.ui.im.chat.ChatProvider;
import com.dordatec.health.utils.SPUtils;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements DialogUtils.I_actionReceive, IUnReadMessageObserver {
    private static final String TAG = "MainActivity";
    /**
     * Preferences key for the first-launch flag; a missing key reads as true, see getIS_FRIST.
     */
    public static final String FRIST = "frist";
    private MediaPlayer mediaPlayer;

    @BindView(R.id.main_view_pager)
    ViewPager main_view_pager;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Step counter for the tutorial overlay: 1 means the first image pair is showing, and each tap
     * on rl advances it by one.
     */
    int num = 1;

    /**
     * Each tap hides every pair except the next one. With num 1 the tap shows iv2 and iv2_2 and
     * sets num to 2, and so on up to num 5, where the else branch hides all images and the overlay
     * rl itself.
     */
    @OnClick(R.id.rl)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                if (num == 1) {
                    num += 1;
                    MainActivity.this.iv1.setVisibility(View.GONE);
                    MainActivity.this.iv1_1.setVisibility(View.GONE);
                    MainActivity.this.iv2.setVisibility(View.VISIBLE);
                    MainActivity.this.iv2_2.setVisibility(View.VISIBLE);
                    MainActivity.this.iv3.setVisibility(View.GONE);
                    MainActivity.this.iv3_3.setVisibility(View.GONE);
                    MainActivity.this.iv4.setVisibility(View.GONE);
                    MainActivity.this.iv4_4.setVisibility(View.GONE);
                    MainActivity.this.iv5.setVisibility(View.GONE);
                    MainActivity.this.iv5_5.setVisibility(View.GONE);
                } else if (num == 2) {
                    num += 1;
                    MainActivity.this.iv1.setVisibility(View.GONE);
                    MainActivity.this.iv1_1.setVisibility(View.GONE);
                    MainActivity.this.iv2.setVisibility(View.GONE);
                    MainActivity.this.iv2_2.setVisibility(View.GONE);
                    MainActivity.this.iv3.setVisibility(View.VISIBLE);
                    MainActivity.this.iv3_3.setVisibility(View.VISIBLE);
                    MainActivity.this.iv4.setVisibility(View.GONE);
                    MainActivity.this.iv4_4.setVisibility(View.GONE);
                    MainActivity.this.iv5.setVisibility(View.GONE);
                    MainActivity.this.iv5_5.setVisibility(View.GONE);
                } else if (num == 3) {
                    num += 1;
                    MainActivity.this.iv1.setVisibility(View.GONE);
                    MainActivity.this.iv1_1.setVisibility(View.GONE);
                    MainActivity.this.iv2.setVisibility(View.GONE);
                    MainActivity.this.iv2_2.setVisibility(View.GONE);
                    MainActivity.this.iv3.setVisibility(View.GONE);
                    MainActivity.this.iv3_3.setVisibility(View.GONE);
                    MainActivity.this.iv4.setVisibility(View.VISIBLE);
                    MainActivity.this.iv4_4.setVisibility(View.VISIBLE);
                    MainActivity.this.iv5.setVisibility(View.GONE);
                    MainActivity.this.iv5_5.setVisibility(View.GONE);
                } else if (num == 4) {
                    num += 1;
                    MainActivity.this.iv1.setVisibility(View.GONE);
                    MainActivity.this.iv1_1.setVisibility(View.GONE);
                    MainActivity.this.iv2.setVisibility(View.GONE);
                    MainActivity.this.iv2_2.setVisibility(View.GONE);
                    MainActivity.this.iv3.setVisibility(View.GONE);
                    MainActivity.this.iv3_3.setVisibility(View.GONE);
                    MainActivity.this.iv4.setVisibility(View.GONE);
                    MainActivity.this.iv4_4.setVisibility(View.GONE);
                    MainActivity.this.iv5.setVisibility(View.VISIBLE);
                    MainActivity.this.iv5_5.setVisibility(View.VISIBLE);
                } else {
                    num += 1;
                    MainActivity.this.iv1.setVisibility(View.GONE);
                    MainActivity.this.iv1_1.setVisibility(View.GONE);
                    MainActivity.this.iv2.setVisibility(View.GONE);
                    MainActivity.this.iv2_2.setVisibility(View.GONE);
                    MainActivity.this.iv3.setVisibility(View.GONE);
                    MainActivity.this.iv3_3.setVisibility(View.GONE);
                    MainActivity.this.iv4.setVisibility(View.GONE);
                    MainActivity.this.iv4_4.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                    MainActivity.this.iv5.setVisibility(View.GONE);
                    MainActivity.this.iv5_5.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                }


                break;

        }
    }

    @butterknife.BindView(R.id.iv1)
    ImageView iv1;

    @butterknife.BindView(R.id.iv1_1)
    ImageView iv1_1;

    @butterknife.BindView(R.id.iv2)
    ImageView iv2;
    @butterknife.BindView(R.id.iv2_2)
    ImageView iv2_2;

    @butterknife.BindView(R.id.iv3)
    ImageView iv3;
    @butterknife.BindView(R.id.iv3_3)
    ImageView iv3_3;

    @butterknife.BindView(R.id.iv4)
    ImageView iv4;
    @butterknife.BindView(R.id.iv4_4)
    ImageView iv4_4;

    @butterknife.BindView(R.id.iv5)
    ImageView iv5;
    @butterknife.BindView(R.id.iv5_5)
    ImageView iv5_5;


    @BindView(R.id.main_bottom_recycler_view)
    RecyclerView main_bottom_recycler_view;

    private MainBottomAdapter mBottomAdapter;
    private ArrayList<MainBottomBean> mBottomList;
    private ArrayList<Fragment> mFragmentList;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastClickBackTime;

    /**
     * Set by isTodayFstLaunch and written to preferences by onDestroy, so the next launch can tell
     * whether the day has changed.
     */
    private String todayTime;
    SPUtil1 spUtil;
    /**
     * True from initView until onStop; readable from anywhere through the class.
     */
    public static boolean is_show_MainActivity;

    /**
     * APP启动
     *
     * @param from
     */
    public static void actionStart(Context context, String from) {
        // initView reads the "from" extra without a fallback, so starts must set it as done here.
        // The context is cast and finished after starting, so it must be an Activity, or the cast
        // throws.
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.putExtra("from", from);
        context.startActivity(mIntent);
        ((Activity) context).finish();
    }

    /**
     * Receives JPush events posted on RxBus while this activity is registered, from initView to
     * onDestroy. The notification extras must be JSON with a type field; a missing type or
     * malformed JSON throws, is caught below and shows no dialog.
     */
    @Subscribe
    public void showDialog(JPushEvent event) {
        NotificationMessage message = event.getMessage();
        try {
            String notificationExtras = message.notificationExtras;
            JSONObject jsonObject = new JSONObject(notificationExtras);
            String type = jsonObject.getString("type");
            String diagnoseResult = jsonObject.optString("diagnoseResult");
            Log.e(TAG, "极光推送 type: " + type);
            // ecg shows the diagnosis text, prescription plays a sound and passes the whole extras
            // JSON to its dialog, and any other type is ignored.
            if ("ecg".equals(type)) {//心电诊断信息
                DialogUtils.ecgDialog(this,diagnoseResult);
            } else if ("prescription".equals(type)) {//处方信息
                // A new player is created for each prescription push and kept in the field so
                // onDestroy can stop and release it.
                mediaPlayer = MediaPlayer.create(this,R.raw.prescription);
                mediaPlayer.start();
                DialogUtils.prescriptionDialog(this,notificationExtras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        is_show_MainActivity = true;
        // Paired with the unregister in onDestroy; push events reach showDialog only in between.
        RxBus.get().register(this);
        // Creates mBottomAdapter, which the unread-count observer added below writes to, so it
        // runs before that observer is registered.
        initFragments();
        // spUtil supplies the user id, name and head picture for the Rong token request and the
        // daily report, so it is created before either.
        spUtil = SPUtil1.newInstance(this);
        HealthApp.getUserData();


        // The head picture URL is the static host prefix joined with the stored picture path.
        String path = "http://static-files.example/" + spUtil.getHeadPic();
        MainModel.getRongToken(this,spUtil.getId(), spUtil.getUserName(), path);   //融云 Token 接口
        MainModel.setRongIMProvider(this);             //融云IM
        // Only private conversations are counted; each change calls onCountChanged.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.PRIVATE);//融云
        MainModel.checkAppUpData(this);                                                   //检查更新
        MainModel.upJPushRegistrationId(this);           //极光注册，跟新

        // Each custom message type is registered together with the provider that renders it.
        RongIM.registerMessageType(PhoneInfo.class); // 立即建议消息类型
        RongIM.registerMessageTemplate(new PhoneProvider());
        RongIM.registerMessageType(ChatInfo.class); // 健康问题消息类型
        RongIM.registerMessageTemplate(new ChatProvider());
        registerExtensionPlugin();

        // Fills todayTime and may send the daily-active request.
        isTodayFstLaunch();
        // Only starts with from "1" run the user-info check, save the front flag and log in to
        // TRTC.
        if (getIntent().getStringExtra("from").equals("1")) {
/* 1.检查用户信息*/
            MainModel.checkUserInfo(this);

/* 2.表明已经第一次登陆过了*/
            spUtil.saveFront("yes");
/* 3.登录 TRTC */
            TRTCLogin(spUtil.getId());
        }

        initPermission();

        // The first launch shows the overlay with the first image pair, matching num's starting
        // value of 1, and clears the flag so the overlay does not show again.
        if (getIS_FRIST()) { //如果是第一次启动APP
            save_FRIST();
            rl.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.VISIBLE);
            iv1_1.setVisibility(View.VISIBLE);


        } else {

            rl.setVisibility(View.GONE);
        }


    }

    /**
     *  绑定+ 号监听
     */
    @SuppressWarnings("RestrictedApi")
    private void registerExtensionPlugin() {
        // Replaces Rong's default extension module with MyExtensionModule. Only the first default
        // module found is swapped, and if the list is null or holds none, nothing is registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (null != moduleList){
            for (IExtensionModule iExtensionModule : moduleList) {
                if (iExtensionModule instanceof DefaultExtensionModule) {
                    defaultModule = iExtensionModule;
                    break;
                }
            }
            if (null != defaultModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }


    private void TRTCLogin(String identity) {
        // Logs in with an empty second argument. On success the call service is stopped and then
        // restarted through startMainActivity; failures are ignored.
        ProfileManager.getInstance().login(identity, "", new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                CallService.stop(MainActivity.this);
                startMainActivity();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }
    private void startMainActivity() {
        // Stamps API.lastClickTime with the current time just before starting the call service.
        long t1 = System.currentTimeMillis();

        API.lastClickTime=t1;

        Log.e("SWMNF", "---" + API.lastClickTime);
        CallService.start(this);

    }


    private void initPermission() {
        // 6.0以上才动态获取危险权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Requested only on Android 6.0 (API 23) and above, where these groups need runtime
            // grants.
            PermissionUtils.permission("android.permission-group.STORAGE"
                    , "android.permission-group.MICROPHONE"
                    , "android.permission-group.CAMERA")
                    .request();
        }
    }

    /**
     * 每天首次登陆调用
     */
    private void isTodayFstLaunch() {
        // The stored date is written only by saveExitTime from onDestroy, so today is compared
        // with the day the activity was last destroyed. If the yyyy-MM-dd strings match, nothing
        // happens. If they differ, as on the first launch of a new day, the IS_TODAY_IM key in
        // MMKV is removed and the daily-active GET is sent with the user id; only a successful
        // response is logged.
        SharedPreferences myPref = getSharedPreferences("LastLoginTime", MODE_PRIVATE);
        String exitTime = myPref.getString("LoginTime", "2019-10-28");
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todayTime = sdf.format(new Date());
        if (exitTime.equals(todayTime)) {
            Log.e("TAG", "不是 当日首次登陆" + ":" + exitTime);
        } else {
            MMKV.defaultMMKV().remove("IS_TODAY_IM");
            Log.e("TAG", "当日首次登陆" + ": 调用日活接口" + exitTime);
            OkGo.<String>get(API.GET_APP_TODAY)
                    .tag(this)
                    .params("userId", spUtil.getId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("TAG", "日活 每天首次登录调用 onSuccess: " + response.body());
                        }
                    });
        }

    }


    /**
     * The fragment order is the tab order: 0 home, 1 community, 2 conversations, 3 mine. Index 2
     * is hard-coded in getActionValue and onCountChanged.
     */
    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment2());
        mFragmentList.add(new CommunityFragment());
        mFragmentList.add(MyConversationListFragment.newInstance());
        mFragmentList.add(new MineFragment());
        // A limit equal to the page count of 4 keeps every page alive while switching tabs.
        main_view_pager.setOffscreenPageLimit(mFragmentList.size());
        main_view_pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), MainActivity.this, mFragmentList));

        mBottomList = new ArrayList<>();
        mBottomList.add(new MainBottomBean(3, "首页", R.color.color_32847E, R.color.color_949494,
                R.drawable.ic_bottom_home_page, R.drawable.ic_bottom_home_page_un, 0));
        mBottomList.add(new MainBottomBean(3, "广场", R.color.color_32847E, R.color.color_949494,
                R.drawable.ic_bottom_community, R.drawable.ic_bottom_community_un, 0));
        mBottomList.add(new MainBottomBean(3, "消息", R.color.color_32847E, R.color.color_949494,
                R.drawable.ic_bottom_message, R.drawable.ic_bottom_message_un, 0));
        mBottomList.add(new MainBottomBean(3, "我的", R.color.color_32847E, R.color.color_949494,
                R.drawable.ic_bottom_mine, R.drawable.ic_bottom_mine_un, 0));

        // Four grid columns put the four tabs in one row.
        main_bottom_recycler_view.setLayoutManager(new GridLayoutManager(MainActivity.this, 4));
        mBottomAdapter = new MainBottomAdapter(mBottomList, MainActivity.this);
        // The first tab starts selected, matching the pager's initial page.
        mBottomAdapter.setIsSelector(0);
        main_bottom_recycler_view.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab highlight and the pager move together so they stay in step.
                mBottomAdapter.TabNotifyDataSetChanged(position);
                main_view_pager.setCurrentItem(position);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at time T shows the toast and records T; a
        // press at T+1500 finishes, while one at T+2500 shows the toast again and records a new
        // time.
        if (currentTime - lastClickBackTime > 2000) {//超过2秒，重置时间
            lastClickBackTime = currentTime;
            ToastShow.showMessage("再按一次,退出应用!");
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        is_show_MainActivity = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the registrations made in initView, then saves todayTime as the last login date
        // for the next daily check.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        RxBus.get().unregister(this);
        saveExitTime(todayTime);

        // Null when no prescription sound was played.
        if(null != mediaPlayer){
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void saveExitTime(String time) {
        SharedPreferences myPref = getSharedPreferences("LastLoginTime",MODE_PRIVATE);   //1.退出为时间保存
        //创建sharedPreferences对象
        SharedPreferences.Editor editor = myPref.edit();                                             //拿到编辑器
        editor.putString("LoginTime",time);                                                      //存入数据
        editor.apply();                                 //提交
    }

    /**
     * 广场  方法 回调 跳转到消息Fragment
     */

    @Override
    public void getActionValue(boolean true_false) {
        // true switches both the tab bar and the pager to the messages tab at index 2; false does
        // nothing.
        if (true_false) {
            mBottomAdapter.TabNotifyDataSetChanged(2);
            main_view_pager.setCurrentItem(2);
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Shows the private-conversation unread count on the messages tab at index 2.
        mBottomAdapter.setMessage(2, count);
    }



    /************************************* FRIST*******************************************/
    public static boolean getIS_FRIST() {
        // Defaults to true, so a missing key counts as a first launch until save_FRIST stores
        // false.
        return SPUtils.getInstance().getBoolean(FRIST, true);
    }

    public static void save_FRIST() {
        SPUtils.getInstance().put(FRIST, false);
    }


}
