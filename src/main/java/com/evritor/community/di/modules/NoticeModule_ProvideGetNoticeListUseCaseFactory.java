/*
 * Supplies a UseCase on demand by taking a GetNoticeList from its provider and passing it to the
 * NoticeModule method that builds the use case. Each get call asks the provider again, so whether
 * callers share one instance depends on that provider and module.
 */
package com.evritor.community.di.modules;

import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeModule_ProvideGetNoticeListUseCaseFactory
  implements Factory<UseCase>
{
  private final Provider<GetNoticeList> getNoticeListProvider;
  private final NoticeModule module;
  
  public NoticeModule_ProvideGetNoticeListUseCaseFactory(NoticeModule module, Provider<GetNoticeList> getNoticeListProvider)
  {
    assert (module != null);
    this.module = module;
    assert (getNoticeListProvider != null);
    this.getNoticeListProvider = getNoticeListProvider;
  }
  
  public static Factory<UseCase> create(NoticeModule module, Provider<GetNoticeList> getNoticeListProvider)
  {
    return new NoticeModule_ProvideGetNoticeListUseCaseFactory(module, getNoticeListProvider);
  }
  
  @Override
  public UseCase get()
  {
    UseCase provided = this.module.provideGetNoticeListUseCase(this.getNoticeListProvider.get());
    if (provided == null) {
      // A null from the module fails here, when the use case is provided, not later in whatever
      // receives it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
