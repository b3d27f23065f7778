/*
 * Connects ShopSearchActivity to its layout. The constructor finds each view by id, stores it in
 * the matching activity field, and gives the cancel, back and history-delete views click listeners
 * that all forward to the activity's click method. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.EditText;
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

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View layoutSearchCancelView;

  private View layoutSearchBackView;

  private View searchOldDeleteView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the lookups fail.
   */
  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of another type makes the lookup throw, with the quoted
    // field description in the message.
    target.layout_search_input = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layout_search_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_search_cancel, "field 'layout_search_cancel' and method 'click'");
    target.layout_search_cancel = Utils.castView(view, R.id.layout_search_cancel, "field 'layout_search_cancel'", TextView.class);
    // The view is kept in this field only so that unbind can remove its listener later.
    layoutSearchCancelView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap calls
    // click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_back, "field 'layout_search_back' and method 'click'");
    target.layout_search_back = Utils.castView(view, R.id.layout_search_back, "field 'layout_search_back'", ImageView.class);
    layoutSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hot_search_recycler_view = Utils.findRequiredViewAsType(source, R.id.hot_search_recycler_view, "field 'hot_search_recycler_view'", RecyclerView.class);
    target.search_old_layout = Utils.findRequiredViewAsType(source, R.id.search_old_layout, "field 'search_old_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_old_delete, "field 'search_old_delete' and method 'click'");
    target.search_old_delete = Utils.castView(view, R.id.search_old_delete, "field 'search_old_delete'", ImageView.class);
    searchOldDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_old_recycler_view = Utils.findRequiredViewAsType(source, R.id.search_old_recycler_view, "field 'search_old_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search_input = null;
    target.layout_search_cancel = null;
    target.layout_search_back = null;
    target.hot_search_recycler_view = null;
    target.search_old_layout = null;
    target.search_old_delete = null;
    target.search_old_recycler_view = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    layoutSearchCancelView.setOnClickListener(null);
    layoutSearchCancelView = null;
    layoutSearchBackView.setOnClickListener(null);
    layoutSearchBackView = null;
    searchOldDeleteView.setOnClickListener(null);
    searchOldDeleteView = null;
  }
}
