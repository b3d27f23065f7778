/*
 * Connects UserInfoActivity2 to its layout. The constructor looks up each required view under a
 * root view, casts it to the field's type and assigns it to the activity's field. Each tappable
 * view gets a debouncing listener that forwards to the activity's single click method, which
 * switches on the view id. References to those tappable views are kept so unbind can detach their
 * listeners and clear every field. unbind may run only once.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Returned to the activity's base class as an Unbinder, which is how unbind is later reached.
 */
public class UserInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UserInfoActivity2 target;

  /**
   * Each tappable view is kept here so unbind can remove its listener. The realname and idcard
   * rows have no activity field, so these references are the only ones held for them.
   */
  private View appTitleBackView;

  private View layoutUserInfoSexView;

  private View userInfoImageView;

  private View layoutUserInfoRealnameView;

  private View layoutUserInfoBirthdayView;

  private View layoutUserInfoNameView;

  private View layoutUserInfoXinxiView;

  private View userInfoMottoView;

  private View layoutUserInfoIdcardView;

  private View appTitleUpDataView;

  @UiThread
  public UserInfoActivity2_ViewBinding(UserInfoActivity2 target) {
    // Uses the window's decor view as the root, so the layout must already be set as content
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity2_ViewBinding(final UserInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method and appears in the error raised when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    // The cast checks the found view against the field type and reports the same field name on a
    // mismatch.
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // Debouncing drops rapid repeat taps. Every listener calls the same click method, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title only displays text, so it is found and cast in one step with no listener.
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_upData, "field 'app_title_upData' and method 'click'");
    target.app_title_upData = Utils.castView(view, R.id.app_title_upData, "field 'app_title_upData'", TextView.class);
    appTitleUpDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_image, "field 'user_info_image' and method 'click'");
    target.user_info_image = Utils.castView(view, R.id.user_info_image, "field 'user_info_image'", ImageView.class);
    userInfoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The phone, name, realname, idcard, sex and birthday text views only display values, so none
    // of them gets a listener.
    target.user_info_phone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'user_info_phone'", TextView.class);
    target.user_info_name = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'user_info_name'", TextView.class);
    target.user_info_realname = Utils.findRequiredViewAsType(source, R.id.user_info_realname, "field 'user_info_realname'", TextView.class);
    target.user_info_idcard = Utils.findRequiredViewAsType(source, R.id.user_info_idcard, "field 'user_info_idcard'", TextView.class);
    target.user_info_sex = Utils.findRequiredViewAsType(source, R.id.user_info_sex, "field 'user_info_sex'", TextView.class);
    target.user_info_birthday = Utils.findRequiredViewAsType(source, R.id.user_info_birthday, "field 'user_info_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_info_xinxi, "field 'layout_user_info_xinxi' and method 'click'");
    target.layout_user_info_xinxi = Utils.castView(view, R.id.layout_user_info_xinxi, "field 'layout_user_info_xinxi'", RelativeLayout.class);
    layoutUserInfoXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info_birthday, "field 'layout_user_info_birthday' and method 'click'");
    target.layout_user_info_birthday = Utils.castView(view, R.id.layout_user_info_birthday, "field 'layout_user_info_birthday'", RelativeLayout.class);
    layoutUserInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info_sex, "field 'layout_user_info_sex' and method 'click'");
    target.layout_user_info_sex = Utils.castView(view, R.id.layout_user_info_sex, "field 'layout_user_info_sex'", RelativeLayout.class);
    layoutUserInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info_name, "field 'layout_user_info_name' and method 'click'");
    target.layout_user_info_name = Utils.castView(view, R.id.layout_user_info_name, "field 'layout_user_info_name'", RelativeLayout.class);
    layoutUserInfoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_motto, "field 'user_info_motto' and method 'click'");
    target.user_info_motto = Utils.castView(view, R.id.user_info_motto, "field 'user_info_motto'", TextView.class);
    userInfoMottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The realname row is found only to attach a listener; its shown text lives in
    // user_info_realname.
    view = Utils.findRequiredView(source, R.id.layout_user_info_realname, "method 'click'");
    layoutUserInfoRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info_idcard, "method 'click'");
    layoutUserInfoIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity2 target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is unbound.
    target.app_title_back = null;
    target.app_title = null;
    target.app_title_upData = null;
    target.user_info_image = null;
    target.user_info_phone = null;
    target.user_info_name = null;
    target.user_info_realname = null;
    target.user_info_idcard = null;
    target.user_info_sex = null;
    target.user_info_birthday = null;
    target.layout_user_info_xinxi = null;
    target.layout_user_info_birthday = null;
    target.layout_user_info_sex = null;
    target.layout_user_info_name = null;
    target.user_info_motto = null;

    // Listeners are removed before each reference is dropped, so a late tap can no longer call
    // back into the activity.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
    appTitleUpDataView.setOnClickListener(null);
    appTitleUpDataView = null;
    userInfoImageView.setOnClickListener(null);
    userInfoImageView = null;
    layoutUserInfoXinxiView.setOnClickListener(null);
    layoutUserInfoXinxiView = null;
    layoutUserInfoBirthdayView.setOnClickListener(null);
    layoutUserInfoBirthdayView = null;
    layoutUserInfoSexView.setOnClickListener(null);
    layoutUserInfoSexView = null;
    layoutUserInfoNameView.setOnClickListener(null);
    layoutUserInfoNameView = null;
    userInfoMottoView.setOnClickListener(null);
    userInfoMottoView = null;
    layoutUserInfoRealnameView.setOnClickListener(null);
    layoutUserInfoRealnameView = null;
    layoutUserInfoIdcardView.setOnClickListener(null);
    layoutUserInfoIdcardView = null;
  }
}
