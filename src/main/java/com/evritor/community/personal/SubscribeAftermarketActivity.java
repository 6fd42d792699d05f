/*
 * Lets the user file an after-sales request for the order id passed in as the "SUBID" extra: pick
 * a problem type, write a description, attach up to three photos, then submit. The submit button
 * is enabled only while both the description and the user-name field are non-empty. On submit,
 * photos are uploaded one at a time through the upload adapter, and each completion callback
 * starts the next upload. Once every filled slot has an image id, the request is sent with those
 * ids joined by commas. mType and mPicIndex carry the chosen menu and photo slot from the click
 * handlers to onItemSelected and onActivityResult.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.SubscribeAftermarketElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

/**
 *
 * @Description 售后申请
 */

public class SubscribeAftermarketActivity extends BaseSwipBackAppCompatActivity implements ActionSheet.OnItemSelectedListener, UploadAdapter.UploadFinishedListener {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.iv_pic1)
    ImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    ImageView iv_pic2;
    @BindView(R.id.iv_pic3)
    ImageView iv_pic3;
    @BindView(R.id.tv_username)
    EditText et_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.btn_change_project)
    Button btn_submit;

    /**
     * Request description that setParams fills just before sending; onDestroy passes this same
     * object when cancelling pending requests.
     */
    private SubscribeAftermarketElement mSubscribeAftermarketElement;

    private ActionSheet mActionSheet;
    private String mSubId;
    private String mAfterType = "1";//1 = 发票；2= 退货退款
    private UploadAdapter mUploadAdapter;
    /**
     * Server image id for each photo slot; "" means the slot's bitmap has not been uploaded yet,
     * so uploadPhoto will send it.
     */
    private String mImgId[];
    /**
     * Photo for each slot, indexes 0 to 2 matching iv_pic1 to iv_pic3; null means no photo was
     * picked for that slot.
     */
    private Bitmap mBitmap[];
    /**
     * type() and pickPic() reuse one action sheet, so this value tells onItemSelected which menu
     * the tapped position belongs to.
     */
    private int mType = 0;//0=售后服务类型，1= 图片
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Slot that the next picked photo goes into; the image click listener sets it before the sheet
     * opens, and onActivityResult reads it back.
     */
    private int mPicIndex = 0;
    /**
     * Index 0 is true while the description is non-empty and index 1 while the user-name field is;
     * checkButton enables submit only when both are true.
     */
    private boolean[] mFlag={false,false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_aftermarket);
        // Binding has to happen before initTitleBar, which uses btn_submit.
        ButterKnife.bind(this);
        mSubId = getIntent().getStringExtra("SUBID");
        initTitleBar();
        initView();
        // initEvent must run before initData so the user-name watcher sees the text that initData
        // sets and mFlag[1] reflects it.
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.title_aftermarket);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeAftermarketActivity.this.finish();
            }
        });
        btn_submit.setText(R.string.code_commit);
        btn_submit.setVisibility(View.VISIBLE);
        // Starts disabled; the text watchers in initEvent turn it on through checkButton.
        btn_submit.setEnabled(false);
    }

    @OnClick(R.id.id_type)
    public void type() {
        mType = 0;
        mActionSheet.setTitle("选择问题类型");
        mActionSheet.clearItem();
        mActionSheet.addItem("发票");
        mActionSheet.addItem("退货退款");
        mActionSheet.show();
    }

    @OnClick(R.id.btn_change_project)
    public void submit() {
        showLoadingDialog();
        // uploadPhoto(0) returns true at once when no photo needs uploading; otherwise the request
        // is sent later from onUploadFinished after the last upload, and the loading dialog is
        // closed on the response, error or upload-failure path.
        if (uploadPhoto(0)) {
            startAftermarket();
        }
    }

    private void initData() {
        mSubscribeAftermarketElement = new SubscribeAftermarketElement();
        mBitmap = new Bitmap[3];
        mImgId = new String[]{"", "", ""};
        String userName = CacheUtils.getLoginInfo().getUserName();
        // Falls back to the nickname when the login info has no user name.
        if (userName == null||userName.equals("")){
            userName = CacheUtils.getLoginInfo().getNickName();
        }
        et_username.setText(userName);
        tv_phone.setText(CacheUtils.getLoginInfo().getTel());
        et_username.setEnabled(false);
    }

    private void initView() {
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mTakePhotoUtils = new TakePhotoUtils(this);
        mUploadAdapter = new UploadAdapter(this, this);
    }

    private void initEvent() {
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")){
                    mFlag[0] = false;
                    checkButton();
                }else{
                    mFlag[0] = true;
                    checkButton();
                }
            }
        });

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")){
                    mFlag[1] = false;
                    checkButton();
                }else{
                    mFlag[1] = true;
                    checkButton();
                }
            }
        });

        iv_pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicIndex = 0;
                pickPic();
            }
        });
        iv_pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicIndex = 1;
                pickPic();
            }
        });
        iv_pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicIndex = 2;
                pickPic();
            }
        });
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().cancelPendingRequests(mSubscribeAftermarketElement);
        super.onDestroy();
        mUploadAdapter.destroy();
    }

    @Override
    public void onItemSelected(int position) {
        if (mType == 0) {
            if (position == 0) {//发票
                mAfterType = "1";
                tv_type.setText("发票");
            } else if (position == 1) {//退货退款
                mAfterType = "2";
                tv_type.setText("退货退款");
            }
        } else if (mType == 1) {
            if (position == 0) {//拍照
                // Both paths ask for a 640 by 640 image; the picked image is read in
                // onActivityResult.
                mTakePhotoUtils.takePhoto(640, 640);
            } else if (position == 1) {//从相册中选取
                mTakePhotoUtils.selectPhoto(640, 640);
            }
        }
    }

    private void pickPic() {
        mType = 1;
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.show();
    }

    /**
     * 上传图片
     *
     * @param id
     * @return 是否上传完
     */
    private boolean uploadPhoto(int id) {
        // Walks the slots from id upward. A slot that already has an image id is skipped. The
        // first slot with a bitmap but no id starts an upload with task id slot + 1 and returns
        // false. An empty slot, or going past slot 2, returns true, meaning everything is
        // uploaded. Example with photos in slots 0 and 1: uploadPhoto(0) starts task 1, its
        // callback calls uploadPhoto(1), which starts task 2, and that callback calls
        // uploadPhoto(2), which finds slot 2 empty and returns true.
        if (id > 2) {
            return true;
        }
        if (mBitmap[id] != null) {
            // Slots uploaded before an earlier failed submit keep their ids and are not sent
            // again.
            if (mImgId[id].equals("")) {
                mUploadAdapter.addUploadTask(id + 1, "afterpic.jpg", mBitmap[id]);
                return false;
            } else {
                return uploadPhoto(id + 1);
            }
        } else {
            return true;
        }
    }

    private String getImgId() {
        // Joins the non-empty ids with commas and drops the trailing comma, e.g. {"a","b",""}
        // gives "a,b"; with no ids the result is "".
        String allId = "";
        for (int i = 0; i < mImgId.length; i++) {
            if (!mImgId[i].equals("")) {
                allId += mImgId[i];
                allId += ",";
            }
        }
        if (allId.equals("")) {
            return "";
        } else {
            return allId.substring(0, allId.length() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            // The new photo replaces any earlier one in this slot, and its old image id is cleared,
            // so that slot is uploaded again.
            mBitmap[mPicIndex] = mTakePhotoUtils.getBitmap(data);
            mImgId[mPicIndex] = "";
            // Filling a slot makes the next image view visible, so photos are added in order
            // starting from the first slot.
            if (mPicIndex == 0) {
                iv_pic1.setImageBitmap(mBitmap[mPicIndex]);
                ViewUtil.visiable(iv_pic2);
            } else if (mPicIndex == 1) {
                iv_pic2.setImageBitmap(mBitmap[mPicIndex]);
                ViewUtil.visiable(iv_pic3);
            } else if (mPicIndex == 2) {
                iv_pic3.setImageBitmap(mBitmap[mPicIndex]);
            }
        }
    }

    private void startAftermarket() {
        // Sends the trimmed description, the current user's id and phone, and the comma-joined
        // image ids collected by the uploads.
        mSubscribeAftermarketElement.setParams(mSubId, mAfterType, et_desc.getText().toString().trim(), CacheUtils.getUserId(), CacheUtils.getLoginInfo().getTel(), getImgId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeAftermarketElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                dissmissLoadingDialog();
                clearToast = false;
                ToastUtil.shwoBottomToast(SubscribeAftermarketActivity.this, R.string.aftermarket_success);
                // Returns result code 1 to the calling screen before closing.
                setResult(1);
                SubscribeAftermarketActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, SubscribeAftermarketActivity.this);
            }
        }));
    }

    private void checkButton(){

        // The first false flag disables the button and returns; the enable line is reached only
        // when every flag is true.
        for (int i=0;i<mFlag.length;i++){
            if (!mFlag[i]){
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    @Override
    public void onUploadFinished(int id, int errno, String imageId) {
        LogUtils.i("TAG","onUploadFinished:"+id+","+imageId);
        // A positive errno ends the chain without sending the request; ids already stored stay in
        // place for the next submit.
        if (errno > 0) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
        } else {
            // Task ids are slot + 1, so id - 1 is the finished slot and uploadPhoto(id) continues
            // with the next slot.
            mImgId[id - 1] = imageId;
            if (uploadPhoto(id)) {
                startAftermarket();
            }
        }
    }
}
