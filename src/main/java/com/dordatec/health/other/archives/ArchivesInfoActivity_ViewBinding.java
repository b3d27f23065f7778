/*
 * Looks up ArchivesInfoActivity's title bar, record text views and image list in a root view and
 * assigns them to its fields. Only the back view gets a listener, which calls the activity's click
 * method. unbind nulls those fields, detaches that listener and throws if it is called twice.
 */
package com.dordatec.health.other.archives;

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

public class ArchivesInfoActivity_ViewBinding implements Unbinder {
  private ArchivesInfoActivity target;

  private View backButtonView;

  @UiThread
  public ArchivesInfoActivity_ViewBinding(ArchivesInfoActivity target) {
    // The decor view is the root, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchivesInfoActivity_ViewBinding(final ArchivesInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    backButtonView = view;
    // Clicks are debounced, so rapid repeated taps on back produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    target.mArchTitle = Utils.findRequiredViewAsType(source, R.id.arch_title, "field 'mArchTitle'", TextView.class);
    target.mArchTime = Utils.findRequiredViewAsType(source, R.id.arch_time, "field 'mArchTime'", TextView.class);
    target.mArchInfo = Utils.findRequiredViewAsType(source, R.id.arch_info, "field 'mArchInfo'", TextView.class);
    // The field mRecyclerView is mapped to the id arch_recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.arch_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivesInfoActivity target = this.target;
    // The first unbind nulls target, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mArchTitle = null;
    target.mArchTime = null;
    target.mArchInfo = null;
    target.mRecyclerView = null;

    // The listener captures the activity; removing it drops that reference.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
