/*
 * Shows one hospital passed in through the intent: logo, name and tag at the top, then a list of
 * three rows built from that same hospital object. When the adapter reports a row click, the
 * booking screen opens only if the hospital's status flag is false. A RESULT_OK result for request
 * code 1001 sets that flag and the returned time on the shared bean and redraws the list, so every
 * row sees the new state.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.entity.HospitalListResponse;
import com.dordatec.health.model.HospitalinfoBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.utils.ImageLoader;

import java.util.ArrayList;

public class HospitalInfoActivity extends BaseActivity implements HospitalinfoAdapter.I_item_host_is_make {

    @BindView(R.id.back)
    ImageView back;

    /**
     * The only bound id is the back button, so this click always finishes the activity.
     */
    @OnClick({R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<HospitalinfoBean> mList;
    private HospitalinfoAdapter mAdapter;
    private HospitalListResponse.HospitalBean hospitalBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_info;
    }

    public static void actionActivity(Context context, HospitalListResponse.HospitalBean hospitalBean) {
        Intent intent = new Intent(context, HospitalInfoActivity.class);
        intent.putExtra("hospitalBean", hospitalBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra is only present when the activity was started through actionActivity, which
        // puts the bean under this key.
        hospitalBean = (HospitalListResponse.HospitalBean) getIntent().getSerializableExtra("hospitalBean");
        ImageLoader.getInstance().loadImageByUrl(hospitalBean.getHospitalLogo(), iv_logo);
        tv_name.setText(hospitalBean.getHospitalName());
        tv_type.setText(hospitalBean.getHospitalTag());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // All three rows share the same bean and differ only by the type number 1, 2 or 3.
        mList.add(new HospitalinfoBean(1, hospitalBean));
        mList.add(new HospitalinfoBean(2, hospitalBean));
        mList.add(new HospitalinfoBean(3, hospitalBean));
        mAdapter = new HospitalinfoAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        // Registers this activity as the adapter's row-click callback, which calls
        // item_host_is_makeClick.
        mAdapter.setiItemHostIsMake(this);
    }

    @Override
    public void item_host_is_makeClick(int position) {
        // Once the status flag is true, for example after a booking result has arrived, clicks no
        // longer open the booking screen.
        if (!hospitalBean.isStatus()) {
            HospitalMakeActivity.actionActivity(HospitalInfoActivity.this, hospitalBean.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1001 is handled; it reads the returned "time"
        // extra.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String time = data.getStringExtra("time");
            // Changing the shared bean updates every row at once, which is why a full
            // notifyDataSetChanged follows.
            hospitalBean.setStatus(true);
            hospitalBean.setAppointTime(time);
            mAdapter.notifyDataSetChanged();
        }
    }
}
