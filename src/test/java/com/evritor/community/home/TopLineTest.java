package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.evritor.community.supero.topline.TopLineNewsActivity;
import com.evritor.community.supero.topline.TopLineNewsFragment;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.module.oplus.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-line news: the service page's "more" opens the news by kind, and a news item its detail page. */
public class TopLineTest extends HomeTestBase {

    @Test
    public void topLineNewsOpenTheirDetailPage() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        String more = home.getString(R.string.new_dynamic);
        waitUntil(() -> find(list, more) != null);
        click(find(list, more).findViewById(R.id.tv_more));
        Intent news = nextStarted();
        assertEquals(TopLineNewsActivity.class.getName(), news.getComponent().getClassName());
        TopLineNewsActivity page = start(TopLineNewsActivity.class, news);
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            for (Fragment x : page.getSupportFragmentManager().getFragments()) if (f[0] == null && x instanceof TopLineNewsFragment && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        RecyclerView items = tall(((PullToRefreshRecyclerView) tall(f[0].getView().findViewById(R.id.listview_pull_to_refresh))).getRefreshableView());
        waitUntil(() -> find(items, "园区新闻一则") != null);
        click(find(items, "园区新闻一则"));
        Intent detail = nextStarted();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        String url = detail.getStringExtra("key_home_detail_url");
        assertTrue(url.contains("t1"));
        HomeDetailActivity shown = start(HomeDetailActivity.class, detail);
        BridgeWebView web = webView(shown.getWindow().getDecorView());
        waitUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
    }
}
