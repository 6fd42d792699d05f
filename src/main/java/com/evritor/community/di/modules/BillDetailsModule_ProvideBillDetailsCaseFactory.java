/*
 * Factory for BillDetailsCase. Each get() pulls a ThreadExecutor, PostExecutionThread and
 * RetrofitHelper from the stored providers and hands them to
 * BillDetailsModule.provideBillDetailsCase, which adds the module's unit code, payment status and
 * month. Nothing is cached here, so every call builds a new use case.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillDetailsModule_ProvideBillDetailsCaseFactory implements Factory<BillDetailsCase> {
  private final BillDetailsModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BillDetailsModule_ProvideBillDetailsCaseFactory(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.module = module;   
    this.threadExecutorProvider = threadExecutorProvider;   
    this.postExecutionThreadProvider = postExecutionThreadProvider;   
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BillDetailsCase get() {  
    // The dependencies are resolved in argument order on each call. If the module method returns
    // null, Preconditions.checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBillDetailsCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It stores the module and providers without calling them,
   * so nothing is resolved until get().
   */
  public static Factory<BillDetailsCase> create(BillDetailsModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new BillDetailsModule_ProvideBillDetailsCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
