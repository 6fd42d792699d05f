/*
 * Walks from the staff-service tab's project button through the city and project pickers, then
 * checks that the chosen project is what the app has cached.
 */
package com.evritor.community.account;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.project.ChangeCityActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.CacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Change city and project from the staff-service tab's project button. */
public class ProjectTest extends AccountTestBase {

    @Test
    public void changeCityThenProject() throws Exception {
        openApp();
        // Dismisses the prompt shown on opening so the tabs can be tapped.
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap("Tower A");
        phone.waitFor(ChangeProjectActivity.class);
        phone.until(() -> phone.findText("深圳市") != null);
        phone.tap("切换城市");
        phone.waitFor(ChangeCityActivity.class);
        phone.tap("广州市");
        phone.waitFor(ChangeProjectActivity.class);
        phone.until(() -> phone.findText("Tower B") != null);
        phone.tap("Tower B");
        phone.waitFor(HomeActivity.class);
        // The cached name is polled rather than read once, then the id is checked to be the same
        // project's, p2.
        phone.until(() -> "Tower B".equals(CacheUtils.getProjectName()));
        assertEquals("p2", CacheUtils.getProjectId());
    }
}
