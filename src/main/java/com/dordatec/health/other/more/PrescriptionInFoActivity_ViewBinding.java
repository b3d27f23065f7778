/*
 * Connects PrescriptionInFoActivity's fields to its layout views, thirteen lookups in all, and
 * sends the title back button to its click method. The constructor assigns each field from the
 * source view. unbind, allowed once, nulls every field and removes the single click listener the
 * constructor installed.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PrescriptionInFoActivity_ViewBinding implements Unbinder {
  private PrescriptionInFoActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's own field is cleared.
   */
  private View appTitleBackView;

  /**
   * Searches the activity's decor view, so it works only after the layout has been set.
   */
  @UiThread
  public PrescriptionInFoActivity_ViewBinding(PrescriptionInFoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionInFoActivity_ViewBinding(final PrescriptionInFoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; otherwise casts to ImageView, stores the view for unbind, and
    // installs a debouncing listener that calls click.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.item_pre_01 = Utils.findRequiredViewAsType(source, R.id.item_pre_01, "field 'item_pre_01'", TextView.class);
    target.item_pre_02 = Utils.findRequiredViewAsType(source, R.id.item_pre_02, "field 'item_pre_02'", TextView.class);
    target.item_pre_03 = Utils.findRequiredViewAsType(source, R.id.item_pre_03, "field 'item_pre_03'", TextView.class);
    target.item_pre_04 = Utils.findRequiredViewAsType(source, R.id.item_pre_04, "field 'item_pre_04'", TextView.class);
    target.item_pre_05 = Utils.findRequiredViewAsType(source, R.id.item_pre_05, "field 'item_pre_05'", TextView.class);
    target.item_pre_06 = Utils.findRequiredViewAsType(source, R.id.item_pre_06, "field 'item_pre_06'", TextView.class);
    target.item_pre_07 = Utils.findRequiredViewAsType(source, R.id.item_pre_07, "field 'item_pre_07'", TextView.class);
    target.item_pre_08 = Utils.findRequiredViewAsType(source, R.id.item_pre_08, "field 'item_pre_08'", TextView.class);
    target.item_pre_09 = Utils.findRequiredViewAsType(source, R.id.item_pre_09, "field 'item_pre_09'", TextView.class);
    // item_pre_10 is the one ImageView among the numbered items and is cast accordingly; a view of
    // another type at this id throws here.
    target.item_pre_10 = Utils.findRequiredViewAsType(source, R.id.item_pre_10, "field 'item_pre_10'", ImageView.class);
    target.item_pre_11 = Utils.findRequiredViewAsType(source, R.id.item_pre_11, "field 'item_pre_11'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionInFoActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.item_pre_01 = null;
    target.item_pre_02 = null;
    target.item_pre_03 = null;
    target.item_pre_04 = null;
    target.item_pre_05 = null;
    target.item_pre_06 = null;
    target.item_pre_07 = null;
    target.item_pre_08 = null;
    target.item_pre_09 = null;
    target.item_pre_10 = null;
    target.item_pre_11 = null;

    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
