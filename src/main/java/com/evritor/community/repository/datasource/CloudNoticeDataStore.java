/*
 * Network-backed NoticeDataStore that forwards list and detail requests straight to a CommunityAPI
 * and returns its Observables unchanged, with no caching or mapping of its own.
 */
package com.evritor.community.repository.datasource;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.net.CommunityAPI;

import io.reactivex.Observable;

import java.util.List;

@Deprecated
public class CloudNoticeDataStore implements NoticeDataStore {
    private final CommunityAPI mCommunityAPI;

    public CloudNoticeDataStore(CommunityAPI communityAPI) {
        this.mCommunityAPI=communityAPI;
    }

    @Override
    public Observable<List<RetNotice.NoticeInfo>> userEntityList(String communityId, String categoryId) {
        return mCommunityAPI.getNoticeList(communityId,categoryId);
    }

    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> userEntityDetails(RetNotice.NoticeInfo noticeInfo) {
        // Only the notice's id is sent; noticeInfo must be non-null, or a NullPointerException is
        // thrown before any request is made.
        return mCommunityAPI.getNoticeDetail(noticeInfo.getId());
    }
}
