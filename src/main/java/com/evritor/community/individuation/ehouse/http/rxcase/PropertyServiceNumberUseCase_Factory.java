/*
 * Dagger factory for PropertyServiceNumberUseCase. It holds a provider for each constructor
 * argument and a members injector. Each get() asks every provider for a value, constructs the use
 * case with them, and passes the new object through the injector before handing it back. create()
 * builds the factory from the same five inputs.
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
 * 获取物业客服电话
 */

public final class PropertyServiceNumberUseCase_Factory implements Factory<PropertyServiceNumberUseCase> {
    /**
     * Applied to each new instance after its constructor runs, and covers injected fields and
     * methods only.
     */
    private final MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Gives the project id string. It is queried on every get(), not once when the factory is
     * made.
     */
    private final Provider<String> projectIdProvider;

    public PropertyServiceNumberUseCase_Factory(
            MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<String> projectIdProvider) {
        this.propertyServiceNumberUseCaseMembersInjector = propertyServiceNumberUseCaseMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.projectIdProvider = projectIdProvider;
    }

    @Override
    public PropertyServiceNumberUseCase get() {
        // No instance is cached: two get() calls yield two use cases, each holding the values the
        // providers returned at that time.
        return MembersInjectors.injectMembers(
                propertyServiceNumberUseCaseMembersInjector,
                new PropertyServiceNumberUseCase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        retrofitHelperProvider.get(),
                        projectIdProvider.get()));
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static Factory<PropertyServiceNumberUseCase> create(
            MembersInjector<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<String> projectIdProvider) {
        return new PropertyServiceNumberUseCase_Factory(
                propertyServiceNumberUseCaseMembersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                retrofitHelperProvider,
                projectIdProvider);
    }
}
