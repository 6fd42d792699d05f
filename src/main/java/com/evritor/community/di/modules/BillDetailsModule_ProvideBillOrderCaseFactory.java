/*
 * Factory for BillOrderCase. Each get() pulls a ThreadExecutor, PostExecutionThread and
 * RetrofitHelper from the stored providers and passes them to
 * BillDetailsModule.provideBillOrderCase, which adds only the module's unit code and payment
 * month. No instance is kept here, so every call produces a freshly constructed use case.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillDetailsModule_ProvideBillOrderCaseFactory implements Factory<BillOrderCase> {
  private final BillDetailsModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BillDetailsModule_ProvideBillOrderCaseFactory(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.module = module;   
    this.threadExecutorProvider = threadExecutorProvider;   
    this.postExecutionThreadProvider = postExecutionThreadProvider;   
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BillOrderCase get() {  
    // Dependencies are fetched in argument order on every call. A null return from the module
    // makes Preconditions.checkNotNull throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBillOrderCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments without resolving any provider, so the same module and providers serve
   * every later get().
   */
  public static Factory<BillOrderCase> create(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new BillDetailsModule_ProvideBillOrderCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
