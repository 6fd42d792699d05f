/*
 * Makes the String from PaymentModule.provideProjectId injectable, asking the module on each
 * get().
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideProjectIdFactory implements Factory<String> {
    private final PaymentModule module;

    public PaymentModule_ProvideProjectIdFactory(PaymentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // The module returns its user id field, not a project id. A null there makes checkNotNull
        // throw.
        return Preconditions.checkNotNull(module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(PaymentModule module) {
        return new PaymentModule_ProvideProjectIdFactory(module);
    }
}
