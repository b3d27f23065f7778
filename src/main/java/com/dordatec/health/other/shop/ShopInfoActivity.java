/*
 * Shows one product's detail page in one of two modes chosen by the TYPE extra: 1 for a regular
 * item given as a String id, 2 for a points item given as a serialized
 * IntegralShopBean.ResultBean. initView picks the mode and starts OkGo requests whose callbacks
 * fill the banner, title, prices and specification list. Taps on spec, buy or add-to-cart open a
 * spec dialog. The dialog returns its choice through getValue, which stores the chosen spec and
 * quantity and then sends a purchase request or a cart request. The cart badge reloads on every
 * resume and after each cart addition.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.Constants;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.other.shop.bean.IntegralShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopInfoBannerBean;
import com.dordatec.health.other.shop.bean.ShopInfoBean;
import com.dordatec.health.other.shop.bean.ShopSpeBean;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.GlideImageLoader;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.SortComparator;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 商城详情信息
 */
public class ShopInfoActivity extends BaseActivity implements DialogUtils.I_ShopSpecData {

    /**
     * Image carousel; its loader is set in initView before any banner response can call setImages.
     */
    @BindView(R.id.shop_info_banner)
    Banner mBanner;

    @BindView(R.id.shop_info_title)
    TextView shop_info_title;
    @BindView(R.id.shop_info_price)
    TextView shop_info_price;
    /**
     * Market price, drawn with a strike-through set in initView and filled only in regular mode.
     */
    @BindView(R.id.shop_info_old_price)
    TextView shop_info_old_price;
    @BindView(R.id.shop_info_purchase)
    TextView shop_info_purchase;
    @BindView(R.id.shop_info_add_cart)
    TextView shop_info_add_cart;

    @BindView(R.id.shop_info_specifications)
    TextView shop_info_specifications;

    /**
     * Total sales text, filled by getShopInfo in regular mode and hidden in points mode.
     */
    @BindView(R.id.shop_info_sales_volume)
    TextView shop_info_sales_volume;

    @BindView(R.id.shop_info_to_cart)
    TextView shop_info_to_cart;

    /** 购物车 **/
    @BindView(R.id.shop_num)
    TextView shop_num;

    @BindView(R.id.shop_info_back)
    ImageView mBack;

    /**
     * Buy and add-to-cart bar for regular items; points mode hides it and shows the single
     * shop_info_action exchange button instead.
     */
    @BindView(R.id.shop_info_action_layout)
    LinearLayout shop_info_action_layout;

    @BindView(R.id.shop_info_action)
    Button shop_info_action;

    @BindView(R.id.shop_info_layout)
    RelativeLayout shop_info_layout;
    @BindView(R.id.shop_info_params_layout)
    RelativeLayout shop_info_params_layout;

    @BindView(R.id.shop_info_spec_layout)
    RelativeLayout shop_info_spec_layout;

    /**
     * Stays null until a specification response with at least one group arrives; while null, the
     * spec, buy and add-to-cart taps do nothing.
     */
    private ArrayList<ShopSpeBean> mSpeList;
    @BindView(R.id.shop_info_call_phone)
    TextView shop_info_call_phone;
    /**
     * Created in initView; supplies the member id and user name for the exchange and cart
     * requests.
     */
    SPUtil1 spUtil1;
    /**
     * Regular-mode details from getShopInfo; also handed to the order page by getPurchase.
     */
    private ShopInfoBean mShopInfoBean;

    /** 1:普通商品 2:积分商品 **/
    private int actionType;

    /** 非积分商城 **/
    String id;

    /** 积分商城 **/
    private IntegralShopInfoBean.ResultBean mIntegralInfoBean;

    /**
     * The spec, buy and add-to-cart taps open the same dialog and differ only in the mode argument
     * 0, 1 or 2. That mode comes back as the last argument of getValue.
     */
    @OnClick({R.id.shop_info_back, R.id.shop_info_spec_layout, R.id.shop_info_purchase, R.id.shop_info_to_cart, R.id.shop_info_action, R.id.shop_info_call_phone, R.id.shop_info_layout, R.id.shop_info_add_cart, R.id.shop_info_params_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.shop_info_back:
                finish();
                break;
            case R.id.shop_info_spec_layout:
                if (mSpeList != null) {
                    DialogUtils.shopSpecDialog(this, mSpeList, 0, this);
                }
                break;
            case R.id.shop_info_purchase:
                if (mSpeList != null) {
                    DialogUtils.shopSpecDialog(this, mSpeList, 1, this);
                }
                break;
            case R.id.shop_info_add_cart:
                if (mSpeList != null) {
                    DialogUtils.shopSpecDialog(this, mSpeList, 2, this);
                }
                break;
            case R.id.shop_info_to_cart:
                ShopCartActivity.actionActivity(this);
                break;
            // Points exchange button; ignored until getIntegralShopInfo has stored a result.
            case R.id.shop_info_action://积分兑换
                if (mIntegralInfoBean != null) {
                    isExchange();
                }
                break;
            case R.id.shop_info_call_phone:
                AppUtils.CallPhone(this);
                break;
            // Any mode other than 1 is treated as points mode here and uses the points bean's
            // introduction.
            case R.id.shop_info_layout:
                if (actionType == 1) {
                    if (mShopInfoBean != null) {
                        toShopInfo(mShopInfoBean.getIntroduction());
                    }
                } else {
                    if (mIntegralInfoBean != null) {
                        toShopInfo(mIntegralInfoBean.getIntroduction());
                    }
                }
                break;
            case R.id.shop_info_params_layout:
                if (actionType == 1) {
                    if (mShopInfoBean != null) {
                        // Regular items pass their own id and points items their product number,
                        // so the parameters page gets a product key in both modes.
                        ShopParamsActivity.actionActivity(this, String.valueOf(mShopInfoBean.getId()));
                    }
                } else {
                    if (mIntegralInfoBean != null) {
                        ShopParamsActivity.actionActivity(this, String.valueOf(mIntegralInfoBean.getProduct()));
                    }
                }
                break;
        }
    }

    /**
     * 积分商城兑换
     */
    private void isExchange() {
        // Asks the server whether one unit of the points item can be exchanged by the current
        // member; quantity is fixed at 1.
        OkGo.<CurrencyBean>get(API.GET_IS_EXCHANGE)
                .tag(this)
                .params("product", mIntegralInfoBean.getProduct())
                .params("spec_value_id", mIntegralInfoBean.getSpec_value_id())
                .params("quantity", 1)
                .params("memberid", spUtil1.getId())
                .execute(new JsonCallback<CurrencyBean>(this, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean currencyBean = response.body();
                        if (currencyBean != null) {
                            // Code "0" opens the order page in mode 3 with the points bean; any
                            // other code shows the server's description, and a null body does
                            // nothing.
                            if ("0".equals(currencyBean.getCode())) {
                                ShopUpOrderActivity.actionActivity3(ShopInfoActivity.this, 3, mIntegralInfoBean);
                            } else {
                                ToastUtils.show(ShopInfoActivity.this, currencyBean.getDescription());
                            }
                        }
                    }
                });
    }

    /**
     * 商品介绍
     */
    private void toShopInfo(String url) {
        Log.e("TAG", "click: " + url);
        // The introduction string goes to the web view screen as its url, together with the fixed
        // type "8".
        WebViewActivity.actionStart2(this, "8", url);
    }

    /**
     * Regular-mode entry: status should be 1 and info the product id, because initView reads SHOP
     * back as a String only in that mode.
     */
    public static void actionActivity(int status, Context mContext, String info) {
        Intent intent = new Intent(mContext, ShopInfoActivity.class);
        intent.putExtra("TYPE", status);
        intent.putExtra("SHOP", info);
        mContext.startActivity(intent);
    }

    /**
     * Points-mode entry: the bean travels as a Serializable under the same SHOP key and is read
     * back with getSerializableExtra when status is 2.
     */
    public static void actionActivity(int status, Context mContext,
                                      IntegralShopBean.ResultBean shopBean) {
        Intent intent = new Intent(mContext, ShopInfoActivity.class);
        intent.putExtra("TYPE", status);
        intent.putExtra("SHOP", shopBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloads the cart count on each resume, so the badge is current after returning from the
        // cart screen or any other page.
        super.onResume();
        //获取购物车数量
        getShopNum();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spUtil1 = SPUtil1.newInstance(this);
        // A missing TYPE extra gives 0, which matches neither branch below, so nothing is loaded.
        actionType = getIntent().getIntExtra("TYPE", 0);
        mBanner.setImageLoader(new GlideImageLoader());
        shop_info_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

        // The banner, details and spec requests run independently and their callbacks can arrive
        // in any order; each callback writes only its own views.
        if (actionType == 1) {
            id = getIntent().getStringExtra("SHOP");
            getInfoBannerImages(id);
            getShopInfo(id);
            getShopSpecifications(id);
        } else if (actionType == 2) {//积分商城进入
            shop_info_sales_volume.setVisibility(View.GONE);
            shop_info_spec_layout.setVisibility(View.GONE);
            shop_info_action_layout.setVisibility(View.GONE);
            shop_info_action.setVisibility(View.VISIBLE);
            IntegralShopBean.ResultBean bean = (IntegralShopBean.ResultBean) getIntent().getSerializableExtra("SHOP");
            getInfoBannerImages(String.valueOf(bean.getProduct()));
            getIntegralShopInfo(bean);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    /**
     * 获取购物车数量
     */
    private void getShopNum() {
        SPUtil1 sp = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_SHOP_NUM)
                .params("member", sp.getId())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson gson = new Gson();
                            // The body is parsed into an untyped Map, and code and count are
                            // compared by their String.valueOf text. Each check therefore matches
                            // only when that text is exactly "0"; any other count text is shown on
                            // the badge as is.
                            Map<String, Object> map = gson.fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            String code = String.valueOf(map.get("code"));
                            if (code.equals("0")) {
                                String count = String.valueOf(map.get("count"));
                                if (count.equals("0")) {
                                    shop_num.setVisibility(View.GONE);
                                } else {
                                    shop_num.setVisibility(View.VISIBLE);
                                    shop_num.setText(String.valueOf(map.get("count")));
                                }
                            }
                        } catch (Exception e) {
                            // A malformed or null body lands here, and the badge keeps its
                            // previous state.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 积分详情
     */
    private void getIntegralShopInfo(IntegralShopBean.ResultBean bean) {
        // Keyed by the list bean's product and spec value id; the result becomes
        // mIntegralInfoBean, which the exchange, introduction and parameters taps depend on.
        OkGo.<IntegralShopInfoBean>get(API.GET_INTEGRAL_SHOP_INFO)
                .params("product", bean.getProduct())
                .params("spec_value_id", bean.getSpec_value_id())
                .tag(this)
                .execute(new JsonCallback<IntegralShopInfoBean>(this, false) {
                    @Override
                    public void onSuccess(Response<IntegralShopInfoBean> response) {
                        IntegralShopInfoBean body = response.body();
                        if (body != null && body.getResult() != null) {
                            mIntegralInfoBean = body.getResult();
                            shop_info_title.setText(mIntegralInfoBean.getName());
                            // Points items show a number plus the 积分 suffix; for example,
                            // getNumber returning 500 gives "500积分".
                            shop_info_price.setText(String.valueOf(mIntegralInfoBean.getNumber()) + "积分");
                        }
                    }
                });
    }

    /**
     * 所有规格
     */
    private void getShopSpecifications(String id) {
        // Fetches the regular product's spec groups; only the first group's values set the price
        // label.
        OkGo.<ArrayList<ShopSpeBean>>get(API.GET_SHOP_SPECIFICATIONS)
                .params("id", id)
                .tag(this)
                .execute(new JsonCallback<ArrayList<ShopSpeBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<ArrayList<ShopSpeBean>> response) {
                        if (response != null) {
                            mSpeList = response.body();
                            // get(0) needs at least one spec group, so an empty or null body
                            // returns here first; the list is left null so the spec, buy and
                            // cart taps stay ignored (the dialog reads get(0) as well).
                            if (mSpeList == null || mSpeList.isEmpty()) {
                                mSpeList = null;
                                return;
                            }
                            ShopSpeBean bean = mSpeList.get(0);
                            List<ShopSpeBean.ValueBean> valueBeanList = bean.getValue();
                            Gson gson = new Gson();
                            Log.e("TAG", gson.toJson(valueBeanList));
                            // The first group's values are sorted with SortComparator before the
                            // price range is built; the two logs print the list before and after
                            // sorting.
                            Collections.sort(valueBeanList, new SortComparator());
                            Log.e("TAG", gson.toJson(valueBeanList));
                            // With several values, the label shows the last sorted price first and
                            // then the first one. For example, three values give "¥：" plus the
                            // price at index 2, " - ", and the price at index 0. One value gives a
                            // single price, and none gives "¥：0".
                            if (valueBeanList.size() > 1) {
                                shop_info_price.setText("¥：" + valueBeanList.get(valueBeanList.size() - 1).getPrice() + " - " + valueBeanList.get(0).getPrice());
                            } else if (valueBeanList.size() == 1) {
                                shop_info_price.setText("¥：" + valueBeanList.get(0).getPrice());
                            } else if (valueBeanList.size() == 0) {
                                shop_info_price.setText("¥：0");
                            }
                        }
                    }
                });
    }

    /**
     * 商品详情
     */
    private void getShopInfo(String id) {
        // Fills the title, struck-through market price and total sales; the body is also kept for
        // the introduction, parameters and purchase steps.
        OkGo.<ShopInfoBean>get(API.GET_SHOP_INFO)
                .params("id", id)
                .tag(this)
                .execute(new JsonCallback<ShopInfoBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ShopInfoBean> response) {
                        if (response != null) {
                            mShopInfoBean = response.body();
                            shop_info_title.setText(mShopInfoBean.getName());
                            shop_info_old_price.setText(String.valueOf(mShopInfoBean.getMarket_price()));
                            shop_info_sales_volume.setText("总销量：" + mShopInfoBean.getAllocated_stock());
                        }
                    }
                });
    }

    /**
     * 获取商品详情轮播图
     */
    private void getInfoBannerImages(String id) {
        // Builds full image URLs by prefixing each banner name with Constants.SHOP_IMAGE_HTTP,
        // then starts the carousel with them; both modes use it, with either the id or the product
        // number.
        OkGo.<ArrayList<ShopInfoBannerBean>>get(API.GET_SHOP_INFO_BANNER)
                .params("id", id)
                .tag(this)
                .execute(new JsonCallback<ArrayList<ShopInfoBannerBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<ArrayList<ShopInfoBannerBean>> response) {
                        if (response != null) {
                            ArrayList<ShopInfoBannerBean> mBannerList = response.body();
                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < mBannerList.size(); i++) {
                                images.add(Constants.SHOP_IMAGE_HTTP + mBannerList.get(i).getName());
                            }
                            mBanner.setImages(images);
                            mBanner.start();
                        }
                    }
                });
    }

    /**
     * Spec and quantity last chosen in the dialog; they stay null and 0 until getValue runs, and
     * getPurchase and toCart read them.
     */
    private ShopSpeBean.ValueBean mValueBean = null;
    private int mNumber = 0;

    /**
     * Its actionType parameter is the dialog mode and shadows the activity's mode field of the
     * same name. Mode 0 only updates the price and 已选 labels, 1 buys at once, and 2 adds to the
     * cart.
     */
    @Override
    public void getValue(ShopSpeBean.ValueBean valueBean, int position, int number, int
            actionType) {
        Log.e("TAG", "valueBean:" + new Gson().toJson(valueBean));
        Log.e("TAG", "position:" + position);
        Log.e("TAG", "number:" + number);
        mValueBean = valueBean;
        mNumber = number;
        shop_info_price.setText("¥：" + String.valueOf(mValueBean.getPrice()));
        shop_info_specifications.setText("已选：" + valueBean.getName());
        if (actionType == 1) {//立即购买
            getPurchase();
        } else if (actionType == 2) {
            toCart();
        }

    }

    /**
     * 立即购买
     */
    private void getPurchase() {
        // Sends the regular product id and chosen spec with quantity 1. The reply's image, name
        // and product then go to the order page in mode 1, together with mValueBean, mNumber and
        // mShopInfoBean.
        OkGo.<String>get(API.GET_SHOP_Purchase)
                .params("product", id)
                .params("spec_value_id", mValueBean.getId())
                .params("quantity", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> map = gson.fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            Log.e("KSKSKFNWF11", "---" + map);
                            String image = String.valueOf(map.get("image"));
                            String name = String.valueOf(map.get("name"));
                            // The product value comes out of an untyped Map, so it passes through
                            // AndroidUtils.getdouletoInt and back to text before use.
                            String product = String.valueOf(AndroidUtils.getdouletoInt(String.valueOf
                                    (map.get("product"))));
                            ShopUpOrderActivity.actionActivity(ShopInfoActivity.this, 1, mValueBean,
                                    mNumber, mShopInfoBean, image, name, product);
                        } catch (Exception e) {
                            // Any parsing failure ends here before the order page opens, so the
                            // tap shows no result.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 添加购物车
     **/
    private void toCart() {
        // Unlike the purchase request, this posts the quantity chosen in the dialog (mNumber),
        // together with the member id and name.
        HttpParams params = new HttpParams();
        params.put("pid", id);
        params.put("quantity", mNumber);
        params.put("mid", spUtil1.getId());
        params.put("mname", spUtil1.getUserName());
        params.put("spec_value_id", mValueBean.getId());
        OkGo.<CurrencyBean>post(API.POST_SHOP_TO_CART)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<CurrencyBean>(this, false) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean body = response.body();
                        // Any non-null reply shows the server's message and reloads the badge,
                        // whatever outcome the message reports.
                        if (body != null) {
                            ToastUtils.show(ShopInfoActivity.this, body.getMessage());
                            getShopNum();
                        }
                    }
                });
    }

}
