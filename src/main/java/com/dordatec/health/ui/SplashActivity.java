/*
 * Decides the first screen after launch. After a one-second delay, or a tap on v_jump, whichever
 * comes first, the isClickedJump flag makes jump2NextPageByLoginStatus run only once. On the very
 * first launch it clears app data. While the "splash" preference is true it shows WelcomeActivity.
 * With saved login data it stores the user and asks the server for an ad, opening
 * AdvertisementActivity for the first entry and MainActivity otherwise. Without login data it
 * opens LoginActivity2.
 */
package com.dordatec.health.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.utils.ClearCacheUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.login.LoginActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.ui.welcome.WelcomeActivity;
import com.dordatec.health.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SplashActivity";
    public static final String SPLASH = "splash";
    private boolean isClickedJump = false;

    @BindView(R.id.flayout_splash)
    FrameLayout flayout_splash;
    @BindView(R.id.v_jump)
    View v_jump;


    @Override
    public int getResLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // When this launch only brought an existing task forward, finishing here leaves the screen
        // already on top instead of routing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        v_jump.setOnClickListener(this);

        // Both this runnable and onClick run on the main thread, so checking and then setting the
        // flag cannot interleave.
        flayout_splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isClickedJump == false) {
                    isClickedJump = true;
                    jump2NextPageByLoginStatus();
                }
            }
        }, 1000);
    }

    private void registWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
// 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    public void initData() {

    }

    private void jump2NextPageByLoginStatus() {
        SPUtil1 utils = SPUtil1.newInstance(this);
        // An empty marker means first launch, so app data is cleared and then "1" is saved so this
        // branch does not repeat.
        if (utils.getFirst().equals("")) {
            ClearCacheUtils.cleanApplicationData(this);
            utils.saveFirst("1");
        }
        if (getIsShouldShowWelcome()) {
            WelcomeActivity.actionStart(getContext());
            finish();
        } else {
            //判断是否已登陆，如果已登陆，则直接进入主页面，否则跳转到登陆页

            LoginResponse.UserData userData = LoginActivity.getLoginDataFromSP();
            if (userData != null) {


                // Both user holders are filled before any next screen starts, so either screen can
                // read the user.
                HealthApp.setUserData(userData);

                UserBean.setUserData(userData);

                getImage1();


            } else {
                LoginActivity2.actionActivity(getContext());
                finish();
            }
        }

    }



    /**
     * OkHttp runs enqueue callbacks on its own worker threads, so startActivity and finish are
     * called from there. Every outcome, including a network failure, ends in leaving this screen.
     */
    private void getImage1() {

        OkHttpClient client = new OkHttpClient();
        //构建一个Request


        Request request = new Request.Builder()
                .url(API.GET_IMAGE)
                .build();
        //通过request的对象去构造得到一个Call对象   //异步请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainActivity.actionStart(getContext(), "");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //需要数据解析  用gson解析
                try {
                    //获取返回的数据
                    String jsonResult = response.body().string();
                    Gson gson = new Gson();

                    List<Map<String, Object>> list = null;
                    // A raw Map type makes Gson return nested objects as maps, arrays as lists,
                    // and every number as Double.
                    Type type = new TypeToken<Map>() {
                    }.getType();
                    Map<String, Object> map = gson.fromJson(jsonResult, type);
                    // If the body is empty or "data" is not a list of objects, the failure is
                    // caught below and MainActivity opens instead.
                    list = (List<Map<String, Object>>) map.get("data");
                    if (list!=null&&list.size()>0){
                        // Only the first entry is used. A missing "image", "introduction" or
                        // "productType" key throws on toString() and falls to the catch.
                        String img = list.get(0).get("image").toString();
                        String url=list.get(0).get("introduction").toString();
                        String productType=list.get(0).get("productType").toString();
                        Intent intent = new Intent(SplashActivity.this, AdvertisementActivity.class);
                        intent.putExtra("img", img);
                        intent.putExtra("url", url);
                        intent.putExtra("productType", productType);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_out, R.anim.fade_in); // 设置启动界面动画效果
                        finish();


                    }else {
                        MainActivity.actionStart(getContext(), "");
                        finish();
                    }
                } catch (Exception e) {

                    MainActivity.actionStart(getContext(), "");
                    finish();
                }


            }
        });
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_jump && !isClickedJump) {
            isClickedJump = true;
            jump2NextPageByLoginStatus();
        }
    }

    /**
     * Defaults to true, so the welcome screen shows until saveSplashStatus stores false.
     */
    public static boolean getIsShouldShowWelcome() {
        return SPUtils.getInstance().getBoolean(SPLASH, true);
    }

    public static void saveSplashStatus() {
        SPUtils.getInstance().put(SPLASH, false);
    }


}
