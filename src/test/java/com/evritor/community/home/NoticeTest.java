/*
 * Tests of the project's notices, reached through the 公告 service of the employee-service tab. One
 * test opens a notice's detail and checks its title, company and importance marker. The other
 * empties the server's notice table, checks the empty state, and restores the table's rows
 * afterwards.
 */
package com.evritor.community.home;

import android.view.View;
import android.widget.TextView;

import com.evritor.community.notice.NoticeActivity;
import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project's notices: the list from the 公告 service and a notice's detail. */
public class NoticeTest extends HomeTestBase {
    @Test
    public void aNoticeOfTheListOpensItsDetail() throws Exception {
        service("公告");
        phone.waitFor(NoticeActivity.class);
        assertTrue(phone.texts(), phone.findText("【安全】消防演习") != null);
        // The title's third ancestor is the row, and its picture is what gets tapped.
        phone.tap(((View) phone.findText("【物业通知】停水通知").getParent().getParent().getParent()).findViewById(R.id.iv_notice_pic));
        NoticeDetailsActivity detail = phone.waitFor(NoticeDetailsActivity.class);
        // The title shows before the body has loaded, so this waits for the body text.
        phone.until(() -> phone.findText("周六 9:00-12:00 停水") != null);
        assertEquals("【物业通知】停水通知", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("物业服务中心", ((TextView) detail.findViewById(R.id.tv_notice_company)).getText().toString());
        // an important notice (importantDegree "1") shows its marker
        TextView degree = detail.findViewById(R.id.tv_notice_degree);
        assertEquals(View.VISIBLE, degree.getVisibility());
        assertEquals("重要", degree.getText().toString());
    }

    @Test
    public void aProjectWithoutNoticesShowsTheEmptyState() throws Exception {
        // A copy is kept so that the finally block can put the rows back for the other tests, even
        // when an assertion fails.
        List<Map<String, Object>> notices = new ArrayList<>(server.table("notice"));
        server.table("notice").clear();
        try {
            service("公告");
            NoticeActivity page = phone.waitFor(NoticeActivity.class);
            LoadStateView state = page.findViewById(R.id.layout_loading_status);
            // The state view is shown and no longer loading once the empty result has replaced the
            // spinner.
            phone.until(() -> state.isShown() && !state.isLoading());
            // With no notices, the list's container is hidden entirely.
            assertEquals(View.GONE, page.findViewById(R.id.layout_ui_container).getVisibility());
        } finally {
            server.table("notice").addAll(notices);
        }
    }
}
