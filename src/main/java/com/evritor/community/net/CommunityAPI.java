package com.evritor.community.net;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.utils.ConfigUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * Notice source of the cloud data store.
 */
public interface CommunityAPI {
    /**
     * Followed by the notice id and ".json".
     */
    String API_URL_GET_USER_DETAILS = ConfigUtils.SERVER_NOTICE + "/prm/announcement/";

    Observable<List<RetNotice.NoticeInfo>> getNoticeList(String projectId, String pageIndex);

    Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail(String noticeId);
}
