/*
 * Screen for uploading ID card pictures. Tapping the upload image opens an action sheet with two
 * choices, and onItemSelected routes the selection to TakePhotoUtils either to pick an existing
 * photo or to capture a new one. initView must run before initEvent, since the click handler uses
 * the action sheet that initView creates.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.dailogue.ActionSheetDialog;
import com.module.oplus.R;

public class UploadIDCardActivity extends BaseSwipBackAppCompatActivity
    implements ActionSheetDialog.OnItemSelectedListener{
  private final String TAG = "DredgeWalletActivity";
  private ActionSheetDialog mActionSheet;
  private TakePhotoUtils mTakePhotoUtils;

  @BindView(R.id.tv_title_action_bar_top)
  TextView tvTitle;
  @BindView(R.id.img_back_action_bar_top)
  ImageView imgBack;
  @BindView(R.id.ll_container)
  LinearLayout ll_container;
  @BindView(R.id.iv_upload_icon)
  ImageView iv_upload_icon;
  @BindView(R.id.iv_upload_national_emblem)
  ImageView iv_upload_national_emblem;
  @BindView(R.id.btn_complete)
  Button btn_complete;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_id_card_picture);
    ButterKnife.bind(this);
    initView();
    initEvent();
  }

  private void initView(){
    tvTitle.setText(Utils.getString(R.string.id_card_picture));
    mTakePhotoUtils = new TakePhotoUtils(this);
    // One sheet is reused for every tap. This activity registers as its listener, and tapping
    // outside the sheet dismisses it.
    mActionSheet = new ActionSheetDialog(this);
    mActionSheet.setOnItemSelectedListener(this);
    mActionSheet.setCanceledOnTouchOutside(true);
  }

  private void initEvent(){
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    iv_upload_icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing first keeps the sheet at exactly two items on repeated taps, so positions 0 and
        // 1 always map to the two choices below.
        mActionSheet.clearItem();
        mActionSheet.addItem("上传照片");
        mActionSheet.addItem("扫描上传");
        mActionSheet.show();
      }
    });
  }

  @Override
  public void onItemSelected(int position) {
    if (position == 0){
      mTakePhotoUtils.selectPhoto(100,100);
    } else if (position == 1){
      mTakePhotoUtils.takePhoto(100,100);
    }
  }
}
