/*
 * Connects each view field of an EvaluatingAdapter.ViewHolder to the view with the matching id
 * inside one inflated row, and later disconnects them. The constructor fills all twenty-nine
 * fields in one pass from the row's root view. unbind clears the same fields again and works once
 * per binding, because it throws after the target has been released.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.view.LabelGridLayout;
import com.dordatec.health.other.view.WheelView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled, kept so that unbind can reach it; unbind sets it to null
   * to mark this binding as released.
   */
  private EvaluatingAdapter.ViewHolder target;

  /**
   * Looks up every view under source by its resource id and casts it to the field's declared type.
   * ButterKnife's findRequiredViewAsType throws, quoting the given field description, when a view
   * is missing or has another class, so the row layout must contain all of these ids.
   */
  @UiThread
  public EvaluatingAdapter$ViewHolder_ViewBinding(EvaluatingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_wenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
    target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    target.rl_man = Utils.findRequiredViewAsType(source, R.id.rl_man, "field 'rl_man'", RelativeLayout.class);
    target.rl_girl = Utils.findRequiredViewAsType(source, R.id.rl_girl, "field 'rl_girl'", RelativeLayout.class);
    // The class given here must agree with both the layout and the holder field: ll_answer is read
    // as a RelativeLayout, so any other view class under that id fails the cast.
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", RelativeLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.wheelview_year = Utils.findRequiredViewAsType(source, R.id.wheelview_year, "field 'wheelview_year'", WheelView.class);
    target.wheelview_month = Utils.findRequiredViewAsType(source, R.id.wheelview_month, "field 'wheelview_month'", WheelView.class);
    target.wheelview_day = Utils.findRequiredViewAsType(source, R.id.wheelview_day, "field 'wheelview_day'", WheelView.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.btn_birthday = Utils.findRequiredViewAsType(source, R.id.btn_birthday, "field 'btn_birthday'", Button.class);
    target.rl_height = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rl_height'", RelativeLayout.class);
    target.wheelview_height = Utils.findRequiredViewAsType(source, R.id.wheelview_height, "field 'wheelview_height'", WheelView.class);
    target.btn_height = Utils.findRequiredViewAsType(source, R.id.btn_height, "field 'btn_height'", Button.class);
    target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    target.wheelview_weight = Utils.findRequiredViewAsType(source, R.id.wheelview_weight, "field 'wheelview_weight'", WheelView.class);
    target.btn_weight = Utils.findRequiredViewAsType(source, R.id.btn_weight, "field 'btn_weight'", Button.class);
    target.rl_waist = Utils.findRequiredViewAsType(source, R.id.rl_waist, "field 'rl_waist'", RelativeLayout.class);
    target.wheelview_waist = Utils.findRequiredViewAsType(source, R.id.wheelview_waist, "field 'wheelview_waist'", WheelView.class);
    target.btn_waist = Utils.findRequiredViewAsType(source, R.id.btn_waist, "field 'btn_waist'", Button.class);
    target.rl_option = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rl_option'", RelativeLayout.class);
    target.btn_option = Utils.findRequiredViewAsType(source, R.id.btn_option, "field 'btn_option'", Button.class);
    target.lgl_label = Utils.findRequiredViewAsType(source, R.id.lgl_label, "field 'lgl_label'", LabelGridLayout.class);
    // Only the RecyclerView is bound; its ChoiceAdapter is created and attached later, in
    // onBindViewHolder.
    target.recyclerView_choice = Utils.findRequiredViewAsType(source, R.id.recyclerView_choice, "field 'recyclerView_choice'", RecyclerView.class);
    target.rl_choice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rl_choice'", RelativeLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", CircleImageView.class);
    target.sssss = Utils.findRequiredViewAsType(source, R.id.sssss, "field 'sssss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatingAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the row's views, and holder
    // code that runs after unbind sees null in each of these fields.
    target.tv_wenti = null;
    target.ll_sex = null;
    target.rl_man = null;
    target.rl_girl = null;
    target.ll_answer = null;
    target.tv_answer = null;
    target.wheelview_year = null;
    target.wheelview_month = null;
    target.wheelview_day = null;
    target.rl_birthday = null;
    target.btn_birthday = null;
    target.rl_height = null;
    target.wheelview_height = null;
    target.btn_height = null;
    target.rl_weight = null;
    target.wheelview_weight = null;
    target.btn_weight = null;
    target.rl_waist = null;
    target.wheelview_waist = null;
    target.btn_waist = null;
    target.rl_option = null;
    target.btn_option = null;
    target.lgl_label = null;
    target.recyclerView_choice = null;
    target.rl_choice = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_user = null;
    target.sssss = null;
  }
}
