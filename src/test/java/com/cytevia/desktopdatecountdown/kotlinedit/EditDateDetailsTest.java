/*
 * Opens EditDateDetailsActivity the way a reminder push does, with only a remindId and pushType.
 * It then checks the card it loads, a background set through gallery, cropper and upload, and the
 * share popup's save and send targets. Reminders and the popup lookup come from EditDateTest's
 * static helpers. Storage permissions are granted up front, so reading the picture and writing the
 * saved card are allowed. Server state is read back through app("findAppRemind") and compared with
 * the activity's own copy.
 */
package com.cytevia.desktopdatecountdown.kotlinedit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EditDateDetailsActivity opened from a reminder push: the card, a new background, the share. */
public class EditDateDetailsTest extends EditScreens {

    @Test
    public void pushOpensTheCardThenBackgroundAndShare() {
        long user = loggedInWeChatUser("details");
        // A reminder is created for this user, and only its id is passed on.
        long id = EditDateTest.remind(user, "旅行", false).getId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // As the push classes open it: only the reminder's id, looked up with findAppRemind.
        EditDateDetailsActivity details = open(EditDateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDateDetailsActivity.class)
                        .putExtra("remindId", String.valueOf(id)).putExtra("pushType", 1));
        // The card fills in after the lookup returns, so the test waits for the title before
        // reading the count.
        waitUntil("the card", () -> details.mBind.tvTitle.getText().toString().equals("旅行还有"));
        assertEquals("10", details.mBind.tvContent.getText().toString());

        // Background: the gallery's picture goes through the cropper, is uploaded and saved.
        details.mBind.tvBg.performClick();
        ShadowActivity screen = shadowOf(details);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The shadow content resolver serves a real 90×160 PNG for a content Uri, so the app
        // decodes actual image bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://com.example.gallery/pictures/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The picked picture leads to a crop request. The cropper runs as a real activity, and its
        // result code and intent are handed back.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        // There are two waits: the server record gains backgroundUrl first, then the activity's
        // own copy does, and both must hold the same URL.
        waitUntil("the background saved", () -> app("findAppRemind", d).getAsJsonObject("data").has("backgroundUrl"));
        waitUntil("the local copy", () -> details.getAppRemind().getBackgroundUrl() != null);
        assertEquals(app("findAppRemind", d).getAsJsonObject("data").get("backgroundUrl").getAsString(),
                details.getAppRemind().getBackgroundUrl());

        // Share: the card as a PNG in the gallery, or to WeChat (not installed here).
        PopupWindow share = shareCard(details);
        assertEquals("旅行还有", ((TextView) share.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // img_three saves the card: one file ending in .PNG appears in the app's external pictures
        // folder, and the popup closes.
        share.getContentView().findViewById(R.id.img_three).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        String[] saved = details.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
        assertTrue(saved.length == 1 && saved[0].endsWith(".PNG"));
        share = shareCard(details);
        // img_one closes the popup without a new toast, so the one toast counted is the earlier
        // save.
        share.getContentView().findViewById(R.id.img_one).performClick();
        assertFalse(share.isShowing());
        assertEquals("the card was captured", 1, ShadowToast.shownToastCount());
    }

    /**
     * Every target closes its popup, so each call opens a new one. The popup is taken from
     * EditDateTest.bottomPopup after settle and must be showing.
     */
    static PopupWindow shareCard(EditDateDetailsActivity details) {
        details.mBind.tvShared.performClick();
        settle();
        PopupWindow share = EditDateTest.bottomPopup();
        assertTrue(share.isShowing());
        return share;
    }
}
