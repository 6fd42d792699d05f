/*
 * Makes HouseOwnerIdentityModule's project id injectable as a String, reading it from the module
 * on each get().
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseOwnerIdentityModule_ProvideProjectIdFactory implements Factory<String> {
    private final HouseOwnerIdentityModule module;

    public HouseOwnerIdentityModule_ProvideProjectIdFactory(HouseOwnerIdentityModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // The module returns the id fixed at its construction, so a module built with a null
        // project id makes this throw a NullPointerException.
        return Preconditions.checkNotNull(module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(HouseOwnerIdentityModule module) {
        return new HouseOwnerIdentityModule_ProvideProjectIdFactory(module);
    }
}
