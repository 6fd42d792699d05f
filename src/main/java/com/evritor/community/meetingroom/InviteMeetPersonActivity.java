/*
 * Shows the invitees of one meeting and sends new invitations for it. At start it loads the
 * meeting's current attendees and their states into a status list. Contacts picked by the user
 * arrive as MeetEvent posts on the EventBus. They are queued in one of two pending lists:
 * firstCommitList if nothing has been committed yet, otherwise againCommitList. Each queue is sent
 * with the meeting theme through commitData, and the attendees in the server's reply are merged
 * back into the status list. The phone-number lists listNumber and listNumberNORepeat are shared
 * by these steps to keep duplicates out.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.LinkmanBean;
import com.evritor.community.data.MeetPersonListBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.CommitLinkmanElement;
import com.evritor.community.download.GetMeetPersonListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.removeitemrecyclerview.RemoveItemAdapter;
import com.evritor.community.views.removeitemrecyclerview.RemoveItemAgainAdapter;
import com.evritor.community.views.removeitemrecyclerview.StateItemAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请与会人员
 */
public class InviteMeetPersonActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Passed to setResult after the server accepts a commit, so the calling screen can see that
     * invitations were sent.
     */
    public static final int INVITE_MEET_PERSON_ACTIVITY_CODE = 2;
    private static final String TAG = "InviteMeetPersonActivity";
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;//加载状态

    @BindView(R.id.id_container)
    RelativeLayout mUiContainer;//主容器

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.et_meet_theme)
    EditText mEditMeetTheme;

    @BindView(R.id.image_linkman_list)
    ImageView mIvLinkManList;

    @BindView(R.id.rcl_list_join_person)
    RecyclerView mRclJoinList;

    @BindView(R.id.cd_send_now)
    CardView mCdSendNow;

    private RemoveItemAdapter mRemoveItemAdapter;

    private CommitLinkmanElement mCommitLinkmanElement;
    /**
     * Phone numbers already loaded from the server or picked by the user. onEvent checks it to
     * reject duplicate picks, and deleteLinkman takes a number out so it can be picked again.
     */
    List<String> listNumber = new ArrayList<>();
    /**
     * Phone numbers already shown in linkStateList. A commit reply is checked against it to decide
     * between adding a new row and replacing an existing one.
     */
    List<String> listNumberNORepeat = new ArrayList<>();
    private StateItemAdapter mStateItemAdapter;
    private PickContactUtil mPickContactUtil;
    /**
     * Picks queued before anything has been committed. They are shown through mRemoveItemAdapter,
     * with the footer's commit button below them.
     */
    private List<LinkmanBean> firstCommitList = new ArrayList<>();
    /**
     * Picks made after isCommited became true. They are shown in the header's own RecyclerView and
     * sent with the header's button.
     */
    private List<LinkmanBean> againCommitList = new ArrayList<>();

    private BaseConfirmDialog deleteConfirmDialog;
    private String mMeetId;

    //第一次提交的girdview
    private CardView mCdCommit;
    private Button mBtnCommitFirst;

    private View mHeadView;
    private View mFootView;

    //第二次提交的girdview
    private Button mBtnCommitSecond;
    private RecyclerView mRclInvitAgain;
    private RemoveItemAgainAdapter mAdapterAgain;
    /**
     * Attendees with their server state. New entries are inserted at index 0, so the newest is
     * shown first.
     */
    private List<LinkmanBean> linkStateList = new ArrayList<>();
    /**
     * Set once the server returns attendees or accepts a commit. After that, onEvent queues new
     * picks in againCommitList instead of firstCommitList.
     */
    private boolean isCommited = false;
    private GetMeetPersonListElement mGetMeetPersonListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_meet_person);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive MeetEvent posts. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The meeting id is used as the sub id of both the load request and the commit request.
        mMeetId = getIntent().getStringExtra("meet_id");
        // Must run before initData and initEvent, because it creates the request elements and the
        // header and footer buttons that they use.
        initTitleBar();
        initData(mMeetId);
        initEvent();
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(R.string.invite_meet_person);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated without a parent. It is attached as a header of the status adapter only when
        // the first re-invite pick arrives in onEvent.
        mHeadView = View.inflate(this, R.layout.linkman_headview, null);
        mBtnCommitSecond = (Button) mHeadView.findViewById(R.id.commit_second);
        mRclInvitAgain = (RecyclerView) mHeadView.findViewById(R.id.rcl_invite_again);

        // Holds the first commit button. onEvent attaches it as the footer of mRemoveItemAdapter.
        mFootView = View.inflate(this, R.layout.foot_view_linkman, null);
        mCdCommit = (CardView) mFootView.findViewById(R.id.cd_commit);
        mBtnCommitFirst = (Button) mFootView.findViewById(R.id.commit_first);

        mCommitLinkmanElement = new CommitLinkmanElement();
        mGetMeetPersonListElement = new GetMeetPersonListElement();
        mPickContactUtil = new PickContactUtil(this);
    }

    /**
     * Loads the attendee list while the loading view is shown. If the list is empty or null, only
     * the loading view is hidden: isCommited stays false, so later picks go to firstCommitList. On
     * a network error the loading view switches to its failure state and stays visible.
     */
    private void initData(String mMeetId) {
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        mGetMeetPersonListElement.setSubId(mMeetId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetMeetPersonListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MeetPersonListBean meetPersonListBean = new Gson().fromJson(response, new TypeToken<MeetPersonListBean>() {
                }.getType());
                List<LinkmanBean> attendeesList = meetPersonListBean.getAttendeesList();
                if (attendeesList != null && attendeesList.size() > 0) {
                    // A meeting that already has attendees gets its stored title put in the theme
                    // box, with the cursor placed at the end.
                    mEditMeetTheme.setText(meetPersonListBean.getTitle());
                    mEditMeetTheme.setSelection(mEditMeetTheme.length());
                    isCommited = true;
                    // The status adapter is built only when it does not exist yet.
                    if (mStateItemAdapter == null) {

                        for (LinkmanBean linkmanBean : attendeesList) {
                            // Duplicate numbers are skipped, so two attendees with the same phone
                            // number give one row. Every number recorded here also makes a later
                            // pick of that number show "already added".
                            if (!listNumber.contains(linkmanBean.getTel())) {
                                // Inserting at index 0 reverses the server order: attendees A, B,
                                // C are shown as C, B, A.
                                linkStateList.add(0, linkmanBean);
                                listNumber.add(linkmanBean.getTel());
                                listNumberNORepeat.add(linkmanBean.getTel());
                            }
                            LogUtils.i(TAG, "状态集合" + String.valueOf(linkStateList));
                        }
                        mStateItemAdapter = new StateItemAdapter(R.layout.recyclerview_item_layout, linkStateList);
                        mRclJoinList.setLayoutManager(new LinearLayoutManager(InviteMeetPersonActivity.this));
                        mRclJoinList.setAdapter(mStateItemAdapter);
                        onItemChildClickListener(mStateItemAdapter);
                    } else {
                        mStateItemAdapter.notifyDataSetChanged();
                    }
                }
                ViewUtil.gone(mLoadingStatus);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadingStatus.loadDataFail();
            }
        }));
    }


    private void initEvent() {
        mIvLinkManList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so the chooser does not open twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intentGetContact = new Intent(InviteMeetPersonActivity.this, ChooseLinkmanActivity.class);
                mPickContactUtil.pickContact(intentGetContact);
            }
        });

        mBtnCommitFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // An empty first queue shows a toast and sends no request.
                if (firstCommitList != null && firstCommitList.size() > 0) {
                    commitData(firstCommitList);
                } else {
                    ToastUtil.shwoBottomToast(InviteMeetPersonActivity.this, R.string.please_choose_linkman);
                }
            }
        });

        mBtnCommitSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // No emptiness check is made here, so an empty re-invite queue is sent as the
                // array text "[]".
                commitData(againCommitList);
            }
        });
    }

    /**
     * Serializes the given linkmen, requires a non-empty trimmed theme, and posts both. On success
     * it clears the queue that was sent and merges the returned attendees into the status list.
     */
    private void commitData(final List<LinkmanBean> linkList) {
        List<String> commitList = new ArrayList<>();
        for (LinkmanBean linkmanBean : linkList) {
            // The JSON text is built by hand. Only the name is escaped (backslash, then quote);
            // tel and id are inserted as they are. For example, name Li "A" with tel 123 gives
            // {"name":"Li \"A\"","tel":"123"}, and ,"id":"…" is added only when the id is not
            // empty. A null name becomes the text null.
            String jsonString = "";
            jsonString += "{";
            jsonString += "\"";
            jsonString += "name";
            jsonString += "\"";
            jsonString += ":";
            jsonString += "\"";
            jsonString += String.valueOf(linkmanBean.getName()).replace("\\", "\\\\").replace("\"", "\\\"");
            jsonString += "\"";
            jsonString += ",";
            jsonString += "\"";
            jsonString += "tel";
            jsonString += "\"";
            jsonString += ":";
            jsonString += "\"";
            jsonString += linkmanBean.getTel();
            jsonString += "\"";
            if (!TextUtils.isEmpty(linkmanBean.getId())) {
                jsonString += ",";
                jsonString += "\"";
                jsonString += "id";
                jsonString += "\"";
                jsonString += ":";
                jsonString += "\"";
                jsonString += linkmanBean.getId();
                jsonString += "\"";
            }
            jsonString += "}";
            commitList.add(jsonString);
        }
        final String meetTheme = mEditMeetTheme.getText().toString().trim();
        if (!TextUtils.isEmpty(meetTheme)) {
            // The sending indicator is shown for the whole request. Both the success listener and
            // the error listener hide it again.
            ViewUtil.visiable(mCdSendNow);
            mCommitLinkmanElement.setSubId(mMeetId);
            // List.toString wraps the objects in brackets joined by ", ", which makes a JSON
            // array, for example [{"name":"A","tel":"1"}, {"name":"B","tel":"2"}].
            mCommitLinkmanElement.setParams(meetTheme, commitList.toString());
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCommitLinkmanElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // An empty reply skips the merge, but the commit views below are still hidden
                    // when their lists are empty.
                    if (!TextUtils.isEmpty(response)) {
                        isCommited = true;
                        // The sent pending list is cleared only after the server accepts it. After
                        // a failure the picks stay queued for another try.
                        InviteMeetPersonActivity.this.setResult(INVITE_MEET_PERSON_ACTIVITY_CODE);
                        // The identity check (==) tells which queue was sent. The one-item list
                        // built in onItemChildClickListener matches neither queue, so sending it
                        // clears nothing.
                        if (linkList == firstCommitList && firstCommitList.size() > 0) {
                            firstCommitList.clear();
                        }
                        if (linkList == againCommitList && againCommitList.size() > 0) {
                            againCommitList.clear();
                        }
                        List<LinkmanBean> meetPersonList = new Gson().fromJson(response, new TypeToken<List<LinkmanBean>>() {
                        }.getType());
                        //按电话号码判断，避免重复添加
                        for (LinkmanBean linkmanBean : meetPersonList) {
                            // A number not seen before is recorded and its bean is put on top. For
                            // a known number, the element equal to the first sent linkman is
                            // removed, and the returned bean is put on top in its place.
                            if (!listNumberNORepeat.contains(linkmanBean.getTel())) {
                                listNumberNORepeat.add(linkmanBean.getTel());
                                linkStateList.add(0, linkmanBean);
                            } else {
                                linkStateList.remove(linkList.get(0));
                                linkStateList.add(0, linkmanBean);
                            }
                        }
                        // This branch runs when the initial load returned no attendees, so the
                        // status adapter did not exist yet.
                        if (mStateItemAdapter == null) {
                            mStateItemAdapter = new StateItemAdapter(R.layout.recyclerview_item_layout, linkStateList);
                            mRclJoinList.setLayoutManager(new LinearLayoutManager(InviteMeetPersonActivity.this));
                            mRclJoinList.setAdapter(mStateItemAdapter);
                        } else {
                            mStateItemAdapter.setNewData(linkStateList);
                        }
                        // The tap-to-resend listener is set again after each reply, so a newly
                        // created adapter gets it too.
                        onItemChildClickListener(mStateItemAdapter);
                    }
                    if (firstCommitList.isEmpty()) {
                        ViewUtil.gone(mCdCommit);
                    }
                    if (againCommitList.isEmpty()) {
                        ViewUtil.gone(mHeadView);
                    }
                    ViewUtil.gone(mCdSendNow);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ViewUtil.gone(mCdSendNow);
                    ToastUtil.shwoBottomToast(InviteMeetPersonActivity.this, R.string.commit_fail);
                }
            }));
        } else {
            // Without a theme nothing is sent, and the queues are left as they are.
            ToastUtil.shwoBottomToast(InviteMeetPersonActivity.this, R.string.please_enter_theme);
        }
    }

    /**
     * Tapping a child view in a status row re-sends only that row's linkman, taken from the view
     * tag, as a one-item commit.
     */
    private void onItemChildClickListener(StateItemAdapter mStateItemAdapter) {
        mStateItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                LinkmanBean linkman = (LinkmanBean) view.getTag();
                List<LinkmanBean> againList = new ArrayList<LinkmanBean>();
                againList.add(linkman);
                commitData(againList);
            }
        });


    }

    /**
     * Runs on the main thread because it changes lists and adapters that are on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetEvent meetEvent) {
        List<LinkmanBean> linkmanBeanList = meetEvent.getLinkmanBeanList();
        if (linkmanBeanList != null && !linkmanBeanList.isEmpty()) {

            // When no number is known yet, every pick is cloned into firstCommitList in the given
            // order. No duplicate check is made within that batch. A contact whose clone fails is
            // logged and skipped.
            if (listNumber != null && listNumber.size() > 0) {
                // A single pick that is already known shows a toast. In a batch of several picks,
                // known numbers are skipped without any message.
                if (linkmanBeanList.size() == 1) {
                    if (listNumber.contains(linkmanBeanList.get(0).getTel())) {
                        Toast.makeText(MyApplication.getInstance(), R.string.yet_add, Toast.LENGTH_SHORT).show();
                    } else {
                        listNumber.add(linkmanBeanList.get(0).getTel());
                        if (!isCommited) {
                            // Inserting at 0 shows the latest pick first.
                            firstCommitList.add(0, linkmanBeanList.get(0));
                        } else {
                            againCommitList.add(0, linkmanBeanList.get(0));
                        }
                    }
                } else if (linkmanBeanList.size() > 1) {
                    for (LinkmanBean linkmanBean : linkmanBeanList) {
                        if (!listNumber.contains(linkmanBean.getTel())) {
                            listNumber.add(linkmanBean.getTel());
                            if (!isCommited) {
                                firstCommitList.add(0, linkmanBean);
                            } else {
                                againCommitList.add(0, linkmanBean);
                            }
                        }
                    }
                }
            } else {
                for (LinkmanBean linkmanBean : linkmanBeanList) {
                    try {
                        firstCommitList.add(linkmanBean.clone());
                        listNumber.add(linkmanBean.getTel());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (firstCommitList != null && firstCommitList.size() > 0) {
                ViewUtil.visiable(mCdCommit);
                // The adapter, its footer and its long-press delete are set up once. Later picks
                // only refresh the adapter.
                if (mRemoveItemAdapter == null) {
                    mRemoveItemAdapter = new RemoveItemAdapter(R.layout.recyclerview_item_layout, firstCommitList);
                    mRclJoinList.setLayoutManager(new LinearLayoutManager(InviteMeetPersonActivity.this));
                    mRemoveItemAdapter.addFooterView(mFootView);
                    mRclJoinList.setAdapter(mRemoveItemAdapter);
                    setonItemLongClick(mRemoveItemAdapter, firstCommitList);
                } else {
                    mRemoveItemAdapter.notifyDataSetChanged();
                }
            }
            // Re-invite picks hide the first commit card and show the header inside the status
            // list.
            if (againCommitList != null && againCommitList.size() > 0) {
                ViewUtil.gone(mCdCommit);
                ViewUtil.visiable(mHeadView);
                if (mAdapterAgain == null) {
                    mAdapterAgain = new RemoveItemAgainAdapter(R.layout.recyclerview_item_no_state_layout, againCommitList);
                    mRclInvitAgain.setLayoutManager(new LinearLayoutManager(InviteMeetPersonActivity.this));
                    mRclInvitAgain.setAdapter(mAdapterAgain);
                    // The header is attached once, together with the adapter that shows the
                    // re-invite queue.
                    mStateItemAdapter.addHeaderView(mHeadView);
                    setonItemLongClick(mAdapterAgain, againCommitList);
                } else {
                    mAdapterAgain.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * A long press opens a delete confirmation for the row's linkman. It returns false, so the
     * event is not reported as consumed.
     */
    private void setonItemLongClick(final BaseQuickAdapter commitAdapter, final List<LinkmanBean> commitList) {
        commitAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return false;
                }
                LinkmanBean linkman = (LinkmanBean) view.getTag();
                deleteLinkman(linkman, commitAdapter, commitList);
                return false;
            }
        });
    }


    /**
     * On confirm the linkman is removed from the given queue and its number from listNumber, so it
     * can be picked again. listNumberNORepeat is not changed. An emptied queue hides both the
     * first commit card and the header.
     */
    private void deleteLinkman(final LinkmanBean linkmanBean, final BaseQuickAdapter baseQuickAdapter, final List<LinkmanBean> commitList) {
        deleteConfirmDialog = new BaseConfirmDialog(InviteMeetPersonActivity.this);
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle(getString(R.string.delete_invite_person));
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirmed) {
                if (isConfirmed) {
                    commitList.remove(linkmanBean);
                    listNumber.remove(linkmanBean.getTel());
                    baseQuickAdapter.notifyDataSetChanged();
                    if (commitList.size() == 0) {
                        ViewUtil.gone(mCdCommit);
                        ViewUtil.gone(mHeadView);
                    }
                }
            }
        });
        deleteConfirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled using the same element objects they were queued with, so
        // no listener runs after the activity is gone.
        MyApplication.getInstance().cancelPendingRequests(mCommitLinkmanElement);
        MyApplication.getInstance().cancelPendingRequests(mGetMeetPersonListElement);
    }

}
