/*
 * Dagger factory that creates MyStewardUseCase instances. It keeps one provider for each
 * constructor argument plus a members injector. get() pulls a fresh value from every provider,
 * calls the constructor, then lets the injector fill any injected members before returning the
 * object. create() is the static entry that wires the providers in.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 获取小区对应的物业公司的管家
 */

public final class MyStewardUseCase_Factory implements Factory<MyStewardUseCase> {
    /**
     * Runs on the new instance after construction and handles injected fields and methods, not
     * constructor arguments.
     */
    private final MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Supplies the project id passed to the constructor. It is read at each get(), so the value is
     * whatever the provider gives at that moment.
     */
    private final Provider<String> projectIdProvider;

    public MyStewardUseCase_Factory(
            MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<String> projectIdProvider) {
        this.myStewardUseCaseMembersInjector = myStewardUseCaseMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.projectIdProvider = projectIdProvider;
    }

    @Override
    public MyStewardUseCase get() {
        // Each call builds a new use case, so nothing is cached. Providers are queried in
        // constructor-argument order.
        return MembersInjectors.injectMembers(
                myStewardUseCaseMembersInjector,
                new MyStewardUseCase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        retrofitHelperProvider.get(),
                        projectIdProvider.get()));
    }

    public static Factory<MyStewardUseCase> create(
            MembersInjector<MyStewardUseCase> myStewardUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<String> projectIdProvider) {
        return new MyStewardUseCase_Factory(
                myStewardUseCaseMembersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                retrofitHelperProvider,
                projectIdProvider);
    }
}
