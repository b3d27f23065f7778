/*
 * Connects UserInfoActivity's annotated fields to the views in its layout and routes taps on the
 * five clickable rows to onViewClicked. The constructor looks up each view by id, assigns it to
 * the activity, and keeps each clickable row in its own field so unbind can later remove that
 * row's listener. unbind may run only once. It clears the activity's view fields and the row
 * listeners, so neither side keeps holding the other.
 */
package com.dordatec.health.ui.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity until unbind, and a null target marks the bindings as already cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131297322;

  private View view2131297323;

  private View view2131297324;

  private View view2131297326;

  private View view2131297318;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binding from an activity searches from the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class, and the
    // description string names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_logo, "field 'mRlayoutLogo' and method 'onViewClicked'");
    target.mRlayoutLogo = Utils.castView(view, R.id.rlayout_logo, "field 'mRlayoutLogo'", RelativeLayout.class);
    // Kept so unbind can detach this row's listener later; each of the other four rows is kept the
    // same way.
    view2131297322 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after the previous one, so
    // a fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_phone, "field 'mRlayoutPhone' and method 'onViewClicked'");
    target.mRlayoutPhone = Utils.castView(view, R.id.rlayout_phone, "field 'mRlayoutPhone'", RelativeLayout.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_name, "field 'mRlayoutName' and method 'onViewClicked'");
    target.mRlayoutName = Utils.castView(view, R.id.rlayout_name, "field 'mRlayoutName'", RelativeLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_sex, "field 'mRlayoutSex' and method 'onViewClicked'");
    target.mRlayoutSex = Utils.castView(view, R.id.rlayout_sex, "field 'mRlayoutSex'", RelativeLayout.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_birthday, "field 'mRlayoutBirthday' and method 'onViewClicked'");
    target.mRlayoutBirthday = Utils.castView(view, R.id.rlayout_birthday, "field 'mRlayoutBirthday'", RelativeLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mIvLogo = null;
    target.mRlayoutLogo = null;
    target.mTvPhone = null;
    target.mRlayoutPhone = null;
    target.mTvName = null;
    target.mRlayoutName = null;
    target.mTvSex = null;
    target.mRlayoutSex = null;
    target.mTvBirthday = null;
    target.mRlayoutBirthday = null;

    // Removing each listener drops the row's reference to the activity, which the anonymous
    // listener captured as target.
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
