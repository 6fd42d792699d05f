/*
 * Holds an Android context, a notice JSON mapper and a Gson instance for fetching notice data. Its
 * private helpers send blocking HTTP calls through ApiConnection and return the response text. A
 * separate helper checks the device's active network through ConnectivityManager.
 */
package com.evritor.community.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.download.NoticeElement;
import com.evritor.community.json.NoticeJsonMapper;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.util.List;

public class CommunityApiImpl implements CommunityAPI {

    private final Context mContext;
    private final NoticeJsonMapper mNoticeJsonMapper;
    private final Gson mGson;

    public CommunityApiImpl(Context context, Gson gson, NoticeJsonMapper noticeJsonMapper) {
        // Only the context and the mapper are required. Gson is stored without a null check.
        if (context == null || noticeJsonMapper == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.mContext = context;
        this.mNoticeJsonMapper = noticeJsonMapper;
        this.mGson = gson;
    }

    private String getNoticeEntitiesFromApi(NoticeElement noticeElement) throws MalformedURLException {
        // The connection is built from the element's URL, then the element's body is sent through
        // the post call. A malformed URL surfaces as MalformedURLException to the caller.
        ApiConnection apiConnection = ApiConnection.createGET(noticeElement.getUrl());
        return apiConnection.requestPostSyncCall(noticeElement.getBody());
    }

    private String getNoticeDetailsFromApi(int userId) throws MalformedURLException {
        // The details URL is the interface's base constant followed by the id and ".json". For
        // example, id 42 gives the base plus "42.json".
        String apiUrl=API_URL_GET_USER_DETAILS + userId + ".json";
        ApiConnection apiConnection = ApiConnection.createGET(apiUrl);
        return apiConnection.requestGetSyncCall();
    }

    /**
     * Checks if the device has any active internet connection.
     *
     * @return true device with internet connection, otherwise false.
     */
    private boolean isThereInternetConnection() {
        boolean isConnected;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A network that is still connecting counts as connected. A null NetworkInfo, meaning no
        // active network, yields false.
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        return isConnected;
    }

    @Override
    public Observable<RetNoticeDetails.NoticeDetailsInfo> getNoticeDetail(String noticeId) {
        return null;
    }

    @Override
    public Observable<List<RetNotice.NoticeInfo>> getNoticeList(String projectId, String pageIndex) {
        return null;
    }
}
