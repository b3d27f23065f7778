/*
 * Shows up to three image strings loaded by Glide, in one of two row styles chosen once by the
 * constructor flag. Every position gets the same view type, so onCreateViewHolder inflates either
 * the horizontal or the vertical item layout and returns the matching holder. onBindViewHolder
 * then loads the string at that position into whichever holder it receives. Horizontal holders
 * resize their image from the screen width when they are created, while vertical holders keep the
 * layout's own size.
 */
package com.dordatec.health.other.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordatec.health.R;

import java.util.List;

public class ImageHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HORIZONTAL = 1;
    private static final int TYPE_VERTICAL = 2;
    private Context mContext;
    private List<String> mList;
    private boolean isHorizontal = false;

    public ImageHorizontalAdapter(Context context, List<String> list, boolean isHorizontal) {
        this.mContext = context;
        this.mList = list;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on isHorizontal and never on position, so one adapter never mixes
        // the two holder kinds.
        return isHorizontal ? TYPE_HORIZONTAL : TYPE_VERTICAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_HORIZONTAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_horizontal, viewGroup, false);
            return new H_ViewHolder(view);
        }
        // Any type other than TYPE_HORIZONTAL falls through to the vertical layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_vertical, viewGroup, false);
        return new V_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof H_ViewHolder)
            Glide.with(mContext).load(mList.get(position)).into(((H_ViewHolder) viewHolder).imageView);
        else if (viewHolder instanceof V_ViewHolder)
            Glide.with(mContext).load(mList.get(position)).into(((V_ViewHolder) viewHolder).imageView);
    }

    @Override
    public int getItemCount() {
        // The count is capped at three. For example, 5 entries give 3 items, 2 give 2 and a null
        // list gives 0, so entries past the third are never bound.
        return mList != null ? mList.size() > 3 ? 3 : mList.size() : 0;
    }

    public class H_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hor_img)
        ImageView imageView;

        public H_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设定宽度
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // The width is in pixels and is read once for each holder created, not each time a
            // holder is bound.
            int dm = windowManager.getDefaultDisplay().getWidth();//获取屏幕宽度
            windowManager.getDefaultDisplay().getHeight();//获取屏幕高度
            //创建布局参数
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // With a 1080-pixel screen the image is 360 wide and 270 high; integer division drops
            // any remainder.
            params.width = dm / 3;//图占屏幕宽的1/3
            params.height = dm / 4;//图高为屏幕宽的1/4
            imageView.setLayoutParams(params);//这句话刷新布局参数的信息。
        }
    }

    /**
     * Used whenever the flag is false; its image keeps the size set in item_vertical_image.
     */
    public class V_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_vertical_image)
        ImageView imageView;

        public V_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
