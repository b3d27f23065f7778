// Stand-in for the node-tree adapter library's com.zyy.library.adapter.base.entity.node.BaseExpandNode:
// a node whose children BaseNodeAdapter shows only while it is expanded (collapsed at first).
package com.zyy.library.adapter.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
