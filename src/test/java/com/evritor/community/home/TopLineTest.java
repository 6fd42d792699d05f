/*
 * Tests of top-line news. They reach the news list through the "更多" link beside 最新动态 on the
 * employee-service tab, or through the 园区新闻 service, and open a news's detail page. The VR test
 * first inserts its own row into the server's topNews table and removes it in finally, so the
 * other tests see the seeded news unchanged.
 */
package com.evritor.community.home;

import com.evritor.community.supero.topline.TopLineNewsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Top-line news: the "更多" link of the employee-service tab's 最新动态 lists them; a news opens its page. */
public class TopLineTest extends HomeTestBase {
    @Test
    public void aTopLineNewsOpensItsPage() throws Exception {
        home();
        phone.tap("员工服务");
        // Scrolls the heading into view before its link is looked up.
        phone.findText("最新动态");
        // The link is looked up within the heading's parent, so the 更多 beside 最新动态 is tapped
        // rather than another tv_more.
        phone.tap(((android.view.View) phone.findText("最新动态").getParent()).findViewById(com.module.oplus.R.id.tv_more));
        phone.waitFor(TopLineNewsActivity.class);
        phone.until(() -> phone.findText("园区新闻一则") != null);
        // both park news under their tab
        phone.tap("园区新闻");
        // The second park news shows only under its tab.
        phone.until(() -> phone.findText("园区停车场扩建完成") != null);
        phone.tap("园区新闻一则");
        HomeDetailActivity page = phone.waitFor(HomeDetailActivity.class);
        // The detail's address carries t1, the tapped news.
        assertTrue(page.getIntent().getStringExtra("key_home_detail_url").contains("t1"));
        assertTrue(loadedPage(page).contains("园区新闻一则"));
    }

    /** A VR top-line news whose VR title holds no "&deg;" opens its VR page with that title. */
    @Test
    public void aVrTopLineNewsOpensItsPage() throws Exception {
        // dataType and templetType "VR" make this row a VR news; showData holds what the list and
        // detail read.
        java.util.Map<String, Object> vr = server.insert("topNews", "id", "t3", "projectId", "p1", "dataType", "", "templetType", "VR",
                "showData", java.util.Map.of("id", "t3", "vrId", "vr1", "vrTempletTitle", "园区展厅", "title", "园区展厅VR", "newsType", "NEWS003",
                        "newsTypeName", "园区新闻", "type", "0", "publishTime", "2024-01-09 09:00:00"));
        try {
            home();
            phone.tap("员工服务");
            phone.tap(((android.view.View) phone.findText("最新动态").getParent()).findViewById(com.module.oplus.R.id.tv_more));
            phone.waitFor(TopLineNewsActivity.class);
            phone.until(() -> phone.findText("园区展厅VR") != null);
            phone.tap("园区展厅VR");
            HomeDetailActivity page = phone.waitFor(HomeDetailActivity.class);
            // The address takes vrId and vrTempletTitle from showData: vr1 becomes "vrId=vr1" and
            // 园区展厅 becomes "VRTitle=园区展厅".
            assertTrue(page.getIntent().getStringExtra("key_home_detail_url").contains("vrId=vr1&VRTitle=园区展厅&"));
        } finally {
            // Removes the inserted row, so the other tests see the seeded list.
            server.table("topNews").remove(vr);
        }
    }

    /** The 园区新闻 service lists both park news, each labelled 园区新闻. */
    @Test
    public void theParkNewsServiceListsTheParkNews() throws Exception {
        services();
        phone.tap("园区新闻");
        phone.waitFor(NewsCommonActivity.class);
        phone.until(() -> phone.findText("园区停车场扩建完成") != null && phone.findText("园区新闻一则") != null);
        // The label is read from the row that holds the title, which is the title's parent.
        assertEquals("园区新闻", ((android.widget.TextView) ((android.view.View) phone.findText("园区停车场扩建完成").getParent())
                .findViewById(com.module.oplus.R.id.tv_news_newsType)).getText().toString());
    }
}
