/*
 * Turns JSON strings into notice objects with one Gson instance created at construction: one
 * method reads a list of NoticeInfo entries, the other reads a single NoticeDetailsInfo. Both
 * print the stack trace of a JsonSyntaxException and then rethrow it, so callers still receive the
 * failure.
 */
package com.evritor.community.json;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class NoticeJsonMapper {

    private final Gson mGson;

    @Inject
    public NoticeJsonMapper() {
        mGson = new Gson();
    }

    public List<RetNotice.NoticeInfo> transformNoticeEntityCollection(String noticeResponse) throws JsonSyntaxException {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // NoticeInfo objects for each array entry and not plain maps.
        Type listType = new TypeToken<List<RetNotice.NoticeInfo>>(){}.getType();

        List<RetNotice.NoticeInfo> retNoticeList;

        try {
            retNoticeList = mGson.fromJson(noticeResponse, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return retNoticeList;
    }

    public RetNoticeDetails.NoticeDetailsInfo transformNoticeDetailEntity(String noticeDetailResponse) {
        Type type = new TypeToken<RetNoticeDetails.NoticeDetailsInfo>(){}.getType();
        RetNoticeDetails.NoticeDetailsInfo retNoticeDetails;
        try {
            retNoticeDetails = mGson.fromJson(noticeDetailResponse, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return retNoticeDetails;
    }
}
