/*
 * Builds PaymentDetailsCase objects for injection. The factory keeps the module and four
 * providers: thread executor, post-execution thread, Retrofit helper and Gson. On each get() it
 * resolves all four and calls PaymentModule.providePaymentDetailsCase. That method constructs a
 * new case from them without using the module's user id.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentDetailsCaseFactory implements Factory<PaymentDetailsCase> {
    private final PaymentModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Only references are stored; each provider is first read in get(), so building the factory
     * resolves nothing.
     */
    public PaymentModule_ProvidePaymentDetailsCaseFactory(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PaymentDetailsCase get() {
        // The four providers are read in the module method's parameter order, one call each per
        // get(). The module builds a new case every time, so repeated get() calls on this factory
        // yield distinct objects. A null result is turned into a NullPointerException by
        // checkNotNull.
        return Preconditions.checkNotNull(module.providePaymentDetailsCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentDetailsCase> create(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider, Provider<Gson> gsonProvider) {
        return new PaymentModule_ProvidePaymentDetailsCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider, gsonProvider);
    }
}
