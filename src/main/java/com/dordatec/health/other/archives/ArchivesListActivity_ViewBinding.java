/*
 * Binds ArchivesListActivity's refresh layout, list, empty-state view and title bar views from a
 * root view, and forwards clicks on the back and add views to the activity's click method. Lookups
 * run in a fixed order, and a missing id fails at once, before later fields are set. unbind undoes
 * this: it nulls the fields, detaches both listeners and rejects a second call.
 */
package com.dordatec.health.other.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArchivesListActivity_ViewBinding implements Unbinder {
  private ArchivesListActivity target;

  private View backButtonView;

  private View addButtonView;

  @UiThread
  public ArchivesListActivity_ViewBinding(ArchivesListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchivesListActivity_ViewBinding(final ArchivesListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent, so binding in an order different from the field declarations has
    // no effect.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click is package-private in the activity, so this class in the same package can call it
        // directly.
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_add, "field 'app_title_add' and method 'click'");
    target.app_title_add = Utils.castView(view, R.id.app_title_add, "field 'app_title_add'", ImageView.class);
    // Stored for unbind, which still needs the view after the target's field is nulled.
    addButtonView = view;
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
    ArchivesListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.smart_no_data_layout = null;
    target.app_title_back = null;
    target.app_title = null;
    target.app_title_add = null;

    // Detaching the listeners frees the activity they capture.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
