/*
 * Dagger module for the bill details screen. It stores the view and three strings given at
 * construction, and builds two use cases from them plus the executor, post-execution thread and
 * RetrofitHelper injected from the graph. BillDetailsCase receives the unit code, payment status
 * and month, while BillOrderCase receives only the unit code and month. All bindings are
 * @PerActivity.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.individuation.ehouse.present.BillDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillDetailsModule {

    private final BillDetailsContract.View mView;
    /**
     * These three fields are not final, but nothing in this class reassigns them, so both use
     * cases get the values fixed at construction. Null strings are passed through without a check.
     */
    private String unitCode;
    private String paymentStatus;
    private String paymentMonth;

    public BillDetailsModule(BillDetailsContract.View view, String unitCode, String paymentStatus, String paymentMonth) {
        mView = view;
        this.unitCode = unitCode;
        this.paymentStatus = paymentStatus;
        this.paymentMonth = paymentMonth;
    }

    @PerActivity
    @Provides
    BillDetailsContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    BillDetailsCase provideBillDetailsCase(ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread,RetrofitHelper retrofitHelper){
        return new BillDetailsCase(threadExecutor, postExecutionThread, retrofitHelper, unitCode, paymentStatus, paymentMonth);
    }

    @PerActivity
    @Provides
    BillOrderCase  provideBillOrderCase(ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread,RetrofitHelper retrofitHelper){
        // Unlike provideBillDetailsCase, this passes no payment status, only the unit code and
        // month in that order.
        return new BillOrderCase(threadExecutor, postExecutionThread, retrofitHelper, unitCode, paymentMonth);
    }
}
