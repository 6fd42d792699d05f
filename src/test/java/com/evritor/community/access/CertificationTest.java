package com.evritor.community.access;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.code.ChooseBuildingDetailActivity;
import com.evritor.community.code.ChoosePropertyActivity;
import com.evritor.community.code.CodeIdentityActivityNew;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity certification: identity, project, building, room or company, submit. */
public class CertificationTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void deliver(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    static void clickRow(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The row of a list whose view shows the text, waiting for the list to fill. */
    static int rowOf(ListView list, String text) throws InterruptedException {
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return at[0];
    }

    static String texts(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static void clickRow(ListView list, String text) throws InterruptedException {
        int row = rowOf(list, text);
        Thread.sleep(510);
        list.performItemClick(null, row, row);
    }

    @Test
    public void ownerCertifiesWithRoomAndIsStored() throws Exception {
        CodeIdentityActivityNew identity = start(CodeIdentityActivityNew.class, null);
        click(identity.findViewById(R.id.rl_home_owner));
        Intent projectIntent = nextStarted();
        ChangeProjectActivity project = start(ChangeProjectActivity.class, projectIntent);
        ListView projects = project.findViewById(R.id.list_project);
        clickRow(projects, "Tower A");
        Intent submitIntent = nextStarted();
        assertEquals("p1", submitIntent.getStringExtra("key_project_id"));
        CodeSubmitActivity submit = start(CodeSubmitActivity.class, submitIntent);

        click(submit.findViewById(R.id.id_property));
        Intent buildingIntent = nextStarted();
        ChooseBuildingDetailActivity building = start(ChooseBuildingDetailActivity.class, buildingIntent);
        clickRow(building.findViewById(R.id.recycyle_activity_choose_building_detail), 0);
        Intent roomIntent = nextStarted();
        ChoosePropertyActivity room = start(ChoosePropertyActivity.class, roomIntent);
        ListView rooms = room.findViewById(R.id.list_property);
        clickRow(rooms, "1栋101");
        deliver(building, roomIntent, room);
        deliver(submit, buildingIntent, building);
        assertEquals("1栋101", ((TextView) submit.findViewById(R.id.tv_property)).getText().toString());

        ((EditText) submit.findViewById(R.id.et_phone)).setText("13800000000");
        click(submit.findViewById(R.id.id_gender));
        click(submit.findViewById(R.id.btn_next));
        waitUntil(submit::isFinishing);
        List<Map<String, Object>> rows = server.where("certificate", "objectId", "u1");
        assertEquals(1, rows.size());
        assertEquals("UIT001", rows.get(0).get("objectType"));
        deliver(project, submitIntent, submit);
        deliver(identity, projectIntent, project);
        assertTrue(identity.isFinishing());
    }
}
