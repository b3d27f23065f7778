/*
 * Connects a FollowDoctorAdapter.ViewHolder to the four views of its doctor row, and later
 * disconnects them. The constructor looks up each view by id in source and stores it on the
 * holder. unbind clears the same fields and may be called only once for each binding.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowDoctorAdapter.ViewHolder target;

  @UiThread
  public FollowDoctorAdapter$ViewHolder_ViewBinding(FollowDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id, or if the view is of
    // another type. The quoted field name is used in that error message.
    target.iv_doctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'iv_doctor'", CircleImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_zhicheng = Utils.findRequiredViewAsType(source, R.id.tv_doctor_zhicheng, "field 'tv_doctor_zhicheng'", TextView.class);
    target.tv_yiyuan_name = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan_name, "field 'tv_yiyuan_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doctor = null;
    target.tv_doctor_name = null;
    target.tv_doctor_zhicheng = null;
    target.tv_yiyuan_name = null;
  }
}
