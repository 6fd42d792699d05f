package com.evritor.community.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.notice.NoticeActivity;
import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The project's notices: the list the notice module opens and a notice's detail. */
public class NoticeTest extends HomeTestBase {

    private static NoticeActivity openNotices() throws InterruptedException {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, "公告") != null);
        click((View) text(find(list, "公告"), "公告").getParent());
        Intent notices = nextStarted();
        assertEquals(NoticeActivity.class.getName(), notices.getComponent().getClassName());
        return start(NoticeActivity.class, notices);
    }

    @Test
    public void noticeListOpensADetail() throws Exception {
        NoticeActivity page = openNotices();
        PullToRefreshRecyclerView pull = page.findViewById(R.id.listview_pull_to_refresh);
        tall(pull);
        RecyclerView list = tall(pull.getRefreshableView());
        waitUntil(() -> find(list, "【物业通知】停水通知") != null && find(list, "【安全】消防演习") != null);
        click(find(list, "【物业通知】停水通知").findViewById(R.id.iv_notice_pic));
        Intent detail = nextStarted();
        assertEquals(NoticeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n1", detail.getStringExtra("key_id_notice_detail"));
        NoticeDetailsActivity shown = start(NoticeDetailsActivity.class, detail);
        waitUntil(() -> "周六 9:00-12:00 停水".contentEquals(((TextView) shown.findViewById(R.id.tv_notice_content)).getText()));
        assertEquals("【物业通知】停水通知", ((TextView) shown.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("物业服务中心", ((TextView) shown.findViewById(R.id.tv_notice_company)).getText().toString());
    }

    @Test
    public void aProjectWithoutNoticesShowsTheEmptyState() throws Exception {
        List<Map<String, Object>> notices = new ArrayList<>(server.table("notice"));
        server.table("notice").clear();
        try {
            login();
            NoticeActivity page = start(NoticeActivity.class, new Intent());
            LoadStateView state = page.findViewById(R.id.layout_loading_status);
            waitUntil(() -> state.getVisibility() == View.VISIBLE && !state.isLoading());
            assertEquals(View.GONE, page.findViewById(R.id.layout_ui_container).getVisibility());
        } finally {
            server.table("notice").addAll(notices);
        }
    }

    @Test
    public void aMissingNoticeShowsTheFailedState() throws Exception {
        login();
        NoticeDetailsActivity shown = start(NoticeDetailsActivity.class, new Intent().putExtra("key_id_notice_detail", "gone"));
        LoadStateView state = shown.findViewById(R.id.layout_loading_status);
        waitUntil(() -> !state.isLoading());
        assertEquals("", ((TextView) shown.findViewById(R.id.tv_notice_content)).getText().toString());
    }
}
