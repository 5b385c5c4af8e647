/*
 * Opens the share card from a home-list row and exercises it end to end. The checks cover header
 * text built from the server's day count, style taps that switch between days, weeks and months,
 * and a style font. They also cover VIP-gated rows and the watermark switch, a background picked
 * from the gallery, saving after a permission prompt, and the share targets. The user becomes VIP
 * midway, so the activity is rebuilt from its own intent before the VIP-only checks.
 */
package com.cytevia.desktopdatecountdown.event;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareCardTest extends EventTestSupport {

    /** Job: the share card of a home-list event: styles, fonts, counts, background, save, shares; VIP extras. */
    @Test
    public void shareCardFromHomeList() throws IOException {
        UserModel user = loggedInUser();
        serverEvent(user, "Carol毕业典礼", "2030/06/30", 10, null);
        tapAround(shows(home(), "Carol毕业典礼"));
        ShareCountdownActivity share = follow(ShareCountdownActivity.class);
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        assertEquals("Carol毕业典礼还有", label(share, R.id.tv_ten_title));
        // The count on the card must equal the server's days field for this event; nothing is
        // computed here.
        assertEquals(ev.get("days").getAsString(), label(share, R.id.tv_ten_days));
        assertEquals("目标日：2030-06-30 周日", label(share, R.id.tv_ten_time));
        RecyclerView styles = share.findViewById(R.id.recycler_view);
        // Style rows load asynchronously, so the test waits for all three before tapping rows
        // below.
        waitUntil("styles", () -> styles.getAdapter().getItemCount() == 3);
        assertTrue(share.findViewById(R.id.ll_style_ten).isShown());

        // ll_style_ten cycles what the card counts. Two taps show weeks with the day count hidden,
        // and a third tap shows the server's months value.
        tap(share, R.id.ll_style_ten);
        tap(share, R.id.ll_style_ten);
        assertTrue(share.findViewById(R.id.tv_ten_week).isShown() && !share.findViewById(R.id.tv_ten_days).isShown());
        tap(share, R.id.ll_style_ten);
        assertEquals(ev.get("months").getAsString(), label(share, R.id.tv_ten_month));
        assertTrue(share.findViewById(R.id.tv_ten_month).isShown());
        tap(share, R.id.tv_style_two);
        // Shadow.extract exposes the family name the typeface was created from, which here is the
        // font's asset path.
        ShadowTypeface font = Shadow.extract(((TextView) share.findViewById(R.id.tv_ten_days)).getTypeface());
        assertEquals("fonts/paopao.ttf", font.getFontDescription().getFamilyName());

        // For this non-VIP user, row 2 and the watermark switch below both end in assertVipOffer,
        // while row 1 switches to the twenty layout.
        tapRow(v(share), R.id.recycler_view, 2, 0);
        assertVipOffer();
        tapRow(v(share), R.id.recycler_view, 1, 0);
        assertTrue(share.findViewById(R.id.ll_style_twenty).isShown());
        tap(share, R.id.ll_switch);
        assertVipOffer();

        // A background picked in the gallery.
        settle();
        // The drawable is captured only after settle, so the later wait can tell the picked image
        // from the one already shown.
        ImageView bg = share.findViewById(R.id.iv_bg);
        Drawable before = bg.getDrawable();
        tap(share, R.id.ll_custom);
        ShadowActivity.IntentForResult pick = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The decoded bytes are written to the cache and handed back as a file Uri, the way a
        // gallery pick returns its result.
        File image = new File(share.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        }
        shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Only a new drawable instance shows that the picked image was applied.
        waitUntil("picked background", () -> bg.getDrawable() != null && bg.getDrawable() != before);

        // Save to the gallery: the permission is explained and asked for first.
        tap(share, R.id.tv_save);
        // Confirming the explanation popup issues the permission request. The test grants it and
        // replays the result with the same request code, 543, that the activity used.
        tap(popup(), R.id.tv_confirm);
        assertEquals(543, shadowOf(share).getLastRequestedPermission().requestCode);
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.onRequestPermissionsResult(543, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Made VIP, the watermark can be hidden; each share target takes the card and closes the popup.
        vip(user);
        // Rebuilt from the same intent, the card shows the same event, now for a user who is VIP.
        share = Robolectric.buildActivity(ShareCountdownActivity.class, share.getIntent()).setup().get();
        settle();
        tap(share, R.id.ll_switch);
        assertTrue(share.findViewById(R.id.view_right).isShown());
        // Each target is reached from a fresh ll_share popup. popup() returning null shows that
        // the target closed it.
        for (int target : new int[]{R.id.ll_wechat, R.id.ll_moments, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_wb}) {
            tap(share, R.id.ll_share);
            tap(popup(), target);
            assertNull(popup());
        }
        assertTrue(share.findViewById(R.id.ll_ten_share_watermark).isShown());
    }
}
