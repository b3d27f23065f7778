/*
 * Covers company check-ups, the user's booking list, check-up reports and a web page, reusing the
 * booking test's records, rowOf and tapText helpers. Each test signs in and sets the device clock
 * to a fixed instant, so dates shown against the stored orders, such as which days are past, stay
 * the same from run to run. Screens are built one at a time from the intents the previous screen
 * started, and results are returned through receiveResult.
 */
package com.dordatec.health.inspect;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.inspect.InspectBookingTest.records;
import static com.dordatec.health.inspect.InspectBookingTest.rowOf;
import static com.dordatec.health.inspect.InspectBookingTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.TestSupport;
import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.inspect.AllindexActivity;
import com.dordatec.health.other.inspect.BookDataActivity;
import com.dordatec.health.other.inspect.CompanyActivity;
import com.dordatec.health.other.inspect.InspectActivity;
import com.dordatec.health.other.inspect.InspectOrderActivity;
import com.dordatec.health.other.inspect.InspectPayActivity;
import com.dordatec.health.other.inspect.PersonalDetailActivity;
import com.dordatec.health.other.inspect.PhysicalActivity;
import com.dordatec.health.other.inspect.ReportDetailActivity;
import com.dordatec.health.other.inspect.SeeActivity;
import com.dordatec.health.other.inspect.TeamCompanyActivity;
import com.dordatec.health.other.inspect.TeamInformationAcitivty;
import com.dordatec.health.other.inspect.TestActivity;
import com.dordatec.health.other.inspect.fragment.InpectOrderDetailActivity;
import com.dordatec.health.other.utils.SPUtil1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Check-up booking: company check-ups, my bookings, reports, the web page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InspectOrdersTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        InspectFlow.login();
        // Robolectric's SystemClock sets the clock the app sees; the dates in the booking list are
        // checked against it.
        SystemClock.setCurrentTimeMillis(java.time.Instant.parse("2026-12-01T02:00:00Z").toEpochMilli());
    }

    @Test
    public void companyCheckUpIsFoundByIdCardOrPhoneBookedAndShown() {
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        ViewPager pager = company.findViewById(R.id.myViewPager);
        click(company, R.id.tv_two);
        // The tab click must move the pager itself, not just highlight a label.
        assertEquals(1, pager.getCurrentItem());
        ((EditText) pagerView(company, 1).findViewById(R.id.c3_input)).setText("13800000710");
        pagerView(company, 1).findViewById(R.id.c3_button).performClick();
        Intent byPhone = TestSupport.waitNext(company);
        assertEquals(TeamCompanyActivity.class.getName(), byPhone.getComponent().getClassName());

        click(company, R.id.tv_one);
        EditText card = pagerView(company, 0).findViewById(R.id.et_card);
        // The ID card field is filled in from the signed-in user's data before anything is typed.
        assertEquals("110101199001011234", card.getText().toString());
        pagerView(company, 0).findViewById(R.id.btn_book).performClick();
        Intent found = TestSupport.waitNext(company);
        TeamCompanyActivity team = Robolectric.buildActivity(TeamCompanyActivity.class, found).setup().get();
        RecyclerView rows = team.findViewById(R.id.c3_list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.getChildAt(0).performClick();
        Intent bookIntent = TestSupport.next(team);
        // A company booking passes "from" as "1", while the personal bookings in the booking test
        // pass "2".
        assertEquals("1", bookIntent.getStringExtra("from"));

        // the 1st of the real clock's next month on the device: the days before the stand-in's today are full
        java.time.LocalDate first = InspectFlow.nextMonthsFirst();
        BookDataActivity book = Robolectric.buildActivity(BookDataActivity.class, bookIntent).setup().get();
        View calendar = book.findViewById(R.id.calendarView);
        assertTrue(waitFor(() -> texts(calendar).stream().anyMatch(t -> t.endsWith("\n可预约"))));
        // The stricter "\n可预约" suffix matches a day number followed by its state.
        String day = texts(calendar).stream().filter(t -> t.endsWith("\n可预约")).findFirst().get();
        tapText(calendar, day);
        shadowOf(book).receiveResult(TestSupport.next(book), 15, new Intent().putExtra("time", "10:00-11:00"));
        click(book, R.id.btn_confirm);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        Intent done = TestSupport.waitNext(book);
        assertEquals(TeamInformationAcitivty.class.getName(), done.getComponent().getClassName());

        TeamInformationAcitivty info = Robolectric.buildActivity(TeamInformationAcitivty.class, done).setup().get();
        View screen = info.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("单位：示例科技有限公司")));
        // The day number is the part before the newline; a cell "5\n可预约" gives
        // first.withDayOfMonth(5), which must appear with two spaces before the slot.
        assertTrue(texts(screen).toString(), texts(screen).contains("体检类型：团体体检") && texts(screen).contains("体检时间：" + first.withDayOfMonth(Integer.parseInt(day.split("\n")[0])) + "  10:00-11:00"));
        click(info, R.id.item_ll);
        assertEquals(InpectOrderDetailActivity.class.getName(), TestSupport.next(info).getComponent().getClassName());
    }

    @Test
    public void myBookingsPayStaysUnpaidCancelAsksAndReloadsRowsOpenTheDetail() {
        InspectOrderActivity orders = Robolectric.buildActivity(InspectOrderActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // At least three stored orders are expected, so extra orders from other tests do not fail
        // the check.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() >= 3));
        View unpaid = rowOf(rows, "预约时间：2026-12-28  08:00-09:00");
        assertTrue(texts(unpaid).contains("待付款"));
        assertTrue(texts(rowOf(rows, "预约时间：2026-10-08  08:00-09:00")).contains("已完成"));

        unpaid.findViewById(R.id.btn_pay).performClick();
        Intent payIntent = TestSupport.next(orders);
        assertEquals("9001", payIntent.getStringExtra("orderId"));
        InspectPayActivity pay = Robolectric.buildActivity(InspectPayActivity.class, payIntent).setup().get();
        click(pay, R.id.c3_button);
        // The condition never holds, so waitFor runs until its timeout and gives the pay request
        // time to finish; its result is ignored on purpose.
        waitFor(() -> false);
        assertFalse(pay.isFinishing());
        // Paying leaves the screen open and the order's stored record unchanged.
        assertTrue(records("inspect_orders").contains("\"orderNo\":\"9001\",\"id\":\"1\",\"userId\":\"710\""));

        unpaid.findViewById(R.id.btn_cancel).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_true).performClick();
        // The row is found again after the reload, because cancelling refreshes the list and the
        // old row view may be reused.
        assertTrue(waitFor(() -> texts(rowOf(rows, "预约时间：2026-12-28  08:00-09:00")).contains("已取消")));
        // (?s) lets .* run across lines, and the lazy .*? takes the first status after the order
        // number.
        assertTrue(records("inspect_orders"), records("inspect_orders").matches("(?s).*\"orderNo\":\"9001\".*?\"status\":\"3\".*"));

        rowOf(rows, "预约时间：2026-12-29  08:00-09:00").performClick();
        Intent detailIntent = TestSupport.next(orders);
        InpectOrderDetailActivity detail = Robolectric.buildActivity(InpectOrderDetailActivity.class, detailIntent).setup().get();
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("女士基础体检套餐")));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("体检员工"));
        click(detail, R.id.tv_chakan);
        SeeActivity all = Robolectric.buildActivity(SeeActivity.class, TestSupport.next(detail)).setup().get();
        // The full item list must show at least the combo's seven items; the count is checked
        // through the adapter.
        assertTrue(((RecyclerView) all.findViewById(R.id.c3_list)).getAdapter().getItemCount() >= 7);

        PersonalDetailActivity personal = Robolectric.buildActivity(PersonalDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("recordId", "1")).setup().get();
        assertTrue(waitFor(() -> texts(personal.getWindow().getDecorView()).contains("示例医院-东院区")));
        click(personal, R.id.tv_chakan);
        assertEquals(SeeActivity.class.getName(), TestSupport.next(personal).getComponent().getClassName());
    }

    @Test
    public void reportsShowDepartmentsResultsWithRangesAndFlagsAndAllIndexTabs() {
        InspectActivity hub = Robolectric.buildActivity(InspectActivity.class).setup().get();
        RecyclerView reports = hub.findViewById(R.id.c3_list);
        assertTrue(waitFor(() -> reports.getChildCount() == 1));
        reports.getChildAt(0).findViewById(R.id.btn).performClick();
        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, TestSupport.next(hub)).setup().get();
        RecyclerView departs = report.findViewById(R.id.c3_list);
        // Two department rows show once the report has loaded, along with the summary text checked
        // next.
        assertTrue(waitFor(() -> departs.getChildCount() == 2));
        assertTrue(texts(report.getWindow().getDecorView()).toString().contains("血脂偏高"));
        tapText(departs, "检验科");
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class, TestSupport.next(report)).setup().get();
        View screen = physical.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains("总胆固醇")));
        // The results must show each value with its range bounds and the flags for values above
        // and below range.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(java.util.Arrays.asList("血脂四项", "6.8", "2.8", "5.2", "偏高", "0.8", "偏低")));
        // The row holding the blood type value must also name its test group.
        assertTrue(texts(rowOf(physical.findViewById(R.id.recyclerView), "A型")).contains("血常规"));

        AllindexActivity index = Robolectric.buildActivity(AllindexActivity.class).setup().get();
        RecyclerView tabs = index.findViewById(R.id.type_recyclerView);
        // The index screen is checked only for its tab list loading with a known tab.
        assertTrue(waitFor(() -> tabs.getChildCount() > 0 && texts(tabs).contains("一般检查")));
    }

    @Test
    public void testActivityLoadsItsPageAndClosesOnceWhenFlagged() {
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("https://m.qlchat.com/wechat/page/live/2000008402008701",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // A first launch loads the fixed page and stays open.
        assertFalse(page.isFinishing());
        SPUtil1.newInstance(page).saveUp("1");
        TestActivity flagged = Robolectric.buildActivity(TestActivity.class).setup().get();
        // With the saved flag "1", a new launch finishes at once and rewrites the flag to "2", so
        // the next launch would stay open.
        assertTrue(flagged.isFinishing());
        assertEquals("2", SPUtil1.newInstance(page).getUp());
    }

    private static View pagerView(CompanyActivity company, int index) {
        // Idling the looper lets the pager attach its fragments before they are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : company.getSupportFragmentManager().getFragments()) {
            // The match is by identity, so it only works when getItem(index) returns the same
            // instance the pager attached.
            if (((ViewPager) company.findViewById(R.id.myViewPager)).getAdapter() != null
                    && f == ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) company.findViewById(R.id.myViewPager)).getAdapter()).getItem(index)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }
}
