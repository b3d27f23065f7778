/*
 * Hosts the equipment screen: activityAction starts this activity from any context, and initView
 * puts an EquipmentFragment built with type 1 into the flayout_main container of
 * activity_equipment. That type makes the fragment show its back arrow.
 */
package com.dordatec.health.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;

public class EquipmentActivity extends BaseActivity {

    public static void activityAction(Context context)
    {
        Intent intent=new Intent(context,EquipmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flayout_main, EquipmentFragment.newInstance(1));
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment;
    }
}
