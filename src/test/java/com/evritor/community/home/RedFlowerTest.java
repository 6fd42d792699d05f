package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.redflower.NewRedFlowerListFragment;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.redflower.RedFlowerPersonalDetailActivity;
import com.evritor.community.redflower.ThrowHammerActivity;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.evritor.community.supero.realestate.RealEstateTeamActivity;
import com.evritor.community.supero.realestate.RealEstateTeamFragment;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The property team with its hammers, and the red-flower lists with a person's flowers. */
public class RedFlowerTest extends HomeTestBase {

    private static Intent openModule(String name) throws InterruptedException {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, name) != null);
        click((View) text(find(list, name), name).getParent());
        return nextStarted();
    }

    /** The list of the first page of a paged screen, once that page is there. */
    private static RecyclerView firstPageList(FragmentActivity page, Class<? extends Fragment> cls) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            for (Fragment x : page.getSupportFragmentManager().getFragments()) if (f[0] == null && cls.isInstance(x) && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        View list = f[0].getView().findViewById(R.id.listview_pull_to_refresh);
        return tall(list instanceof PullToRefreshRecyclerView ? ((PullToRefreshRecyclerView) tall(list)).getRefreshableView() : list);
    }

    @Test
    public void aHammerThrownAtATeamMemberIsStored() throws Exception {
        Intent team = openModule("物业团队");
        assertEquals(RealEstateTeamActivity.class.getName(), team.getComponent().getClassName());
        RealEstateTeamActivity page = start(RealEstateTeamActivity.class, team);
        RecyclerView people = firstPageList(page, RealEstateTeamFragment.class);
        waitUntil(() -> find(people, "张三") != null);
        click(find(people, "张三").findViewById(R.id.ll_hammer));
        Intent hammer = nextStarted();
        assertEquals(ThrowHammerActivity.class.getName(), hammer.getComponent().getClassName());
        ThrowHammerActivity form = start(ThrowHammerActivity.class, hammer);
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_user_name)).getText().toString());
        int before = server.table("reward").size();
        click(form.findViewById(R.id.btn_throw_hammer));
        assertEquals(before, server.table("reward").size());
        ((EditText) ((android.view.ViewGroup) form.findViewById(R.id.fjEdit)).getChildAt(0)).setText("维修不及时");
        click(form.findViewById(R.id.btn_throw_hammer));
        waitUntil(form::isFinishing);
        List<Map<String, Object>> rewards = server.table("reward");
        Map<String, Object> thrown = rewards.get(rewards.size() - 1);
        assertEquals("a1", thrown.get("userId"));
        assertEquals("1", thrown.get("giveType"));
        assertEquals("维修不及时", thrown.get("message"));
        rewards.remove(thrown);
    }

    @Test
    public void theRedFlowerListOpensAPersonsFlowers() throws Exception {
        Intent flowers = openModule("红花榜");
        assertEquals(RedFlowerListActivity.class.getName(), flowers.getComponent().getClassName());
        RedFlowerListActivity page = start(RedFlowerListActivity.class, flowers);
        RecyclerView latest = firstPageList(page, NewRedFlowerListFragment.class);
        waitUntil(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 1);
        at(latest, 0);
        click(latest.getChildAt(0));
        Intent person = nextStarted();
        assertEquals(RedFlowerPersonalDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("a1", person.getStringExtra("user_id"));
        RedFlowerPersonalDetailActivity detail = start(RedFlowerPersonalDetailActivity.class, person);
        RecyclerView records = tall(((PullToRefreshRecyclerView) tall(detail.findViewById(R.id.listview_pull_to_refresh))).getRefreshableView());
        waitUntil(() -> find(records, "张三") != null);
    }
}
