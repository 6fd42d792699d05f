/*
 * Hosts a search box above a pager of three fragments: industry, company and building, which the
 * code switches through search. mSearchType selects company mode (0) or building mode (1). Each
 * mode remembers its own last keyword, so toggling through tv_search_type restores it and searches
 * again. search moves the pager and posts a HomeRefreshEvent typed for the current mode's list
 * fragment. An incoming "type_search_industry" event fills the box with its text and searches for
 * it.
 */
package com.evritor.community.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyOrBuildingSearchActivity extends BaseSwipBackAppCompatActivity {

    private EditText et_search;
    private TextView tv_search_type;
    /**
     * 0 means company mode and 1 means building mode; no other value is ever assigned.
     */
    private int mSearchType = 0;
    /**
     * Only mBuildingKey starts as ""; mCompanyKey starts null. search treats null like empty, so
     * toggling back to company mode before any search shows the industry page.
     */
    private String mCompanyKey, mBuildingKey = "";


    @BindView(R.id.viewpager)
    DisableScrollViewPager mViewpager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (event != null && "type_search_industry".equals(event.getEventType())) {
            et_search.setText(event.getEventData());
            // Puts the cursor after the inserted text.
            et_search.setSelection(et_search.getText().toString().length());
            search(event.getEventData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_or_building_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        Button btn_menu = (Button) findViewById(R.id.btn_menu);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search_type = (TextView) findViewById(R.id.tv_search_type);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen in building mode or when the industry page is shown.
                // Otherwise it first clears the box and returns to the industry page.
                if (mSearchType == 1 || mViewpager.getCurrentItem() == 0) {
                    finish();
                } else {
                    et_search.setText("");
                    search("");
                }
            }
        });
        btn_menu.setText(R.string.title_cancel);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮
                et_search.setText("");
                search("");
                // Cancel clears the box and re-runs an empty search. In company mode, when
                // JumpUtils.isHideSearchIndustry is true, the screen also closes.
                if (mSearchType == 0 && JumpUtils.isHideSearchIndustry()) {
                    finish();
                }

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed for the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = et_search.getText().toString().trim();
                    // A blank keyword after trimming is ignored and the shown results stay as they
                    // are.
                    if (!TextUtils.isEmpty(key)) {
                        search(key);
                    }

                }
                return false;
            }
        });

        tv_search_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches mode, swaps label, hint and text, then searches with that mode's saved
                // keyword. For example, switching to building with mBuildingKey "" shows page 2
                // and posts an empty building event.
                if (mSearchType == 0) {
                    mSearchType = 1;
                    tv_search_type.setText(R.string.search_building);
                    et_search.setHint(R.string.building_search_hint);
                    et_search.setText(mBuildingKey);
                    et_search.setSelection(et_search.getText().toString().length());
                    search(mBuildingKey);

                } else if (mSearchType == 1) {
                    mSearchType = 0;
                    tv_search_type.setText(R.string.search_company);
                    et_search.setHint(R.string.company_search_hint);
                    et_search.setText(mCompanyKey);
                    et_search.setSelection(et_search.getText().toString().length());
                    search(mCompanyKey);
                }
            }
        });
    }

    private void initView() {
        // The order added here fixes the page indices used by search: industry 0, company 1,
        // building 2.
        FragmentPagerItems fragmentPagerItems = new FragmentPagerItems(CompanyOrBuildingSearchActivity.this);
        fragmentPagerItems.add(FragmentPagerItem.of("industry", CompanyIndustryFragment.class));
        fragmentPagerItems.add(FragmentPagerItem.of("company", CompanyListFragment.class));
        fragmentPagerItems.add(FragmentPagerItem.of("building", BuildingListFragment.class));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
        mViewpager.setAdapter(adapter);
    }

    private void search(String key) {
        if (mSearchType == 0) {
            mCompanyKey = key;
            // In company mode an empty or null key goes back to the industry page and posts
            // nothing.
            if (key == null || key.equals("")) {
                mViewpager.setCurrentItem(0, false);
            } else {
                mViewpager.setCurrentItem(1, false);
                EventBus.getDefault().post(new HomeRefreshEvent(key, "type_search_key"));
            }
        } else if (mSearchType == 1) {
            mBuildingKey = key;
            // Building mode always shows page 2 and posts the event even for an empty key.
            mViewpager.setCurrentItem(2, false);
            EventBus.getDefault().post(new HomeRefreshEvent(key, "type_search_building_key"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps a comma-joined recent-search string in preferences, holding at most 10 entries with
     * the newest last.
     */
    private void addSearchHistory(String searchValue) {
        List<String> mHistoryList = new ArrayList<>();
        String history = PreferencesUtils.getRecentSearch(this);
        if (!TextUtils.isEmpty(history)) {
            String historyTag[] = history.split(",");
            if (historyTag != null) {
                for (int i = 0; i < historyTag.length; i++) {
                    mHistoryList.add(historyTag[i]);
                }
            }
        }

        if (mHistoryList.isEmpty()) {
            mHistoryList.add(searchValue);
        } else {
            // A repeated value moves to the end. For example, "a,b,c" with "b" becomes "a,c,b".
            // When 10 entries already exist, the oldest at index 0 is dropped first.
            if (mHistoryList.contains(searchValue)) {
                mHistoryList.remove(searchValue);
                mHistoryList.add(searchValue);
            } else if (mHistoryList.size() >= 10) {
                //去掉第一个
                mHistoryList.remove(0);
                mHistoryList.add(searchValue);
            } else {
                mHistoryList.add(searchValue);
            }
        }
        // Joins the list with commas and no trailing comma, so the split above reads it back.
        String value = "";
        for (int i = 0; i < mHistoryList.size(); i++) {
            value += mHistoryList.get(i);
            if (i != mHistoryList.size() - 1) {
                value += ",";
            }
        }
        PreferencesUtils.putRecentSearch(this, value);
    }
}
