/*
 * Callback for tapping or long-pressing a list item at a given position.
 */
package com.dordatec.health.other.base;

import android.view.View;

public interface I_OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
