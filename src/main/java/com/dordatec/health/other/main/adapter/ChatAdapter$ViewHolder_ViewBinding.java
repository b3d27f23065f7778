/*
 * Binds the eleven views of a chat row to the fields of ChatAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id in the source view and casts it to its field's
 * type. unbind nulls the same fields. The two calls must pair up: unbind may run once after
 * construction, and a second call throws.
 */
package com.dordatec.health.other.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source. ButterKnife throws when an id is missing,
    // and the quoted field name goes into its message.
    target.iv_doctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'iv_doctor'", CircleImageView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", CircleImageView.class);
    target.tv_chat_doctor = Utils.findRequiredViewAsType(source, R.id.tv_chat_doctor, "field 'tv_chat_doctor'", TextView.class);
    target.tv_chat_user = Utils.findRequiredViewAsType(source, R.id.tv_chat_user, "field 'tv_chat_user'", TextView.class);
    target.ll_chat_right = Utils.findRequiredViewAsType(source, R.id.ll_chat_right, "field 'll_chat_right'", RelativeLayout.class);
    target.ll_chat_left = Utils.findRequiredViewAsType(source, R.id.ll_chat_left, "field 'll_chat_left'", RelativeLayout.class);
    target.check_Gender = Utils.findRequiredViewAsType(source, R.id.check_Gender, "field 'check_Gender'", RelativeLayout.class);
    target.btn_man = Utils.findRequiredViewAsType(source, R.id.btn_man, "field 'btn_man'", RelativeLayout.class);
    target.btn_gril = Utils.findRequiredViewAsType(source, R.id.btn_gril, "field 'btn_gril'", RelativeLayout.class);
    target.tv_nan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tv_nan'", TextView.class);
    target.tv_nv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tv_nv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails on the null check above
    // instead of running twice.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.iv_doctor = null;
    target.iv_user = null;
    target.tv_chat_doctor = null;
    target.tv_chat_user = null;
    target.ll_chat_right = null;
    target.ll_chat_left = null;
    target.check_Gender = null;
    target.btn_man = null;
    target.btn_gril = null;
    target.tv_nan = null;
    target.tv_nv = null;
  }
}
