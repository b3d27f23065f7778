/*
 * Connects AnswerEndActivity's annotated fields and its OnClick handler to views in the activity
 * layout, using ButterKnife's runtime helpers. The constructor looks up each required view,
 * assigns it to the activity's field and wires the three clickable ones to OnClick through
 * debouncing listeners. unbind reverses all of this and may run only once per instance.
 */
package com.dordatec.health.other.more;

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

public class AnswerEndActivity_ViewBinding implements Unbinder {
  private AnswerEndActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09039a;

  private View view7f0900de;

  private View view7f0900f8;

  @UiThread
  public AnswerEndActivity_ViewBinding(AnswerEndActivity target) {
    // Without an explicit root, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerEndActivity_ViewBinding(final AnswerEndActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a renamed or removed view
    // fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // DebouncingOnClickListener drops clicks that come too fast after a previous one, so a double
    // tap on a button runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step, with no stored reference kept
    // for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.assessment = Utils.findRequiredViewAsType(source, R.id.assessment, "field 'assessment'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_plan = Utils.findRequiredViewAsType(source, R.id.recyclerView_plan, "field 'recyclerView_plan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btn_again' and method 'OnClick'");
    target.btn_again = Utils.castView(view, R.id.btn_again, "field 'btn_again'", Button.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'OnClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every bound field and click listener so the binding stops pointing at views and at the
   * activity after it ends.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnswerEndActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_type = null;
    target.iv_type = null;
    target.assessment = null;
    target.tv_result = null;
    target.recyclerView = null;
    target.recyclerView_plan = null;
    target.btn_again = null;
    target.btn_more = null;

    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
