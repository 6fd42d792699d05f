/*
 * Builds a NoticeListPresenter on each get() call, passing it one GetNoticeList and one Params
 * taken from the two providers at that moment. Whether those dependencies are shared between
 * presenters depends only on the providers. create is a static shortcut for the constructor.
 */
package com.evritor.community.mvp.presenters;

import com.evritor.community.interactor.GetNoticeList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final Provider<GetNoticeList> getNoticeListUseCaseProvider;

  private final Provider<GetNoticeList.Params> paramsProvider;

  public NoticeListPresenter_Factory(
      Provider<GetNoticeList> getNoticeListUseCaseProvider,
      Provider<GetNoticeList.Params> paramsProvider) {
    this.getNoticeListUseCaseProvider = getNoticeListUseCaseProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public NoticeListPresenter get() {
    return new NoticeListPresenter(
        getNoticeListUseCaseProvider.get(), paramsProvider.get());
  }

  public static Factory<NoticeListPresenter> create(
      Provider<GetNoticeList> getNoticeListUseCaseProvider,
      Provider<GetNoticeList.Params> paramsProvider) {
    return new NoticeListPresenter_Factory(getNoticeListUseCaseProvider, paramsProvider);
  }
}
