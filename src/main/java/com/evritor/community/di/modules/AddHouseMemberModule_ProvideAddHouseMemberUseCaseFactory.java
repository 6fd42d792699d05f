/*
 * Supplies AddHouseMemberUseCase instances. It pulls a ThreadExecutor, PostExecutionThread and
 * RetrofitHelper from the stored providers and passes them to
 * AddHouseMemberModule.provideAddHouseMemberUseCase, which adds the house's unit id. Nothing is
 * cached in this class, so each get() calls the module method again and receives a newly
 * constructed use case.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory implements Factory<AddHouseMemberUseCase> {
  private final AddHouseMemberModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory(AddHouseMemberModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.module = module;   
    this.threadExecutorProvider = threadExecutorProvider;   
    this.postExecutionThreadProvider = postExecutionThreadProvider;   
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddHouseMemberUseCase get() {  
    // The three dependencies are fetched in argument order on every call.
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null, rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideAddHouseMemberUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. It only stores the module and providers and resolves none of
   * them, so no dependency is requested until get() runs.
   */
  public static Factory<AddHouseMemberUseCase> create(AddHouseMemberModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new AddHouseMemberModule_ProvideAddHouseMemberUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
