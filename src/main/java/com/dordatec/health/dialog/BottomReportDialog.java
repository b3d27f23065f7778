/*
 * Shows a bottom sheet where the user picks one of four fixed report reasons from a two-column
 * grid, then taps submit or the other-reason link. The constructor builds the views, fills a list
 * of ReportBean rows and hands that list to ReportBeanAdapter. Tapping a row clears every checked
 * flag, sets the tapped one and rebinds the grid, so convert repaints the highlight. The dialog
 * sends nothing itself: submit and other-reason clicks go to listeners the caller sets, and the
 * caller finds the selection by scanning getReportReasonList for the checked entry.
 */
package com.dordatec.health.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BottomReportDialog extends BottomSheetDialog {
    public static final int TYPE_REPORT = 0;

    private CustomRecyclerView recyclerview;
    private TextView tv_other_reason;
    private View iv_submit;
    private Context context;
    private int type;
    private View reportDialogView;
    /**
     * The dialog owns this list and shares it with the adapter by reference, so flag changes made
     * here are what the grid draws on its next bind.
     */
    private List<ReportBean> reportReasonList = new ArrayList<>();

    private View.OnClickListener otherReasonClickListenr;
    private View.OnClickListener submitClickListenr;

    public BottomReportDialog(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initViews();
    }


    private void initViews() {
        reportDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_report, null, false);
        recyclerview = reportDialogView.findViewById(R.id.recyclerview);
        tv_other_reason = reportDialogView.findViewById(R.id.tv_other_reason);
        iv_submit = reportDialogView.findViewById(R.id.iv_submit);
        // setContentView must come first, because the inflated view has no parent until it is
        // attached. The following line makes that parent transparent, so only the layout's own
        // drawable shows.
        setContentView(reportDialogView);
        ((View) reportDialogView.getParent()).setBackgroundColor((ContextCompat.getColor(context, R.color.transparent)));

        // Two columns, so the four reasons lay out as two rows of two.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));

        reportReasonList.clear();
        // Each reason carries its code as a String in data, from "1" to "4", and none starts
        // checked.
        reportReasonList.add(new ReportBean("内容质量作假", "1"));
        reportReasonList.add(new ReportBean("低俗情色", "2"));
        reportReasonList.add(new ReportBean("信息违规", "3"));
        reportReasonList.add(new ReportBean("标题党", "4"));

        ReportBeanAdapter adapter = new ReportBeanAdapter(R.layout.item_report_reason, reportReasonList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: tapping row 2 unchecks rows 0, 1 and 3 and checks row 2. Tapping
                // a row that is already checked leaves it checked, so the user cannot return to
                // having no selection.
                resetAllModel();
                reportReasonList.get(position).setChecked(true);
                // Rebinds every row rather than one, since the previously checked row also needs
                // its background reset.
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        });
        recyclerview.setAdapter(adapter);

        tv_other_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so the setter works even after the
                // dialog is shown; with no listener set, the tap does nothing.
                if (otherReasonClickListenr != null) {
                    otherReasonClickListenr.onClick(view);
                }
            }
        });

        iv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitClickListenr != null) {
                    submitClickListenr.onClick(view);
                }
            }
        });
    }

    private void resetAllModel() {
        for (ReportBean bean : reportReasonList) {
            bean.setChecked(false);
        }
    }


    public void setOtherReasonClickListenr(View.OnClickListener otherReasonClickListenr) {
        this.otherReasonClickListenr = otherReasonClickListenr;
    }

    public void setSubmitClickListenr(View.OnClickListener submitClickListenr) {
        this.submitClickListenr = submitClickListenr;
    }

    /**
     * Returns the live list, not a copy. The chosen reason is the entry whose isChecked is true,
     * and there is none if the user never tapped a row.
     */
    public List<ReportBean> getReportReasonList() {
        return reportReasonList;
    }

    /**
     * Row model holding a display title, an arbitrary data payload and a selection flag that
     * starts false unless the three-argument constructor sets it.
     */
    public static class ReportBean {
        //标题
        private String title;
        //数据（根据需要传入）
        private Object data;

        private boolean checked = false;

        public ReportBean(String title) {
            this.title = title;
        }

        public ReportBean(String title, Object data) {
            this.title = title;
            this.data = data;
        }

        public ReportBean(boolean checked, String title, Object data) {
            this.checked = checked;
            this.title = title;
            this.data = data;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    public static class ReportBeanAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
        public ReportBeanAdapter(int layoutResId, @Nullable List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportBean item) {
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item.getTitle());
            if (item.isChecked()) {
                tv_content.setBackgroundResource(R.drawable.shape_solid_darker_yellow_corner_20);

            } else {
                tv_content.setBackgroundResource(R.drawable.shape_solid_white_corner_20);
            }

        }
    }
}
