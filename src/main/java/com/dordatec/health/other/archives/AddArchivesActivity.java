/*
 * Lets the user write a description and attach picked images for a patient, then saves them in two
 * chained requests. First the images go up as one multipart post. Only the string list the server
 * returns is then posted as JSON, together with the text, the patient's userId and the app user's
 * id. mList also serves as the grid adapter's data: photo paths come first, and this class keeps
 * the add-button drawable id as the last entry, so code that counts or walks photos must skip that
 * item. A loading overlay stays up across both requests, and a successful save returns RESULT_OK
 * to the caller.
 */
package com.dordatec.health.other.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.archives.adapter.ImageGridLayoutAdapter;
import com.dordatec.health.other.archives.bean.ImagesUpBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【创建档案】界面
 */
public class AddArchivesActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.app_title_upData)
    TextView mUpData;

    @BindView(R.id.input_info)
    EditText mInputInfo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingview)
    FrameLayout loadingview;
    @BindView(R.id.img_loading)
    ImageView img_loading;
    /**
     * Frame animation read from img_loading's background in initView; upImages and every callback
     * start or stop it, so it must be set before any upload.
     */
    private AnimationDrawable AniDraw;

    /**
     * Last result from the picture selector; it is also handed to the adapter, while mList holds
     * the paths derived from it.
     */
    private List<LocalMedia> selectList;

    /**
     * Patient read from the launching intent; its userId is sent with the description.
     */
    private PatientListBean patientListBean;

    private ImageGridLayoutAdapter mAdapter;
    /**
     * Typed Object because it mixes path strings with the Integer drawable id of the add button.
     */
    private ArrayList<Object> mList;

    @OnClick({R.id.app_title_back, R.id.app_title_upData})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // Back also reports RESULT_OK, so the list screen refreshes even when nothing was
                // saved.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.app_title_upData:
                // The text is sent as typed, without trimming, so a description made only of
                // spaces passes the empty check.
                String trim = mInputInfo.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(this, "请输入病情描述", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 最后一项是添加按钮，不算图片
                if (mList.size() <= 1) {
                    // Example: one picked photo makes the size 2 and passes; with only the add
                    // button the size is 1 and the check stops here.
                    Toast.makeText(this, "请上传病情图片信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The overlay shown inside stays up until upData's callback or an upload error
                // hides it.
                upImages(trim);

                break;

            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void upImages(String data) {
        if (loadingview != null) {
            loadingview.setVisibility(View.VISIBLE);
            AniDraw.start();
        }

        List<File> files = new ArrayList<>();
        // Stops one short of the end to leave out the add button: with three photos mList has four
        // items and i runs from 0 to 2.
        for (int i = 0; i < mList.size() - 1; i++) {
            // String.valueOf is needed because the entries are typed Object.
            files.add(new File(String.valueOf(mList.get(i))));
        }

        // Tagged with this activity so OkGo can match the request by tag; all files go under the
        // single form field descriptImg.
        OkGo.<ImagesUpBean>post(API.POST_UP_IMAGES)
                .tag(this)
                .addFileParams("descriptImg", files)
                .execute(new JsonCallback<ImagesUpBean>(this, true) {
                    @Override
                    public void onSuccess(Response<ImagesUpBean> response) {
                        ImagesUpBean body = response.body();
                        if (body != null) {
                            List<String> result = body.getResult();
                            // The returned list becomes imgList, so the description is only sent
                            // after the upload succeeds.
                            upData(result, data);
                        }
                    }

                    @Override
                    public void onError(Response<ImagesUpBean> response) {
                        // On upload failure only the overlay is cleared; no description is sent
                        // and the screen stays open.
                        super.onError(response);
                        if (loadingview != null) {
                            loadingview.setVisibility(View.GONE);
                            AniDraw.stop();
                        }
                    }
                });
    }

    /**
     * 上传描述
     */
    private void upData(List<String> list, String data) {

        SPUtil1.newInstance(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", patientListBean.getUserId());
        // doctorId comes from the app-wide user data, not from the patient bean.
        params.put("doctorId", HealthApp.getUserData().getId());
        params.put("description", data);
        // Gson writes this as a JSON array of the strings returned by the upload.
        params.put("imgList", list);

        OkGo.<CurrencyBean>post(API.POST_ADD_DESCRIPTION)
                .tag(this)
                .upJson(new Gson().toJson(params))
                .execute(new JsonCallback<CurrencyBean>(this, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        if (loadingview != null) {
                            loadingview.setVisibility(View.GONE);
                            AniDraw.stop();
                        }

                        CurrencyBean body = response.body();
                        Toast.makeText(AddArchivesActivity.this, body.getDescription(), Toast.LENGTH_SHORT).show();
                        // The server message is shown either way, but only code "0" closes the
                        // screen with RESULT_OK.
                        if ("0".equals(body.getCode())) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<CurrencyBean> response) {
                        super.onError(response);
                        if (loadingview != null) {
                            loadingview.setVisibility(View.GONE);
                            AniDraw.stop();
                        }
                    }
                });
    }

    /**
     * Casts the context to Activity so a result can come back; callers must pass an Activity or
     * the cast throws ClassCastException. ArchivesListActivity checks request code 1006 before
     * refreshing.
     */
    public static void actionActivity(Context context, PatientListBean patientListBean) {
        Intent intent = new Intent(context, AddArchivesActivity.class);
        intent.putExtra("PatientDetails", patientListBean);
        ((Activity) context).startActivityForResult(intent, 1006);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_archives;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle.setText("创建档案");
        mBack.setVisibility(View.VISIBLE);
        mUpData.setVisibility(View.VISIBLE);

        // The cast needs img_loading's background in the layout to be an AnimationDrawable.
        AniDraw = (AnimationDrawable) img_loading.getBackground();

        // 获取患者详情
        Intent intent = getIntent();
        patientListBean = (PatientListBean) intent.getSerializableExtra("PatientDetails");
        Log.e("TAG", "患者详情: " + new Gson().toJson(patientListBean));

        // 创建列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mList = new ArrayList<>();
        // The grid starts with only the add button, stored as an Integer drawable id.
        mList.add(R.mipmap.ic_add);
        mAdapter = new ImageGridLayoutAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // A new pick replaces the earlier selection rather than extending it; mList is
                // rebuilt from scratch around the add button.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setSelectList(selectList);
                    mList.clear();
                    mList.add(R.mipmap.ic_add);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Inserting at index 0 keeps the add button last but reverses the pick
                        // order: picks A, B, C end up as C, B, A. The compressed path is used when
                        // the picker compressed the image.
                        mList.add(0, selectList.get(i).isCompressed() ? selectList.get(i).getCompressPath() : selectList.get(i).getPath());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
