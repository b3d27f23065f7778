/*
 * Shows one input and one button. On click, a non-empty value is sent to GET_INSPECT_TEAM with the
 * stored user id, the token and method(), and a reply with code "0" opens TeamCompanyActivity with
 * the raw JSON. method() and hint() are overridable, so a subclass can search by another key; the
 * phone keyboard is applied only when method() returns 2. Requests are tagged with the fragment
 * and cancelled in onDestroy.
 */
package com.dordatec.health.other.inspect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.TeamCompanyActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 手机号: looks up the person's company check-ups by phone number (GET_INSPECT_TEAM, method 2).
 */
public class TwoFragment extends Fragment {
    private EditText input;

    /**
     * Sent as the "method" parameter; it also decides whether the phone keyboard is used.
     */
    protected int method() {
        return 2;
    }

    protected String hint() {
        // Also shown as the toast when the input is empty.
        return "请输入手机号";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c3_fragment_team_lookup, container, false);
        input = view.findViewById(R.id.c3_input);
        input.setHint(hint());
        if (method() == 2) {
            input.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        view.findViewById(R.id.c3_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected; a value of spaces passes and is sent.
                if (input.getText().toString().equals("")) {
                    ToastUtils.show(getActivity(), hint());
                } else {
                    submit();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling by tag stops replies that would otherwise start an activity or show a toast
        // from a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void submit() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        OkGo.<String>get(API.GET_INSPECT_TEAM)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("method", method())
                .params("value", input.getText().toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Parsed into a generic map; Gson turns JSON numbers in such a map into
                        // Double.
                        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // The code is compared as text, so this branch matches when the reply's
                        // code reads "0".
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            Intent intent = new Intent(getContext(), TeamCompanyActivity.class);
                            // The whole reply string is passed on, and TeamCompanyActivity parses
                            // it itself.
                            intent.putExtra("json", json);
                            startActivity(intent);
                        } else if (map != null) {
                            // Any other parsed reply shows its "description"; when the body parses
                            // to null, nothing is shown.
                            ToastUtils.show(getContext(), String.valueOf(map.get("description")));
                        }
                    }
                });
    }
}
