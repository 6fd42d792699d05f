/*
 * Exposes the String returned by HouseMembersModule.provideUnitId as a Factory, asking the module
 * again on each get().
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseMembersModule_ProvideUnitIdFactory implements Factory<String> {
    private final HouseMembersModule module;

    public HouseMembersModule_ProvideUnitIdFactory(HouseMembersModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Fails fast with a NullPointerException if the module returns a null unit id.
        return Preconditions.checkNotNull(module.provideUnitId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(HouseMembersModule module) {
        return new HouseMembersModule_ProvideUnitIdFactory(module);
    }
}
