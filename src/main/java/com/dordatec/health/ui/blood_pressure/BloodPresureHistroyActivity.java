/*
 * Opens a screen whose only content is the history parent fragment, placed in the flayout_parent
 * container during initView.
 */
package com.dordatec.health.ui.blood_pressure;

import android.content.Context;
import android.content.Intent;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;

public class BloodPresureHistroyActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, BloodPresureHistroyActivity.class));
    }

    @Override
    public void initView() {
        // replace swaps out whatever fragment the container holds instead of stacking another.
        getSupportFragmentManager().beginTransaction().replace(R.id.flayout_parent, BloodPresureHistroyParentFragment.newInstance(true)).commit();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_blood_presure_histroy;
    }

    @Override
    public void initData() {

    }
}
