/*
 * Contract the use cases call to fetch notices as RxJava Observables: a page of a project's
 * notices, or one notice's details by id. The paging parameters are passed as strings.
 */
package com.evritor.community.repository;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of notices for the use cases.
 */
public interface NoticeRepository {

    Observable<List<RetNotice.NoticeInfo>> getNoticeList(String projectId, String pageNum);

    Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail(String noticeId);
}
