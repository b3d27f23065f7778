/*
 * Runs one ECG measurement session on screen. Starting asks SpBle to stream samples to this
 * activity, and each ecgData callback feeds the samples three ways: to HeartAlgorithm for a heart
 * rate, to PointContainer and CurveView for the waveform, and into two byte buffers. Those buffers
 * are appended to .data and .state files whenever they fill. A Chronometer compares elapsed time
 * with time_start, shows the percentage reached and stops the session once it passes; stopping
 * writes the buffered remainder, adds a RecordBean3 to the list kept through MMKVUtils and opens
 * HeartRateEcgRecordActivity. isStart gates start, stop, leaving the screen and changing the
 * duration, and actionStart must run first because it sets filePath and the dialog that ecgData
 * dismisses.
 */
package com.dordatec.health.other.equipment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.example.heartalgorithm.HeartAlgorithm;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.bean.EcgDataBean;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.utils.FileSizeUtil;
import com.dordatec.health.utils.ToastShow;
import com.selrivex.ircecglib.SpBle;
import com.selrivex.ircecglib.bean.EcgBean;
import com.selrivex.ircecglib.callback.EcgDataCallback;
import com.selrivex.ircecglib.ecg.DataTransferUtils;
import com.selrivex.ircecglib.ecg.bean.ECGPoint;
import com.selrivex.ircecglib.ecg.bean.PointContainer;
import com.selrivex.ircecglib.ecg.view.CurveView;
import com.selrivex.ircecglib.ecg.view.DensityUtils;
import com.selrivex.ircecglib.ecg.view.ScreenUtils;
import com.selrivex.ircecglib.utils.FileIOUtils;
import com.selrivex.ircecglib.utils.IrcFileUtils;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Receives ECG frames through EcgDataCallback and the chosen measurement duration through
 * DialogUtils.I_TimeSelector.getTime.
 */
public class HeartRateEcgActivity extends BaseActivity implements EcgDataCallback, DialogUtils.I_TimeSelector {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.ecg_layout_time_selector)
    RelativeLayout ecg_layout_time_selector;
    @BindView(R.id.ecg_time)
    TextView ecg_time;
    @BindView(R.id.ecg_chronometer)
    Chronometer ecg_chronometer;
    @BindView(R.id.ecg_pass_rate)
    TextView ecg_pass_rate;
    @BindView(R.id.ecg)
    CurveView ecg;
    @BindView(R.id.ecg_action_start)
    TextView ecg_action_start;
    @BindView(R.id.ecg_action_end)
    TextView ecg_action_end;
    @BindView(R.id.ecg_action_record)
    TextView ecg_action_record;
    @BindView(R.id.ecg_heartbeat)
    TextView ecg_heartbeat;
    @BindView(R.id.ecg_electric_quantity)
    TextView ecg_electric_quantity;

    /**
     * 设置定时测量的时间
     */
    private int time_start = 120000;

    /**
     * Opens this screen with no extras.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, HeartRateEcgActivity.class);
        context.startActivity(intent);
    }

    private PointContainer pointContainer;
    //是否正在测量
    private boolean isStart = false;
    private ProgressDialog progressdialog;

    /**
     * Back and the duration selector are refused while isStart is true, so the duration cannot
     * change mid-session. The record button opens the list screen with mode "0" and empty fields,
     * while actionStop passes "1" with the finished session's values.
     */
    @OnClick({R.id.app_title_back, R.id.ecg_action_start, R.id.ecg_action_end, R.id.ecg_action_record, R.id.ecg_layout_time_selector})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                if (isStart) ToastShow.showMessage("正在测量中");
                else finish();
                break;
            case R.id.ecg_action_start:
                actionStart();
                break;
            case R.id.ecg_action_end:
                actionStop(true);
                break;
            case R.id.ecg_action_record:
                HeartRateEcgRecordActivity.actionActivity(this, "0", "", 0, "", 0, "", "");
                break;
            case R.id.ecg_layout_time_selector:
                if (isStart) ToastShow.showMessage("正在测量中");
                else DialogUtils.heartRateTimeSelectorDialog(this, this);
                break;
        }
    }


    /**
     * 存储的buffer大小
     * 数据默认阈值为1800 * 10
     */
    private int bufferSize = 1800 * 10;
    /**
     * Both buffers are filled from ecgData and flushed by saveData or saveState when full, and by
     * actionStop with whatever is left. Their contents reach disk only by appending to filePath
     * plus ".data" or ".state".
     */
    private ByteBuffer dataBuffer = ByteBuffer.allocate(bufferSize);
    private ByteBuffer stateBuffer = ByteBuffer.allocate(bufferSize / 18);

    /**
     * 开始测量
     */
    private void actionStart() {
        if (!isStart) {
            //开始测量
            SpBle.getInstance().startMeasure(this);
            //计时开始
            ecg_chronometer.setBase(SystemClock.elapsedRealtime());//记录开始时间
            ecg_chronometer.start();
            //初始化心率库
            HeartAlgorithm.heart_rate(0, 1, beatInfo);
            isStart = true;
            //记录开始时间
            measureStartTime = System.currentTimeMillis();
            // filePath comes from the start time in whole seconds and is used by every later
            // write, so it must be set before the first ecgData callback.
            filePath = IrcFileUtils.getDataPath(this, measureStartTime / 1000);
            //PB开启
            progressdialog = new ProgressDialog(this);
            progressdialog.setMessage("正在开始，请稍等...");
            progressdialog.setCancelable(false);
            // The non-cancelable dialog stays up until ecgData dismisses it on the first frame.
            progressdialog.show();
        } else ToastShow.showMessage("测量中");
    }

    //文件保存路径地址
    String filePath;
    //测量开始时间
    long measureStartTime;

    /**
     * 停止测量
     *
     * @param is_record true停止并跳转到回看页面
     */
    private void actionStop(boolean is_record) {
        // Any exception during stop, write or save is caught and logged, so the screen stays open.
        // When not measuring, only a call with is_record true shows a toast.
        try {
            if (isStart) {
                //停止
                SpBle.getInstance().stopMeasure();
                isStart = false;

                ecg_chronometer.stop(); //停止计时器
                //开始保存文件
                byte[] bytes = new byte[dataBuffer.position()];
                byte[] bytes2 = new byte[stateBuffer.position()];

                dataBuffer.flip();
                stateBuffer.flip();

                dataBuffer.get(bytes);
                stateBuffer.get(bytes2);

                // These writes append after any full blocks already flushed during measurement.
                FileIOUtils.writeFileFromBytesByStream(filePath + ".data", bytes, true);
                FileIOUtils.writeFileFromBytesByStream(filePath + ".state", bytes2, true);

                // Clearing resets both buffers so the next session starts empty.
                dataBuffer.clear();
                stateBuffer.clear();
                Log.e("TAG", "data 文件保存路径：" + filePath);
                Log.e("TAG", "data 文件保存路径" + "measureStartTime：" + measureStartTime);

                //保存数据
                RecordBean3 bean = new RecordBean3();
                bean.setFilePath(filePath);
                // Times are stored as whole seconds cast to int; for example, 123456789 ms becomes
                // 123456.
                bean.setStartTime((int) (measureStartTime / 1000));
                bean.setEndTime((int) (System.currentTimeMillis() / 1000));
                bean.setRecordId("ecg" + measureStartTime);
                // The size is read after the final append, in bytes, and stored as text such as
                // "36000.0B" because fileSize is a double.
                double fileSize = FileSizeUtil.getFileOrFilesSize(filePath + ".data", FileSizeUtil.SIZETYPE_B);
                bean.setFileSize(fileSize + "B");
                if (ecg_heartbeat != null) {
                    bean.setHeartRate(ecg_heartbeat.getText().toString());
                }

                // The new record is appended to the stored list, and the whole list is saved back.
                ArrayList<RecordBean3> ecgData = MMKVUtils.getEcgData();
                ecgData.add(bean);
                EcgDataBean ecgDataBean = new EcgDataBean(ecgData);
                MMKVUtils.saveEcgData(this, ecgDataBean);

                // The record screen opens 500 ms later and only when is_record is true. Its end
                // time is taken at that moment, so it can be later than the one saved in bean.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //跳转心电回看页面
                        if (is_record)
                            HeartRateEcgRecordActivity.actionActivity(HeartRateEcgActivity.this, "1"
                                    , filePath, (int) (measureStartTime / 1000)
                                    , "ecg" + measureStartTime
                                    , (int) (System.currentTimeMillis() / 1000)
                                    , fileSize + "B", ecg_heartbeat.getText().toString());
                    }
                }, 500);
            } else {
                if (is_record) {
                    ToastShow.showMessage("请点击开始测量");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "actionStop: 非正常退出" + e.getMessage() );
        }

    }


    private ArrayList<EcgBean> mList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("心电");
        mList.clear();
        //屏幕宽度
        float screenWidth = ScreenUtils.getScreenWidth(this);
        // The scale is screen width over a 750-unit width, so the container capacity screenWidth /
        // ration comes out near 750 points on any screen. For example, 1080 px gives a ration of
        // 1.44, and 1080 / 1.44 = 750.
        float ration = screenWidth / 750.0f;//缩放比例
        ecg.setRation(ration);
        pointContainer = new PointContainer((int) (screenWidth / ration));
        //开启电量通知
        openBatteryNotify();

        //计时器
        ecg_chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                Log.e("TAG", "当前时间戳: " + SystemClock.elapsedRealtime());
                Log.e("TAG", "设置的时间戳: " + chronometer.getBase());
                Log.e("TAG", "时间差: " + (SystemClock.elapsedRealtime() - chronometer.getBase()));
                Log.e("TAG", "设置的时间: " + time_start);
                // The percentage is elapsed time over time_start. For example, 60000 ms of the
                // default 120000 gives 0.5, shown as "50.00%".
                float rate = (float) (SystemClock.elapsedRealtime() - chronometer.getBase()) / time_start;
                rate = rate * 100;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String s = decimalFormat.format(rate);
                Log.e("TAG", "达标率: " + s);
                ecg_pass_rate.setText(s + "%");

                // Once elapsed time passes time_start, the session stops and the record screen
                // opens. actionStop stops the chronometer and clears isStart, so later ticks do
                // not repeat the stop.
                if ((SystemClock.elapsedRealtime() - chronometer.getBase()) > time_start) {
                    actionStop(true);
                }

            }
        });

    }

    @Override
    public void ecgData(EcgBean bean) {
        Log.e("TAG", "心电数据回调: " + new Gson().toJson(bean));

        //获取心率
        getHr(bean.getEcgData());
        //开始绘制心电波形
        drawEcg(bean.getFilterEcgData());
        // 保存心电数据
        saveData(bean.getEcgData());
        //保存状态
        saveState((byte) bean.getState());

        // Runs on every frame; after the first, the dialog is already gone.
        progressdialog.dismiss();
    }


    //保存状态
    private void saveState(byte state) {
        // When the buffer holds its full 1000 bytes, a copy of the whole backing array is appended
        // on a new thread. The buffer is then cleared before the new byte goes in, so the thread
        // writes its own copy.
        if (stateBuffer.position() >= bufferSize / 18) {
            final byte[] data = stateBuffer.array().clone();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileIOUtils.writeFileFromBytesByStream(filePath + ".state", data, true);
                }
            }).start();

            stateBuffer.clear();
        }
        stateBuffer.put(state);
    }

    // 保存心电数据
    private void saveData(short[] data) {
        for (int i = 0; i < data.length; i++) {
            // The capacity check comes before each put, so a full buffer is copied, cleared and
            // handed to a separate writer thread before the next sample's bytes are added.
            if (dataBuffer.position() >= bufferSize) {
                final byte[] bytes = dataBuffer.array().clone();
                dataBuffer.clear();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("文件保存路径", "存储data文件filePath: " + filePath);
                        FileIOUtils.writeFileFromBytesByStream(filePath + ".data", bytes, true);
                    }
                }).start();
            }
            byte[] bytes = DataTransferUtils.shortToByte(data[i]);
            dataBuffer.put(bytes);
        }
    }


    // 开始绘制心电波形
    private void drawEcg(short[] data) {
        for (int i = 0; i < data.length; i++) {
            ECGPoint p = new ECGPoint();
            p.pointX = i;
            // Samples are scaled by 1/1000 and then by 31 dp in pixels, so 500 maps to half of 31
            // dp. pointX is the index within this frame only.
            p.pointY = data[i] / 1000f * DensityUtils.dp2px(getApplicationContext(), 31);

            pointContainer.addPointAsTranslationChangeform2(p);
        }
        // Drawing is posted to the UI thread with the container's current translated points and
        // their count.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 开始绘制
                ecg.fireDrawingWithPoints(pointContainer.translationPointContainer, pointContainer.numberOfTranslationElements);
            }
        });
    }


    //获取心率数据
    private int[] beatInfo = new int[9];

    private void getHr(short[] data) {
        // 逐点提取心率数据
        for (int i = 0; i < data.length; i++) {
            int rate = HeartAlgorithm.heart_rate(data[i], 0, beatInfo);
            // A positive return is a newly detected rate. Otherwise the last shown rate stays on
            // screen.
            if (rate > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示提取到的心率
                        ecg_heartbeat.setText(String.valueOf(rate));
                    }
                });
            }
        }
    }


    /**
     * 开启接收电池通知
     */
    private void openBatteryNotify() {
        try {
            // Only the first connected device is used, and nothing is subscribed when none is
            // connected.
            if (BleManager.getInstance().getAllConnectedDevice().size() > 0) {
                BleDevice bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0);
                BleManager.getInstance().notify(
                        bleDevice,
                        "0000180f-0000-1000-8000-00805f9b34fb",
                        "00002a19-0000-1000-8000-00805f9b34fb",
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                // After subscribing succeeds, one read fills in the value before
                                // the first change arrives.
                                readBattery();
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                // The bytes are read as one hexadecimal number; for example,
                                // {0x5A} gives "5a", which is 90, shown as "90%".
                                int i = Integer.parseInt(HexUtil.encodeHexStr(data), 16);
                                ecg_electric_quantity.setText(i + "%");
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手动读取电量
     */
    private void readBattery() {
        // Called only from onNotifySuccess, which runs after openBatteryNotify found a connected
        // device.
        BleDevice bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0);
        BleManager.getInstance().read(
                bleDevice,
                "0000180f-0000-1000-8000-00805f9b34fb",
                "00002a19-0000-1000-8000-00805f9b34fb",
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        int i = Integer.parseInt(HexUtil.encodeHexStr(data), 16);
                        ecg_electric_quantity.setText(i + "%");
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        // A failed read shows "无" in place of a percentage.
                        ecg_electric_quantity.setText("无");
                    }
                });
    }

    @Override
    public void getTime(String time) {
        ecg_time.setText(time);
        if ("2分钟".equals(time)) {
            time_start = 2 * 60 * 1000;
        } else if ("1小时".equals(time)) {
            time_start = 60 * 60 * 1000;
        } else if ("24小时".equals(time)) {
            time_start = 24 * 60 * 60 * 1000;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_rate_ecg;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen disconnects every BLE device, not only the one used here.
        BleManager.getInstance().disconnectAllDevice();
    }


    @Override
    public void onBackPressed() {
        // The back key is refused while measuring, the same as the title back button.
        if (isStart) ToastShow.showMessage("正在测量中");
        else finish();
    }


}
