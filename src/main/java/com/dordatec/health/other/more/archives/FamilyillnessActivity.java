/*
 * Edits the user's family medical history as a yes/no answer plus a multi-select list of
 * conditions. On creation it requests the saved record from the server, sets the yes/no toggle
 * from the returned status, and fills a LabelsView with the returned entries, preselecting those
 * flagged true. While the user changes selections, the ids of checked labels are collected in
 * Select_id. The submit button posts the answer and those ids as JSON and closes the screen when
 * the server replies with status "1". The yes/no flags are shared by the click handlers, the load
 * callback and Submit, so whichever of them ran last decides what is sent.
 */
package com.dordatec.health.other.more.archives;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

public class FamilyillnessActivity extends Activity {
    private LabelsView labelsView;
    SPUtil1 spUtil1;
    ArrayList<Map<String, Object>> data;
    /**
     * Holds the ids of the currently checked labels as strings; the select-change listener set in
     * Filldata adds to it and removes from it.
     */
    ArrayList<String> Select_id;

    Button btn_yes;
    Button btn_no;
    /**
     * Both flags start false, and Submit checks only yes, so leaving both untouched sends the same
     * "no" status as tapping the no button.
     */
    private boolean yes = false;
    private boolean no = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familyillness);
        // Called after setContentView so the window, not just the content, is stretched to the
        // full screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        spUtil1 = SPUtil1.newInstance(this);
        labelsView = findViewById(R.id.labels);
        ImageView ib_back = findViewById(R.id.iv_back);
        Button btn= findViewById(R.id.btn);
        btn_yes = findViewById(R.id.btn_yes);
        btn_no =findViewById(R.id.btn_no);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = true;
                yes = false;
                btn_no.setBackgroundResource(R.drawable.bg_archive);
                btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
                labelsView.setVisibility(View.GONE);

            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = false;
                yes = true;
                btn_no.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_yes.setBackgroundResource(R.drawable.bg_archive);
                labelsView.setVisibility(View.VISIBLE);

            }
        });
        Select_id = new ArrayList<>();
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
        labelsView.setMinSelect(0);
        labelsView.setOnLabelClickListener(null);

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });

        initView();


    }
    private void initView() {
        // Every load sends the fixed id parameter 9 together with the stored user id; tag(this)
        // groups the request under this activity.
        OkGo.<String>get(API.GET_Healthy_History)
                .params("id", 9)
                .params("userId", spUtil1.getId())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String strResp = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> resultMap = gson.fromJson(strResp, new TypeToken<Map<String, Object>>() {}.getType());
                            // The check passes only when status arrives as the JSON string "1",
                            // because Gson reads untyped JSON numbers as Double and a numeric 1
                            // would print as "1.0".
                            if (String.valueOf(resultMap.get("status")).equals("1")) {
                                Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                                // String.valueOf turns a missing or JSON-null status into the text
                                // "null", so such records skip this block and both toggles keep
                                // their current values.
                                if(!String.valueOf(dataMap.get("status")).equals("null")){
                                    if(dataMap.get("status")==null){

                                    }else if (String.valueOf(dataMap.get("status")).equals("暂无")) {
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

                                    }}
                                // If the nested data list is absent, Filldata fails on the null
                                // list, and the surrounding catch only prints the stack trace, so
                                // no labels appear.
                                data = (ArrayList<Map<String, Object>>)dataMap.get("data");
                                Filldata();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void Filldata() {
        // Collects the positions of the entries whose flag prints as "true" (a JSON boolean or
        // string), to be checked after the labels are set.
        List<Integer> select = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if(String.valueOf(data.get(i).get("flag")).equals("true")  ){
                select.add(i);
            }

        }

        labelsView.setLabels(data, new LabelsView.LabelTextProvider<Map<String, Object>>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Map<String, Object> map) {
                return String.valueOf(map.get("name"));
            }
        });
        // The listener is attached before setSelects runs, so any change events raised for the
        // preselected positions reach Select_id.
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Map<String, Object> map = (Map<String, Object>) data;
                Log.e("SWMFW","----"+Select_id);
                Log.e("SWMFW","----"+isSelect);
                // A Gson number prints as decimal text such as "12.0". It is passed through
                // AndroidUtils.getdouletoInt and the result is turned into a string, so adds and
                // removes use the same text and the remove below can match what was added.
                String id = "" +AndroidUtils.getdouletoInt(String.valueOf(map.get("id")));
                Log.e("SWMFW","----"+id);
                if(isSelect==true){
                    Select_id.add(id);
                }else {
                    // ArrayList.remove(Object) drops only the first equal string and does nothing
                    // if the id is absent.
                    Select_id.remove(id);
                }

            }
        });
        labelsView.setSelects(select);
    }
    private void Submit() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> archives = new HashMap<String, Object>();
        // Only the yes state sends the collected ids; in any other state just the fixed "no"
        // status literal is sent and Select_id is ignored.
        if (yes){
            archives.put("status","有过");
            archives.put("data",AndroidUtils.listToString(Select_id));
        }else {
            archives.put("status","暂无");
        }

        // The inner map is serialized on its own, so familyMedicalHistory travels as a
        // JSON-encoded string value, not as a nested object.
        map.put("familyMedicalHistory", gson.toJson(archives));
        map.put("userId", spUtil1.getId());
        Log.e("LYYY", "----" + gson.toJson(map));
        RequestBody body = RequestBody.create(API.JSON, gson.toJson(map));
        OkGo.<String>post(API.GET_modify_INFO)
                .tag(FamilyillnessActivity.this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String strResp = response.body();
                            Gson gson = new Gson();
                            Map<String,Object> resultMap = gson.fromJson(strResp,new TypeToken<Map<String,Object>>(){}.getType());
                            // Both branches show the server's message, but only a status of
                            // exactly "1" closes the screen; a failed parse is caught and just
                            // printed.
                            if("1".equals(String.valueOf(resultMap.get("status")))){
                                ToastUtils.show(FamilyillnessActivity.this, String.valueOf(resultMap.get("message")));
                                finish();

                            }else {
                                ToastUtils.show(FamilyillnessActivity.this, String.valueOf(resultMap.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }
}
