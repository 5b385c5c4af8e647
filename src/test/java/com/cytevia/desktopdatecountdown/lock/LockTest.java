/*
 * Tests the app lock against the StubServer behind SERVER. A user's VIP type gates the lock,
 * passwords and their switch live on the dctPassword endpoints, and SplashActivity routes a later
 * launch to LockActivity or MainActivity. Fixtures either drive the screens (digit keys and rows
 * of single-digit boxes) or call the server directly through post, body and serverUser.
 * CommonUtils.setBaseData copies the server's user into local data. launch clears the queue of
 * started intents first, so each launch is judged only by what it starts.
 */
package com.cytevia.desktopdatecountdown.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.LockActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyPasswordActivity;
import com.cytevia.desktopdatecountdown.activity.NewPasswordActivity;
import com.cytevia.desktopdatecountdown.activity.PasswordVerifyActivity;
import com.cytevia.desktopdatecountdown.activity.SettingPasswordActivity;
import com.cytevia.desktopdatecountdown.activity.SplashActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App lock: the VIP gate, switching it on and off, changing it, unlocking at start, forgotten password. */
public class LockTest extends AppTestSupport {

    /**
     * Indexed by digit, so KEYS[c - '0'] maps a character to its button; the order must stay zero
     * to nine.
     */
    private static final int[] KEYS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};
    /**
     * Four digits, then the same four again. type fills the boxes in this order from one string,
     * so 24682468 means password 2468, confirmed.
     */
    private static final int[] NEW_BOXES = {R.id.et_one, R.id.et_two, R.id.et_three, R.id.et_four,
            R.id.et_one_again, R.id.et_two_again, R.id.et_three_again, R.id.et_four_again};
    /**
     * Old password, new password, then the new one repeated. For example, 123498769876 changes
     * 1234 to 9876.
     */
    private static final int[] MODIFY_BOXES = {R.id.et_one_origin, R.id.et_two_origin, R.id.et_three_origin,
            R.id.et_four_origin, R.id.et_one, R.id.et_two, R.id.et_three, R.id.et_four,
            R.id.et_one_again, R.id.et_two_again, R.id.et_three_again, R.id.et_four_again};

    /** Test-only: makes the stand-in's stored user a lifetime VIP (nothing in the app or stand-in can). */
    @SuppressWarnings("unchecked")
    private static void makeVip(UserModel user) throws Exception {
        // Reads the server's private users map by reflection and sets type 3 on this user's
        // record, the VIP type mainOnMineTab(3) later waits for. The block synchronizes on SERVER,
        // so it excludes any server code that locks the same object.
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        synchronized (SERVER) {
            ((Map<String, JsonObject>) users.get(SERVER)).get(user.getUuid()).addProperty("type", 3);
        }
    }

    /** A logged-in VIP user whose lock is on with this password (set earlier, through the server's API). */
    private static UserModel lockedVip(String password) throws Exception {
        // The user is made VIP first. The password and its switch are then set directly on the
        // server, and only after that does setBaseData copy the server's user, so the local copy
        // already has the lock on before launch.
        UserModel user = loggedInUser();
        makeVip(user);
        post("dctPassword/setPassword", body(user, "password", password));
        post("dctPassword/setPasswordSwitch", body(user, "isOpenAppPwd", "1"));
        CommonUtils.setBaseData(serverUser(user));
        return user;
    }

    /**
     * Each request here carries the user's uuid, type 2 and one extra field. serverUser reuses it
     * with appName DCT to fetch the stored user.
     */
    private static JsonObject body(UserModel user, String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", user.getUuid());
        body.addProperty("type", 2);
        body.addProperty(key, value);
        return body;
    }

    private static UserModel serverUser(UserModel user) {
        return new Gson().fromJson(post("getUserInfoOne", body(user, "appName", "DCT")).get("result"), UserModel.class);
    }

    private static boolean unlocks(UserModel user, String password) {
        // Asks the server itself, bypassing every screen, whether the password opens the lock. A
        // returnCode of 200 means accepted.
        return post("dctPassword/verifyPassword", body(user, "password", password)).get("returnCode").getAsInt() == 200;
    }

    /** The next activity the app started must be cls; it is built and shown with the intent the app gave. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = nextStarted();
        // Intents for other classes are dropped for good, so a screen skipped here cannot be
        // opened by a later call. The loop stops when the queue runs out, and the assertion then
        // fails.
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** A later launch (intro and consent seen before): the splash holds a second, then routes. */
    private static void launch() {
        while (nextStarted() != null) {
            // earlier starts are not this launch's
        }
        // The three first-run keys are set to their own names. This marks intro, agreement and
        // guide as seen, so the splash goes straight to its routing.
        prefs().putSP("SHARE_PREFERENCE_FIRST_COME_IN", "SHARE_PREFERENCE_FIRST_COME_IN");
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        prefs().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper 1,100 ms, just past the one-second hold, so the routing intent
        // has started before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Main screen, its user refreshed from the server, on the "mine" tab. */
    private static ActivityController<MainActivity> mainOnMineTab(int vipType) {
        // The main screen refreshes the user from the server. The test waits for the stored VIP
        // type to equal vipType (2 for a plain user, 3 after makeVip) before clicking the mine
        // tab.
        ActivityController<MainActivity> main = open(MainActivity.class);
        waitUntil("user refreshed", () -> prefs().getSPInt("SHARE_PREFERENCE_VIP_TYPE") == vipType);
        click(main.get(), R.id.ll_mine);
        settle();
        return main;
    }

    private static void keyIn(Activity lock, String digits) {
        // Each character must be a digit. c - '0' indexes KEYS, so '7' clicks tv_seven; any other
        // character reads the wrong entry or overruns the array.
        for (char c : digits.toCharArray()) click(lock, KEYS[c - '0']);
    }

    private static void type(Activity activity, int[] boxes, String digits) {
        // digits needs at least boxes.length characters; box i gets character i.
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) activity.findViewById(boxes[i])).setText(String.valueOf(digits.charAt(i)));
        }
    }

    /** The lock screen the app opened takes the password and closes. */
    private static void unlock(String password) {
        Activity lock = open(LockActivity.class).get();
        keyIn(lock, password);
        // Four digits submit without a save button. The check is asynchronous, so the test polls
        // until the lock screen finishes.
        waitUntil("unlocked", lock::isFinishing);
    }

    private static String tips(Activity setting) {
        // The switch state is shown only as this text, so tests compare it with the on and off
        // labels.
        return ((TextView) setting.findViewById(R.id.tv_password_tips)).getText().toString();
    }

    @Test
    public void newUserGetsTheVipOfferInsteadOfTheLock() {
        loggedInUser();
        launch();
        // Without makeVip the stored type settles at 2. The lock entry must then show the VIP
        // offer, recognized by its discount price view, and no queued intent may name
        // SettingPasswordActivity.
        ActivityController<MainActivity> main = mainOnMineTab(2);
        click(main.get(), R.id.ll_lock);
        waitUntil("VIP offer", () -> popup() != null);
        assertNotNull(popup().findViewById(R.id.tv_left_discount_price));
        Intent next;
        while ((next = nextStarted()) != null) {
            assertTrue(!SettingPasswordActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void turnLockOnThenNextLaunchAsksForIt() throws Exception {
        UserModel user = loggedInUser();
        makeVip(user);
        launch();
        ActivityController<MainActivity> main = mainOnMineTab(3);
        click(main.get(), R.id.ll_lock);
        Activity setting = open(SettingPasswordActivity.class).get();
        waitUntil("switch shown off", () -> "关闭".equals(tips(setting)));
        // With no password yet, turning the switch on opens NewPasswordActivity. Saving matching
        // boxes sets both the password and isOpenAppPwd 1 on the server.
        click(setting, R.id.ll_switch);
        ActivityController<NewPasswordActivity> create = open(NewPasswordActivity.class);
        type(create.get(), NEW_BOXES, "24682468");
        click(create.get(), R.id.tv_save);
        waitUntil("password set", () -> create.get().isFinishing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverUser(user).getIsOpenAppPwd());
        assertTrue(unlocks(user, "2468"));

        // Back on the main screen the stored lock flag follows the server; the next launch locks.
        main.pause().resume();
        // pause then resume triggers the main screen's refresh, which copies the server's switch
        // into SHARE_PREFERENCE_PASSWORD.
        waitUntil("lock flag stored", () -> prefs().getSPInt("SHARE_PREFERENCE_PASSWORD") == 1);
        launch();
        open(LockActivity.class);
    }

    @Test
    public void unlockAtStart() throws Exception {
        // The lock is set only through the server and setBaseData, so this launch goes to
        // LockActivity; after the right digits the app starts MainActivity.
        lockedVip("0407");
        launch();
        unlock("0407");
        open(MainActivity.class);
    }

    @Test
    public void wrongPasswordResetsTheDots() throws Exception {
        lockedVip("1357");
        launch();
        Activity lock = open(LockActivity.class).get();
        // 1358 differs from 1357 only in its last digit. After the fourth key the password is
        // refused and all four dots return to the hollow drawable.
        keyIn(lock, "1358");
        waitUntil("refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        for (int dot : new int[]{R.id.tv_point_one, R.id.tv_point_two, R.id.tv_point_three, R.id.tv_point_four}) {
            assertEquals(R.drawable.shape_oval_hollow_white,
                    shadowOf(lock.findViewById(dot).getBackground()).getCreatedFromResId());
        }
        // The entry started over: four new digits submit again.
        keyIn(lock, "1357");
        waitUntil("unlocked", lock::isFinishing);
    }

    @Test
    public void turnLockOffThenNextLaunchSkipsIt() throws Exception {
        UserModel user = lockedVip("1111");
        launch();
        unlock("1111");
        ActivityController<MainActivity> main = mainOnMineTab(3);
        click(main.get(), R.id.ll_lock);
        Activity setting = open(SettingPasswordActivity.class).get();
        waitUntil("switch shown on", () -> "开启".equals(tips(setting)));
        // The switch starts on because lockedVip set it. One click turns it off on the server
        // without entering a password, and after resume the flag is 0, so the next launch goes
        // straight to main.
        click(setting, R.id.ll_switch);
        waitUntil("switch off", () -> "关闭".equals(tips(setting)));
        assertEquals(0, serverUser(user).getIsOpenAppPwd());

        main.pause().resume();
        waitUntil("lock flag cleared", () -> prefs().getSPInt("SHARE_PREFERENCE_PASSWORD") == 0);
        launch();
        open(MainActivity.class);
    }

    @Test
    public void changeLockPassword() throws Exception {
        UserModel user = lockedVip("1234");
        launch();
        unlock("1234");
        ActivityController<MainActivity> main = mainOnMineTab(3);
        click(main.get(), R.id.ll_lock);
        Activity setting = open(SettingPasswordActivity.class).get();
        waitUntil("switch shown on", () -> "开启".equals(tips(setting)));
        click(setting, R.id.ll_modify_password);
        Activity modify = open(ModifyPasswordActivity.class).get();
        // Old 1234, new 9876, repeat 9876. Afterwards the server must accept 9876 and refuse 1234.
        type(modify, MODIFY_BOXES, "123498769876");
        click(modify, R.id.tv_save);
        waitUntil("changed", modify::isFinishing);
        assertTrue(unlocks(user, "9876"));
        assertTrue(!unlocks(user, "1234"));
    }

    @Test
    public void wrongOldPasswordOrMismatchKeepsThePassword() throws Exception {
        UserModel user = lockedVip("4321");
        // Built directly, without launch or unlock, since only this screen's checks are tested.
        // The old part 0000 is wrong, so after the server refuses, the old-password boxes are
        // cleared.
        Activity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, MODIFY_BOXES, "000055555555");
        click(modify, R.id.tv_save);
        waitUntil("refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) modify.findViewById(R.id.et_one_origin)).getText().toString());

        // The old 4321 is right, but new 5555 and repeat 6666 differ. The toast is checked without
        // waiting, and after settle the server still accepts 4321.
        type(modify, MODIFY_BOXES, "432155556666");
        click(modify, R.id.tv_save);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) modify.findViewById(R.id.et_four_again)).getText().toString());
        settle();
        assertTrue(unlocks(user, "4321"));
        // The forgot link leads to the e-mail check.
        click(modify, R.id.tv_forget_password);
        open(PasswordVerifyActivity.class);
    }

    @Test
    public void mismatchClearsAllEightBoxes() throws Exception {
        UserModel user = loggedInUser();
        makeVip(user);
        Activity create = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        // 1234 and 1243 differ, so all eight boxes are cleared and the server's switch stays 0.
        type(create, NEW_BOXES, "12341243");
        click(create, R.id.tv_save);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        for (int box : NEW_BOXES) {
            assertEquals("", ((TextView) create.findViewById(box)).getText().toString());
        }
        settle();
        assertEquals(0, serverUser(user).getIsOpenAppPwd());

        // Saving the empty boxes sets no password either.
        click(create, R.id.tv_save);
        // With every box now empty, the save is refused as incomplete; the screen stays open and
        // the switch is still 0.
        assertEquals("请输入完整密码", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, serverUser(user).getIsOpenAppPwd());
        assertFalse(create.isFinishing());
    }

    @Test
    public void forgottenPasswordByEmailCode() throws Exception {
        UserModel user = lockedVip("5555");
        launch();
        Activity lock = open(LockActivity.class).get();
        click(lock, R.id.tv_forget_password);
        Activity verify = open(PasswordVerifyActivity.class).get();
        ((TextView) verify.findViewById(R.id.et_email)).setText(user.getEmail());

        // The stand-in prints the code it "mails"; the user reads it there.
        PrintStream console = System.out;
        // System.out is redirected to a buffer only until the send button disables, then restored
        // in finally so a failure cannot leave output captured.
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            click(verify, R.id.tv_send_verify_code);
            waitUntil("code sent", () -> !verify.findViewById(R.id.tv_send_verify_code).isEnabled());
        } finally {
            System.setOut(console);
        }
        // The email is quoted so its dots match literally; group 1 is the digits after the colon.
        Matcher code = Pattern.compile("code for " + Pattern.quote(user.getEmail()) + ": (\\d+)").matcher(seen.toString());
        assertTrue(code.find());
        ((TextView) verify.findViewById(R.id.et_verify_code)).setText(code.group(1));
        click(verify, R.id.tv_verify);
        waitUntil("verified", verify::isFinishing);

        // A correct code finishes the verify screen and starts NewPasswordActivity. The new 8642
        // is then keyed into the lock screen still open underneath, which finishes and starts
        // main.
        Activity create = open(NewPasswordActivity.class).get();
        type(create, NEW_BOXES, "86428642");
        click(create, R.id.tv_save);
        waitUntil("password set", create::isFinishing);
        // Back on the lock screen the new password opens the app.
        keyIn(lock, "8642");
        waitUntil("unlocked", lock::isFinishing);
        open(MainActivity.class);
    }
}
