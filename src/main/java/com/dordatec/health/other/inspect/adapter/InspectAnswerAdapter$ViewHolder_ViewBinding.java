/*
 * Fills the eleven view fields of one question row's holder from the inflated row, and unbind
 * clears them again. Each lookup is by resource id. It throws if the id is absent from the row or
 * if the view there is not of the requested class. The row layout must therefore hold every one of
 * these views with matching types.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.view.LabelGridLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class InspectAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectAnswerAdapter.ViewHolder target;

  /**
   * Runs when the holder is created. After this, both the label-grid area and the single-choice
   * list area are reachable, because the adapter shows one and hides the other for each row.
   */
  @UiThread
  public InspectAnswerAdapter$ViewHolder_ViewBinding(InspectAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_wenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", RelativeLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", CircleImageView.class);
    target.rl_option = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rl_option'", RelativeLayout.class);
    target.lgl_label = Utils.findRequiredViewAsType(source, R.id.lgl_label, "field 'lgl_label'", LabelGridLayout.class);
    target.btn_option = Utils.findRequiredViewAsType(source, R.id.btn_option, "field 'btn_option'", Button.class);
    // The holder's nested choice adapter is not a view, so it is not looked up here; the outer
    // adapter creates it at bind time.
    target.recyclerView_choice = Utils.findRequiredViewAsType(source, R.id.recyclerView_choice, "field 'recyclerView_choice'", RecyclerView.class);
    target.rl_choice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rl_choice'", RelativeLayout.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectAnswerAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that later calls fail fast, even though the holder
    // object itself may stay alive.
    this.target = null;

    target.tv_wenti = null;
    target.ll_answer = null;
    target.tv_answer = null;
    target.iv_user = null;
    target.rl_option = null;
    target.lgl_label = null;
    target.btn_option = null;
    target.recyclerView_choice = null;
    target.rl_choice = null;
    target.tv_up = null;
    target.tv_next = null;
  }
}
