/*
 * Shows a title string from the fragment arguments in one bound text view, using the fragment_test
 * layout. The factories store the title in the arguments, and initView reads it back once the
 * views are bound.
 */
package com.dordatec.health.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;

public class TestFragment extends BaseFragment {

    public static TestFragment newInstance() {
        Bundle args = new Bundle();
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TestFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String title;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public void initView() {
        // The no-argument factory puts no "title" key in the bundle, so with that factory this is
        // null.
        title = getArguments().getString("title");
        mTvContent.setText(title);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initData() {

    }

}
