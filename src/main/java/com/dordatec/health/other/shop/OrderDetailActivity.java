/*
 * Shows one shop order: initView reads the order id from the intent and fetches the detail, and
 * onResume fetches it again so the screen refreshes each time it returns. getData sends the id in
 * a GET request, parses the JSON into untyped maps and fills the bound views with the consignee,
 * order, shipment and user data. It also picks a status text and image from the order's payment,
 * shipping and order status fields and hands the item list to OrderDetailAdapter. The back
 * button's click ends the activity.
 */
package com.dordatec.health.other.shop;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.shop.adapter.OrderDetailAdapter;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.receiving)
    TextView name;
    @BindView(R.id.receiving_phone)
    TextView phone;
    @BindView(R.id.receiving_address)
    TextView address;
    @BindView(R.id.order_code)
    TextView order_code;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_from)
    TextView order_from;
    @BindView(R.id.order_ems)
    TextView order_ems;
    @BindView(R.id.order_pay)
    TextView order_pay;
    @BindView(R.id.order_wuliu)
    TextView order_wuliu;
    @BindView(R.id.yun_code)
    TextView yun_code;
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state_content)
    TextView tv_state_content;

    @BindView(R.id.iv_state)
    ImageView iv_state;

    /**
     * Order id taken from the intent's "oid" extra in initView before the first fetch; it is the
     * only parameter of every detail request.
     */
    String oid;

    /**
     * Created once in initView, but attached to the RecyclerView only after a response is parsed,
     * so the list stays empty until the first successful fetch.
     */
    OrderDetailAdapter commentAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("订单详情");
        // Turns off the list's own nested scrolling so it does not take scroll gestures on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);

        commentAdapter = new OrderDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The id must be read before getData, because getData sends whatever value the field
        // holds.
        oid = getIntent().getStringExtra("oid");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, in addition to the fetch started from initView.
        getData();
    }

    /**
     * Requests the order detail for oid; the callback does all view updates, and any exception
     * inside it is caught, leaving the views as they were before the response.
     */
    private void getData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(OrderDetailActivity.this);
        OkGo.<String>get(API.GET_SHOP_ORDER_DETAIL).tag(this)
                .params("oid", oid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            // Parsing into Map<String, Object> makes Gson return JSON numbers as
                            // Double, so a status of 0 becomes 0.0 and prints as "0.0", which is
                            // why the checks below compare against "0.0" and "2.0".
                            Map<String, Object> result = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            Map<String, Object> order = (Map<String, Object>) result.get("order");
                            List<Map<String, Object>> order_items = (List<Map<String, Object>>) result.get("order_items");

                            // String.valueOf turns a missing key into the text "null" rather than
                            // failing, so absent fields show that text.
                            name.setText(String.valueOf(order.get("consignee")));
                            phone.setText(String.valueOf(order.get("phone")));
                            address.setText(String.valueOf(order.get("address")));
                            order_code.setText(String.valueOf(order.get("sn")));
                            order_time.setText(String.valueOf(order.get("create_date")));
                            order_ems.setText(String.valueOf(order.get("shipping_method_name")));

                            user_name.setText(String.valueOf(spUtil1.getUserName()));

                            // Only the values "1" and "3" set the payment text; any other value
                            // leaves order_pay unchanged.
                            if (String.valueOf(order.get("payment_method_name")).equals("1")) {
                                order_pay.setText("支付宝");
                            } else if (String.valueOf(order.get("payment_method_name")).equals("3")) {
                                order_pay.setText("微信");
                            }


                            Map<String, Object> ship = (Map<String, Object>) result.get("ship");
                            Log.e("SDSDWER", "----" + ship);
                            // Without a "ship" object the tracking number and carrier views keep
                            // their previous text.
                            if (ship != null) {
                                yun_code.setText(String.valueOf(ship.get("tracking_no")));
                                order_from.setText(String.valueOf(ship.get("delivery_corp")));
                            }
                            // Checks run in order and the first match wins. For example,
                            // payment_status 1, shipping_status 1 and order_status 2 skip the
                            // first three branches, so the state comes from the first item's
                            // is_appraise flag.
                            if (String.valueOf(order.get("payment_status")).equals("0.0")) {
                                tv_state.setText("等待买家付款");
                                tv_state_content.setText("请及时付款");
                                iv_state.setBackgroundResource(R.drawable.order_weifukuan);
                            } else if (String.valueOf(order.get("shipping_status")).equals("0.0")) {
                                tv_state.setText("买家已付款");
                                tv_state_content.setText("请耐心等待卖家发货");
                                iv_state.setBackgroundResource(R.drawable.order_fukuan);
                            } else if (!String.valueOf(order.get("order_status")).equals("2.0")) {
                                tv_state.setText("卖家已发货");
                                tv_state_content.setText("请及时确认收货");
                                iv_state.setBackgroundResource(R.drawable.order_fahuo);
                            } else {
                                // Only the first order item's is_appraise decides between the two
                                // completed states. Gson reads a JSON boolean as Boolean, so it
                                // prints as "true".
                                if (String.valueOf(order_items.get(0).get("is_appraise")).equals("true")) {
                                    tv_state.setText("交易成功");
                                    tv_state_content.setText("请及时对您的订单做出评价");
                                    iv_state.setBackgroundResource(R.drawable.order_wancheng);
                                } else {
                                    tv_state.setText("评价成功");
                                    tv_state_content.setText("感谢您的评价");
                                    iv_state.setBackgroundResource(R.drawable.order_detail_wancheng);
                                }
                            }

                            // An empty stored head picture path shows the default drawable;
                            // otherwise the path is appended to a fixed base URL and loaded as a
                            // circle-cropped image.
                            GlideUtils.initCircleCropImage(getContext(), user_img,
                                    TextUtils.isEmpty(spUtil1.getHeadPic()) ? R.drawable.ic_bottom_mine_un : "http://oss.example/" + spUtil1.getHeadPic());

                            // The adapter gets the raw item maps, then is set again on each
                            // successful fetch.
                            commentAdapter.setDataList(order_items);
                            recyclerView.setAdapter(commentAdapter);

                        } catch (Exception e) {
                            // Catches malformed JSON, a missing "order" map, and cast failures.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Left empty; all loading is started from initView and onResume.
     */
    @Override
    public void initData() {

    }

    /**
     * Only the back button is routed here.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
