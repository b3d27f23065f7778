/*
 * A module that adds plugins to the chat's extension panel. Stand-in for RongCloud IM kit
 * (io.rong.imkit, host service not rebuilt); modules are kept by RongExtensionManager.
 */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
