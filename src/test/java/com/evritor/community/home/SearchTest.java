/*
 * Tests of company search, opened from the home page's search button. openSearch waits until the
 * industry list, with 互联网, has loaded. search() focuses the box, sets the key and fires the
 * keyboard's search action, the way the user's key press would. The tests cover a key, an
 * industry, and keys that are too short.
 */
package com.evritor.community.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evritor.community.search.CompanySearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company search from the home page's search box: a key lists the companies whose names hold it, an industry its companies. */
public class SearchTest extends HomeTestBase {
    private CompanySearchActivity openSearch() throws Exception {
        home();
        phone.tap(phone.find("btn_search"));
        CompanySearchActivity page = phone.waitFor(CompanySearchActivity.class);
        // The industries load over the network after the page opens.
        phone.until(() -> phone.findText("互联网") != null);
        return page;
    }

    /** Types the key into the focused box and presses the keyboard's search key. */
    private void search(String key) {
        EditText box = (EditText) phone.find("et_search");
        box.requestFocus();
        // The activity's current focus is set too, so that code asking the screen for its focused
        // view finds the box.
        org.robolectric.Shadows.shadowOf(phone.top()).setCurrentFocus(box);
        box.setText(key);
        // The search action goes through the box's editor action handler, as the keyboard's search
        // key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
    }

    @Test
    public void aKeyListsTheCompaniesFound() throws Exception {
        openSearch();
        search("星河科技");
        phone.until(() -> phone.findText("星河科技有限公司") != null);
        // Only the companies whose names hold the key are listed.
        assertNull(phone.findText("蓝海贸易有限公司"));
        search("月球食品");
        // An unknown key shows the empty-result hint from the screen's resources.
        phone.until(() -> phone.findText(phone.top().getString(com.module.oplus.R.string.search_empty_hint)) != null);
    }

    @Test
    public void anIndustryListsItsCompanies() throws Exception {
        openSearch();
        phone.tap("互联网");
        phone.until(() -> phone.findText("星河科技有限公司") != null);
        assertNull(phone.findText("蓝海贸易有限公司"));
        // the screen's back button leads back to the industries
        phone.tap(phone.find("btn_back"));
        phone.tap("商贸服务");
        phone.until(() -> phone.findText("蓝海贸易有限公司") != null);
        assertNull(phone.findText("星河科技有限公司"));
    }

    @Test
    public void shortKeysSearchNothing() throws Exception {
        openSearch();
        // Both a two-character key and a four-letter key are refused.
        for (String tooShort : new String[]{"星河", "abcd"}) {
            search(tooShort);
            assertTrue(phone.messages().contains("toast: " + phone.top().getString(com.module.oplus.R.string.character_too_short)));
            // No company row may appear after a refused key.
            assertNull(phone.findText("有限公司"));
        }
    }
}
