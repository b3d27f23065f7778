/*
 * Shows the details of one prescription, either from a row handed over in the intent or by
 * fetching it by its number. The TYPE extra picks the source: 1 reads a serialized ResultBean, and
 * 2 reads a "pum" string and requests it. Both paths end in initData, which writes the fields into
 * the bound text and image views.
 */
package com.dordatec.health.other.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.bean.PrescriptionBean2;
import com.dordatec.health.other.more.bean.ResultBean;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * @describe 处方详情
 */
public class PrescriptionInFoActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;

    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.item_pre_01)
    TextView item_pre_01;
    @BindView(R.id.item_pre_02)
    TextView item_pre_02;
    @BindView(R.id.item_pre_03)
    TextView item_pre_03;
    @BindView(R.id.item_pre_04)
    TextView item_pre_04;
    @BindView(R.id.item_pre_05)
    TextView item_pre_05;
    @BindView(R.id.item_pre_06)
    TextView item_pre_06;
    @BindView(R.id.item_pre_07)
    TextView item_pre_07;
    @BindView(R.id.item_pre_08)
    TextView item_pre_08;
    @BindView(R.id.item_pre_09)
    TextView item_pre_09;
    @BindView(R.id.item_pre_10)
    ImageView item_pre_10;
    @BindView(R.id.item_pre_11)
    TextView item_pre_11;


    @OnClick(R.id.app_title_back)
    void click(View view) {
        if (view.getId() == R.id.app_title_back) {
            finish();
        }
    }

    /**
     * Launch carrying the full row; initView reads the bean only when type is 1.
     */
    public static void actionActivity(Context context, int type, ResultBean bean) {
        Intent intent = new Intent(context, PrescriptionInFoActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("resultBean", bean);
        context.startActivity(intent);
    }

    /**
     * Launch carrying only the prescription number; initView fetches the details only when type is
     * 2 and the number is non-empty.
     */
    public static void actionActivity(Context context, int type, String pum) {
        Intent intent = new Intent(context, PrescriptionInFoActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("pum", pum);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_in_fo;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("即时处方");
        // A missing TYPE reads as 0, which matches neither branch and leaves every field at its
        // layout text.
        int type = getIntent().getIntExtra("TYPE", 0);
        if (type == 1) {
            // A null bean is tolerated here because initData skips all views when given null.
            ResultBean resultBean = (ResultBean) getIntent().getSerializableExtra("resultBean");
            initData(resultBean);
        } else if (type == 2) {
            String pum = getIntent().getStringExtra("pum");
            if (!TextUtils.isEmpty(pum)) {
                getData(pum);
            }
        }
    }

    private void initData(ResultBean mBean) {
        if (mBean != null) {
            item_pre_01.setText("处方号:" + mBean.getPNumber());
            item_pre_02.setText("日期:" + mBean.getAddTime());

            // Only the string "0" yields the first label; any other value, null included, yields
            // the second.
            item_pre_03.setText("性别:" + ("0".equals(mBean.getSex()) ? "男" : "女"));
            item_pre_04.setText("科室:" + mBean.getDepartmentName());
            item_pre_05.setText("姓名:" + mBean.getUserName());
            item_pre_06.setText("年龄:" + mBean.getAge());

            // Appends to the view's existing text, keeping the label from the layout in front of
            // the diagnosis.
            item_pre_07.setText(item_pre_07.getText().toString() + mBean.getDiagnosisResult());
            item_pre_08.setText(mBean.getDiagnosePrescription());
            item_pre_09.setText(mBean.getDoctorAdvice());

            // The doctor's head picture is loaded into a circle-cropped image through GlideUtils.
            GlideUtils.initCircleCropImage(this, item_pre_10, mBean.getDoctorHeadPic());
            item_pre_11.setText("医师：" + mBean.getDoctorName());
        }
    }

    /**
     * Fetches one prescription by pNumber; a usable result passes straight to initData.
     */
    private void getData(String pum) {
        OkGo.<PrescriptionBean2>get(API.GET_PRESCRIPTION_INFO)
                .tag(this)
                .params("pNumber", pum)
                .execute(new JsonCallback<PrescriptionBean2>(this, true) {
                    @Override
                    public void onSuccess(Response<PrescriptionBean2> response) {
                        PrescriptionBean2 body = response.body();
                        // A missing body or result shows a toast and closes the screen instead of
                        // leaving empty fields.
                        if (body != null && body.getResult() != null) {
                            initData(body.getResult());
                        } else {
                            ToastShow.showMessage("处方详情获取失败");
                            finish();
                        }
                    }
                });
    }
}
