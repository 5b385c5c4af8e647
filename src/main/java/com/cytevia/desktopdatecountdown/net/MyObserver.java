/*
 * Base RxJava observer for API calls that return BaseResponse. It shows a progress dialog when
 * subscribed, unwraps the response envelope in onNext, and passes the result to subclasses through
 * onSuccess or onFailure. onSubscribe stores the Disposable that onError and onComplete later
 * dispose, so both rely on onSubscribe having run first. Server errors are shown as toasts, and
 * onError and onComplete dismiss the dialog.
 */
package com.cytevia.desktopdatecountdown.net;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    private final boolean mShowDialog;
    private final boolean mShowInnerErrorToast;
    private CustomProgressDialog dialog;
    private final Context mContext;
    private Disposable d;

    public MyObserver(Context mContext) {
        this(mContext, true);
    }

    public MyObserver(Context mContext, Boolean showDialog) {
        this(mContext, showDialog, true);
    }

    public MyObserver(Context mContext, Boolean showDialog, Boolean showInnerErrorToast) {
        this.mContext = mContext;
        this.mShowDialog = showDialog;
        this.mShowInnerErrorToast = showInnerErrorToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        // When getNetWorkState reports -1, the subscription is disposed at once and no dialog is
        // shown; this method calls neither onSuccess nor onFailure.
        if (CommonUtils.getNetWorkState() == -1) {
            LogUtils.e("network none");
            if (!d.isDisposed())
                d.dispose();
        } else {
            // The null check stops a repeated onSubscribe on the same instance from stacking a
            // second dialog.
            if (dialog == null && mShowDialog) {
                dialog = new CustomProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.show();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only returnCode 200 counts as success. Any other code goes on to the error toast and
        // then to onFailure with a null Throwable and the whole response.
        if (response.getReturnCode() == 200) {
            onSuccess(response.getResult());
        } else {
            // A non-empty errorMsg from the server is always toasted, even when
            // mShowInnerErrorToast is false; that flag only suppresses the generic fallback text.
            if (TextUtils.isEmpty(response.getErrorMsg())) {
                if (mShowInnerErrorToast)
                    ToastUtils.show("网络异常");
            } else {
                ToastUtils.show(response.getErrorMsg());
            }
            LogUtils.e(response.getErrorMsg());
            // Code 100002 clears the stored base data and opens the login screen before onFailure
            // runs.
            if (response.getReturnCode() == 100002) {
                CommonUtils.cleanBaseData();
                CommonUtils.goLoginActivity();
            }
            onFailure(null, response);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable generalCode, BaseResponse<T> testResponse);

    @Override
    public void onError(Throwable e) {
        if (CommonUtils.getNetWorkState() == -1 && mShowInnerErrorToast) {
            if (CommonUtils.getNetWorkState() != -1) {
                ToastUtils.show("网络连接错误");
            } else {
                ToastUtils.show("请检查你的网络连接");
            }
        } else {
            if (e != null && e.getMessage() != null && mShowInnerErrorToast) {
                if (CommonUtils.getNetWorkState() != -1) {
                    ToastUtils.show(e.getMessage());
                } else {
                    ToastUtils.show("请检查你的网络连接");
                }
            }
        }
        // onFailure gets the throwable and a null response, the reverse of the onNext failure
        // case.
        onFailure(e, null);
        if (!d.isDisposed())
            d.dispose();
        // The dialog is hidden on every error path.
        hidDialog();
    }

    @Override
    public void onComplete() {
        if (!d.isDisposed())
            d.dispose();
        hidDialog();
    }

    /**
     * Resetting dialog to null lets a later onSubscribe on the same observer create a fresh
     * dialog.
     */
    private void hidDialog() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }
}
