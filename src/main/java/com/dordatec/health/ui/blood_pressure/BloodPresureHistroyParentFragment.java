/*
 * Hosts four blood-pressure history views (today, week, month and a chosen date) as child
 * fragments in one container and switches among them with radio buttons. Clicks on the radio
 * buttons map to positions 0–3. showFragmentByPosition creates each child on first use and stores
 * it in its field. showFragment then builds one transaction that hides every child already added
 * and adds or shows the chosen one. initData opens position 0, and initView reads the showBack
 * argument to set the back icon's visibility. Because the four fields keep their fragments, a
 * child is reused rather than rebuilt when its tab is picked again.
 */
package com.dordatec.health.ui.blood_pressure;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.views.TitleBar;

public class BloodPresureHistroyParentFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    /**
     * Copied from the arguments in initView; decides whether the title bar's back icon is visible.
     */
    private boolean showBack;

    @BindView(R.id.radio_01)
    RadioButton radioButton;
    @BindView(R.id.radio_02)
    RadioButton radioButton2;
    @BindView(R.id.radio_03)
    RadioButton radioButton3;
    @BindView(R.id.radio_04)
    RadioButton radioButton4;
    @OnClick({R.id.radio_01,R.id.radio_02,R.id.radio_03,R.id.radio_04})
    public void click(View view){
        switch (view.getId()){
            case R.id.radio_01:
                showFragmentByPosition(0);
                break;
            case R.id.radio_02:
                showFragmentByPosition(1);
                break;
            case R.id.radio_03:
                showFragmentByPosition(2);
                break;
            case R.id.radio_04:
                showFragmentByPosition(3);
                break;

        }
    }

    /**
     * Each child is null until its tab is first shown; hideFragment skips the null ones.
     */
    private BloodPressureHistroyFragment monthBloodPressureHistroyFragment;
    private BloodPressureHistroyFragment selectDateBloodPressureHistroyFragment;
    private BloodPressureHistroyFragment todayBloodPressureHistroyFragment;
    private BloodPressureHistroyFragment weekBloodPressureHistroyFragment;

    /**
     * Stores showBack in the arguments bundle rather than a field, so the value is kept when the
     * system recreates the fragment.
     */
    public static BloodPresureHistroyParentFragment newInstance(boolean showBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", showBack);
        BloodPresureHistroyParentFragment parentFragment = new BloodPresureHistroyParentFragment();
        parentFragment.setArguments(bundle);
        return parentFragment;
    }

    @Override
    public void initView() {
        // Relies on the arguments set by newInstance; if the key is absent the value defaults to
        // false.
        showBack = getArguments().getBoolean("showBack", false);
        mTitlebar.setTitle("历史记录分析");
        if (showBack) {
            mTitlebar.getIvBack().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the icon still takes up its space in the title bar
            // layout.
            mTitlebar.getIvBack().setVisibility(View.INVISIBLE);
        }
    }

    //按位置显示对应的Fragment
    private void showFragmentByPosition(int position){
        // Each case builds its fragment once with its own TYPE_ constant and reuses it afterwards;
        // a position outside 0–3 does nothing.
        switch (position){
            case 0:
                if (todayBloodPressureHistroyFragment == null) {
                    todayBloodPressureHistroyFragment = BloodPressureHistroyFragment.newInstance(BloodPressureHistroyFragment.TYPE_TODAY);
                }
                showFragment(todayBloodPressureHistroyFragment);

                break;
            case 1:
                if (weekBloodPressureHistroyFragment == null) {
                    weekBloodPressureHistroyFragment = BloodPressureHistroyFragment.newInstance(BloodPressureHistroyFragment.TYPE_WEEK);
                }
                showFragment(weekBloodPressureHistroyFragment);
                break;
            case 2:
                if (monthBloodPressureHistroyFragment == null) {
                    monthBloodPressureHistroyFragment = BloodPressureHistroyFragment.newInstance(BloodPressureHistroyFragment.TYPE_MONTH);
                }
                showFragment(monthBloodPressureHistroyFragment);
                break;
            case 3:
                if (selectDateBloodPressureHistroyFragment == null) {
                    selectDateBloodPressureHistroyFragment = BloodPressureHistroyFragment.newInstance(BloodPressureHistroyFragment.TYPE_SELECT_DATE);
                }
                // Called every time the date tab is picked, even when the fragment already exists,
                // and before the transaction that shows it.
                selectDateBloodPressureHistroyFragment.showDataTime();
                showFragment(selectDateBloodPressureHistroyFragment);
                break;
        }
    }

    @Override
    public void initData() {
        // Starts on the today tab. On this first call all four fields but the new one are null, so
        // nothing is hidden.
        showFragmentByPosition(0);
    }

    //切换到指定Fragment
    private void showFragment(Fragment showFragment) {

        // Hides and shows in a single transaction, so after commit only the chosen child is
        // visible.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (showFragment != null) {
            // The fragment is added only once; adding an already-added fragment again would throw
            // IllegalStateException, so later calls only show it.
            if (!showFragment.isAdded()) {
                transaction.add(R.id.flayout_main, showFragment);
            }
            transaction.show(showFragment);
        }
        transaction.commit();
    }

    //隐藏所有Fragment
    private void hideAllFragment(FragmentTransaction transaction) {
        hideFragment(transaction, todayBloodPressureHistroyFragment);
        hideFragment(transaction, weekBloodPressureHistroyFragment);
        hideFragment(transaction, monthBloodPressureHistroyFragment);
        hideFragment(transaction, selectDateBloodPressureHistroyFragment);
    }

    //隐藏单个Fragment
    private void hideFragment(FragmentTransaction transaction, Fragment toHideFragment) {
        // A fragment that was never created, or is not yet attached to this manager, is skipped
        // rather than passed to hide.
        if (toHideFragment != null && toHideFragment.isAdded()) {
            transaction.hide(toHideFragment);
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_parent_blood_presure_histroy;
    }
}
