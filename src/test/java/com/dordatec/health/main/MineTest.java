/*
 * Tests the Me tab of MainActivity for signed-in users. The coupon and points counters come from
 * the server, each row opens its own screen, and the call row dials a number. The second test
 * covers the profile gate: a user without complete basic data is sent to PerfectUserInfoActivity,
 * which perfect fills in. After that the archive row opens HealthyArchiveActivity and the profile
 * shows the sex and birthday. The field main is set by mine and read by awaitStarted and text, so
 * mine must run before either of them.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.address.AddressListActivity;
import com.dordatec.health.other.archives.ArchivesListActivity;
import com.dordatec.health.other.integralmall.IntegralInfoActivity;
import com.dordatec.health.other.more.CardTicketActivity;
import com.dordatec.health.other.more.FeedbackActivity;
import com.dordatec.health.other.more.FollowDoctorList;
import com.dordatec.health.other.more.HealthyTestActivity;
import com.dordatec.health.other.more.PrescriptionActivity;
import com.dordatec.health.other.more.UserInfoActivity2;
import com.dordatec.health.other.more.archives.HealthyArchiveActivity;
import com.dordatec.health.other.more.archives.PerfectUserInfoActivity;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.tcg.SettingBroadcastActivity;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.ui.mine.MyMedicationActivity;
import com.dordatec.health.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The Me tab (MineFragment): header and counters from the stand-in, each row's screen, RefreshMine. */
@RunWith(AppTestRunner.class)
public class MineTest {

    private MainActivity main;

    @Test
    public void headerCountersAndRows() throws Exception {
        // Granted up front, before any row is tapped, so screens that use the camera, storage or
        // audio start with access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main = mine("21");
        // On the server, user 21 has 2 coupons and 150 points.
        assertEquals("2", text(R.id.mine_coupon_number));
        assertEquals("150", text(R.id.mine_integral_number));

        // Each pair is a row's view id and the activity its tap must start; each tap's intent is
        // drained before the next tap.
        Object[][] rows = {
                {R.id.layout_mine_coupon, CardTicketActivity.class}, {R.id.layout_mine_integral, IntegralInfoActivity.class},
                {R.id.mine_user_archives, HealthyArchiveActivity.class}, {R.id.mine_prescription, PrescriptionActivity.class},
                {R.id.mine_share, WebViewActivity.class}, {R.id.mine_privacy, HealthyTestActivity.class},
                {R.id.mine_live, SettingBroadcastActivity.class}, {R.id.app_title_setting, SettingActivity.class},
                {R.id.mine_address, AddressListActivity.class}, {R.id.mine_medication_record, MyMedicationActivity.class},
                {R.id.mine_order, OrderActivity.class}, {R.id.mine_feedback, FeedbackActivity.class},
                {R.id.mine_upload_data, ArchivesListActivity.class}, {R.id.mine_doctor, FollowDoctorList.class}};
        for (Object[] row : rows) {
            main.findViewById((int) row[0]).performClick();
            // awaitStarted skips intents without a component, so only explicit starts are
            // compared.
            Intent next = awaitStarted();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        main.findViewById(R.id.mine_call_phone).performClick();
        // Without this idle the call row's tap would leave ButterKnife's static switch set and the
        // next tap would be dropped.
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap (its switch is static)
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13000000000", dial.getDataString());
    }

    @Test
    public void anIncompleteProfileOpensPerfectUserInfoAndRefreshMineReloads() throws Exception {
        main = mine("22");
        // User 22's profile is incomplete, so the archive row goes to PerfectUserInfoActivity.
        main.findViewById(R.id.mine_user_archives).performClick();
        assertEquals(PerfectUserInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());

        ((TextView) main.findViewById(R.id.tv_name)).setText("");
        MineFragment.sendRefreshMineEvent();
        assertTrue(waitFor(() -> "新用户".equals(text(R.id.tv_name))));

        // a new phone: incomplete until its basic data is stored, then the archive opens
        main = mine(com.dordatec.health.TestSupport.smsLogin("13925000002"));
        // A new phone has no coupons.
        assertEquals("0", text(R.id.mine_coupon_number));
        main.findViewById(R.id.mine_user_archives).performClick();
        assertEquals(PerfectUserInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
        perfect();
        main.findViewById(R.id.mine_user_archives).performClick();
        // Once perfect has stored the basic data, the same row opens the archive.
        assertEquals(HealthyArchiveActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // the profile shows the sex and birthday given there
        UserInfoActivity2 profile = org.robolectric.Robolectric.buildActivity(UserInfoActivity2.class).setup().get();
        TextView sex = profile.findViewById(R.id.user_info_sex), birthday = profile.findViewById(R.id.user_info_birthday);
        assertTrue(waitFor(() -> sex.isShown() && birthday.getText().length() > 0));
        // perfect never taps a sex, so 男 is the sex stored when none is chosen, and the birthday
        // is the date picked there.
        assertEquals("男 1990-05-01", sex.getText() + " " + birthday.getText());
    }

    /** The signed-in user's basic data given on PerfectUserInfoActivity (birthday, height, weight). */
    public static void perfect() {
        PerfectUserInfoActivity perfect = org.robolectric.Robolectric.buildActivity(PerfectUserInfoActivity.class).setup().get();
        com.dordatec.health.TestSupport.click(perfect, R.id.ll_birthday);
        com.dordatec.health.me.HealthArchiveTest.pick(1990, 5, 1);
        // the sex rows (image, word) stand above 完成; height and weight are asked for until picked
        assertEquals("[完善基本信息, 生日, 1990-05-01, 身高, , 体重, , 男, 女, 完成]", com.dordatec.health.TestSupport.texts(perfect.findViewById(android.R.id.content)).toString());
        com.dordatec.health.TestSupport.click(perfect, R.id.btn_complete);
        // Completing without a height is refused with this toast and the screen stays open.
        assertEquals("请输入身高", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.dordatec.health.TestSupport.click(perfect, R.id.ll_height);
        com.dordatec.health.me.HealthArchiveTest.pick(30);
        com.dordatec.health.TestSupport.click(perfect, R.id.ll_weight);
        com.dordatec.health.me.HealthArchiveTest.pick(35);
        com.dordatec.health.TestSupport.click(perfect, R.id.btn_complete);
        // Once all fields are given, the screen finishes and must have started the archive.
        assertTrue(waitFor(perfect::isFinishing));
        assertEquals(HealthyArchiveActivity.class.getName(), shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs in as the given user and builds a fresh MainActivity, storing it in main before the
     * wait because text reads from main; it returns once the name and points are filled.
     */
    private MainActivity mine(String user) throws Exception {
        Session.login(user);
        MainActivity activity = Session.main("");
        main = activity;
        assertTrue(waitFor(() -> text(R.id.tv_name).length() > 0 && text(R.id.mine_integral_number).length() > 0));
        return activity;
    }

    /**
     * Polls for the next started activity, draining any component-less intents, and fails the test
     * if none comes.
     */
    private Intent awaitStarted() {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> {
            do {
                next[0] = shadowOf(main).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        }));
        // The looper is idled before returning, so work posted by the tap has run before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        return next[0];
    }

    /**
     * Reads a TextView of the current main activity; the cast fails if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
