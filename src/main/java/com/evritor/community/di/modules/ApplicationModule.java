/*
 * Binds the NoticeRepository interface to NoticeRepositoryImp: the graph constructs the
 * implementation, and the singleton scope makes one instance serve the whole application
 * component.
 */
package com.evritor.community.di.modules;

import com.evritor.community.repository.NoticeRepository;
import com.evritor.community.repository.NoticeRepositoryImp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings.
 */
@Module
public class ApplicationModule {

    @Provides
    @Singleton
    NoticeRepository provideNoticeRepository(NoticeRepositoryImp noticeRepository) {
        return noticeRepository;
    }
}
