/*
 * Exercises the check-up booking screens against the stub server: the hub reached from the home
 * tile, the combo list with its sex and campus filters, the questionnaire, a combo's detail with
 * items added and removed, the booking calendar with its slot screen, and the order confirmation
 * and result pages. Screens never launch each other here; each test reads the intent a screen
 * started through TestSupport.next or waitNext, builds the target activity from it, and returns
 * results with receiveResult. What the server stored is read back through records. The static
 * helpers records, rowOf and tapText are also used by the orders test.
 */
package com.dordatec.health.inspect;

import static com.dordatec.health.TestSupport.loadMore;
import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.TestSupport;
import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.inspect.AddInspectActivity;
import com.dordatec.health.other.inspect.BookDataActivity;
import com.dordatec.health.other.inspect.ComboListActivity;
import com.dordatec.health.other.inspect.InpectTimeActivity;
import com.dordatec.health.other.inspect.InspectAnswerActivity;
import com.dordatec.health.other.inspect.InspectOrderSubActivity;
import com.dordatec.health.other.inspect.MoreActivity;
import com.dordatec.health.other.inspect.PersonInformationActivity;
import com.dordatec.health.other.inspect.CompanyActivity;
import com.dordatec.health.other.inspect.InspectActivity;
import com.dordatec.health.other.inspect.InspectOrderActivity;
import com.dordatec.health.other.inspect.PersonalActivity;
import com.dordatec.health.other.inspect.ReportDetailActivity;
import com.dordatec.health.other.inspect.fragment.InpectOrderDetailActivity;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Check-up booking: the hub, the combo list, a combo's detail. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InspectBookingTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Every test starts signed in, since the screens below load the signed-in user's combos,
        // reports and orders.
        InspectFlow.login();
    }

    @Test
    public void homeTileOpensTheHubWithItsPathsAndReports() {
        // MainActivity is started with the "from" extra set to "2"; the main looper is then idled
        // so posted work has run before the header tile is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "2")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.header_view_type_00);
        // Only the target class of the started intent is checked; the hub is built separately
        // below.
        assertEquals(InspectActivity.class.getName(), TestSupport.next(main).getComponent().getClassName());

        Activity hub = Robolectric.buildActivity(InspectActivity.class).setup().get();
        RecyclerView reports = hub.findViewById(R.id.c3_list);
        // Exactly one report row is expected from the stored data; its date text and the patient
        // code in the report intent tie the row to that report.
        assertTrue(waitFor(() -> reports.getChildCount() == 1));
        assertTrue(texts(reports).toString(), texts(reports).contains("2026-11-20"));
        click(hub, R.id.c3_personal);
        assertEquals(ComboListActivity.class.getName(), TestSupport.next(hub).getComponent().getClassName());
        click(hub, R.id.c3_company);
        assertEquals(CompanyActivity.class.getName(), TestSupport.next(hub).getComponent().getClassName());
        click(hub, R.id.c3_orders);
        assertEquals(InspectOrderActivity.class.getName(), TestSupport.next(hub).getComponent().getClassName());
        // The button inside the report row, not the row itself, opens the report detail.
        reports.getChildAt(0).findViewById(R.id.btn).performClick();
        Intent report = TestSupport.next(hub);
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("P20261101", report.getStringExtra("patientCode"));
    }

    @Test
    public void combosFilterBySexAndCampusPageAndOpenTheDetail() {
        ComboListActivity list = Robolectric.buildActivity(ComboListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 combos; load-more brings the count to 14, so the second page
        // adds 4.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 10));
        loadMore(list.findViewById(R.id.smart_refresh_Layout));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 14));

        click(list, R.id.btn_gril);
        // The women's filter leaves a single combo, whose row shows its name, who it suits and its
        // campus.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("女士基础体检套餐") && shown.contains("适用女性") && shown.contains("东院区"));
        click(list, R.id.btn_man);
        assertTrue(waitFor(TestSupport::callsDone)); // the men's page first, so it can't land after the campus's
        // With the men's filter already applied, choosing the west campus leaves one row, and only
        // that campus's name is expected in it.
        click(list, R.id.btn_xi);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1 && texts(rows).contains("西院区")));

        rows.getChildAt(0).performClick();
        Intent detail = TestSupport.waitNext(list);
        assertEquals(PersonalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("sex"));
        // The detail gets the chosen combo as JSON; it must name the men's combo and must not
        // contain an item name that is absent from it.
        assertTrue(detail.getStringExtra("json").contains("胸部DR") == false && detail.getStringExtra("json").contains("男士全面体检套餐"));
    }

    @Test
    public void questionnaireAnswersSingleAndMultipleChoicesAndOpensItsCombo() {
        InspectAnswerActivity answer = Robolectric.buildActivity(InspectAnswerActivity.class).setup().get();
        TextView number = answer.findViewById(R.id.tv_number);
        // The counter reads question number over total, so "1/3" means the first of three
        // questions has loaded.
        assertTrue(waitFor(() -> "1/3".equals(number.getText().toString())));
        RecyclerView pages = answer.findViewById(R.id.recycler_view);
        tapText(pages, "女");
        assertTrue(waitFor(() -> "2/3".equals(number.getText().toString())));
        // The second question takes several choices: each tap toggles an option and only 确定 moves
        // on to the third.
        tapText(pages, "经常熬夜");
        tapText(pages, "吸烟");
        tapText(pages, "确定");
        assertTrue(waitFor(() -> "3/3".equals(number.getText().toString())));
        // Answering the last question opens the suggested combo directly, so waitNext is used to
        // catch the intent once the request returns.
        tapText(pages, "一年以上");
        Intent combo = TestSupport.waitNext(answer);
        assertEquals(PersonalActivity.class.getName(), combo.getComponent().getClassName());
        assertEquals("0", combo.getStringExtra("sex")); // a women's combo for a woman
        String stored = records("inspect_answers");
        // The stored answers record is used as the failure message, so a failed check shows what
        // was saved.
        assertTrue(stored, stored.contains("3,4"));
    }

    @Test
    public void comboDetailAddsDeletesListsAllAndChecksTheSex() {
        PersonalActivity female = InspectFlow.detail(true);
        // The six rows are the combo's own items, checked right after the detail is built.
        assertEquals(6, ((RecyclerView) female.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(rowOf(female.findViewById(R.id.recyclerView), "血压").findViewById(R.id.iv_delete).isShown()); // the combo's own items
        assertTrue(waitFor(() -> texts(female.getWindow().getDecorView()).contains("示例医院-东院区")));
        click(female, R.id.btn_book);
        // The women's combo cannot be booked here; the toast shows the sex check refusing it.
        assertEquals("请选择对应性别的套餐", ShadowToast.getTextOfLatestToast());

        addItems(female, new String[] {"超声科", "甲状腺彩超", "腹部彩超"});
        RecyclerView own = female.findViewById(R.id.zi_recy);
        // The second list (zi_recy) holds only the items added by the user, and it fills from the
        // reload that follows the returned result.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2));
        assertEquals("¥728.0/¥728.0", prices(female)); // the combo's own 458 and the two added (120 + 150)

        // The delete icon of an added item asks for confirmation in a dialog, and only the
        // dialog's button removes the item.
        rowOf(own, "甲状腺彩超").findViewById(R.id.iv_delete).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_delete).performClick();
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 1));
        // Removing the thyroid scan drops the total from 728 by 120 to 608, so that item's price
        // was 120.
        assertEquals("¥608.0/¥608.0", prices(female));
        // The kept item must still be stored, and the exact stored fragment of the removed item
        // must be gone, not just hidden on screen.
        assertTrue(records("inspect_items").contains("腹部彩超") && !records("inspect_items").contains("\"pid\":\"2\",\"examinationItemDepart\":\"超声科\",\"examinationItemName\":\"甲状腺彩超\""));

        click(female, R.id.jv_all);
        // The 全部 link opens the full item list, built from the intent it started.
        Intent all = TestSupport.next(female);
        assertEquals(MoreActivity.class.getName(), all.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, all).setup().get();
        assertEquals(7, ((RecyclerView) more.findViewById(R.id.c3_list)).getAdapter().getItemCount());

        PersonalActivity male = InspectFlow.detail(false);
        // The men's combo passes the sex check, so booking opens the calendar screen for combo
        // "1".
        click(male, R.id.btn_book);
        Intent book = TestSupport.next(male);
        assertEquals(BookDataActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("comboId"));

        // a new phone sees the combo's own items, not the 腹部彩超 the user before added
        TestSupport.smsLogin("13925300006");
        // After the sign-in with another phone, the same women's combo detail is opened again for
        // the new user.
        PersonalActivity other = InspectFlow.detail(true);
        click(other, R.id.jv_all);
        MoreActivity others = Robolectric.buildActivity(MoreActivity.class, TestSupport.next(other)).setup().get();
        assertEquals(7, ((RecyclerView) others.findViewById(R.id.c3_list)).getAdapter().getItemCount());
        // its own two items add to the combo's price, on the detail and on the order's confirmation
        addItems(other, new String[] {"检验科", "肿瘤标志物"}, new String[] {"功能科", "心电图"});
        // Two items from two departments are added, so the added-items list must reach exactly two
        // rows.
        assertTrue(waitFor(() -> ((RecyclerView) other.findViewById(R.id.zi_recy)).getAdapter().getItemCount() == 2));
        assertEquals("¥758.0/¥758.0", prices(other)); // 458 + 260 + 40
        // Sets the device to the first of next month, as the orders test describes, so the
        // calendar opens on a month with bookable days.
        InspectFlow.nextMonthsFirst();
        // Combo "2" is the women's combo whose detail was just changed, so the confirmation should
        // carry its raised price.
        BookDataActivity booking = Robolectric.buildActivity(BookDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDataActivity.class)
                .putExtra("comboId", "2").putExtra("from", "2")).setup().get();
        View calendar = booking.findViewById(R.id.calendarView);
        // Each day cell's text ends with its state; waiting for a 可预约 cell means the month's
        // availability has loaded.
        assertTrue(waitFor(() -> texts(calendar).stream().anyMatch(t -> t.endsWith("可预约"))));
        tapText(calendar, texts(calendar).stream().filter(t -> t.endsWith("可预约")).findFirst().get());
        // The slot screen is not opened; a result holding the slot is handed straight back for the
        // started intent with request code 15.
        shadowOf(booking).receiveResult(TestSupport.next(booking), 15, new Intent().putExtra("time", "08:00-09:00"));
        click(booking, R.id.btn_confirm);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        // The confirm dialog has been accepted, and the confirmation screen is built from the
        // intent the booking screen then started.
        InspectOrderSubActivity confirm = Robolectric.buildActivity(InspectOrderSubActivity.class, TestSupport.waitNext(booking)).setup().get();
        // The total is read only after it changes, because the confirmation loads the combo and
        // its added items asynchronously.
        assertTrue(waitFor(() -> "¥758.0".equals(((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString())));
        assertEquals("¥758.0", ((TextView) confirm.findViewById(R.id.tv_combo_price)).getText().toString());
        // the order keeps that total: 预约成功, then its 体检详情, which lists the added items
        click(confirm, R.id.btn_submit);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        // Submitting and accepting the dialog opens the result page, built from the intent the
        // confirmation started.
        PersonInformationActivity done = Robolectric.buildActivity(PersonInformationActivity.class, TestSupport.waitNext(confirm)).setup().get();
        assertTrue(waitFor(() -> "套餐：女士基础体检套餐".equals(((TextView) done.findViewById(R.id.tv_combo_name)).getText().toString())));
        assertEquals("¥758.0", ((TextView) done.findViewById(R.id.tv_price)).getText().toString());
        click(done, R.id.item_ll);
        // Opening the order detail from the result page shows that the stored order keeps the
        // added items as well as the price.
        Activity detail = Robolectric.buildActivity(InpectOrderDetailActivity.class, TestSupport.next(done)).setup().get();
        assertTrue(waitFor(() -> "女士基础体检套餐".equals(((TextView) detail.findViewById(R.id.tv_combo)).getText().toString())));
        assertEquals("¥758.0", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.zi_recy)).contains("心电图"));
    }

    /** Adds items through the detail's 添加 screen: each array is a department, then the items to check in it. */
    private static void addItems(PersonalActivity detail, String[]... departments) {
        // The detail's add link starts the item picker; the test builds the picker from that
        // intent rather than letting the detail launch it.
        click(detail, R.id.tv_to_add);
        Intent add = TestSupport.next(detail);
        AddInspectActivity adder = Robolectric.buildActivity(AddInspectActivity.class, add).setup().get();
        RecyclerView tree = adder.findViewById(R.id.list);
        // The picker's adapter may only be set once its department tree has loaded, so both the
        // adapter and the laid-out children are awaited.
        assertTrue(waitFor(() -> tree.getAdapter() != null && tree.getChildCount() > 0));
        for (String[] department : departments) {
            // Tapping the department name expands it; without this its item rows are not in the
            // list and rowOf would fail.
            tapText(tree, department[0]);
            for (int i = 1; i < department.length; i++) {
                ((CheckBox) rowOf(tree, department[i]).findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        click(adder, R.id.submit);
        // The picker's result is delivered as the answer to the add intent with request code 15,
        // which makes the detail reload its items.
        shadowOf(detail).receiveResult(add, 15, shadowOf(adder).getResultIntent());
    }

    /** A combo detail's two price labels, item price and total (the reload that lists the added items sets them). */
    private static String prices(PersonalActivity detail) {
        // Joins the two labels with a slash, e.g. "¥728.0/¥728.0" when the item price and the
        // total are equal.
        return ((TextView) detail.findViewById(R.id.tv_price)).getText() + "/" + ((TextView) detail.findViewById(R.id.tv_total_price)).getText();
    }

    @Test
    public void aDayAndSlotAreBookedAndTheOrderIsStoredUnpaid() {
        InspectFlow.nextMonthsFirst();
        BookDataActivity book = Robolectric.buildActivity(BookDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDataActivity.class)
                .putExtra("comboId", "3").putExtra("from", "2")).setup().get();
        View calendar = book.findViewById(R.id.calendarView);
        assertTrue(waitFor(() -> texts(calendar).stream().anyMatch(t -> t.endsWith("可预约"))));
        // A cell ending in a newline and a space has an empty state; below, such a day is refused
        // as a rest day.
        assertTrue(texts(calendar).toString(), texts(calendar).stream().anyMatch(t -> t.endsWith("\n ")));
        click(book, R.id.btn_confirm);
        // Confirming before a slot has been chosen is refused first, before the day is checked.
        assertEquals("请选择预约时间段", ShadowToast.getTextOfLatestToast());
        tapText(calendar, texts(calendar).stream().filter(t -> t.endsWith("\n ")).findFirst().get());
        shadowOf(book).receiveResult(TestSupport.next(book), 15, new Intent().putExtra("time", "08:00-09:00"));
        click(book, R.id.btn_confirm);
        // With a slot set, the empty-state day is refused as a rest day.
        assertEquals("当前日期为休息日，不可预约", ShadowToast.getTextOfLatestToast());

        String day = texts(calendar).stream().filter(t -> t.endsWith("可预约")).findFirst().get();
        tapText(calendar, day);
        // Tapping a bookable day starts the slot screen; that intent is kept so the slot result
        // can be returned for it.
        Intent slots = TestSupport.next(book);
        InpectTimeActivity time = Robolectric.buildActivity(InpectTimeActivity.class, slots).setup().get();
        RecyclerView rows = time.findViewById(R.id.c3_list);
        // The slot screen lists three slots once its request returns.
        assertTrue(waitFor(() -> rows.getChildCount() == 3));
        rowOf(rows, "09:00-10:00").performClick();
        click(time, R.id.c3_button);
        // The slot screen's own result intent, set by its button, is returned to the calendar,
        // which shows the chosen slot.
        shadowOf(book).receiveResult(slots, 15, shadowOf(time).getResultIntent());
        assertEquals("09:00-10:00", ((TextView) book.findViewById(R.id.tv_time)).getText().toString());

        click(book, R.id.btn_confirm);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        Intent sub = TestSupport.waitNext(book);
        assertEquals(InspectOrderSubActivity.class.getName(), sub.getComponent().getClassName());
        // The stored booking must hold the slot picked on the slot screen, not the default one
        // used earlier.
        assertTrue(records("inspect_bookings").contains("\"appointTimeQuantum\":\"09:00-10:00\""));
        // the month before the real one: its days are past, full
        tapText(calendar, "‹");
        // Two taps on the back arrow reach the month before the real one, where the test expects
        // every past day to be full.
        tapText(calendar, "‹");
        tapText(calendar, "1");
        shadowOf(book).receiveResult(TestSupport.next(book), 15, new Intent().putExtra("time", "08:00-09:00"));
        // A slot is given first so that the full-day check, not the missing-slot check, is what
        // refuses the confirmation.
        assertTrue(waitFor(() -> texts(calendar).contains("1\n已约满")));
        click(book, R.id.btn_confirm);
        assertEquals("当前日期已约满", ShadowToast.getTextOfLatestToast());

        // The confirmation is built from the intent saved earlier, after the calendar has been
        // moved away, so that booking still holds.
        InspectOrderSubActivity order = Robolectric.buildActivity(InspectOrderSubActivity.class, sub).setup().get();
        assertTrue(waitFor(() -> texts(order.getWindow().getDecorView()).contains("体检人姓名：体检员工")));
        assertTrue(texts(order.getWindow().getDecorView()).contains("男士全面体检套餐"));
        click(order, R.id.btn_submit);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        Intent done = TestSupport.waitNext(order);
        assertEquals(PersonInformationActivity.class.getName(), done.getComponent().getClassName());
        String orders = records("inspect_orders");
        // The stored order must carry the order number passed to the result page and status "1",
        // the state this test's name calls unpaid.
        assertTrue(orders, orders.contains("\"orderNo\":\"" + done.getStringExtra("orderId") + "\"") && orders.contains("\"status\":\"1\""));

        PersonInformationActivity info = Robolectric.buildActivity(PersonInformationActivity.class, done).setup().get();
        assertTrue(waitFor(() -> texts(info.getWindow().getDecorView()).toString().contains("男士全面体检套餐")));
        // The expected price is the men's combo's own price, since nothing was added to it.
        assertEquals("¥1280.0", ((TextView) info.findViewById(R.id.tv_price)).getText().toString()); // no added items: the combo's price
        info.finish();
        // Finishing the result page leaves result code 16, read through its shadow.
        assertEquals(16, shadowOf(info).getResultCode());
    }

    /** A booking by a woman (user 55, real name 郑洁) next month: places drop by her order, which names her; no places before today. */
    @Test
    public void slotsCountTheOrdersOfTheirDayAndTheOrderNamesThePerson() {
        InspectFlow.nextMonthsFirst();
        // Saving id "55" makes the booking belong to that user, whose name the confirmation is
        // then expected to show.
        com.dordatec.health.other.utils.SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("55");
        BookDataActivity book = Robolectric.buildActivity(BookDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDataActivity.class)
                .putExtra("comboId", "2").putExtra("from", "2")).setup().get();
        View calendar = book.findViewById(R.id.calendarView);
        assertTrue(waitFor(() -> texts(calendar).stream().anyMatch(t -> t.endsWith("可预约"))));
        tapText(calendar, texts(calendar).stream().filter(t -> t.endsWith("可预约")).findFirst().get());
        Intent slots = TestSupport.next(book);
        // The slot screen shows 20 places before this user's order.
        assertEquals("可预约人数：20人", places(slots));
        shadowOf(book).receiveResult(slots, 15, new Intent().putExtra("time", "08:00-09:00"));
        click(book, R.id.btn_confirm);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        InspectOrderSubActivity order = Robolectric.buildActivity(InspectOrderSubActivity.class, TestSupport.waitNext(book)).setup().get();
        assertTrue(waitFor(() -> texts(order.getWindow().getDecorView()).contains("体检人姓名：郑洁")));
        click(order, R.id.btn_submit);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        TestSupport.waitNext(order);
        String orders = records("inspect_orders");
        // The stored order is checked for the sex, item count, name and phone written by this
        // booking.
        assertTrue(orders, orders.contains("\"sex\":1,\"examinationCount\":7") && orders.contains("\"userName\":\"郑洁\",\"phone\":\"13800000055\""));
        // After the order the same slot shows one place fewer, so the count comes from the orders
        // stored for that day.
        assertEquals("可预约人数：19人", places(slots));
        // A copy of the slot intent with "time" set to yesterday's date shows no places, since
        // past days are not bookable.
        assertEquals("可预约人数：0人", places(new Intent(slots).putExtra("time", java.time.LocalDate.now().minusDays(1).toString())));
    }

    /** The places InpectTimeActivity shows for the day's 08:00-09:00 slot. */
    private static String places(Intent slots) {
        // A new slot screen is built on every call, so the count is always reloaded from the
        // server; null is returned if no row has a places label.
        InpectTimeActivity time = Robolectric.buildActivity(InpectTimeActivity.class, slots).setup().get();
        RecyclerView rows = time.findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> rows.getChildCount() == 3));
        return texts(rowOf(rows, "08:00-09:00")).stream().filter(t -> t.startsWith("可预约人数")).findFirst().orElse(null);
    }

    static String records(String collection) {
        try {
            // Any IOException becomes an AssertionError, so tests and lambdas can call records
            // without a throws clause.
            return StubServer.records(collection);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row (a direct child of the list) holding a TextView with this text. */
    static View rowOf(ViewGroup list, String text) {
        // A RecyclerView only lays out rows near the visible ones, so each position is scrolled to
        // and the looper idled before the children are searched; any other group is searched once.
        int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : 1;
        for (int p = 0; p < count; p++) {
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the first direct child whose texts include the given one; the error
                // message lists everything the list showed.
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Taps the view showing this text (or its clickable parent), then runs the main looper. */
    static void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError(text + " not in " + texts(root));
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        // The looper is idled so that whatever the click posts, such as an expanded tree or a
        // started intent, has run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Invisible and gone subtrees are skipped, so hidden text is never tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match on the whole text counts; the search is depth-first and returns the
        // first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
