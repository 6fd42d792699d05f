/*
 * Shows a property-services screen with a title bar and four tappable rows. onCreate sets the
 * layout first, then initTitleBar and init look up views in it and attach click listeners. The
 * notice and repair rows open other screens through ARouter path constants, and the complain row
 * shows a toast instead of opening a screen. Each of those three handlers ignores a tap when
 * Utils.isFastDoubleClick returns true.
 */
package com.evritor.community.property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class PropertyActivity extends BaseNormalAppCompatActivity {

	private RelativeLayout rtly_notice;
	private RelativeLayout rtly_repair;
	private RelativeLayout rtly_complain;
	private RelativeLayout rtly_carport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initTitleBar and init, because their findViewById calls
		// search this layout and would find nothing without it.
		setContentView(R.layout.activity_property);
		initTitleBar();
		init();
	}

	/**
	 * 初始化title
	 */
	private void initTitleBar() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		Button btnBack = (Button) findViewById(R.id.btn_back);
		// The title text comes from a string resource rather than from the layout, so the shared
		// title bar layout can be reused with other titles.
		tvTitle.setText(getResources().getString(R.string.title_property));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back only finishes this activity; no result is returned to the caller.
				finish();
			}
		});
	}

	private void init() {
		rtly_notice = (RelativeLayout) findViewById(R.id.id_notice);
		rtly_repair = (RelativeLayout) findViewById(R.id.id_repair);
		rtly_complain = (RelativeLayout) findViewById(R.id.id_complain);
		rtly_carport = (RelativeLayout) findViewById(R.id.id_carport);

		//通知&公告
		rtly_notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Returns early when isFastDoubleClick reports a repeated tap, so a quick double
				// tap does not push the notice screen twice.
				if (Utils.isFastDoubleClick())
					return;

				// build looks up the screen registered under this route constant, and navigation
				// starts it with no extras.
				ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity).navigation();
			}
		});


		//我的报修
		rtly_repair.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isFastDoubleClick())
					return;

				ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
			}
		});

		//我要投诉
		rtly_complain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isFastDoubleClick())
					return;

				// Shows a bottom toast from this activity's context instead of routing anywhere.
				ToastUtil.shwoBottomToast(PropertyActivity.this,"该功能即将开放...") ;
			}
		});

		//车位相关
		rtly_carport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
	}
}
