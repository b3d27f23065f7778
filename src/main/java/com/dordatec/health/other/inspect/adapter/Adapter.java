/*
 * Shows ItemDataBean entries as full-width, expandable group rows with their child rows beneath
 * them. The row provider is chosen by the class of each node.
 */
package com.dordatec.health.other.inspect.adapter;

import com.dordatec.health.other.inspect.bean.ItemDataBean;
import com.zyy.library.adapter.base.BaseNodeAdapter;
import com.zyy.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class Adapter extends BaseNodeAdapter {
    public Adapter(List<ItemDataBean> data) {
        super();
        addFullSpanNodeProvider(new AddInspectAdapter());
        addNodeProvider(new AddInspect1Adapter());
        setList(data);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Type 1 belongs to AddInspectAdapter and type 2 to AddInspect1Adapter. Any node that is
        // not an ItemDataBean, such as a child item, gets type 2.
        return data.get(position) instanceof ItemDataBean ? 1 : 2;
    }
}
