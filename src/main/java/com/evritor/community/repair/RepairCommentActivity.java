/*
 * Shows a rating form for a repair order: it loads an evaluation template for the business id
 * passed in the intent, lists its items between a header with a comment box and three photo slots
 * and a footer with the submit button, then sends the comment, item values and photo ids.
 * Submitting runs a chain: uploadPhoto(0) queues the first photo not yet uploaded, each
 * onUploadFinished stores the returned id and moves on to the next slot, and addAppAppraisal runs
 * only once no slot is left to upload. mIndex, mBitmap and mImgId are shared by photo picking, the
 * upload chain and request building. onCreate must bind views before initView, and initView must
 * build the header and footer before initEvent attaches listeners to them.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.EvaluateListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.EvaluateTemplateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.SubscribeAddAppraisalElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价页面
 */

public class RepairCommentActivity extends BaseSwipBackAppCompatActivity implements ActionSheet.OnItemSelectedListener, HttpDownload.OnDownloadFinishedListener, UploadAdapter.UploadFinishedListener {

    private final String TAG = "RepairCommentActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.list_evaluate_activity_repair_comment)
    ListView mListView;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    private View listHeadView, listFootView;

    /**
     * Three parallel photo slots: iv_pic shows the picture, mBitmap holds it for upload, and
     * mImgId holds the server id, where "" means the slot has not been uploaded yet.
     */
    private ImageView[] iv_pic = new ImageView[3];
    private EditText edComment;
    private TextView tvCountComment;
    private Button btn_submit;
    private TakePhotoUtils mTakePhotoUtils;
    private Bitmap[] mBitmap = new Bitmap[3];
    private String[] mImgId = {"", "", ""};

    /**
     * Slot whose picture is being picked; set by the slot's click listener and read later in
     * onActivityResult.
     */
    private int mIndex;
    private ActionSheet mActionSheet;
    private HttpDownload mHttpDownload;

    private EvaluateTemplateElement mEvaluateTemplateElement;

    private EvaluateListAdapter mEvaluateListAdapter;

    private SubscribeAddAppraisalElement mSubscribeAddAppraisalElement;
    private UploadAdapter mUploadAdapter;

    /**
     * Ids come from intent extras and are null when an extra is missing; mBusId picks the
     * template, and the other three are sent with the rating.
     */
    private String mBusId;
    private String mSubId;
    private String mWoId;
    private String mBusStepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_comment);
        ButterKnife.bind(this);
        // Views are bound first because initView and initEvent use them, and the template load
        // starts last so its callback finds the adapter already set.
        initData();
        initView();
        initEvent();
        getEvaluateTemplate();
    }

    private void initData() {
        mEvaluateTemplateElement = new EvaluateTemplateElement();
        mSubscribeAddAppraisalElement = new SubscribeAddAppraisalElement();

        mBusId = getIntent().getStringExtra("BUSID");
        mSubId = getIntent().getStringExtra("SUBID");
        mWoId = getIntent().getStringExtra("WOID");
        mBusStepId = getIntent().getStringExtra("BUSSTEPID");

        mActionSheet = new ActionSheet(RepairCommentActivity.this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mTakePhotoUtils = new TakePhotoUtils(RepairCommentActivity.this);
        mHttpDownload = new HttpDownload(this);

        mUploadAdapter = new UploadAdapter(this, this);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("评价");

        listHeadView = LayoutInflater.from(this).inflate(R.layout.layout_listview_head_activity_rate, null);
        edComment = (EditText) listHeadView.findViewById(R.id.tv_rate_activity_subscribe_rate);
        tvCountComment = (TextView) listHeadView.findViewById(R.id.tv_text_counter_activity_subscribe_rate);

        iv_pic[0] = (ImageView) listHeadView.findViewById(R.id.iv_pic1_activity_subscribe_rate);
        iv_pic[1] = (ImageView) listHeadView.findViewById(R.id.iv_pic2_activity_subscribe_rate);
        iv_pic[2] = (ImageView) listHeadView.findViewById(R.id.iv_pic3_activity_subscribe_rate);

        listFootView = LayoutInflater.from(this).inflate(R.layout.layout_listview_foot_activity_rate, null);
        btn_submit = (Button) listFootView.findViewById(R.id.btn_submit_activity_subscribe_rate);

        // Header and footer are added before setAdapter, which older Android versions require.
        mListView.addHeaderView(listHeadView);
        mListView.addFooterView(listFootView);

        mEvaluateListAdapter = new EvaluateListAdapter(this);
        mListView.setAdapter(mEvaluateListAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps during a load are ignored so a second template request is not queued.
        if(mLoadStateView.isLoading()) {
            return;
        }
        getEvaluateTemplate();
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    private void initEvent() {
        // Each slot gets its own listener, and the loop index is copied into a final local so the
        // anonymous class can record it in mIndex.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            iv_pic[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    mIndex = index;
                    takePhoto();
                }
            });
        }

        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Counter shows the current length out of 500, e.g. 12 typed characters give
                // "12/500".
                String s = arg0.toString();
                if (TextUtils.isEmpty(s)) {
                    btn_submit.setEnabled(true);
                    tvCountComment.setText("0/500");
                } else {
                    btn_submit.setEnabled(true);
                    tvCountComment.setText(s.length() + "/" + 500);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only an empty field is rejected; text of spaces passes here and is trimmed when
                // sent.
                if (TextUtils.isEmpty(edComment.getText().toString())) {
                    ToastUtil.shwoBottomToast(RepairCommentActivity.this, "亲,请填写评论信息哦!");
                } else {
                    showLoadingDialog();
                    // uploadPhoto returns true when nothing needs uploading, so the rating goes
                    // out at once; otherwise it is sent from onUploadFinished after the last
                    // upload.
                    if (uploadPhoto(0)) {
                        addAppAppraisal();
                    }
                }
            }
        });

    }

    /**
     * Shows the loading state, sets the token and business id, and queues the request; on success
     * the adapter gets the items and the form replaces the load view, and on failure the load view
     * shows the error and can be tapped to reload.
     */
    private void getEvaluateTemplate() {

        mLoadStateView.loading();

        // Token is set again on every call so a reload uses the current one.
        mEvaluateTemplateElement.setFixedParams(CacheUtils.getToken());
        mEvaluateTemplateElement.setParams(mBusId);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEvaluateTemplateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If parsing throws or the list is missing, the load state view shows the failure
                // and the list stays hidden.
                try {
                    RetEvaluateTemplate ret = mEvaluateTemplateElement.parseListResponse(response);
                    if (ret == null || ret.getList() == null) {
                        mLoadStateView.loadDataFail();
                        return;
                    }
                    mEvaluateListAdapter.setList(ret.getList());
                    mEvaluateListAdapter.notifyDataSetChanged();
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mUiContainer);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                mLoadStateView.loadDataFail();
                VolleyErrorHelper.handleErrorWithoutToast(arg0,RepairCommentActivity.this);
            }
        }));
    }

    /**
     * Item 0 opens the camera and item 1 the gallery, both passing 640 by 640 to TakePhotoUtils.
     */
    @Override
    public void onItemSelected(int itemPosition) {
        if (itemPosition == 0) {
            mTakePhotoUtils.takePhoto(640, 640);
        } else if (itemPosition == 1) {
            mTakePhotoUtils.selectPhoto(640, 640);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when TakePhotoUtils reports the result as a photo it handled.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            mBitmap[mIndex] = mTakePhotoUtils.getBitmap(data);
            iv_pic[mIndex].setImageBitmap(mBitmap[mIndex]);
            // Clearing the id makes the upload chain send this picture even if the slot held an
            // uploaded one before.
            mImgId[mIndex] = "";
            // Filling slot 0 makes slot 1 visible, and filling slot 1 makes slot 2 visible.
            if (mIndex == 0) {
                iv_pic[1].setVisibility(View.VISIBLE);
            } else if (mIndex == 1) {
                iv_pic[2].setVisibility(View.VISIBLE);
            }
        }
    }

    private void takePhoto() {
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.show();
    }

    /**
     * Walks the slots from index, skipping those already uploaded. It queues the first slot with a
     * picture but no id and returns false, or returns true on reaching an empty slot or passing
     * slot 2. The task id is index + 1, which onUploadFinished turns back into a slot with id - 1.
     * Example with photos in slots 0 and 1: uploadPhoto(0) queues id 1; its finish stores
     * mImgId[0] and calls uploadPhoto(1), which queues id 2; that finish stores mImgId[1] and
     * calls uploadPhoto(2), which finds no bitmap, returns true and the rating is sent.
     */
    private boolean uploadPhoto(int index) {
        if (index > 2) {
            return true;
        }

        if (mBitmap[index] != null) {
            if (mImgId[index].equals("")) {
                mUploadAdapter.addUploadTask(index + 1, "ratepic.jpg", mBitmap[index]);
                return false;
            } else {
                return uploadPhoto(index + 1);
            }
        } else {
            return true;
        }
    }

    /**
     * Joins the non-empty ids with commas and drops the trailing comma, e.g. {"a", "", "b"} gives
     * "a,b" and all empty gives "".
     */
    private String getImgId() {
        String str = "";
        for (int i = 0; i < mImgId.length; i++) {
            if (!mImgId[i].equals("")) {
                str += mImgId[i];
                str += ",";
            }
        }
        if (str.equals(""))
            return "";
        else
            return str.substring(0, str.length() - 1);
    }

    /**
     * Builds the rating request from the token, the order ids, the type "repair", the trimmed
     * comment and the joined photo ids, plus one SaveEvaluateInfo per template item pairing its id
     * with its evaluate value.
     */
    private void addAppAppraisal() {
        String image = getImgId();
        LogUtils.i(TAG, "IMG:" + image);
        mEvaluateTemplateElement.getRet().print();
        mSubscribeAddAppraisalElement.setFixedParams(CacheUtils.getToken());
        mSubscribeAddAppraisalElement.setParams(mSubId, mWoId, mBusStepId, "repair", edComment.getText().toString().trim(), image);

        List<RetEvaluateTemplate.EvaluateInfo> evaluateInfoList = mEvaluateTemplateElement.getRet().getList();
        List<SaveEvaluateInfo> saveEvaluateInfoList = new ArrayList<>();

        for(RetEvaluateTemplate.EvaluateInfo evaluateInfo : evaluateInfoList) {
            SaveEvaluateInfo saveEvaluateInfo = new SaveEvaluateInfo(evaluateInfo.getId(), evaluateInfo.getEvaluateVal());
            saveEvaluateInfoList.add(saveEvaluateInfo);
        }

        mSubscribeAddAppraisalElement.setSaveEvaluateInfoList(saveEvaluateInfoList);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeAddAppraisalElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                clearToast = false;
                ToastUtil.shwoBottomToast(RepairCommentActivity.this, R.string.thanks_for_your_comment);
                // Result code 1 tells the calling screen the rating was saved before this screen
                // closes.
                setResult(1);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Hiding the dialog on error leaves the form open so the user can submit again.
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(arg0,RepairCommentActivity.this);
            }
        }));
    }

    @Override
    public void onDownloadFinished(String action, int ret, String msg) {
        LogUtils.i(TAG, "finished:" + action + "," + ret + "," + msg);
        dissmissLoadingDialog();
        if (ret != 0) {
            ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
        } else if (mSubscribeAddAppraisalElement.getAction().equals(action)) {
            RetSubscribeAddAppraisal retSubscribeRate = mSubscribeAddAppraisalElement.getRet();
            if (retSubscribeRate.getCode().equals("000")) {
                clearToast = false;
                ToastUtil.shwoBottomToast(RepairCommentActivity.this, R.string.thanks_for_your_comment);
                setResult(1);
                finish();
            } else if (retSubscribeRate.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
            }

        }
    }

    @Override
    protected void onDestroy() {
        mHttpDownload.clear();
        mEvaluateTemplateElement.clear();
        mSubscribeAddAppraisalElement.clear();
        mTakePhotoUtils.clear();
        mUploadAdapter.destroy();
        // Each picture is recycled and its slot cleared so the bitmaps are released with the
        // screen.
        for (int i = 0; i < mBitmap.length; i++) {
            if (mBitmap[i] != null) {
                mBitmap[i].recycle();
                mBitmap[i] = null;
            }
        }
        super.onDestroy();
        // Cancels pending requests tied to the template element so a late response does not update
        // this screen's views.
        MyApplication.getInstance().cancelPendingRequests(mEvaluateTemplateElement);
    }

    @Override
    public void onUploadFinished(int id, int ret, String msg) {
        LogUtils.i(TAG, "onUploadFinished:" + id + "," + msg);
        if (ret > 0) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
        } else {
            mImgId[id - 1] = msg;
            if (uploadPhoto(id)) {
                addAppAppraisal();
            }
        }
    }

}
