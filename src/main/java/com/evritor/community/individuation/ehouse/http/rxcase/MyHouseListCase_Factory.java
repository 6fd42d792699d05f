/*
 * Builds MyHouseListCase for Dagger. It keeps a members injector and three providers, one for each
 * constructor argument. get assembles a new instance from the providers' current values and then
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

public final class MyHouseListCase_Factory implements Factory<MyHouseListCase> {
  private final MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyHouseListCase_Factory(
      MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.myHouseListCaseMembersInjector = myHouseListCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyHouseListCase get() {
    // Member injection runs after construction, and the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        myHouseListCaseMembersInjector,
        new MyHouseListCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but the factory comes back typed as
   * Factory<MyHouseListCase>.
   */
  public static Factory<MyHouseListCase> create(
      MembersInjector<MyHouseListCase> myHouseListCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyHouseListCase_Factory(
        myHouseListCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitHelperProvider);
  }
}
