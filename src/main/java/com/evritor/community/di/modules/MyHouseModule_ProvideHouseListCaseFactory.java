/*
 * Supplies MyHouseModule's UseCase binding. get() reads a MyHouseListCase from the injected
 * provider and passes it through provideHouseListCase, which returns it as a UseCase.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyHouseModule_ProvideHouseListCaseFactory implements Factory<UseCase> {
    private final MyHouseModule module;
    private final Provider<MyHouseListCase> myHouseListCaseProvider;

    public MyHouseModule_ProvideHouseListCaseFactory(MyHouseModule module, Provider<MyHouseListCase> myHouseListCaseProvider) {
        this.module = module;
        this.myHouseListCaseProvider = myHouseListCaseProvider;
    }

    @Override
    public UseCase get() {
        // The returned object is the provider's own instance, so sharing follows that provider's
        // scope. A null value triggers a NullPointerException from checkNotNull.
        return Preconditions.checkNotNull(module.provideHouseListCase(myHouseListCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCase> create(MyHouseModule module, Provider<MyHouseListCase> myHouseListCaseProvider) {
        return new MyHouseModule_ProvideHouseListCaseFactory(module, myHouseListCaseProvider);
    }
}
