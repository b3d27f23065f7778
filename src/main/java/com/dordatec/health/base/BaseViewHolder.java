package com.dordatec.health.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder whose views are bound by ButterKnife from the row view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Subclass view fields must have no initializers, since those run after this bind and
        // would overwrite it.
        ButterKnife.bind(this, itemView);
    }
}
