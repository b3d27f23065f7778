/*
 * Renders PhoneInfo messages in a RongIM chat list. newView inflates a row and stores its views in
 * a PhoneHolder tag, and bindView then fills the text with the message's user name. Rows show the
 * sender portrait and are not centred.
 */
package com.dordatec.health.ui.im;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordatec.health.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = PhoneInfo.class, showPortrait = true, centerInHorizontal = false)
public class PhoneProvider extends IContainerItemProvider.MessageProvider<PhoneInfo> {

    /**
     * Written in newView and not read anywhere else in this class.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, PhoneInfo content, UIMessage message) {
        // Relies on a view made by newView: a view without a PhoneHolder tag fails here on the
        // cast or on a null holder.
        PhoneHolder holder = (PhoneHolder) v.getTag();
        holder.desTv.setText(content.getUserName());
    }

    @Override
    public Spannable getContentSummary(PhoneInfo data) {
        // This message type supplies no summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PhoneInfo content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ry_chat_phone_layout, group, false);
        PhoneHolder holder = new PhoneHolder();
        holder.phoneLayout = view.findViewById(R.id.ry_phone_layout);
        holder.desTv = view.findViewById(R.id.ry_chat_phone_des_tv);
        view.setTag(holder);
        return view;
    }

    class PhoneHolder {
        RelativeLayout phoneLayout;
        TextView desTv;
    }
}
