/*
 * Lets the user edit their nickname and save it to the server. onCreate reads the current profile
 * from the intent and prepares one reusable HttpDownload request element carrying the cached user
 * id and token. A text watcher hides the clear icon and disables saving whenever the field is
 * empty. Saving sends the typed name, and onDownloadFinished handles the reply: on code "000" it
 * updates the cached login info and finishes. Because finish always sets RESULT_OK, the caller
 * learns whether a save happened only from the "result_saved_user_name" extra.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class ChangeUserNameActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.et_activity_change_username)
    EditText etUserName;
    @BindView(R.id.iv_clear_username_activity_change_username)
    ImageView imgClear;
    @BindView(R.id.btn_save_name_activity_change_username)
    Button btnSave;
    private Intent getIntent;
    /**
     * Returned to the caller on every exit; the saved flag is added to it only after a successful
     * save.
     */
    private Intent resultIntent;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private HttpDownload mHttpDownload;
    /**
     * Reused for every save attempt: the user id and token are set once in initData, and each save
     * overwrites only the per-request params.
     */
    private UpdatePersonInfoElement mUpdatePersonInfoElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        ButterKnife.bind(this);
        // initData must run first, because initEvent reads mPersonalInfo and saveName uses the
        // request objects created there.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        getIntent = getIntent();
        resultIntent = new Intent();
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) getIntent.getSerializableExtra("key_personal_info");
        mHttpDownload = new HttpDownload(this);
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        // User id and token are read from the cache once, at creation, not re-read before each
        // save.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("姓名");
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_clear_username_activity_change_username)
    public void clearText() {
        etUserName.setText("");
    }

    @OnClick(R.id.btn_save_name_activity_change_username)
    public void saveName() {
        // Second check besides the watcher's disabled button, so a press with an empty name only
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            ToastUtil.shwoBottomToast(this, "请输入名字!");
        } else {
            // Only the middle of the three params carries the new name; the other two are passed
            // as empty strings.
            mUpdatePersonInfoElement.setParams("", etUserName.getText().toString(), "");
            // The dialog shown here is dismissed at the start of onDownloadFinished, whatever the
            // outcome.
            showLoadingDialog();
            mHttpDownload.downloadTask(mUpdatePersonInfoElement);
        }
    }

    private void initEvent() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearText and the programmatic setText in
                // initEvent, so the icon and button always match the current text.
                if (TextUtils.isEmpty(s.toString())) {
                    ViewUtil.gone(imgClear);
                    btnSave.setEnabled(false);
                } else {
                    ViewUtil.visiable(imgClear);
                    btnSave.setEnabled(true);
                }
            }
        });
        // Set only after the watcher is registered, so the watcher also fires for the prefilled
        // name; with no profile extra the text is empty and Save starts disabled.
        etUserName.setText(mPersonalInfo == null ? "" : mPersonalInfo.getNickName());
        // Puts the cursor after the last character of the prefilled name.
        etUserName.setSelection(etUserName.getText().length());
    }

    @Override
    public void onDownloadFinished(String action, int errCode, String msg) {
        dissmissLoadingDialog();
        // A nonzero errCode means the request itself failed, so only a generic load-failure toast
        // is shown and the activity stays open.
        if (errCode != 0) {
            ToastUtil.shwoBottomToast(this, getString(R.string.error_load_failed));
        } else {
            // Replies whose action differs from this element's action are ignored.
            if (mUpdatePersonInfoElement.getAction().equals(action)) {
                RetUpdatePersonalInfo mRetUpdatePersonalInfo = mUpdatePersonInfoElement.getRet();
                if (mRetUpdatePersonalInfo.getCode().equals("000")) {
                    // The cache gets the text currently in the field, which is the name that was
                    // sent unless it was edited while the request ran.
                    CacheUtils.getLoginInfo().setNickName(etUserName.getText().toString());
                    resultIntent.putExtra("result_saved_user_name", true);
                    finish();
                } else if (mRetUpdatePersonalInfo.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
                    Utils.loginTimeout(this);
                } else {
                    ToastUtil.shwoBottomToast(this, "保存失败!");
                }
            }
        }
    }

    @Override
    public void finish() {
        // Setting the result here covers every exit path (back arrow, system back, successful
        // save) with the same RESULT_OK and resultIntent.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending download work after the activity is destroyed, so the listener is no
        // longer used for this screen.
        mHttpDownload.clear();
    }
}
