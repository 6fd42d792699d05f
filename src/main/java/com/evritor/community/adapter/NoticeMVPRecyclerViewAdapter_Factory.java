/*
 * Builds NoticeMVPRecyclerViewAdapter instances for Dagger. Each get call takes an Activity from
 * the provider, passes it to the adapter's constructor, and runs the members injector on the new
 * adapter before returning it. create builds the factory from those two dependencies.
 */
package com.evritor.community.adapter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeMVPRecyclerViewAdapter_Factory implements Factory<NoticeMVPRecyclerViewAdapter> {
  private final MembersInjector<NoticeMVPRecyclerViewAdapter> noticeMVPRecyclerViewAdapterMembersInjector;
  private final Provider<Activity> activityProvider;

  public NoticeMVPRecyclerViewAdapter_Factory(
      MembersInjector<NoticeMVPRecyclerViewAdapter> noticeMVPRecyclerViewAdapterMembersInjector, 
      Provider<Activity> activityProvider) {
    this.noticeMVPRecyclerViewAdapterMembersInjector = noticeMVPRecyclerViewAdapterMembersInjector;
    this.activityProvider = activityProvider;
  }

  @Override public NoticeMVPRecyclerViewAdapter get() {
    // A new adapter is made on every call, and the Activity provider is consulted each time.
    return MembersInjectors.injectMembers(noticeMVPRecyclerViewAdapterMembersInjector, new NoticeMVPRecyclerViewAdapter(activityProvider.get()));
  }

  public static Factory<NoticeMVPRecyclerViewAdapter> create(
      MembersInjector<NoticeMVPRecyclerViewAdapter> noticeMVPRecyclerViewAdapterMembersInjector, 
      Provider<Activity> activityProvider) {
    return new NoticeMVPRecyclerViewAdapter_Factory(noticeMVPRecyclerViewAdapterMembersInjector, activityProvider);
  }
}
