/*
 * Makes MyStewardModule's project id injectable as a String, reading it from the module on each
 * get().
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStewardModule_ProvideProjectIdFactory implements Factory<String> {
    private final MyStewardModule module;

    public MyStewardModule_ProvideProjectIdFactory(MyStewardModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A module constructed with a null project id makes this throw a NullPointerException.
        return Preconditions.checkNotNull(module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MyStewardModule module) {
        return new MyStewardModule_ProvideProjectIdFactory(module);
    }
}
