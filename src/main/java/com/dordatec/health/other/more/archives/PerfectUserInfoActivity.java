/*
 * Collects sex, birth date, height and weight through tap targets and picker dialogs, posts them
 * to the server, and opens the health archive screen on success. Butter Knife injects the views
 * and routes every click to onClick. onClick either toggles the sex choice, opens a picker that
 * writes its pick into the matching TextView, or calls Submit. initView builds the height and
 * weight lists that the option picker shows. Submit reads the TextViews back, so their text is the
 * only record of the picked values, while sex is held in a field.
 */
package com.dordatec.health.other.more.archives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善用户信息
 */
public class PerfectUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.iv_girl)
    ImageView iv_gril;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_gril)
    TextView tv_gril;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;

    /**
     * 0 means male and 1 means female, as set by the click handlers. It defaults to 0, so a user
     * who never taps either option submits male.
     */
    private int sex=0;
    private List<String> heightItems;
    private List<String> weightItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }

    /**
     * The listed ids match the seven listeners installed by the generated binding, and each of
     * those listeners calls this method.
     */
    @OnClick({R.id.iv_back,R.id.ll_birthday,R.id.ll_height,R.id.ll_weight,R.id.btn_complete, R.id.ll_man, R.id.ll_girl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_complete:
                Submit();
                break;

            case R.id.ll_birthday:
                actionSelectorTime();
                break;

            case R.id.ll_height:
                // One picker method serves both rows: the list passed in sets the choices and the
                // TextView passed in receives the pick.
                actionSelectorFrequency(heightItems,tv_height);
                break;

            case R.id.ll_weight:
                actionSelectorFrequency(weightItems,tv_weight);
                break;

            case R.id.ll_man:
                sex = 0;//男
                tv_man.setTextColor(getResources().getColor(R.color.qidong));
                tv_gril.setTextColor(getResources().getColor(R.color.color_333333));
                iv_man.setBackgroundResource(R.mipmap.iv_data_man_true);
                iv_gril.setBackgroundResource(R.mipmap.iv_data_gril_false);
                break;

            case R.id.ll_girl:
                sex = 1;//女
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tv_gril.setTextColor(getResources().getColor(R.color.qidong));
                iv_man.setBackgroundResource(R.mipmap.iv_data_man_false);
                iv_gril.setBackgroundResource(R.mipmap.iv_data_gril_true);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("完善基本信息");

        //身高选择器初始化
        heightItems = new ArrayList<>();
        // Heights run from 145 to 209 inclusive, 65 entries in all, because the upper bound is
        // exclusive.
        for (int i=145;i<210;i++)heightItems.add(i+"");

        //体重选择器初始化
        weightItems = new ArrayList<>();
        // Weights run from 35 to 119 inclusive, 85 entries in all.
        for (int i=35;i<120;i++)weightItems.add(i+"");
    }

    /**
     * 时间选择器
     */
    private void actionSelectorTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_birthday.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

    /**
     * 滚轮选择器
     */
    private void actionSelectorFrequency(List<String> options1Items, final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                // Only options1 matters because the picker is given a single list. The index maps
                // straight back into that list, so index 0 of heightItems gives "145".
                textView.setText(tx);
            }
        }).setContentTextSize(18).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * 将date转换成String
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // Produces text such as "1990-05-17": a four-digit year, then a zero-padded month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 提交
     */
    private void Submit() {

        // Checks birthday, then height, then weight, stops at the first empty field, and shows one
        // toast for it.
        if (tv_birthday.getText().toString().equals("")){
            ToastUtils.show(this,"请输入年龄");
            return;
        }

        if (tv_height.getText().toString().equals("")){
            ToastUtils.show(this,"请输入身高");
            return;
        }

        if (tv_weight.getText().toString().equals("")){
            ToastUtils.show(this,"请输入体重");
            return;
        }

        SPUtil1 spUtil1 = SPUtil1.newInstance(PerfectUserInfoActivity.this);
        Map params = new HashMap<String,String>();
        params.put("_token",spUtil1.getToken());
        params.put("userId",spUtil1.getId());
        // Sex is sent as text: 0 maps to "男" and any other value maps to "女".
        if (sex==0)params.put("sex","男");
        else params.put("sex","女");
        // The "age" field carries the formatted birth date string, not a computed age.
        params.put("age",tv_birthday.getText().toString());
        params.put("height",tv_height.getText().toString());
        params.put("weight",tv_weight.getText().toString());
        params.put("type","2");
        // Sent as form parameters rather than a JSON body; the reply is typed as BaseEntity
        // through JsonCallback2.
        OkGo.<BaseEntity>post(API.POST_UP_USER_DATA)
                .tag(this)
                .params(params)
                .execute(new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity baseEntity = response.body();
                        // A null body does nothing: no toast and no navigation. On status "1" the
                        // Mine fragment is told to refresh, the archive screen opens, and this
                        // screen finishes so that back does not return to the form.
                        if (baseEntity != null) {
                            if ("1".equals(baseEntity.getStatus())) {
                                ToastShow.showMessage("修改成功");
                                MineFragment.sendRefreshMineEvent();
                                Intent intent = new Intent(PerfectUserInfoActivity.this, HealthyArchiveActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastShow.showMessage(baseEntity.getMessage());
                            }
                        }
                    }
                });
    }
}
