/*
 * Extends RongIM's default input extensions by appending a CollectionPlugin to the default plugin
 * list for every conversation type.
 */
package com.dordatec.health.ui.im;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    public MyExtensionModule() {
    }

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The superclass's list is changed in place, so it must be mutable.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        pluginModules.add(new CollectionPlugin());
        return pluginModules;
    }
}
