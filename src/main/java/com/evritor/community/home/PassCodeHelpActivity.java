/*
 * Shows a help page with a feedback form over a project background image. onCreate reads the
 * account's stored picture path before init. init wires up the form, the character counter and the
 * HttpDownload/FeedbackElement pair. submit sends the trimmed text through that pair. The reply
 * arrives in onDownloadFinished, which closes the loading dialog and acts on the result code, and
 * onDestroy clears both helpers.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetBase;
import com.evritor.community.download.FeedbackElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 通行帮助页面
 */
public class PassCodeHelpActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener {
    private EditText et_suggest;
    private Button btn_submit;
    private TextView tvCount;
    private HttpDownload mHttpDownload;
    private FeedbackElement mFeedbackElement;
    private ImageView ivBackground;
    private String mAccount;
    /**
     * A null or empty value means no picture is stored, and init falls back to the bundled
     * drawable.
     */
    private String projectPicturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code_help);
        // The first element of the account info is used as the account key for the project
        // picture. Read before init, whose Glide load uses the path.
        mAccount = Utils.getAccountInfo(this)[0];
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this,mAccount);
        initTitleBar();
        init();

        clearToast = false;
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("使用帮助");
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        ivBackground = (ImageView) findViewById(R.id.iv_bg_activity_code_indentity);

        et_suggest = (EditText) findViewById(R.id.et_suggest);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tvCount = (TextView) findViewById(R.id.tv_count);

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mHttpDownload = new HttpDownload(this);
        mFeedbackElement = new FeedbackElement();
        // The user id, name and token are set once here; each submit only adds the feedback text
        // through setParams.
        mFeedbackElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getLoginInfo().getUserName(),
                CacheUtils.getToken());

        et_suggest.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sContent = s.toString();
                if (TextUtils.isEmpty(sContent)) {
                    btn_submit.setEnabled(false);
                    tvCount.setText("0/500");
                } else {
                    btn_submit.setEnabled(true);
                    tvCount.setText(sContent.length() + "/500");
                }
            }
        });
        // The button starts disabled because the watcher fires only after an edit.
        btn_submit.setEnabled(false);

        if (TextUtils.isEmpty(projectPicturePath)){
            Glide.with(this).load(R.drawable.bg_times_square)
                    .crossFade()
                    .into(ivBackground);
        } else {
            // The RESULT disk cache stores the decoded, resized image rather than the source file,
            // and the bundled drawable is shown while the image loads.
            Glide.with(this).load(projectPicturePath)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.bg_times_square)
                    .crossFade()
                    .into(ivBackground);
        }


    }

    private void submit() {
        // Because the text is trimmed, input made only of spaces reaches the empty branch below,
        // so an enabled button does not guarantee a send.
        String content = et_suggest.getText().toString().trim();
        if (content == null || content.equals("")) {
            ToastUtil.shwoBottomToast(this, "请输入您的建议!");
        } else {
            mFeedbackElement.setParams(content);
            // The dialog opens before the request starts, and onDownloadFinished dismisses it on
            // every outcome.
            showLoadingDialog();
            mHttpDownload.downloadTask(mFeedbackElement);
        }
    }

    @Override
    public void onDownloadFinished(String action, int result, String errorMsg) {
        Log.d("Download", "finished:" + action + "," + result + "," + errorMsg);
        dissmissLoadingDialog();
        // Any non-zero result shows the generic failure toast without reading the reply.
        if (result != 0) {
            ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
        } else if (mFeedbackElement.getAction().equals(action)) {
            RetBase ret = mFeedbackElement.getRet();
            // Code "000" thanks the user and closes the page. "10000" reports a login timeout and
            // hands off to Utils.loginTimeout. Any other code gets the generic failure toast.
            if (ret.getCode().equals("000")) {
                ToastUtil.shwoBottomToast(this, R.string.thanks_for_your_comment);
                finish();
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both helpers are cleared and dropped before the base class tears down the activity.
        mHttpDownload.clear();
        mHttpDownload = null;
        mFeedbackElement.clear();
        mFeedbackElement = null;
        super.onDestroy();
    }

}
