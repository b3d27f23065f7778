/*
 * Builds the app's pop-up dialogs as static helpers, and every one of them goes through
 * initDialog, which puts an inflated layout into an AlertDialog with a chosen gravity and a width
 * that is a fraction of the screen. Each builder wires click listeners on its layout. A click then
 * reports the user's choice through one of the small callback interfaces declared here, starts an
 * activity, or runs an OkGo request. The address picker keeps its in-progress province, city and
 * area in static fields that addressDialog and getData share, and it clears them when a pick
 * completes. The PDF and APK paths download a file and then hand it to another app through a VIEW
 * intent.
 */
package com.dordatec.health.other.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.AppUpBean;
import com.dordatec.health.entity.CommentTypes;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.model.InquiryJudgeBean;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.address.adapter.AddressSelectorAdapter;
import com.dordatec.health.other.address.bean.AddressProvinceBean;
import com.dordatec.health.other.base.BaseBean;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.equipment.adapter.DeviceAdapter;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.more.PrescriptionInFoActivity;
import com.dordatec.health.other.more.adapter.CardTicketAdapter;
import com.dordatec.health.other.more.bean.CardTicketItemBean;
import com.dordatec.health.other.shop.adapter.SpecAdapter;
import com.dordatec.health.other.shop.bean.ShopSpeBean;
import com.dordatec.health.ui.doctor.CommentTypeAdapter;
import com.dordatec.health.ui.doctor.presenter.DoctorInfoPresenter;
import com.dordatec.health.utils.ImageLoader;
import com.dordatec.health.utils.RongIMUtils;
import com.dordatec.health.utils.ToastShow;
import com.selrivex.ircecglib.bean.BleBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state except the three address fields. Each public builder returns its AlertDialog so
 * the caller can dismiss it later, and most of them have already shown it.
 */
public class DialogUtils {
    /**
     * Creates the dialog and shows it if asked, then styles its window. Gravity comes from
     * horizontalLocation, and callers pass CENTER or BOTTOM here. Width comes from f as a fraction
     * of the screen width. The background comes from backgroundResource, or is transparent when
     * that is 0. Cancelability comes from isCanceled.
     */
    public static AlertDialog initDialog(Activity context, View inflate, boolean isShow, boolean isCanceled, int horizontalLocation, int backgroundResource, float f) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        AlertDialog mDialog = builder.create();
        // The dialog is shown before the window attributes are set. When isShow is false the
        // caller must call show() itself, as actionDownPdf does with loadingDialog.
        if (isShow) {mDialog.show();}
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(horizontalLocation);
        // The attributes are read from the dialog's window, only their width is changed, and they
        // are written back.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();

        // The screen size comes from the activity's window manager, which is why this method needs
        // an Activity and not just any Context.
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用  
        Point outSize = new Point();
        d.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        // Worked example: on a 1080 px wide screen, f = 0.8F gives 864 px, and f = 0F falls back
        // to 1 and gives the full 1080 px, the same as passing 1F.
        lp.width = (int)((double) width * (f == 0F ? 1F : f));//按比例设置dialog的宽度，比例为0时与屏幕同宽
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setBackgroundDrawable(null);//这句修改了弹出虚框
        // This call comes last, so it decides the final background over the two earlier settings.
        // A backgroundResource of 0 picks the transparent colour.
        mDialog.getWindow().setBackgroundDrawableResource(backgroundResource == 0 ? android.R.color.transparent : backgroundResource);
        // With false, a back press or an outside tap does not close the dialog. appUpDialog and
        // outDialog pass false, so the user must use the dialog's own buttons.
        mDialog.setCancelable(isCanceled);// 默认点击返回
        return mDialog;
    }

    /*加载数据时 显示loading*/
    public static AlertDialog loadingDialog(Context context) {
        View inflate = View.inflate(context, R.layout.layout_loading, null);
        // Created hidden and cancelable. The cast means context must be an Activity, as in every
        // builder here, or a ClassCastException is thrown.
        return initDialog((Activity)context, inflate, false, true, Gravity.CENTER, 0, 0.8F);
    }

    /*为医生添加评论*/
    public static AlertDialog commentDoctorDialog(Context context, List<CommentTypes.ResultBean> mCommentTypes, DoctorInfoPresenter mDoctorInfoPresenter, String userId, String doctorId, DialogUtils.I_commentDialog i_commentDialog) {
        View view = View.inflate(context, R.layout.layout_add_comment, null);
        // A full-width sheet anchored to the bottom of the screen and shown at once.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 1F);

        RatingBar mRatingBar = view.findViewById(R.id.add_com_ratingBar);
        EditText add_com_input_content = view.findViewById(R.id.add_com_input_content);
        Button button = view.findViewById(R.id.add_com_action_up);
        RecyclerView recyclerView = view.findViewById(R.id.add_com_recyclerView);

        // Selection state lives in two places: the map obtained from the adapter, keyed by
        // position, and commentTitleList, which holds the chosen type ids in tap order. Each tap
        // updates both.
        CommentTypeAdapter mCommentTypeAdapter = new CommentTypeAdapter(mCommentTypes, context);
        //保存选中的tabLayout
        final HashMap<Integer, CommentTypes.ResultBean> hashMap = mCommentTypeAdapter.getHashMap();
        //保存选中的集合
        final List<String> commentTitleList = new ArrayList<>();
        mCommentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles the item. If the position is already in the map, it is removed
                // from the map and its id from the list; otherwise both are added. Example:
                // tapping positions 2, 5 and then 2 again leaves only position 5 and its id
                // selected.
                if (hashMap.containsKey(position)) {
                    hashMap.remove(position);
                    // This remove takes the id value, not an index, so it drops the first equal
                    // entry from the list.
                    commentTitleList.remove(mCommentTypes.get(position).getId());
                } else {
                    hashMap.put(position, mCommentTypes.get(position));
                    commentTitleList.add(mCommentTypes.get(position).getId());
                }
                // Only the tapped cell is redrawn.
                adapter.notifyItemChanged(position);
            }
        });
        // Comment types are laid out four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(mCommentTypeAdapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is sent as a whole-number string, so fractions are dropped: 3.5 stars
                // becomes "3".
                float rating = mRatingBar.getRating();
                String content = add_com_input_content.getText().toString();
                Log.e("TAG", "选中" + rating);
                Log.e("TAG", "选中" + new Gson().toJson(hashMap));
                // Only empty text blocks the submit, with a toast. A zero rating and no selected
                // types are both sent as they are.
                if (TextUtils.isEmpty(content)) {
                    ToastShow.showMessage("请输入评价内容");
                } else {

                    // The presenter receives the callback and this dialog, and this method never
                    // dismisses the dialog itself, so closing it after the post is up to the
                    // presenter.
                    mDoctorInfoPresenter.addComment(doctorId, userId, content, String.valueOf(((int) rating)), commentTitleList, i_commentDialog, alertDialog);
                }
            }
        });
        return alertDialog;
    }
    /*现在不能网上会诊*/
    public static AlertDialog doctorDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_doctot_dialog, null);
        // An informational dialog whose image and cancel control both only dismiss it.
        final AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 1F);
        view.findViewById(R.id.dialog_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /*是否会诊的数据*/
    public static AlertDialog isImDialog(Context context, InquiryJudgeBean inquiryJudgeBean) {
        View inflate = View.inflate(context, R.layout.layout_is_im_dialog, null);
        // Filled from inquiryJudgeBean.getResult(), which must not be null, with the doctor's
        // name, hospital and head picture.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), inflate, true, true, Gravity.CENTER, 0, 0.7F);
        TextView is_im_doctor_name = inflate.findViewById(R.id.is_im_doctor_name);
        TextView is_im_doctor_host = inflate.findViewById(R.id.is_im_doctor_host);
        ImageView is_im_doctor_img = inflate.findViewById(R.id.is_im_doctor_img);
        TextView is_im_doctor_yes = inflate.findViewById(R.id.is_im_doctor_yes);
        TextView is_im_doctor_no = inflate.findViewById(R.id.is_im_doctor_no);
        is_im_doctor_name.setText(inquiryJudgeBean.getResult().getDoctorName());
        is_im_doctor_host.setText(inquiryJudgeBean.getResult().getHospitalName());
        ImageLoader.getInstance().loadImage(inquiryJudgeBean.getResult().getDoctorHeadPic(), is_im_doctor_img);
        is_im_doctor_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming builds a doctor bean that holds only the id and name, opens the chat
                // through RongIMUtils.chat2Doctor with an empty string argument, and then closes
                // the dialog.
                RecommendDoctorListResponse.ResultBean.RecommendDoctorBean recommendDoctorBean = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
                recommendDoctorBean.setDoctorId(inquiryJudgeBean.getResult().getDoctorId());
                recommendDoctorBean.setDoctorName(inquiryJudgeBean.getResult().getDoctorName());
                RongIMUtils.chat2Doctor(context, recommendDoctorBean, "");
                alertDialog.dismiss();
            }
        });
        is_im_doctor_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /*能否会诊的提醒*/
    public static AlertDialog makeDialog(Context context, String time, int isMake, String stringExtra) {
        View inflate = View.inflate(context, R.layout.layout_make_dialog, null);
        // time becomes the message text. isMake decides whether the extra info view shows and what
        // confirm does.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), inflate, true, true, Gravity.CENTER, 0, 0.8F);
        TextView make_message = inflate.findViewById(R.id.make_message);
        make_message.setText(time);
        inflate.findViewById(R.id.make_message_info).setVisibility(isMake == 1 ? View.VISIBLE : View.GONE);
        inflate.findViewById(R.id.make_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog. When isMake is 1 it also returns RESULT_OK
                // with stringExtra under the key "time" in the activity's own intent, and finishes
                // that activity. Any other value only dismisses.
                alertDialog.dismiss();
                if (isMake == 1) {
                    ((Activity) context).setResult(Activity.RESULT_OK, ((Activity) context).getIntent().putExtra("time", stringExtra));
                    ((Activity) context).finish();
                }
            }
        });
        return alertDialog;
    }

    /**
     * The address picker's selection in progress, shared by addressDialog and getData. Because
     * these fields are static, they outlive the dialog and go back to null only when a pick
     * completes. A picker closed halfway leaves its values for the next one.
     */
    private static AddressProvinceBean provinceBean;//省
    private static AddressProvinceBean cityBean;//市
    private static AddressProvinceBean areaBean;//区

    /**
     * 地址选择器
     * @param context
     * @param addressProvinceBeans 设置省 --市--区得数据
     * @param mListener            接口回调
     */
    public static AlertDialog addressDialog(Context context, ArrayList<AddressProvinceBean> addressProvinceBeans, I_GetAddressData mListener) {
        View view = View.inflate(context, R.layout.layout_address, null);
        // A bottom sheet; f = 0F makes it the full screen width.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 0F);
        TextView address01 = view.findViewById(R.id.address01);
        TextView address02 = view.findViewById(R.id.address02);
        TextView address03 = view.findViewById(R.id.address03);

        RecyclerView recyclerView = view.findViewById(R.id.address_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AddressSelectorAdapter mAdapter = new AddressSelectorAdapter(context, addressProvinceBeans);
        // The adapter starts at level 1 (provinces). getData moves it to 2 or 3 as the list is
        // refilled, and onItemClick branches on the type it receives.
        mAdapter.setType(1);
        recyclerView.setAdapter(mAdapter);
        // The same addressProvinceBeans list is used for every level, because getData clears and
        // refills it in place, so a position always indexes the level on screen. The flow is: pick
        // a province, load cities, pick a city, load areas, pick an area, then call back.
        mAdapter.setSelectorClick(new AddressSelectorAdapter.I_AddressSelectorClick() {
            @Override
            public void onItemClick(int type, int position) {
                if (type == 1) {
                    provinceBean = addressProvinceBeans.get(position);
                    address01.setText(provinceBean.getProvince());
                    // The heading text updates at once, before the city request returns.
                    getData(API.GET_ADDRESS_CITY, provinceBean.getProvinceID(), context, 2, mAdapter, addressProvinceBeans, mListener, alertDialog);
                } else if (type == 2) {
                    cityBean = addressProvinceBeans.get(position);
                    address02.setText(cityBean.getCity());
                    // Same as the province step, one level down: the city id is sent to load its
                    // areas.
                    getData(API.GET_ADDRESS_AREA, cityBean.getCityID(), context, 3, mAdapter, addressProvinceBeans, mListener, alertDialog);

                } else if (type == 3) {
                    // Picking an area ends the flow. The dialog closes, all three levels are
                    // reported, and the statics are cleared for the next picker.
                    areaBean = addressProvinceBeans.get(position);
                    address03.setText(areaBean.getArea());
                    alertDialog.dismiss();
                    mListener.getAddressData(provinceBean, cityBean, areaBean);
                    provinceBean = null;
                    cityBean = null;
                    areaBean = null;
                }
            }
        });
        return alertDialog;
    }

    /**
     * 地址选择器中请求数据
     * @param url                 请求链接
     * @param id                  查询市或区得id
     * @param context             上下文
     * @param type                类型：1 省名字 2 市名字 3 区名字
     * @param mAdapter            设置省 --市--区得数据得适配器
     * @param addressProvinceBean 设置省 --市--区得数据
     * @param mListener           接口回调
     * @param alertDialog         加载得dialog
     */
    private static void getData(String url, String id, Context context, int type, AddressSelectorAdapter mAdapter, ArrayList<AddressProvinceBean> addressProvinceBean, I_GetAddressData mListener, AlertDialog alertDialog) {
        HttpParams httpParams = new HttpParams();
        // Type 2 (loading cities) sends the id as "province". Any other type, which is 3 for areas
        // here, sends it as "city".
        if (type == 2) {
            httpParams.put("province", id);
        } else {
            httpParams.put("city", id);
        }
        // The request is tagged with context, and JsonCallback parses the response into a list of
        // AddressProvinceBean.
        OkGo.<ArrayList<AddressProvinceBean>>get(url).tag(context).params(httpParams).execute(new JsonCallback<ArrayList<AddressProvinceBean>>(context, false) {
            @Override
            public void onSuccess(Response<ArrayList<AddressProvinceBean>> response) {
                // A null response is ignored, so the dialog stays open on its current level.
                if (response != null) {
                    ArrayList<AddressProvinceBean> body = response.body();
                    // A non-empty result replaces the list contents in place, sets the adapter's
                    // level to type, and redraws.
                    if (body.size() > 0) {
                        addressProvinceBean.clear();
                        addressProvinceBean.addAll(body);
                        mAdapter.setType(type);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        alertDialog.dismiss();
                        mListener.getAddressData(provinceBean, cityBean, areaBean);
                        provinceBean = null;
                        cityBean = null;
                        areaBean = null;
                    }
                }
            }
        });
    }

    /**
     * addressDialog 返回行政区得数据回调接口
     */
    public interface I_GetAddressData {
        /**
         * province is always set on a normal pick, but city and area can be null when getData
         * found nothing deeper.
         */
        void getAddressData(AddressProvinceBean province, AddressProvinceBean city, AddressProvinceBean area);
    }


    /*商品规格选择器*/
    public static AlertDialog shopSpecDialog(Context context, ArrayList<ShopSpeBean> list, int position, I_ShopSpecData mListener) {
        View view = View.inflate(context, R.layout.layout_spec, null);
        // A bottom sheet built from the specs of the first entry in list; other entries are not
        // read.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 0F);
        TextView spec_price = view.findViewById(R.id.spec_price);
        RecyclerView recyclerView = view.findViewById(R.id.spec_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // value is sorted in place before the adapter gets it, so every position used below refers
        // to the sorted order.
        List<ShopSpeBean.ValueBean> value = list.get(0).getValue();
        Collections.sort(value, new SortComparator());//把集合排好序
        // A range is shown only when there are two or more specs. It reads as the price at the
        // last sorted index, a dash, then the price at index 0. With one spec, the text stays as
        // the layout sets it.
        if (value.size() > 1) {
            spec_price.setText("¥：" +
                    value.get(value.size() - 1).getPrice() +
                    " - " + value.get(0).getPrice());
        }
        SpecAdapter mAdapter = new SpecAdapter(context, value);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new I_OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a spec shows its single price and marks it selected. The whole list is
                // redrawn because the earlier selection changes too.
                spec_price.setText("¥：" + value.get(position).getPrice());
                mAdapter.setIsSelector(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        TextView mShowNumber = view.findViewById(R.id.spec_show_number);
        view.findViewById(R.id.spec_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity lives only in the TextView's text and is parsed on every tap, so
                // that text must always hold an integer. Minus stops at 1: from 3 it goes to 2,
                // then 1, then stays at 1.
                int i = Integer.parseInt(mShowNumber.getText().toString());
                if (i != 1) {
                    mShowNumber.setText(String.valueOf(--i));
                }
            }
        });
        view.findViewById(R.id.spec_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound.
                int i = Integer.parseInt(mShowNumber.getText().toString());
                mShowNumber.setText(String.valueOf(++i));
            }
        });
        view.findViewById(R.id.spec_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter returns -1 when nothing is selected yet, and confirm is then refused
                // with a toast.
                if (mAdapter.getIsSelector() != -1) {
                    ShopSpeBean.ValueBean valueBean = value.get(mAdapter.getIsSelector());
                    // Passes the spec, its index in the sorted list, the parsed quantity, and the
                    // position this dialog was opened with. That position arrives in the callback
                    // as isBuy.
                    mListener.getValue(valueBean, mAdapter.getIsSelector(), Integer.parseInt(mShowNumber.getText().toString()), position);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "请选取净含量分类！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return alertDialog;
    }


    /**
     * number is the chosen quantity, at least 1. isBuy carries shopSpecDialog's position argument
     * unchanged.
     */
    public interface I_ShopSpecData {
        void getValue(ShopSpeBean.ValueBean valueBean, int position, int number, int isBuy);
    }

    /**
     * 添加评论的回调接口
     */
    public interface I_commentDialog {
        /**
         * Passed through to the presenter in commentDoctorDialog; nothing in this class calls it.
         */
        void onAddCommentDialog();
    }

    /*选择血压时-显示蓝牙搜索到的设备*/
    public static AlertDialog heartRateDialog(Context context, List<BleBean> mList, DialogUtils.I_heartRateDialog mI_heartRateDialog) {
        View view = View.inflate(context, R.layout.layout_heart_rate_list, null);
        // Lists the BleBean devices in mList in a full-width bottom sheet.
        AlertDialog mAlertDialog = initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 1F);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_hr_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on mList, so the position from a tap maps straight back through
        // mList.get(position).
        DeviceAdapter mDeviceAdapter = new DeviceAdapter(R.layout.item_device, mList);
        mDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen device goes to the callback before the dialog closes.
                mI_heartRateDialog.actionNextBle(mList.get(position));
                mAlertDialog.dismiss();
            }
        });
        recyclerView.setAdapter(mDeviceAdapter);
        view.findViewById(R.id.dialog_hr_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        return mAlertDialog;
    }

    /**
     * 血压免费测量时-选择时间段
     * @param context
     * @param mI_timeSelector 时间回调
     * @return
     */
    public static AlertDialog heartRateTimeSelectorDialog(Context context, DialogUtils.I_TimeSelector mI_timeSelector) {
        View view = View.inflate(context, R.layout.layout_heart_rate_time_selector, null);
        // Each of the three buttons reports a fixed label string to the callback and then closes.
        // The receiver gets that text itself, not a number of minutes.
        AlertDialog mAlertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        view.findViewById(R.id.dialog_hr_ra_time01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mI_timeSelector.getTime("2分钟");
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_hr_ra_time02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mI_timeSelector.getTime("1小时");
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_hr_ra_time03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mI_timeSelector.getTime("24小时");
                mAlertDialog.dismiss();
            }
        });
        return mAlertDialog;
    }

    /**
     * Receives one of the three duration labels from heartRateTimeSelectorDialog.
     */
    public interface I_TimeSelector {
        void getTime(String time);
    }

    public interface I_heartRateDialog {
        void actionNextBle(BleBean bleBean);
    }

    /**
     * true when the user answers yes in isOneselfDialog, false for no.
     */
    public interface I_IsOneselfDialog {
        void getValue(boolean isOneself);
    }

    public interface I_BloodSugarDialog {
        void getValue(boolean value);
    }

    /**
     * Receives one of the two sex labels from sexSelectorDialog; it is never called with null.
     */
    public interface I_sexSelector {
        void getSexValue(String sex);
    }

    /*询问是否为本人的dialog*/
    public static AlertDialog isOneselfDialog(Context context, DialogUtils.I_IsOneselfDialog mI_isOneselfDialog) {
        // Yes reports true and no reports false. Closing by a back press or an outside tap reports
        // nothing.
        View view = View.inflate(context, R.layout.layout_dialog_is_oneself, null);
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mI_isOneselfDialog.getValue(false);
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mI_isOneselfDialog.getValue(true);
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }


    /**
     * 血糖取消按钮dialog
     * @param context
     * @param mI_bloodSugarDialog
     * @return
     */
    public static AlertDialog bloodSugarDialog(Context context, DialogUtils.I_BloodSugarDialog mI_bloodSugarDialog) {
        View view = View.inflate(context, R.layout.layout_dialog_blood_sugar, null);
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        // Only the cancel button is wired: it dismisses and then reports false. Nothing in this
        // method reports true.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mI_bloodSugarDialog.getValue(false);
            }
        });
        return alertDialog;
    }


    /**
     * 选择本地相册get图片
     * @param context
     * @return
     */
    public static AlertDialog localImageDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_local_image, null);
        // A bottom sheet with camera, album and cancel rows, and every row dismisses the dialog
        // first.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 0F);
        view.findViewById(R.id.local_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.local_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is closed before the camera screen opens. The photo comes back to the
                // activity's onActivityResult, so that activity must handle
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(((Activity) context))
                        .openCamera(PictureMimeType.ofImage())              // 拍照保存图片格式后缀,默认jpeg
                        .compress(true)                         // 是否压缩 true or false
                        .cropCompressQuality(30)            // 裁剪压缩质量 默认为100
                        .minimumCompressSize(300)           // 小于300kb的图片不压缩
                        .synOrAsy(true)         //同步true或异步false 压缩 默认同步
                        .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code
            }
        });
        view.findViewById(R.id.local_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Album picking is handed to ImageSelectorUtils with the shown arguments and an
                // empty starting selection.
                ImageSelectorUtils.pictureSelector(context, PictureMimeType.ofImage(), 9, 1, 1, true, new ArrayList<>());
            }
        });
        return alertDialog;
    }

    /*选择性别dialog*/
    public static AlertDialog sexSelectorDialog(Context context, DialogUtils.I_sexSelector mListener) {
        View view = View.inflate(context, R.layout.layout_sex_dialog, null);
        // All three rows share actionSex. Cancel passes null as its value, so it only closes the
        // dialog.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 0F);
        actionSex(mListener, view, alertDialog, R.id.dialog_sex_01, "男");
        actionSex(mListener, view, alertDialog, R.id.dialog_sex_02, "女");
        actionSex(mListener, view, alertDialog, R.id.dialog_cancel, null);
        return alertDialog;
    }

    /**
     * @param mListener   选择性别后得回调
     * @param inflate     当前布局
     * @param alertDialog 当前dialog
     * @param id          选择item得id
     * @param value       当前item中显示得值
     */
    private static void actionSex(DialogUtils.I_sexSelector mListener, View inflate, AlertDialog alertDialog, int id, String value) {
        // An empty or null value skips the callback, which is how the cancel row is told apart.
        // The dialog closes in every case.
        inflate.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(value)) {
                    mListener.getSexValue(value);
                }
                alertDialog.dismiss();
            }
        });
    }

    /*询问用户是否下载并查看pdf报告*/
    public static AlertDialog ecgDialog(Context context, String pdfUrl) {
        View view = View.inflate(context, R.layout.layout_ecg_dialog, null);
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        // Yes closes this dialog and starts the PDF download; no only closes it.
        view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                actionDownPdf(context, pdfUrl);
            }
        });
        view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /*当前有报告就去下载下来*/
    private static void actionDownPdf(Context context, String pdfUrl) {
        // A separate, cancelable loading dialog covers the download. It is created hidden, hence
        // the explicit show().
        AlertDialog loadingDialog = loadingDialog(context);
        loadingDialog.show();
        // An empty URL ends at once with a toast, closes the loading dialog and sends no request.
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastShow.showMessage("当前pdf报告不可预览");
            loadingDialog.dismiss();
            return;
        }
        // Tagged with context. On success the file goes to getPdfFileIntent, and onFinish closes
        // the loading dialog at the end of the request.
        OkGo.<File>get(pdfUrl).tag(context).execute(new FileCallback() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                getPdfFileIntent(context, file);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });

    }
    /**
     * Android下载的PDF文件调用系统本地软件打开系统默认的方式：
     */
    public static void getPdfFileIntent(Context context, File file) {
        // Opens a local PDF in another app through a chooser, so the user picks a viewer each
        // time.
        Log.e("SDDW", "-----" + file);
        Intent intent = new Intent("android.intent.action.VIEW");
        // From API 24 on, a file URI may not be passed to another app, so a FileProvider content
        // URI is used with read permission granted. The authority string must match a provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.dordatec.health.FileProvider", file);
            intent.setDataAndType(uri, "application/pdf");
        } else {
            // Below API 24 the raw file URI is used and NEW_TASK is added, which allows the start
            // from a non-Activity context. The API 24 branch uses setFlags, so it carries only the
            // read grant.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/pdf");
        }
        context.startActivity(Intent.createChooser(intent, "打开PDF文件"));
    }


    /*点击推送弹出得报告页*/
    public static AlertDialog prescriptionDialog(Context context, String json) {
        View view = View.inflate(context, R.layout.layout_prescription_dialog, null);
        // json may be null or malformed. In both cases the layout's own text and image stay, and
        // pNumber stays empty.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        ImageView dialog_image = view.findViewById(R.id.dialog_image);
        TextView dialog_content = view.findViewById(R.id.dialog_content);
        String pNumber = "";
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String doctorHeadPic = jsonObject.optString("doctorHeadPic");
                String doctorName = jsonObject.optString("doctorName");
                // optString returns a default instead of throwing when a key is missing, so only
                // malformed JSON reaches the catch.
                pNumber = jsonObject.optString("pNumber");
                dialog_content.setText(doctorName + "给你开的处方到了！");
                GlideUtils.initCircleCropImage(context, dialog_image, doctorHeadPic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Copied into an effectively final variable so the click listener can capture it.
        String finalPNumber = pNumber;
        view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Confirm opens the prescription screen only when a pNumber was found; otherwise
                // it only closes the dialog.
                if (!TextUtils.isEmpty(finalPNumber)) {
                    PrescriptionInFoActivity.actionActivity(context, 2, finalPNumber);
                }
            }
        });
        view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /*个人中心红包弹窗*/
    public static AlertDialog redEnvelopesDialog(Context context, List<CardTicketItemBean> result, DialogUtils.I_actionReceive i_actionReceive) {
        View view = View.inflate(context, R.layout.layout_dialog_red_envelopes, null);
        // A two-stage dialog. Tapping the content area claims every coupon in result, and on
        // success it reveals the list and the receive-all button.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);

        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        LinearLayout dialog_content = view.findViewById(R.id.dialog_content);
        RecyclerView dialog_recycler = view.findViewById(R.id.dialog_recycler);
        TextView dialog_all_receive = view.findViewById(R.id.dialog_all_receive);
        dialog_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Shows the same result list that the claim request is built from; the 2 is passed through
        // to CardTicketAdapter unchanged.
        CardTicketAdapter mCardTicketAdapter = new CardTicketAdapter(context, result, 2);
        dialog_recycler.setAdapter(mCardTicketAdapter);

        dialog_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim uses its own inner callback, not i_actionReceive, so the outer caller
                // is not told at this stage.
                actionReceive(result, context, new I_actionReceive() {
                    @Override
                    public void getActionValue(boolean isSucceed) {
                        // On failure nothing changes, and the content area stays tappable for
                        // another try.
                        if (isSucceed) {
                            dialog_content.setBackgroundResource(R.mipmap.ic_dialog_info);
                            dialog_recycler.setVisibility(View.VISIBLE);
                            dialog_all_receive.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // This button only closes the dialog and reports true to the caller, because the claim was
        // already made by the content tap.
        dialog_all_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                i_actionReceive.getActionValue(true);

            }
        });
        return alertDialog;
    }


    /*注册之后弹窗：赠送注册卡券*/
    public static AlertDialog couponDialog(Context context, List<CardTicketItemBean> result, DialogUtils.I_actionReceive i_actionReceive) {
        View view = View.inflate(context, R.layout.layout_dialog_coupon, null);
        // A single-stage version of the coupon flow. The receive button closes the dialog, then
        // claims every coupon in result and reports the server's outcome to i_actionReceive.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.dialog_coupon_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The 2 is passed through to CardTicketAdapter, the same as in redEnvelopesDialog.
        CardTicketAdapter mCardTicketAdapter = new CardTicketAdapter(context, result, 2);
        recyclerView.setAdapter(mCardTicketAdapter);

        LinearLayout dialog_coupon_content = view.findViewById(R.id.dialog_coupon_content);

        TextView dialog_coupon_all_receive = view.findViewById(R.id.dialog_coupon_all_receive);

        dialog_coupon_all_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                actionReceive(result, context, i_actionReceive);
            }
        });
        return alertDialog;
    }

    /**
     * isSucceed is true when actionReceive gets code "0" from the server. redEnvelopesDialog's
     * receive-all button also reports true directly.
     */
    public interface I_actionReceive {
        void getActionValue(boolean isSucceed);
    }

    /**
     * 一键领取卡券
     * @param cardTicketItemBean
     */
    private static void actionReceive(List<CardTicketItemBean> cardTicketItemBean, Context context, I_actionReceive i_actionReceive) {
        // Builds one object per coupon, each with the current user's id. Two coupons give a
        // two-element JSON array of {userId, discountId, validDay}; an empty list posts an empty
        // array.
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (int i = 0; i < cardTicketItemBean.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            // HealthApp.getUserData() must return a user here, because getId() is called on it for
            // every coupon.
            map.put("userId", HealthApp.getUserData().getId());
            map.put("discountId", String.valueOf(cardTicketItemBean.get(i).getId()));
            map.put("validDay", String.valueOf(cardTicketItemBean.get(i).getValidDay()));
            list.add(map);
        }
        Log.e("TAG", "onClick: " + new Gson().toJson(list));
        // upJson sends the serialized array as the raw JSON body of the POST.
        OkGo.<BaseBean>post(API.POST_CARD_TICKET).tag(context).upJson(new Gson().toJson(list)).execute(new JsonCallback<BaseBean>(context, true) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                BaseBean body = response.body();
                ToastUtils.show(context, body.getDescription());
                // The toast shows the server's description whatever the result. Success is decided
                // only by the code equalling "0".
                i_actionReceive.getActionValue("0".equals(body.getCode()));
            }
        });

    }


    /*弹出更新app的dialog*/
    public static AlertDialog appUpDialog(Context context, AppUpBean.ResultBean result) {
        View view = View.inflate(context, R.layout.layout_app_up_data, null);
        // Not cancelable, so only the cancel button or the end of the download closes it.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, false, Gravity.CENTER, 0, 0.8F);
        ProgressBar progressBar = view.findViewById(R.id.dialog_progressBarLarge);//加载数据进程

        // Progress is a percentage out of 100. It starts at 1 so the bar is not empty when it
        // appears.
        progressBar.setMax(100);
        progressBar.setProgress(1);

        TextView dialog_version = view.findViewById(R.id.dialog_version);
        TextView dialog_info = view.findViewById(R.id.dialog_info);
        Button dialog_button = view.findViewById(R.id.dialog_button);
        dialog_version.setText("发现新版本：" + result.getVersionName());
        dialog_info.setText(result.getVersionDescription());
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden as the download starts, so it cannot be pressed again, and
                // the progress bar takes its place.
                dialog_button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                actionDownApk(context, result, alertDialog, progressBar);

            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /*下载apk包*/
    private static void actionDownApk(Context context, AppUpBean.ResultBean result, AlertDialog alertDialog, ProgressBar progressBar) {
        // Downloads from result.getApkUrl(). On success the file goes to actionInstallApk, and
        // onFinish dismisses the update dialog at the end of the request. An error only adds a log
        // entry.
        OkGo.<File>get(result.getApkUrl()).tag(context)
                .execute(new FileCallback() {

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("TAG", "onStart: 文件开始下载");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("TAG", "onStart: 文件下载成功");
                        File file = response.body();
                        actionInstallApk(file, context);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("TAG", "onStart: 文件下载结束");
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.e("TAG", "onError: 文件下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        Log.e("TAG", "downloadProgress: " + new Gson().toJson(progress));
                        long totalSize = progress.totalSize;
                        // The percentage comes from bytes: 3,000,000 of 12,000,000 gives 3,000,000
                        // * 100 / 12,000,000 = 25. Multiplying before dividing keeps the long
                        // arithmetic from truncating to 0 early.
                        int i = (int) (progress.currentSize * 100 / totalSize);
                        Log.e("TAG", "downloadProgress: " + i);
                        // The bar is only updated when one was passed in.
                        if (progressBar != null) {
                            progressBar.setProgress(i);
                        }
                    }
                });
    }

    /**
     * 安装新版本apk
     * @param file
     */
    private static void actionInstallApk(File file, Context context) {
        // Starts the system installer for the downloaded APK. NEW_TASK is set in both branches
        // because the context may not be an Activity.
        Intent install = new Intent("android.intent.action.VIEW");
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, "com.dordatec.health.fileprovider", file);
            // From API 24 a FileProvider content URI is needed, and read access is granted to the
            // installer. The authority must match a provider declared in the manifest.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Started directly, with no chooser.
        context.startActivity(install);
    }

    /**
     * token 失效的dialog
     * @param context
     */
    public static AlertDialog outDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_out, null);
        // Not cancelable and never dismissed here. The only way out is the confirm button, which
        // lets HealthApp end every activity and return to login.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, false, Gravity.CENTER, 0, 0.8F);
        view.findViewById(R.id.dialog_out_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthApp.destroyAllActivityAndReLogin();
            }
        });
        return alertDialog;
    }


    /**
     * 注册后提示用户添加个人基本信息---防止进入会诊时没有存储个人信息首次填写
     * @param context
     */
    public static AlertDialog checkUserInfoDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_check_user_info, null);
        // Yes closes the dialog and opens AddUserInfoActivity; cancel only closes it.
        AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        view.findViewById(R.id.dialog_check_user_info_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                AddUserInfoActivity.actionActivity(context);
            }
        });
        view.findViewById(R.id.dialog_check_user_info_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }


    /**
     * A generic confirm and cancel dialog with a custom title. Each button dismisses the dialog
     * first and then calls its callback method.
     */
    public static AlertDialog currencyDialog(Context context, String title, I_currencyDialog i_currencyDialog) {
        View view = View.inflate(context, R.layout.layout_dialog_currency, null);
        final AlertDialog alertDialog = initDialog(((Activity) context), view, true, true, Gravity.CENTER, 0, 0.8F);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText(title);
        view.findViewById(R.id.dialog_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                i_currencyDialog.dialog_determine();
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                i_currencyDialog.dialog_cancel();
            }
        });
        return alertDialog;
    }

    // 回调接口
    public interface I_currencyDialog {
        /**
         * Called after the confirm button has dismissed the dialog.
         */
        void dialog_determine();

        /**
         * Called only by the cancel button. A back press or an outside tap closes the dialog
         * without calling either method.
         */
        void dialog_cancel();
    }


    /*友盟分享弹出*/
    public static AlertDialog uMShareDialog(Context context, String url, String title, String info, String headPic) {
        View view = View.inflate(context, R.layout.layout_dialog_um_share, null);
        // A full-width bottom sheet with four share targets. Each passes its own type number, 1 to
        // 4, and its SHARE_MEDIA platform to actionShare.
        AlertDialog alertDialog = DialogUtils.initDialog(((Activity) context), view, true, true, Gravity.BOTTOM, 0, 0F);
        view.findViewById(R.id.umeng_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                actionShare(context, url, 1, title, info, SHARE_MEDIA.WEIXIN, headPic);
            }
        });
        view.findViewById(R.id.umeng_share_wxcircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                actionShare(context, url, 2, title, info, SHARE_MEDIA.WEIXIN_CIRCLE, headPic);
            }
        });
        view.findViewById(R.id.umeng_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ and QZONE rows start the share before dismissing, and the two WEIXIN rows
                // dismiss first. Both steps run either way.
                actionShare(context, url, 3, title, info, SHARE_MEDIA.QQ, headPic);
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.umeng_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionShare(context, url, 4, title, info, SHARE_MEDIA.QZONE, headPic);
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.umeng_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Shares url as a web link to the given platform through ShareAction; context must be an
     * Activity.
     */
    private static void actionShare(Context context, String url, int type, String title, String info, SHARE_MEDIA wechat, String headPic) {
        UMWeb web = new UMWeb(url);
        // Only type 2, the WEIXIN_CIRCLE row, uses info as the title. Example: type 1 gets title
        // as its heading, type 2 gets info, and info is the description for all types.
        web.setTitle(type == 2 ? info : title);//标题
        // An empty or null headPic falls back to the bundled logo; otherwise the thumbnail is
        // loaded from that string.
        web.setThumb(TextUtils.isEmpty(headPic) ? new UMImage(context, R.mipmap.ic_logo2) : new UMImage(context, headPic));  //缩略图
        web.setDescription(info);//描述
        // Errors and cancels show a toast to the user; the start and success are only logged.
        new ShareAction(((Activity) context)).setPlatform(wechat).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("TAG actionShare", "onStart: 开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e("TAG actionShare", "onResult: 分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.show(context, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show(context, "分享取消");
            }
        }).share();
    }

    // 回调接口
    public interface I_actionInputDialog {
        /**
         * Only called with non-empty text.
         */
        void getValue(String value);
    }

    public static AlertDialog actionInputDialog(Context mContext, I_actionInputDialog i_actionInputDialog) {
        View view = View.inflate(mContext, R.layout.dialog_input_content, null);
        // Confirm with empty input shows a toast and keeps the dialog open. Non-empty text goes to
        // the callback before the dialog closes.
        final AlertDialog alertDialog = initDialog((Activity) mContext, view, true, true, Gravity.CENTER, 0, 0.8F);//点击外部可以消失
        EditText dialog_input_content = view.findViewById(R.id.dialog_input_content);
        TextView determine = view.findViewById(R.id.dialog_determine);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = dialog_input_content.getText().toString();
                // TextUtils.isEmpty is true only for zero length, so input made only of spaces is
                // passed on.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.show(mContext, "请输入文本内容");
                } else {
                    i_actionInputDialog.getValue(str);
                    alertDialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }
}
