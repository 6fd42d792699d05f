/*
 * Factory for DeleteHouseMemberUseCase. Each get() pulls a ThreadExecutor, PostExecutionThread and
 * RetrofitHelper from the stored providers and passes them to
 * HouseMembersModule.provideDeleteHouseMemberUseCase, which builds the use case from those three
 * alone. Nothing is cached in this class, so each call yields a newly constructed instance.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory implements Factory<DeleteHouseMemberUseCase> {
  private final HouseMembersModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory(HouseMembersModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.module = module;   
    this.threadExecutorProvider = threadExecutorProvider;   
    this.postExecutionThreadProvider = postExecutionThreadProvider;   
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DeleteHouseMemberUseCase get() {  
    // The dependencies are fetched in argument order on every call. Preconditions.checkNotNull
    // converts a null return from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeleteHouseMemberUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It only stores the module and providers, so none of them
   * is resolved until get() is called.
   */
  public static Factory<DeleteHouseMemberUseCase> create(HouseMembersModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new HouseMembersModule_ProvideDeleteHouseMemberUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
