package com.evritor.community.access;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.code.ChooseBuildingDetailActivity;
import com.evritor.community.code.ChooseCompanyActivity;
import com.evritor.community.code.ChoosePropertyActivity;
import com.evritor.community.code.CodeIdentityActivityNew;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.code.SearchCompanyActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.project.ChangeCityActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Identity certification: identity, project, building, room or company, submit. */
public class CertificationTest extends Screens {

    @Before
    public void setUp() throws Exception {
        grantPermissions();
        login();
    }

    private CodeIdentityActivityNew identity;
    private Intent projectIntent, submitIntent;
    private ChangeProjectActivity project;

    /** From the identity screen through the project list to the form. */
    private CodeSubmitActivity form(int identityRow) throws Exception {
        identity = start(CodeIdentityActivityNew.class, null);
        click(identity.findViewById(identityRow));
        projectIntent = nextStarted();
        project = start(ChangeProjectActivity.class, projectIntent);
        clickRow(project.findViewById(R.id.list_project), "Tower A");
        submitIntent = nextStarted();
        assertEquals("p1", submitIntent.getStringExtra("key_project_id"));
        return start(CodeSubmitActivity.class, submitIntent);
    }

    @Test
    public void ownerCertifiesWithRoomAndIsStored() throws Exception {
        CodeSubmitActivity submit = form(R.id.rl_home_owner);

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

    @Test
    public void employeeChoosesCompanyFromTheFilteredList() throws Exception {
        CodeSubmitActivity submit = form(R.id.rl_employee);
        click(submit.findViewById(R.id.id_company));
        Intent companyIntent = nextStarted();
        ChooseCompanyActivity company = start(ChooseCompanyActivity.class, companyIntent);
        ListView companies = company.findViewById(R.id.list_company);
        rowOf(companies, "星河科技有限公司");
        ((EditText) company.findViewById(R.id.et_search)).setText("蓝海");
        assertEquals(1, companies.getAdapter().getCount());
        clickRow(companies, "蓝海贸易有限公司");
        deliver(submit, companyIntent, company);
        assertEquals("蓝海贸易有限公司", ((TextView) submit.findViewById(R.id.tv_company)).getText().toString());
        ((EditText) submit.findViewById(R.id.et_job)).setText("工程师");
        click(submit.findViewById(R.id.id_gender));
        // the work card photo is still missing
        assertFalse(submit.findViewById(R.id.btn_next).isEnabled());

        int images = server.table("image").size();
        click(submit.findViewById(R.id.iv_workcard));
        ListView sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
        sheet.performItemClick(sheet.getAdapter().getView(1, null, sheet), 1, 1);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        org.robolectric.Shadows.shadowOf(submit).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo())));
        assertTrue(submit.findViewById(R.id.btn_next).isEnabled());
        click(submit.findViewById(R.id.btn_next));
        waitUntil(submit::isFinishing);
        Map<String, Object> row = server.where("certificate", "objectId", "u1").get(0);
        assertEquals("UIT002", row.get("objectType"));
        assertEquals("工程师", row.get("job"));
        String photo = (String) row.get("imgInfoList");
        assertTrue(photo, photo.endsWith(".jpg"));
        assertEquals(images + 1, server.table("image").size());
        assertTrue(String.valueOf(server.table("image").get(images).get("path")).endsWith(photo));
    }

    @Test
    public void passAreasListTheUsersCertificates() throws Exception {
        server.insert("certificate", "id", "c9", "objectType", "UIT002", "objectId", "u1", "custName", "Tenant",
                "custPhone", "13800000000", "enterpriseId", "e1", "loseTime", "2030-01-01", "status", "1");
        MyPassAreaListActivity areas = start(MyPassAreaListActivity.class, null);
        waitUntil(() -> texts(areas.getWindow().getDecorView()).contains("Tower A|"));
        assertTrue(texts(areas.getWindow().getDecorView()).contains("员工|"));
    }

    @Test
    public void ownerWithWrongPhoneIsNotSubmitted() throws Exception {
        CodeSubmitActivity submit = form(R.id.rl_home_owner);
        assertFalse(submit.findViewById(R.id.btn_next).isEnabled());
        click(submit.findViewById(R.id.id_property));
        Intent buildingIntent = nextStarted();
        ChooseBuildingDetailActivity building = start(ChooseBuildingDetailActivity.class, buildingIntent);
        clickRow(building.findViewById(R.id.recycyle_activity_choose_building_detail), 0);
        Intent roomIntent = nextStarted();
        ChoosePropertyActivity room = start(ChoosePropertyActivity.class, roomIntent);
        clickRow((ListView) room.findViewById(R.id.list_property), "1栋102");
        deliver(building, roomIntent, room);
        deliver(submit, buildingIntent, building);
        ((EditText) submit.findViewById(R.id.et_phone)).setText("12345");
        click(submit.findViewById(R.id.id_gender));
        click(submit.findViewById(R.id.btn_next));
        assertEquals("请填写正确的手机号!", superToast());
        assertFalse(submit.isFinishing());
        assertTrue(server.where("certificate", "custPhone", "12345").isEmpty());
    }

    @Test
    public void anotherCityListsItsOwnProjects() throws Exception {
        identity = start(CodeIdentityActivityNew.class, null);
        click(identity.findViewById(R.id.rl_employee));
        project = next(ChangeProjectActivity.class);
        ListView projects = project.findViewById(R.id.list_project);
        rowOf(projects, "Tower A");
        click(project.findViewById(R.id.btn_change_project));
        Intent cityIntent = nextStarted();
        ChangeCityActivity city = start(ChangeCityActivity.class, cityIntent);
        clickRow((ListView) city.findViewById(R.id.list_city), "广州市");
        deliver(project, cityIntent, city);
        clickRow(projects, "Tower B");
        assertEquals(1, projects.getAdapter().getCount());
        assertEquals("p2", nextStarted().getStringExtra("key_project_id"));
    }

    @Test
    public void projectWithCompanySearchFindsTheCompanyByName() throws Exception {
        // the project's modules (loaded by the home screen) switch company search on
        RetFunctionModuleNavigate.FunctionModuleInfo search = new RetFunctionModuleNavigate.FunctionModuleInfo();
        search.setCode("M0508");
        search.setBusCode("1");
        Field modules = FunctionModel.class.getDeclaredField("mList");
        modules.setAccessible(true);
        Object loaded = modules.get(FunctionModel.getInstance());
        modules.set(FunctionModel.getInstance(), new java.util.ArrayList<>(java.util.List.of(search)));
        try {
            searchCompany();
        } finally {
            modules.set(FunctionModel.getInstance(), loaded);
        }
    }

    /** A small picture on disk, as the album hands it back. */
    private static java.io.File photo() throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private void searchCompany() throws Exception {
        CodeSubmitActivity submit = form(R.id.rl_employee);
        click(submit.findViewById(R.id.id_company));
        Intent searchIntent = nextStarted();
        SearchCompanyActivity company = start(SearchCompanyActivity.class, searchIntent);
        EditText field = company.findViewById(R.id.et_search);
        field.requestFocus();
        // Robolectric answers getCurrentFocus() from its own record of the focused view
        org.robolectric.Shadows.shadowOf(company).setCurrentFocus(field);
        field.setText("蓝海");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(company.getString(R.string.character_too_short), superToast());
        field.setText("蓝海贸易");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(company.getWindow().getDecorView()).contains("蓝海贸易有限公司"));
        clickRow(recycler(company.getWindow().getDecorView()), 0);
        deliver(submit, searchIntent, company);
        assertEquals("蓝海贸易有限公司", ((TextView) submit.findViewById(R.id.tv_company)).getText().toString());
    }
}
