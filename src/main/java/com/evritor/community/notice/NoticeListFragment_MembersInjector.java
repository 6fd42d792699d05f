/*
 * Dagger members injector that sets NoticeListFragment's presenter and adapter fields from their
 * providers. injectMembers fills both fields and rejects a null instance. The static helpers each
 * set a single field. Whether get() hands back a fresh or a shared object depends on how the
 * provider is bound.
 */
package com.evritor.community.notice;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.mvp.presenters.NoticeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListFragment_MembersInjector
    implements MembersInjector<NoticeListFragment> {
  private final Provider<NoticeListPresenter> noticeListPresenterProvider;
  private final Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider;

  public NoticeListFragment_MembersInjector(
      Provider<NoticeListPresenter> noticeListPresenterProvider,
      Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    this.noticeListPresenterProvider = noticeListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<NoticeListFragment> create(
      Provider<NoticeListPresenter> noticeListPresenterProvider,
      Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    return new NoticeListFragment_MembersInjector(
        noticeListPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call is made at injection time, once per injectMembers call.
    instance.noticeListPresenter = noticeListPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectNoticeListPresenter(NoticeListFragment instance,
      Provider<NoticeListPresenter> noticeListPresenterProvider) {
    instance.noticeListPresenter = noticeListPresenterProvider.get();
  }

  public static void injectMAdapter(NoticeListFragment instance,
      Provider<NoticeMVPRecyclerViewAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
