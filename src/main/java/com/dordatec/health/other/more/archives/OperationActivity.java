/*
 * Edits the user's surgery history: a yes/no choice and, under yes, a list of rows, each holding a
 * time and a description. initView restores saved entries from the "surgeryHistory" extra into
 * list and inflates one row per entry. addViewItem appends a row, and sortHotelViewItem fills the
 * newest row from list at the same index and gives every row a remove action. printData reads
 * every row back into list1 and posts it with the yes/no flag, then closes the screen on success.
 * list must keep the same order as the rows in the container, and the remove action preserves that
 * order.
 */
package com.dordatec.health.other.more.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OperationActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * After initView exactly one of these is true; yes shows the scroll view with the rows, no
     * hides it, and printData uses them to choose the flag.
     */
    private boolean yes = false;
    private boolean no = false;

    /**
     * Container of the inflated rows; child index i pairs with list entry i.
     */
    private LinearLayout addHotelNameView;
    /**
     * list holds restored entries, read by index as rows are added; list1 is rebuilt from the row
     * text on each submit.
     */
    private ArrayList<Map<String, Object>> list;
    private ArrayList<Map<String, Object>> list1;
    String surgeryHistory;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("健康档案");
        iv_back.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        addHotelNameView = this.findViewById(R.id.ll_addView);
        // Appends a row; any row past the restored entries starts empty.
        findViewById(R.id.btn_getData).setOnClickListener(this);//从单个项添加
        list = new ArrayList<>();
        list1 = new ArrayList<>();

        surgeryHistory = getIntent().getStringExtra("surgeryHistory");
        // A literal "null" string counts as no saved data.
        if (surgeryHistory != null && !surgeryHistory.equals("null")) {
            scroll.setVisibility(View.VISIBLE);
            yes = true;
            no = false;
            btn_yes.setBackgroundResource(R.drawable.bg_archive);
            btn_no.setBackgroundResource(R.drawable.bg_archive_fales);
            // Gson yields generic maps from the JSON array. Each addition in the loop fills the
            // new last row from list at its index, so two saved entries give row 0 from list[0]
            // and then row 1 from list[1].
            list = new Gson().fromJson(surgeryHistory, new TypeToken<List<Map>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                addViewItem(null);
            }
        } else {
            btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
            btn_no.setBackgroundResource(R.drawable.bg_archive);
            no = true;
            // With no saved data there is still one empty row, and "no" is highlighted and
            // selected.
            addViewItem(null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_yes:
                if (!yes) {
                    scroll.setVisibility(View.VISIBLE);
                    yes = true;
                    no = false;
                    btn_yes.setBackgroundResource(R.drawable.bg_archive);
                    btn_no.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            // Hiding the rows keeps their text; printData still reads them but sends no list while
            // no is set.
            case R.id.btn_no:
                if (!no) {
                    scroll.setVisibility(View.GONE);
                    yes = false;
                    no = true;
                    btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_no.setBackgroundResource(R.drawable.bg_archive);
                }
                break;
            case R.id.btn_getData:
                addViewItem(v);
                break;
            case R.id.btn_addHotel:
                sortHotelViewItem();
                break;
            case R.id.btn_submit:
                printData();
                break;
            default:
                break;
        }
    }


    /**
     * Runs after every append. Only the last row is filled, from list at its index; if list has no
     * such entry, the IndexOutOfBoundsException is caught and the row keeps empty fields. Earlier
     * rows are never refilled, but each pass gives every row's button a fresh remove action.
     */
    private void sortHotelViewItem() {
        for (int i = 0; i < addHotelNameView.getChildCount(); i++) {
            final View childAt = addHotelNameView.getChildAt(i);
            ImageView btnAddHotel = childAt.findViewById(R.id.btn_addHotel);
            EditText edHotelName = childAt.findViewById(R.id.ed_hotelName);
            EditText edHotelEvaluate = childAt.findViewById(R.id.ed_hotelEvaluate);
            if (i == addHotelNameView.getChildCount() - 1) {
                try {
                    edHotelEvaluate.setText(String.valueOf(list.get(i).get("descriptionInfo")));
                    edHotelName.setText(String.valueOf(list.get(i).get("time")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            btnAddHotel.setTag("remove");
            btnAddHotel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a row also removes the matching list entry, so saved values stay
                    // aligned with the remaining rows.
                    int index = addHotelNameView.indexOfChild(childAt);
                    if (index >= 0 && index < list.size()) {
                        list.remove(index);
                    }
                    addHotelNameView.removeView(childAt);
                }
            });
        }
    }

    /*
     * 添加一个view到LinearLayout
     * */
    private void addViewItem(View v) {
        // The first row gets a 10-pixel top margin and later rows get 30. Both branches end in
        // sortHotelViewItem, which replaces the first row's "add" tag and listener with the remove
        // action.
        if (addHotelNameView.getChildCount() == 0) {
            View view = View.inflate(this, R.layout.item_hotel_evaluate, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 0);
            view.setLayoutParams(params);

            ImageView btnAddHotel = view.findViewById(R.id.btn_addHotel);
            btnAddHotel.setTag("add");
            btnAddHotel.setOnClickListener(OperationActivity.this);
            addHotelNameView.addView(view);
            sortHotelViewItem();
        } else {
            View view = View.inflate(this, R.layout.item_hotel_evaluate, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);             //分别是左上右下
            view.setLayoutParams(params);
            addHotelNameView.addView(view);
            sortHotelViewItem();
        }

    }

    /**
     * Collects every row into list1 and posts it. list1 is cleared first, so a repeated submit
     * sends each row once.
     */
    private void printData() {
        list1.clear();

        SPUtil1 mSPUtil = SPUtil1.newInstance(this);
        Gson gson = new Gson();
        // Every row is read in container order, even when no is selected.
        for (int i = 0; i < addHotelNameView.getChildCount(); i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            View childAt = addHotelNameView.getChildAt(i);

            EditText edHotelName = childAt.findViewById(R.id.ed_hotelName);
            EditText edHotelEvaluate = childAt.findViewById(R.id.ed_hotelEvaluate);

            hashMap.put("time", edHotelName.getText().toString());
            hashMap.put("descriptionInfo", edHotelEvaluate.getText().toString());
            list1.add(hashMap);
            Log.e("SSMFLSF", "手术时间：" + edHotelName.getText().toString() + "-----手术名称：" + edHotelEvaluate.getText().toString());

        }
        // Token and user id come from SPUtil1; flag is the string "true" together with the rows,
        // or the boolean false with no list. The rows are a JSON string nested inside the JSON
        // body.
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("_token", mSPUtil.getToken());
        mHashMap.put("userId", mSPUtil.getId());
        if (yes) {
            mHashMap.put("flag", "true");
            mHashMap.put("list", gson.toJson(list1));
        }
        if (no) {
            mHashMap.put("flag", false);
        }

        RequestBody requestBody = RequestBody.create(API.JSON, gson.toJson(mHashMap));

        // On status "1" the screen closes. On any other status, or on a reply that cannot be
        // parsed, list is cleared, so any row added afterwards on this screen starts empty.
        OkGo.<String>post(API.GET_operation_History).tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map map = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            if (String.valueOf(map.get("status")).equals("1")) {
                                list.clear();
                                ToastUtils.show(OperationActivity.this, String.valueOf(map.get("message")));
                                finish();
                            } else {
                                ToastUtils.show(OperationActivity.this, String.valueOf(map.get("message")));
                                list.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            list.clear();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
