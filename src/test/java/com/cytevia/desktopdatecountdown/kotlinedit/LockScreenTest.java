/*
 * Follows one lock-screen style from the settings screen to the foreground notification
 * LockService shows. A reminder ten days ahead gives the countdown, and the style screen's slider
 * rows set colour and size. A background is picked through a faked gallery result and a real crop
 * activity, then saved as JSON under LOCK_SETTING. The service is built from the intent the home
 * screen started and reads that setting for its notification. Turning LOCK_IS_OPEN off then stops
 * it on screen-off. The second test checks that reopening the style screen keeps every value that
 * is not touched.
 */
package com.cytevia.desktopdatecountdown.kotlinedit;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.activity.LockScreenSeetingActivity;
import com.cytevia.desktopdatecountdown.library.view.ColorSeekBar;
import com.cytevia.desktopdatecountdown.lock.LockService;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock-screen style (from the settings) and the lock-screen countdown that shows it. */
public class LockScreenTest extends EditScreens {

    @Test
    public void styleFromTheSettingsIsWhatTheLockScreenShows() {
        // A reminder ten days ahead gives the "10" that the preview and the lock card show.
        long user = loggedInWeChatUser("lock");
        EditDateTest.remind(user, "春节", false);
        // The lock screen was turned on earlier (a VIP's switch; the stand-ins make nobody VIP).
        SPUtils.getInstance().put("LOCK_IS_OPEN", true);
        HomePageActivity home = start(HomePageActivity.class);
        // Taking the started-service intent consumes it, and it is kept to build the service
        // later.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockService.class.getName(), service.getComponent().getClassName());
        // Waits until the home list has stored HOME_TOP_DAY.
        waitUntil("the home list", () -> !SPUtils.getInstance().getString("HOME_TOP_DAY").isEmpty());

        SettingActivitiy settings = start(SettingActivitiy.class);
        settings.findViewById(R.id.rl_suoping).performClick();
        LockScreenSeetingActivity style = open(LockScreenSeetingActivity.class, nextStarted());
        assertEquals("春节还有", style.mBinding.tvTitle44.getText().toString());
        assertEquals("10", style.mBinding.tvNumber44.getText().toString());
        // White text at the size bar's end (100 → 50sp), then a background picked and cropped.
        ColorSeekBar bars = style.mBinding.colorSlider;
        // Row 0 at its end gives white, and row 2 at its end gives the largest size.
        drag(bars, 0, 1f);
        drag(bars, 2, 1f);
        assertEquals(0xFFFFFFFF, style.mBinding.tvNumber44.getCurrentTextColor());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With storage permission granted, the background button starts a gallery activity for a
        // result.
        style.mBinding.tvSetBg.performClick();
        ShadowActivity screen = shadowOf(style);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 90 × 160 PNG in memory. Its width of 90 identifies it in the views later.
        Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://com.example.gallery/pictures/9");
        // Registers the picture's content URI so the app's ContentResolver can open it as a
        // stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picked URI, which makes the screen start the crop activity next.
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // Runs the real crop activity on that intent and hands its result code and intent back to
        // the style screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(90, width(style.mBinding.imgType4)); // the picked picture
        // "完成" saves the style and closes the screen.
        style.findViewById(R.id.title_bar_right).performClick(); // 完成
        assertTrue(style.isFinishing());
        // Values saved as JSON: text colour as a signed int, text size in sp, and the background
        // file path.
        JsonObject saved = JsonParser.parseString(SPUtils.getInstance().getString("LOCK_SETTING")).getAsJsonObject();
        assertEquals(0xFFFFFFFF, saved.get("textColor").getAsInt());
        assertEquals(50, saved.get("textSize").getAsInt());
        assertTrue(saved.get("remindBgFile").getAsString().endsWith(".jpg"));

        // The lock screen: a public ongoing card in that style, drawn again as the screen goes off.
        ServiceController<LockService> lock = Robolectric.buildService(LockService.class, service).create().startCommand(0, 1);
        Notification card = shadowOf(lock.get()).getLastForegroundNotification();
        // Public visibility lets the card's content show on the lock screen.
        assertEquals(Notification.VISIBILITY_PUBLIC, card.visibility);
        // Inflates the notification's RemoteViews so its views can be read.
        View shown = card.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("春节还有", ((TextView) shown.findViewById(R.id.tv_lock_title)).getText().toString());
        TextView days = shown.findViewById(R.id.tv_lock_number);
        assertEquals("10", days.getText().toString());
        assertEquals(0xFFFFFFFF, days.getCurrentTextColor());
        // The size is checked in pixels: 50 sp converted with the device's metrics, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, days.getResources().getDisplayMetrics()), days.getTextSize(), 0.01f);
        assertEquals(90, width(shown.findViewById(R.id.img_lock_bg)));

        // Turned off in the settings: the next screen-off removes the card and stops the service.
        SPUtils.getInstance().put("LOCK_IS_OPEN", false);
        // The screen-off broadcast is what makes the service read LOCK_IS_OPEN again, and settle
        // lets it run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        assertTrue(shadowOf(lock.get()).isForegroundStopped());
        // Destroyed here because the controller was built by hand.
        lock.destroy();
    }

    @Test
    public void reopenedStyleChangesOnlyWhatIsTouched() {
        // A preset parsed leniently, with unquoted keys. textColor -1 is 0xFFFFFFFF.
        SPUtils.getInstance().put("LOCK_SETTING", "{textColor:-1,textSize:40,imageAlpha:255,textAlpha:255,remindBgFile:\"/picked.jpg\"}");
        LockScreenSeetingActivity style = start(LockScreenSeetingActivity.class);
        assertEquals(0xFFFFFFFF, style.mBinding.tvNumber44.getCurrentTextColor());
        // Row 0 at its start gives black.
        drag(style.mBinding.colorSlider, 0, 0f); // black; the size is not touched
        // Clearing the background saves remindBgFile as an empty string.
        style.mBinding.tvClearBg.performClick();
        style.findViewById(R.id.title_bar_right).performClick();
        JsonObject saved = JsonParser.parseString(SPUtils.getInstance().getString("LOCK_SETTING")).getAsJsonObject();
        assertEquals(0xFF000000, saved.get("textColor").getAsInt());
        assertEquals(40, saved.get("textSize").getAsInt());
        // The size of 40 came through untouched, since only colour and background were changed.
        assertEquals("", saved.get("remindBgFile").getAsString());
    }

    /** Width of the picture shown (the picked one is 90 px wide). */
    static int width(ImageView view) {
        // Throws ClassCastException if the view does not hold a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** Drags the slider's row (0 colour, 1 alpha, 2 text size) to the given fraction of the bar. */
    static void drag(ColorSeekBar bars, int row, float fraction) {
        float density = bars.getResources().getDisplayMetrics().density;
        // The slider is read as three rows of equal height.
        float rowHeight = bars.getHeight() / 3f;
        // x leaves a 12-dp inset at each end. With a density of 2 and a width of 600 px, a
        // fraction of 1 gives 24 + 552 = 576.
        float x = 12 * density + (bars.getWidth() - 24 * density) * fraction;
        // y is the row's centre. With a height of 300 px, row 2 is at y 250.
        EditDateTest.touch(bars, MotionEvent.ACTION_DOWN, x, rowHeight * row + rowHeight / 2);
        EditDateTest.touch(bars, MotionEvent.ACTION_UP, x, rowHeight * row + rowHeight / 2);
    }
}
