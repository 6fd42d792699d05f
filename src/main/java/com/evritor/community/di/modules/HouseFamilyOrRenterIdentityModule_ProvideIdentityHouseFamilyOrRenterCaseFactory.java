/*
 * Factory for IdentityHouseFamilyOrRenterCase. Each get() obtains a ThreadExecutor,
 * PostExecutionThread and RetrofitHelper from the stored providers and passes them to
 * HouseFamilyOrRenterIdentityModule.provideIdentityHouseFamilyOrRenterCase, which adds the
 * module's unit id and review type. This class keeps no instance, so every call constructs a new
 * use case from the same module values.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory implements Factory<IdentityHouseFamilyOrRenterCase> {
  private final HouseFamilyOrRenterIdentityModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory(HouseFamilyOrRenterIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.module = module;   
    this.threadExecutorProvider = threadExecutorProvider;   
    this.postExecutionThreadProvider = postExecutionThreadProvider;   
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public IdentityHouseFamilyOrRenterCase get() {  
    // Providers are queried in argument order on every call. If the module method returns null,
    // Preconditions.checkNotNull throws a NullPointerException with this message rather than
    // returning it.
    return Preconditions.checkNotNull(
        module.provideIdentityHouseFamilyOrRenterCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It keeps the module and the three providers and calls
   * none of them until get().
   */
  public static Factory<IdentityHouseFamilyOrRenterCase> create(HouseFamilyOrRenterIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new HouseFamilyOrRenterIdentityModule_ProvideIdentityHouseFamilyOrRenterCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
  }
}
