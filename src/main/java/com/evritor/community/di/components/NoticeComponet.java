/*
 * Activity-scoped component for the notice list: it draws on the application component and on the
 * activity and notice modules, and fills in a NoticeListFragment's injected fields.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.NoticeModule;
import com.evritor.community.notice.NoticeListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, NoticeModule.class})
public interface NoticeComponet {
    void inject(NoticeListFragment noticeListFragment);
}
