/*
 * Drives each account flow through the real activities under Robolectric, with their network calls
 * going to the stub server that AppTestSupport starts. The flows are registration, e-mail login,
 * password reset, the login screen's agreement gate and routing, WeChat login and binding,
 * profile, logout and deletion. Every test that needs an account makes its own from a fresh
 * address, so tests share one server without depending on each other's users. Results are checked
 * on screen (toasts, started intents, view text) and also by posting straight to the server
 * afterwards. A pass therefore shows the server state changed, not only the UI.
 */
package com.cytevia.desktopdatecountdown.account;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.cytevia.desktopdatecountdown.Constants;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.BindEmailActivity;
import com.cytevia.desktopdatecountdown.activity.EmailLoginActivity;
import com.cytevia.desktopdatecountdown.activity.ForgetPasswordActivity;
import com.cytevia.desktopdatecountdown.activity.LockActivity;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.RegisterActivity;
import com.cytevia.desktopdatecountdown.activity.UserCenterActivity;
import com.cytevia.desktopdatecountdown.activity.UserInfoActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One test per account job, each reached the way the app reaches it, against the stand-in server. */
public class AccountJobsTest extends AccountScreens {

    @Test
    public void registerFromEmailLogin() {
        EmailLoginActivity emailLogin = start(EmailLoginActivity.class);
        click(emailLogin, R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class, nextStarted());
        String email = newEmail();
        String code = sendCode(register, email);
        // Right after sending, the countdown may already read 59 or still 60 depending on timing.
        // Replacing 59 with 60 lets both readings match.
        assertEquals("60秒后重试", text(register, R.id.tv_send_verify_code).replace("59", "60"));
        type(register, R.id.et_verify_code, code);
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_register);
        // Registration goes over the network, so the test runs the main looper until the screen
        // finishes instead of asserting at once.
        waitUntil("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "abc123");
        // 200 is the server's success returnCode, so a direct login with the new password proves
        // the account reached the server.
        assertEquals(200, post("emailLogin", login).get("returnCode").getAsInt());
    }

    @Test
    public void emailLoginFromLoginScreen() {
        String email = newEmail();
        UserModel user = registerUser(email, "pass1234");
        click(loginScreenTicked(), R.id.ll_email);
        EmailLoginActivity screen = open(EmailLoginActivity.class, nextStarted());
        EditText password = screen.findViewById(R.id.et_password);
        // The password field starts masked, and one tap on the eye icon removes the mask.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen, R.id.iv_eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen, R.id.tv_forget_password);
        // The forgotten-password link only queues an intent. The test reads it and keeps working
        // on this same screen.
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        type(screen, R.id.et_email, email);
        type(screen, R.id.et_password, "pass1234");
        click(screen, R.id.tv_login);
        waitUntil("logged in", screen::isFinishing);
        // A successful login stores the account's uuid under SHARE_PREFERENCE_USER_ID.
        assertEquals(user.getUuid(), prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK on the MainActivity intent means the login screens are not left behind it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * After a reset, the old password must fail with the server's error text while the new one
     * succeeds.
     */
    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        String email = newEmail();
        registerUser(email, "oldpass1");
        click(start(EmailLoginActivity.class), R.id.tv_forget_password);
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, nextStarted());
        type(screen, R.id.et_verify_code, sendCode(screen, email));
        type(screen, R.id.et_password, "newpass1");
        click(screen, R.id.tv_modify_password);
        waitUntil("changed", screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "oldpass1");
        assertEquals("邮箱或密码错误", post("emailLogin", login).get("errorMsg").getAsString());
        login.addProperty("password", "newpass1");
        assertEquals(200, post("emailLogin", login).get("returnCode").getAsInt());
    }

    @Test
    public void loginScreenGatesOnTheAgreementAndOpensTheLinks() {
        LoginActivity login = start(LoginActivity.class);
        // Until the agreement box is ticked, each login button only shows the reminder toast. A
        // null nextStarted proves no activity was queued.
        for (int button : new int[]{R.id.ll_email, R.id.ll_wechat, R.id.ll_qq}) {
            click(login, button);
            assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        // The privacy link works without the tick and passes its title through the WEB_VIEW_TITLE
        // extra.
        click(login, R.id.tv_privacy);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私协议", web.getExtras().getString("WEB_VIEW_TITLE"));
        // Ticking ll_select lifts the gate. QQ then stops at its not-installed toast, while e-mail
        // opens its screen.
        click(login, R.id.ll_select);
        click(login, R.id.ll_qq);
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        click(login, R.id.ll_email);
        assertEquals(EmailLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * With a saved user, the login screen asks the server and forwards on its own, in three cases.
     * Without an app lock it goes to MainActivity. Once the server holds a password with the
     * switch on, it goes to LockActivity. For a uuid the server no longer knows, it opens
     * LoginActivity again.
     */
    @Test
    public void loginScreenRoutesALoggedInUserByTheServersLock() {
        UserModel user = loggedInUser();
        LoginActivity login = start(LoginActivity.class);
        waitUntil("routed", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject lock = new JsonObject();
        lock.addProperty("uuid", user.getUuid());
        lock.addProperty("password", "1234");
        post("dctPassword/setPassword", lock);
        // The same object is reused for setPasswordSwitch, now also carrying isOpenAppPwd 1, so
        // routing must follow the server's answer rather than local state.
        lock.addProperty("isOpenAppPwd", "1");
        post("dctPassword/setPasswordSwitch", lock);
        login = start(LoginActivity.class);
        waitUntil("routed", login::isFinishing);
        assertEquals(LockActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An account the server no longer knows: this screen, with nothing drawn, closes and the
        // login screen opens afresh.
        prefs().putSP(Constants.SHARE_PREFERENCE_USER_ID, "gone" + user.getUuid());
        // The prefix makes the stored uuid one the server cannot find.
        login = start(LoginActivity.class);
        waitUntil("closed", login::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * WeChat's reply is sent through the SDK into WXEntryActivity, which posts the code for the
     * login screen to exchange. The code is built from a fresh address, so each run creates a new
     * WeChat user.
     */
    @Test
    public void weChatLoginTakesTheCodeWeChatHandsBack() {
        Activity login = loginScreenTicked();
        click(login, R.id.ll_wechat);
        weChatReplies("wxlogin" + newEmail(), 0);
        // The wait is on the stored uuid because the exchange finishes on the network threads, not
        // on this screen's lifecycle.
        waitUntil("logged in", () -> !prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID).isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject me = new JsonObject();
        me.addProperty("uuid", prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID));
        // The server reports regType 1 for the account this WeChat login created.
        assertEquals(1, post("getUserInfoOne", me).getAsJsonObject("result").get("regType").getAsInt());
    }

    @Test
    public void profileShowsTheUserAndBindsWeChatAndEmail() {
        // A WeChat account has no e-mail: the profile offers to bind one.
        JsonObject wx = new JsonObject();
        // The account is made directly through wechat/auth with a unique code and its uuid saved,
        // so the profile opens as that WeChat user.
        wx.addProperty("code", "wxprofile" + newEmail());
        prefs().putSP(Constants.SHARE_PREFERENCE_USER_ID, post("wechat/auth", wx).getAsJsonObject("result").get("uuid").getAsString());
        String uuid = prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID);
        // The controller is kept so the profile can be stopped and restarted around the bind
        // screen later.
        ActivityController<UserInfoActivity> controller = build(UserInfoActivity.class, null);
        UserInfoActivity profile = controller.get();
        // Profile data loads asynchronously, and tv_id showing the uuid marks the load as done.
        waitUntil("profile", () -> uuid.equals(text(profile, R.id.tv_id)));
        assertTrue(text(profile, R.id.tv_nick_name).startsWith("微信用户"));
        // For a WeChat account, the nickname and the bound-WeChat label show the same text.
        assertEquals(text(profile, R.id.tv_nick_name), text(profile, R.id.tv_bind_wechat));
        click(profile, R.id.ll_copy);
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the nickname copies it too, replacing the uuid copied just before.
        click(profile, R.id.tv_nick_name);
        assertEquals(text(profile, R.id.tv_nick_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(profile, R.id.ll_qq);
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());

        click(profile, R.id.tv_email);
        // The profile is paused and stopped while BindEmailActivity runs, then restarted and
        // resumed. The new address must appear after that return.
        controller.pause().stop();
        BindEmailActivity bind = open(BindEmailActivity.class, nextStarted());
        String email = newEmail();
        type(bind, R.id.et_verify_code, sendCode(bind, email));
        click(bind, R.id.tv_bind_email);
        waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        controller.restart().resume();
        waitUntil("e-mail shown", () -> email.equals(text(profile, R.id.tv_email)));
    }

    @Test
    public void profileBindsWeChatToAnEmailAccount() {
        UserModel user = loggedInUser();
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitUntil("profile", () -> user.getEmail().equals(text(profile, R.id.tv_nick_name)));
        // An e-mail account shows its address as the nickname and an empty WeChat label.
        assertEquals("", text(profile, R.id.tv_bind_wechat));
        click(profile, R.id.ll_wechat);
        weChatReplies("wxbind" + newEmail(), 0);
        waitUntil("WeChat bound", () -> text(profile, R.id.tv_bind_wechat).startsWith("微信用户"));
        // Binding WeChat must keep the same uuid logged in rather than switching to a new WeChat
        // user.
        assertEquals(user.getUuid(), prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID));
    }

    /**
     * Logout clears the stored user and both theme settings (path and id) locally, yet the account
     * still answers 200 on the server.
     */
    @Test
    public void logoutClearsTheUserAndThemeAndGoesToMain() {
        UserModel user = loggedInUser();
        prefs().putSP("SHARE_PREFERENCE_THEME", "/theme.png");
        prefs().putInt("SHARE_PREFERENCE_THEME_ID", 5);
        UserInfoActivity profile = start(UserInfoActivity.class);
        click(profile, R.id.tv_logout);
        // The logout confirmation is a popup dialog, and its confirm view is clicked directly.
        popup().findViewById(R.id.tv_confirm).performClick();
        waitUntil("logged out", () -> prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID).isEmpty());
        assertEquals("", prefs().getSP("SHARE_PREFERENCE_THEME"));
        assertEquals(0, prefs().getSPInt("SHARE_PREFERENCE_THEME_ID"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject me = new JsonObject();
        me.addProperty("uuid", user.getUuid());
        assertEquals(200, post("getUserInfoOne", me).get("returnCode").getAsInt());
    }

    /**
     * Unlike logout, deleting removes the account on the server, and the app then opens
     * LoginActivity.
     */
    @Test
    public void deletingTheAccountRemovesItAndOpensLogin() {
        UserModel user = loggedInUser();
        UserInfoActivity profile = start(UserInfoActivity.class);
        click(profile, R.id.tv_write_off);
        popup().findViewById(R.id.tv_write_off).performClick();
        waitUntil("deleted", () -> prefs().getSP(Constants.SHARE_PREFERENCE_USER_ID).isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject me = new JsonObject();
        me.addProperty("uuid", user.getUuid());
        // 100002 is the returnCode the server gives once the uuid no longer exists, compared with
        // 200 after a plain logout.
        assertEquals(100002, post("getUserInfoOne", me).get("returnCode").getAsInt());
    }

    /**
     * Only checks that the screen inflates a layout into its content view.
     */
    @Test
    public void userCenterOpensItsLayout() {
        UserCenterActivity screen = start(UserCenterActivity.class);
        assertTrue(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
