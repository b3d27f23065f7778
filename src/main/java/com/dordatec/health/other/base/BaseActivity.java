package com.dordatec.health.other.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordatec.health.R;

import butterknife.ButterKnife;

/**
 * Base of the newer screens: sets the layout from getLayoutId, binds the views, then runs
 * initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Runs after binding, so bound fields are ready here. savedInstanceState is null on a
        // first start.
        initView(savedInstanceState);
    }

    /**
     * For screens that also serve a presenter's view interface.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Shows the title in the screen's tv_title bar.
     */
    public void initToolbar(String title) {
        // A layout without tv_title is allowed; the title is then dropped silently.
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);
}
