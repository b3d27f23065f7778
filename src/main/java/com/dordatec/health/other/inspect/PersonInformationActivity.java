package com.dordatec.health.other.inspect;

import android.view.View;

/**
 * The booking just made for a personal check-up (extra "orderId"), shown like a company one.
 * Leaving answers 16, which closes the booking screens behind it.
 */
public class PersonInformationActivity extends TeamInformationAcitivty {

    @Override
    public void initView() {
        // Runs after the parent's setup, then overrides its title and hides the team name.
        super.initView();
        tv_title.setText("预约成功");
        tv_team_name.setVisibility(View.GONE);
        setResult(16);
    }
}
