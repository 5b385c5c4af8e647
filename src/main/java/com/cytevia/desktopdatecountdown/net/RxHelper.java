package com.cytevia.desktopdatecountdown.net;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests.
 */
public class RxHelper {

    /**
     * Runs the request on the io scheduler and delivers on the main thread. T is the type of the
     * reply's result (callers may name it: RxHelper.<Object>observableIO2Main(this)). The context is
     * not used: activities, fragments' contexts and services all pass themselves.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
