package com.evritor.community.utils;

import com.evritor.community.data.UploadPicResultModel;

/**
 * Image upload hook; its listener learns the result of upload number id.
 */
public class UploadUtils {
    private final OnUploadFinishedListener mListener;

    public interface OnUploadFinishedListener {
        void onUploadFinished(int id, boolean success, UploadPicResultModel.SavedImageInfo info);
    }

    public UploadUtils(OnUploadFinishedListener listener) {
        mListener = listener;
    }
}
