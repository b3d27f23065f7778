/*
 * Shows a list of archive entries, each row with a description, a time, a nested three-column grid
 * of images and a delete button. Binding a row fills its texts, builds the nested grid with its
 * own image adapter and attaches click listeners. Tapping the row or its content area opens the
 * detail screen for that entry. Delete sends a request with the entry's id, and on a reply code of
 * "0" removes the entry from the list and redraws all rows.
 */
package com.dordatec.health.other.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.archives.ArchivesInfoActivity;
import com.dordatec.health.other.archives.bean.ArchivesListBean;
import com.dordatec.health.other.bean.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ArchivesListAdapter extends RecyclerView.Adapter<ArchivesListAdapter.ViewHolder> {
    private Context mContext;
    private List<ArchivesListBean.ResultBean> mList;

    public ArchivesListAdapter(Context context, List<ArchivesListBean.ResultBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_archives, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int positon) {
        final ArchivesListBean.ResultBean bean = mList.get(positon);
        viewHolder.item_arch_info.setText(bean.getDescription());
        viewHolder.item_arch_time.setText(bean.getAddTime());
        // A new manager and image adapter are built on every bind, because a recycled holder may
        // still show another entry's images. The true flag selects the horizontal image layout,
        // and that adapter shows at most three images.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        viewHolder.recyclerView.setLayoutManager(manager);
        ImageHorizontalAdapter adapter = new ImageHorizontalAdapter(mContext, bean.getImgList(), true);
        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.item_arch_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(positon, bean);
            }
        });
        viewHolder.item_arch_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row and its content area open the same screen, passing the entry read from
                // the list at click time.
                ArchivesInfoActivity.actionActivity(mContext, mList.get(positon));
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArchivesInfoActivity.actionActivity(mContext, mList.get(positon));
            }
        });
    }

    private void delete(final int positon, final ArchivesListBean.ResultBean bean) {
        // The request is tagged with the context, so requests can be cancelled by that tag, and
        // the entry id goes in the "ids" parameter.
        OkGo.<CurrencyBean>get(API.GET_DELETE_DESCRIPTION).tag(mContext)
                .params("ids", bean.getId())
                .execute(new JsonCallback<CurrencyBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean mBean = response.body();
                        // The server's description is shown as a toast whether or not the delete
                        // worked; only code "0" changes the list.
                        Toast.makeText(mContext, mBean.getDescription(), Toast.LENGTH_SHORT).show();
                        if ("0".equals(mBean.getCode())) {
                            // This removes by matching the bean, not by the index captured at bind
                            // time. The removal changes the list the caller passed in, since this
                            // adapter holds that same list.
                            mList.remove(bean);
                            // Every row is rebound, so the listeners of later rows capture their
                            // shifted positions again.
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * ButterKnife.bind in the constructor fills each annotated field from the matching id, so
     * every id must exist in item_archives.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.item_arch_time)
        TextView item_arch_time;
        @BindView(R.id.item_arch_info)
        TextView item_arch_info;
        @BindView(R.id.item_arch_delete)
        Button item_arch_delete;
        @BindView(R.id.item_arch_recycler)
        RecyclerView recyclerView;
        @BindView(R.id.item_arch_content)
        RelativeLayout item_arch_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
