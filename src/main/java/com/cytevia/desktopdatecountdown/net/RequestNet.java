/*
 * Builds the single ApiService instance used for every HTTP call. getApiUrl creates it lazily on
 * first use, wiring an OkHttpClient with logging and header interceptors into Retrofit with a Gson
 * converter and an RxJava2 call adapter. Later calls return the cached instance, so client
 * settings cannot change after the first call.
 */
package com.cytevia.desktopdatecountdown.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cytevia.desktopdatecountdown.service.ApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestNet {

    private static volatile ApiService mApiService;

    public static ApiService getApiUrl() {
        // Double-checked locking: the volatile field makes an instance published by one thread
        // visible to the others, and the second null check inside the lock stops two threads that
        // both passed the first check from each building a client.
        if (mApiService == null) {
            synchronized (RequestNet.class) {
                if (mApiService == null) {
                    mApiService = new RequestNet().getRetrofit();
                }
            }
        }
        return mApiService;
    }

    private RequestNet() {
    }

    /**
     * 获取Retrofit实现类
     */
    private ApiService getRetrofit() {
        OkHttpClient okHttpClient = getOkHttpClient();
        Retrofit retrofit = initRetrofit(okHttpClient);
        return retrofit.create(ApiService.class);
    }

    private Retrofit initRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                // The setting app.server.url (a system property) points the app at another server.
                .baseUrl(System.getProperty("app.server.url", "https://uat.app-server.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (message.contains("--> POST")) {
                    //开始打印日志了
                }
                if (message.contains("--> GET")) {
                    //开始打印日志了
                }
                if (message.contains("{")) {
                    //请求返回json了
                }
            }
        });
        // At BODY level the interceptor passes headers and full bodies of requests and responses
        // to the logger.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Each timeout is 8000 ms. With retryOnConnectionFailure turned off, a failed connection
        // reaches the caller, for example MyObserver.onError, instead of being retried.
        return new OkHttpClient.Builder()
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .writeTimeout(8000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(false)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * Sets Content-Type to application/json on each request. header() replaces any existing value
     * rather than adding a second one, and because this is an application interceptor it runs
     * before the network-level logger sees the request.
     */
    public class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request()
                    .newBuilder()
                    .header("Content-Type", "application/json")
                    .build());
        }
    }
}
