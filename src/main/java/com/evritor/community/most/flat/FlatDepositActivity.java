/*
 * Collects a phone number and an identity photo for reserving a flat, then pays the deposit. Room
 * name and deposit either come from the launching Intent (when key_flat_room_type is true) or are
 * fetched by room id while a loading view is shown. Committing uploads the photo through
 * UploadAdapter, whose callback stores the returned file id and sends the reservation request. The
 * reservation reply supplies a pay id for AlipayUtils, and the pay result decides which screen
 * opens next. The commit button is enabled only while the phone passes Utils.isMobileNO and a
 * photo is picked.
 */
package com.evritor.community.most.flat;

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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFlatDeposit;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.FlatDepositElement;
import com.evritor.community.download.FlatReserveElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

public class FlatDepositActivity extends BaseSwipBackAppCompatActivity implements ActionSheet.OnItemSelectedListener, AlipayUtils.OnAlipayListener, UploadAdapter.UploadFinishedListener{
    /**
     * When true, room name and deposit come from the Intent and no deposit request is made.
     */
    private boolean mType = false;
    private String mFlatRoomId;
    private String mRoomName;
    private String mDeposit;
    private String mPhone;
    /**
     * Server file id of the uploaded identity photo; null or empty means the current photo still
     * has to be uploaded before reserving.
     */
    private String mImage;

    private View mContentView;
    private TextView tv_room_name;
    private EditText et_phone;
    private TextView tv_deposit;
    private ImageView iv_identity;
    private Button btn_commit;

    private LoadStateView mLoadStateView;
    private TakePhotoUtils mTakePhotoUtils;
    private Bitmap mBitmapIdentity;
    private ActionSheet mActionSheet;
    private AlipayUtils mAlipayUtils;

    private UploadAdapter mUploadAdapter;
    private FlatDepositElement mFlatDepositElement;
    private FlatReserveElement mFlatReserveElement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_deposit);
        mType = getIntent().getBooleanExtra("key_flat_room_type", false);
        // Both branches read the room id; only the true branch also reads name and deposit, which
        // otherwise stay null until getFlatDeposit responds.
        if (mType) {
            mFlatRoomId = getIntent().getStringExtra("key_flat_room_id");
            mRoomName = getIntent().getStringExtra("key_flat_room_name");
            mDeposit = getIntent().getStringExtra("key_flat_room_deposit");
        } else
        mFlatRoomId = getIntent().getStringExtra("key_flat_room_id");
        initTitleBar();
        initView();
        initData();
    }
    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("预订");
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mContentView = findViewById(R.id.id_content);
        tv_room_name = (TextView) findViewById(R.id.tv_room_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        TextView tv_why_deposit = (TextView) findViewById(R.id.tv_why_deposit);
        iv_identity = (ImageView) findViewById(R.id.iv_upload_identity);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        mTakePhotoUtils = new TakePhotoUtils(this);
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setTitle("选择图片");
        // Items are added in this order so that position 0 takes a photo and position 1 picks from
        // the album, matching onItemSelected.
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
        // The activity is both context and listener, so upload results come back to
        // onUploadFinished.
        mUploadAdapter = new UploadAdapter(this, this);
        tv_why_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whyDeposit();
            }
        });
        iv_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionSheet.show();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-trims the number into mPhone and re-evaluates whether commit is
                // allowed.
                mPhone = s.toString().trim();
                checkStatus();
            }
        });
    }


    private void initData() {
        mFlatDepositElement = new FlatDepositElement();
        mFlatDepositElement.setFixedParams(CacheUtils.getToken());
        mFlatReserveElement = new FlatReserveElement();
        mFlatReserveElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        // Setting the text fires the watcher attached in initView, so mPhone is filled and
        // checkStatus runs; this must stay after initView or mPhone would remain null until the
        // user types.
        et_phone.setText(CacheUtils.getLoginInfo().getTel());
        if (mType) {
            tv_room_name.setText(mRoomName);
            tv_deposit.setText(mDeposit + "元");
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mContentView);
        } else {
            // The content stays hidden until getFlatDeposit succeeds; on failure the loading view
            // switches to its fail state and the content never appears.
            mLoadStateView.loading();
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContentView);
            getFlatDeposit();
        }
    }

    private void whyDeposit() {
        startActivity(new Intent(this, FlatWhyDepositActivity.class));
    }

    private void commit() {
        // Does nothing without a photo. If this photo was already uploaded, as after a failed
        // reservation attempt, the stored file id is reused; otherwise the upload starts and
        // reserveFlat runs from onUploadFinished. The loading dialog opened here is closed by
        // reserveFlat's callbacks or by an upload failure.
        if (mBitmapIdentity != null) {
            if (mImage != null && !mImage.equals("")) {
                reserveFlat();
            } else {
                showLoadingDialog();
                mUploadAdapter.addUploadTask(1, "identity.jpg", mBitmapIdentity);
            }
        }
    }
    private void getFlatDeposit() {
        mFlatDepositElement.setParams(mFlatRoomId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatDepositElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The reply is parsed into the element first, so getRet then yields the room name
                // and deposit shown with the "元" suffix.
                mFlatDepositElement.parseResponseData(response);
                RetFlatDeposit retFlatDeposit = mFlatDepositElement.getRet();
                mRoomName = retFlatDeposit.getRoomName();
                mDeposit = retFlatDeposit.getDeposit();
                tv_room_name.setText(mRoomName);
                tv_deposit.setText(mDeposit + "元");
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mContentView);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when TakePhotoUtils accepts the result is the bitmap replaced; clearing mImage
        // forces the new photo to be uploaded on the next commit.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            mBitmapIdentity = mTakePhotoUtils.getBitmap(data);
            iv_identity.setImageBitmap(mBitmapIdentity);
            mImage = "";
            checkStatus();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Both choices request a 640 by 640 image.
        if (position == 0) {
            mTakePhotoUtils.takePhoto(640, 640);
        } else if (position == 1) {
            mTakePhotoUtils.selectPhoto(640, 640);
        }
    }

    private void checkStatus() {
        // Checks run in order and the first failing one disables the button: empty phone, invalid
        // mobile number, then missing photo.
        if (mPhone == null || mPhone.equals("")) {
            btn_commit.setEnabled(false);
        } else if (!Utils.isMobileNO(mPhone)) {
            btn_commit.setEnabled(false);
        } else if (mBitmapIdentity == null) {
            btn_commit.setEnabled(false);
        } else {
            btn_commit.setEnabled(true);
        }
    }

    private void reserveFlat() {
        // Sends room id, phone, deposit and the uploaded file id; the same deposit string is later
        // formatted with Utils.formatPrice for payment.
        mFlatReserveElement.setParams(mFlatRoomId, mPhone, mDeposit, mImage, "2");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatReserveElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mFlatReserveElement.parseResponseData(response);
                dissmissLoadingDialog();
                // Room name fills both payment title arguments, and the pay id from the
                // reservation reply ties the payment to it; the outcome returns in onPayFinished.
                mAlipayUtils.pay(mRoomName, mRoomName, Utils.formatPrice(mDeposit, 2), mFlatReserveElement.getRet().getPayId());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Server-reported statuses show their own description as a toast; any other Volley
                // error goes to the shared handler.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unknownError = (UnkonwStatusException)error;
                    ToastUtil.shwoBottomToast(FlatDepositActivity.this, unknownError.getDescribe());
                } else {
                    VolleyErrorHelper.handleError(error, FlatDepositActivity.this);
                }
            }
        }));
    }

    @Override
    public void onPayFinished(int result, String message) {
        // Result 0 opens the success screen, result 2 opens the reservation detail by the
        // subscribe id from the reservation reply, and any other result leaves this screen open so
        // the user can commit again.
        if (result == 0) {
            startActivity(new Intent(FlatDepositActivity.this, FlatDepositSucceedActivity.class));
            finish();
        } else if (result == 2) {
            Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", mFlatReserveElement.getRet().getSubscribeId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCheckFinished(boolean result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload adapter together with the activity.
        mUploadAdapter.destroy();
    }

    @Override
    public void onUploadFinished(int type, int index, String fileId) {
        // Only type 1 uploads, the identity photo queued in commit, are handled. A positive index
        // ends with an error toast; otherwise the file id is kept in mImage so a repeated commit
        // skips the upload, and the reservation is sent.
        if (type == 1) {
            if (index > 0) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
            } else {
                mImage = fileId;
                reserveFlat();
            }
        }
    }
}
