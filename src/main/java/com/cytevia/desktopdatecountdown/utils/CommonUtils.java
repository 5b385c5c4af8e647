package com.cytevia.desktopdatecountdown.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Helpers shared by the screens, the widgets' services and the network layer.
 */
public class CommonUtils {

    /**
     * -1 when there is no connected network, otherwise the ConnectivityManager type of the active
     * one (0 mobile, 1 wifi, ...).
     */
    public static int getNetWorkState() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * Stores the logged-in user: id (login state), VIP type and the app-lock flag.
     */
    public static void setBaseData(UserModel userModel) {
        SharePreferencesUtils.getInstance().putSP(Constants.SHARE_PREFERENCE_USER_ID, userModel.getUuid());
        Integer type = userModel.getType();
        SharePreferencesUtils.getInstance().putInt(Constants.SHARE_PREFERENCE_VIP_TYPE, type == null ? 0 : type);
        SharePreferencesUtils.getInstance().putInt(Constants.SHARE_PREFERENCE_PASSWORD, userModel.getIsOpenAppPwd());
    }

    /**
     * Forgets what setBaseData stored, so the user counts as logged out.
     */
    public static void cleanBaseData() {
        SharePreferencesUtils.getInstance().putSP(Constants.SHARE_PREFERENCE_USER_ID, "");
        SharePreferencesUtils.getInstance().putInt(Constants.SHARE_PREFERENCE_VIP_TYPE, 0);
        SharePreferencesUtils.getInstance().putInt(Constants.SHARE_PREFERENCE_PASSWORD, 0);
    }

    public static void goLoginActivity() {
        goActivityClearTask(LoginActivity.class);
    }

    public static void goMainActivity() {
        goActivityClearTask(MainActivity.class);
    }

    /**
     * Started from the application context, so a new task is needed; the old task is cleared.
     */
    private static void goActivityClearTask(Class<?> clz) {
        Intent intent = new Intent(MyApplication.getInstance(), clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Draws the view as it is on screen. A view not laid out yet is measured at its wanted size
     * first.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the app's external pictures folder (kept, since widgets read it
     * back later). Returns the absolute path, or null on failure.
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap into the phone's picture gallery. Returns where it went (content uri from
     * Android 10 on, file path before), or "" on failure.
     */
    public static String saveBitmapAndPictureGallery(Bitmap bitmap, Context context) {
        String name = System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return "";
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        return "";
                    }
                }
                return uri.toString();
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return "";
            }
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Lets the gallery pick the new file up.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unique transaction for a WeChat request.
     */
    public static String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
