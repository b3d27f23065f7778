/*
 * Connects a MyArticleFragment to its inflated layout. The constructor looks up the refresh layout
 * and recycler view by id and stores them in the fragment's fields, failing if either view is
 * missing or has the wrong type. unbind clears those fields again.
 */
package com.dordatec.health.other.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  @UiThread
  public MyArticleFragment_ViewBinding(MyArticleFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
