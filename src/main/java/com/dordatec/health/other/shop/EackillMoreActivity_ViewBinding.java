/*
 * Binds EackillMoreActivity's view fields to views found under a root view, links the back button
 * to the activity's onClick, and undoes all of it on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one takes any root. Each lookup requires the
 * view to exist with the expected type. The back button's listener is a debouncing one, so rapid
 * repeat taps are ignored.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.utils.EasyCountDownTextureView;

public class EackillMoreActivity_ViewBinding implements Unbinder {
  private EackillMoreActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View ivBackView;

  @UiThread
  public EackillMoreActivity_ViewBinding(EackillMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EackillMoreActivity_ViewBinding(final EackillMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_miao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tv_miao'", TextView.class);
    target.timer_homepage_seckill = Utils.findRequiredViewAsType(source, R.id.timer_homepage_seckill, "field 'timer_homepage_seckill'", EasyCountDownTextureView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EackillMoreActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_miao = null;
    target.timer_homepage_seckill = null;
    target.recyclerView = null;

    // Removing the listener stops a later tap from calling onClick on the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
