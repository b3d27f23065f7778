/*
 * Connects ArticleInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view under a source view and casts it into the matching field. For the
 * back, collect and share views it also installs a listener forwarding to target.onClick, and it
 * keeps those three views. unbind uses them to detach the listeners and nulls every field, after
 * which the binding cannot be used again.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ArticleInfoActivity_ViewBinding implements Unbinder {
  private ArticleInfoActivity target;

  private View view7f09039a;

  private View view7f0903a4;

  private View view7f0903de;

  @UiThread
  public ArticleInfoActivity_ViewBinding(ArticleInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleInfoActivity_ViewBinding(final ArticleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f09039a = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on collect
    // forwards a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they are bound directly by type.
    target.mLlayoutAction = Utils.findRequiredViewAsType(source, R.id.llayout_action, "field 'mLlayoutAction'", LinearLayout.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mLlayoutAction = null;
    target.mTvTitlebarTitle = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
  }
}
