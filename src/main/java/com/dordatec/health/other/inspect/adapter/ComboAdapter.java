/*
 * Lists checkup packages from maps, showing each package's name, price, campus, target sex and
 * count, and opens the package detail screen on a tap. A tap sends a GET with the stored user id,
 * the token and the package id, then parses the JSON reply into a map. When code is "0", it stores
 * "1" through saveFrom and starts PersonalActivity with the raw reply, the sex as an integer
 * string and from set to "1". Any other code shows the reply's description as a toast.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dordatec.health.other.inspect.PersonalActivity;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.Map;

public class ComboAdapter extends BaseRecyclerAdapter1 {

    public ComboAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_combo,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Map data = dataList.get(position);
        viewHolder.tv_combo.setText(String.valueOf(data.get("comboName")));
        // A missing sumPrice shows as "¥null".
        viewHolder.tv_price.setText("¥"+data.get("sumPrice"));
        // Only type "2" gets the first campus label. Every other value, including a missing key,
        // gets the second.
        if(String.valueOf(data.get("type")).equals("2")) {
            viewHolder.yuanqu.setText("东院区");
        }else {
            viewHolder.yuanqu.setText("西院区");
        }

        // Gson parses numbers in an untyped map as doubles, so a sex of 0 arrives as "0.0" and
        // gets the female styling. Any other value, null included, gets the male styling.
        if(String.valueOf(data.get("sex")).equals("0.0")){
            viewHolder.tv_sex.setText("适用女性");
            viewHolder.tv_sex.setTextColor(context.getResources().getColor(R.color.sex_gril));
            viewHolder.tv_sex.setBackgroundResource(R.drawable.sex_gril_bg);
        }else {
            viewHolder.tv_sex.setText("适用男性");
            viewHolder.tv_sex.setTextColor(context.getResources().getColor(R.color.sex_man));
            viewHolder.tv_sex.setBackgroundResource(R.drawable.sex_man_bg);
        }

        viewHolder.num.setText(String.valueOf(data.get("examinationCount")));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil1 spUtil = SPUtil1.newInstance(context);
                // Here this is the anonymous click listener, so the request is tagged with that
                // listener and not with the adapter. For a Gson-parsed number, the comboId string
                // given to getdouletoInt looks like "12.0".
                GetRequest request = OkGo.get(API.GET_INSPECT_COMBO_DETAIL)
                        .params("userId", spUtil.getId())
                        .params("_token", spUtil.getToken())
                        .params("id",""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("comboId"))))
                        .tag(this);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            Gson gson = new Gson();
                            // The reply is parsed only to read code and description.
                            // PersonalActivity receives the raw body string instead.
                            Map map = gson.fromJson(body,new TypeToken<Map>(){}.getType());
                            Log.e("KSKSKFNWF11","---"+map);
                            if(String.valueOf(map.get("code")).equals("0")) {
                                // The same "1" goes both to storage and into the from extra.
                                spUtil.saveFrom("1");
                                Intent intent = new Intent(context, PersonalActivity.class);
                                intent.putExtra("json",body);
                                intent.putExtra("sex",""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("sex"))));
                                intent.putExtra("from","1");
                                context.startActivity(intent);
                            }else {
                                ToastUtils.show(context,String.valueOf(map.get("description")));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_combo)
        TextView tv_combo;

        @BindView(R.id.tv_yuanqu)
        TextView yuanqu;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_sex)
        Button tv_sex;

        @BindView(R.id.num)
        TextView num;

        ViewHolder(View view) {
            super(view);
        }
    }
}
