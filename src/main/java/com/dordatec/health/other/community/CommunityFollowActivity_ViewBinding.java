/*
 * Binds CommunityFollowActivity's tab layout, pager, back arrow and title fields to views found by
 * id. Back-arrow clicks go through a debounced listener to the activity's click method. unbind
 * nulls the fields and removes the listener, and it throws if the bindings were already cleared.
 */
package com.dordatec.health.other.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dordatec.health.R;

public class CommunityFollowActivity_ViewBinding implements Unbinder {
    private CommunityFollowActivity target;

    /**
     * Only the back arrow has a listener, so it is the one view kept for unbind.
     */
    private View view2131296384;

    @UiThread
    public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target) {
        // Uses the window decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityFollowActivity_ViewBinding(final CommunityFollowActivity target, View source) {
        this.target = target;

        View view;
        target.community_follow_xTabLayout = Utils.findRequiredViewAsType(source, R.id.community_follow_xTabLayout, "field 'community_follow_xTabLayout'", XTabLayout.class);
        target.community_follow_ViewPager = Utils.findRequiredViewAsType(source, R.id.community_follow_ViewPager, "field 'community_follow_ViewPager'", ViewPager.class);
        // Throws with the given description when app_title_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
        target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.community_follow_xTabLayout = null;
        target.community_follow_ViewPager = null;
        target.app_title_back = null;
        target.app_title = null;

        // Detaching the listener stops a late click from reaching the cleared activity.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
