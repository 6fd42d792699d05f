/*
 * Builds HouseMembersUseCase for Dagger. It holds one provider for each constructor argument plus
 * a members injector. get assembles a new instance from the providers' current values and then
 * applies member injection. create is a static shorthand for the constructor.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseMembersUseCase_Factory implements Factory<HouseMembersUseCase> {
  private final MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Supplies the unitId argument as a plain String, with no qualifier in this class.
   */
  private final Provider<String> unitIdProvider;

  public HouseMembersUseCase_Factory(
      MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> unitIdProvider) {
    this.houseMembersUseCaseMembersInjector = houseMembersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.unitIdProvider = unitIdProvider;
  }

  @Override
  public HouseMembersUseCase get() {
    // Member injection runs after construction, and the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        houseMembersUseCaseMembersInjector,
        new HouseMembersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            unitIdProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but the factory comes back typed as
   * Factory<HouseMembersUseCase>.
   */
  public static Factory<HouseMembersUseCase> create(
      MembersInjector<HouseMembersUseCase> houseMembersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> unitIdProvider) {
    return new HouseMembersUseCase_Factory(
        houseMembersUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        unitIdProvider);
  }
}
