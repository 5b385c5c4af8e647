package com.cytevia.desktopdatecountdown.library.net.utils;

import com.cytevia.desktopdatecountdown.library.net.api.HttpApi;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * The other version's client for the old API (HttpApi: POST /app/&lt;method&gt; on the server root).
 * The server is the one net/RequestNet uses: the setting app.server.url (a system property), whose
 * value ends in "api/"; the old API lives at the root above it.
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    private final HttpApi httpApi;

    private RetrofitFactory() {
        String url = System.getProperty("app.server.url", "https://uat.app-server.example/api/");
        String root = url.endsWith("api/") ? url.substring(0, url.length() - "api/".length()) : url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .writeTimeout(8000, TimeUnit.MILLISECONDS)
                .build();
        httpApi = new Retrofit.Builder()
                .client(client)
                .baseUrl(root)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    /** Runs the request on an IO thread and hands the reply to the observer on the main thread. */
    public void toSubscribe(Observable<ResponseBody> observable, DisposableObserver<ResponseBody> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
