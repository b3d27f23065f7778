/*
 * Fragment screen where the user enters an ID-card number to look up a team checkup. onCreateView
 * binds the views; initView then attaches a watcher that shows the delete icon only while the
 * field has text, and prefills the field from SPUtil1. btn_book rejects an empty field; otherwise
 * Submint sends the number with method 1 and, when the reply code is "0", opens
 * TeamCompanyActivity with the raw reply JSON. tv_jigou opens a two-choice dialog whose pick only
 * changes tv_jigou's own text.
 */
package com.dordatec.health.other.inspect.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.TeamCompanyActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 身份证
 */
public class OneFragment extends Fragment {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_jigou)
    TextView tv_jigou;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Created in initView and read by Submint, so it is set before any click can reach it.
     */
    SPUtil1 spUtil1;
    /**
     * Clicks from btn_book, iv_delete and tv_jigou arrive here through the binding class.
     */
    @OnClick({R.id.btn_book,R.id.iv_delete, R.id.tv_jigou})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_book:
                // Only an exactly empty field is refused; whitespace or any other text goes to the
                // server as is.
                if (et_card.getText().toString().equals("")){
                    ToastUtils.show(getActivity(),"请输入身份证号");
                }else {
                    Submint();
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which hides iv_delete.
                et_card.setText("");
                et_card.setHint("请输入身份证号");
                break;
            case R.id.tv_jigou:
                getDialog();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Binding must come before initView, which touches et_card and iv_delete.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        et_card.addTextChangedListener(textWatcher);
        spUtil1 = SPUtil1.newInstance(getActivity());
        // Set after the watcher is added so that the delete icon's visibility matches the
        // prefilled number right away.
        et_card.setText(spUtil1.getIdCard());
    }

    /**
     * Assigned at construction, before onCreateView, so it is non-null when initView registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: one typed digit makes the length 1 and shows the icon; deleting it makes
            // the length 0 and hides it.
            if (et_card.getEditableText().length() >= 1) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
        }
    };

    private void getDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_district, null);
        Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        // The content is swapped in after show(), replacing the AlertDialog's own layout with the
        // inflated one. The window is then made transparent and sized to 0.8 of the screen width,
        // for example 864 px on a 1080 px screen.
        dialog.getWindow().setContentView(layout);
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景也可以。
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //获取屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();

        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //改变宽高
        attributes.width = (int) (dm.widthPixels*0.8);//这里设置宽度为屏幕宽度的0.8
        //设置window的属性
        dialog.getWindow().setAttributes(attributes);
        //允许弹窗弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tv_east = layout.findViewById(R.id.tv_east);
        TextView tv_west = layout.findViewById(R.id.tv_west);
        // Each choice writes a fixed label into tv_jigou and closes the dialog; nothing in this
        // class reads the choice back.
        tv_east.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_jigou.setText("示例医院-东院区");
                dialog.dismiss();
            }
        });
        tv_west.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_jigou.setText("示例医院-西院区");
                dialog.dismiss();
            }
        });

    }
    /**
     * Sends userId, _token, method 1 and the field's text as query parameters, tagged with this
     * fragment.
     */
    private void Submint() {
        Log.e("MFWLKMFWF","-----"+spUtil1.getId());
        OkGo.<String>get(API.GET_INSPECT_TEAM)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("method", 1)
                .params("value", et_card.getText().toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {
                                Intent intent = new Intent(getContext(), TeamCompanyActivity.class);
                                // The whole reply string is passed on, not the parsed map.
                                intent.putExtra("json",json);
                                startActivity(intent);
                            } else {
                                // Any code other than the string "0" shows the server's
                                // description; a missing description shows "null".
                                ToastUtils.show(getContext(), String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
