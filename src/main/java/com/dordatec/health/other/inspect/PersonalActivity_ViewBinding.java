/*
 * Binds the PersonalActivity fields to their views and sends clicks on four views to its OnClick
 * method. The constructor looks up each view as a required view in the source view, casts it to
 * its field's type and stores it in the activity. It attaches a debouncing listener to each
 * clickable view and keeps a reference to it. unbind clears the activity's view fields and the
 * stored listeners, and it throws if called a second time.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Holds the target activity until unbind, which sets it back to null.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    /**
     * These four fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view7f09039a;
    private View view7f090892;
    private View view7f0900e2;
    private View view7f0903f7;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // With no source view given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click source, so it is fetched as a plain view, cast, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f09039a = view;
        // The debouncing listener lets a quick second tap go unhandled, which avoids, for example,
        // starting the same child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.zi_recy = Utils.findRequiredViewAsType(source, R.id.zi_recy, "field 'zi_recy'", RecyclerView.class);
        target.ll_zixuan = Utils.findRequiredViewAsType(source, R.id.ll_zixuan, "field 'll_zixuan'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // tv_to_add, btn_book and jv_all have no fields in the activity. They are looked up only
        // so their clicks can be routed to OnClick.
        view = Utils.findRequiredView(source, R.id.tv_to_add, "method 'OnClick'");
        view7f090892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_book, "method 'OnClick'");
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jv_all, "method 'OnClick'");
        view7f0903f7 = view;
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
        PersonalActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.zi_recy = null;
        target.ll_zixuan = null;
        target.recyclerView = null;
        target.tv_total_price = null;
        target.tv_combo = null;
        target.tv_price = null;
        target.tv_name = null;
        target.tv_name1 = null;
        target.tv_address = null;
        target.rl = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f090892.setOnClickListener(null);
        view7f090892 = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f0903f7.setOnClickListener(null);
        view7f0903f7 = null;
    }
}
