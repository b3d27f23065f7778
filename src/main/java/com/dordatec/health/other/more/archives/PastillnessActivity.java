/*
 * Shows a yes/no question about past illness with a multi-select label list of conditions, loads
 * the user's stored answer from the server, and posts the edited answer back. onCreate wires the
 * buttons and the label view, then calls initView. The GET response in initView sets the yes/no
 * state and fills the labels through Filldata, which registers a listener that keeps Select_id in
 * step with the checked labels. The click handlers, the load callback and Submit all share the yes
 * and no flags, and those flags decide whether Submit sends the selected ids.
 */
package com.dordatec.health.other.more.archives;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PastillnessActivity extends Activity {
    private LabelsView labelsView;
    /**
     * yes and no are always set as a pair, one true and one false, by the two button handlers and
     * by the load callback. Both start false, and Submit reads only yes, so before any choice it
     * submits the "暂无" status.
     */
    private boolean yes=false;
    private boolean no=false;
    Button btn_no;
    Button btn_yes;
    SPUtil1 spUtil1;
    /**
     * Holds the ids of the currently selected labels as strings; the select-change listener set in
     * Filldata adds and removes them.
     */
    ArrayList<String> Select_id;
    /**
     * Holds the label rows from the server's nested data list; each map is read for "name", "id"
     * and "flag".
     */
    ArrayList<Map<String, Object>> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastillness);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        spUtil1=SPUtil1.newInstance(this);
        ImageView iv_back=findViewById(R.id.iv_back);
        labelsView = findViewById(R.id.labels);
        TextView tv_title=findViewById(R.id.tv_title);
        Button btn=findViewById(R.id.btn);
        btn_yes=findViewById(R.id.btn_yes);
        btn_no=findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no=true;
                yes=false;
                btn_no.setBackgroundResource(R.drawable.bg_archive);
                btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
                // Choosing no hides the label list but leaves Select_id as it is; Submit ignores
                // those ids because yes is false.
                labelsView.setVisibility(View.GONE);
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no=false;
                yes=true;
                btn_no.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_yes.setBackgroundResource(R.drawable.bg_archive);
                labelsView.setVisibility(View.VISIBLE);
            }
        });
        Select_id=new ArrayList<String>();
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
        labelsView.setMinSelect(0);
        labelsView.setOnLabelClickListener(null);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit only queues the request, so the log line below prints the ids as they
                // stood at click time, not after any server reply.
                Submit();
                Log.e("SFMWFM>","-----===="+ AndroidUtils.listToString(Select_id));

            }
        });
       initView();


    }
    private void initView() {
        // Asks for record id 8 for the current user. The reply is read as an outer map with
        // "status" and "data", and that inner data map carries its own "status" and a "data" list.
        OkGo.<String>get(API.GET_Healthy_History)
                .params("id", 8)
                .params("userId",spUtil1.getId())
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String jsonData = response.body();
                            //将json字符串转换成map
                            Gson gson = new Gson();
                            Map retMap = gson.fromJson(jsonData, new TypeToken<Map>() {}.getType());
                            if (String.valueOf(retMap.get("status")).equals("1")) {
                                Map map2= (Map)retMap.get("data");
                                // The inner status is rejected both as real null and as the text
                                // "null". When it is absent, the yes/no buttons keep their current
                                // state and only the labels are filled.
                                if(!String.valueOf(map2.get("status")).equals("null")&&map2.get("status")!=null) {
                                    // Only the exact status "暂无" selects no. Any other value,
                                    // including "有过" as sent by Submit, selects yes and shows the
                                    // labels.
                                    if (String.valueOf(map2.get("status")).equals("暂无")) {
                                        no = true;
                                        yes = false;
                                        btn_no.setBackgroundResource(R.drawable.bg_archive);
                                        btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
                                        labelsView.setVisibility(View.GONE);
                                    } else {
                                        no = false;
                                        yes = true;
                                        btn_no.setBackgroundResource(R.drawable.bg_archive_fales);
                                        btn_yes.setBackgroundResource(R.drawable.bg_archive);
                                        labelsView.setVisibility(View.VISIBLE);
                                    }

                                }

                                // This runs whether or not the inner status was present. If the
                                // list is missing, data is null, Filldata throws, and the catch
                                // below handles it.
                                data =(ArrayList<Map<String, Object>>) map2.get("data");
                                Filldata();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }
    private void Submit(){

        Gson gson=new Gson();
        // params carries the user id and the answer. The answer is itself encoded as a JSON string
        // inside it, not as a nested object.
        Map params= new HashMap<String,String>();
        Map params2= new HashMap<String,String>();
        if (yes){
            params2.put("status","有过");
            // The selected ids are joined into one string by AndroidUtils.listToString. In the no
            // case this key is left out entirely.
            params2.put("data",AndroidUtils.listToString(Select_id));
        }else {
            params2.put("status","暂无");
        }
        params.put("pastMedicalHistory",gson.toJson(params2));
        params.put("userId",spUtil1.getId());
        Log.e("LYYY","----"+gson.toJson(params));
        // The whole params map is sent as a JSON request body with API.JSON as its media type, not
        // as form fields.
        RequestBody requestBody = RequestBody.create(API.JSON, gson.toJson(params));
        OkGo.<String>post(API.GET_modify_INFO)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String jsonData = response.body();
                            //将json字符串转换成map
                            Gson gson = new Gson();
                            Map retMap = gson.fromJson(jsonData, new TypeToken<Map>() {}.getType());
                            // On status "1" the server message is shown and the screen closes.
                            // Otherwise the message is shown and the user stays on the screen to
                            // try again.
                            if (String.valueOf(retMap.get("status")).equals("1")) {
                                ToastUtils.show(PastillnessActivity.this,String.valueOf(retMap.get("message")));
                                finish();
                            }else {
                                ToastUtils.show(PastillnessActivity.this,String.valueOf(retMap.get("message")));
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * 初始化标签内容，默认标记选中项目
     *
     */
    private void Filldata() {
        // Collects the positions whose "flag" reads "true". They are applied by setSelects at the
        // end, after the labels and the select listener are in place.
        List<Integer> select = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).get("flag")).equals("true")) {
                select.add(i);
            }
        }
        labelsView.setLabels(data, new LabelsView.LabelTextProvider<Map<String, Object>>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Map<String, Object> data) {
                return String.valueOf(data.get("name"));
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Untyped Gson map parsing yields JSON numbers as Double, so the id goes through
                // AndroidUtils.getdouletoInt before it is turned into a string. add and remove
                // must both use this same string form so that a later remove matches the earlier
                // add.
                String id =AndroidUtils.getdouletoInt(String.valueOf(((Map<String, Object>) data).get("id")))+"";
                if(isSelect){
                    Select_id.add(id);
                }else {
                    // remove(Object) drops only the first equal string, so a duplicated id is
                    // removed one copy at a time.
                    Select_id.remove(id);
                }
            }
        });
        labelsView.setSelects(select);
    }
}
