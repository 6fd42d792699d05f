/*
 * Tests of the property team and the red-flower lists. The first test throws a hammer at a team
 * member: an empty form is refused with a toast, and the filled one is stored as the server's last
 * reward row. The second goes from the red-flower list to the page for sending a flower and to a
 * person's flowers. row() scopes id lookups to the list row that holds a text.
 */
package com.evritor.community.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.redflower.RedFlowerPersonalDetailActivity;
import com.evritor.community.redflower.ThrowHammerActivity;
import com.evritor.community.supero.realestate.RealEstateTeamActivity;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The property team (throw a hammer at a member) and the red-flower lists with a person's flowers and the page to send one. */
public class RedFlowerTest extends HomeTestBase {
    /** The row of the list that holds the text. */
    private View row(String text) {
        // findText has already scrolled the list so that the text's row is laid out.
        View v = phone.findText(text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aHammerThrownAtATeamMemberIsStored() throws Exception {
        service("物业团队");
        phone.waitFor(RealEstateTeamActivity.class);
        // each adviser under the tab of the post
        phone.tap("维修");
        // Each post's tab loads its own advisers, so 李四 shows under 维修.
        phone.until(() -> phone.findText("李四") != null);
        phone.tap("客服");
        phone.until(() -> phone.findText("张三") != null);
        // The hammer in 张三's row is tapped, not the first hammer shown.
        phone.tap(row("张三").findViewById(R.id.ll_hammer));
        ThrowHammerActivity form = phone.waitFor(ThrowHammerActivity.class);
        phone.tap("提交");
        // messages() lists only toasts not seen before, so this is the refusal of the empty form.
        assertTrue(phone.messages().contains("toast: 请填写评价"));
        ((EditText) ((ViewGroup) form.findViewById(R.id.fjEdit)).getChildAt(0)).setText("维修不及时");
        phone.tap("提交");
        // The form closes back to the team page once the submission is accepted.
        phone.waitFor(RealEstateTeamActivity.class);
        List<Map<String, Object>> rewards = server.table("reward");
        // The newest reward is the table's last row.
        Map<String, Object> thrown = rewards.get(rewards.size() - 1);
        assertEquals("a1", thrown.get("userId"));
        assertEquals("1", thrown.get("giveType"));
        assertEquals("维修不及时", thrown.get("message"));
    }

    @Test
    public void theRedFlowerListOpensAPersonsFlowers() throws Exception {
        service("红花榜");
        phone.waitFor(RedFlowerListActivity.class);
        phone.until(() -> phone.findText("服务周到") != null);
        phone.tap("也送一朵");
        // 也送一朵 opens a web page for sending a flower that names 张三.
        assertTrue(loadedPage(phone.waitFor(HtmlActivity.class)).contains("张三"));
        phone.back();
        phone.waitFor(RedFlowerListActivity.class);
        phone.tap("服务周到");
        phone.waitFor(RedFlowerPersonalDetailActivity.class);
        // The person's page is ready once the flower count shows.
        phone.until(() -> phone.findText("送给他1") != null);
        assertTrue(phone.texts(), phone.findText("张三") != null);
    }
}
