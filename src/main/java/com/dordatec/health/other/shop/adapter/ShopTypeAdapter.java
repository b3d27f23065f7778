/*
 * Binds categories to c3_item_shop_type rows and passes taps to an optional listener. Mode 1 shows
 * each category's image. Any other mode hides the image and paints the row at index isSelector
 * white with green text and all other rows grey. The list is held by reference and setIsSelector
 * does not redraw, so callers notify after changing either.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.bean.ShopTypeBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

/**
 * Goods categories. Mode 1 shows icon and name as grid cells; mode 3 shows names as a side list in
 * which the row set by setIsSelector is highlighted.
 */
public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.ViewHolder> {
    private final Context context;
    private final List<ShopTypeBean.ResultBean> list;
    /**
     * Only 1 is tested; any other value takes the side-list branch.
     */
    private final int mode;
    /**
     * -1 matches no position, so no row is highlighted until setIsSelector is called.
     */
    private int isSelector = -1;
    private I_OnItemClickListener onItemClickListener;

    public ShopTypeAdapter(Context context, List<ShopTypeBean.ResultBean> list, int mode) {
        this.context = context;
        this.list = list;
        this.mode = mode;
    }

    public void setOnItemClickListener(I_OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIsSelector(int isSelector) {
        this.isSelector = isSelector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.c3_item_shop_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopTypeBean.ResultBean bean = list.get(position);
        holder.name.setText(bean.getName());
        if (mode == 1) {
            holder.image.setVisibility(View.VISIBLE);
            // A null or empty image name falls back to the bundled ic_default picture.
            GlideUtils.initToImage(context, TextUtils.isEmpty(bean.getImg()) ? R.mipmap.ic_default : bean.getImg(), holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            boolean selected = position == isSelector;
            // Colors are set on every bind, for selected and unselected rows alike; a reused view
            // would otherwise keep the previous row's highlight.
            holder.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
            holder.name.setTextColor(selected ? Color.parseColor("#31847E") : Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The index comes from getAdapterPosition at tap time, not from the position
                    // given to this bind.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.c3_type_image);
            name = itemView.findViewById(R.id.c3_type_name);
        }
    }
}
