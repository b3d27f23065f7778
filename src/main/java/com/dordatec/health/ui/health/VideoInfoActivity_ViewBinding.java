/*
 * Connects VideoInfoActivity's annotated fields to views found under a root view by id, and
 * attaches debouncing click listeners that send clicks from the back, collect, share, submit and
 * like views into onViewClicked. The five clickable views are kept in fields so unbind can detach
 * their listeners after it nulls every bound field on the activity.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dordatec.health.R;
import com.dordatec.health.other.view.TelescopicTextView;
import com.dordatec.health.views.CustomRecyclerView;

public class VideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private VideoInfoActivity target;

  /**
   * The five View fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f09039a;

  private View view7f0903a4;

  private View view7f0903de;

  private View view7f090883;

  private View view7f09031b;

  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoActivity_ViewBinding(final VideoInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the message names the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f09039a = view;
    // The debouncing listener lets only one click through at a time, so a fast double tap does not
    // fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mLlayoutAction = Utils.findRequiredViewAsType(source, R.id.llayout_action, "field 'mLlayoutAction'", LinearLayout.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mTvVideoPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_video_play_times, "field 'mTvVideoPlayTimes'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mEtvContent = Utils.findRequiredViewAsType(source, R.id.etv_content, "field 'mEtvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f090883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlayoutBottomInput = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_input, "field 'mLlayoutBottomInput'", LinearLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.item_fabulous_layout, "field 'item_fabulous_layout' and method 'onViewClicked'");
    target.item_fabulous_layout = Utils.castView(view, R.id.item_fabulous_layout, "field 'item_fabulous_layout'", LinearLayout.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item_fabulous_image = Utils.findRequiredViewAsType(source, R.id.item_fabulous_image, "field 'item_fabulous_image'", ImageView.class);
    target.item_fabulous_num = Utils.findRequiredViewAsType(source, R.id.item_fabulous_num, "field 'item_fabulous_num'", TextView.class);
    target.switch_info_group = Utils.findRequiredViewAsType(source, R.id.switch_info_group, "field 'switch_info_group'", RadioGroup.class);
    target.telescopicTextView = Utils.findRequiredViewAsType(source, R.id.telescopicTextView, "field 'telescopicTextView'", TelescopicTextView.class);
  }

  /**
   * Must be called at most once; a second call throws because the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mLlayoutAction = null;
    target.mTvTitlebarTitle = null;
    target.mTvVideoName = null;
    target.mTvVideoPlayTimes = null;
    target.mRecyclerview = null;
    target.mEtvContent = null;
    target.mTvSubmit = null;
    target.mLlayoutBottomInput = null;
    target.jz_video = null;
    target.item_fabulous_layout = null;
    target.item_fabulous_image = null;
    target.item_fabulous_num = null;
    target.switch_info_group = null;
    target.telescopicTextView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f090883.setOnClickListener(null);
    view7f090883 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
