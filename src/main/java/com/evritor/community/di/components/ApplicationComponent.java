/*
 * Declares the application-wide objects that dependent components may read: the thread executor,
 * the post-execution thread and the notice repository. The notice component's providers call these
 * methods.
 */
package com.evritor.community.di.components;

import com.evritor.community.di.modules.ApplicationModule;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide objects that activity components depend on.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    NoticeRepository noticeRepository();
}
