/*
 * Signs in as user 301, opens the article list, and follows the row at position 4 into the article
 * page. It checks the title, the loaded HTML, the read counter on the stub server, and a
 * collect-then-uncollect round trip. The list activity stays alive throughout, so each toggle is
 * checked by tapping that row again and reading isCollect from the bean in the started intent.
 * readNum and records read the stub server's stored JSON as plain text rather than parsing it.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.ui.health.ArticleInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

/** The article page, its read count, collect and uncollect seen back in the list. */
@RunWith(AppTestRunner.class)
public class ArticleInfoTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ContentSupport.signIn();
    }

    @Test
    public void pageReadCountAndCollectToggle() throws Exception {
        InformationListActivity2 list = Robolectric.buildActivity(InformationListActivity2.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.smart_recyclerView);
        // the page before the tabs arrive also has 10 rows; the tab's page replaces it (and an event's bean) when it comes
        RecyclerView tabs = list.findViewById(R.id.type_recyclerView);
        // Waiting for finished calls, three tabs and ten rows together avoids tapping a row of the
        // interim page that the tab's page later replaces.
        assertTrue(waitFor(() -> com.dordatec.health.TestSupport.callsDone() && tabs.getAdapter().getItemCount() == 3 && rows.getAdapter().getItemCount() == 10));
        // ContentSupport.row counts header positions, and the bean this row passes starts
        // uncollected.
        Intent open = tap(list, row(rows, 4));
        assertEquals("0", ((ArticleListResponse.ArticleBean) open.getSerializableExtra("articleBean")).getIsCollect());
        // Taken before the page opens, so the single increment that opening it causes can be
        // measured.
        String reads = readNum();

        ArticleInfoActivity info = Robolectric.buildActivity(ArticleInfoActivity.class, open).setup().get();
        assertEquals("冬季血压为何容易升高", ((android.widget.TextView) info.findViewById(R.id.tv_titlebar_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) info.findViewById(R.id.flayout_web)).getChildAt(0);
        // Robolectric does not render the WebView, so the page at its last URL is fetched directly
        // and its text is checked.
        String page = com.dordatec.health.TestSupport.fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("本文介绍冬季血压为何容易升高的相关知识。"));
        // Polling until the count changes and then requiring exactly +1 catches both a read that
        // is never counted and one counted twice.
        assertTrue("the read is counted", waitFor(() -> !reads.equals(readNum())));
        assertEquals(Integer.parseInt(reads) + 1, Integer.parseInt(readNum()));

        click(info, R.id.iv_collect);
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(records("articleCollects").contains("{\"articleId\":\"5\",\"userId\":\"301\"}"));
        // the event put the changed bean into the list's row
        assertEquals("1", ((ArticleListResponse.ArticleBean) tap(list, row(rows, 4)).getSerializableExtra("articleBean")).getIsCollect());

        click(info, R.id.iv_collect);
        assertTrue(waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(records("articleCollects").contains("\"articleId\":\"5\",\"userId\":\"301\""));
        assertEquals("0", ((ArticleListResponse.ArticleBean) tap(list, row(rows, 4)).getSerializableExtra("articleBean")).getIsCollect());
    }

    private static String readNum() {
        String all = records("healthArticles");
        // Finds the readNum key after the first "id":"5" and takes the text up to the next quote.
        // The offset 11 covers the quoted key, the colon and the opening quote, so "readNum":"42"
        // yields 42. This relies on readNum following id within that record.
        int at = all.indexOf("\"readNum\"", all.indexOf("\"id\":\"5\""));
        return all.substring(at + 11, all.indexOf('"', at + 11));
    }

    static String records(String collection) {
        // Turns the checked exception into an AssertionError, so waitFor lambdas and assertions
        // can call this without a throws clause.
        try {
            return StubServer.records(collection);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
