/*
 * Creates NoticeDataStore instances that read notices over the network, wiring a fresh JSON mapper
 * and API client from the shared Context and Gson each time a store is requested.
 */
package com.evritor.community.repository.datasource;

import android.content.Context;

import com.evritor.community.data.RetNotice;
import com.evritor.community.json.NoticeJsonMapper;
import com.evritor.community.net.CommunityApiImpl;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class NoticeDataStoreFactory {

    private final Context mContext;
    private final Gson mGson;

    @Inject
    public NoticeDataStoreFactory(Context mContext, Gson mGson) {
        // Only the Context is checked; a null Gson is accepted here and passed on to the API
        // client.
        if (mContext == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.mContext = mContext;
        this.mGson = mGson;
    }

    public NoticeDataStore creat(RetNotice.NoticeInfo noticeEntity) {
        // The entity is not consulted; every call gets a new cloud store.
        return creatCloudDataStore();
    }

    public NoticeDataStore creatCloudDataStore() {
        final NoticeJsonMapper mNoticeJsonMapper = new NoticeJsonMapper();
        final CommunityApiImpl communityApiImpl = new CommunityApiImpl(mContext, mGson, mNoticeJsonMapper);
        return new CloudNoticeDataStore(communityApiImpl);
    }
}
