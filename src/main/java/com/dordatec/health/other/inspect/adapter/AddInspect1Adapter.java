/*
 * Draws each child item row with a title and a checkbox, and writes checkbox changes back into the
 * item's checked and flag fields. A single instance serves as the listener for every row's
 * checkbox and finds the item through the checkbox tag.
 */
package com.dordatec.health.other.inspect.adapter;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dordatec.health.R;
import com.dordatec.health.other.inspect.bean.ItemDataBean;
import com.zyy.library.adapter.base.entity.node.BaseNode;
import com.zyy.library.adapter.base.provider.BaseNodeProvider;
import com.zyy.library.adapter.base.viewholder.BaseViewHolder;

public class AddInspect1Adapter extends BaseNodeProvider implements CompoundButton.OnCheckedChangeListener {
    /**
     * Incremented once for each checked change reported to this listener.
     */
    int changeCount =0;

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_inspect1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        ItemDataBean.ItemInfoDTO entity = (ItemDataBean.ItemInfoDTO) baseNode;
        baseViewHolder.setText(R.id.tv_title, entity.getItemName());
        CheckBox checkBox=baseViewHolder.findView(R.id.checkbox);
        Log.e("JKBYULKN","----"+entity.isChecked());
        // The listener is detached first, so restoring a recycled row's checkbox state does not
        // write into any item. It is reattached only after the tag points at the current item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entity.isChecked());
        // This second call decides what the box finally shows: it ends up matching isFlag.
        checkBox.setChecked(entity.isFlag());
        checkBox.setTag(entity);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Both fields receive the same value, so after any change isChecked and isFlag agree for that
     * item.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ((ItemDataBean.ItemInfoDTO) compoundButton.getTag()).setChecked(b);
        ((ItemDataBean.ItemInfoDTO) compoundButton.getTag()).setFlag(b);
        changeCount++;
    }
}
