/*
 * Supplies the NoticeRepository binding. It obtains a NoticeRepositoryImp from its provider,
 * passes it to ApplicationModule.provideNoticeRepository and returns whatever that method gives
 * back as the interface type.
 */
package com.evritor.community.di.modules;

import com.evritor.community.repository.NoticeRepository;
import com.evritor.community.repository.NoticeRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNoticeRepositoryFactory implements Factory<NoticeRepository> {
  private final ApplicationModule module;
  private final Provider<NoticeRepositoryImp> noticeRepositoryImpProvider;

  public ApplicationModule_ProvideNoticeRepositoryFactory(ApplicationModule module, Provider<NoticeRepositoryImp> noticeRepositoryImpProvider) {  
    this.module = module;   
    this.noticeRepositoryImpProvider = noticeRepositoryImpProvider;
  }

  @Override
  public NoticeRepository get() {  
    // The implementation is requested from its provider on every call, so whether callers share
    // one instance depends on that provider. A null result from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNoticeRepository(noticeRepositoryImpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments and resolves nothing until get().
   */
  public static Factory<NoticeRepository> create(ApplicationModule module, Provider<NoticeRepositoryImp> noticeRepositoryImpProvider) {  
    return new ApplicationModule_ProvideNoticeRepositoryFactory(module, noticeRepositoryImpProvider);
  }
}
