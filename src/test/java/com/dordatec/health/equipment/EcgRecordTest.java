/*
 * Tests the ECG record screens for user 617 against the stub server. signIn stores the user where
 * the app looks for it before each test, and measured() writes a local record the way the measure
 * screen would, as a .data file plus an MMKV entry. The screens merge these local records with the
 * server's. The tests click rows to open the drawing, fetch or open a report, upload a record and
 * download it back. Rows are found by their visible start-time text and polled with waitFor, since
 * the lists fill from HTTP answers.
 */
package com.dordatec.health.equipment;

import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.device.EcgPatchSimulator;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.equipment.EcgDrawActivity;
import com.dordatec.health.other.equipment.EcgRecordActivity;
import com.dordatec.health.other.equipment.HeartRateEcgRecordActivity;
import com.dordatec.health.other.equipment.LocalPdfActivity;
import com.dordatec.health.other.equipment.bean.EcgDataBean;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.equipment.down.Constants;
import com.dordatec.health.other.equipment.down.DownloadZipService;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selrivex.ircecglib.ecg.view.HistoryCurveView;
import com.selrivex.ircecglib.utils.IrcFileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

/** ECG records of user 617: HeartRateEcgRecordActivity, and EcgRecordActivity / EcgDrawActivity from their manifest entries. */
@RunWith(AppTestRunner.class)
public class EcgRecordTest {
    /** The seeded server record 9101 (a report) was measured at this second, as its zip name says. */
    static final int REPORTED = 1893403800;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // The server must be up before any screen asks for records.
        StubServer.ensureStarted();
        // Both SPUtil1 and HealthApp carry the user, as a real login leaves them.
        SPUtil1.newInstance(app).saveId("617");
        SPUtil1.newInstance(app).saveToken("token-617");
        HealthApp.setUserData(new Gson().fromJson("{\"id\":\"617\",\"_token\":\"token-617\"}", LoginResponse.UserData.class));
        // Storage permissions let the screens write downloaded reports and unpacked zips.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void signOut() {
        // Clears the global user so a later test does not run signed in as 617.
        HealthApp.setUserData(null);
    }

    /** A record measured on this phone: 20 s of a 75 bpm ECG stored as the measure screen stores it. */
    private RecordBean3 measured(int start) throws Exception {
        // The path is derived from the start second, and the samples go to that path plus .data.
        String path = IrcFileUtils.getDataPath(app, start);
        int[] beat = EcgPatchSimulator.synthetic(75);
        // Two bytes per int16 sample: 20 seconds times RATE samples a second times 2.
        ByteBuffer data = ByteBuffer.allocate(20 * EcgPatchSimulator.RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The beat repeats, with i % beat.length wrapping back to its start, until the buffer is
        // full.
        for (int i = 0; data.hasRemaining(); i++) data.putShort((short) beat[i % beat.length]);
        Files.write(Paths.get(path + ".data"), data.array());
        RecordBean3 r = new RecordBean3();
        r.setFilePath(path);
        r.setStartTime(start);
        r.setEndTime(start + 20);
        // Multiplying by 1000L keeps the result a long, since a start near 1.9 billion times 1000
        // would overflow an int.
        r.setRecordId("ecg" + start * 1000L);
        r.setHeartRate("75");
        // The size string is the byte count followed by .0B.
        r.setFileSize(data.capacity() + ".0B");
        // The record is appended to what MMKV already holds and the whole list is written back, so
        // earlier records are kept.
        ArrayList<RecordBean3> all = MMKVUtils.getEcgData();
        all.add(r);
        MMKVUtils.saveEcgData(app, new EcgDataBean(all));
        return r;
    }

    private static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.record_recycler);
        // Only rows currently laid out are searched; the result stays null until the row's text
        // appears, which waitFor polls for.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void recordsMergedUploadedAndOpened() throws Exception {
        int start = 1893456000;
        RecordBean3 local = measured(start);
        String localTime = "开始时间：" + DateUtil.getDateStrFromTimestamp(start);
        Activity screen = Robolectric.buildActivity(HeartRateEcgRecordActivity.class,
                new Intent(app, HeartRateEcgRecordActivity.class).putExtra("from", "0")).setup().get();
        // The list is ready once both the server record's row and the local row are shown.
        assertTrue(waitFor(() -> row(screen, "开始时间：2029-12-31 09:30:00") != null && row(screen, localTime) != null));
        assertTrue(texts(row(screen, localTime)).contains("暂无报告"));
        assertTrue(texts(row(screen, "开始时间：2029-12-31 09:30:00")).containsAll(java.util.Arrays.asList("平均心率：68", "查询报告")));

        // the local record opens at once, the report is downloaded and shown
        row(screen, localTime).performClick();
        Intent draw = shadowOf(screen).getNextStartedActivity();
        // The drawing screen receives the local record itself, identified by its file path.
        assertEquals(local.getFilePath(), draw.<RecordBean3>getParcelableExtra("recordBean3").getFilePath());
        row(screen, "开始时间：2029-12-31 09:30:00").findViewById(R.id.item_ecg_is_pdf).performClick();
        assertTrue(waitFor(() -> {
            // peek leaves the start queued, so the report screen can be built from it below.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && LocalPdfActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // the report screen lists the PDF's two pages (A4 upright, then across) at the screen's width
        Activity report = Robolectric.buildActivity(LocalPdfActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView pages = report.findViewById(R.id.c2_pdf_pages);
        assertEquals(2, pages.getAdapter().getItemCount());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        for (int page = 0; page < 2; page++) {
            pages.scrollToPosition(page);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Bitmap shown = ((BitmapDrawable) ((ImageView) pages.findViewHolderForAdapterPosition(page).itemView).getDrawable()).getBitmap();
            // Each page is scaled to the screen width at A4's 595 by 842 ratio: for a width of
            // 1190, page 0 is 1190*842/595 = 1684 high and page 1 is 1190*595/842 = 840. The
            // multiply comes first, so the integer division loses the least.
            assertEquals(width * (page == 0 ? 842 : 595) / (page == 0 ? 595 : 842), shown.getHeight());
        }
        report.finish();

        // upload: the zip is stored with the record's times and rate
        row(screen, localTime).findViewById(R.id.item_ecg_rec_up).performClick();
        // The toast marks the end of the upload; only then is the stub's store read.
        assertTrue(waitFor(() -> "心电数据上传完成".equals(ShadowToast.getTextOfLatestToast())));
        JsonElement stored = null;
        for (JsonElement e : JsonParser.parseString(StubServer.records("ecgRecords")).getAsJsonArray()) {
            // The upload is found by its zip name, the user id followed by the start second.
            if (("617_" + start + ".zip").equals(e.getAsJsonObject().get("ecg").getAsString())) stored = e;
        }
        assertEquals("75", stored.getAsJsonObject().get("averageHeartRate").getAsString());
        assertEquals(DateUtil.getDateStrFromTimestamp(start), stored.getAsJsonObject().get("conlectTime").getAsString());

        // next visit: the server's copy is listed; opening it downloads and unpacks the zip first
        Intent bind = new Intent(app, DownloadZipService.class).putExtra("zipurl", stored.getAsJsonObject().get("ecgUrl").getAsString());
        // Robolectric hands this binder to any bindService for that component, so the screen's
        // bind reaches the service set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadZipService.class),
                Robolectric.setupService(DownloadZipService.class).onBind(bind));
        Activity again = Robolectric.buildActivity(HeartRateEcgRecordActivity.class,
                new Intent(app, HeartRateEcgRecordActivity.class).putExtra("from", "0")).setup().get();
        // A fresh screen lists the record again, now also held by the server.
        assertTrue(waitFor(() -> row(again, localTime) != null));
        row(again, localTime).performClick();
        assertTrue(waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        RecordBean3 downloaded = shadowOf(again).getNextStartedActivity().getParcelableExtra("recordBean3");
        // The opened record points at the unpacked download, not at the local file.
        assertEquals(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + start, downloaded.getFilePath());
        // The unpacked samples must equal the local ones byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(local.getFilePath() + ".data")), Files.readAllBytes(Paths.get(downloaded.getFilePath() + ".data")));
    }

    @Test
    public void manifestScreensListMatchReportsAndDraw() throws Exception {
        measured(REPORTED);
        String time = "开始时间：" + DateUtil.getDateStrFromTimestamp(REPORTED);
        // Started with no extras, as a launch from its manifest entry would be.
        Activity screen = Robolectric.buildActivity(EcgRecordActivity.class).setup().get();
        // the local record uploaded as 617_<start>.zip is the server's record 9101, which has a report
        assertTrue(waitFor(() -> row(screen, time) != null && texts(row(screen, time)).contains("查询报告")));
        row(screen, time).findViewById(R.id.item_ecg_is_pdf).performClick();
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The report opens through a chooser that wraps a PDF view intent.
        assertEquals("application/pdf", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        row(screen, time).performClick();
        // Built from the intent that the row tap started.
        Activity draw = Robolectric.buildActivity(EcgDrawActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The drawing screen shows the stored rate of 75.
        assertEquals("平均心率: 75", ((TextView) draw.findViewById(R.id.ecg_draw_average)).getText().toString());
        RecyclerView pages = draw.findViewById(R.id.ecg_draw_recycler);
        HistoryCurveView first = pages.getChildAt(0).findViewById(R.id.ecg_history);
        // page 1 of 2: 5 screen widths at 0.5 dp a sample, the stored samples through the native low-pass
        assertTrue(first.currentPointsCount > 1000);
        assertTrue(first.points.stream().anyMatch(p -> p.pointY > 0));
    }
}
