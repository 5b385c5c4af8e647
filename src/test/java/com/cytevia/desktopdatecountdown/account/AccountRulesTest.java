/*
 * Drives the account screens under Robolectric against the test server and checks that each bad
 * input or server refusal shows a toast and leaves the screen open. Failed logins must store no
 * user id and start no further screen. The refused helper carries every refusal check, and
 * successful paths are awaited with waitUntil on a visible result such as the screen finishing or
 * a preference being cleared. The last test feeds an error observable straight into the app's
 * observer so that its no-network failure branch runs.
 */
package com.cytevia.desktopdatecountdown.account;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.EmailLoginActivity;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.RegisterActivity;
import com.cytevia.desktopdatecountdown.activity.UserInfoActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account screens rest on: e-mail, code and password checks, server refusals, stale logins. */
public class AccountRulesTest extends AccountScreens {

    /**
     * settle() runs after the click so that work the click posted, such as a server reply, has
     * finished before the toast is read. The isFinishing check then confirms that the refusal did
     * not close the screen.
     */
    private static void refused(Activity screen, int button, String message) {
        click(screen, button);
        settle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerChecksEmailCodeAndPasswordAndKeepsTheCooldown() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_email, "not-an-email");
        // A malformed address is refused and the send button stays enabled, unlike after a real
        // send, which disables it for the cooldown.
        refused(register, R.id.tv_send_verify_code, "邮箱格式错误");
        assertTrue(register.findViewById(R.id.tv_send_verify_code).isEnabled());

        String email = newEmail();
        String code = sendCode(register, email);
        // Advancing the main looper's clock by 61 seconds must end the cooldown, so the button is
        // enabled again and shows its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(register.findViewById(R.id.tv_send_verify_code).isEnabled());
        assertEquals("发送验证码", text(register, R.id.tv_send_verify_code));

        type(register, R.id.et_verify_code, code + "9");
        // Typing one character more than the code reads back as just the code, so the field keeps
        // no more characters than the code has.
        assertEquals(code, text(register, R.id.et_verify_code));
        type(register, R.id.et_password, "12345");
        refused(register, R.id.tv_register, "密码格式不正确");
        type(register, R.id.et_password, "12345678901234567");
        // Passwords of 5 and 17 characters are both refused with the format message, while the
        // 6-character one below gets past this check.
        refused(register, R.id.tv_register, "密码格式不正确");
        type(register, R.id.et_password, "123456");
        // Picks a six-digit code certain to differ from the mailed one, so the wrong-code refusal
        // is reached whatever the server sent.
        type(register, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        refused(register, R.id.tv_register, "验证码错误");
        type(register, R.id.et_verify_code, code);
        click(register, R.id.tv_register);
        waitUntil("registered", register::isFinishing);
    }

    @Test
    public void emailLoginRefusesAWrongPasswordAndAnUnknownEmail() {
        String email = newEmail();
        registerUser(email, "right123");
        EmailLoginActivity login = start(EmailLoginActivity.class);
        type(login, R.id.et_email, email);
        // An empty password is refused first, before any e-mail or password check.
        refused(login, R.id.tv_login, "请输入密码");
        type(login, R.id.et_password, "wrong123");
        refused(login, R.id.tv_login, "邮箱或密码错误");
        // A fresh address with the password still filled reaches the unknown-email refusal.
        type(login, R.id.et_email, newEmail());
        refused(login, R.id.tv_login, "该邮箱未注册");
        // None of the three refusals stored a user id or started another screen.
        assertEquals("", prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        assertNull(nextStarted());
    }

    @Test
    public void aRefusedWeChatAuthorisationLogsNobodyIn() {
        click(loginScreenTicked(), R.id.ll_wechat);
        // The reply's errCode of -4 is the WeChat SDK's auth-denied code, so the login must end
        // with nothing stored.
        weChatReplies("wxdenied" + newEmail(), -4);
        settle();
        assertEquals("", prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        assertNull(nextStarted());
    }

    @Test
    public void aQqAccountsProfileShowsItsQqNameAndOffersNoSecondQqBind() {
        JsonObject qq = new JsonObject();
        qq.addProperty("openId", "qq" + newEmail());
        qq.addProperty("qqNickname", "小明");
        // The account is created straight through the server's QQ login endpoint and its uuid is
        // stored, so the profile opens as that user without going through the login screens.
        prefs().putSP(Constants.SHARE_PREFERENCE_USER_ID, post("qq/authLogin", qq).getAsJsonObject("result").get("uuid").getAsString());
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitUntil("profile", () -> "小明".equals(text(profile, R.id.tv_nick_name)));
        assertEquals("小明", text(profile, R.id.tv_bind_qq));
        assertEquals("", text(profile, R.id.tv_bind_wechat));
        click(profile, R.id.ll_qq);
        // Tapping the QQ row of an account already bound to QQ shows no toast at all, so the
        // latest toast is still null.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStaleLoginIsSentBackToTheLoginScreen() {
        // Stores a user id the server does not know, so opening the login screen must clear it and
        // start LoginActivity again.
        prefs().putSP(Constants.SHARE_PREFERENCE_USER_ID, "no-such-user");
        start(LoginActivity.class);
        waitUntil("logged out", () -> prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID).isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRequestThatFailsWithTheNetworkGoneStillReportsTheFailure() {
        // With no active network, the observer's failure toast is the check-your-connection
        // message rather than one based on the IOException.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        boolean[] failed = {false};
        // Observable.error emits during subscribe on this thread, so both assertions below hold as
        // soon as subscribe returns.
        Observable.<BaseResponse<UserModel>>error(new IOException("timeout"))
                .subscribe(new MyObserver<UserModel>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void onSuccess(UserModel user) {
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<UserModel> response) {
                        // The failure callback must run even though the toast was already shown.
                        failed[0] = true;
                    }
                });
        assertEquals("请检查你的网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(failed[0]);
    }
}
