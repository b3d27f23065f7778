/*
 * Custom title bar that inflates its layout into itself, binds four child views through
 * ButterKnife, and lets callers set the title and right-hand text and reach the back and
 * right-action icons. All three constructors run the same initView, so the children exist before
 * any setter or getter is used. A back-icon tap goes to a caller-supplied listener when one is
 * set, and otherwise to the hosting Activity's onBackPressed.
 */
package com.dordatec.health.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;

public class TitleBar extends RelativeLayout {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @BindView(R.id.tv_titlebar_right_title)
    TextView tvTitlebarRightTitle;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;

    private View.OnClickListener mBackOnClickListener;
    private View.OnClickListener mRightOnClickListener;

    public TitleBar(Context context) {
        super(context);
        initView();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly, and this must come
        // before ButterKnife.bind, which looks up the ids among them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_titlebar, this);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so setLeftOnClickListener works whenever it is
                // called, and setting null brings back the default back behaviour.
                if (mBackOnClickListener != null) {
                    mBackOnClickListener.onClick(view);
                } else {
                    // When the context is not an Activity itself, such as a wrapper, the tap does
                    // nothing.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                }
            }
        });
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public void setTitle(String title) {
        tvTitlebarTitle.setText(title);
    }

    public void setRightTitle(String title) {
        tvTitlebarRightTitle.setText(title);
    }

    public void setRightTitle(String title, OnClickListener listener) {
        tvTitlebarRightTitle.setText(title);
        setRightOnClickListener(listener);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        mBackOnClickListener = listener;
    }

    /**
     * The listener goes straight onto the right title text and replaces any one set earlier.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        mRightOnClickListener = listener;
        tvTitlebarRightTitle.setOnClickListener(mRightOnClickListener);
    }

    public TextView getTvTitlebarRightTitle() {
        return tvTitlebarRightTitle;
    }

    public ImageView getIvRightAction() {
        return ivRightAction;
    }
}
