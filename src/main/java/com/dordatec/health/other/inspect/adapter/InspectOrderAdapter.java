/*
 * Shows a list of exam orders, one map per row, and lets the user open an order's detail, start
 * payment or cancel it. onBindViewHolder fills the row from the map, picks the status text and
 * which buttons show, and wires three click listeners. Cancel goes through getDialog, whose
 * confirm button calls OrderCancel. OrderCancel sends the cancel request and, on a success code,
 * calls the abstract get() so the subclass can reload. addTime runs a per-second countdown on a
 * background thread and also ends by calling get(). The dataList, inflater and context it uses
 * come from BaseRecyclerAdapter1.
 */
package com.dordatec.health.other.inspect.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.InspectPayActivity;
import com.dordatec.health.other.inspect.fragment.InpectOrderDetailActivity;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Abstract because the owner must supply get(), the refresh step run after a cancel succeeds or a
 * countdown finishes.
 */
public abstract class InspectOrderAdapter extends BaseRecyclerAdapter1 {


    public InspectOrderAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same inspect_item_order layout; the view type argument is ignored.
        return new ViewHolder(inflater.inflate(R.layout.inspect_item_order, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        int position = i;
        ViewHolder holder = (ViewHolder)viewholder;
        // final because the click listeners below capture this row's map. They are set again on
        // every bind, so a recycled row never keeps the previous row's order.
        final Map data=dataList.get(position);
            // String.valueOf and string concatenation turn a missing key into the text "null", so
            // an absent field shows that word rather than failing.
            holder.tv_combo_name.setText(String.valueOf(data.get("comboName")));
            holder.tv_name.setText("体检人姓名："+data.get("userName"));
            holder.tv_phone.setText("体检人手机："+data.get("phone"));
            holder.tv_data.setText("预约时间：" + data.get("appointTime")+"  "+data.get("appointTimeQuantum"));
            // An examinationNature of "1" shows as group. Any other value, including a missing
            // one, shows as individual.
            if (String.valueOf(data.get("examinationNature")).equals("1"))
                holder.tv_xingzhi.setText("团体");
            else
                holder.tv_xingzhi.setText("个人");
            holder.tv_jigou.setText("体检机构：" + data.get("examinationOrganization"));
            holder.tv_address.setText(String.valueOf(data.get("address")));

            // Status decides the label and the buttons: 1 shows both cancel and pay, 2 shows only
            // cancel, 3 and 4 get the same cancelled label with no buttons, and 5 is completed
            // with no buttons. Every branch sets both visibilities because a recycled row keeps
            // whatever the last bind left.
            if (String.valueOf(data.get("status")).equals("1")) {
                holder.tv_type.setText("待付款");
                holder.btn_cancel.setVisibility(View.VISIBLE);
                holder.btn_pay.setVisibility(View.VISIBLE);

            } else if (String.valueOf(data.get("status")).equals("2")) {
                holder.tv_type.setText("待体检");
                holder.btn_cancel.setVisibility(View.VISIBLE);
                holder.btn_pay.setVisibility(View.GONE);
            } else if (String.valueOf(data.get("status")).equals("3")) {
                holder.tv_type.setText("已取消");
                holder.btn_cancel.setVisibility(View.GONE);
                holder.btn_pay.setVisibility(View.GONE);
            }else if (String.valueOf(data.get("status")).equals("4")) {
                holder.tv_type.setText("已取消");
                holder.btn_cancel.setVisibility(View.GONE);
                holder.btn_pay.setVisibility(View.GONE);
            } else if (String.valueOf(data.get("status")).equals("5")) {

                holder.btn_cancel.setVisibility(View.GONE);
                holder.btn_pay.setVisibility(View.GONE);
                holder.tv_type.setText("已完成");
            } else {
                // An unknown status clears the label so a recycled row's old text does not linger.
                holder.tv_type.setText("");
                holder.btn_cancel.setVisibility(View.GONE);
                holder.btn_pay.setVisibility(View.GONE);
            }


            // Tapping the row opens the detail screen. The extra named recordId carries the
            // comboId, passed through AndroidUtils.getdouletoInt and turned into a string, not the
            // order number.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,InpectOrderDetailActivity.class);
                    intent.putExtra("recordId",""+AndroidUtils.getdouletoInt(String.valueOf(data.get("comboId"))));
                    context.startActivity(intent);
                }
            });

            holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the orderNo reaches the dialog; the cancel request itself waits for
                    // confirmation there.
                    getDialog(String.valueOf(data.get("orderNo")));

                }
            });
            // Pay hands InspectPayActivity the combo, contact, time slot and order number. The
            // time extra joins appointTime and appointTimeQuantum with two spaces, as the row
            // display does.
            holder.btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,InspectPayActivity.class);
                    intent.putExtra("comboName",String.valueOf(data.get("comboName")));
                    intent.putExtra("userName",String.valueOf(data.get("userName")));
                    intent.putExtra("phone",String.valueOf(data.get("phone")));
                    intent.putExtra("time",String.valueOf(data.get("appointTime"))+"  "+String.valueOf(data.get("appointTimeQuantum")));
                    intent.putExtra("orderId",String.valueOf(data.get("orderNo")));
                    intent.putExtra("comboid",""+AndroidUtils.getdouletoInt(String.valueOf(data.get("comboId"))));
                    context.startActivity(intent);
                }
            });
        }




    /**
     * Fields are package-visible so InspectOrderAdapter$ViewHolder_ViewBinding can assign them.
     * tv_hour, tv_min, ll and tv_time_fenge are bound, but onBindViewHolder does not set them;
     * only addTime writes tv_hour and tv_min.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_combo_name)
        TextView tv_combo_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.tv_xingzhi)
        TextView tv_xingzhi;
        @BindView(R.id.tv_jigou)
        TextView tv_jigou;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.btn_cancel)
        TextView btn_cancel;
        @BindView(R.id.btn_pay)
        Button btn_pay;
        @BindView(R.id.oneMoney_hour)
        TextView tv_hour;
        @BindView(R.id.oneMoney_min)
        TextView tv_min;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.time_fenge)
        TextView tv_time_fenge;

        ViewHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * 支付时间倒数
     */

    private void addTime(String endtime, String starttime, final TextView tv_hour, final TextView tv_min, ViewHolder holder, TextView tv_time_fenge) {
        try {   //解析日期的格式
            // Both times must follow this year-month-day hour:minute:second pattern. A mismatch
            // throws ParseException, which is printed, and no countdown starts.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The epoch-millisecond value is cut to its first ten digits, which for a 13-digit
            // millisecond value is whole seconds. So i and j are seconds and diff is the gap
            // between them; for example, 10:15:00 minus 10:00:00 gives 900.
            long i = Long.parseLong(String.valueOf(df.parse(endtime).getTime()).substring(0, 10));
            long j = Long.parseLong(String.valueOf(df.parse(starttime).getTime()).substring(0, 10));
            Log.e("SFWKFM:DEV", "----" + i);
            final int diff =(int) (i - j);
            // A Handler built with no Looper argument delivers to the thread that called addTime,
            // so the text views are updated there. The min value goes to tv_hour and the s value
            // to tv_min.
            final Handler hand=new Handler() {
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    Bundle b = msg.getData(); // 获取线程中的数据
                    tv_hour.setText(String.valueOf(b.getLong("min")));
                    tv_min.setText(String.valueOf(b.getLong("s")));
                }
            };
            // Counts a down from diff to 0, sending one message per second: 900 shows 15 and 0,
            // then 899 shows 14 and 59. That makes diff + 1 messages in all. Once a reaches -1,
            // the loop stops and get() is called from this background thread. A negative diff
            // skips straight to get().
            Thread t = new Thread() {
                private boolean is_runing;
                public void run() { //重写run方法

                    is_runing = true;
                    int a = diff;
                    while (is_runing) {
                        if (a > -1) {
                            long mint1 = a / 60;
                            long sti1 = (a % 60);

                            Message msg = new Message(); //  创建消息
                            Bundle b = new Bundle(); //传递数据
                            b.putLong("min", mint1);
                            b.putLong("s", sti1);
                            msg.setData(b);  // 将数据放入消息中
                            hand.sendMessage(msg); //将消息发给ui更新

                            try {
                                // An interrupt only cuts this one sleep short; the loop keeps
                                // counting.
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                            a--;

                        } else {
                            is_runing = false;
                            get();
                        }
                    }
                }
            };
            t.start(); //开启线程
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a confirmation dialog around dialog_inspect_cancel for one order number. Only the
     * confirm button sends the cancel.
     */
    private void getDialog(final String orderid) {

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_inspect_cancel, null);

        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The custom layout is set after show(), so it replaces the content that the AlertDialog
        // puts in its window when shown.
        dialog.getWindow().setContentView(linearLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获取dialog布局的参数

        // Held as a double so the 0.8 product is truncated once; a 1080-pixel-wide screen gives a
        // width of 864.
        double i = dm.widthPixels;
        params.width = (int) (i * 0.8); //宽度为屏幕宽度的80%
        dialog.getWindow().setAttributes(params); //为dialog的布局设置参数
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //忽略虚拟键盘的遮盖

        Button dialog_cancel = linearLayout.findViewById(R.id.btn_cancel);
        Button dialog_true = linearLayout.findViewById(R.id.btn_true);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调取取消接口
                OrderCancel(orderid);
                // Dismissed right away; the result arrives later through the OrderCancel callback.
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends the cancel as a GET carrying the stored user id and token plus the order number. The
     * request is tagged with this adapter, so OkGo can cancel it by that tag. A response code of
     * "0" triggers get(), and any other code shows its description in a toast. A body that fails
     * to parse throws inside onSuccess; the exception is printed and ignored, and the list is not
     * refreshed.
     */
    private void OrderCancel(final String  orderid) {
        SPUtil1 sp1=SPUtil1.newInstance(context);
        OkGo.<String>get(API.GET_INSPECT_ORDER_CANCEL)
                .params("userId",sp1.getId())
                .params("_token",sp1.getToken())
                .params("orderNo",orderid)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String result = response.body();
                            Map map = new Gson().fromJson(result, new TypeToken<Map>() {
                            }.getType());
                            if (String.valueOf(map.get("code")).equals("0")) {
                                get();

                            } else {
                                ToastUtils.show(context,String.valueOf(map.get("description")));                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Subclass hook to reload the list. It is called after a successful cancel and when an addTime
     * countdown ends, the second case off the main thread.
     */
    public abstract  void get();




}
