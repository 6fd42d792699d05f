package com.evritor.community.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.project.ChangeCityActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change project (as the home page's project button opens it) and change city from there. */
public class ProjectTest extends AccountTestBase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private static ListView laidOut(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static int row(ListView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), text)) return i;
        return -1;
    }

    private ChangeProjectActivity projects() throws Exception {
        login();
        ChangeProjectActivity projects = start(ChangeProjectActivity.class, new Intent());
        waitUntil(() -> projects.findViewById(R.id.id_container).getVisibility() == View.VISIBLE);
        return projects;
    }

    @Test
    public void pickAProject() throws Exception {
        ChangeProjectActivity projects = projects();
        ListView list = projects.findViewById(R.id.list_project);
        waitUntil(() -> row(list, "Tower A") >= 0);
        int row = row(list, "Tower A");
        list.performItemClick(list.getChildAt(row), row, 0);
        assertTrue(projects.isFinishing());
        Intent result = shadowOf(projects).getResultIntent();
        assertEquals("p1", result.getStringExtra("key_project_id"));
        assertEquals("Tower A", result.getStringExtra("key_project_name"));
    }

    @Test
    public void changeCityShowsItsProjects() throws Exception {
        ChangeProjectActivity projects = projects();
        click(projects.findViewById(R.id.btn_change_project));
        Intent cityIntent = nextStarted();
        assertEquals(ChangeCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        ChangeCityActivity cities = start(ChangeCityActivity.class, cityIntent);
        ListView list = cities.findViewById(R.id.list_city);
        waitUntil(() -> row(list, "广州市") >= 0);
        int row = row(list, "广州市");
        list.performItemClick(list.getChildAt(row), row, 0);
        assertTrue(cities.isFinishing());
        shadowOf(projects).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("广州市", ((TextView) projects.findViewById(R.id.tv_title)).getText().toString());
        ListView projectList = projects.findViewById(R.id.list_project);
        waitUntil(() -> row(projectList, "Tower B") >= 0);
        assertEquals(-1, row(projectList, "Tower A"));
    }
}
