/*
 * Declares the app's POST endpoints for Retrofit. requstTwo and requstThree fill one or two path
 * segments plus a method segment into the URL and send the given body, and uploadFile posts to a
 * fixed path. Each call returns an RxJava Observable of the raw response body.
 */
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
    Observable<ResponseBody> requstTwo(@Path("one") final String one, @Path("method") final String method, @Body final RequestBody body);
    
    @POST("/{one}/{two}/{method}")
    Observable<ResponseBody> requstThree(@Path("one") final String one, @Path("two") final String two, @Path("method") final String method, @Body final RequestBody body);
    
    @POST("/app/upload")
    Observable<ResponseBody> uploadFile(@Body final RequestBody body);
}
