/*
 * Runs the viewer's side of a live room chat. The screen opens a WebSocket to a fixed server,
 * announces the user once the socket opens, and turns each incoming JSON frame into a row of a
 * RecyclerView according to its type field. Outgoing chat goes out as a JSON frame and is also
 * appended to the list locally. All rows live in send_list, which is handed to the adapter again
 * after every append, and appends that start in socket callbacks are posted to the UI thread.
 * Leaving, by the back arrow or the back key, goes through an HTTP exit request whose completion
 * closes the socket and finishes the activity.
 */
package com.dordatec.health.other.tcg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dordatec.health.other.utils.SoftKeyBoardListener;
import com.dordatec.health.other.utils.ToastUtils;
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

public class WatchLiveActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.send_rl)
    LinearLayout send_rl;
    @BindView(R.id.et_send)
    EditText et_send;
    @BindView(R.id.recyclerView_live)
    RecyclerView recyclerView;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Taken from the launching intent's roomId extra and sent in the join frame, every chat frame
     * and the exit request.
     */
    String roomId;
    SPUtil1 spUtil1;
    LiveAdapter adapter;
    /**
     * Every row shown, in arrival order. Rows with type "1" carry only a name and show a notice.
     * Rows with type "2" carry a name and a content and show a chat line. The same list object is
     * passed to the adapter on each change.
     */
    List<Map<String, Object>> send_list = new ArrayList<>();
    /**
     * Assigned by initSocketClient and set to null by closeConnect, so every sender checks it for
     * null, and for isOpen, before using it.
     */
    JWebSocketClient client;
    /**
     * Ten seconds, in milliseconds, between heartbeat runs.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;
    private Handler mHandler = new Handler();
    /**
     * When run, it reconnects a closed client, or builds a new one if the field is null, then
     * schedules itself again after HEART_BEAT_RATE. reconnectWs removes any pending run of it
     * before reconnecting.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化连接
                client = null; initSocketClient(); }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE); } };

    /**
     * The back arrow exits through OutRoom. The send icon only reveals the input row, which the
     * keyboard listener hides again. The send button does nothing unless the input has text and
     * the socket is open.
     */
    @OnClick({R.id.iv_back, R.id.btn_send, R.id.iv_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                OutRoom();
                break;
            case R.id.iv_send:
                send_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send:
                if (!et_send.getText().toString().equals("") && client != null && client.isOpen()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("roomId", roomId);
                    map.put("type", "2");
                    map.put("userId", spUtil1.getId());
                    map.put("msg", et_send.getText().toString());
                    map.put("userName", spUtil1.getUserName());
                    String json = new Gson().toJson(map);
                    // The frame is built from the input before putSendList runs, because
                    // putSendList clears the input. The local row is added without waiting for any
                    // reply from the server.
                    client.send(json);
                    putSendList();
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        iv_back.setVisibility(View.VISIBLE);

        spUtil1 = SPUtil1.newInstance(this);
        roomId = getIntent().getStringExtra("roomId");
        // The avatar is the signed-in user's stored picture, not an intent extra.
        ImageLoader.getInstance().loadImageByUrl(spUtil1.getHeadPic(), iv_head);
        // Concatenating with "" makes a missing extra show as the text null, so null is never
        // passed to setText.
        tv_name.setText("" + getIntent().getStringExtra("userName"));
        tv_num.setText(getIntent().getStringExtra("num"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveAdapter(this);
        recyclerView.setAdapter(adapter);
        initSocketClient();
        new SoftKeyBoardListener(this).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("SFKJWN", "-00000");
            }

            @Override
            public void keyBoardHide(int height) {
                send_rl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles type "1" frames. The work is posted to the UI thread because onMessage runs on the
     * socket's thread. It updates the viewer count and appends a notice row whose name is the
     * frame's msg. If anything throws, the same work is tried once more through putList1, which
     * only logs a second failure.
     */
    private void putList(final Map<String, Object> map) {
        Log.e("SFKW", "----" + map);
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    // Gson's untyped map turns JSON numbers into Double, so a numeric num of 12 is
                    // shown as "12.0人在看", while a string "12" is shown as "12人在看".
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("name", String.valueOf(map.get("msg")));
                    map1.put("type", "1");
                    send_list.add(map1);
                    adapter.setDataList(send_list);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                } catch (Exception e) {
                    putList1(map);
                }
            }
        });
    }

    /**
     * Second attempt for putList. A failure here is only printed and is not retried again.
     */
    private void putList1(final Map<String, Object> map) {
        Log.e("SFKW", "====" + map);
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("name", String.valueOf(map.get("msg")));
                    map1.put("type", "1");
                    send_list.add(map1);
                    adapter.setDataList(send_list);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same work for type "2" frames. On failure it prints the error and tries once more through
     * OutList1.
     */
    private void OutList(final Map<String, Object> map) {
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("name", String.valueOf(map.get("msg")));
                    map1.put("type", "1");
                    send_list.add(map1);
                    adapter.setDataList(send_list);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    Log.e("SFKW", "----11111");
                } catch (Exception e) {
                    e.printStackTrace();
                    OutList1(map);
                }
            }
        });
    }

    /**
     * Second attempt for OutList. A failure here is only printed.
     */
    private void OutList1(final Map<String, Object> map) {
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    if (String.valueOf(map.get("num")) != null && !String.valueOf(map.get("num")).equals("")) {
                        tv_num.setText(String.valueOf(map.get("num")) + "人在看");
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("name", String.valueOf(map.get("msg")));
                    map1.put("type", "1");
                    send_list.add(map1);
                    adapter.setDataList(send_list);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    Log.e("SFKW", "----11111");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles type "4" frames. It appends a chat row named after the frame's userName, whose
     * content is the frame's msg with two spaces in front, on the UI thread.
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
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Called from the click handler, which already runs on the UI thread, so it touches the list
     * directly. It reads the input before clearing it. This row's content has no leading spaces,
     * unlike rows built by addSendList.
     */
    private void putSendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("name", spUtil1.getUserName());
        map.put("content", et_send.getText().toString());
        et_send.setText("");
        send_list.add(map);
        adapter.setDataList(send_list);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void OutRoom() {
        // Tells the server this viewer is leaving, passing the token, user id, name, avatar URL
        // and room.
        OkGo.<String>get(API.GET_OUT_ROOM)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("userName", spUtil1.getUserName())
                .params("image", spUtil1.getHeadPic())
                .params("roomId", roomId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map<String, Object> retMap = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            Log.e("FKLSMFW", "---" + retMap);
                            // A status of "1" closes the socket and finishes at once. Any other
                            // answer shows the server's message in a toast first.
                            if (String.valueOf(retMap.get("status")).equals("1")) {
                                closeConnect();
                                finish();
                            } else {
                                ToastUtils.show(WatchLiveActivity.this, String.valueOf(retMap.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The viewer leaves whatever the exit request answers, and when it fails.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // After a successful exit closeConnect has already set client to null, so
                        // this second call does nothing.
                        closeConnect();
                        finish();
                    }
                });
    }

    /**
     * The client and its callbacks are assigned to the field before connect starts. onOpen depends
     * on this order, because it sends through client.
     */
    private void initSocketClient() {

        URI uri = URI.create("ws://203.0.113.10:58080/webSocket");
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService", message);
                try {
                    Map<String, Object> map = new Gson().fromJson(message, new TypeToken<Map>() {
                    }.getType());
                    // The type field picks the handler. 1 and 2 add notices, 3 ends the session, 4
                    // adds another user's chat line, and 5 or any other value is ignored. A frame
                    // that fails to parse is printed and dropped.
                    if (String.valueOf(map.get("type")).equals("1")) { //加入房间
                        putList(map);
                    } else if (String.valueOf(map.get("type")).equals("2")) { // 退出房间
                        OutList(map);
                    } else if (String.valueOf(map.get("type")).equals("3")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeConnect();
                                ToastUtils.show(WatchLiveActivity.this, "主播已离线");
                            }
                        });
                        // finish runs here on the socket thread, while closing the socket and
                        // showing the toast are posted to the UI thread.
                        finish();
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
                super.onOpen(handshakedata);
                // Join frame announcing this user to the room, sent as soon as the handshake
                // completes.
                Map<String, String> map = new HashMap<>();
                map.put("uid", spUtil1.getId());
                map.put("userName", spUtil1.getUserName());
                map.put("roomId", roomId);
                map.put("status", "1");
                map.put("type", "1");
                String json = new Gson().toJson(map);
                client.send(json);
            }
        };
        connect();
    }

    /**
     * Runs the blocking connect on a new thread so the UI thread never waits. An interrupt is only
     * printed and leaves the client unconnected.
     */
    private void connect() {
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

    private void closeConnect() {
        try {
            if (null != client) {
                // If close throws, the error is printed, and client is still set to null in
                // finally. Later send checks and heartbeat runs then see no client.
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }


    //防止物理返回键的霸王行为: the back key leaves through the exit request, as the back arrow does
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed, so the activity finishes only from the exit request's callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OutRoom();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Closes the socket before the activity is torn down, whether or not the exit request ran.
        closeConnect();
        super.onDestroy();
    }

    /**
     * Stops pending heartbeat runs, then reconnects the existing client on a new thread, since
     * reconnectBlocking waits for the handshake.
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guan_kan_zhibo;
    }
}
