package com.evritor.community.home;

import com.evritor.community.supero.topline.TopLineNewsActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Top-line news: the "更多" link of the employee-service tab's 最新动态 lists them; a news opens its page. */
public class TopLineTest extends HomeTestBase {
    @Test
    public void aTopLineNewsOpensItsPage() throws Exception {
        home();
        phone.tap("员工服务");
        phone.findText("最新动态");
        phone.tap(((android.view.View) phone.findText("最新动态").getParent()).findViewById(com.module.oplus.R.id.tv_more));
        phone.waitFor(TopLineNewsActivity.class);
        phone.until(() -> phone.findText("园区新闻一则") != null);
        phone.tap("园区新闻一则");
        HomeDetailActivity page = phone.waitFor(HomeDetailActivity.class);
        assertTrue(page.getIntent().getStringExtra("key_home_detail_url").contains("t1"));
        assertTrue(loadedPage(page).contains("园区新闻一则"));
    }
}
