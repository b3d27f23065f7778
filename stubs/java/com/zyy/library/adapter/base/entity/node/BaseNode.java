// Stand-in for the node-tree adapter library's com.zyy.library.adapter.base.entity.node.BaseNode (not served):
// one node of the tree BaseNodeAdapter shows; its children, or null for a leaf.
package com.zyy.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public abstract List<BaseNode> getChildNode();
}
