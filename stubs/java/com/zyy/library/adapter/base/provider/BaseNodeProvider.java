// Stand-in for the node-tree adapter library's com.zyy.library.adapter.base.provider.BaseNodeProvider:
// the row type, layout and binding of one kind of node in a BaseNodeAdapter.
package com.zyy.library.adapter.base.provider;

import com.zyy.library.adapter.base.BaseNodeAdapter;
import com.zyy.library.adapter.base.entity.node.BaseNode;
import com.zyy.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseNodeProvider {
    private BaseNodeAdapter adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    public void setAdapter(BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }
}
