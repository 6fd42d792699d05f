/*
 * Shows the signed-in user's invitation list in a RecyclerView and opens the screens for viewing,
 * creating and deleting invitations. The list and subscription-detail requests run through
 * HttpDownload, and each finished request comes back to onDownloadFinished, which picks its branch
 * by comparing the element's action string. A long press stores the item in deleteInfo and shows a
 * confirm dialog; confirming sends a delete request on the app-wide Volley queue, and the response
 * removes that same item from the adapter. NewInviteActivity is started for result, and a result
 * code of 100 sets mRefreshList so the list reloads on the next onResume. init must run before any
 * listener fires, because it builds the elements, dialog and downloader they use.
 */
package com.evritor.community.invite;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.InviteRecycleViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetInvitation;
import com.evritor.community.data.RetInvitationDetails;
import com.evritor.community.data.RetSubDetails;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.DeleteSubscribeElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.InvitationDetailsElement;
import com.evritor.community.download.InvitationElement;
import com.evritor.community.download.SubDetailsElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * The activity receives both download callbacks and confirm-dialog clicks itself, so
 * onDownloadFinished and onConfirmClick are where all async results and the delete confirmation
 * arrive.
 */
@Route(path = "/oplus/invite/InviteActivity")
public class InviteActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, BaseConfirmDialog.OnConfirmClickListener {
    /**
     * Preference key for the one-time guide overlay; while the stored flag reads false, the guide
     * is shown.
     */
    private static final String IS_FIRST_TIME = "is_first_time";
    private RecyclerView mRecyclerView;
    private InviteRecycleViewAdapter mInviteListAdapter;
    private LoadStateView mLoadStateView;

    private HttpDownload mHttpDownload;
    private InvitationElement mInvitationElement;
    private InvitationDetailsElement mInvitationDetailsElement;
    private SubDetailsElement mSubDetailsElement;
    private DeleteSubscribeElement mDeleteSubScribeelement;
    /**
     * The item picked by the last long press; onConfirmClick and the delete response both read it
     * after the dialog closes, and a later long press replaces it.
     */
    private RetInvitation.InvitationInfo deleteInfo;
    private BaseConfirmDialog mConfirmDialog;
    /**
     * Set in onActivityResult and consumed in onResume, so the reload starts once this screen is
     * back in front.
     */
    private boolean mRefreshList;
    private Button btn_add;

    private String mStatus;

    private ImageView mInviteGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initTitleBar and init, since both look up views with
        // findViewById.
        setContentView(getLayoutRes());
        initTitleBar();
        init();
    }

    public int getLayoutRes() {
        return R.layout.activity_invite;
    }

    public void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button back = (Button) findViewById(R.id.btn_back);
        Button btnChange = (Button) findViewById(R.id.btn_change_project);
        title.setText(getResources().getString(R.string.title_invite));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteActivity.this.finish();
            }
        });
        // INVISIBLE hides the button but keeps its space in the title bar; its handler opens the
        // same screen with the same request code as btn_add.
        btnChange.setVisibility(View.INVISIBLE);
        btnChange.setEnabled(true);
        btnChange.setText(getResources().getString(R.string.title_invite_new));
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so two NewInviteActivity instances are not started.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(InviteActivity.this, NewInviteActivity.class);
                // Request code 1 is what onActivityResult matches to decide on a refresh.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void init() {
        mInviteGuide = (ImageView) findViewById(R.id.invite_guide);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mRecyclerView = (RecyclerView) findViewById(R.id.list_invite);
        btn_add = (Button) findViewById(R.id.btn_add);
        if (Utils.systemLangIsEnglish()){
            btn_add.setBackgroundResource(R.drawable.button_new_invite);
        } else {
            btn_add.setBackgroundResource(R.drawable.button_new_invite);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInviteListAdapter = getInviteRecycleViewAdapter();

        // The flag is written true as soon as the guide is shown, so later launches hide it even
        // if the user never tapped it away.
        if (!SPUtils.getPrefBoolean(IS_FIRST_TIME)) {
            ViewUtil.visiable(mInviteGuide);
            SPUtils.setPrefBoolean(IS_FIRST_TIME, true);
        } else {
            ViewUtil.gone(mInviteGuide);
        }

        mInviteGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gone(mInviteGuide);
            }
        });

        mInviteListAdapter.setLookDetailListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter puts each row's InvitationInfo in the view tag; a missing tag makes
                // the tap do nothing.
                RetInvitation.InvitationInfo info = (RetInvitation.InvitationInfo) view.getTag();
                if (info != null) {
                    mStatus = info.getStatus();
                    // Rows with this subscribe status first fetch subscription details and then
                    // open NewInviteActivity locked (see onDownloadFinished); any other row opens
                    // InviteDetailActivity with only its id.
                    if("待支付".equals(info.getSubscribeStatus())){
                        // mSubDetailsElement is created further down in init, which is fine
                        // because this listener runs only on a tap, after init has returned.
                        mSubDetailsElement.setParams(info.getId());
                        showLoadingDialog();
                        mHttpDownload.downloadTask(mSubDetailsElement);
                    }else {
                        Intent intent = new Intent(InviteActivity.this, InviteDetailActivity.class);
                        intent.putExtra("SUBID", info.getId());
                        startActivity(intent);
                    }

                }
            }
        });

        mInviteListAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteInfo = (RetInvitation.InvitationInfo) view.getTag();
                if (deleteInfo != null) {
                    mConfirmDialog.show();
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        // After a delete the list is not reloaded, so when the adapter reports it has no rows
        // left, the empty-invitation state replaces the RecyclerView here.
        mInviteListAdapter.setDeleteCompletedListener(new InviteRecycleViewAdapter.OnDeleteCompletedListener() {
            @Override
            public void onDeleteCompleted(boolean isCompleted) {
                if(isCompleted){
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mLoadStateView.loadEmptyInvitation();
                }
            }
        });
        mRecyclerView.setAdapter(mInviteListAdapter);
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Add and remove animations last 500 ms, long enough for the slide-in-from-right effect to
        // be seen on load and on delete.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        // No title; the dialog shows only the delete confirmation text and its two buttons.
        mConfirmDialog.setConfirmTitle("");
        mConfirmDialog.setConfirmInfo(Utils.getString(R.string.comfirm_delete));
        mConfirmDialog.setConfirmButton(Utils.getString(R.string.title_cancel), Utils.getString(R.string.reserve_payment_confirm));
        mHttpDownload = new HttpDownload(this);
        mInvitationElement = new InvitationElement();
        mInvitationDetailsElement = new InvitationDetailsElement();
        mSubDetailsElement = new SubDetailsElement();
        mDeleteSubScribeelement = new DeleteSubscribeElement("2");
        // The user id and token come from CacheUtils once, while init runs, and every later list
        // request reuses them.
        mInvitationElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mInvitationDetailsElement.setFixedParams(CacheUtils.getToken());
        mSubDetailsElement.setFixedParams(CacheUtils.getToken());
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the state view retries the list load; taps during a running load are
                // ignored, so duplicate requests do not pile up.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                mLoadStateView.loading();
                mInvitationElement.setParams("1");
                mHttpDownload.downloadTask(mInvitationElement);
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(InviteActivity.this, NewInviteActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // First load of the list. The retry handler and onResume use the same request with the
        // same parameter.
        mLoadStateView.loading();
        mInvitationElement.setParams("1");
        mHttpDownload.downloadTask(mInvitationElement);
    }

    @NonNull
    public InviteRecycleViewAdapter getInviteRecycleViewAdapter() {
        return new InviteRecycleViewAdapter(this);
    }

    @Override
    public void onDownloadFinished(String action, int result, String postResult) {
        Log.d("Download", "finished:" + action + "," + result + "," + postResult);
        // List errors appear in the load-state view rather than as a toast, because the list area
        // is empty until data arrives.
        if (mInvitationElement.getAction().equals(action)) {
            if (result != 0) {
                mLoadStateView.loadDataFail();
                return;
            }
            RetInvitation ret = mInvitationElement.getRet();
            if (ret.getCode().equals("000")) {
                mInviteListAdapter.setList(ret.getList());
                mInviteListAdapter.notifyDataSetChanged();
                // The count is read after setList, so a server reply with an empty list shows the
                // empty-invitation state instead of a blank RecyclerView.
                if (mInviteListAdapter.getItemCount() > 0) {
                    mLoadStateView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // 无数据
                    mLoadStateView.loadEmptyInvitation();
                }
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                mLoadStateView.loadDataFail();
            }
        } else if (mInvitationDetailsElement.getAction().equals(action)) {
            // The loading dialog is dismissed before the result is checked, so it closes on
            // failure as well.
            dissmissLoadingDialog();
            if (result != 0) {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
                return;
            }
            RetInvitationDetails ret = mInvitationDetailsElement.getRet();
            if (ret.getCode().equals("000")) {
                Intent intent = new Intent(this, InviteDetailActivity.class);
                intent.putExtra("INVITATIONSTATUS", ret.getInfo().getStatus());
                intent.putExtra("INVITATIONDETAILS", ret.getInfo());
                startActivity(intent);
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
            }
        } else if (mSubDetailsElement.getAction().equals(action)) {
            dissmissLoadingDialog();
            if (result != 0) {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
                return;
            }
            RetSubDetails ret = mSubDetailsElement.getRet();
            if (ret.getCode().equals("000")) {
                // LOCK plus the fetched details open the new-invite screen on an existing
                // subscription; request code 1 means a result of 100 from there also reloads this
                // list.
                Intent intent = new Intent(this, NewInviteActivity.class);
                intent.putExtra("LOCK", true);
                intent.putExtra("SUBSTATUS", ret.getInfo().getStatus());
                intent.putExtra("SUBDETAILS", ret.getInfo());
                startActivityForResult(intent, 1);
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
            }
        }
    }

    /**
     * Sends the delete request through the Volley queue rather than HttpDownload. On success the
     * adapter removes deleteInfo, the item chosen by the long press, not one looked up by subId.
     */
    private void deletInvitation(String subId) {
        showLoadingDialog();
        mDeleteSubScribeelement.setSubId(subId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDeleteSubScribeelement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                mInviteListAdapter.delete(deleteInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // An UnkonwStatusException with code "001" shows its describe text, or the generic
                // network error when that text is empty; every other error goes to
                // VolleyErrorHelper with the same fallback message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unknowError = (UnkonwStatusException) error;
                    if (unknowError.getCode().equals("001")) {
                        if (TextUtils.isEmpty(unknowError.getDescribe())) {
                            ToastUtil.shwoBottomToast(InviteActivity.this, R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(InviteActivity.this, unknowError.getDescribe());
                        }
                    } else {
                        VolleyErrorHelper.handleError(error, InviteActivity.this, R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, InviteActivity.this, R.string.error_network);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result code 100 marks the list stale; any other result, such as
        // a back press, leaves the shown list unchanged.
        if (requestCode == 1 && resultCode == 100) {
            mRefreshList = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared once the reload starts, so later resumes do not repeat it.
        if (mRefreshList) {
            mRecyclerView.setVisibility(View.GONE);
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loading();
            mInvitationElement.setParams("1");
            mHttpDownload.downloadTask(mInvitationElement);
            mRefreshList = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears HttpDownload and cancels pending requests for the delete element, so no callback
        // arrives for this activity after it is destroyed.
        mHttpDownload.clear();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mDeleteSubScribeelement);
    }

    @Override
    public void onConfirmClick(boolean isOk) {
        // Only the confirm button deletes. deleteInfo is set here because the dialog is shown only
        // after a long press with a non-null tag.
        if (isOk) {
            deletInvitation(deleteInfo.getId());
        }
    }

}
