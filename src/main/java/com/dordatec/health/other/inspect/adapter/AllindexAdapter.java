/*
 * Lists departments as tappable titles, where only the row at selectPosition is drawn in the
 * highlight colour and bold. Tapping a different row moves the selection, reports it through the
 * abstract setType and redraws the whole list. Subclasses implement setType to act on the choice.
 * Rows come from the inherited dataList of maps.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;

import java.util.Map;

public abstract class AllindexAdapter extends BaseRecyclerAdapter1 {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap. It is never checked against the list size.
     */
    int selectPosition= 0;
    public AllindexAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with a null parent, so layout params from the item's root element are not
        // applied.
        return new ViewHolder(inflater.inflate(R.layout.item_type_video,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Map data = dataList.get(position);

        viewHolder.tv_type_title.setText(String.valueOf(data.get("DepartName")));

        // Both branches set colour and boldness because a recycled holder may still carry the
        // other row's state.
        if(selectPosition == position){
            viewHolder.tv_type_title.setTextColor(context.getResources().getColor(R.color.qidong));
            viewHolder.tv_type_title.getPaint().setFakeBoldText(true);
        }else {
            viewHolder.tv_type_title.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tv_type_title.getPaint().setFakeBoldText(false);
        }

        viewHolder.tv_type_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. The position is the one
                // captured at bind. For example, with row 0 selected, tapping row 2 sets
                // selectPosition to 2, calls setType with row 2's name, and rebinds every row so
                // row 0 loses its highlight.
                if(selectPosition!=position) {
                    selectPosition =position;
                    // setType gets DepartName, the name the title shows; a missing key is passed as
                    // the string "null".
                    setType(String.valueOf(data.get("DepartName")),position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_type_title)
        TextView tv_type_title;

        ViewHolder(View view) {
            super(view);
        }
    }

    public abstract void setType(String name,int position);
}
