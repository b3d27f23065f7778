/*
 * Binds the views of a TeamInformationAcitivty to its fields and sends clicks on two of those
 * views to its OnClick method, following the Butter Knife Unbinder pattern. The constructor finds
 * each view by id under a source view, checks its type and stores it on the target. unbind later
 * clears those fields and removes the click listeners. The two clickable views are also kept here,
 * so unbind can still reach them. unbind works only once after binding.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class TeamInformationAcitivty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind is detected.
   */
  private TeamInformationAcitivty target;

  /**
   * The back button and the item row are held here so that unbind can remove their click
   * listeners.
   */
  private View view7f09039a;

  private View view7f090345;

  @UiThread
  public TeamInformationAcitivty_ViewBinding(TeamInformationAcitivty target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInformationAcitivty_ViewBinding(final TeamInformationAcitivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a burst of taps
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_combo_name = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tv_combo_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    // item_ll gets only a click listener and no field. Both views call the same OnClick, which has
    // to tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'OnClick'");
    view7f090345 = view;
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
    TeamInformationAcitivty target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_data = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.tv_jigou = null;
    target.tv_address = null;
    target.tv_combo_name = null;
    target.tv_price = null;
    target.tv_team_name = null;

    // The listeners are detached because the anonymous listeners hold the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
  }
}
