/*
 * The extension module registered from the start. Stand-in for RongCloud IM kit (io.rong.imkit,
 * host service not rebuilt): the cloud's own plugins (pictures, files...) are not rebuilt, so it
 * gives an empty, changeable list that subclasses add to.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
