/*
 * Drives the live-broadcast screens against the StubServer and its chat socket: the room list
 * reached from home, watching a room, leaving by the back arrow or the back key, a room closing
 * when its anchor drops, and the anchor's path from the mine tab through room setup to the end
 * summary. RoomClient acts as a second participant in a room, sending raw JSON and reading, in
 * order, what the server pushes to it. Session.login sets the signed-in user, and Session.started
 * returns the intent the code launched for a given activity. Chat lines are checked as text read
 * from the message list, with spacing normalised by lines().
 */
package com.dordatec.health.live;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.doctor.Session;
import com.dordatec.health.other.tcg.LiveEndActivity;
import com.dordatec.health.other.tcg.LivebroadcastActivity;
import com.dordatec.health.other.tcg.LivebroadcastListActivity;
import com.dordatec.health.other.tcg.SettingBroadcastActivity;
import com.dordatec.health.other.tcg.WatchLiveActivity;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Live broadcast: the list, watching a room and broadcasting one, over the stand-in server and its chat socket. */
@RunWith(AppTestRunner.class)
public class LiveTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test can reach the server whatever order the tests run
        // in.
        StubServer.ensureStarted();
    }

    @Test
    public void listFromHomeShowsRoomsOnAirAndARoomOpensItsViewer() {
        Session.login("55", "观众小郑");
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "0")).setup().get();
        // Idles so the home screen finishes loading before its header link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.getWindow().getDecorView().findViewById(R.id.header_view_more_zhibo).performClick();
        Intent open = Session.started(LivebroadcastListActivity.class);

        Activity list = Robolectric.buildActivity(LivebroadcastListActivity.class, open).setup().get();
        RecyclerView rooms = list.findViewById(R.id.c3_list);
        // Waits for the list request; the negative check after it shows that a room that is not on
        // air is left out.
        assertTrue(waitFor(() -> texts(rooms).contains("高血压饮食讲座")));
        assertFalse(texts(rooms).contains("昨日的太极课"));
        // The first row's click carries the room id, anchor name and play URL through to the
        // viewer.
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent watch = Session.started(WatchLiveActivity.class);
        assertEquals("1", watch.getStringExtra("roomId"));
        assertEquals("健康讲师", watch.getStringExtra("userName"));
        assertEquals("http://media.example/live/stream1.flv", watch.getStringExtra("playUrl"));
    }

    @Test
    public void watchingJoinsChatsSeesOthersAndLeaves() throws Exception {
        Session.login("55", "观众小郑");
        WatchLiveActivity watch = watch("1");
        assertEquals("健康讲师", ((TextView) watch.findViewById(R.id.tv_name)).getText().toString());
        // The viewer's own entry line shows once its chat socket has joined.
        assertTrue(waitFor(() -> lines(watch).contains("观众小郑 进入了直播间")));

        // The last argument is "1" for the viewers here and "0" for the anchor in the offline test
        // below.
        RoomClient other = new RoomClient("1", "53", "孙磊", "1");
        assertTrue(waitFor(() -> lines(watch).contains("孙磊 进入了直播间")));
        // Two watching: the activity's user plus the RoomClient.
        assertEquals("2人在看", ((TextView) watch.findViewById(R.id.tv_num)).getText().toString());
        // A type "2" message, which shows in the room as the sender's name, a space, and the text.
        other.send("{\"roomId\":\"1\",\"type\":\"2\",\"userId\":\"53\",\"msg\":\"老师好\",\"userName\":\"孙磊\"}");
        assertTrue(waitFor(() -> lines(watch).contains("孙磊 老师好")));

        // The iv_send icon brings up the input; btn_send sends what was typed.
        click(watch, R.id.iv_send);
        ((EditText) watch.findViewById(R.id.et_send)).setText("大家好");
        click(watch, R.id.btn_send);
        // Checked at once: the sender's own line is added when it sends, with no space between
        // name and text.
        assertTrue(lines(watch).contains("观众小郑大家好"));
        // next() returns pushes in arrival order: first the join broadcast with the count at 2,
        // then the typed text relayed as a type "4" message.
        assertEquals("{\"type\":\"1\",\"num\":\"2\",\"msg\":\"孙磊 进入了直播间\"}", other.next());
        assertEquals("{\"type\":\"4\",\"userName\":\"观众小郑\",\"msg\":\"大家好\"}", other.next());

        // closeBlocking returns only once the socket is closed, after which the server announces
        // the leave to the room.
        other.closeBlocking();
        assertTrue(waitFor(() -> lines(watch).contains("孙磊 离开了直播间")));
        assertEquals("1人在看", ((TextView) watch.findViewById(R.id.tv_num)).getText().toString());

        click(watch, R.id.iv_back);
        assertTrue(waitFor(watch::isFinishing));
        // The exit request body recorded by the server holds the viewer's id, name, an empty image
        // and the room id.
        assertTrue(StubServer.records("live_exits").contains("\"userId\":\"55\",\"userName\":\"观众小郑\",\"image\":\"\",\"roomId\":\"1\""));
    }

    @Test
    public void theBackKeyLeavesTheRoomThroughTheExitRequest() throws Exception {
        Session.login("56", "观众小吴");
        WatchLiveActivity watch = watch("1");
        assertTrue(waitFor(() -> lines(watch).contains("观众小吴 进入了直播间")));
        // onKeyDown returns true when the activity handles the back key itself rather than leaving
        // it to the default.
        assertTrue(watch.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertTrue(waitFor(watch::isFinishing));
        assertTrue(StubServer.records("live_exits").contains("\"userId\":\"56\""));
    }

    @Test
    public void anchorOfflineClosesTheRoomWithItsToast() throws Exception {
        Session.login("53", "孙磊");
        // The anchor joins room 9 before the viewer, so closing it below is seen as the anchor
        // going offline.
        RoomClient anchor = new RoomClient("9", "62", "临时主播", "0");
        WatchLiveActivity watch = watch("9");
        assertTrue(waitFor(() -> lines(watch).contains("孙磊 进入了直播间")));
        anchor.closeBlocking();
        // The toast is checked together with isFinishing, since both follow the anchor's socket
        // closing.
        assertTrue(waitFor(() -> watch.isFinishing() && "主播已离线".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void broadcastingFromMineShowsViewersAndEndsWithItsSummary() throws Exception {
        Session.login("54", "主播小吴");
        // Granted up front, so the broadcast path does not stop at a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) home.findViewById(R.id.main_bottom_recycler_view)).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(waitFor(com.dordatec.health.TestSupport::callsDone)); // the user's answer saves the picture the room sends
        shadowOf(Looper.getMainLooper()).idle();
        home.getWindow().getDecorView().findViewById(R.id.mine_live).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = Session.started(SettingBroadcastActivity.class);

        Activity setting = Robolectric.buildActivity(SettingBroadcastActivity.class, open).setup().get();
        // With the title still empty the first click only raises a toast; the second, with a
        // title, creates the room.
        click(setting, R.id.c3_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.c3_input)).setText("晨练直播");
        click(setting, R.id.c3_button);
        Intent room = Session.started(LivebroadcastActivity.class);
        String roomId = room.getStringExtra("roomId");
        // The push URL ends with the room id the server returned.
        assertEquals("rtmp://media.example/live/stream" + roomId, room.getStringExtra("pushurl"));
        assertTrue(StubServer.records("live_rooms").contains("\"title\":\"晨练直播\""));
        // the list shows the room with the anchor's picture as its cover
        RecyclerView rooms = Robolectric.buildActivity(LivebroadcastListActivity.class).setup().get().findViewById(R.id.c3_list);
        // Three rooms counting the new one, which is the last at position 2.
        assertTrue(waitFor(() -> rooms.getAdapter().getItemCount() == 3));
        // Scrolling makes the RecyclerView bind a ViewHolder for position 2, which
        // findViewHolderForAdapterPosition needs.
        rooms.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = rooms.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(row).contains("晨练直播"));
        android.widget.ImageView cover = row.findViewById(R.id.iv_zhibo);
        assertTrue(waitFor(() -> cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.mipmap.ic_default)); // not the error image

        LivebroadcastActivity anchor = Robolectric.buildActivity(LivebroadcastActivity.class, room).setup().get();
        assertEquals("主播小吴", ((TextView) anchor.findViewById(R.id.tv_name)).getText().toString());
        // The anchor's own creation line is present right after setup, with no wait.
        assertTrue(lines(anchor).contains("我创建了直播间"));
        Thread.sleep(300);
        RoomClient viewer = new RoomClient(roomId, "55", "观众小郑", "1");
        assertTrue(waitFor(() -> lines(anchor).contains("观众小郑 进入了直播间")));
        assertEquals("1人在看", ((TextView) anchor.findViewById(R.id.tv_num)).getText().toString());
        viewer.send("{\"roomId\":\"" + roomId + "\",\"type\":\"2\",\"userId\":\"55\",\"msg\":\"主播早\",\"userName\":\"观众小郑\"}");
        assertTrue(waitFor(() -> lines(anchor).contains("观众小郑 主播早")));
        viewer.closeBlocking();
        assertTrue(waitFor(() -> lines(anchor).contains("观众小郑 离开了直播间")));
        // The count goes from 1 to 0 as the only viewer leaves, so the anchor is not counted among
        // those watching.
        assertEquals("0人在看", ((TextView) anchor.findViewById(R.id.tv_num)).getText().toString());

        click(anchor, R.id.iv_back);
        // The first back shows a confirm dialog; btn_insist keeps the broadcast going, which is
        // why the activity is still alive.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_insist).performClick();
        assertFalse(anchor.isFinishing());
        click(anchor, R.id.iv_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        assertTrue(waitFor(anchor::isFinishing));
        Intent end = Session.started(LiveEndActivity.class);
        // One viewer joined during the broadcast, and the summary below shows the same count.
        assertEquals("1", end.getStringExtra("num"));
        Activity summary = Robolectric.buildActivity(LiveEndActivity.class, end).setup().get();
        String text = ((TextView) summary.findViewById(R.id.c3_info)).getText().toString();
        // The duration must be under ten seconds in H:MM:SS form, followed by the viewer count of
        // 1.
        assertTrue(text, text.matches("直播时长：0:00:0\\d\n观看人数：1人"));
    }

    private static WatchLiveActivity watch(String roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class)
                .putExtra("roomId", roomId).putExtra("userName", "健康讲师").putExtra("num", "0");
        return Robolectric.buildActivity(WatchLiveActivity.class, intent).setup().get();
    }

    /** The room's message lines, spaces as a reader sees them. */
    private static java.util.List<String> lines(Activity room) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Non-breaking spaces become plain spaces and runs of spaces collapse to one, so lines
        // compare equal to the single-spaced strings in the tests.
        for (String line : texts(room.findViewById(R.id.recyclerView_live))) out.add(line.replace('\u00a0', ' ').replaceAll(" +", " "));
        return out;
    }
}
