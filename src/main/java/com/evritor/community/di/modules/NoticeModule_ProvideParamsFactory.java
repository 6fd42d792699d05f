/*
 * Exposes the notice module's params to the dependency graph. Each get calls provideParams anew,
 * which reads the project id from the cache again; the caching wrapper in the component limits
 * this to one call. A null result throws.
 */
package com.evritor.community.di.modules;

import com.evritor.community.interactor.GetNoticeList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideParamsFactory implements Factory<GetNoticeList.Params> {
  private final NoticeModule module;

  public NoticeModule_ProvideParamsFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public GetNoticeList.Params get() {
    return Preconditions.checkNotNull(
        module.provideParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNoticeList.Params> create(NoticeModule module) {
    return new NoticeModule_ProvideParamsFactory(module);
  }
}
