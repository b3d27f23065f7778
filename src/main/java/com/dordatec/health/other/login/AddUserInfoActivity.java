/*
 * Collects sex, age, height and weight over four ViewPager pages and posts them to the server.
 * initView builds all four page views up front into one list, the sex page first and then three
 * wheel pages from initAgeView, and gives that list to a PagerAdapter that only adds and removes
 * those prebuilt views. The shared defaultValue list holds the answers as strings at indexes 0 to
 * 3 in that order. Each page's next button writes its answer, and the last page's button sends all
 * four with the stored token and user id.
 */
package com.dordatec.health.other.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddUserInfoActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<String> defaultValue;

    @OnClick({R.id.app_title_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            default:
        }

    }

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AddUserInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("完善资料");
        // The defaults match the wheels' starting items (sex 0, age 25, height 170, weight 80), so
        // pressing next without turning a wheel stores the same value. The size, 4, is also the
        // page number treated as last.
        defaultValue = new ArrayList<>();
        defaultValue.add("0");
        defaultValue.add("25");
        defaultValue.add("170");
        defaultValue.add("80");
        ArrayList<View> mViewList = new ArrayList<>();
        // The order of adds fixes page indexes 0 to 3. In each initAgeView call, the last two
        // numbers are the page index its next button moves to and the defaultValue slot it writes:
        // age passes 2 and 1.
        initSex(mViewList);

        //年龄
        initAgeView(mViewList, "你的年龄", "岁", 100, 25, 2, 1);
        //身高
        initAgeView(mViewList, "你的身高", "cm", 300, 170, 3, 2);
        //体重
        initAgeView(mViewList, "你的体重", "kg", 300, 80, 4, 3);

        // The views live in mViewList for the whole activity, so a page that destroyItem removes
        // and instantiateItem adds again keeps its wheel position.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    private void initSex(ArrayList<View> list) {
        //初始化性别
        View sex = LayoutInflater.from(this).inflate(R.layout.add_sex, null, false);
        RadioGroup radioGroup = sex.findViewById(R.id.add_sex_radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio ids change index 0, the first to "0" and the second to
                // "1"; any other id keeps the old value.
                switch (checkedId) {
                    case R.id.add_sex_0:
                        defaultValue.set(0, 0 + "");
                        break;
                    case R.id.add_sex_1:
                        defaultValue.set(0, 1 + "");
                        break;
                    default:
                        break;
                }
            }
        });
        sex.findViewById(R.id.action_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio listener has already written the sex value, so next only moves to the
                // age page at index 1.
                viewPager.setCurrentItem(1);
            }
        });
        list.add(sex);
    }

    /**
     * Builds one wheel page whose items run from 0 to length-1 with the unit appended, so an
     * item's index equals its value: length 100 gives 0 to 99. position is the starting item, page
     * is this page's 1-based number and also the next page's index, and p is the defaultValue slot
     * it fills.
     */
    private void initAgeView(ArrayList<View> mViewList, String title, String unit, int length, int position, int page, int p) {
        View age = LayoutInflater.from(this).inflate(R.layout.add_age, null, false);
        ((TextView) age.findViewById(R.id.add_title)).setText(title);
        final WheelView wheelView = age.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextSize(30f);
        final List<String> mOptionsItems = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            mOptionsItems.add(i + unit);
        }
        wheelView.setCurrentItem(position);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Turning the wheel only logs; the value is read when next is pressed.
                Log.e("TAG", "onItemSelected: " + mOptionsItems.get(i));
            }
        });
        Button action_next = age.findViewById(R.id.action_next);
        // There is one page per value of defaultValue (sex, age, height, weight). The page whose
        // next page would not exist becomes the finish page; with three wheels that is page 3,
        // weight.
        if (page == defaultValue.size()) {
            action_next.setText("完成");
        }
        action_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil1 mSPUtils = SPUtil1.newInstance(AddUserInfoActivity.this);
                // Strips the unit to keep the bare number: "170cm" becomes "170" and is stored at
                // index 2.
                defaultValue.set(p, mOptionsItems.get(wheelView.getCurrentItem()).replace(unit, ""));
                // All four pages are in mViewList before any button can be pressed, so only
                // weight, with page 4, submits. Age and height move the pager to index page
                // instead.
                if (page == mViewList.size()) {
                    Log.e("TAG", "onClick: " + new Gson().toJson(defaultValue));
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("_token", mSPUtils.getToken());
                    params.put("userId", mSPUtils.getId());
                    params.put("sex", defaultValue.get(0));
                    params.put("age", defaultValue.get(1));
                    params.put("height", defaultValue.get(2));
                    params.put("weight", defaultValue.get(3));
                    params.put("type", "1");
                    OkGo.<BaseEntity>post(API.POST_UP_USER_DATA)
                            .tag(AddUserInfoActivity.this)
                            .params(params)
                            .execute(new JsonCallback2<BaseEntity>(AddUserInfoActivity.this, true) {
                                @Override
                                public void onSuccess(Response<BaseEntity> response) {
                                    BaseEntity modifyBean = response.body();
                                    // Status "1" counts as success: it shows a toast, asks the
                                    // profile screen to refresh and closes. Any other status shows
                                    // the server message, and a null body shows nothing and leaves
                                    // the page open.
                                    if (modifyBean != null && "1".equals(modifyBean.getStatus())) {
                                        ToastShow.showMessage("修改成功");
                                        //手动刷新个人中心页面
                                        MineFragment.sendRefreshMineEvent();
                                        AddUserInfoActivity.this.finish();
                                    } else {
                                        if (modifyBean != null) {
                                            ToastShow.showMessage(modifyBean.getMessage());
                                        }
                                    }
                                }
                            });
                } else {
                    viewPager.setCurrentItem(page);
                }
            }
        });
        mViewList.add(age);
    }
}
