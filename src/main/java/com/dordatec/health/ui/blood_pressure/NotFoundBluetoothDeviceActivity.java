/*
 * Shows a fixed help screen after a failed Bluetooth connection: a title and a text of
 * troubleshooting steps. actionStart opens it from a given Context.
 */
package com.dordatec.health.ui.blood_pressure;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.views.TitleBar;

public class NotFoundBluetoothDeviceActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    public static void actionStart(Context context){
        Intent intent = new Intent(context, NotFoundBluetoothDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_not_found_bluetooth_device;
    }

    @Override
    public void initView() {
        mTitlebar.setTitle("连接失败");
        // The \n line breaks and \t tabs lay out the numbered steps and their indented details
        // inside one TextView.
        mTvHint.setText("1.请确保蓝牙设备处于工作状态\n" +
                "\t您可以尝试更换电池,为设备充电,插上电源等方式.\n" +
                "2.解绑设备,重新连接.\n" +
                "\t某些蓝牙与手机存在强绑定关系.需要在原设备上解绑.进行重新尝试.您也可以参考产品附带的说明书");
    }

    @Override
    public void initData() {

    }
}
