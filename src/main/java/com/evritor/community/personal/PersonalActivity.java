/*
 * Shows and edits the signed-in user's profile: on create it sends a profile request, fills the
 * name field and head photo from the reply, and lets the user change the name or pick a new photo.
 * Every HTTP reply comes back through onDownloadFinished, which tells the requests apart by
 * comparing the returned action with each element's action. Saving a new photo is a two-step
 * chain: save() uploads the bitmap, then onUploadFinished sends the profile update with the
 * returned file id, plus the name if it also changed. mHeadChanged and mNameChanged record unsaved
 * edits and drive whether the save button is enabled. The other rows open related screens, some
 * directly and the account screen only after its data is fetched.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ImageLoadUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

/**
 * Registers itself as the HTTP, action-sheet and upload listener, so all three kinds of callback
 * land on this activity's shared fields.
 */
public class PersonalActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener, UploadAdapter.UploadFinishedListener {

	private ActionSheet mActionSheet;
	private CircularImage iv_headPhoto;
	private Button btn_save;
	EditText et_name;
	private TakePhotoUtils mTakePhotoUtils;

	private HttpDownload mHttpDownload;
	private PersonInfoElement mPersonInfoElement;
	private UpdatePersonInfoElement mUpdatePersonInfoElement;
	private AccountInfoElement mAccountInfoElement;

	/**
	 * Holds the picked photo from onActivityResult until save() uploads it; it is recycled in
	 * onDestroy.
	 */
	private Bitmap mBitmapHead;

	/**
	 * Baseline for edit detection: set from the cached login name in init, replaced by the server
	 * name in the profile reply, and moved to mName after a successful save.
	 */
	private String mOldName;
	/**
	 * Trimmed text of the name field, written only by the text watcher, so it stays null until the
	 * first edit.
	 */
	private String mName;
	private RetPersonalInfo.PersonalInfo mPersonalInfo;

	private boolean mHeadChanged;
	private boolean mNameChanged;

	private UploadAdapter mUploadAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		initTitleBar();
		init();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_save = (Button) findViewById(R.id.btn_change_project);
		tv_title.setText(getResources().getString(R.string.title_personal));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_save.setVisibility(View.VISIBLE);
		// The save button starts disabled and is enabled only by the text watcher or by a newly
		// picked photo.
		btn_save.setEnabled(false);
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void init() {
		RelativeLayout rl_headpic = (RelativeLayout) findViewById(R.id.id_headpic);
		RelativeLayout rl_personalcard = (RelativeLayout) findViewById(R.id.id_card);
		RelativeLayout rl_mywallet = (RelativeLayout) findViewById(R.id.id_wallet);
		RelativeLayout rl_mysubscribe = (RelativeLayout) findViewById(R.id.id_subscribe);
		RelativeLayout rl_billmanage = (RelativeLayout) findViewById(R.id.id_bill);
		RelativeLayout rl_carportmanage = (RelativeLayout) findViewById(R.id.id_carport);
		RelativeLayout rl_accountmanage = (RelativeLayout) findViewById(R.id.id_account);
		RelativeLayout rl_companymanage = (RelativeLayout) findViewById(R.id.id_company);
		RelativeLayout rl_feedback = (RelativeLayout) findViewById(R.id.id_message);
		RelativeLayout rl_setting = (RelativeLayout) findViewById(R.id.id_setting);
		Button btn_logout = (Button) findViewById(R.id.btn_logout);
		rl_headpic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item order matters: onItemSelected treats index 0 as the camera and index 1
				// as the album.
				mActionSheet.setTitle("选择图片");
				mActionSheet.clearItem();
				mActionSheet.addItem("拍照");
				mActionSheet.addItem("从相册选取");
				mActionSheet.show();
			}
		});
		rl_personalcard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(PersonalActivity.this, CardActivity.class);
				startActivity(intent);
			}
		});
		rl_mywallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(PersonalActivity.this, WalletActivity.class);
				startActivity(intent);
			}
		});
		rl_mysubscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).navigation();
            }
		});
		rl_billmanage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				ToastUtil.shwoBottomToast(PersonalActivity.this, "该功能即将开放...");
			}
		});
		rl_carportmanage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		rl_accountmanage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does not open a screen here; AccountActivity is started from onDownloadFinished
				// only when the account reply code is "000".
				showLoadingDialog();
				mHttpDownload.downloadTask(mAccountInfoElement);
			}
		});
		rl_companymanage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(PersonalActivity.this, CompanyActivity.class);
				startActivity(intent);
			}
		});
		rl_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(PersonalActivity.this, MessageActivity.class);
				startActivity(intent);
			}
		});
		rl_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}

				ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity).navigation();

            }
		});
		btn_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				// Returns result code 2 to the launching activity instead of the result a plain
				// back press gives.
				setResult(2);
				finish();
			}
		});

		iv_headPhoto = (CircularImage) findViewById(R.id.iv_headpic);
		et_name = (EditText) findViewById(R.id.et_name);
		// Shows the cached name at once so the field is not blank while the profile request runs;
		// the server value overwrites it later.
		et_name.setText(CacheUtils.getLoginInfo().getUserName());
		mOldName = et_name.getText().toString().trim();
		mHttpDownload = new HttpDownload(this);
		mPersonInfoElement = new PersonInfoElement();
		mUpdatePersonInfoElement = new UpdatePersonInfoElement();
		mAccountInfoElement = new AccountInfoElement();
		mActionSheet = new ActionSheet(this);
		mActionSheet.setOnItemSelectedListener(this);
		mActionSheet.setCanceledOnTouchOutside(true);
		mTakePhotoUtils = new TakePhotoUtils(this);
		mUploadAdapter = new UploadAdapter(this,this);

		// All three request elements carry the same cached user id and token, and these must be
		// set before any downloadTask call.
		mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
		mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
		mAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
		showLoadingDialog();
		// The text watcher is attached only after this request succeeds, so typing before the
		// reply arrives never marks the name as changed.
		mHttpDownload.downloadTask(mPersonInfoElement);
	}

	@Override
	public void onDownloadFinished(String action, int result, final String message) {
		Log.d("Download", "finished:" + action + "," + result + "," + message);
		// The loading dialog is closed for every reply. A non-zero result is a transport failure:
		// it shows the generic error and skips the reply codes.
		dissmissLoadingDialog();
		if (result != 0) {
			ToastUtil.shwoBottomToast(PersonalActivity.this, R.string.error_load_failed);
			return;
		}
		// The replies are told apart by action, so each element's action string must differ from
		// the others.
		if (mPersonInfoElement.getAction().equals(action)) {
			RetPersonalInfo retPersonalInfo = mPersonInfoElement.getRet();
			if (retPersonalInfo.getCode().equals("000")) {
				mPersonalInfo = retPersonalInfo.getPersonalInfo();
				if (mPersonalInfo != null) {
					// The field is filled before addEditListener runs, so loading the server name
					// does not count as an edit.
					et_name.setText(mPersonalInfo.getIndividualName());
					mOldName = et_name.getText().toString().trim();
					addEditListener();
					ImageLoadUtils.getInstance().asyncLoadImage(this, mPersonalInfo.getHeadPhoto(), iv_headPhoto, R.drawable.pic_headplaceholder);
				}
			} else if (retPersonalInfo.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(PersonalActivity.this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(PersonalActivity.this, "获取个人信息失败!");
			}
		} else if (mUpdatePersonInfoElement.getAction().equals(action)) {
			RetUpdatePersonalInfo retUpdatePersonInfo = mUpdatePersonInfoElement.getRet();
			if (retUpdatePersonInfo.getCode().equals("000")) {
				ToastUtil.shwoBottomToast(PersonalActivity.this, "保存成功!");
				// The cache and the baseline are updated only when the name was changed.
				if (mNameChanged) {
					CacheUtils.setLoginInfoName(mName);
					mOldName = mName;
				}
				// Both flags are cleared, so after a photo-plus-name save the next edit is
				// compared against the new baseline only.
				mHeadChanged = false;
				mNameChanged = false;
				btn_save.setEnabled(false);
			} else if (retUpdatePersonInfo.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(PersonalActivity.this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(PersonalActivity.this, "保存失败!");
			}
		} else if (mAccountInfoElement.getAction().equals(action)) {
			RetAccountInfo retAccountInfo = mAccountInfoElement.getRet();
			if (retAccountInfo.getCode().equals("000")) {
				Intent intent = new Intent(PersonalActivity.this, AccountActivity.class);
				intent.putExtra("ACCOUNTINFO", retAccountInfo.getAccountInfo());
				startActivity(intent);
			} else if (retAccountInfo.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(PersonalActivity.this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(PersonalActivity.this, "获取账号信息失败!");
			}
		}
	}

	@Override
	public void onItemSelected(int which) {
		if (which == 0) {
			mTakePhotoUtils.takePhoto(100, 100);
		} else if (which == 1) {
			mTakePhotoUtils.selectPhoto(100, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The bitmap is read only when TakePhotoUtils reports that this result belongs to its
		// camera or album flow.
		if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
			mBitmapHead = mTakePhotoUtils.getBitmap(data);
			iv_headPhoto.setImageBitmap(mBitmapHead);
			// The photo is only shown here; nothing is uploaded until the user presses save.
			mHeadChanged = true;
			btn_save.setEnabled(true);
		}
	}

	private void save() {
		// The photo comes first. When both the photo and the name changed, only the upload starts
		// here, and onUploadFinished sends a single update with the file id and mName together.
		if (mHeadChanged) {
			showLoadingDialog();
			mUploadAdapter.addUploadTask(1, "headphoto.jpg", mBitmapHead);
		} else if (mNameChanged) {
			// Name-only save: just the name argument is filled, and the other two are passed as
			// empty strings.
			mUpdatePersonInfoElement.setParams("", mName, "");
			showLoadingDialog();
			mHttpDownload.downloadTask(mUpdatePersonInfoElement);
		}
	}

	private void addEditListener() {
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mName = s.toString().trim();
				// Example: mOldName is "Li" and the user types "Li ", which trims to "Li" and
				// equals the baseline, so mNameChanged is false and save stays enabled only if a
				// photo is pending.
				if (mOldName.equals(mName)) {
					mNameChanged = false;
					if (!mHeadChanged) {
						btn_save.setEnabled(false);
					}
				} else {
					mNameChanged = true;
					btn_save.setEnabled(true);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Releases the request objects, the upload adapter and the photo bitmap before the base
		// class tears down.
		mHttpDownload.clear();
		mPersonInfoElement.clear();
		mAccountInfoElement.clear();
		mUploadAdapter.destroy();
		if (mBitmapHead != null) {
			// The bitmap's pixel memory is freed only at destroy, because iv_headPhoto keeps
			// showing this bitmap until then.
			mBitmapHead.recycle();
			mBitmapHead = null;
		}
		mPersonalInfo = null;
		super.onDestroy();
	}

	@Override
	public void onUploadFinished(int uploadtype, int result, String fileID) {
		Log.d("onUploadFinished", ":" + uploadtype + "," + fileID);
		if (uploadtype == 1) {
			// A positive result means the upload failed. The dialog is closed here because no
			// update request follows; on success it stays up until the update reply reaches
			// onDownloadFinished.
			if (result > 0) {
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(PersonalActivity.this, "上传头像失败!");
			} else {
				// The uploaded file id is always sent, and the name rides along only if it was
				// also edited, so the combined change goes out as one request.
				if (mNameChanged) {
					mUpdatePersonInfoElement.setParams(fileID, mName, "");
				} else {
					mUpdatePersonInfoElement.setParams(fileID, "", "");
				}
				mHttpDownload.downloadTask(mUpdatePersonInfoElement);
			}
		}
	}
}
