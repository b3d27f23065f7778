/*
 * Shows a form for creating or changing one delivery address and sends it to the server. In edit
 * mode, initView fills the form from the AddressBean passed in the launch intent. Tapping the
 * region label fetches the province list and opens a picker dialog, which calls back
 * getAddressData with the chosen province, city and area beans. Saving runs addOrEdit, which
 * checks the fields and builds request parameters in upAddress or editAddress. action then posts
 * them and, when the server code is "0", finishes with RESULT_OK so the launching screen can
 * reload.
 */
package com.dordatec.health.other.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.address.bean.AddressBean;
import com.dordatec.health.other.address.bean.AddressProvinceBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class AddOrEditAddressActivity extends BaseActivity implements DialogUtils.I_GetAddressData {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.select_address)
    TextView select_address;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_address)
    EditText input_address;
    @BindView(R.id.set_default_address)
    CheckBox set_default_address;
    @BindView(R.id.save_address)
    Button save_address;

    /**
     * Address being edited. It is set only when isAdd is false, and editAddress reads it for its
     * id and for the fallback region values.
     */
    private AddressBean addressBean;
    private boolean isAdd;
    private ArrayList<AddressProvinceBean> addressProvinceBeans;
    /**
     * Region beans from the last picker callback. Each stays null until picked, and upAddress and
     * editAddress leave out or replace the null ones.
     */
    private AddressProvinceBean mProvinceBean;
    private AddressProvinceBean mCityBean;
    private AddressProvinceBean mAreaBean;
    /**
     * Reusable buffer for building the region label. getAddressData empties it after each use, so
     * a second pick starts from an empty buffer instead of appending to the first.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra counts as add mode, because the default is true.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar(isAdd ? "新建收货地址" : "修改地址");
        if (!isAdd) {
            // Edit mode needs a non-null AddressBean extra, since the lines below call its getters
            // directly.
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
            input_name.setText(addressBean.getCnee());
            input_phone.setText(addressBean.getTel());
            // Each stored region field is shown as the text after its first comma, and the three
            // parts are joined by two spaces. For example "1,X", "2,Y", "3,Z" gives "X  Y  Z".
            select_address.setText(addressSubString(addressBean.getProvince()) + "  " + addressSubString(addressBean.getCity()) + "  " + addressSubString(addressBean.getArea()));
            input_address.setText(addressBean.getAddress());
        }
    }

    @OnClick({R.id.iv_back, R.id.app_title_back, R.id.select_address, R.id.save_address})
    public void click(View view) {
        switch (view.getId()) {
            // The plain back button finishes with no result set. The title back button reports
            // RESULT_OK, which makes AddressListActivity reload its list.
            case R.id.iv_back:
                finish();
                break;
            case R.id.app_title_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.select_address://查询省列表
                getProvinceData();
                break;
            case R.id.save_address:
                addOrEdit();
                break;
        }
    }

    /**
     * Starts this screen for a result with request code 1008. The context must be an Activity
     * because it is cast to one. addressBean is put in the intent only when isAdd is false, and it
     * must then be non-null.
     */
    public static void actionActivity(Context context, boolean isAdd, AddressBean addressBean) {
        Intent intent = new Intent(context, AddOrEditAddressActivity.class);
        intent.putExtra("isAdd", isAdd);
        if (!isAdd) {
            intent.putExtra("addressBean", addressBean);
        }
        ((Activity) context).startActivityForResult(intent, 1008);
    }

    /*-------------------------------------------获取地址数据------------------------------------------*/

    //查询省列表
    private void getProvinceData() {
        // Fetches the full province list, tagged with this activity. On success it opens the
        // picker dialog with this activity as the callback; a null response opens nothing.
        OkGo.<ArrayList<AddressProvinceBean>>get(API.GET_ADDRESS_PROVINCE)
                .tag(this)
                .execute(new JsonCallback<ArrayList<AddressProvinceBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<ArrayList<AddressProvinceBean>> response) {
                        if (response != null) {
                            addressProvinceBeans = response.body();
                            DialogUtils.addressDialog(AddOrEditAddressActivity.this, addressProvinceBeans, AddOrEditAddressActivity.this);
                        }
                    }
                });
    }

    @Override
    public void getAddressData(AddressProvinceBean mProvince, AddressProvinceBean mCity, AddressProvinceBean mArea) {
        Log.e("TAG", "getAddressData: 地址选取返回" + new Gson().toJson(mProvince));
        Log.e("TAG", "getAddressData: 地址选取返回" + new Gson().toJson(mCity));
        Log.e("TAG", "getAddressData: 地址选取返回" + new Gson().toJson(mArea));
        this.mProvinceBean = mProvince;
        this.mCityBean = mCity;
        this.mAreaBean = mArea;
        String province;
        String city;
        String area;
        // Each level is optional, and a null bean adds nothing. City and area are each preceded by
        // two spaces, so a null province with a non-null city gives a label that starts with two
        // spaces.
        if (mProvince != null) {
            province = mProvince.getProvince();
            stringBuffer.append(province);
        }
        if (mCity != null) {
            city = mCity.getCity();
            stringBuffer.append("  ");
            stringBuffer.append(city);
        }
        if (mArea != null) {
            area = mArea.getArea();
            stringBuffer.append("  ");
            stringBuffer.append(area);
        }
        select_address.setText(stringBuffer.toString());
        stringBuffer.delete(0, stringBuffer.length());
    }
    /*-------------------------------------------获取地址数据------------------------------------------*/

    //添加或编辑
    private void addOrEdit() {
        String name = input_name.getText().toString();
        String phone = input_phone.getText().toString();
        String address_province_city_area = select_address.getText().toString();
        String address_detail = input_address.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入收货人姓名！");
            return;
        }
        // The phone only has to be exactly 11 characters long and its characters are not checked,
        // so "1234567890a" passes.
        if (TextUtils.isEmpty(phone)||phone.length()!=11) {
            ToastUtils.show(this, "手机号码输入有误！");
            return;
        }
        // This compares the label text against this fixed string, not the picked beans. Any other
        // label text passes, including the text filled from addressBean in edit mode.
        if ("请选择所在地区".equals(address_province_city_area)) {
            ToastUtils.show(this, "请选择所在区域！");
            return;
        }
        if (TextUtils.isEmpty(address_detail)) {
            ToastUtils.show(this, "请输入详细地址信息！");
            return;
        }
        if (isAdd) {
            upAddress(name, phone, address_province_city_area, address_detail);
        } else {
            editAddress(name, phone, address_province_city_area, address_detail);
        }
    }

    //添加
    private void upAddress(String name, String phone, String address_province_city_area, String address_detail) {
        // Sends the IDs of whichever region levels were picked and omits the rest. "state" 0 is
        // added only when the default box is ticked; otherwise no state is sent.
        HttpParams params = new HttpParams();
        params.put("cnee", name);
        params.put("phone", phone);
        if (mProvinceBean != null) {
            params.put("province", mProvinceBean.getProvinceID());
        }
        if (mCityBean != null) {
            params.put("city", mCityBean.getCityID());
        }
        if (mAreaBean != null) {
            params.put("area", mAreaBean.getAreaID());
        }
        params.put("address", address_detail);
        params.put("member", HealthApp.getUserData().getId());
        if (set_default_address.isChecked()) {
            params.put("state", 0);
        }
        action(params, API.POST_SHOP_ADD_ADDRESS);
    }

    //编辑
    private void editAddress(String name, String phone, String address_province_city_area, String address_detail) {
        HttpParams params = new HttpParams();
        params.put("cnee", name);
        params.put("phone", phone);
        // The picked region IDs are used only when all three levels are non-null. Otherwise all
        // three come from the stored addressBean, using the part before the first comma, so "12,X"
        // sends "12".
        if (mProvinceBean != null && mCityBean != null && mAreaBean != null) {
            params.put("province", mProvinceBean.getProvinceID());
            params.put("city", mCityBean.getCityID());
            params.put("area", mAreaBean.getAreaID());
        } else {
            params.put("province", addressSubString2(addressBean.getProvince()));
            params.put("city", addressSubString2(addressBean.getCity()));
            params.put("area", addressSubString2(addressBean.getArea()));
        }
        params.put("address", address_detail);
        params.put("member", HealthApp.getUserData().getId());
        if (set_default_address.isChecked()) {
            params.put("state", 0);
        }
        params.put("id", addressBean.getId());
        Log.e("TAG", "editAddress: "+new Gson().toJson(params) );
        action(params, API.POST_SHOP_EDIT_ADDRESS);
    }

    /**
     * Posts params to the given endpoint. A body whose code is "0" closes the screen with
     * RESULT_OK. Any other code shows a failure toast and keeps the form open, and a null body
     * does nothing.
     */
    private void action(HttpParams params, String link) {
        OkGo.<CurrencyBean>post(link)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<CurrencyBean>(this, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean data = response.body();
                        if (data != null) {
                            if ("0".equals(data.getCode())) {
                                ToastUtils.show(AddOrEditAddressActivity.this, "操作成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(AddOrEditAddressActivity.this, "操作失败");
                            }
                        }
                    }
                });
    }

    //省，地址格式包含省- 城市- 区域，必须切开
    private String addressSubString(String address) {
        // Returns the text after the first comma. With no comma, indexOf gives -1, so the whole
        // string comes back.
        return address.substring(address.indexOf(",") + 1);
    }

    private String addressSubString2(String address) {
        // Returns the text before the first comma. The string must contain a comma, because
        // indexOf's -1 would make substring(0, -1) throw StringIndexOutOfBoundsException.
        return address.substring(0, address.indexOf(","));
    }

}
