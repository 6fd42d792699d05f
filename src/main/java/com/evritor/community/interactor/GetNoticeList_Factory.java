/*
 * Supplies GetNoticeList instances for dependency injection. The get method asks each of the three
 * providers for a value, builds the use case with them in constructor order, and then applies the
 * members injector before returning it. The create method only stores its four arguments in a new
 * factory, so nothing is resolved until get runs.
 */
package com.evritor.community.interactor;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNoticeList_Factory implements Factory<GetNoticeList> {
  /**
   * This runs after construction on every instance that get returns.
   */
  private final MembersInjector<GetNoticeList> getNoticeListMembersInjector;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNoticeList_Factory(
      MembersInjector<GetNoticeList> getNoticeListMembersInjector,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getNoticeListMembersInjector = getNoticeListMembersInjector;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNoticeList get() {
    // Every call builds a new GetNoticeList, so callers never receive the same instance from this
    // factory; any sharing of dependencies depends on how the providers are scoped.
    return MembersInjectors.injectMembers(
        getNoticeListMembersInjector,
        new GetNoticeList(
            noticeRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  public static Factory<GetNoticeList> create(
      MembersInjector<GetNoticeList> getNoticeListMembersInjector,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNoticeList_Factory(
        getNoticeListMembersInjector,
        noticeRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
