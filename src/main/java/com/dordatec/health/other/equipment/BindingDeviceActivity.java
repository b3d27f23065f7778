/*
 * Scans a QR code and hands the decoded text to other screens as a BindingDeviceEvent on RxBus,
 * then closes. initView places a CaptureFragment in the container and gives it analyzeCallback. On
 * success the result string is posted. On failure a toast is shown instead. Either outcome
 * finishes the activity after the first result, and the back arrow also closes it.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫码绑定设备
 */
public class BindingDeviceActivity extends BaseActivity {
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    /**
     * Subscribers get the raw decoded string. No format check is made here before posting.
     */
    CodeUtils.AnalyzeCallback     analyzeCallback     = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("KFSKFKSKFKSF","-----"+result);
            RxBus.get().post(new BindingDeviceEvent(result));
            //返回结果
            finish();
        }
        @Override
        public void onAnalyzeFailed() {
            ToastUtils.show(BindingDeviceActivity.this, "扫描识别失败");
            finish();
        }
    };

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


    /**
     * Starts the scanner screen. The result comes back only through the RxBus event, not as an
     * activity result.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, BindingDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("扫描二维码");

        // Using replace rather than add leaves only this scanner in the container if initView runs
        // again.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

}
