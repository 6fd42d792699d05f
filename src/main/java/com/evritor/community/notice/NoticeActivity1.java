/*
 * Notice screen that sets its layout, binds its views, titles itself, shows a NoticeListFragment
 * and finally builds its Dagger component. getComponet returns null until initializeInjector has
 * run at the end of onCreate.
 */
package com.evritor.community.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.di.HasComponent;
import com.evritor.community.di.components.DaggerNoticeComponet;
import com.evritor.community.di.components.NoticeComponet;
import com.evritor.community.office.R;

public class NoticeActivity1
  extends BaseSwipBackAppCompatActivity
  implements HasComponent<NoticeComponet>
{

  @InjectView(R.id.btn_back)
  Button btnBack;

  @InjectView(R.id.btn_save)
  Button btnSave;
  private NoticeComponet noticeComponet;

  @InjectView(R.id.tv_title)
  TextView tvTitle;

  private void initData()
  {
  }

  private void initView()
  {
    this.tvTitle.setText(getResources().getString(R.string.title_notice));
    addFragment(R.id.fragmentContainer, new NoticeListFragment());
  }

  private void initializeInjector()
  {
    // Built from the application component and activity module supplied by the base activity, once
    // per onCreate.
    this.noticeComponet = DaggerNoticeComponet.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
  }

  @Override
  public NoticeComponet getComponet()
  {
    return this.noticeComponet;
  }

  @OnClick({R.id.btn_back, R.id.btn_save})
  public void onClick(View view)
  {
    // Only the back button has an action and closes the screen; the save button's id falls to the
    // default and does nothing.
    switch (view.getId())
    {
      case R.id.btn_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notice1);
    // Must follow setContentView so the views exist, and precede initView, which reads tvTitle.
    ButterKnife.inject(this);
    initData();
    initView();
    initializeInjector();
  }
}
