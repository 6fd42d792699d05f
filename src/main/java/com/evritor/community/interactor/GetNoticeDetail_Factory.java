/*
 * Builds GetNoticeDetail instances for dependency injection. Each get call asks every one of the
 * four providers for a value and passes the values to the constructor in its declared order. It
 * then runs the members injector on the new object before returning it. The static create method
 * only wraps its five arguments in a new factory, so no dependency is resolved until get is
 * called.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNoticeDetail_Factory implements Factory<GetNoticeDetail> {
  /**
   * This is applied after construction, so any field-injected members are set on top of what the
   * constructor received.
   */
  private final MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector;

  private final Provider<RetNotice.NoticeInfo> noticeInfoProvider;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNoticeDetail_Factory(
      MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector,
      Provider<RetNotice.NoticeInfo> noticeInfoProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getNoticeDetailMembersInjector = getNoticeDetailMembersInjector;
    this.noticeInfoProvider = noticeInfoProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNoticeDetail get() {
    // Each get call makes one provider call per argument and builds a separate GetNoticeDetail, so
    // whether dependencies are shared between instances depends only on how the providers are
    // scoped.
    return MembersInjectors.injectMembers(
        getNoticeDetailMembersInjector,
        new GetNoticeDetail(
            noticeInfoProvider.get(),
            noticeRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  public static Factory<GetNoticeDetail> create(
      MembersInjector<GetNoticeDetail> getNoticeDetailMembersInjector,
      Provider<RetNotice.NoticeInfo> noticeInfoProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNoticeDetail_Factory(
        getNoticeDetailMembersInjector,
        noticeInfoProvider,
        noticeRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
