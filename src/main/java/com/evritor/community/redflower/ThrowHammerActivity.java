/*
 * Lets the user write a comment about one person and send it to the server as a hammer record. The
 * person comes from the "key_code_person_bean" intent extra and is shown with photo, name and
 * occupation. The send button checks that the text is non-empty before commit runs. commit fills
 * ThrowHammerlElement with the person's id, the text and give type "1", then queues the request. A
 * loading dialog stays up until the response or error callback runs. On success the screen shows a
 * toast and closes. On error it shows the error message and stays open.
 */
package com.evritor.community.redflower;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.supero.realestate.RealEstateBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import fj.edittextcount.lib.FJEditTextCount;

public class ThrowHammerActivity extends BaseSwipBackAppCompatActivity {
  private final String TAG = "ThrowHammerActivity";
  @BindView(R.id.img_back_action_bar_top)
  ImageView imgBack;
  @BindView(R.id.tv_user_name)
  TextView mTvUserName;
  @BindView(R.id.iv_user_icon)
  ImageView mIvUsreIcon;
  @BindView(R.id.tv_title_action_bar_top)
  TextView tvTitle;
  @BindView(R.id.tv_industry)
  TextView mTvIndustry;
  /**
   * The person being commented on. initView and commit both dereference it, so the intent extra
   * has to be present.
   */
  private RealEstateBean.PersonalBean mPersonalBean;
  @BindView(R.id.fjEdit)
  FJEditTextCount fjEditTextCount;
  @BindView(R.id.btn_throw_hammer)
  Button mBtnThrowHammer;
  /**
   * The text read from the edit box when the button is tapped, which commit sends.
   */
  private String mText;
  /**
   * One element is reused for the submission, and onDestroy passes it to cancelPendingRequests.
   */
  private ThrowHammerlElement mThrowHammerlElement;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_throw_hammer);
    ButterKnife.bind(this);
    initTitleBar();
    // initData must come before initView, because initView reads mPersonalBean.
    initData();
    initView();
    initEvent();
  }

  private void initData() {
    mThrowHammerlElement = new ThrowHammerlElement();
    mPersonalBean = (RealEstateBean.PersonalBean) getIntent().getSerializableExtra("key_code_person_bean");
  }

  private void initView() {
    LogUtils.i(TAG, "头像" + mPersonalBean.getHeadPhoto());
    // The placeholder drawable is passed along with the photo URL.
    GlideUtil.loadPic(this, mPersonalBean.getHeadPhoto(), mIvUsreIcon, R.drawable.pic_headplaceholder);
    mTvUserName.setText(mPersonalBean.getUserName());
    mTvIndustry.setText(mPersonalBean.getOccupation());
  }

  private void initTitleBar() {
    ViewUtil.visiable(imgBack);
    tvTitle.setText(Utils.getString(R.string.send_hammer));
  }

  private void initEvent() {
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mBtnThrowHammer.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mText = fjEditTextCount.getText();
        // Empty or null text only shows a prompt toast, and nothing is sent.
        if (TextUtils.isEmpty(mText)) {
          ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请填写评价");
        } else {
          commit();
        }
      }
    });
  }

  private void commit() {
    // The dialog stays up until either the success or the error callback dismisses it.
    showLoadingDialog();
    // The give type is always "1" from this screen.
    mThrowHammerlElement.setParams(mPersonalBean.getUserId(), mText, "1");
    MyApplication.getInstance()
        .addToRequestQueue(new ListStringRequest(mThrowHammerlElement, new Response.Listener<String>() {
          @Override public void onResponse(String s) {
            // The response body is not read, so any successful response counts as sent.
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "感谢您的反馈,物业会尽快核实");
            finish();
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError volleyError) {
            dissmissLoadingDialog();
            // The screen stays open after an error, so the user can tap send again with the same
            // text.
            ToastUtil.shwoBottomToast(ThrowHammerActivity.this, volleyError.getMessage());
          }
        }));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Asks the application queue to cancel any pending request tied to this element.
    MyApplication.getInstance().cancelPendingRequests(mThrowHammerlElement);
  }
}
