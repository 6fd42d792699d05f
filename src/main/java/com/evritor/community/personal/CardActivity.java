/*
 * Shows a list of cards backed by CardListAdapter under a title bar whose back button closes the
 * screen and whose change-project button is made visible, enabled and labelled with the "all"
 * string. Tapping any row opens CardDetailsActivity, unless that tap follows another one too
 * quickly.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CardListAdapter;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class CardActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {

	private ListView mListViewCard;
	private CardListAdapter mCardListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);
		initTitleBar();
		init();
	}

	private void initTitleBar() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		Button btnBack = (Button) findViewById(R.id.btn_back);
		final Button btnChangeProject = (Button) findViewById(R.id.btn_change_project);

		tvTitle.setText(getResources().getString(R.string.title_card));
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnChangeProject.setVisibility(View.VISIBLE);
		btnChangeProject.setEnabled(true);
		btnChangeProject.setText(getResources().getString(R.string.title_all));
	}

	private void init() {
		mListViewCard = (ListView) findViewById(R.id.list_card);
		mCardListAdapter = new CardListAdapter(this);
		// The activity itself handles row taps through onItemClick.
		mListViewCard.setOnItemClickListener(this);
		mListViewCard.setAdapter(mCardListAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Drops the tap when Utils.isFastDoubleClick reports a repeat, so one gesture does not
		// open two detail screens.
		if (Utils.isFastDoubleClick()){
			return ;
		}
		// No row position or id is put on the intent, so every row opens the same details screen.
		Intent intent = new Intent(this, CardDetailsActivity.class);
		startActivity(intent);
	}
}
