/*
 * Wires OneFragment's annotated fields and click handler to views found in the fragment's inflated
 * layout. tv_jigou, iv_delete and btn_book each get a debouncing listener that forwards to
 * target.OnClick. These three views are also held here so unbind can detach their listeners, while
 * ll and et_card are plain lookups. unbind clears the fragment's fields and the listeners, and
 * throws if called twice.
 */
package com.dordatec.health.other.inspect.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  private View tvJigouView;

  private View ivDeleteView;

  private View btnBookView;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jigou, "field 'tv_jigou' and method 'OnClick'");
    target.tv_jigou = Utils.castView(view, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    tvJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'OnClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // btn_book is needed only for its click, so the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_book, "method 'OnClick'");
    btnBookView = view;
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
    OneFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tv_jigou = null;
    target.et_card = null;
    target.iv_delete = null;

    // Removing the listeners releases their captured reference to the fragment.
    tvJigouView.setOnClickListener(null);
    tvJigouView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
  }
}
