/*
 * Shows a centered, full-width dialog listing choices, of which at most one is checked at a time.
 * One list, mChoiceBeanList, backs the RecyclerView adapter. The dose and frequency setters clear
 * and refill that list and notify the adapter. A row click rewrites the checked flags in the same
 * list, redraws the rows and reports the clicked bean to the registered listener. Callers build
 * the dialog, fill it with one of the setters, register a listener and then call show.
 */
package com.dordatec.health.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.ui.mine.InputMedicationActivity;
import com.dordatec.health.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceListDialog extends Dialog {

    /**
     * Already initialized when initViews runs, because field initializers execute right after the
     * super constructor returns. The adapter is created over this list, and the setters only clear
     * and refill it, never replace it.
     */
    private List<ChoiceBean> mChoiceBeanList = new ArrayList<>();
    private String title;
    private SingleChoiceListAdapter singleChoiceListAdapter;
    private OnChoiceSelectListener mOnChoiceSelectListener;

    public SingleChoiceListDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
        initViews();
    }

    public SingleChoiceListDialog(@NonNull Context context, int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
        initViews();
    }

    /**
     * Called from both constructors: it inflates the layout, wires the adapter and the click
     * handling to the RecyclerView, and then sets the title and content view.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_choice_list, null, false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        singleChoiceListAdapter = new SingleChoiceListAdapter(mChoiceBeanList);
        singleChoiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row first, so that after the toggle below at most one row is
                // checked. With A checked, clicking B leaves only B checked; clicking B again
                // leaves none checked.
                for (int i = 0; i < mChoiceBeanList.size(); i++) {
                    if (i != position)
                        mChoiceBeanList.get(i).checked = false;
                }
                ChoiceBean bean = mChoiceBeanList.get(position);
                // Toggling rather than setting means the listener can receive a bean whose checked
                // flag is now false.
                bean.checked = !bean.checked;
                // Redraws all rows because the loop may have changed any of them, not only the
                // clicked one.
                singleChoiceListAdapter.notifyDataSetChanged();
                if (mOnChoiceSelectListener != null)
                    mOnChoiceSelectListener.onChoiceSelect(bean);
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divider_shadow_1));
        recyclerView.setAdapter(singleChoiceListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setTitle(title);
        setContentView(root);
    }

    public void setDoseChoiceBeanList(List<InputMedicationActivity.DoseBean> doseBeanList) {
        // A null or empty list is ignored and the previous choices stay in place, so this method
        // cannot empty the dialog.
        if (doseBeanList == null || doseBeanList.size() <= 0)
            return;
        mChoiceBeanList.clear();
        // ArrayList.addAll adds the same objects, so later clicks change the checked flags on the
        // caller's own DoseBean instances.
        mChoiceBeanList.addAll(doseBeanList);
        singleChoiceListAdapter.notifyDataSetChanged();
    }

    public void setFrequencyChoiceBeanList(List<InputMedicationActivity.FrequencyBean> frequencyBeanList) {
        if (frequencyBeanList == null || frequencyBeanList.size() <= 0)
            return;
        mChoiceBeanList.clear();
        // Same refill as for doses; any checked flags the frequency beans already carry show up as
        // checked rows.
        mChoiceBeanList.addAll(frequencyBeanList);
        singleChoiceListAdapter.notifyDataSetChanged();
    }

    public void setOnChoiceSelectListener(OnChoiceSelectListener l) {
        // Only one listener is kept; passing null stops the click reports while selection still
        // changes.
        mOnChoiceSelectListener = l;
    }

    @Override
    public void show() {
        super.show();

        // Runs on every show and makes the window span the full width, with its height wrapping
        // the list, centered on screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public static class SingleChoiceListAdapter extends BaseQuickAdapter<ChoiceBean, BaseViewHolder> {

        public SingleChoiceListAdapter(int layoutResId, @Nullable List<ChoiceBean> data) {
            super(layoutResId, data);
        }

        public SingleChoiceListAdapter(@Nullable List<ChoiceBean> data) {
            super(R.layout.item_single_choice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChoiceBean item) {
            helper.setText(R.id.tv_left_title, item.getLeftTitle());
            ImageView iv_check_status = helper.getView(R.id.iv_check_status);
            // The icon depends only on the checked flag, so each row reflects the list as it was
            // at the last notifyDataSetChanged.
            if (item.checked)
                iv_check_status.setImageResource(R.drawable.ic_checked);
            else
                iv_check_status.setImageResource(R.drawable.ic_check_default);
        }
    }

    public interface OnChoiceSelectListener {
        void onChoiceSelect(ChoiceBean choiceBean);
    }
}
