/*
 * Runs a question-and-answer chat between the user and a guide. initView wires the send button,
 * and a sex-choice callback from the adapter, into send, and loads the conversation once. Each
 * answer is posted with the stored token, the user id and the last chosen sex. Every successful
 * post reloads the whole conversation, which is how the guide's reply appears. Requests are tagged
 * with the activity so that onDestroy can cancel them.
 */
package com.dordatec.health.other.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.main.adapter.ChatAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.utils.KeyBordUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * Triage chat (导诊), opened when the user has no guide doctor yet: the guide's questions and the
 * user's answers, with the sex asked for in a question row.
 */
public class ChatActivity extends BaseActivity {
    private ChatAdapter mAdapter;
    private EditText mInput;
    private SPUtil1 mSpUtil;
    /**
     * Sex code last picked in the adapter; it stays 0 until setSex runs, so answers typed before a
     * pick are posted with sex 0.
     */
    private int mSex;

    @Override
    protected int getLayoutId() {
        return R.layout.c1_activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar("智能导诊");
        mSpUtil = SPUtil1.newInstance(this);
        mInput = findViewById(R.id.c1_chat_input);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.c1_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces is ignored and nothing is sent or
                // cleared.
                String content = mInput.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    KeyBordUtil.hideSoftKeyboard(v);
                    mInput.setText("");
                    send(content);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.c1_chat_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls setSex when the user picks a sex in a question row. The pick is stored
        // first because send reads mSex for its sex parameter; it is then posted as the answer
        // text. Any code other than 1 becomes 女, so setSex(2) posts 女 with sex 2.
        mAdapter = new ChatAdapter(this) {
            @Override
            public void setSex(int sex) {
                mSex = sex;
                send(sex == 1 ? "男" : "女");
            }
        };
        recyclerView.setAdapter(mAdapter);
        loadChat();
    }

    /**
     * 问题导诊: the conversation so far.
     */
    private void loadChat() {
        OkGo.<String>get(API.GET_WENTI_DAOZHEN)
                .tag(this)
                .params("_token", mSpUtil.getToken())
                .params("userId", mSpUtil.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // Rows are replaced only when data is a list; a missing or differently
                        // shaped field leaves the chat as it was.
                        if (map != null && map.get("data") instanceof List) {
                            mAdapter.setDataList((List<Map<String, Object>>) map.get("data"));
                        }
                    }
                });
    }

    /**
     * The user's answer; the guide's next question comes back with the reloaded conversation.
     */
    private void send(String content) {
        OkGo.<String>post(API.GET_DOCTOR_ADD)
                .tag(this)
                .params("_token", mSpUtil.getToken())
                .params("userId", mSpUtil.getId())
                .params("content", content)
                .params("sex", mSex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success reloads the full list rather than appending the answer, so the
                        // list mirrors the server, guide questions included; a failed post changes
                        // nothing on screen.
                        loadChat();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending chat requests so that their callbacks do not update the adapter of an
        // activity that is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
