package com.evritor.community.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.supero.MineFragment;
import com.module.oplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The home page's "mine" tab: its menu opens settings, its header opens the profile. */
public class MineTabTest extends AccountTestBase {
    private final List<Map<String, Object>> tabs = new ArrayList<>(), seeded = new ArrayList<>();

    /** The project's modules are this test's tabs alone. */
    @Before
    public void mineTab() {
        seeded.addAll(server.table("module"));
        server.table("module").clear();
        tabs.add(server.insert("module", "id", "t1", "code", "M01", "name", "首页", "hasModules", 0));
        tabs.add(server.insert("module", "id", "t5", "code", "M05", "name", "我", "hasModules", 1, "modules", List.of(
                Map.of("id", "t51", "code", "M0507", "name", "消息"),
                Map.of("id", "t52", "code", "M0509", "name", "设置"))));
    }

    @After
    public void dropTabs() {
        server.table("module").removeAll(tabs);
        server.table("module").addAll(seeded);
    }

    private MineFragment mine() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class, new Intent());
        MineFragment[] mine = new MineFragment[1];
        waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            return mine[0] != null;
        });
        return mine[0];
    }

    @Test
    public void settingsAndProfileFromTheMineTab() throws Exception {
        MineFragment mine = mine();
        View root = mine.getView();
        waitUntil(() -> row(root, "设置") != null);
        tap(root, row(root, "设置"));
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        RecyclerView list = findList(root);
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0).findViewById(R.id.rl_headpic_fragment_personal));
        Intent profile = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertNotNull(profile.getSerializableExtra("key_personal_info"));
    }
}
