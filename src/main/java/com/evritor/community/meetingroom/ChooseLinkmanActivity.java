/*
 * Shows the device's contacts as a letter-indexed, searchable list and posts the list on when the
 * user confirms. onCreate wires the title bar and views first and then starts GetLinkmanTask. That
 * task reads contacts off the UI thread. Its onPostExecute then either fills the
 * SortLinkmanBaseAdapter and swaps the loading view for the list, or shows the empty state. The
 * adapter's current list drives the side bar: after every load or filter, the side bar's letters
 * are re-read from getLetters(). The confirm button posts a MeetEvent with the adapter's list on
 * the default EventBus and closes the screen.
 */
package com.evritor.community.meetingroom;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.LinkmanBean;
import com.evritor.community.sortlistview.SortLinkmanBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.ContactUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PermissionUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.ClearEditText;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseLinkmanActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {

    private final String TAG = "ChooseLinkmanActivity";

    private ListView mListView;
    private ClearEditText mClearEditText;
    private SortLinkmanBaseAdapter mSortBaseAdapter;
    private SortSideBar mSortSideBar;
    private TextView mSideBarDialog;
    private View mUIContainer;
    private LoadStateView mLoadStateView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_linkman);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        Button backBtn = (Button) findViewById(R.id.btn_back);
        Button changeBtn = (Button) findViewById(R.id.btn_change_project);
        titleTv.setText(R.string.linkman_list);
        changeBtn.setText(R.string.button_comfirm);
        backBtn.setVisibility(View.VISIBLE);
        changeBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm posts whatever getLinkmanList returns as a MeetEvent, then finishes. If the
        // adapter were null, the tap would do nothing and the screen would stay open.
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSortBaseAdapter != null){
                    List<LinkmanBean> linkmanBeans = mSortBaseAdapter.getLinkmanList();
                    EventBus.getDefault().post(new MeetEvent(linkmanBeans));
                    finish();
                }
            }
        });
    }

    private void initView(){
        mListView = (ListView)findViewById(R.id.list_project);
        mClearEditText = (ClearEditText)findViewById(R.id.et_search);
        mSortSideBar =(SortSideBar)findViewById(R.id.id_sidebar_project);
        mSideBarDialog = (TextView)findViewById(R.id.id_sidebar_dialog);
        mLoadStateView = (LoadStateView)findViewById(R.id.id_loading_status);
        mUIContainer = findViewById(R.id.id_container);

        mSortBaseAdapter = new SortLinkmanBaseAdapter(this,mListView);

        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mSortBaseAdapter);

        mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {

            @Override
            public void onTouchingChanged(String letter,boolean isTouching) {
                // While a finger is on the side bar, the touched letter shows in the overlay and
                // the list jumps to it. Releasing only hides the overlay and leaves the scroll
                // position where it is.
                if(isTouching){
                    mSideBarDialog.setVisibility(View.VISIBLE);
                    mSideBarDialog.setText(letter);
                    mSortBaseAdapter.scrollToLetter(letter);
                }else{
                    mSideBarDialog.setVisibility(View.INVISIBLE);
                }
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框输入值的改变来过滤搜索
                String filterStr = s.toString().trim();
                // The input is trimmed first, so spaces alone filter the same as an empty box.
                // Filtering changes the adapter's list, so the side bar letters are re-read right
                // after to match the entries now shown.
                mSortBaseAdapter.searchList(filterStr);
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isLoading check stops a second tap during a running load from starting a
                // parallel GetLinkmanTask; only a tap on an idle state view retries.
                if(mLoadStateView.isLoading()){
                    return;
                }
                mLoadStateView.loading();
                new GetLinkmanTask().execute();
            }
        });
        // The screen starts with the loading view shown and the list container hidden until
        // GetLinkmanTask reports back.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUIContainer);
    }

    private void initData(){
        new GetLinkmanTask().execute();
        mLoadStateView.loading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Runs ContactUtils.getContactInfos on a background thread, then updates views in
     * onPostExecute on the UI thread. A null result and an empty result take the same branch.
     */
    private class GetLinkmanTask extends AsyncTask<Void, Void, List<LinkmanBean>> {

        @Override
        protected List<LinkmanBean> doInBackground(Void... params) {
            return ContactUtils.getContactInfos(ChooseLinkmanActivity.this);
        }

        @Override
        protected void onPostExecute(List<LinkmanBean> linkmanBeanList) {
            super.onPostExecute(linkmanBeanList);
            LogUtils.i(TAG, "" + linkmanBeanList);
            if (linkmanBeanList != null && !linkmanBeanList.isEmpty()) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUIContainer);
                mSortBaseAdapter.setList(linkmanBeanList);
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            } else {
                // An empty result can come from a missing READ_CONTACTS grant, so the
                // no-permission toast is shown only in that case. Either way the empty state
                // follows. The toast uses the application context.
                if(!PermissionUtils.hasPermissions(ChooseLinkmanActivity.this, new String[]{Manifest.permission.READ_CONTACTS})){
                    Toast.makeText(MyApplication.getInstance(), R.string.no_root , Toast.LENGTH_SHORT).show();
                }
                mLoadStateView.loadEmptyLinkman();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUIContainer);
                mLoadStateView.loadEmptyLinkman();
                // The adapter is cleared with null and the letters are re-read. This keeps a retry
                // that finds nothing from leaving rows or side bar indexes from an earlier load.
                mSortBaseAdapter.setList(null);
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            }
        }
    }

}
