/*
 * Supplies notice data to callers as RxJava Observables by handing each request to a cloud-backed
 * NoticeDataStore built through the injected NoticeDataStoreFactory; when injected, one instance
 * is shared as a singleton.
 */
package com.evritor.community.repository;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.repository.datasource.NoticeDataStore;
import com.evritor.community.repository.datasource.NoticeDataStoreFactory;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 继承仓库
 */
@Deprecated
@Singleton
public class NoticeRepositoryImp implements NoticeRepository {
    private final NoticeDataStoreFactory mNoticeDataStoreFactory;

    /**
     * 构造方法
     * @param mNoticeDataStoreFactory factory
     */
    @Inject
    public NoticeRepositoryImp(NoticeDataStoreFactory mNoticeDataStoreFactory) {
        this.mNoticeDataStoreFactory = mNoticeDataStoreFactory;
    }

    @Override
    public Observable<List<RetNotice.NoticeInfo>> getNoticeList(String userName, String status) {
        // A new store, with its own API client, is built on every call instead of being kept in a
        // field; userName and status are passed on in that order as the store's first and second
        // arguments.
        final NoticeDataStore mNoticeDataStore=mNoticeDataStoreFactory.creatCloudDataStore();
        return mNoticeDataStore.userEntityList(userName, status);
    }

    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail(String noticeId) {
        return null;
    }
}
