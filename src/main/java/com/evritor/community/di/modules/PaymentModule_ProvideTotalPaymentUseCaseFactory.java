/*
 * Supplies TotalPaymentUseCase instances to a Dagger graph. Each get() call asks the three stored
 * providers for a ThreadExecutor, a PostExecutionThread and a RetrofitHelper, then hands them to
 * PaymentModule.provideTotalPaymentUseCase. The factory keeps no result of its own, so whether
 * callers share one instance depends on the module method or an enclosing scope.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideTotalPaymentUseCaseFactory implements Factory<TotalPaymentUseCase>{

    private final PaymentModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RetrofitHelper> retrofitProvider;
    public PaymentModule_ProvideTotalPaymentUseCaseFactory(
            PaymentModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<RetrofitHelper> retrofitProvider){
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TotalPaymentUseCase get() {
        // The three providers are queried in this order on every call. A null from the module
        // method becomes a NullPointerException with the message below instead of being returned
        // into the graph.
        return Preconditions.checkNotNull(
                module.provideTotalPaymentUseCase(threadExecutorProvider.get(),postExecutionThreadProvider.get(),retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor, typed as Factory so callers depend
     * only on get().
     */
    public static Factory<TotalPaymentUseCase> create(PaymentModule module,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider,
                                                      Provider<RetrofitHelper> retrofitProvider){
        return new PaymentModule_ProvideTotalPaymentUseCaseFactory(module,threadExecutorProvider,postExecutionThreadProvider,retrofitProvider);
    }
}
