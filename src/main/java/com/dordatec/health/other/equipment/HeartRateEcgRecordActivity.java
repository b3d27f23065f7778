/*
 * Lists a user's ECG recordings, uploads local recordings, and opens a recording's waveform or PDF
 * report. Records come from two places. Local ones (the launching intent and MMKV storage) go into
 * items. Server ones come from a GET request made two seconds after start-up. Both are merged into
 * list, which backs the adapter. The merge drops duplicate start times and sorts newest first.
 * Taps either open the drawing screen, downloading a remote zip through a bound service first, or
 * zip and POST the local file, or fetch and open a PDF. Start time is the key used throughout for
 * matching, file names and download paths.
 */
package com.dordatec.health.other.equipment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.adapter.HeartRateEcgRecordAdapter;
import com.dordatec.health.other.equipment.bean.EcgPdfBean;
import com.dordatec.health.other.equipment.bean.HttpEcgRecord;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.equipment.down.CallBackListener;
import com.dordatec.health.other.equipment.down.Constants;
import com.dordatec.health.other.equipment.down.DownloadZipService;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ZipUtils;
import com.dordatec.health.utils.FileSizeUtil;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.selrivex.ircecglib.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own item, item-child and permission callback, so every user action on the list
 * returns to a method of this class.
 */
public class HeartRateEcgRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.record_recycler)
    RecyclerView record_recycler;

    @BindView(R.id.app_title_back)
    ImageView app_title_back;

    @BindView(R.id.loadingview)
    FrameLayout loadingview;

    @BindView(R.id.img_loading)
    ImageView img_loading;

    /**
     * Loading animation taken from img_loading's background; started while the server list loads
     * and stopped in both request outcomes.
     */
    private AnimationDrawable AniDraw;

    //心电数据列表
    private List<RecordBean3> items;
    /**
     * Bound to list, not items, so only list changes reach the screen, and only after
     * notifyDataSetChanged.
     */
    private HeartRateEcgRecordAdapter adapter;
    /**
     * Merged server and local records as displayed. Positions from click callbacks and handler
     * messages index into this list. It is never cleared, so repeated loads rely on the
     * duplicate-removal loop.
     */
    private List<RecordBean3> list;

    /**
     * Request code for the upload write permission; onPermissionsGranted acts only on this code.
     */
    private static final int REQUEST_CODE_SD_W_R = 1001;
    /**
     * Row waiting for the write permission, kept so onPermissionsGranted can upload the same row
     * after the dialog.
     */
    private int sel_persion;
    /**
     * Created at the end of initView; startDownload and actionDownPdf depend on it existing before
     * they run.
     */
    private AlertDialog loadingDialog;
    /**
     * Holds the connection from the most recent startDownload; each download creates and binds a
     * new one.
     */
    private ServiceConnection sc;
    SPUtil1 spUtil1;


    /**
     * Only the back arrow is bound here; any other id falls through and is ignored.
     */
    @OnClick(R.id.app_title_back)
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.app_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_rate_ecg_record;
    }

    /**
     * Extra keys must match what initView reads. start and end must be whole seconds, the same
     * unit date2TimeStamp gives server times, or the start-time merge will not match.
     */
    public static void actionActivity(Context context, String from, String filePath, int startTime, String ecgid, int endTime, String fileSize, String ecg_heartbeat) {
        Intent intent = new Intent(context, HeartRateEcgRecordActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("start", startTime);
        intent.putExtra("end", endTime);
        intent.putExtra("path", filePath);
        intent.putExtra("ecgid", ecgid);
        intent.putExtra("size", fileSize);
        intent.putExtra("ecg_heartbeat", ecg_heartbeat);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spUtil1 = SPUtil1.newInstance(this);

        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("心电记录");

        // The cast requires img_loading's background to be an AnimationDrawable; anything else
        // throws ClassCastException here.
        AniDraw = (AnimationDrawable) img_loading.getBackground();

        record_recycler.setLayoutManager(new LinearLayoutManager(this));

        items = new ArrayList<>();

        list = new ArrayList<>();
        String from = getIntent().getStringExtra("from");
        // "1" marks a launch carrying a freshly recorded file, which is built into a record and
        // uploaded at once.
        if (from.equals("1")) {
            String stringExtra = getIntent().getStringExtra("path");
            int intExtra = getIntent().getIntExtra("start", 0);
            int end = getIntent().getIntExtra("end", 0);
            String ecgid = getIntent().getStringExtra("ecgid");
            String size = getIntent().getStringExtra("size");
            String ecg_heartbeat = getIntent().getStringExtra("ecg_heartbeat");
            RecordBean3 bean = new RecordBean3();
            bean.setFilePath(stringExtra);
            bean.setStartTime(intExtra);
            bean.setRecordId(ecgid);
            bean.setEndTime(end);
            bean.setHeartRate(ecg_heartbeat);
            bean.setFileSize(size);
            // Both flags always come out false, so a fresh recording shows as not yet having a
            // report or upload.
            bean.setIs_pdf("false".equals("false") ? false : true);
            bean.setIs_put("false".equals("false") ? false : true);
            items.add(bean);
            // Uploads index 0 before the MMKV records are appended, so index 0 is always the
            // record built from the intent.
            actionZip1(0);
        }

        adapter = new HeartRateEcgRecordAdapter(R.layout.item_heart_rate_ecg_record, list);
        CommonMatchEmptyView emptyView = new CommonMatchEmptyView(this);
        emptyView.setEmptyImageView(R.drawable.ic_comment_no_data);
        emptyView.setEmptyText("暂无数据");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        record_recycler.setAdapter(adapter);
        // Appended after the intent record, so items holds it first and the stored records after
        // it.
        items.addAll(MMKVUtils.getEcgData());
        if (loadingview != null) {
            loadingview.setVisibility(View.VISIBLE);
            AniDraw.start();
        }
        // Delays the server request by 2000 ms on the looper of this thread, leaving the loading
        // animation visible meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDataFromRealm();
            }
        }, 2000);
        //listener
        adapter.setOnItemChildClickListener(this);
        loadingDialog = DialogUtils.loadingDialog(HeartRateEcgRecordActivity.this);
    }

    /**
     * 初始化接上传的心电数据
     */
    private void getDataFromRealm() {

        // Reverses items in place on every call, including the reload after an upload, so the
        // order alternates between calls. The display order is set later by ListSort anyway.
        Collections.reverse(items);
        adapter.notifyDataSetChanged();
        String json = new Gson().toJson(items);
        Log.e("TAG", json);


        SPUtil1 util = SPUtil1.newInstance(this);
        // Asks the server for this user's records with the stored id and token. Success requires
        // body status "1"; otherwise list stays unchanged and is only deduplicated and sorted.
        GetRequest<HttpEcgRecord> stringGetRequest = OkGo.<HttpEcgRecord>get(API.GET_ECG_REXORD_DATA)
                .params("userId", util.getId())
                .params("_token", util.getToken());
        stringGetRequest.execute(new JsonCallback<HttpEcgRecord>(this, true) {
            @Override
            public void onSuccess(Response<HttpEcgRecord> response) {

                if (loadingview != null) {
                    loadingview.setVisibility(View.GONE);
                    AniDraw.stop();
                }

                HttpEcgRecord bean = response.body();

                List<HttpEcgRecord.DataBean> data = null;
                if ("1".equals(bean.getStatus())) {
                    data = bean.getData();
                    // With local records present, server records are added first and then only
                    // local ones whose start time the server lacks. With none, only server records
                    // are added.
                    if (items != null && items.size() > 0) {

                        for (int i = 0; data != null && i < data.size(); i++) {

                            String ecg = data.get(i).getEcg();

                            RecordBean3 bean1 = new RecordBean3();
                            bean1.setFilePath(data.get(i).getEcgUrl());
                            // Server times become second timestamps. A null collect time gives
                            // start 0 and record id "0"; otherwise the id is "ecg" plus seconds,
                            // e.g. "ecg500".
                            bean1.setStartTime(Integer.valueOf(data.get(i).getConlectTime() == null ? "0" : date2TimeStamp(data.get(i).getConlectTime(), "yyyy-MM-dd HH:mm:ss")));
                            bean1.setRecordId(data.get(i).getConlectTime() == null ? "0" : "ecg" + date2TimeStamp(data.get(i).getConlectTime(), "yyyy-MM-dd HH:mm:ss"));
                            bean1.setEndTime(Integer.valueOf(data.get(i).getEndTime() == null ? "0" : date2TimeStamp(data.get(i).getEndTime(), "yyyy-MM-dd HH:mm:ss")));
                            bean1.setHeartRate(data.get(i).getAverageHeartRate() == null ? "0" : data.get(i).getAverageHeartRate());
                            bean1.setFileSize(data.get(i).getFileSize());
                            // A result_type other than "false" marks a report as available, and a
                            // non-empty ecg field marks the record as uploaded. pdf_id keeps the
                            // server id for actionPdf.
                            bean1.setIs_pdf(data.get(i).getResult_type().equals("false") ? false : true);
                            bean1.setIs_put(ecg.equals("") ? false : true);
                            bean1.setPdf_id(data.get(i).getId());
                            list.add(bean1);
                        }

                        // Merge example: server starts {100, 200} and local starts {200, 300} give
                        // a new row for 300 with id "ecg300". Local 200 is skipped because the
                        // server row already covers it.
                        for (int i = 0; i < items.size(); i++) {
                            int size1 = list.size();
                            String time_end = "" + items.get(i).getStartTime();

                            boolean listed = false;
                            // Stops at the first match; start times are compared as strings built
                            // from the same int, which is equivalent to comparing the ints.
                            for (int a = 0; a < size1 && !listed; a++) {
                                listed = time_end.equals("" + list.get(a).getStartTime());
                            }
                            if (!listed) {
                                // Local rows copy path, times, heart rate and size, but always get
                                // both flags false, so they offer upload and not a report.
                                RecordBean3 bean1 = new RecordBean3();
                                bean1.setFilePath(items.get(i).getFilePath());
                                bean1.setStartTime(items.get(i).getStartTime());
                                bean1.setRecordId("ecg" + items.get(i).getStartTime());
                                bean1.setEndTime(items.get(i).getEndTime());
                                bean1.setHeartRate(items.get(i).getHeartRate());
                                bean1.setFileSize(items.get(i).getFileSize());
                                bean1.setIs_pdf("false".equals("false") ? false : true);
                                bean1.setIs_put("false".equals("false") ? false : true);
                                list.add(bean1);
                            }

                        }

                    } else {
                        if (data != null) {
                            int size = data.size();
                        }
                        for (int i = 0; data != null && i < data.size(); i++) {

                            String ecg = data.get(i).getEcg();

                            RecordBean3 bean1 = new RecordBean3();
                            bean1.setFilePath(data.get(i).getEcgUrl());
                            bean1.setStartTime(Integer.valueOf(data.get(i).getConlectTime() == null ? "0" : date2TimeStamp(data.get(i).getConlectTime(), "yyyy-MM-dd HH:mm:ss")));
                            bean1.setRecordId(data.get(i).getConlectTime() == null ? "0" : "ecg" + date2TimeStamp(data.get(i).getConlectTime(), "yyyy-MM-dd HH:mm:ss"));
                            bean1.setEndTime(Integer.valueOf(data.get(i).getEndTime() == null ? "0" : date2TimeStamp(data.get(i).getEndTime(), "yyyy-MM-dd HH:mm:ss")));
                            bean1.setHeartRate(data.get(i).getAverageHeartRate());
                            bean1.setFileSize(data.get(i).getFileSize());
                            bean1.setIs_pdf(data.get(i).getResult_type().equals("false") ? false : true);
                            bean1.setIs_put(ecg.equals("") ? false : true);
                            bean1.setPdf_id(data.get(i).getId());
                            list.add(bean1);
                        }

                    }
                }

                // Keeps the first row for each start time. For each i it walks j backwards so
                // removals do not shift unvisited indices. Example: starts [30, 10, 30, 30] become
                // [30, 10].
                for (int i = 0; i < list.size(); i++) {
                    for (int j = list.size() - 1; j > i; j--) {
                        if (list.get(i).getStartTime() == list.get(j).getStartTime()) {
                            list.remove(j);
                        }
                    }
                }

                // Sorts newest first before the refresh, so positions the user taps match the
                // sorted order.
                ListSort(list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<HttpEcgRecord> response) {
                // Only hides the loading view; list keeps whatever it already held.
                super.onError(response);

                if (loadingview != null) {
                    loadingview.setVisibility(View.GONE);
                    AniDraw.stop();
                }
            }
        });

    }


    /**
     * Orders records by descending start time. Each time is formatted by DateUtil and parsed back
     * to a Date, and the millisecond values are compared. A parse failure makes the pair compare
     * equal.
     */
    private static void ListSort(List<RecordBean3> list) {
        Collections.sort(list, new Comparator<RecordBean3>() {
            public int compare(RecordBean3 p1, RecordBean3 p2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date l1 = sdf.parse(DateUtil.getDateStrFromTimestamp(p1.getStartTime()));
                    Date l2 = sdf.parse(DateUtil.getDateStrFromTimestamp(p2.getStartTime()));
                    // Returns 1 when p1 is older, placing it after p2, which gives the
                    // newest-first order.
                    if (l1.getTime() < l2.getTime()) {
                        return 1;
                    } else {
                        if (l1.getTime() > l2.getTime()) {
                            return -1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }


    /**
     * 将字符串转为时间戳
     */
    public static String date2TimeStamp(String user_time, String format) {
        // Parses with the given pattern, then divides milliseconds by 1000 with truncation, e.g.
        // 5999 ms gives "5". Any parse failure returns an empty string rather than throwing.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            long time = sdf.parse(user_time).getTime() / 1000;
            return String.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * A path beginning with "http" is a server record whose data must be present locally before
     * drawing; any other path is a local base name opened directly.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //进入心电详情
        String filePath = list.get(position).getFilePath();
        // Assumes the stored path has at least four characters, since substring(0, 4) needs them.
        String substring = filePath.substring(0, 4);
        int startTime = list.get(position).getStartTime();
        if (substring.equals("http")) {
            // Downloaded data is stored as the download directory plus start time plus ".data". If
            // that file already exists, the download is skipped.
            boolean b = fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + startTime + ".data");
            if (b) {
                // Replaces the URL with the local base name without ".data", the same form local
                // records use, so later taps take the local branch.
                list.get(position).setFilePath(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + startTime);
                EcgDrawActivity.actionActivity(HeartRateEcgRecordActivity.this, list.get(position));
            } else {
                downloadZIP(filePath, position);//下载
            }
        } else {
            EcgDrawActivity.actionActivity(HeartRateEcgRecordActivity.this, list.get(position));
        }//跳转数据
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this class.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_SD_W_R) {
            // Resumes the upload for the row saved before the permission dialog.
            actionZip(sel_persion);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * The upload button and report button share the is_pdf flag. A record with a report counts as
     * uploaded, and one without cannot show a report.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //添加点击事件
        int clickPdf = -1;

        boolean is_pdf = list.get(position).isIs_pdf();

        switch (view.getId()) {
            case R.id.item_ecg_is_pdf://进入pdf报告查看
                if (is_pdf) {
                    clickPdf = 1;
                }
                break;
            case R.id.item_ecg_rec_up://进入心电上传
                if (is_pdf) {
                    ToastShow.showMessage("数据已上传");
                } else {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Saved before the check so both paths, immediate or after the permission
                    // dialog, upload the same row.
                    sel_persion = position;
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        actionZip(position);
                    } else {
                        // 未授予所需权限，请求权限
                        EasyPermissions.requestPermissions(this, "需要读写权限", REQUEST_CODE_SD_W_R, permissions);
                    }
                }
                break;
        }

        /**
         * 展示pdf报告
         */
        if (clickPdf != -1) {
            // Runs after the switch only when the report button was tapped on a record that has a
            // report.
            actionPdf(list.get(position).getPdf_id());
        }

    }

    /**
     * Any exception from File creation or the existence check counts as missing, which sends the
     * caller into a download.
     */
    private boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 下载zip包 先做权限判断 不够就先给权限
     *
     * @param zipUrl
     * @param position
     */
    private void downloadZIP(String zipUrl, int position) {
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Runtime permissions exist only from API 23. Older versions download directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Asks only when both permissions are missing. A grant for code 101 is not matched in
            // onPermissionsGranted, so nothing starts until the row is tapped again.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
            } else {
                startDownload(zipUrl, position);
            }
        } else {
            startDownload(zipUrl, position);
        }

    }

    /**
     * 开启下载zip服务
     * 服务回调后跳转绘制
     *
     * @param zipUrl
     * @param position
     */
    private void startDownload(String zipUrl, int position) {

        // Shown before binding. It is dismissed either by the failure branch of the callback or by
        // the handler after success.
        loadingDialog.show();

        // The listener is attached when the service connects. A callback code of 0 means success,
        // and any other value is treated as a failed download.
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                DownloadZipService.Binder binder = (DownloadZipService.Binder) iBinder;
                binder.getService().setUpdateProgressListner(new CallBackListener() {
                    @Override
                    public void CallBack(int p, Object obj) {
                        if (p != 0) {
                            loadingDialog.dismiss();
                            ToastShow.showMessage("下载失败");
                            return;
                        }
                        // Success is posted to the main-looper handler with the row in arg1, so
                        // the list update and navigation run on the UI thread.
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

        Intent intent = new Intent(HeartRateEcgRecordActivity.this, DownloadZipService.class);
        intent.putExtra("zipurl", zipUrl);
        // Sets the URL as both an extra and the intent type, giving each URL a distinct intent.
        intent.setType(zipUrl);
        if (sc != null) {
            // BIND_AUTO_CREATE creates the service if it is not running, so binding alone starts
            // the download.
            bindService(intent, sc, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Created on the main looper, so handleMessage always runs on the UI thread whatever thread
     * posts to it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reads only arg1; the what value is not checked.
            int position = msg.arg1;
            Log.e("LSDJKF", "----" + position);
            int anInt = list.get(position).getStartTime();
            // Points the row at the local base name, download directory plus start time, which the
            // waiting data file is expected to sit under.
            list.get(position).setFilePath(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + anInt);
            loadingDialog.dismiss();
            EcgDrawActivity.actionActivity(HeartRateEcgRecordActivity.this, list.get(position));
            Toast.makeText(HeartRateEcgRecordActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Looks up a report's file location by server record id and downloads it.
     */
    private void actionPdf(int id) {
        String url_big = "http://app.health.example:7777/doctorMange/ecg/getAvatarPdf?";

        GetRequest<EcgPdfBean> tGetRequest = OkGo.<EcgPdfBean>get(url_big)
                .params("id", id)
                .params("_token", spUtil1.getToken());
        tGetRequest.execute(new JsonCallback<EcgPdfBean>(this, true) {
            @Override
            public void onSuccess(Response<EcgPdfBean> response) {
                EcgPdfBean bean = response.body();
                // This endpoint signals success with code "0", unlike the "1" status of the record
                // endpoints. Other codes do nothing.
                if ("0".equals(bean.getCode())) {

                    String pdf = bean.getResult().getPdf();

                    actionDownPdf(pdf);

                }
            }

        });
    }

    private void actionDownPdf(String url) {

        // An empty or null location means there is no viewable report, so the user is told and
        // nothing is requested.
        if (TextUtils.isEmpty(url)) {

            ToastShow.showMessage("当前pdf报告不可预览");
            return;
        }

        // Tagged with this activity, which lets OkGo group or cancel requests by tag.
        GetRequest<File> tGetRequest1 = OkGo.<File>get(url)
                .tag(this);

        tGetRequest1.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {

                File file = response.body();
                // A zero-length download is treated as a failed load and shown in a dialog whose
                // buttons do nothing.
                if (file.length() > 0) {
                    // From Lollipop on, the file opens in LocalPdfActivity by absolute path. Older
                    // versions hand it to an external viewer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        LocalPdfActivity.actionStart(HeartRateEcgRecordActivity.this, file.getAbsolutePath());
                    } else {
                        getPdfFileIntent(file);
                    }
                } else {
                    DialogUtils.currencyDialog(HeartRateEcgRecordActivity.this, "当前PDF文件未能加载!", new DialogUtils.I_currencyDialog() {
                        @Override
                        public void dialog_cancel() {
                        }

                        @Override
                        public void dialog_determine() {
                        }
                    });
                }
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // Paired with onFinish, which dismisses the dialog after success or failure alike.
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 打开PDF文件
     *
     * @param f
     */
    public void getPdfFileIntent(File f) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);/**7.0以上版本必须设定为读权限，否则报错*/
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(HeartRateEcgRecordActivity.this, "com.dordatec.health.FileProvider", f);
            intent.setDataAndType(contentUri, "application/pdf");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(f), "application/pdf");
        }
        // A chooser lets the user pick the viewer; if no app handles PDF it lists none.
        startActivity(Intent.createChooser(intent, "打开PDF文件"));
    }

    /**
     * 压缩列表中的心电数据并上传，成功后刷新列表
     *
     * @param p
     */
    private void actionZip(int p) {

        // The stored path is a base name, and the recording itself is that path plus ".data".
        String filePath_header = list.get(p).getFilePath();
        Log.e("TAG", "data源文件路径：" + filePath_header);
        int header_time = list.get(p).getStartTime();
        Log.e("TAG", "采集时间戳：" + header_time);
        // The zip is named userId_startTime.zip in the HyxyZip folder on external storage, e.g.
        // user 7 and start 500 give "7_500.zip". A new upload of the same record overwrites it.
        String upData_ecgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyxyZip/" + spUtil1.getId() + "_" + header_time + ".zip";
        FileUtils.createOrExistsFile(upData_ecgPath);
        try {

            // The POST is built only when zipping succeeds; a false result shows a failure toast,
            // and an exception is only logged.
            boolean zipFile = ZipUtils.zipFile(filePath_header + ".data", upData_ecgPath);
            if (zipFile) {
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyxyZip/" + spUtil1.getId() + "_" + header_time + ".zip";
                // Measured in bytes and sent with a "B" suffix, e.g. 2048.0 becomes "2048.0B".
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filePath, FileSizeUtil.SIZETYPE_B);
                // Times go back to server format through DateUtil; collectTime carries the start
                // time that later matches this row in getDataFromRealm.
                PostRequest<BaseEntity> record = OkGo.<BaseEntity>post(API.POST_ADD_ECG_RECORD)
                        .params("record", new File(upData_ecgPath))
                        .params("userid", spUtil1.getId())
                        .params("endTime", DateUtil.getDateStrFromTimestamp(list.get(p).getEndTime()))
                        .params("averageHeartRate", list.get(p).getHeartRate())
                        .params("fileSize", fileOrFilesSize + "B")
                        .params("source", "1")
                        .params("collectTime", DateUtil.getDateStrFromTimestamp(list.get(p).getStartTime()));
                record.execute(new JsonCallback<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity bean = response.body();
                        if (bean != null) {
                            String status = bean.getStatus();
                            ToastShow.showMessage("1".equals(status) ? "心电数据上传完成" : "心电上传失败");
                            // Only status "1" reloads from the server; the reloaded row then comes
                            // back with is_put set when the server reports its ecg field.
                            if (status.equals("1"))
                                getDataFromRealm();
                            // The temporary zip is deleted whenever a body arrives, whether the
                            // upload succeeded or not.
                            new File(upData_ecgPath).delete();
                        }
                    }
                });
            } else {
                ToastShow.showMessage("上传失败");

            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "压缩异常：IOException" + e.getLocalizedMessage());
        }
    }

    /**
     * 压缩本地传入的心电数据并上传
     *
     * @param p
     */
    private void actionZip1(int p) {
        Log.e("LYYYSD", "---" + items.size());
        // Reads from items rather than list, because this runs from initView before list is filled
        // or the adapter exists.
        String filePath_header = items.get(p).getFilePath();
        int header_time = items.get(p).getStartTime();
        String upData_ecgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyxyZip/" + spUtil1.getId() + "_" + header_time + ".zip";
        FileUtils.createOrExistsFile(upData_ecgPath);
        try {
            boolean zipFile = ZipUtils.zipFile(filePath_header + ".data", upData_ecgPath);
            if (zipFile) {
                String filePath_ = filePath_header + ".data";
                // The size of the raw data file is read but not used; the size sent is the zip
                // size.
                FileUtils.getFileSize(filePath_);
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyxyZip/" + spUtil1.getId() + "_" + header_time + ".zip";
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filePath, FileSizeUtil.SIZETYPE_B);
                // Same request as actionZip, for the intent's record; source "1" is sent in both.
                PostRequest<BaseEntity> record = OkGo.<BaseEntity>post(API.POST_ADD_ECG_RECORD)
                        .params("record", new File(upData_ecgPath))
                        .params("userid", spUtil1.getId())
                        .params("source", "1")
                        .params("endTime", DateUtil.getDateStrFromTimestamp(items.get(p).getEndTime()))
                        .params("averageHeartRate", items.get(p).getHeartRate())
                        .params("fileSize", fileOrFilesSize + "B")
                        .params("collectTime", DateUtil.getDateStrFromTimestamp(items.get(p).getStartTime()));
                record.execute(new JsonCallback<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity bean = response.body();
                        if (bean != null) {
                            String status = bean.getStatus();
                            // Unlike actionZip, success does not reload here, since the delayed
                            // getDataFromRealm in initView already fetches the server list.
                            ToastShow.showMessage("1".equals(status) ? "心电数据上传完成" : "心电上传失败");
                            new File(upData_ecgPath).delete();
                        }

                    }
                });

            } else {
                ToastShow.showMessage("上传失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "压缩异常：IOException" + e.getLocalizedMessage());
        }
    }
}
