/*
 * Connects ComboListActivity's annotated fields to views found under a root view, and sends clicks
 * on six of them to target.OnClick through debouncing listeners. The constructor performs every
 * lookup, and unbind later clears the fields and removes the listeners.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComboListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private ComboListActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivAnswerView;

  private View btnManView;

  private View btnGrilView;

  private View btnDongView;

  private View btnXiView;

  @UiThread
  public ComboListActivity_ViewBinding(ComboListActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboListActivity_ViewBinding(final ComboListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    // castView checks that the found view has the field's type before it is assigned.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops rapid repeat taps, so OnClick does not start two reloads from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views are bound without click handlers.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'iv_answer' and method 'OnClick'");
    target.iv_answer = Utils.castView(view, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_man, "field 'btn_man' and method 'OnClick'");
    target.btn_man = Utils.castView(view, R.id.btn_man, "field 'btn_man'", Button.class);
    btnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gril, "field 'btn_gril' and method 'OnClick'");
    target.btn_gril = Utils.castView(view, R.id.btn_gril, "field 'btn_gril'", Button.class);
    btnGrilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dong, "field 'btn_dong' and method 'OnClick'");
    target.btn_dong = Utils.castView(view, R.id.btn_dong, "field 'btn_dong'", Button.class);
    btnDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xi, "field 'btn_xi' and method 'OnClick'");
    target.btn_xi = Utils.castView(view, R.id.btn_xi, "field 'btn_xi'", Button.class);
    btnXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.smart_refresh_Layout = null;
    target.iv_answer = null;
    target.btn_man = null;
    target.btn_gril = null;
    target.btn_dong = null;
    target.btn_xi = null;

    // Each listener is removed so these views no longer reference the activity through their
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    btnManView.setOnClickListener(null);
    btnManView = null;
    btnGrilView.setOnClickListener(null);
    btnGrilView = null;
    btnDongView.setOnClickListener(null);
    btnDongView = null;
    btnXiView.setOnClickListener(null);
    btnXiView = null;
  }
}
