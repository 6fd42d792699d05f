/*
 * Singleton that runs login as a small state machine (none, offline, loading, success, failure)
 * and tells registered listeners about each transition. login sends a Volley GsonRequest. On
 * success it writes identity data to CacheUtils, PreferencesUtils and LoginCacheUtil, then starts
 * follow-up loads. On error, an automatic login falls back to the cached profile as an offline
 * login, while a manual login reports failure with a message. connectivityChanged replays an
 * offline login when the network returns and then refreshes. init must be called with a Context
 * first; logout resets the state and drops every listener.
 */
package com.evritor.community.models;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.individuation.ehouse.http.EHouseApiAdapter;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.LoginUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.yunwang.GetIMLoginData;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class LoginModel {

	/**
	 * Holder idiom: the instance is created on the first getInstance call, and class-loading rules
	 * make that creation thread-safe.
	 */
	private static class Holder{
		private static final LoginModel instance = new LoginModel();
	}

	public static LoginModel getInstance(){
		return Holder.instance;
	}

	private final String TAG = "LoginModel";

	/**
	 * These codes are passed to listeners, which test them with the isXxxStatus helpers because
	 * the constants are private.
	 */
	private final int STATUS_NONE = 0;

	private final int STATUS_OFFLINE = 1;

	private final int STATUS_LOADING = 2;

	private final int STATUS_SUCCESS = 3;

	private final int STATUS_FAILURE = 4;

	private int mStatus;

	private LoginElement mLoginElement = new LoginElement();

	private List<LoginStatusChangedListener> mListeners = new ArrayList<>();

	/**
	 * True once a request has succeeded since init or logout; later automatic-login network errors
	 * then keep the status at success instead of dropping to offline.
	 */
	private boolean isLoaded;

	/**
	 * Read by the callbacks when the response arrives rather than captured at call time.
	 */
	private boolean isAuto;

	/**
	 * Set when a reconnect triggers the login, so the success handler calls refresh once and
	 * clears it.
	 */
	private boolean isRefresh;

	private Context mContext;

	/**
	 * Account and password are kept so connectivityChanged can replay the last login.
	 */
	private String mAccount;

	private String mPassword;

	public void init(Context context){
		mContext = context;
		mStatus = STATUS_NONE;
		isLoaded = false;
		mListeners.clear();
	}

	public boolean isNone() {
		return mStatus == STATUS_NONE;
	}

	public boolean isLogin() {
		return mStatus == STATUS_SUCCESS;
	}

	public boolean isOfflineLogin() {
		return mStatus == STATUS_OFFLINE;
	}

	public boolean isLoginFailed() {
		return mStatus == STATUS_FAILURE;
	}

	public boolean isLoading() {
		return mStatus == STATUS_LOADING;
	}

	/**
	 * Duplicates, judged by equals, are ignored.
	 */
	public void addLoginStatusChangedListener(LoginStatusChangedListener listener){
		if(!mListeners.contains(listener)){
			mListeners.add(listener);
		}
	}

	public void removeLoginStatusChangedListener(LoginStatusChangedListener listener){
		mListeners.remove(listener);
	}

	public void clearLoginStatusChangedListener(){
		mListeners.clear();
	}

	/**
	 * Retries only when the network is back, no login has succeeded yet and the current state is
	 * offline.
	 */
	public void connectivityChanged(boolean isInternet){
		if(isInternet && !isLoaded && mStatus == STATUS_OFFLINE){
			isRefresh = true;
			login(mAccount, mPassword);
		}
	}

	/**
	 * Defaults to an automatic login.
	 */
	public void login(String account,String password) {
		login(account, password,true);
	}

	public void login(String account,String password, boolean isAuto) {
		LogUtils.e(TAG, account + "," + isAuto + "," + mStatus);
		mAccount = account;
		mPassword = password;
		this.isAuto = isAuto;
		// Captured before any change, so every notification, including those from later callbacks,
		// reports the transition from the state at call start.
		final int oldStatus = mStatus;
		// A still-pending earlier request is cancelled, so Volley does not deliver its response
		// over this attempt.
		if(mStatus == STATUS_LOADING){
			MyApplication.getInstance().cancelPendingRequests(mLoginElement);
		}
		// An automatic login without network skips the server, restores the cached profile and
		// project, and ends offline; manual logins always send the request.
		if (this.isAuto && !Utils.isNetworkConnected(mContext)) {
			LoginCacheUtil.getLoginInfo();
			setProjectCache();
			mStatus = STATUS_OFFLINE;
			loginStatusChange(oldStatus, mStatus, null);
			return;
		}

		mStatus = STATUS_LOADING;

		mLoginElement.setParams(mAccount, mPassword);
		mLoginElement.setcVersion(CacheUtils.getAppVersion());
		MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(
				mLoginElement, 
				RetLogin.LoginInfo.class, 
				new Response.Listener<RetLogin.LoginInfo>() {
			@Override
			public void onResponse(RetLogin.LoginInfo info) {
				// Only manual logins persist the account; automatic ones reuse the account already
				// stored.
				if (!LoginModel.this.isAuto) {
					LoginCacheUtil.saveLoginAccount(mContext,mAccount, mPassword);
				}
				
				// The house code comes from the first other-unit id of the first project, and the
				// village code from the first identity's non-empty project sfid; each missing
				// piece is skipped silently.
				if(info != null){
					List<RetLogin.ProjectInfo> projects =info.getProject();
					if (projects !=null && ! projects.isEmpty()) {
						RetLogin.ProjectInfo firstProject = projects.get(0);
						if (firstProject != null) {
							List<RetLogin.OtherUnitIdsBean> otherUnitIdsBean = firstProject.getOtherUnitIds();
							if (otherUnitIdsBean != null && !otherUnitIdsBean.isEmpty()) {
								CacheUtils.setHousecodeID(otherUnitIdsBean.get(0).getOtherUnitId());
							}

						}
					}
				List<RetLogin.CustIdentity> datas =	info.getCustList();
				if (datas != null && !datas.isEmpty() && datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getProjectSfid())){
						CacheUtils.setVillagecode(datas.get(0).getProjectSfid());

				}
					PreferencesUtils.putCurrentSysUserId(MyApplication.getInstance(),info.getId());
					PreferencesUtils.putCurrentToken(MyApplication.getInstance(),info.getToken());
					PreferencesUtils.putHouseListUrl(MyApplication.getInstance(),EHouseApiAdapter.getDbCenterHost()
							+"/steward/getPropertiesList");
			 	}
				// Runs even when info is null; setLoginInfo then only clears the memory copy, and
				// the status still becomes success.
				LoginCacheUtil.setLoginInfo(info);
				setProjectCache();
				isLoaded = true;
				mStatus = STATUS_SUCCESS;
				// Follow-up loads start before listeners hear of the success.
				loginSucceed();
				loginStatusChange(oldStatus,mStatus, null);
				if(isRefresh){
					isRefresh = false;
					refresh();
				}
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError e) {
				String errorMessage = null;
				// Automatic: a server rejection (UnkonwStatusException) fails with the account
				// message, while other errors give offline if nothing has loaded yet, or keep
				// success. Manual: always failure, with the account or network message.
				if(LoginModel.this.isAuto){
					if(e instanceof UnkonwStatusException){
						errorMessage = mContext.getResources().getString(R.string.error_account_info);
						mStatus = STATUS_FAILURE;
						loginStatusChange(oldStatus, mStatus, errorMessage);
					}else{
						// E.g. a timeout on an automatic retry after an earlier success reports
						// success again with no message.
						if(!isLoaded){
							LoginCacheUtil.getLoginInfo();
							setProjectCache();
							mStatus = STATUS_OFFLINE;
							loginStatusChange(oldStatus, mStatus, null);
						}else{
							mStatus = STATUS_SUCCESS;
							loginStatusChange(oldStatus, mStatus, null);
						}
					}
				}else{
					if(e instanceof UnkonwStatusException){
						errorMessage = mContext.getResources().getString(R.string.error_account_info);
					}else{
						errorMessage = mContext.getResources().getString(R.string.error_network);
					}
					mStatus = STATUS_FAILURE;
					loginStatusChange(oldStatus, mStatus, errorMessage);

				}
			}
		}));
	}

	public void logout(){
		if(mStatus == STATUS_LOADING){
			MyApplication.getInstance().cancelPendingRequests(mLoginElement);
		}
		mStatus = STATUS_NONE;
		isLoaded = false;
		// Listeners are removed too, so screens have to register again.
		mListeners.clear();
	}

	/**
	 * Iterates by index, so a listener that removes itself mid-callback causes no
	 * ConcurrentModificationException; an index past the end is caught and the loop goes on.
	 */
	private void loginStatusChange(int oldStatus,int newStatus,String errorMessage){
		LogUtils.e(TAG, oldStatus + "," + newStatus + "," + errorMessage + "," + mListeners.size());
		for(int i = 0;i < mListeners.size();i ++){
			try {
				LoginStatusChangedListener listener = mListeners.get(i);
				if(listener != null){
					listener.onLoginStatusChanged(oldStatus, newStatus, errorMessage);
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
	}

	public void refresh() {
        LoginUtils.getInstance().update();
	}
	
	private void loginSucceed(){
		FunctionModel.getInstance().loadFuncNav();
		GetIMLoginData.getInstance().loadIMData();
	}

    /**
     * Copies the saved project id and name into CacheUtils only when the id is non-empty; an empty
     * id leaves the existing cache values.
     */
    private void setProjectCache() {
        String projectId = PreferencesUtils.getUserProjectId(mContext);
        LogUtils.e(TAG,"setProjectCache:"+projectId);
        LogUtils.e(TAG,"setProjectCache:"+PreferencesUtils.getUserProjectName(mContext));
        if (!TextUtils.isEmpty(projectId)){
            CacheUtils.setProjectId(projectId);
            CacheUtils.setProjectName(PreferencesUtils.getUserProjectName(mContext));
        }
    }

	/**
	 * errorMessage is non-null only for failure transitions; all other transitions pass null.
	 */
	public interface LoginStatusChangedListener {

		void onLoginStatusChanged(int oldStatus,int newStatus,String errorMessage);

	}

	public boolean isFailureStatus(int status){
		return status == STATUS_FAILURE;
	}

	public boolean isLoadingStatus(int status){
		return status == STATUS_LOADING;
	}

	public boolean isNoneStatus(int status){
		return status == STATUS_NONE;
	}

	public boolean isOfflineStatus(int status){
		return status == STATUS_OFFLINE;
	}

	public boolean isSuccessStatus(int status){
		return status == STATUS_SUCCESS;
	}

}
