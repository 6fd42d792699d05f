/*
 * A Retrofit interface for the login call. It posts client type, client version, account and
 * password as form fields to user/login and returns a Call for the user reply.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.audio.HttpResult;
import com.evritor.community.individuation.ehouse.bean.UserBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @FormUrlEncoded
    @POST("user/login")
    Call<HttpResult<UserBean>> login(@Field("cType") String cType, @Field("cVersion") String cVersion,
                                     @Field("account") String account, @Field("userPwd") String userPwd);
}
