/*
 * Manages binding a blood pressure device to the current user and producing reports of its data.
 * initView registers with RxBus and asks the server whether a device is bound. The answer sets
 * equipment_action2's label to the bind or unbind text and shows or hides the report group. click
 * reads that label back to choose between a camera-gated scan and a confirmed unbind. A scanned id
 * comes back through the bindingDeviceRefresh subscription. A bind may need a second request once
 * the user agrees to take over a device bound to someone else. The report button asks the server
 * for a PDF, downloads the returned address and opens the file. The id kept in MMKV under
 * DEVICE_ID carries over from a bind or status check to a later unbind.
 */
package com.dordatec.health.other.equipment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.equipment.bean.BindingStartBean;
import com.dordatec.health.other.equipment.bean.GeneratePdfBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.SearchDate;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.utils.ToastShow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

import java.io.File;

@SuppressLint("ValidFragment")
public class EquipmentItemFragment2 extends BaseFragment {

    /**
     * Created at the end of initView and shown only while a PDF download is in progress.
     */
    private AlertDialog loadingDialog;
    /**
     * Receives the scanned device id posted on RxBus after the binding scan. The id is stored
     * under DEVICE_ID once the bind succeeds, so a later unbind can read it back. An empty id is ignored.
     */
    @Subscribe
    public void bindingDeviceRefresh(BindingDeviceEvent event) {
        String id_device = event.getId_device();
        if(!TextUtils.isEmpty(id_device)){
            Log.e("TAG", "bindingDeviceRefresh: "+id_device );
            actionBindingDevice(id_device,false);
        }
    }

    /**
     * text_action_01 opens the ambulatory reading screen. text_action_02 requests storage access
     * before PDF generation. equipment_action has no case, and this fragment keeps it hidden.
     */
    @OnClick({R.id.text_action_01, R.id.text_action_02,R.id.equipment_action,R.id.equipment_action2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.text_action_01:
                AmbulatoryBloodReadActivity.actionStart(getContext());
                break;
            case R.id.text_action_02:
                new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        actionGeneratePdf("127");
                    }
                });
                break;
            case R.id.equipment_action2:
                // The label text is the only binding state click uses. It is set by
                // actionIsBindingDevice, actionBindingDevice and actionDeleteDevice.
                actionBindingOrDeleteDevice(equipment_action2.getText().toString());
                break;

        }
    }

    /**
     * 绑定设备或者解绑设备
     */
    @SuppressLint("CheckResult")
    private void actionBindingOrDeleteDevice(String equipment_action2) {
        // Matches the exact label strings, so any other text makes the click do nothing.
        if ("绑定设备".equals(equipment_action2)) {
            new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The scan screen opens only when the camera permission is granted. Its result
                    // arrives through bindingDeviceRefresh.
                    if (aBoolean)
                        BindingDeviceActivity.actionActivity(getContext());
                }
            });
        } else if ("解除绑定".equals(equipment_action2)) {
            DialogUtils.currencyDialog(getContext(), "是否解除设备绑定", new DialogUtils.I_currencyDialog() {
                @Override
                public void dialog_determine() {
                    // If nothing was stored under DEVICE_ID, the fixed fallback text is sent as
                    // equipmentId.
                    String deviceId = MMKV.defaultMMKV().decodeString("DEVICE_ID", "默认值");
                    actionDeleteDevice(deviceId);
                }

                @Override
                public void dialog_cancel() {

                }
            });
        }
    }

    /**
     * 解除设备绑定
     */
    private void actionDeleteDevice(String deviceId) {
        // Status "1" counts as success. The label then returns to the bind text and the report
        // group is hidden.
        OkGo.<BaseEntity>get(API.GET_DELETE_DEVICE)
                .params("equipmentId", deviceId)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .execute(new JsonCallback<BaseEntity>(getContext(), true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            ToastUtils.show(getContext(), "设备已经解绑");
                            equipment_action2.setText("绑定设备");
                            blood_pre_action_group.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(getContext(), "解绑失败");

                        }
                    }
                });
    }

    /**
     * 绑定设备
     */
    private void actionBindingDevice(String deviceId, boolean isDelete) {
        // The first attempt leaves status out. Only the retry after the user confirms a takeover
        // passes isDelete as true, and that adds status=true.
        HttpParams params = new HttpParams();
        params.put("equipmentId",deviceId);
        params.put("userId",spUtil1.getId());
        if(isDelete){
            params.put("status",isDelete);
        }
        OkGo.<BindingStartBean>get(API.GET_BINDING_DEVICE)
                .params(params)
                .params("equipmentId", deviceId)
                .params("userId", spUtil1.getId())
                .execute(new JsonCallback<BindingStartBean>(getContext(), true) {
                    @Override
                    public void onSuccess(Response<BindingStartBean> response) {
                        BindingStartBean body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            // The server reports that the device belongs to another user by
                            // returning this exact prompt as data with status "1". Confirming
                            // repeats the bind with isDelete set, and cancelling changes nothing.
                            if("当前设备已绑定其他用户，是否切换为当前用户？".equals(body.getData())){
                                DialogUtils.currencyDialog(getContext(), "当前设备已绑定其他用户，是否切换为当前用户？", new DialogUtils.I_currencyDialog() {
                                    @Override
                                    public void dialog_determine() {
                                        actionBindingDevice(deviceId,true);
                                    }

                                    @Override
                                    public void dialog_cancel() {

                                    }
                                });
                            }else {
                                // Any other successful data means the bind took effect. The id is
                                // saved for the unbind, the label flips and the report group
                                // appears.
                                MMKV.defaultMMKV().encode("DEVICE_ID",deviceId);
                                equipment_action2.setText("解除绑定");
                                blood_pre_action_group.setVisibility(View.VISIBLE);
                                ToastUtils.show(getContext(), "绑定成功");
                            }
                        } else {
                            // For a non-"1" status the server's message is shown as is.
                            ToastUtils.show(getContext(), body.getMessage().toString());
                        }
                    }
                });
    }


    @BindView(R.id.equipment_action)
    TextView equipment_action;        //标题栏的右侧按钮
    @BindView(R.id.blood_pre_time)
    TextView blood_pre_time;
    @BindView(R.id.equipment_action_info)
    TextView equipment_action_info;
    @BindView(R.id.equipment_action2)
    TextView equipment_action2;
    @BindView(R.id.today_record_no)
    TextView today_record_no;
    @BindView(R.id.today_record_content)
    LinearLayout today_record_content;
    @BindView(R.id.today_record_value)
    TextView today_record_value;
    @BindView(R.id.today_record_start)
    TextView today_record_start;
    @BindView(R.id.blood_pre_action_group)
    RelativeLayout blood_pre_action_group;
    @BindView(R.id.text_action_01)
    TextView text_action_01;
    @BindView(R.id.text_action_02)
    TextView text_action_02;
    private int type = 1;  //1 血压记录    2 心电记录  3 血糖记录

    SPUtil1 spUtil1;
    private String todayDate;

    public EquipmentItemFragment2() {
    }

    public EquipmentItemFragment2(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        spUtil1 = SPUtil1.newInstance(getActivity());
        // Needed before a scan result can reach bindingDeviceRefresh. onDestroy unregisters.
        RxBus.get().register(this);


        equipment_action.setVisibility(View.VISIBLE);
        todayDate = new SearchDate(0).getStartTime();
        blood_pre_time.setText(todayDate);
        // The title's right button stays hidden in this fragment. Earlier it was shown for one
        // statement.
        equipment_action.setVisibility(View.GONE);
        equipment_action_info.setText("通过扫一扫血压计设备上的二维码进行绑定，可以实现24小时动态血压监测。");
        // Asynchronous, so the button label keeps its layout text until the answer arrives.
        actionIsBindingDevice();

        loadingDialog = DialogUtils.loadingDialog(getContext());
    }

    /**
     * 是否绑定设备
     */
    private void actionIsBindingDevice() {
        OkGo.<BindingStartBean>get(API.GET_IS_BINDING_DEVICE)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .execute(new JsonCallback<BindingStartBean>(getContext(), false) {
                    @Override
                    public void onSuccess(Response<BindingStartBean> response) {
                        BindingStartBean body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            // Empty data means no device is bound. Any non-empty value is the bound
                            // device's id, kept for the unbind as a bind here keeps it.
                            if (TextUtils.isEmpty(body.getData())) {
                                equipment_action2.setText("绑定设备");
                                blood_pre_action_group.setVisibility(View.GONE);
                            } else {
                                MMKV.defaultMMKV().encode("DEVICE_ID", body.getData());
                                equipment_action2.setText("解除绑定");
                                blood_pre_action_group.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed fragment.
        RxBus.get().unregister(this);
    }

    /**
     * Passes status through unchanged. On status "1" the data field is the address of the
     * generated file, which is handed to actionDownPdf. Otherwise a failure toast is shown.
     */
    private void actionGeneratePdf(String status) {
        OkGo.<GeneratePdfBean>get(API.GET_BINDING_DEVICE_DATA_PDF)
                .params("status", status)
                .params("userId", spUtil1.getId())
                .execute(new JsonCallback<GeneratePdfBean>(getContext(), true) {
                    @Override
                    public void onSuccess(Response<GeneratePdfBean> response) {
                        GeneratePdfBean body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            actionDownPdf(body.getData());
                        } else {
                            ToastUtils.show(getContext(), "生成失败");
                        }
                    }
                });
    }

    /**
     * 下载pdf文件
     */
    private void actionDownPdf(String param) {
        // An empty address means there is no report to open, so no download starts.
        if (TextUtils.isEmpty(param)) {
            ToastShow.showMessage("当前pdf报告不可预览");
            return;
        }
        // Tagging the request with the context lets OkGo cancel it by that tag.
        OkGo.<File>get(param)
                .tag(getContext())
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();

                        // A zero-length download opens an alert whose buttons only close it.
                        if (file.length() > 0) {
                            // On API 21 and above the file opens in LocalPdfActivity by absolute
                            // path. Older versions go to an external viewer.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                LocalPdfActivity.actionStart(getContext(), file.getAbsolutePath());
                            } else {
                                getPdfFileIntent(file);
                            }

                        } else {
                            DialogUtils.currencyDialog(getContext(), "当前PDF文件未能加载!", new DialogUtils.I_currencyDialog() {


                                @Override
                                public void dialog_determine() {

                                }

                                @Override
                                public void dialog_cancel() {

                                }
                            });
                        }
                    }

                    // onStart and onFinish bracket the download, so the loading dialog covers it
                    // from start to end.
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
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
     * From API 24 a file URI cannot be passed to another app, so a FileProvider content URI with a
     * read grant is used. Its authority must match the provider declared in the manifest. Earlier
     * versions pass a file URI and add NEW_TASK.
     */
    public void getPdfFileIntent(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this.getContext(), "com.dordatec.health.FileProvider", file);
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/pdf");
        }
        // The chooser lets the user pick which installed app displays the PDF.
        startActivity(Intent.createChooser(intent, "打开PDF文件"));
    }


}
