/*
 * Binds the payment view and a user id for one activity and builds the two payment use cases from
 * the injected executors and Retrofit helper. The total-payment case receives the stored user id,
 * while the payment-details case receives a Gson instance instead.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.individuation.ehouse.present.PaymentContract;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

/**
 * 支付相关Modules
 */
@Module
public class PaymentModule {
    private final PaymentContract.View mView;

    private final String UserId;

    public PaymentModule(PaymentContract.View mView, String userId) {
        this.mView = mView;
        UserId = userId;
    }

    @PerActivity
    @Provides
    PaymentContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    String provideProjectId() {
        return UserId;
    }

    @PerActivity
    @Provides
    TotalPaymentUseCase provideTotalPaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // The user id from construction is appended as the fourth argument, so every total-payment
        // case from one module instance targets the same user.
        return new TotalPaymentUseCase(threadExecutor, postExecutionThread, retrofitHelper, UserId);
    }

    @PerActivity
    @Provides
    PaymentDetailsCase providePaymentDetailsCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper, Gson gson) {
        // Built without the user id; the injected Gson is passed through as the fourth argument.
        return new PaymentDetailsCase(threadExecutor, postExecutionThread, retrofitHelper, gson);
    }

}
