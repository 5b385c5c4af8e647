package com.cytevia.desktopdatecountdown.library.net.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HttpApi
{
    @POST("/{one}/{method}")
    Observable<ResponseBody> requstTwo(@Path("one") final String p0, @Path("method") final String p1, @Body final RequestBody p2);
    
    @POST("/{one}/{two}/{method}")
    Observable<ResponseBody> requstThree(@Path("one") final String p0, @Path("two") final String p1, @Path("method") final String p2, @Body final RequestBody p3);
    
    @POST("/app/upload")
    Observable<ResponseBody> uploadFile(@Body final RequestBody p0);
}
