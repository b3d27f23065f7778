/*
 * Finds the drinking habit screen's views in a root and stores them in the activity's fields. It
 * wires sixteen views to the activity's OnClick (capital O): the back arrow, four type rows, four
 * frequency buttons, four type buttons, two year rows and submit. Every clickable view is also
 * kept here so unbind can remove its listener. unbind then nulls every field on the activity and
 * refuses a second call. Since all the listeners call one method, OnClick must branch on the
 * clicked view's id.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Binds the views of the drinking habit form and routes its taps to the click handler.
 */
public class DrinkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null on unbind, which blocks any repeat call.
   */
  private DrinkActivity target;

  /**
   * Held only so unbind can remove the listener. The other View fields here are kept for the same
   * reason.
   */
  private View viewIvBack;

  private View viewLlBeer;

  private View viewLlWhite;

  private View viewLlRed;

  private View viewLlOther;

  private View viewBtnNever;

  private View viewBtnOccasionally;

  private View viewBtnOften;

  private View viewBtnQuit;

  private View viewLlDrinkYears;

  private View viewLlQuitYear;

  private View viewBtnBeer;

  private View viewBtnWhite;

  private View viewBtnRed;

  private View viewBtnOther;

  private View viewBtnSubmit;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public DrinkActivity_ViewBinding(DrinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws here, not later at first
   * use.
   */
  @UiThread
  public DrinkActivity_ViewBinding(final DrinkActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so castView turns the single lookup into
    // the typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further debounced clicks until the main thread has handled
    // the current one, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ll_alcohol is stored but not made clickable. The four rows after it are both stored and
    // clickable.
    target.ll_alcohol = Utils.findRequiredViewAsType(source, R.id.ll_alcohol, "field 'll_alcohol'", LinearLayout.class);
    // The beer, white, red and other rows all use this same pattern, each sending its own view to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.ll_beer, "field 'll_beer' and method 'OnClick'");
    target.ll_beer = Utils.castView(view, R.id.ll_beer, "field 'll_beer'", LinearLayout.class);
    viewLlBeer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_white, "field 'll_white' and method 'OnClick'");
    target.ll_white = Utils.castView(view, R.id.ll_white, "field 'll_white'", LinearLayout.class);
    viewLlWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red, "field 'll_red' and method 'OnClick'");
    target.ll_red = Utils.castView(view, R.id.ll_red, "field 'll_red'", LinearLayout.class);
    viewLlRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'OnClick'");
    target.ll_other = Utils.castView(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    viewLlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Text fields for the four rows. They are looked up only, and the activity sets their text.
    target.tv_beer = Utils.findRequiredViewAsType(source, R.id.tv_beer, "field 'tv_beer'", TextView.class);
    target.tv_white = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tv_white'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    // view1 to view4 stay plain View fields, found without a type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // ll_info and ll_no_year are stored for the activity to use but get no listener, and neither
    // do the two year text fields below.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_no_year = Utils.findRequiredViewAsType(source, R.id.ll_no_year, "field 'll_no_year'", LinearLayout.class);
    target.tv_drink_year = Utils.findRequiredViewAsType(source, R.id.tv_drink_year, "field 'tv_drink_year'", TextView.class);
    target.tv_quit_year = Utils.findRequiredViewAsType(source, R.id.tv_quit_year, "field 'tv_quit_year'", TextView.class);
    // The four frequency buttons never, occasionally, often and quit are stored and clickable, so
    // OnClick can restyle the chosen one through its field.
    view = Utils.findRequiredView(source, R.id.btn_never, "field 'btn_never' and method 'OnClick'");
    target.btn_never = Utils.castView(view, R.id.btn_never, "field 'btn_never'", Button.class);
    viewBtnNever = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_occasionally, "field 'btn_occasionally' and method 'OnClick'");
    target.btn_occasionally = Utils.castView(view, R.id.btn_occasionally, "field 'btn_occasionally'", Button.class);
    viewBtnOccasionally = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_often, "field 'btn_often' and method 'OnClick'");
    target.btn_often = Utils.castView(view, R.id.btn_often, "field 'btn_often'", Button.class);
    viewBtnOften = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btn_quit' and method 'OnClick'");
    target.btn_quit = Utils.castView(view, R.id.btn_quit, "field 'btn_quit'", Button.class);
    viewBtnQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A second set of buttons, btn_beer to btn_other, is bound separately from the ll_ rows with
    // the same names. The ids must stay distinct in the layout, or one lookup would find the wrong
    // view.
    view = Utils.findRequiredView(source, R.id.btn_beer, "field 'btn_beer' and method 'OnClick'");
    target.btn_beer = Utils.castView(view, R.id.btn_beer, "field 'btn_beer'", Button.class);
    viewBtnBeer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_white, "field 'btn_white' and method 'OnClick'");
    target.btn_white = Utils.castView(view, R.id.btn_white, "field 'btn_white'", Button.class);
    viewBtnWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red, "field 'btn_red' and method 'OnClick'");
    target.btn_red = Utils.castView(view, R.id.btn_red, "field 'btn_red'", Button.class);
    viewBtnRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other, "field 'btn_other' and method 'OnClick'");
    target.btn_other = Utils.castView(view, R.id.btn_other, "field 'btn_other'", Button.class);
    viewBtnOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two year rows get a listener only, with no field, so OnClick sees them solely through
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_drink_years, "method 'OnClick'");
    viewLlDrinkYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quit_year, "method 'OnClick'");
    viewLlQuitYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit is click-only too. Any checks on the form's state belong to the activity's OnClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls every field on the activity and removes all sixteen listeners held above.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrinkActivity target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and code that uses them later throws a
    // NullPointerException.
    target.iv_back = null;
    target.tv_title = null;
    target.ll_alcohol = null;
    target.ll_beer = null;
    target.ll_white = null;
    target.ll_red = null;
    target.ll_other = null;
    target.tv_beer = null;
    target.tv_white = null;
    target.tv_red = null;
    target.tv_other = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.ll_info = null;
    target.ll_no_year = null;
    target.tv_drink_year = null;
    target.tv_quit_year = null;
    target.btn_never = null;
    target.btn_occasionally = null;
    target.btn_often = null;
    target.btn_quit = null;
    target.btn_beer = null;
    target.btn_white = null;
    target.btn_red = null;
    target.btn_other = null;

    // Each listener is cleared before its reference is dropped, so no late click reaches the
    // unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlBeer.setOnClickListener(null);
    viewLlBeer = null;
    viewLlWhite.setOnClickListener(null);
    viewLlWhite = null;
    viewLlRed.setOnClickListener(null);
    viewLlRed = null;
    viewLlOther.setOnClickListener(null);
    viewLlOther = null;
    viewBtnNever.setOnClickListener(null);
    viewBtnNever = null;
    viewBtnOccasionally.setOnClickListener(null);
    viewBtnOccasionally = null;
    viewBtnOften.setOnClickListener(null);
    viewBtnOften = null;
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
    viewLlDrinkYears.setOnClickListener(null);
    viewLlDrinkYears = null;
    viewLlQuitYear.setOnClickListener(null);
    viewLlQuitYear = null;
    viewBtnBeer.setOnClickListener(null);
    viewBtnBeer = null;
    viewBtnWhite.setOnClickListener(null);
    viewBtnWhite = null;
    viewBtnRed.setOnClickListener(null);
    viewBtnRed = null;
    viewBtnOther.setOnClickListener(null);
    viewBtnOther = null;
    // Submit is released last, as it was bound last. The removal order does not affect the result.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
