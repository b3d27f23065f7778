/*
 * Connects CommunityFragment's annotated fields to views in its layout and sends clicks on the add
 * button, title bar and avatar to its click method. The constructor finds each required view by id
 * and casts it. It also keeps its own references to the three clickable views, so unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.dordatec.health.other.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CommunityFragment target;

  private View add_community;

  private View titleLayout;

  private View community_user_image;

  /**
   * findRequired* and cast* fail with an error naming the field when an id is missing from source
   * or a view has the wrong type, so a layout change shows up at bind time.
   */
  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_community, "field 'add_community' and method 'click'");
    target.add_community = Utils.castView(view, R.id.add_community, "field 'add_community'", ImageView.class);
    add_community = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // repeated taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.community_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.community_title_layout, "field 'titleLayout' and method 'click'");
    target.titleLayout = view;
    titleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.community_user_name = Utils.findRequiredViewAsType(source, R.id.community_user_name, "field 'community_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_user_image, "field 'community_user_image' and method 'click'");
    target.community_user_image = Utils.castView(view, R.id.community_user_image, "field 'community_user_image'", ImageView.class);
    community_user_image = view;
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
    CommunityFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.add_community = null;
    target.appBarLayout = null;
    target.titleLayout = null;
    target.community_user_name = null;
    target.community_user_image = null;

    // The listeners are removed so the views stop referring to the fragment after unbind.
    add_community.setOnClickListener(null);
    add_community = null;
    titleLayout.setOnClickListener(null);
    titleLayout = null;
    community_user_image.setOnClickListener(null);
    community_user_image = null;
  }
}
