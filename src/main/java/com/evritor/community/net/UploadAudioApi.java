package com.evritor.community.net;

import com.evritor.community.audio.HttpStringResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Upload of a recorded audio file, relative to ConfigUtils.SERVER_AUDIO_UPLOAD.
 */
public interface UploadAudioApi {

    /**
     * @param body multipart form with folderName, fileName and file
     */
    @POST("imgInfo/uploadFile")
    Observable<HttpStringResult> uploadAudio(@Body RequestBody body);
}
