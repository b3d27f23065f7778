/*
 * Binds GetReportResultActivity2's back button, title views, two input fields and query button
 * from its layout. The back and query views get listeners forwarding to target.click and are kept
 * in fields. unbind uses those fields to detach the listeners, nulls every bound field and refuses
 * a second call.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class GetReportResultActivity2_ViewBinding implements Unbinder {
  private GetReportResultActivity2 target;

  private View view7f09039a;

  private View view7f090863;

  @UiThread
  public GetReportResultActivity2_ViewBinding(GetReportResultActivity2 target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetReportResultActivity2_ViewBinding(final GetReportResultActivity2 target, View source) {
    this.target = target;

    View view;
    // The forwarded method here is click, matching the activity's @OnClick handler name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and throw if absent.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etv_name = Utils.findRequiredViewAsType(source, R.id.etv_name, "field 'etv_name'", EditText.class);
    target.etv_id_card_num = Utils.findRequiredViewAsType(source, R.id.etv_id_card_num, "field 'etv_id_card_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'click'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    view7f090863 = view;
    // Rapid repeat taps on query are suppressed, so a double tap shows the identity dialog once.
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
    GetReportResultActivity2 target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.titlebar = null;
    target.etv_name = null;
    target.etv_id_card_num = null;
    target.tv_query = null;

    // Detaching both listeners releases their hold on the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090863.setOnClickListener(null);
    view7f090863 = null;
  }
}
