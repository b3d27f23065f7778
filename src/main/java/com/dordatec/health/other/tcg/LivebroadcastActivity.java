/*
 * Runs the host's side of a live room. It reads the push URL and the room and stream ids from the
 * launching intent, seeds a chat list, and opens a WebSocket on a background thread that announces
 * the host once connected. Each incoming JSON message is parsed into a map and, by its type field,
 * becomes a row appended to send_list, which is handed to LiveAdapter on the UI thread. The back
 * key is swallowed, so the back icon's confirm dialog is the in-screen way out; its finish button
 * sends the stop-live request, and every outcome of that request closes the socket and finishes
 * the activity.
 */
package com.dordatec.health.other.tcg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.utils.ImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

public class LivebroadcastActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Rows for the chat list: type "1" rows carry only name (a notice line), type "2" rows carry
     * name and content (a chat line). It is changed only inside code that runs on the UI thread,
     * and the same instance is passed to the adapter after each change.
     */
    List<Map<String, Object>> send_list = new ArrayList<>();

    @BindView(R.id.send_rl)
    RelativeLayout send_rl;
    @BindView(R.id.et_send)
    EditText et_send;

    @OnClick({R.id.iv_back,R.id.iv_send})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getFinishDialog();
                break;
            // Focus is requested before showSoftInput because the keyboard attaches to the focused
            // view; SHOW_IMPLICIT is only a request, which the system may decline.
            case R.id.iv_send:
                send_rl.setVisibility(View.VISIBLE);
                et_send.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_send, InputMethodManager.SHOW_IMPLICIT);
                break;

        }
    }

    /**
     * roomId goes into both the join message and the stop request; streamId is used only by the
     * stop request.
     */
    String pushurl, roomId, streamId;
    SPUtil1 spUtil1;

    @BindView(R.id.recyclerView_live)
    RecyclerView recyclerView;
    LiveAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // Created before connectMinaServer and initData, both of which read the stored profile
        // through it.
        spUtil1 = SPUtil1.newInstance(this);
        pushurl = getIntent().getStringExtra("pushurl");
        roomId = getIntent().getStringExtra("roomId");
        streamId = getIntent().getStringExtra("streamId");
        // 设置RecyclerView 类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置adapter
        adapter = new LiveAdapter(this);
        recyclerView.setAdapter(adapter);

        // Seeds a notice row so the list is never empty; with this single row, getItemCount() - 1
        // scrolls to position 0.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("name", "我创建了直播间");
        send_list.add(map);
        adapter.setDataList(send_list);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        connectMinaServer();
        initData();
    }

    private void connectMinaServer() {
        //创建WebSocket连接
        URI uri = URI.create("ws://203.0.113.10:58080/webSocket");
        // onMessage and onOpen run on the socket library's thread, not the UI thread, so every
        // view change below is posted through runOnUiThread.
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService", message);
                try {
                    Gson gson = new Gson();
                    // Any JSON object is read as a generic map; a body that is not an object
                    // throws and is caught below, so a bad message drops only itself.
                    Map<String, Object> map = gson.fromJson(message, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // Types "1" and "2" both update the viewer count and add msg as a notice row,
                    // "4" adds a chat row, and "3", "5" and any other type change nothing.
                    if (String.valueOf(map.get("type")).equals("1")) {
                        putList(map);
                    } else if (String.valueOf(map.get("type")).equals("2")) {

                        OutList(map);
                    } else if (String.valueOf(map.get("type")).equals("3")) {


                    } else if (String.valueOf(map.get("type")).equals("4")) {

                        addSendList(map);

                    } else if (String.valueOf(map.get("type")).equals("5")) {
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // The join message is sent here because the connection is open at this point; it
                // carries the host's id and name, the room id, status "0" and type "1".
                super.onOpen(handshakedata);
                spUtil1 = SPUtil1.newInstance(LivebroadcastActivity.this);
                Map<String, Object> map = new HashMap<>();
                map.put("uid", spUtil1.getId());
                map.put("userName", spUtil1.getUserName());
                map.put("roomId", roomId);
                map.put("status", "0");
                map.put("type", "1");
                Gson gson = new Gson();
                String json = gson.toJson(map);
                client.send(json);
            }


        };
        connect();
    }

    /**
     * Shows num as the viewer count, e.g. num 12 gives "12人在看", then appends msg as a type "1" row
     * and scrolls to the newest row. A failure while setting the count is caught, so the row is
     * still added.
     */
    private void putList(Map<String, Object> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Map<String, Object> map1 = new HashMap<>();
                map1.put("name", String.valueOf(map.get("msg")));
                map1.put("type", "1");
                send_list.add(map1);
                adapter.setDataList(send_list);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                Log.e("SFKW", "----11111");
            }
        });

    }

    /**
     * Takes the same steps as putList: viewer count from num, then msg as a type "1" notice row at
     * the bottom.
     */
    private void OutList(final Map<String, Object> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("name", String.valueOf(map.get("msg")));
                map1.put("type", "1");
                send_list.add(map1);
                adapter.setDataList(send_list);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                Log.e("SFKW", "----11111");
            }
        });

    }

    /**
     * Builds a type "2" row from a chat message; the two leading spaces in content set the text
     * apart from the sender name in the row.
     */
    private void addSendList(final Map<String, Object> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("SFLMWF", "----1111");
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", "2");
                map1.put("name", String.valueOf(map.get("userName")));
                map1.put("content", "  " + String.valueOf(map.get("msg")));
                send_list.add(map1);
                adapter.setDataList(send_list);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(adapter.getItemCount()-1);
            }
        });

    }

    private void initData() {
        // Fills the header from the stored profile rather than from anything the socket sends.
        ImageLoader.getInstance().loadImageByUrl(spUtil1.getHeadPic(), iv_head);
        tv_name.setText(spUtil1.getUserName());
    }

    private void getFinishDialog() {
        LinearLayout outerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_open_zhibo, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, so the window already exists when
        // the custom layout replaces the AlertDialog's default content.
        dialog.show();
        dialog.getWindow().setContentView(outerView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获取屏幕宽度
        DisplayMetrics m = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog takes 80% of the screen width, e.g. 1080 px wide gives (int) 864.0 = 864 px.
        p.width = (int) (m.widthPixels * 0.8);
        dialog.getWindow().setAttributes(p);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window interact with the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        Button btn_finish = outerView.findViewById(R.id.btn_finish);
        Button btn_insist = outerView.findViewById(R.id.btn_insist);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request runs asynchronously, so the dialog is dismissed at once and the
                // screen closes later from the request's callback.
                StopAnchor();
                dialog.dismiss();
            }
        });

        btn_insist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to end the broadcast for this user, room and stream; tag(this) files the
     * request under this activity so OkGo can cancel it by that tag.
     */
    private void StopAnchor() {
        OkGo.<String>get(API.GET_STOP_LIVE)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("roomId", roomId)
                .params("streamId", streamId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> result = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // On status "1" the play time and head count from data go to
                            // LiveEndActivity as strings; any other status closes without a
                            // summary screen.
                            if (String.valueOf(result.get("status")).equals("1")) {
                                Map<String, Object> data = (Map<String, Object>) result.get("data");
                                Intent intent = new Intent(LivebroadcastActivity.this, LiveEndActivity.class);
                                intent.putExtra("time", String.valueOf(data.get("playTime")));
                                intent.putExtra("num", String.valueOf(data.get("headcount")));
                                startActivity(intent);
                                finish();
                                closeConnect();
                            } else {
                                closeConnect();
                                finish();
                            }
                        } catch (Exception e) {
                            // A missing data map or an unparsable body lands here and still closes
                            // the socket and the screen.
                            e.printStackTrace();
                            closeConnect();
                            finish();
                        }
                    }

                    // A failed request ends the broadcast screen too, as any answer does.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeConnect();
                        finish();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates; the views bound with @BindView above
        // must exist in it.
        return R.layout.activity_zhibo_test;
    }

    JWebSocketClient client;

    private void connect() {
        // connectBlocking waits for the handshake, so it runs on its own thread to keep the UI
        // thread free; an interrupt only logs and leaves the connection unopened.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Errors from close are swallowed and client is always cleared in finally, so a second call,
     * such as onDestroy after StopAnchor, does nothing.
     */
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the socket even when the activity ends without the stop request, so no connection
        // outlives the screen.
        closeConnect();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the hardware back button neither finishes the
        // activity nor stops the broadcast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
