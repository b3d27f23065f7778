// Stand-in for the node-tree adapter library's com.zyy.library.adapter.base.viewholder.BaseViewHolder:
// a row holder with view lookup and text setting.
package com.zyy.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }
}
