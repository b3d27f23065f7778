/*
 * Binds AddCommunityActivity's annotated fields to views found by id in a source view, and routes
 * clicks on four of them to the activity's click method. The one-argument constructor uses the
 * activity window's decor view as the source, so it must run after the content view is set. unbind
 * clears the fields and detaches the listeners, and it may run only once.
 */
package com.dordatec.health.other.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddCommunityActivity_ViewBinding implements Unbinder {
    private AddCommunityActivity target;

    /**
     * Views that received a click listener are kept here so unbind can remove it; the other bound
     * views need no such field.
     */
    private View view2131296360;
    private View view2131296358;
    private View view2131296363;
    private View view2131296364;

    @UiThread
    public AddCommunityActivity_ViewBinding(AddCommunityActivity target) {
        // Uses the decor view as the root, so every id below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCommunityActivity_ViewBinding(final AddCommunityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the source, so the layout and the fields must stay in step.
        view = Utils.findRequiredView(source, R.id.add_community_cancel, "field 'add_community_cancel' and method 'click'");
        // castView fails the same way if the found view is not a TextView.
        target.add_community_cancel = Utils.castView(view, R.id.add_community_cancel, "field 'add_community_cancel'", TextView.class);
        view2131296360 = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same click method, which tells them apart by view
                // id.
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_community, "field 'add_community' and method 'click'");
        target.add_community = Utils.castView(view, R.id.add_community, "field 'add_community'", TextView.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // Views without a click binding are looked up and type-checked in one step.
        target.add_community_input_content = Utils.findRequiredViewAsType(source, R.id.add_community_input_content, "field 'add_community_input_content'", EditText.class);
        target.add_community_recyclerView = Utils.findRequiredViewAsType(source, R.id.add_community_recyclerView, "field 'add_community_recyclerView'", RecyclerView.class);
        target.add_community_key_word_show = Utils.findRequiredViewAsType(source, R.id.add_community_key_word_show, "field 'add_community_key_word_show'", TextView.class);
        target.add_community_key_word = Utils.findRequiredViewAsType(source, R.id.add_community_key_word, "field 'add_community_key_word'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_community_key_word_action, "field 'add_community_key_word_action' and method 'click'");
        target.add_community_key_word_action = Utils.castView(view, R.id.add_community_key_word_action, "field 'add_community_key_word_action'", TextView.class);
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_community_key_word_custom, "field 'add_community_key_word_custom' and method 'click'");
        target.add_community_key_word_custom = Utils.castView(view, R.id.add_community_key_word_custom, "field 'add_community_key_word_custom'", TextView.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.add_community_address = Utils.findRequiredViewAsType(source, R.id.add_community_address, "field 'add_community_address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommunityActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views.
        target.add_community_cancel = null;
        target.add_community = null;
        target.add_community_input_content = null;
        target.add_community_recyclerView = null;
        target.add_community_key_word_show = null;
        target.add_community_key_word = null;
        target.add_community_key_word_action = null;
        target.add_community_key_word_custom = null;
        target.add_community_address = null;

        // Listeners are removed so the views no longer call into the activity.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
    }
}
