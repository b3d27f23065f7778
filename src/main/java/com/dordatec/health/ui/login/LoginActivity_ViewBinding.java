/*
 * Wires a LoginActivity's fields to views looked up by resource id under a root view, which
 * defaults to the activity window's decor view. Clicks on four of those views reach the activity's
 * onClick through debouncing listeners. The four clicked views are also kept here so that unbind
 * can detach their listeners. unbind clears every bound field and may run only once, because the
 * cleared target marks it as done.
 */
package com.dordatec.health.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Held here, apart from the target's own field, so unbind can still remove the listener after
   * that field is nulled.
   */
  private View tvForgetPwdView;

  private View btnSignInView;

  private View tvRegisterView;

  private View tvLoginAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is used as the search root so that any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type, instead of leaving the field null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.accountLoginForm = Utils.findRequiredViewAsType(source, R.id.account_login_form, "field 'accountLoginForm'", LinearLayout.class);
    // Looked up untyped first because the same view feeds both the typed field and the click
    // listener, and the message names both for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    // The debouncing listener drops rapid repeat clicks. All four listeners call the same onClick,
    // which must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tv_login_agreement' and method 'onClick'");
    target.tv_login_agreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tv_login_agreement'", TextView.class);
    tvLoginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener, so no reference to it is kept for unbind.
    target.login_checkbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'login_checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etAccount = null;
    target.etPwd = null;
    target.accountLoginForm = null;
    target.tvForgetPwd = null;
    target.btnSignIn = null;
    target.tv_register = null;
    target.tv_login_agreement = null;
    target.login_checkbox = null;

    // Removing the listeners cuts the path from each view back to the activity, which each
    // anonymous listener captures.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginAgreementView.setOnClickListener(null);
    tvLoginAgreementView = null;
  }
}
