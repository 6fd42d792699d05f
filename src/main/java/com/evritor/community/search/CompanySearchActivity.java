/*
 * Hosts a two-page pager, with an industry page at index 0 and a company list at index 1, and
 * routes search terms between the pages. Terms come from the keyboard's search action or from a
 * HomeRefreshEvent of type "type_search_industry". search() shows page 1 and re-posts the term as
 * a "type_search_key" event, or goes back to page 0 when the term is empty. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy. A static helper keeps a comma-joined
 * list of recent searches in preferences, capped at ten with the newest last.
 */
package com.evritor.community.search;

import android.content.Context;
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

public class CompanySearchActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. Page indices match the order of pages in initView,
     * and setCurrentItem(..., false) switches pages without animation.
     */
    @BindView(R.id.viewpager)
    DisableScrollViewPager mViewpager;

    /**
     * Looked up in initTitleBar rather than bound, so it stays null until initTitleBar has run.
     */
    private EditText et_search;

    /**
     * Runs on the main thread because it writes to the search box. search() posts HomeRefreshEvent
     * too, and those "type_search_key" events reach this handler but are skipped by the type
     * check, so there is no loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (event != null) {
            //选择行业
            if ("type_search_industry".equals(event.getEventType())) {
                et_search.setText(event.getEventData());
                // Puts the caret after the chosen text so further typing appends to it.
                et_search.setSelection(et_search.getText().toString().length());
                search(event.getEventData());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        Button btn_menu = (Button) findViewById(R.id.btn_menu);
        et_search = (EditText) findViewById(R.id.et_search);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出
                // On the industry page, back closes the screen. On the results page, it clears the
                // box and returns to page 0 through search("").
                if (mViewpager.getCurrentItem() == 0) {
                    finish();
                } else {//刷新
                    et_search.setText("");
                    search("");
                }
            }
        });
        btn_menu.setText(R.string.title_cancel);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                et_search.setText("");
                search("");
                // Cancel always resets to page 0 and also closes the screen when
                // JumpUtils.isHideSearchIndustry() is true.
                if(JumpUtils.isHideSearchIndustry()){
                    finish();
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The keyboard is hidden and the text trimmed,
                // and a blank term does nothing, so the current page stays. Returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        search(key);
                    }
                }
                return false;
            }
        });
    }

    private void initView() {
        // The order of add() fixes the page indices that search() and the back button depend on.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("industry", CompanyIndustryFragment.class));
        pages.add(FragmentPagerItem.of("company", CompanyListFragment.class));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
    }


    /**
     * Null or "" shows page 0 and posts nothing. For "bank", page 1 is shown and
     * HomeRefreshEvent("bank", "type_search_key") is posted for the list page. The key is not
     * trimmed here; the editor path trims before calling.
     */
    private void search(String key) {
        if (key == null || key.equals("")) {
            mViewpager.setCurrentItem(0, false);
        } else {
            mViewpager.setCurrentItem(1, false);
            EventBus.getDefault().post(new HomeRefreshEvent(key, "type_search_key"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加搜索历史
     *
     * @param mContext
     * @param search
     */
    public static void addSearchHistory(Context mContext, String search) {
        // Splits the stored string on commas, moves a repeated term to the end, drops the oldest
        // entry when ten are already stored, then joins again. With "a,b,c" and "b", the result is
        // "a,c,b". With ten entries and a new term, the first is removed and the count stays ten.
        List<String> searchList = new ArrayList<>();
        String history = PreferencesUtils.getRecentSearch(mContext);
        if (!TextUtils.isEmpty(history)) {
            String[] array = history.split(",");
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    searchList.add(array[i]);
                }
            }
        }
        if (searchList.isEmpty()) {
            searchList.add(search);
        } else {
            // remove(Object) deletes only the first equal entry before the term is appended again.
            if (searchList.contains(search)) {
                searchList.remove(search);
                searchList.add(search);
            } else {
                if (searchList.size() >= 10) {//最多只保存10条搜索记录
                    searchList.remove(0);
                    searchList.add(search);
                } else {
                    searchList.add(search);
                }
            }
        }
        // Commas go only between entries, so there is no trailing separator.
        String data = "";
        for (int i = 0; i < searchList.size(); i++) {
            data += searchList.get(i);
            if (i != searchList.size() - 1) {
                data += ",";
            }
        }
        PreferencesUtils.putRecentSearch(mContext, data);
    }


}
