/*
 * Hosts the shop screen as a full activity: actionActivity starts it from any context, and
 * initView puts a ShopFragment created with argument 2 into the layout_shop_home container.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;

/**
 * 商城首页
 */
public class ShopHomeActivity extends BaseActivity {

    public static void  actionActivity(Context context) {
        context.startActivity(new Intent(context,ShopHomeActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ShopFragment shopFragment = ShopFragment.newInstance(2);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_shop_home,shopFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home;
    }
}
