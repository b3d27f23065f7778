/*
 * Screen for writing a community post from text, up to nine picked images, an optional keyword tag
 * and a location string. mImages holds the picked media followed by one empty placeholder entry
 * that the grid shows as the add tile, so its size is the image count plus one. Pressing add
 * either uploads the images and then sends the post with the returned server paths, or sends a
 * text-only post. On success it posts CommunityEvent on RxBus and closes. Location is requested
 * once in initView and fills the address label asynchronously.
 */
package com.dordatec.health.other.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.community.adapter.AddImageAdapter;
import com.dordatec.health.other.community.bean.ImagesUpBean2;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.ImageSelectorUtils;
import com.dordatec.health.other.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCommunityActivity extends BaseActivity implements DialogUtils.I_actionInputDialog {

    @BindView(R.id.add_community_cancel)
    TextView add_community_cancel;
    @BindView(R.id.add_community)
    TextView add_community;
    @BindView(R.id.add_community_input_content)
    EditText add_community_input_content;
    @BindView(R.id.add_community_recyclerView)
    RecyclerView add_community_recyclerView;
    @BindView(R.id.add_community_key_word_show)
    TextView add_community_key_word_show;
    @BindView(R.id.add_community_key_word)
    TextView add_community_key_word;
    @BindView(R.id.add_community_key_word_action)
    TextView add_community_key_word_action;
    @BindView(R.id.add_community_key_word_custom)
    TextView add_community_key_word_custom;
    @BindView(R.id.add_community_address)
    TextView add_community_address;

    /**
     * Grid adapter over mImages; it has to be notified after mImages changes.
     */
    private AddImageAdapter mAddImageAdapter;
    /**
     * Picked images with the placeholder as the last element. It is created in initView, so the
     * click handlers rely on initView having run.
     */
    private List<LocalMedia> mImages;

    @OnClick({R.id.add_community, R.id.add_community_cancel, R.id.add_community_key_word_action, R.id.add_community_key_word_custom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_community_cancel:
                finish();
                break;
            case R.id.add_community:
                //点击添加按钮
                actionAddCommunity2();
                break;
            case R.id.add_community_key_word_action:
                //添加关键字
                if (!"已添加".equals(add_community_key_word_action.getText().toString())) {
                    actionShowKeyWord(add_community_key_word.getText().toString());
                }
                break;
            case R.id.add_community_key_word_custom:
                //自定义关键字
                DialogUtils.actionInputDialog(this, this);
                break;
        }
    }

    /***************************************************************************
     * 添加朋友圈
     ***************************************************************************/
    private void actionAddCommunity2() {
        String input_content = add_community_input_content.getText().toString();
        // Size 1 means only the placeholder, so no images were picked; with empty text as well
        // there is nothing to post.
        if (mImages.size() == 1 && TextUtils.isEmpty(input_content)) {
            ToastUtils.show(this, "请选取图片或输入内容！");
            return;
        }
        // Images take priority: the text is sent later together with the uploaded paths, so it is
        // not checked here.
        if (mImages.size() > 1) {
            //选取图片
            actionUpImages();
        } else if (!TextUtils.isEmpty(input_content)) {
            //只有文字的朋友圈
            actionAddCommunityText(input_content);
        }
    }

    /***************************************************************************
     * 文字朋友圈
     ***************************************************************************/
    private void actionAddCommunityText(String input_content) {
        //纯文字朋友圈
        CommunityModel.addNoImagesCommunity(this, add_community_input_content.getText().toString(),
                TextUtils.isEmpty(add_community_key_word_show.getText().toString()) ? null : add_community_key_word_show.getText().toString(),
                add_community_address.getText().toString(), new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // Status "1" marks success. Posting CommunityEvent notifies RxBus
                        // subscribers before this screen finishes; otherwise the screen stays
                        // open.
                        if (body != null && "1".equals(body.getStatus())) {
                            RxBus.get().post(new CommunityEvent());
                            ToastUtils.show(AddCommunityActivity.this, "添加成功");
                            finish();
                        } else {
                            ToastUtils.show(AddCommunityActivity.this, "添加失败");
                        }
                    }
                });
    }

    /***************************************************************************
     * 图片上传
     ***************************************************************************/
    private void actionUpImages() {
        if (mImages.size() > 1) {
            // Files come from each item's compressed path, skipping the last element, the
            // placeholder; for example, size 4 yields 3 files.
            ArrayList<File> images = new ArrayList<>();
            // the last item is the "add" placeholder
            for (int i = 0; i < mImages.size() - 1; i++) {
                images.add(new File(mImages.get(i).getCompressPath()));
            }
            // Sends all files in one multipart POST under the field name "file", tagged with this
            // activity.
            OkGo.<ImagesUpBean2>post(API.FILE_UPLOAD)
                    .tag(this)
                    .addFileParams("file", images)
                    .execute(new JsonCallback<ImagesUpBean2>(this, true) {
                        @Override
                        public void onSuccess(Response<ImagesUpBean2> response) {
                            Log.e("TAG", "onSuccess: " + response);
                            ImagesUpBean2 body = response.body();
                            // Collects the server file paths in the order returned and creates the
                            // post with them. On a failed status nothing is posted and the screen
                            // stays open.
                            if (body != null && "1".equals(body.getStatus())) {
                                ArrayList<String> res = new ArrayList<>();
                                for (int i = 0; i < body.getData().size(); i++) {
                                    res.add(body.getData().get(i).getFilePath());
                                }
                                actionAddCommunity(res);
                            } else {
                                ToastUtils.show(AddCommunityActivity.this, "图片上产失败");
                            }

                        }
                    });
        } else {
            ToastUtils.show(this, "请选取图片");
        }
    }

    /***************************************************************************
     * 添加朋友圈
     ***************************************************************************/
    private void actionAddCommunity(ArrayList<String> images) {
        // The keyword is sent as shown, including its surrounding # marks, or null when none was
        // set. The address is whatever the location callback wrote, or the label's layout text if
        // no location arrived.
        CommunityModel.addCommunity(this, add_community_input_content.getText().toString() + "", images,
                TextUtils.isEmpty(add_community_key_word_show.getText().toString()) ? null : add_community_key_word_show.getText().toString(),
                add_community_address.getText().toString(), new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            RxBus.get().post(new CommunityEvent());
                            ToastUtils.show(AddCommunityActivity.this, "添加成功");
                            finish();
                        } else {
                            ToastUtils.show(AddCommunityActivity.this, "添加失败");
                        }
                    }
                });
    }

    /**
     * Starts this screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddCommunityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_community;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initScrollHandler();
        add_community_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The empty LocalMedia is the add tile. It goes into the list before the adapter is built,
        // so the grid shows it from the start.
        mImages = new ArrayList<>();
        mImages.add(new LocalMedia());
        mAddImageAdapter = new AddImageAdapter(mImages, this);
        add_community_recyclerView.setAdapter(mAddImageAdapter);
        mAddImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the add tile, opens the picker; taps on picked images do
                // nothing here.
                if (position == mImages.size() - 1) {
                    // A size below 10 means fewer than nine images are picked.
                    if (mImages.size() < 10) {
                        RxPermissions rxPermissions = new RxPermissions(AddCommunityActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Asks the picker for at most 10 minus size images so the total
                                // stays at nine; for example, 3 picked (size 4) allows 6 more.
                                ImageSelectorUtils.pictureSelector(AddCommunityActivity.this,
                                        PictureMimeType.ofImage(),
                                        mImages.size() > 0 ? 10 - mImages.size() : 9,
                                        1,
                                        PictureConfig.MULTIPLE,
                                        false,
                                        new ArrayList<>());
                            }
                        });
                    } else {
                        ToastUtils.show(AddCommunityActivity.this, "最多可以选取9张图片！");
                    }
                }
            }
        });
        // Location lookup starts when the screen opens, not when posting.
        actionLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picker results are handled; a cancelled pick leaves mImages unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Inserting at index 0 keeps the placeholder last, which the size checks and
                    // the upload loop depend on. New picks appear before earlier ones.
                    mImages.addAll(0, list);
                    mAddImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /***************************************************************************
     * Scroll
     ***************************************************************************/

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollHandler() {
        add_community_input_content.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text box can still scroll either way, the parent is told not to
                // intercept touches, so a drag scrolls the text instead of the outer view. The
                // request is lifted on ACTION_UP.
                if (add_community_input_content.canScrollVertically(1) || add_community_input_content.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText handle the event normally, including its own
                // scrolling and cursor placement.
                return false;
            }
        });
    }

    /***************************************************************************
     * DialogUtils.I_actionInputDialog
     ***************************************************************************/

    @Override
    public void getValue(String inputStr) {
        // Text from the custom keyword dialog replaces any shown keyword, even one already added.
        actionShowKeyWord(inputStr);
    }

    private void actionShowKeyWord(String etKeyWord) {
        // 8 is View.GONE, so the tag label becomes visible the first time a keyword is set.
        if (8 == add_community_key_word_show.getVisibility()) {
            add_community_key_word_show.setVisibility(View.VISIBLE);
        }
        // For example, the keyword "run" becomes "#run#"; this full text is what gets posted.
        add_community_key_word_show.setText("#" + etKeyWord + "#");
        // Marks the preset keyword as used, which click checks to avoid adding it again.
        add_community_key_word_action.setText("已添加");
    }

    /***************************************************************************
     * 定位请求
     ***************************************************************************/
    @SuppressLint("CheckResult")
    private void actionLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a granted permission starts location; without it the address label
                        // keeps its current text.
                        if (aBoolean) {
                            //定位权限已授予
                            HealthApp.getInstance().startLocation(new BDAbstractLocationListener() {
                                @Override
                                public void onReceiveLocation(BDLocation bdLocation) {
                                    if (bdLocation != null) {
                                        // Each received location overwrites the address with
                                        // province and city joined by "·".
                                        add_community_address.setText(bdLocation.getProvince() + "·" + bdLocation.getCity());
                                    }
                                }
                            });
                        }
                    }
                });
    }


}
