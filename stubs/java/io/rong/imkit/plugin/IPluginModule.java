/*
 * A button of the chat's extension panel. Stand-in for RongCloud IM kit (io.rong.imkit, host
 * service not rebuilt): the stand-in ConversationFragment shows each plugin of the registered
 * extension modules and calls onClick on a tap.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
