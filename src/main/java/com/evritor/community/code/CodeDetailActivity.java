/*
 * Shows a certificate passed under "CERTIFICATE": a title chosen by object type, the code number,
 * the expiry time, and a warning row hidden only when qrType is "3". The QR bitmap is encoded on a
 * worker thread and sent back through the handler as message 1, which sets the image on the main
 * thread. onDestroy removes queued messages, recycles the current bitmap and nulls the
 * certificate. A bitmap that still arrives afterwards is then recycled instead of shown.
 */
package com.evritor.community.code;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.utils.Utils;
import com.evritor.qrcode.EncodingHandler;
import com.module.oplus.R;

public class CodeDetailActivity extends BaseSwipBackAppCompatActivity {
	private ImageView iv_qrcode;
	private TextView tv_code;
	private TextView tv_validity;
	private LinearLayout lly_warn;
	private Bitmap mQrCode;
	private RetCertificate.CertificateInfo mCertificateInfo;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Bitmap qrCode = (Bitmap) msg.obj;
				// A bitmap that arrives after the screen is destroyed is recycled and not shown.
				if (null == mCertificateInfo) {
					if (null != qrCode) {
						qrCode.recycle();
					}
					return;
				}
				mQrCode = qrCode;
				if (null != mQrCode) {
					iv_qrcode.setImageBitmap(mQrCode);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_details);
		// The extra must be present, because the next line and the title and view setup all
		// dereference it.
		mCertificateInfo = (RetCertificate.CertificateInfo) getIntent().getSerializableExtra("CERTIFICATE");
		mCertificateInfo.print();
		initTitleBar();
		initViews();
		initData();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		// Any object type other than these three leaves the title as the layout sets it.
		if ("UIT001".equals(mCertificateInfo.getObjectType())) {
			tv_title.setText("业主通行证");
		} else if ("UIT002".equals(mCertificateInfo.getObjectType())) {
			tv_title.setText("员工通行证");
		} else if ("UIT003".equals(mCertificateInfo.getObjectType())) {
			tv_title.setText("服务通行证");
		}
		btn_back.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {

	}

	private void initViews() {
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
		tv_code = (TextView) findViewById(R.id.tv_code);
		tv_validity = (TextView) findViewById(R.id.tv_notice_refresh_rate);
		lly_warn = (LinearLayout) findViewById(R.id.id_warn);
		tv_code.setText(mCertificateInfo.getQrNum());
		tv_validity.setText("有效期至：" + Utils.formatTime(mCertificateInfo.getLoseTime()));
		final String qrVal = mCertificateInfo.getQrVal();
		// Encoding runs on a plain thread to keep the main thread free. The result is posted
		// through mHandler so the ImageView is only touched on the main thread.
		new Thread() {
			public void run() {
				Bitmap qrCode = EncodingHandler.createQRCode(qrVal, 180);
				mHandler.obtainMessage(1, qrCode).sendToTarget();
			};
		}.start();
		if ("3".equals(mCertificateInfo.getQrType())) {
			lly_warn.setVisibility(View.INVISIBLE);
		} else {
			lly_warn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Queued messages are dropped before recycling, so a pending bitmap is never set after
		// this point; nulling mCertificateInfo covers any message posted later.
		mHandler.removeCallbacksAndMessages(null);
		if (null != mQrCode) {
			mQrCode.recycle();
		}
		mCertificateInfo = null;
		super.onDestroy();
	}
}
