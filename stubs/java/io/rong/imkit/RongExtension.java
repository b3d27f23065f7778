/*
 * The chat's extension panel: one button per plugin of the registered extension modules; a tap
 * calls the plugin's onClick. Stand-in for RongCloud IM kit (io.rong.imkit, host service not
 * rebuilt), built in code by the stand-in ConversationFragment.
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * This stub shows only a row of plugin buttons, while RongCloud's extension also holds the text
 * input bar with its voice and emoji boards and shows plugins on a paged board.
 */
public class RongExtension extends LinearLayout {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public RongExtension(final Fragment fragment, Conversation.ConversationType type, String targetId) {
        super(fragment.getContext());
        this.conversationType = type;
        this.targetId = targetId;
        Context context = getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setPadding(size / 4, size / 8, size / 4, size / 8);
                button.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                if (icon != null) {
                    icon.setBounds(0, 0, size, size);
                    button.setCompoundDrawables(null, icon, null, null);
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(fragment, RongExtension.this);
                    }
                });
                addView(button);
            }
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
