/*
 * Wires the views of the community user info screen into the activity's fields and routes clicks
 * on them to its click method, following Butter Knife's Unbinder contract. The constructor finds
 * every view under a source view and casts it to the field's type. For six of these views it also
 * installs a debounced listener that passes the clicked view to target.click. Those six views are
 * held here as well, so that unbind can detach their listeners. Binding needs the layout to be set
 * first, and unbind may be called once: a second call throws because target has already been
 * cleared.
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

public class CommunityUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private CommunityUserInfoActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners, because the activity's
   * fields are nulled before that step.
   */
  private View viewAppTitleBack;

  private View viewEdit;

  private View viewFollow;

  private View viewIm;

  private View viewFans;

  private View viewFollowNumber;

  @UiThread
  public CommunityUserInfoActivity_ViewBinding(CommunityUserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityUserInfoActivity_ViewBinding(CommunityUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is absent under source, Utils throws using this description,
    // which names the field and the click method, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    // castView checks the found view against ImageView and throws if the layout declares a
    // different widget type.
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    viewAppTitleBack = view;
    // The debounced listener collapses rapid repeated taps. Every bound button shares the same
    // target.click, so click must tell the buttons apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and this binding keeps no
    // field for them.
    target.community_user_info_image = Utils.findRequiredViewAsType(source, R.id.community_user_info_image, "field 'community_user_info_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.community_user_info_edit, "field 'community_user_info_edit' and method 'click'");
    target.community_user_info_edit = Utils.castView(view, R.id.community_user_info_edit, "field 'community_user_info_edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_user_info_follow, "field 'community_user_info_follow' and method 'click'");
    target.community_user_info_follow = Utils.castView(view, R.id.community_user_info_follow, "field 'community_user_info_follow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_user_info_im, "field 'community_user_info_im' and method 'click'");
    target.community_user_info_im = Utils.castView(view, R.id.community_user_info_im, "field 'community_user_info_im'", ImageView.class);
    viewIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.community_user_info_name = Utils.findRequiredViewAsType(source, R.id.community_user_info_name, "field 'community_user_info_name'", TextView.class);
    target.community_user_info_sex = Utils.findRequiredViewAsType(source, R.id.community_user_info_sex, "field 'community_user_info_sex'", ImageView.class);
    target.community_user_info_level = Utils.findRequiredViewAsType(source, R.id.community_user_info_level, "field 'community_user_info_level'", TextView.class);
    target.community_user_info_autograph = Utils.findRequiredViewAsType(source, R.id.community_user_info_autograph, "field 'community_user_info_autograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_user_info_fans, "field 'community_user_info_fans' and method 'click'");
    target.community_user_info_fans = Utils.castView(view, R.id.community_user_info_fans, "field 'community_user_info_fans'", TextView.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_user_info_follow_number, "field 'community_user_info_follow_number' and method 'click'");
    target.community_user_info_follow_number = Utils.castView(view, R.id.community_user_info_follow_number, "field 'community_user_info_follow_number'", TextView.class);
    viewFollowNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.community_user_info_xTabLayout = Utils.findRequiredViewAsType(source, R.id.community_user_info_xTabLayout, "field 'community_user_info_xTabLayout'", XTabLayout.class);
    // Every required lookup above must succeed; a single missing or mistyped view aborts the whole
    // constructor with an exception.
    target.community_user_info_Viewpager = Utils.findRequiredViewAsType(source, R.id.community_user_info_Viewpager, "field 'community_user_info_Viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of working on
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so the activity no longer holds on to the view tree
    // after unbinding.
    target.app_title_back = null;
    target.community_user_info_image = null;
    target.community_user_info_edit = null;
    target.community_user_info_follow = null;
    target.community_user_info_im = null;
    target.community_user_info_name = null;
    target.community_user_info_sex = null;
    target.community_user_info_level = null;
    target.community_user_info_autograph = null;
    target.community_user_info_fans = null;
    target.community_user_info_follow_number = null;
    target.community_user_info_xTabLayout = null;
    target.community_user_info_Viewpager = null;

    // Detaches each stored listener and then drops the view. Each listener captures the target
    // through its anonymous class.
    viewAppTitleBack.setOnClickListener(null);
    viewAppTitleBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewIm.setOnClickListener(null);
    viewIm = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewFollowNumber.setOnClickListener(null);
    viewFollowNumber = null;
  }
}
