package com.evritor.community.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.individuation.mct.MctMineFragment;
import com.evritor.community.individuation.mct.MctServiceFragment;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.individuation.mct.RegisterActivityMCT;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.models.LoginModel;
import com.evritor.community.personal.PersonalDetailActivity;
import com.module.oplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The MCT build (project flag 3): log-out leads to its own log-in screen, which logs in and registers. */
public class MctTest extends AccountTestBase {
    private int flag;

    /** No home screen of an earlier test (another build) is left listening to the module list. */
    @Before
    public void mctBuild() {
        FunctionModel.getInstance().destroy();
        flag = ConfigUtilsBean.PROJECT_FLAG;
        ConfigUtilsBean.PROJECT_FLAG = 3;
    }

    @After
    public void restoreBuild() {
        FunctionModel.getInstance().destroy();
        ConfigUtilsBean.PROJECT_FLAG = flag;
    }

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private LoginActivityMCT logOutToMctLogin() throws Exception {
        login();
        PersonalDetailActivity detail = start(PersonalDetailActivity.class,
                new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo()));
        click(detail.findViewById(R.id.tv_login_out_activity_personal_detail));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_quit_notice_dialog));
        assertFalse(LoginModel.getInstance().isLogin());
        return next(LoginActivityMCT.class);
    }

    @Test
    public void logOutThenLogInOnTheMctScreen() throws Exception {
        LoginActivityMCT login = logOutToMctLogin();
        ((EditText) login.findViewById(R.id.tie_account)).setText(CoreEndpoints.ACCOUNT);
        ((EditText) login.findViewById(R.id.tie_password)).setText(CoreEndpoints.PASSWORD);
        click(login.findViewById(R.id.btn_login_activity_login));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void registerFromTheMctLogInScreen() throws Exception {
        String phone = "13900000031";
        LoginActivityMCT login = logOutToMctLogin();
        click(login.findViewById(R.id.go_to_register));
        RegisterActivityMCT register = next(RegisterActivityMCT.class);
        ((EditText) register.findViewById(R.id.ed_input_phone_number_fragment_input_phone)).setText(phone);
        click(register.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> !server.where("sms", "account", phone).isEmpty());
        ((EditText) register.findViewById(R.id.enter_auth_code)).setText((String) server.where("sms", "account", phone).get(0).get("code"));
        ((EditText) register.findViewById(R.id.ed_password_fragment_register_set_user)).setText("mct123");
        ((EditText) register.findViewById(R.id.ed_confirm_password_fragment_register_set_user)).setText("mct123");
        click(register.findViewById(R.id.btn_register_fragment_register_set_user));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CoreEndpoints.md5("mct123"), server.where("user", "account", phone).get(0).get("userPwd"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(HomeActivity home, Class<T> cls) throws Exception {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }

    @Test
    public void homeTabsShowServicesAndMine() throws Exception {
        // The MCT module list: its tabs, each holding its services (personal first, then enterprise).
        List<Map<String, Object>> modules = new ArrayList<>(server.table("module"));
        server.table("module").clear();
        server.insert("module", "id", "x2", "code", "M02", "name", "MCT", "modules",
                List.of(Map.of("id", "x21", "code", "M0201", "name", "Repairs", "img", "", "busCode", "repair")));
        server.insert("module", "id", "x4", "code", "M04", "name", "Super service", "modules",
                List.of(Map.of("id", "x41", "code", "M0401", "name", "Meeting rooms", "img", "", "busCode", "meeting")));
        server.insert("module", "id", "x5", "code", "M05", "name", "Mine", "modules", List.of(Map.of("id", "x51", "code", "M0509", "name", "设置")));
        try {
            login();
            HomeActivity home = start(HomeActivity.class, new Intent());
            View service = shown(home, MctServiceFragment.class).getView();
            waitUntil(() -> row(service, "Repairs") != null && row(service, "Meeting rooms") != null);

            View mine = shown(home, MctMineFragment.class).getView();
            waitUntil(() -> row(mine, "设置") != null);
            tap(mine, row(mine, "设置"));
            Intent settings = nextStarted();
            assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        } finally {
            server.table("module").clear();
            server.table("module").addAll(modules);
        }
    }
}
