/*
 * Looks up every view the MainActivity layout needs by id, stores each in the activity's fields,
 * and sends taps on the overlay rl to OnClick through a debounced listener. The one-argument
 * constructor uses the window's decor view as the search root, so the activity's content must
 * already be set. unbind clears the fields and the listener and may run only once.
 */
package com.dordatec.health.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's rl field is set to null.
   */
  private View rlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the whole window as the root, which finds any id in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.main_view_pager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'main_view_pager'", ViewPager.class);
    // rl is fetched as a plain View because it both fills a field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'OnClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv1_1 = Utils.findRequiredViewAsType(source, R.id.iv1_1, "field 'iv1_1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv2_2 = Utils.findRequiredViewAsType(source, R.id.iv2_2, "field 'iv2_2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv3_3 = Utils.findRequiredViewAsType(source, R.id.iv3_3, "field 'iv3_3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv4_4 = Utils.findRequiredViewAsType(source, R.id.iv4_4, "field 'iv4_4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv5_5 = Utils.findRequiredViewAsType(source, R.id.iv5_5, "field 'iv5_5'", ImageView.class);
    target.main_bottom_recycler_view = Utils.findRequiredViewAsType(source, R.id.main_bottom_recycler_view, "field 'main_bottom_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Setting target to null first makes a second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_view_pager = null;
    target.rl = null;
    target.iv1 = null;
    target.iv1_1 = null;
    target.iv2 = null;
    target.iv2_2 = null;
    target.iv3 = null;
    target.iv3_3 = null;
    target.iv4 = null;
    target.iv4_4 = null;
    target.iv5 = null;
    target.iv5_5 = null;
    target.main_bottom_recycler_view = null;

    // Removing the listener stops taps from reaching an activity whose views were cleared.
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
