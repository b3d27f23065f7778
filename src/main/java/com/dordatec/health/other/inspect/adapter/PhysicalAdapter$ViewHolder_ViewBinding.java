/*
 * Generated ButterKnife binding for a PhysicalAdapter result row. The constructor looks up the
 * row's nineteen views by id and stores them in the holder's fields, and unbind nulls the same
 * fields. Every lookup is required, so the item layout must hold all nineteen with matching types.
 * Unbind is allowed only once per binding.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PhysicalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. A missing id or a view of another class makes findRequiredViewAsType
   * throw, and the quoted field name goes into the message.
   */
  @UiThread
  public PhysicalAdapter$ViewHolder_ViewBinding(PhysicalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    // These three LinearLayouts are the alternative panels the adapter switches between, one
    // visible at a time.
    target.ll_type_1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'll_type_1'", LinearLayout.class);
    target.ll_type_2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'll_type_2'", LinearLayout.class);
    target.ll_type_3 = Utils.findRequiredViewAsType(source, R.id.ll_type_3, "field 'll_type_3'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_xiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tv_xiao'", TextView.class);
    target.tv_da = Utils.findRequiredViewAsType(source, R.id.tv_da, "field 'tv_da'", TextView.class);
    target.tv_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    target.tv_type_jieguo = Utils.findRequiredViewAsType(source, R.id.tv_type_jieguo, "field 'tv_type_jieguo'", TextView.class);
    target.tv_type_cankao = Utils.findRequiredViewAsType(source, R.id.tv_type_cankao, "field 'tv_type_cankao'", TextView.class);
    target.yichang_xiao = Utils.findRequiredViewAsType(source, R.id.yichang_xiao, "field 'yichang_xiao'", TextView.class);
    // The field name and the view id differ here: tv_yichang_da is filled from R.id.yichang_da, so
    // renaming either side means changing both the holder annotation and this line.
    target.tv_yichang_da = Utils.findRequiredViewAsType(source, R.id.yichang_da, "field 'tv_yichang_da'", TextView.class);
    target.iv_xiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'iv_xiao'", ImageView.class);
    target.iv_da = Utils.findRequiredViewAsType(source, R.id.iv_da, "field 'iv_da'", ImageView.class);
    target.xiao = Utils.findRequiredViewAsType(source, R.id.xiao, "field 'xiao'", TextView.class);
    target.da = Utils.findRequiredViewAsType(source, R.id.da, "field 'da'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_zhengchang = Utils.findRequiredViewAsType(source, R.id.tv_zhengchang, "field 'tv_zhengchang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before touching the fields means a repeated unbind hits the exception
    // instead of working on a detached holder.
    PhysicalAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping each view reference lets the row's views be collected once the holder itself is
    // released.
    target.tv_name = null;
    target.tv_danwei = null;
    target.ll_type_1 = null;
    target.ll_type_2 = null;
    target.ll_type_3 = null;
    target.tv_1 = null;
    target.tv_xiao = null;
    target.tv_da = null;
    target.tv_type_2 = null;
    target.tv_type_jieguo = null;
    target.tv_type_cankao = null;
    target.yichang_xiao = null;
    target.tv_yichang_da = null;
    target.iv_xiao = null;
    target.iv_da = null;
    target.xiao = null;
    target.da = null;
    target.iv = null;
    target.tv_zhengchang = null;
  }
}
