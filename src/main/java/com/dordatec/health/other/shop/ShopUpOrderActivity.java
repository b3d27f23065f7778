/*
 * Runs the shop order confirmation screen for three entry paths: a single product bought from its
 * detail page, items from the cart, or a points-exchange product. One of the three static
 * launchers puts the path code in "TYPE" with its data. initView turns that data into a list of
 * ShopCartBean rows and shows the total. It also loads the member's addresses and, for the two
 * paid paths, the usable coupons. Tapping submit checks the address and payment choice, builds the
 * order parameters in initParams and sends them in actionAddOrder. The server reply then opens
 * PayActivity with the order id, or closes the screen for a points exchange.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.address.AddressListActivity;
import com.dordatec.health.other.address.bean.AddressBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.more.bean.CardTicketDataBean;
import com.dordatec.health.other.more.bean.CardTicketItemBean;
import com.dordatec.health.other.shop.adapter.UpOrderShopAdapter;
import com.dordatec.health.other.shop.bean.IntegralShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.shop.bean.ShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopSpeBean;
import com.dordatec.health.other.utils.CalcUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

public class ShopUpOrderActivity extends BaseActivity {
    @BindView(R.id.loadingview)
    FrameLayout loadingview;
    @BindView(R.id.img_loading)
    ImageView img_loading;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.up_order_no_address)
    TextView up_order_no_address;//无地址;
    @BindView(R.id.up_order_address_layout)
    RelativeLayout up_order_address_layout;//地址;
    @BindView(R.id.up_order_user_name)
    TextView up_order_user_name;//用户名称;
    @BindView(R.id.up_order_user_phone)
    TextView up_order_user_phone;//联系电话;
    @BindView(R.id.up_order_user_address)
    TextView up_order_user_address;//收货地址;

    @BindView(R.id.shop_list_recyclerView)
    RecyclerView shop_list_recyclerView;//列表;
    @BindView(R.id.up_order_shop_total)
    TextView up_order_shop_total;//支付总金额;

    @BindView(R.id.up_order_ali)
    RadioButton up_order_ali;
    @BindView(R.id.up_order_weixin)
    RadioButton up_order_weixin;

    @BindView(R.id.up_order_button)
    TextView up_order_button;

    @BindView(R.id.integral_layout)
    RelativeLayout integral_layout;
    @BindView(R.id.integral_show)
    TextView integral_show;
    @BindView(R.id.pay_switch_layout)
    RadioGroup pay_switch_layout;
    @BindView(R.id.up_order_coupon)
    TextView up_order_coupon;//可选优惠券;
    @BindView(R.id.coupon_layout)
    RelativeLayout coupon_layout;

    /**
     * Set up in initView from mShopList; its priceTotal() is the basis of every total shown and of
     * the "cost" sent, and its getItemIds() gives the cart item ids.
     */
    private UpOrderShopAdapter mAdapter;
    /**
     * Always created in initView; path 1 adds at most one row, path 3 adds exactly one, and path 2
     * copies the whole list passed in.
     */
    private ArrayList<ShopCartBean> mShopList;
    /**
     * Stays null until the address request returns a non-empty list or the address picker hands
     * one back; submit is refused while it is null.
     */
    private AddressBean addressBean;
    private ArrayList<AddressBean> mAddressList;
    /**
     * Gives the member id that is sent with the address, coupon and order requests.
     */
    SPUtil1 spUtil1;
    //1 详情，2购物车，3积分
    private int type, number;
    /**
     * Taken from the loading image's background in initView, so the loading overlay must already
     * have an AnimationDrawable background before any request starts.
     */
    private AnimationDrawable AniDraw;

    private ShopSpeBean.ValueBean valueBean;//规格
    private ShopInfoBean mShopInfoBean;
    private IntegralShopInfoBean.ResultBean mIntegralInfoBean;//积分商品详情;
    /**
     * Holds the last coupon reply; the picker gets it, and a picked index from the picker is
     * looked up in its result list.
     */
    private CardTicketDataBean cardTicketDataBean;//优惠券列表;
    /**
     * Set only when a coupon comes back from the picker; while null, the full price is sent as
     * cost.
     */
    private CardTicketItemBean cardTicketItemBean;//优惠券;

    /**
     * Routes every tap on the screen: back closes it, the address views open the address list, the
     * coupon label opens the picker, and the button submits the order.
     */
    @OnClick({R.id.app_title_back, R.id.up_order_no_address, R.id.up_order_button, R.id.up_order_address_layout, R.id.up_order_coupon})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.up_order_no_address:
                // Passes -1 as the id because no address is chosen yet; the picked address comes
                // back in onActivityResult under request code 1007.
                AddressListActivity.actionActivity(this, -1, true);
                break;
            case R.id.up_order_address_layout:
                // This layout is shown only after addressBean has been set, so the current address
                // id is passed to the list.
                AddressListActivity.actionActivity(this, addressBean.getId(), true);
                break;
            case R.id.up_order_coupon:
                // The label holds its placeholder text while no coupons are available or the query
                // has not filled it in, and the picker is not opened then.
                if (!up_order_coupon.getText().toString().equals("暂无优惠券")) {
                    ShopSelectorCardTicketActivity.actionActivity(this, cardTicketDataBean);
                }
                break;
            case R.id.up_order_button:
                // The address check comes first on every path; a points exchange then skips the
                // payment check because its payment group is hidden.
                if (addressBean == null) {
                    ToastUtils.show(this, "请选择地址");
                    return;
                } else if (type == 3)//积分兑换
                {
                    initParams();
                    return;
                }
                // Paid orders need one of the two payment buttons checked before the request is
                // built.
                if (!(up_order_ali.isChecked() || up_order_weixin.isChecked())) {
                    ToastUtils.show(this, "请选择支付方式");
                    return;
                }
                initParams();
                break;
        }

    }

    /**
     * Builds the order request from the current screen state, with a block of keys for each entry
     * path; it assumes addressBean is set and mShopList holds the rows for that path.
     */
    private void initParams() {
        HttpParams params = new HttpParams();
        params.put("member", spUtil1.getId());//用户id
        params.put("member_item", addressBean.getId());
        // The freight is a fixed 10, matching the 10.0 added to the displayed totals; "cost" below
        // is sent without it.
        params.put("freight", 10);//运费
        // Gives 1 when the first payment button is checked and 3 otherwise; it is only sent for
        // paid paths.
        int payType = up_order_ali.isChecked() ? 1 : 3;
        if (type != 3)//普通商品或购物车
        {
            params.put("pay_method", payType);
            // Comparing the label with the placeholder text tells whether the coupon query found
            // any coupons.
            if (!up_order_coupon.getText().toString().equals("暂无优惠券")) {//有可用优惠券
                if (cardTicketItemBean != null) {
                    params.put("discounts", cardTicketItemBean.getDiscounts());//优惠卷Id
                    // Sends the goods total minus the coupon amount, for example 100.0 minus "20"
                    // gives a cost of 80.0; freight goes separately in "freight".
                    params.put("cost", CalcUtils.sub(mAdapter.priceTotal(), Double.parseDouble(cardTicketItemBean.getSubtract())));//实际支付金额;
                } else {//未选择优惠卷时支付总金额mAdapter.priceTotal()
                    params.put("cost", mAdapter.priceTotal());
                }
            } else {//暂无优惠卷时支付总金额mAdapter.priceTotal()
                params.put("cost", mAdapter.priceTotal());
            }
        }
        // Path 1 has a single row built in initView, so index 0 carries the product, spec, price
        // and quantity.
        if (type == 1) {
            params.put("spec_value_id", mShopList.get(0).getSpec_value_id());
            params.put("product", mShopList.get(0).getProduct());
            params.put("price", mShopList.get(0).getPrice());
            params.put("quantity", mShopList.get(0).getQuantity());

        } else if (type == 2) {
            // The cart id is read from the first row, so all passed cart rows are expected to
            // belong to one cart.
            params.put("cart", mShopList.get(0).getCart());
            params.put("cartItems", mAdapter.getItemIds());
        } else if (type == 3) {
            // A points exchange always orders a quantity of one of the product from the launch
            // data, with the integral flag set to 1.
            params.put("product", mIntegralInfoBean.getProduct());
            params.put("spec_value_id", mIntegralInfoBean.getSpec_value_id());
            params.put("integral", 1);// 	1:积分兑换
            params.put("quantity", 1);
        }
        Log.e("SDDWEE", "----" + params);
        actionAddOrder(params);
    }

    /**
     * Shows the loading overlay, sends the order as a GET with the built params, and hides the
     * overlay again on both success and error.
     */
    private void actionAddOrder(HttpParams params) {
        if (loadingview != null) {
            loadingview.setVisibility(View.VISIBLE);
            AniDraw.start();
        }
        OkGo.<CurrencyBean>get(API.POST_SHOP_INSTERT_ORDER)//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<CurrencyBean>(this, true) {

                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        if (loadingview != null) {
                            loadingview.setVisibility(View.GONE);
                            AniDraw.stop();
                        }
                        // A code of "0" means the order was accepted; any other code just shows
                        // the server message and leaves the screen open so the user can try again.
                        if (response != null) {
                            CurrencyBean bean = response.body();
                            if ("0".equals(bean.getCode())) {
                                // Points orders need no payment, so the screen closes with the
                                // server message; paid orders go on to PayActivity with the
                                // returned order id.
                                if (type == 3) {
                                    ToastUtils.show(ShopUpOrderActivity.this, bean.getMessage());
                                    finish();
                                } else {
                                    String oid = bean.getOid();
                                    PayActivity.actionActivity(ShopUpOrderActivity.this, oid);
                                }
                            } else ToastUtils.show(ShopUpOrderActivity.this, bean.getMessage());
                        }
                    }

                    // Only hides the loading overlay and logs the message, so the screen stays on
                    // the confirmation form.
                    @Override
                    public void onError(Response<CurrencyBean> response) {
                        super.onError(response);
                        if (loadingview != null) {
                            loadingview.setVisibility(View.GONE);
                            AniDraw.stop();
                        }
                        Log.e("LSDLLSDLWRF", "----" + response.message());
                    }
                });
    }

    /**
     * 详情
     */
    public static void actionActivity(Context context, int type, ShopSpeBean.ValueBean valueBean, int number, ShopInfoBean mShopInfoBean, String image, String shopname, String shopid) {
        // Launcher for the detail path: the spec bean, quantity, product bean, image, name and id
        // string are read back in initView under these same keys.
        Intent it = new Intent(context, ShopUpOrderActivity.class);
        it.putExtra("TYPE", type);
        it.putExtra("valueBean", valueBean);
        it.putExtra("number", number);
        it.putExtra("mShopInfoBean", mShopInfoBean);
        it.putExtra("image", image);
        it.putExtra("shopname", shopname);
        it.putExtra("shopid", shopid);
        context.startActivity(it);
    }


    /**
     * 购物车
     */
    public static void actionActivity2(Context context, int type, ArrayList<ShopCartBean> list) {
        // Launcher for the cart path; the rows are parcelled under "SHOP_LIST" and copied into
        // mShopList.
        Intent it = new Intent(context, ShopUpOrderActivity.class);
        it.putExtra("TYPE", type);
        it.putParcelableArrayListExtra("SHOP_LIST", list);
        context.startActivity(it);
    }

    /**
     * 积分
     */
    public static void actionActivity3(Context context, int type, IntegralShopInfoBean.ResultBean mIntegralInfoBean) {
        // Launcher for the points path; only the product bean is needed because quantity is fixed
        // at one.
        Intent it = new Intent(context, ShopUpOrderActivity.class);
        it.putExtra("TYPE", type);
        it.putExtra("mIntegralInfoBean", mIntegralInfoBean);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_up_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be created before getAddressData and isCardTicket, since both read the member id
        // from it.
        spUtil1 = SPUtil1.newInstance(this);

        mBack.setVisibility(View.VISIBLE);
        mTitle.setText("确认订单");
        AniDraw = (AnimationDrawable) img_loading.getBackground();
        //解析数据
        type = getIntent().getIntExtra("TYPE", 0);
        // The adapter keeps this list, so the rows are added here before the adapter is created.
        mShopList = new ArrayList<>();
        // Builds one row from the chosen spec: quantity from "number" (default 1), price, name and
        // spec id from the spec bean, and product id parsed from the id string. With no spec bean
        // the list stays empty.
        if (1 == type) {
            number = getIntent().getIntExtra("number", 1);
            valueBean = (ShopSpeBean.ValueBean) getIntent().getSerializableExtra("valueBean");
            mShopInfoBean = (ShopInfoBean) getIntent().getSerializableExtra("mShopInfoBean");
            String image = getIntent().getStringExtra("image");
            String shopname = getIntent().getStringExtra("shopname");
            String shopid = getIntent().getStringExtra("shopid");

            Log.e("amsflmwf", "number: " + new Gson().toJson(number));
            Log.e("amsflmwf", "valueBean: " + new Gson().toJson(valueBean));
            Log.e("amsflmwf", "mShopInfoBean: " + new Gson().toJson(mShopInfoBean));

            if (valueBean != null) {
                ShopCartBean cartBean = new ShopCartBean();
                cartBean.setQuantity(number);
                cartBean.setPrice(valueBean.getPrice());
                Log.e("safqwafs", "-----" + valueBean.getName());
                cartBean.setFull_name(valueBean.getName());
                cartBean.setSpec_value_id(valueBean.getId());
                cartBean.setBewrite(shopname);
                cartBean.setImage(image);
                // The product id arrives as a String extra and is parsed to int here; the order
                // and coupon requests then read it from this row.
                cartBean.setProduct(Integer.parseInt(shopid));
                mShopList.add(cartBean);
            }

        } else if (2 == type) {
            // Cart rows are used as passed; their spec, product and cart fields feed the coupon
            // and order requests.
            ArrayList<ShopCartBean> list = getIntent().getParcelableArrayListExtra("SHOP_LIST");
            mShopList.addAll(list);
        } else if (3 == type) {
            // Points orders hide the payment choice and coupon row and show the points cost
            // instead.
            pay_switch_layout.setVisibility(View.GONE);
            coupon_layout.setVisibility(View.GONE);
            integral_layout.setVisibility(View.VISIBLE);
            mIntegralInfoBean = (IntegralShopInfoBean.ResultBean) getIntent().getSerializableExtra("mIntegralInfoBean");
            Log.e("TAG", "initView: " + new Gson().toJson(mIntegralInfoBean));
            ShopCartBean bean = new ShopCartBean();
            bean.setQuantity(1);
            bean.setBewrite(mIntegralInfoBean.getName());
            bean.setImage(mIntegralInfoBean.getImage());
            bean.setPrice(mIntegralInfoBean.getNumber());
            mShopList.add(bean);
            // The row's price field holds the points number, so the adapter's total below is a
            // points total, not money.
            integral_show.setText(String.valueOf(mIntegralInfoBean.getNumber()));
        }

        Log.e("TAG", "商品列表：" + new Gson().toJson(mShopList));
        //初始化;
        shop_list_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UpOrderShopAdapter(this, mShopList);
        shop_list_recyclerView.setAdapter(mAdapter);
        // Paid paths show goods plus 10 freight and then query coupons; for example a goods total
        // of 99.5 shows ¥109.5. The points path shows the total followed by the points label.
        if (type != 3)//积分兑换不走总价方式
        {
            Double total = CalcUtils.add(mAdapter.priceTotal(), 10.0);
            up_order_shop_total.setText("¥" + total);
            isCardTicket();
        } else up_order_shop_total.setText(mAdapter.priceTotal() + "积分");


        // Runs for all three paths; the first address returned is preselected.
        getAddressData();

    }

    /**
     * Fetches the member's address list and chooses the first entry; with an empty list only the
     * no-address prompt is shown.
     */
    private void getAddressData() {
        OkGo.<ArrayList<AddressBean>>get(API.GET_SHOP_ADDRESS)//
                .tag(this)//
                .params("memberid", spUtil1.getId())
                .execute(new JsonCallback<ArrayList<AddressBean>>(this, true) {

                    @Override
                    public void onSuccess(Response<ArrayList<AddressBean>> response) {
                        if (response != null) {
                            mAddressList = response.body();
                            // These two views are always set to opposite visibility, so exactly
                            // one of them is shown.
                            up_order_address_layout.setVisibility(mAddressList.size() > 0 ? View.VISIBLE : View.GONE);
                            up_order_no_address.setVisibility(mAddressList.size() > 0 ? View.GONE : View.VISIBLE);
                            if (mAddressList.size() > 0) {
                                addressBean = mAddressList.get(0);
                                up_order_user_name.setText(addressBean.getCnee());
                                up_order_user_phone.setText(addressBean.getTel());
                                up_order_user_address.setText(addressSubString(addressBean.getProvince()) +
                                        addressSubString(addressBean.getCity()) + addressSubString(addressBean.getArea()) +
                                        "  " + addressBean.getAddress());
                            }

                        }
                    }
                });

    }

    /**
     * Returns the part after the first comma, for example "12,Beijing" gives "Beijing"; with no
     * comma indexOf gives -1 and the whole string is kept.
     */
    private String addressSubString(String strings) {
        return strings.substring(strings.indexOf(",") + 1);
    }

    /**
     * Asks for coupons that can be used on this order, by product, spec and quantity for path 1 or
     * by cart item ids for path 2. The label is set to the coupon count, or to the placeholder
     * text when the result is empty or missing.
     */
    private void isCardTicket() {
        HttpParams params = new HttpParams();
        params.put("id", spUtil1.getId());
        if (type == 1)//立即购买
        {
            params.put("product", mShopList.get(0).getProduct());
            params.put("spec_value", mShopList.get(0).getSpec_value_id());
            params.put("quantity", mShopList.get(0).getQuantity());

        } else if (type == 2)//购物车
        {
            // The cart path sends the literal "cart" with the item ids from the adapter.
            params.put("cart", "cart");
            params.put("cartItem", mAdapter.getItemIds());
        }
        OkGo.<CardTicketDataBean>get(API.GET_SHOP_CARD_TICKET)//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<CardTicketDataBean>(this, false) {

                    @Override
                    public void onSuccess(Response<CardTicketDataBean> response) {
                        // Stored even when empty, so the picker and onActivityResult both read the
                        // same reply.
                        cardTicketDataBean = response.body();
                        if (cardTicketDataBean != null) {
                            if (cardTicketDataBean.getResult() != null && cardTicketDataBean.getResult().size() > 0)
                                up_order_coupon.setText("可选优惠券（" + cardTicketDataBean.getResult().size() + "）张");
                            else up_order_coupon.setText("暂无优惠券");
                        } else up_order_coupon.setText("暂无优惠券");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; 1007 returns an address and 1009 returns a coupon
        // index.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007://地址
                    // The picked address is read from the "POSITION" extra; if it is null, the
                    // fields shown before are left as they were.
                    addressBean = (AddressBean) data.getSerializableExtra("POSITION");
                    if (addressBean != null) {
                        up_order_address_layout.setVisibility(View.VISIBLE);
                        up_order_no_address.setVisibility(View.GONE);
                        up_order_user_name.setText(addressBean.getCnee());
                        up_order_user_phone.setText(addressBean.getTel());
                        up_order_user_address.setText(addressSubString(addressBean.getProvince()) +
                                addressSubString(addressBean.getCity()) + addressSubString(addressBean.getArea()) +
                                "  " + addressBean.getAddress());
                    }
                    break;
                case 1009://优惠券返回;
                    // -1 is the default when no index was returned, and it leaves the current
                    // coupon and total unchanged.
                    int selector = data.getIntExtra("selector", -1);
                    Log.e("TAG", "onActivityResult: 优惠券返回 " + selector);
                    if (selector != -1) {
                        if (cardTicketDataBean != null) {
                            if (cardTicketDataBean.getResult() != null && cardTicketDataBean.getResult().size() > 0) {
                                // The index is used directly into the stored coupon list, so it
                                // must come from the same list that was given to the picker.
                                cardTicketItemBean = cardTicketDataBean.getResult().get(selector);
                                up_order_coupon.setText("减" + cardTicketItemBean.getSubtract() + "元");
                                //支付总金额  - 优惠卷价格 + 10元运费
                                Double    total = CalcUtils.add(CalcUtils.sub(mAdapter.priceTotal(),Double.parseDouble(cardTicketItemBean.getSubtract())),10.0);
                                // Shows goods minus coupon plus 10 freight, for example 100.0
                                // minus 20 plus 10 gives ¥90.0.
                                up_order_shop_total.setText("¥" + total);
                            }
                        }
                    }
                    break;
            }
        }


    }
}
