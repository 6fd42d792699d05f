/*
 * Supplies the notice list screen's bindings: the generic UseCase resolves to GetNoticeList, and
 * the request params name the cached project id and page "1". Both are activity-scoped, so one
 * instance serves each component.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.utils.CacheUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the notice list screen.
 */
@Module
public class NoticeModule {

    @Provides
    @PerActivity
    UseCase provideGetNoticeListUseCase(GetNoticeList getNoticeList) {
        return getNoticeList;
    }

    /**
     * The current project's notices, from page 1.
     */
    @Provides
    @PerActivity
    GetNoticeList.Params provideParams() {
        return GetNoticeList.Params.forNoticeList(CacheUtils.getProjectId(), "1");
    }
}
