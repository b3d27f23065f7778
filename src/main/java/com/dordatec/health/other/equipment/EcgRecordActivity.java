/*
 * Lists the ECG recordings kept on the device, newest first, and checks each one against the
 * server to mark which already have a PDF report. initView builds an adapter over the shared items
 * list, and getDataFromRealm fills that list from local storage, then merges the server's record
 * list into it. In each row, the report icon runs actionPdf, then actionDownPdf, then
 * getPdfFileIntent: it fetches the report address, downloads the file and opens it in a viewer.
 * The upload icon checks storage permission and then runs actionZip, which zips the raw data file
 * and posts it. When permission must be requested, sel_persion carries the row position across to
 * the grant callback.
 */
package com.dordatec.health.other.equipment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.adapter.RecordAdapter;
import com.dordatec.health.other.equipment.bean.EcgPdfBean;
import com.dordatec.health.other.equipment.bean.HttpEcgRecord;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.http.JsonCallback;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.ZipUtils;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 心电记录
 */
public class EcgRecordActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.record_recycler)
    RecyclerView record_recycler;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    /**
     * The adapter holds this same list instance, so callers change it in place and then call
     * notifyDataSetChanged; row positions from click callbacks index straight into it.
     */
    private List<RecordBean3> items;
    private RecordAdapter adapter;
    /**
     * Built at the end of initView and used only while a PDF file downloads.
     */
    private AlertDialog loadingDialog;
    /**
     * Links the storage permission result back to a pending upload in onPermissionsGranted.
     */
    private static final int REQUEST_CODE_SD_W_R = 1001;

    @OnClick({R.id.app_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    /**
     * Static launcher, so callers need only a Context to open this screen.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, EcgRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("心电记录");

        record_recycler.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();

        adapter = new RecordAdapter(R.layout.item_record, items);

        CommonMatchEmptyView view1 = new CommonMatchEmptyView(this);
        view1.setEmptyImageView(R.drawable.ic_comment_no_data);
        view1.setEmptyText("暂无数据");

        // The empty view shows whenever items is empty, which includes the time before any records
        // load.
        adapter.setEmptyView(view1);

        adapter.setOnItemClickListener(this);
        record_recycler.setAdapter(adapter);
        // Local records load synchronously here; the server status arrives later through a
        // callback and updates the same rows.
        getDataFromRealm();

        adapter.setOnItemChildClickListener(this);
        loadingDialog = DialogUtils.loadingDialog(this);
    }

    private void getDataFromRealm() {
        ArrayList<RecordBean3> ecgData = MMKVUtils.getEcgData();
        // Collections.reverse flips the stored order, so the record at the end of the stored list
        // appears at position 0.
        items.addAll(ecgData);
        Collections.reverse(items);
        adapter.notifyDataSetChanged();
        Log.e("TAG", new Gson().toJson(items));

        // 从接口获取已上传记录的PdfId
        OkGo.<HttpEcgRecord>get("http://www.health-app.example:8888/hyhealth/user/getUserEcgList?")
                .params("userId", HealthApp.getUserData().getId())
                .params("_token", HealthApp.getToken())
                .execute(new JsonCallback<HttpEcgRecord>(this, true) {

                    @Override
                    public void onSuccess(Response<HttpEcgRecord> response) {
                        HttpEcgRecord body = response.body();
                        // Only status "1" counts as success; on any other status no row is marked,
                        // but the list is still refreshed below.
                        if ("1".equals(body.getStatus())) {
                            List<HttpEcgRecord.DataBean> data = body.getData();
                            // The null check on data is part of the loop condition, so a missing
                            // list simply skips the merge.
                            for (int i = 0; data != null && i < data.size(); i++) {
                                String ecg = data.get(i).getEcg();

                                for (int j = 0; j < items.size(); j++) {
                                    RecordBean3 recordBean3 = items.get(j);
                                    // Records are matched by zip file name, the same name
                                    // actionZip uploads: for user id 42 and start time
                                    // 1600000000000 the key is "42_1600000000000.zip". Every local
                                    // record with that key is marked, not just the first one.
                                    if ((HealthApp.getUserData().getId() + "_" + recordBean3.getStartTime() + ".zip").equals(ecg)) {
                                        // Any result_type other than the exact string "false"
                                        // counts as having a report.
                                        recordBean3.setIs_pdf(!(data.get(i).getResult_type().equals("false")));//判断是否有pdf文件
                                        recordBean3.setPdf_id(data.get(i).getId());
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();//刷新本地数据源
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ecg_record;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the drawing screen for the tapped record, using the same reversed list order the
        // adapter shows.
        EcgDrawActivity.actionActivity(this, items.get(position));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (requestCode == REQUEST_CODE_SD_W_R) {
            // Resumes the upload that was waiting on permission, using the position saved before
            // the request.
            actionZip(sel_persion);
        }
    }

    /**
     * A denial ends the flow without any message; the upload does not run.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
    }

    private int sel_persion;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons depend on this flag: the report icon acts only when a report exists, and
        // upload is refused in that case.
        boolean is_pdf = items.get(position).isIs_pdf();
        switch (view.getId()) {
            case R.id.item_ecg_is_pdf://根据不同状态去行不同的操作。
                if (is_pdf) {
                    actionPdf(items.get(position).getPdf_id());
                }
                break;
            case R.id.item_ecg_rec_up:
                if (is_pdf) {
                    ToastShow.showMessage("数据已上传");
                    break;
                }
                String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean hasPermissions = EasyPermissions.hasPermissions(this, perms);
                // The position is saved before the branch so the permission callback can upload
                // the same row later.
                sel_persion = position;
                if (hasPermissions) {
                    actionZip(position);
                } else {
                    EasyPermissions.requestPermissions(this, "需要读写权限", REQUEST_CODE_SD_W_R, perms);
                }
                break;
        }
    }

    /**
     * @param id 服务器那边返回的id
     */
    private void actionPdf(int id) {
        // This endpoint signals success with code "0", unlike the status "1" used by the other two
        // requests.
        OkGo.<EcgPdfBean>get("http://www.health-app.example:7777/doctorMange/ecg/getAvatarPdf?")
                .params("id", id)
                .params("_token", HealthApp.getToken())
                .execute(new JsonCallback<EcgPdfBean>(this, true) {
                    @Override
                    public void onSuccess(Response<EcgPdfBean> response) {
                        EcgPdfBean body = response.body();
                        if ("0".equals(body.getCode())) {
                            String pdf = body.getResult().getPdf();
                            actionDownPdf(pdf);
                        }
                    }
                });
    }

    /**
     * 下载pdf报告并打开
     */
    private void actionDownPdf(String url) {
        // A null or empty address stops here with a toast, so no download starts.
        if (TextUtils.isEmpty(url)) {
            ToastShow.showMessage("当前pdf报告不可预览");
            return;
        }
        // Tagging the request with the activity groups it under this screen's tag, so it can be
        // cancelled by that tag.
        OkGo.<File>get(url).tag(this)
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(Response<File> response) {
                        File body = response.body();
                        getPdfFileIntent(body);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog stays up from onStart to onFinish, which OkGo calls
                        // after success and after error alike.
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();

                    }
                });

    }

    public void getPdfFileIntent(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        //android 7.0以上获取Uri需要用FileProvider
        int version = Build.VERSION.SDK_INT;
        if (version >= 24) {
            // setFlags replaces every flag set so far, so this branch carries only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // This authority must match the provider declared in the app manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, "com.dordatec.health.fileProvider", file);
            intent.setDataAndType(uri, "application/pdf");
        } else {
            // Only the pre-24 branch adds FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/pdf");
        }
        // A chooser lets the user pick which installed app opens the file.
        startActivity(Intent.createChooser(intent, "打开PDF文件"));
    }

    private void actionZip(final int position) {
        Log.e("TAG", "data源文件路径：" + items.get(position).getFilePath());
        Log.e("TAG", "用户ID：" + HealthApp.getUserData().getId());
        Log.e("TAG", "采集时间戳：" + items.get(position).getStartTime());
        // The zip lands in a HyxyZip folder on external storage. Its userId_startTime.zip name is
        // the key that getDataFromRealm later compares against the server's ecg field.
        String zip_patch =
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/HyxyZip/"
                        + HealthApp.getUserData().getId() + "_" + items.get(position)
                        .getStartTime() + ".zip";
        // Makes sure the target file exists before the zip is written to it.
        FileUtils.createOrExistsFile(zip_patch);
        try {
            // The source is the record's path plus a ".data" suffix; a false result means no
            // upload is attempted.
            boolean b = ZipUtils.zipFile(items.get(position).getFilePath() + ".data", zip_patch);
            if (b) {
                // Multipart post that carries the zip as "record", plus the user id, source "1"
                // and the start timestamp formatted as a date string.
                OkGo.<BaseEntity>post("http://www.health-app.example:8888/hyhealth/common/zipFileUpload")
                        .params("record", new File(zip_patch))
                        .params("userid", HealthApp.getUserData().getId())
                        .params("source", "1")
                        .params("collectTime", DateUtil.
                                getDateStrFromTimestamp(items.get(position).getStartTime()))
                        .execute(new JsonCallback<BaseEntity>(this, true) {
                            @Override
                            public void onSuccess(Response<BaseEntity> response) {
                                BaseEntity body = response.body();
                                // A null body gives no message and leaves the zip on disk.
                                if (body != null) {
                                    String msg = "心电上传失败";
                                    if ("1".equals(body.getStatus())) {
                                        msg = "心电数据上传完成";
                                    }
                                    ToastShow.showMessage(msg);
                                    // The zip is deleted after both success and failure messages,
                                    // so a failed upload has to be zipped again.
                                    new File(zip_patch).delete();
                                }
                            }
                        });
            } else {
                ToastShow.showMessage("上传失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("TAG", "压缩异常：IOException" + e1.getLocalizedMessage());
        }
    }


}
