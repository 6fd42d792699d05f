/*
 * Builds HouseBuildingUseCase for Dagger. It holds one provider for each constructor argument plus
 * a members injector. get assembles a new instance from the providers' current values and then
 * runs member injection on it. create is a static shorthand for the constructor.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseBuildingUseCase_Factory implements Factory<HouseBuildingUseCase> {
  private final MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Supplies the projectId argument; its type is plain String, with no qualifier in this class.
   */
  private final Provider<String> projectIdProvider;

  public HouseBuildingUseCase_Factory(
      MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    this.houseBuildingUseCaseMembersInjector = houseBuildingUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.projectIdProvider = projectIdProvider;
  }

  @Override
  public HouseBuildingUseCase get() {
    // Member injection runs after construction, and the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        houseBuildingUseCaseMembersInjector,
        new HouseBuildingUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get(),
            projectIdProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but the factory comes back typed as
   * Factory<HouseBuildingUseCase>.
   */
  public static Factory<HouseBuildingUseCase> create(
      MembersInjector<HouseBuildingUseCase> houseBuildingUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<String> projectIdProvider) {
    return new HouseBuildingUseCase_Factory(
        houseBuildingUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider,
        projectIdProvider);
  }
}
