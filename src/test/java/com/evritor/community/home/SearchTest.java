package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evritor.community.search.CompanyIndustryFragment;
import com.evritor.community.search.CompanyListFragment;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Company search from the home page's search box: industries first, then the companies a key finds. */
public class SearchTest extends HomeTestBase {

    private static CompanySearchActivity openSearch() throws InterruptedException {
        HomeActivity home = openHome();
        click(fragment(home, HomeFragmentNative.class).getView().findViewById(R.id.btn_search));
        Intent search = nextStarted();
        assertEquals(CompanySearchActivity.class.getName(), search.getComponent().getClassName());
        return start(CompanySearchActivity.class, search);
    }

    private static <T extends Fragment> View page(CompanySearchActivity page, Class<T> cls) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void search(CompanySearchActivity page, String key) throws InterruptedException {
        EditText box = page.findViewById(R.id.et_search);
        box.getLayoutParams().height = 100;
        box.requestLayout();
        waitUntil(() -> box.getHeight() > 0);
        box.requestFocus();
        shadowOf(page).setCurrentFocus(box);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchingAKeyListsTheCompaniesFound() throws Exception {
        CompanySearchActivity page = openSearch();
        RecyclerView industries = tall(((PullToRefreshRecyclerView) tall(page(page, CompanyIndustryFragment.class).findViewById(R.id.listview_pull_to_refresh))).getRefreshableView());
        waitUntil(() -> find(industries, "互联网") != null);
        search(page, "星河科技");
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView companies = tall(((PullToRefreshRecyclerView) tall(page(page, CompanyListFragment.class).findViewById(R.id.listview_pull_to_refresh))).getRefreshableView());
        waitUntil(() -> find(companies, "星河科技有限公司") != null);
        assertNull(find(companies, "蓝海贸易有限公司"));
    }

    @Test
    public void blankAndShortKeysSearchNothing() throws Exception {
        CompanySearchActivity page = openSearch();
        search(page, "   ");
        assertEquals(0, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        View companies = page(page, CompanyListFragment.class);
        for (String tooShort : new String[]{"星河", "abcd"}) {
            search(page, tooShort);
            assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(View.GONE, companies.findViewById(R.id.layout_loading_status).getVisibility());
            assertEquals(0, ((PullToRefreshRecyclerView) companies.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView().getAdapter().getItemCount());
        }
    }
}
