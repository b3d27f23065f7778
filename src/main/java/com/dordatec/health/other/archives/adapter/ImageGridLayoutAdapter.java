/*
 * Shows a grid of picked images, and its last cell is an add slot whose button opens the image
 * picker. Each list entry is passed to Glide as it is. At the last position the cell loads 0
 * instead of the entry and makes the add button visible, so the last entry is never shown as an
 * image. For example, with 4 entries, positions 0 to 2 show images and position 3 shows the add
 * button. The list from setSelectList is handed to the picker on each tap.
 */
package com.dordatec.health.other.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordatec.health.R;
import com.dordatec.health.other.utils.ImageSelectorUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageGridLayoutAdapter extends RecyclerView.Adapter<ImageGridLayoutAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Object> mImageList;
    private List<LocalMedia> selectList;

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public ImageGridLayoutAdapter(Context content, ArrayList<Object> list) {
        this.mContext = content;
        this.mImageList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        //显示图片
        if (mImageList.size() == 0 || position == mImageList.size() - 1)
            Glide.with(mContext).load(0).into(viewHolder.item_img_content);
        else
            Glide.with(mContext).load(mImageList.get(position)).into(viewHolder.item_img_content);
        //添加图片
        viewHolder.item_img_add.setVisibility(position == mImageList.size() - 1 ? View.VISIBLE : View.GONE);
        // The listener reads selectList when tapped, so a later setSelectList call takes effect
        // without rebinding.
        viewHolder.item_img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageSelectorUtils.pictureSelector(mContext, PictureMimeType.ofImage(), 3, 1, PictureConfig.MULTIPLE, false, selectList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells, not even the add slot.
        return mImageList != null ? mImageList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img_content)
        ImageView item_img_content;
        @BindView(R.id.item_img_add)
        ImageView item_img_add;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
