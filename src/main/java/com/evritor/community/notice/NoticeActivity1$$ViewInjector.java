/*
 * Binds NoticeActivity1's views once its layout exists. It finds the back button, the title text
 * and the save button in the given source, stores them in the activity's fields and sends clicks
 * on both buttons to the activity's onClick, while reset sets the three fields back to null.
 */
package com.evritor.community.notice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evritor.community.office.R;

public class NoticeActivity1$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final NoticeActivity1 target, Object source)
  {
    // The description names the field and method so that a missing view id can be traced to what
    // needed it.
    View view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    View view1 = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = ((Button)view1);
    view1.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  public static void reset(NoticeActivity1 target)
  {
    target.btnBack = null;
    target.tvTitle = null;
    target.btnSave = null;
  }
}
