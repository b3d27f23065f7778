/*
 * Finds AddArchivesActivity's annotated views in a root view, assigns them to its fields, and
 * sends clicks on the back and submit title views to the activity's click method. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and listener
 * set here, and a second call throws IllegalStateException.
 */
package com.dordatec.health.other.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddArchivesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AddArchivesActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the target's field is
   * nulled.
   */
  private View backButtonView;

  private View upDataButtonView;

  @UiThread
  public AddArchivesActivity_ViewBinding(AddArchivesActivity target) {
    // The decor view only holds these ids once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArchivesActivity_ViewBinding(final AddArchivesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession, so a fast
    // double tap on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_upData, "field 'mUpData' and method 'click'");
    target.mUpData = Utils.castView(view, R.id.app_title_upData, "field 'mUpData'", TextView.class);
    upDataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mInputInfo = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'mInputInfo'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", FrameLayout.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArchivesActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mUpData = null;
    target.mInputInfo = null;
    target.mRecyclerView = null;
    target.loadingview = null;
    target.img_loading = null;

    // The anonymous listeners capture the activity, so detaching them releases that reference.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    upDataButtonView.setOnClickListener(null);
    upDataButtonView = null;
  }
}
