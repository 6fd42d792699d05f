/*
 * Displays the card QR code layout under a title bar, setting the title from a string resource and
 * wiring the back button to close the screen.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

/**
 * Description:二维码页面
 */
public class CardQrcodeActivity extends BaseSwipBackAppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_qrcode);
		initTitleBar();
		init();
	}

	private void initTitleBar() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		Button btnBack = (Button) findViewById(R.id.btn_back);

		tvTitle.setText(getResources().getString(R.string.title_card_qrcode));
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void init() {

	}
}
