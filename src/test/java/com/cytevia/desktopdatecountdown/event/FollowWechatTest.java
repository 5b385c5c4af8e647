package com.cytevia.desktopdatecountdown.event;

import android.Manifest;
import android.widget.ImageView;

import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.AddEventActivity;
import com.cytevia.desktopdatecountdown.activity.BindEmailActivity;
import com.cytevia.desktopdatecountdown.activity.FollowWechatActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowWechatTest extends EventTestSupport {

    /**
     * Job: a WeChat-signed-in VIP user without an e-mail, not following the official account yet:
     * the e-mail channel offers binding one, the WeChat channel leads to the follow screen, whose
     * QR image saves once the storage permission is granted.
     */
    @Test
    public void wechatChannelLeadsToFollowScreenThatSavesTheQrImage() {
        JsonObject code = new JsonObject();
        code.addProperty("code", "follow-" + newEmail());
        UserModel user = new Gson().fromJson(post("wechat/auth", code).get("result"), UserModel.class);
        CommonUtils.setBaseData(user);
        vip(user);
        MainActivity main = home();
        // The home's WeChat popup shows the QR art that its save renders.
        tap(main, R.id.iv_wechat);
        assertNotNull(((ImageView) popup().findViewById(R.id.iv_qr_code)).getDrawable());
        tap(popup(), R.id.iv_close);
        tap(main, R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);
        tap(add, R.id.ll_remind_email);
        tap(popup(), R.id.tv_bind_email);
        assertTrue(started(BindEmailActivity.class));
        tap(add, R.id.ll_remind_wechat);
        tap(popup(), R.id.tv_bind_wechat);
        FollowWechatActivity screen = follow(FollowWechatActivity.class);
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable());

        tap(screen, R.id.tv_save_img);
        tap(popup(), R.id.tv_confirm);
        assertEquals(543, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.tv_save_img);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
