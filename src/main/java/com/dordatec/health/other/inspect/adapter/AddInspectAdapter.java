/*
 * Draws each top-level ItemDataBean row with its name, and expands or collapses the group when the
 * row is tapped.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;

import com.dordatec.health.R;
import com.dordatec.health.other.inspect.bean.ItemDataBean;
import com.zyy.library.adapter.base.entity.node.BaseNode;
import com.zyy.library.adapter.base.provider.BaseNodeProvider;
import com.zyy.library.adapter.base.viewholder.BaseViewHolder;

public class AddInspectAdapter extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_inspect;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        ItemDataBean node = (ItemDataBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, node.getItemName());
        // The listener captures this node and is replaced on every bind, so a recycled row always
        // toggles the item it currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node.isExpanded()) {
                    // The position is looked up at click time because earlier expands and
                    // collapses shift the positions rows had when they were bound.
                    getAdapter().collapse(getAdapter().getItemPosition(node));
                } else {
                    getAdapter().expand(getAdapter().getItemPosition(node));
                }
            }
        });
    }
}
