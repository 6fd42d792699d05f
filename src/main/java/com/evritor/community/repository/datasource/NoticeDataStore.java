/*
 * Lower-level source the notice repository reads from, also returning Observables. The list is
 * keyed by community and category ids, and the details call takes the whole notice item rather
 * than an id.
 */
package com.evritor.community.repository.datasource;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;

import io.reactivex.Observable;

import java.util.List;

/**
 * Where the notice repository reads notices from.
 */
public interface NoticeDataStore {

    Observable<List<RetNotice.NoticeInfo>> userEntityList(String communityId, String categoryId);

    Observable<RetNoticeDetails.NoticeDetailsInfo> userEntityDetails(RetNotice.NoticeInfo noticeInfo);
}
