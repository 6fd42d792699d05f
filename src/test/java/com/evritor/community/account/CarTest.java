package com.evritor.community.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.personal.MyCarActivity;
import com.evritor.community.personal.MyCarAddActivity;
import com.evritor.community.personal.MyCarProvinceCodeActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars: add one with the province code picker, then delete it; a car number is required. */
public class CarTest extends AccountTestBase {

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private List<Map<String, Object>> mine() {
        return server.where("car", "userId", "u1");
    }

    private static void pick(GridView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    @Test
    public void addCarWithProvinceCodeThenDeleteIt() throws Exception {
        server.table("car").removeIf(r -> "u1".equals(r.get("userId")));
        login();
        PersonalDetailActivity detail = start(PersonalDetailActivity.class,
                new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo()));
        click(detail.findViewById(R.id.rl_my_car));
        MyCarActivity cars = next(MyCarActivity.class);
        waitUntil(() -> cars.findViewById(R.id.id_empty_hint).getVisibility() == View.VISIBLE);

        click(cars.findViewById(R.id.tv_add));
        Intent addIntent = nextStarted();
        MyCarAddActivity add = start(MyCarAddActivity.class, addIntent);
        click(add.findViewById(R.id.tv_code));
        Intent codeIntent = nextStarted();
        MyCarProvinceCodeActivity code = start(MyCarProvinceCodeActivity.class, codeIntent);
        GridView grid = code.findViewById(R.id.gridview);
        pick(grid, 2);
        pick(grid, 1);
        assertTrue(code.isFinishing());
        shadowOf(add).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertEquals("粤B", ((TextView) add.findViewById(R.id.tv_code)).getText().toString());
        ((EditText) add.findViewById(R.id.tv_no)).setText("12345");
        click(add.findViewById(R.id.btn_ok));
        waitUntil(add::isFinishing);
        assertEquals(1, mine().size());
        assertEquals("粤B", mine().get(0).get("carCode"));
        assertEquals("12345", mine().get(0).get("carNo"));

        shadowOf(cars).receiveResult(addIntent, Activity.RESULT_OK, null);
        RecyclerView list = ((PullToRefreshRecyclerView) cars.findViewById(R.id.listview_car)).getRefreshableView();
        waitUntil(() -> list.getAdapter().getItemCount() >= 1 && cars.findViewById(R.id.id_container).getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View edit = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_modify);
        click(edit);
        MyCarAddActivity change = next(MyCarAddActivity.class);
        click(change.findViewById(R.id.btn_change_project));
        waitUntil(change::isFinishing);
        assertTrue(mine().isEmpty());
    }

    @Test
    public void emptyCarNumberCannotBeSaved() throws Exception {
        login();
        MyCarAddActivity add = start(MyCarAddActivity.class, new Intent().putExtra("key_add_car", true));
        ((EditText) add.findViewById(R.id.tv_no)).setText("  ");
        assertFalse(add.findViewById(R.id.btn_ok).isEnabled());
    }
}
