// Stand-in for the Tencent TRTC video-call screen (host service, not rebuilt): shows the outgoing
// call to the doctor with a hang-up button; no audio or video is sent. Hanging up stops the
// ring-back tone (MusicService) the caller started.
package com.dordatec.health.other.trtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordatec.health.other.utils.MusicService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws its whole layout in code: an avatar, the callee's name with a waiting line, and a hang-up
 * button. Only the first entry of the callee list is shown.
 */
public class TRTCVideoCallActivity extends Activity {
    /**
     * Extra keys shared by startCallSomeone, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String EXTRA_SELF = "self_info";
    private static final String EXTRA_CALLEES = "call_user_info_list";

    /**
     * A call party.
     */
    public static class UserInfo implements Serializable {
        /**
         * Serializable so that a list of parties can be stored as an intent extra.
         */
        public String userId;
        public String userAvatar;
        public String userName;
    }

    public static void startCallSomeone(Context context, UserInfo selfInfo, List<UserInfo> callUserInfoList) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_SELF, selfInfo);
        // Copies the list into an ArrayList, which is Serializable, whatever List type the caller
        // passed.
        intent.putExtra(EXTRA_CALLEES, new ArrayList<>(callUserInfoList));
        // Starting an activity from a non-Activity context without NEW_TASK makes Android throw,
        // so services and application contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<UserInfo> callees = (List<UserInfo>) getIntent().getSerializableExtra(EXTRA_CALLEES);
        // A null or empty list leaves callee null, giving a blank name and no avatar.
        UserInfo callee = callees == null || callees.isEmpty() ? null : callees.get(0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#333333"));

        ImageView avatar = new ImageView(this);
        // Converts 96 dp to pixels: at density 3.0 the avatar is 288 px square.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        root.addView(avatar, new LinearLayout.LayoutParams(size, size));
        if (callee != null && callee.userAvatar != null) {
            Glide.with(this).load(callee.userAvatar).into(avatar);
        }

        TextView name = new TextView(this);
        name.setTextColor(Color.WHITE);
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        // With no callee the first line is empty, but the waiting line still shows below it.
        name.setText((callee == null ? "" : callee.userName) + "\n正在等待对方接受邀请…");
        root.addView(name);

        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // Stopping in onDestroy covers every way out, including the back key, not just the hang-up
        // button.
        stopService(new Intent(this, MusicService.class));
        super.onDestroy();
    }
}
