/*
 * Shows points shop goods in a RecyclerView. Each row loads its image from the shop image prefix
 * plus the bean's image path and shows the name and the number followed by the points label.
 * getItemViewType returns the content type for every position, so each position is also a direct
 * index into mList. An optional listener receives clicks and long clicks with the row position.
 */
package com.dordatec.health.other.integralmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.Constants;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class IntegralShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<IntegralShopBean.ResultBean> mList;
    private static final int TYPE_TOP = 1;//最顶部图片 View
    private static final int TYPE_CONTENT = 2;//普通Item View
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handlers, and setting it later only reaches rows bound after that.
     */
    private I_OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(I_OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IntegralShopAdapter(Context context, List<IntegralShopBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by view type; with getItemViewType as written, only the content branch
        // is reached.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_integral_top, parent, false);
            return new TOP_ViewHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_integral_content, parent, false);
            return new Content_ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntegralShopAdapter.Content_ViewHolder) {
            IntegralShopBean.ResultBean shopBean = mList.get(position);

            // The URL is Constants.SHOP_IMAGE_HTTP joined directly to getImage, with no separator
            // added between them.
            GlideUtils.initToImage(context, Constants.SHOP_IMAGE_HTTP + shopBean.getImage(), ((Content_ViewHolder) holder).item_inte_image);
            ((Content_ViewHolder) holder).item_inte_title.setText(shopBean.getName());
            ((Content_ViewHolder) holder).item_inte_number.setText(shopBean.getNumber() + "积分");
        }

        // Both handlers are replaced on every bind, so a recycled row reports the position from
        // its latest bind.
        if (onItemClickListener != null) {
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            //长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered for it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    public class TOP_ViewHolder extends RecyclerView.ViewHolder {
        public TOP_ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class Content_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_inte_title)
        TextView item_inte_title;//标题
        @BindView(R.id.item_inte_number)
        TextView item_inte_number;//积分
        @BindView(R.id.item_inte_image)
        ImageView item_inte_image;

        public Content_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //根据屏幕宽高改变图片
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Each image is made square at half the display width, using integer division: a
            // 1080-pixel display gives 540 by 540, and 1081 also gives 540.
            int width = wm.getDefaultDisplay().getWidth();
            wm.getDefaultDisplay().getHeight();
            ViewGroup.LayoutParams layoutParams = item_inte_image.getLayoutParams();
            layoutParams.height = layoutParams.width = (width / 2);
            item_inte_image.setLayoutParams(layoutParams);
        }
    }
}
