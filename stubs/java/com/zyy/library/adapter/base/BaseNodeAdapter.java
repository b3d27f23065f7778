// Stand-in for the node-tree adapter library's com.zyy.library.adapter.base.BaseNodeAdapter (not served): a
// RecyclerView adapter showing a tree of BaseNodes as a flat list, children of expanded BaseExpandNodes under
// their parent; each row is drawn by the provider registered for the type getItemType gives it.
package com.zyy.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zyy.library.adapter.base.entity.node.BaseExpandNode;
import com.zyy.library.adapter.base.entity.node.BaseNode;
import com.zyy.library.adapter.base.provider.BaseNodeProvider;
import com.zyy.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseNodeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<BaseNode> data = new ArrayList<>();
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    private final Set<Integer> fullSpanTypes = new HashSet<>();

    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    /** The rows of this provider take the whole width in a grid. */
    public void addFullSpanNodeProvider(BaseNodeProvider provider) {
        addNodeProvider(provider);
        fullSpanTypes.add(provider.getItemViewType());
    }

    public void setList(List<? extends BaseNode> list) {
        data.clear();
        if (list != null) {
            for (BaseNode node : list) {
                data.add(node);
                data.addAll(visibleChildren(node));
            }
        }
        notifyDataSetChanged();
    }

    /** The descendants shown under node: the children of an expanded node, each followed by its own. */
    private static List<BaseNode> visibleChildren(BaseNode node) {
        List<BaseNode> result = new ArrayList<>();
        List<BaseNode> children = node.getChildNode();
        if (children != null && (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded())) {
            for (BaseNode child : children) {
                result.add(child);
                result.addAll(visibleChildren(child));
            }
        }
        return result;
    }

    public int getItemPosition(BaseNode node) {
        return data.indexOf(node);
    }

    public void expand(int position) {
        BaseNode node = position >= 0 && position < data.size() ? data.get(position) : null;
        if (node instanceof BaseExpandNode && !((BaseExpandNode) node).isExpanded()) {
            ((BaseExpandNode) node).setExpanded(true);
            List<BaseNode> children = visibleChildren(node);
            data.addAll(position + 1, children);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    public void collapse(int position) {
        BaseNode node = position >= 0 && position < data.size() ? data.get(position) : null;
        if (node instanceof BaseExpandNode && ((BaseExpandNode) node).isExpanded()) {
            int count = visibleChildren(node).size();
            ((BaseExpandNode) node).setExpanded(false);
            data.subList(position + 1, position + 1 + count).clear();
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).convert(holder, data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return fullSpanTypes.contains(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
