/*
 * Exercises the VIP, tipping, theme and sharing screens reached from the Mine tab against the
 * shared test server SERVER. Helpers here also read or change SERVER's private orders and users
 * maps by reflection, holding the SERVER lock while they do. A typical flow logs a user in and
 * opens the Mine tab with openMine(). It then taps an entry with tapOpens() to rebuild the started
 * screen from the app's own intent, and uses waitUntil for replies that arrive asynchronously.
 * Payment goes through pay(). Neither WeChat nor Alipay can complete here, so orders stay UNPAID
 * unless a test edits them directly.
 */
package com.cytevia.desktopdatecountdown.vip;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ShareActivity;
import com.cytevia.desktopdatecountdown.activity.SupportUsActivity;
import com.cytevia.desktopdatecountdown.activity.ThemeActivity;
import com.cytevia.desktopdatecountdown.activity.ThemeSelectActivity;
import com.cytevia.desktopdatecountdown.activity.VipActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.model.SupportMemberModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP purchase, Support us, themes and sharing the app, each from the Mine tab. */
public class PayThemeShareTest extends AppTestSupport {

    /** The app's start past consent and guide, on the Mine tab; returns the tab's view. */
    private static View openMine() {
        // Both flags are stored with their key as their value, so MainActivity skips the consent
        // dialog and the guide overlay.
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        prefs().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        // Drains every pending started intent. The next nextStarted() call in a test then sees
        // only what its own tap started.
        while (nextStarted() != null) {
        }
        // Index 1 is the Mine tab's fragment, which exists after the click and settle() above.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** Taps the view, checks the screen the app starts and opens it with the app's intent. */
    private static <T extends Activity> ActivityController<T> tapOpens(View view, Class<T> screen) {
        view.performClick();
        settle();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes on whatever extras the app put in it.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(Object in, int id) {
        // in must be an Activity or a Dialog, or the cast fails. The id must name a TextView.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void waitToast(String text) {
        // String.valueOf turns a missing toast into "null", so the comparison still works before
        // any toast has appeared.
        waitUntil("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The pay popup the screen shows after order/createOrder; taps WeChat or Alipay in it. */
    private static void pay(int way) {
        // Requiring ll_alipay tells the pay popup apart from any other dialog popup() might
        // return.
        waitUntil("pay popup", () -> popup() != null && popup().findViewById(R.id.ll_alipay) != null);
        Dialog pay = popup();
        pay.findViewById(way).performClick();
        settle();
        // Every option, the close icon included, must dismiss the popup.
        assertFalse(pay.isShowing());
    }

    /** The stand-in's orders of this user (test-only look into the server's state). */
    private static List<JsonObject> orders(UserModel user) {
        // Reads the server's private orders map by field name. Each order is a JsonObject whose
        // uuid is matched against the user.
        Map<String, JsonObject> all = ReflectionHelpers.getField(SERVER, "orders");
        List<JsonObject> mine = new ArrayList<>();
        synchronized (SERVER) {
            // Tests read get(0) as the first order created, so they depend on this map iterating
            // in creation order.
            for (JsonObject o : all.values()) {
                if (user.getUuid().equals(o.get("uuid").getAsString())) mine.add(o);
            }
        }
        return mine;
    }

    /** Test-only: sets the account's VIP type on the stand-in (nothing in the app can). */
    private static void setType(UserModel user, int type) {
        Map<String, JsonObject> users = ReflectionHelpers.getField(SERVER, "users");
        synchronized (SERVER) {
            // Overwrites the type of the user's record. Later getUserInfoOne calls, including
            // those the screens make on resume, return the new value.
            users.get(user.getUuid()).addProperty("type", type);
        }
    }

    private static int serverType(UserModel user) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", user.getUuid());
        // Asks the server directly, bypassing any screen, and returns result.type.
        return post("getUserInfoOne", body).getAsJsonObject("result").get("type").getAsInt();
    }

    // ---- VIP ----

    @Test
    public void vipFromMineBuysTheYearCardAndStaysUnpaid() {
        UserModel user = loggedInUser();
        ActivityController<VipActivity> c = tapOpens(openMine().findViewById(R.id.ll_to_be_vip), VipActivity.class);
        VipActivity vip = c.get();
        // Prices arrive asynchronously. Once the first one shows, the other three are expected to
        // be filled as well.
        waitUntil("prices", () -> "38".equals(text(vip, R.id.tv_vip_price)));
        assertEquals("98", text(vip, R.id.tv_left_price));
        assertEquals("18", text(vip, R.id.tv_right_discount_price));
        assertEquals("30", text(vip, R.id.tv_right_price));
        waitUntil("the user from the server", () -> user.getUsername().equals(text(vip, R.id.tv_nick_name)));
        assertEquals("开通VIP，立即尊享特权", text(vip, R.id.tv_vip_remark));
        // A fresh user has no cap image and gets the default remark. serverType below reports type
        // 2 for this state.
        assertEquals(View.GONE, vip.findViewById(R.id.iv_vip_cap).getVisibility());

        // ll_right picks the right-hand card, which the orders below show to be dct_year.
        click(vip, R.id.ll_right);
        click(vip, R.id.tv_to_be_vip);
        // WeChat first, then Alipay. Each creates its own UNPAID order, so payType reads weixin
        // and then alipay in creation order.
        pay(R.id.ll_wechat);
        // No WeChat app here: the SDK refuses the PayReq and the screen says so.
        waitToast("微信支付未能发起");
        click(vip, R.id.tv_to_be_vip);
        pay(R.id.ll_alipay);
        waitToast("支付失败");

        List<JsonObject> orders = orders(user);
        assertEquals(2, orders.size());
        for (JsonObject o : orders) {
            assertEquals("dct_year", o.get("productId").getAsString());
            assertEquals("UNPAID", o.get("status").getAsString());
        }
        assertEquals("weixin", orders.get(0).get("payType").getAsString());
        assertEquals("alipay", orders.get(1).get("payType").getAsString());
        // Pause and resume refetch the user. With both orders unpaid, the account stays type 2 and
        // the cap stays hidden.
        c.pause().resume();
        settle();
        assertEquals(2, serverType(user));
        assertEquals(View.GONE, vip.findViewById(R.id.iv_vip_cap).getVisibility());

        click(vip, R.id.tv_vip_agreement);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("VIP会员服务协议", web.getStringExtra("WEB_VIEW_TITLE"));
    }

    @Test
    public void vipStateComesFromTheServerOnEveryResume() {
        // Logged out: buying asks for login first.
        VipActivity guest = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitUntil("prices", () -> "38".equals(text(guest, R.id.tv_vip_price)));
        // With no user logged in, the buy button opens login instead of the pay popup.
        click(guest, R.id.tv_to_be_vip);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserModel user = loggedInUser();
        ActivityController<VipActivity> c = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = c.get();
        // The nick name showing means the first fetch is done, so each later type change reaches
        // the screen only through a resume.
        waitUntil("type 2", () -> user.getUsername().equals(text(vip, R.id.tv_nick_name)));
        // Type 1 shows the renew label and the VIP rows. Type 3 shows the lifetime label, makes
        // the button unclickable and swaps ll_vip for ll_vip_forever.
        setType(user, 1);
        c.pause().resume();
        waitUntil("type 1", () -> "立即续费".equals(text(vip, R.id.tv_to_be_vip)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_vip_cap).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_vip).getVisibility());
        setType(user, 3);
        c.pause().resume();
        waitUntil("type 3", () -> "您已开通终身VIP".equals(text(vip, R.id.tv_to_be_vip)));
        assertFalse(vip.findViewById(R.id.tv_to_be_vip).isClickable());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_vip_forever).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_vip).getVisibility());
    }

    @Test
    public void eachCardBuysItsOwnTypeWhateverTheServerOrder() {
        UserModel user = loggedInUser();
        // Moving the first product to the end changes the catalogue the screen receives. The
        // finally block restores the deep copy so later tests see the original order even if a
        // step fails.
        JsonArray products = SERVER.catalogue().getAsJsonArray("products");
        JsonArray original = products.deepCopy();
        synchronized (SERVER) {
            products.add(products.remove(0)); // FOREVER now comes after YEAR
        }
        try {
            VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
            waitUntil("prices", () -> "38".equals(text(vip, R.id.tv_vip_price)));
            click(vip, R.id.tv_to_be_vip); // the left card (FOREVER) is picked at first
            // Closing the pay popup still leaves one order per buy tap, so two orders exist
            // afterwards.
            pay(R.id.iv_close);
            click(vip, R.id.ll_right);
            click(vip, R.id.tv_to_be_vip);
            pay(R.id.iv_close);
        } finally {
            synchronized (SERVER) {
                SERVER.catalogue().add("products", original);
            }
        }
        List<JsonObject> orders = orders(user);
        // The left card yields dct_forever even though it is now second in the list, so cards are
        // matched to products other than by list position.
        assertEquals("dct_forever", orders.get(0).get("productId").getAsString());
        assertEquals("dct_year", orders.get(1).get("productId").getAsString());
    }

    // ---- Support us ----

    @Test
    public void supportATierFromMineStaysUnpaid() {
        UserModel user = loggedInUser();
        SupportUsActivity support = tapOpens(openMine().findViewById(R.id.ll_support), SupportUsActivity.class).get();
        // The test waits on the third tier's price and reads the first two afterwards.
        waitUntil("tiers", () -> "66".equals(text(support, R.id.tv_three_price)));
        assertEquals("6", text(support, R.id.tv_one_price));
        assertEquals("18", text(support, R.id.tv_two_price));

        // The second tier sets its own tip text. The order below shows it maps to dct_reward_2
        // with amount 18.
        click(support, R.id.ll_two_price);
        assertEquals("请作者吃顿便饭", text(support, R.id.tv_tips));
        ((EditText) support.findViewById(R.id.et_remark)).setText("加油");
        click(support, R.id.tv_support);
        pay(R.id.ll_alipay);
        waitToast("支付失败");
        // After a failed payment no dialog shows. The thanks popup needs a paid reply, which the
        // supporters test checks.
        assertNull("no thanks without a paid result", popup());
        click(support, R.id.tv_support);
        pay(R.id.ll_wechat);
        waitToast("微信支付未能发起");
        assertNull(popup());

        List<JsonObject> orders = orders(user);
        assertEquals(2, orders.size());
        // get(0) is the Alipay order, the first one created, and it carries the remark typed
        // above.
        assertEquals("dct_reward_2", orders.get(0).get("productId").getAsString());
        assertEquals("18", orders.get(0).get("amount").getAsString());
        assertEquals("加油", orders.get(0).get("remark").getAsString());
        assertEquals("UNPAID", orders.get(1).get("status").getAsString());
    }

    @Test
    public void otherAmountIsOneToThreeDigitsWithoutLeadingZero() {
        UserModel user = loggedInUser();
        SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
        waitUntil("tiers", () -> "66".equals(text(support, R.id.tv_three_price)));
        // ll_other_price opens an amount dialog and sets the generic tip. Closing the dialog
        // without an amount leaves nothing chosen, so the support button only shows a prompt
        // toast.
        click(support, R.id.ll_other_price);
        assertEquals("感谢你的支持", text(support, R.id.tv_tips));
        Dialog other = popup();
        other.findViewById(R.id.iv_close).performClick();
        click(support, R.id.tv_support);
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());

        click(support, R.id.ll_other_price);
        other = popup();
        EditText money = other.findViewById(R.id.et_money);
        // An empty field gets the enter-amount toast, while "0" and "05" both get the invalid
        // toast. The dialog stays open in every case.
        String[][] refused = {{"", "请输入金额"}, {"0", "输入金额不合法"}, {"05", "输入金额不合法"}};
        for (String[] input : refused) {
            money.setText(input[0]);
            other.findViewById(R.id.tv_confirm).performClick();
            assertEquals(input[0], input[1], ShadowToast.getTextOfLatestToast());
            assertTrue(other.isShowing());
        }
        money.setText("1000");
        // The field keeps only three characters, so "1000" becomes "100".
        assertEquals("100", money.getText().toString());
        money.setText("999");
        other.findViewById(R.id.tv_confirm).performClick();
        assertFalse(other.isShowing());
        // A valid amount closes the dialog and shows the amount on the other-amount card.
        assertEquals("999", text(support, R.id.tv_other_price));

        click(support, R.id.tv_support);
        pay(R.id.iv_close);
        // This user's only order, created through the close-tap flow, carries the typed amount
        // under dct_reward_other.
        JsonObject order = orders(user).get(0);
        assertEquals("dct_reward_other", order.get("productId").getAsString());
        assertEquals("999", order.get("amount").getAsString());
    }

    @Test
    public void supportersPageInAndThanksShowOnlyOnAPaidReply() {
        UserModel user = loggedInUser();
        // Test-only: the billing stand-in marks eleven of this user's rewards paid.
        for (int i = 0; i < 11; i++) {
            JsonObject body = new JsonObject();
            body.addProperty("uuid", user.getUuid());
            body.addProperty("productId", "dct_reward_1");
            body.addProperty("reward", "0");
            body.addProperty("remark", "第" + i + "份");
            // The eleven orders are created straight through the server endpoint, not the screen.
            post("order/createOrder", body);
        }
        // Marking them PAID is what puts them in the supporters list, as the count drop at the end
        // shows.
        for (JsonObject o : orders(user)) o.addProperty("status", "PAID");
        SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
        RecyclerView list = support.findViewById(R.id.recycler_view);
        BaseQuickAdapter<SupportMemberModel, ?> adapter = (BaseQuickAdapter<SupportMemberModel, ?>) list.getAdapter();
        // total comes from the same endpoint the screen pages through. The wait ends only once the
        // adapter holds every entry.
        int total = post("order/queryRewardList", new JsonObject()).getAsJsonObject("result").get("total").getAsInt();
        waitUntil("all pages", () -> adapter.getData().size() == total);
        // Each reward used dct_reward_1, which the list shows as price 6.
        assertEquals("6", adapter.getData().get(0).getPayPrice());

        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled WeChat reply shows no popup.
        wx.onResp(cancelled);
        settle();
        assertNull(popup());

        // One order goes back to UNPAID before the paid reply. A reload after that reply must
        // therefore come back one entry shorter.
        orders(user).get(0).addProperty("status", "UNPAID");
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        paid.prepayId = "wx-paid";
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitUntil("thanks popup", () -> popup() != null);
        // The first child of the dialog's content view shows which popup class is on screen.
        View shown = ((ViewGroup) popup().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("ThanksCenterPopup", shown.getClass().getSimpleName());
        // The list reloads from page 0 after the paid reply, so it drops the order reset above and
        // holds total - 1 entries.
        waitUntil("list reloaded from page 0", () -> adapter.getData().size() == total - 1);
    }

    // ---- Themes ----

    private static ActivityController<ThemeSelectActivity> pickTheme(int position) {
        // Both storage permissions are granted first. Applying a theme writes an image file, which
        // the next test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ThemeActivity themes = tapOpens(openMine().findViewById(R.id.ll_theme), ThemeActivity.class).get();
        RecyclerView grid = themes.findViewById(R.id.recycler_view);
        // The wait needs at least five themes and the requested row bound.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        waitUntil("themes", () -> grid.getAdapter().getItemCount() >= 5 && grid.findViewHolderForAdapterPosition(position) != null);
        return tapOpens(grid.findViewHolderForAdapterPosition(position).itemView, ThemeSelectActivity.class);
    }

    @Test
    public void applyAFreeThemeFromMineReopensMainWithIt() {
        loggedInUser();
        ThemeSelectActivity select = pickTheme(1).get();
        assertEquals("晴空", text(select, R.id.tv_name));
        assertEquals(View.GONE, select.findViewById(R.id.iv_vip_sign).getVisibility());
        click(select, R.id.ll_set_theme);
        // The stored theme is a file path to a non-empty file. Grid position 1 stores theme id 2.
        waitUntil("theme saved", () -> !prefs().getSP("SHARE_PREFERENCE_THEME").isEmpty());
        assertTrue(new File(prefs().getSP("SHARE_PREFERENCE_THEME")).length() > 0);
        assertEquals(2, prefs().getSPInt("SHARE_PREFERENCE_THEME_ID"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // With a theme stored, MainActivity shows fl_alpha and the background image and hides
        // fl_normal.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_alpha).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_normal).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_theme_bg).getVisibility());
    }

    @Test
    public void paidThemeShowsTheVipOfferUnlessTheServerSaysVip() {
        UserModel user = loggedInUser();
        ThemeSelectActivity select = pickTheme(1).get();
        // The banner's first child is cast to ViewPager2. Page 3 is a VIP theme, as the sign shown
        // next to it confirms.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) select.findViewById(R.id.banner_view)).getChildAt(0);
        pager.setCurrentItem(3, false);
        settle();
        assertEquals("星空", text(select, R.id.tv_name));
        assertEquals(View.VISIBLE, select.findViewById(R.id.iv_vip_sign).getVisibility());

        // A non-VIP user applying this theme gets the VIP offer instead of a save. The offer's
        // left card opens VipActivity, and the theme path stays empty.
        click(select, R.id.ll_set_theme);
        waitUntil("VIP offer", () -> popup() != null);
        assertEquals("终身VIP ¥38", text(popup(), R.id.tv_left_discount_price));
        popup().findViewById(R.id.ll_left).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", prefs().getSP("SHARE_PREFERENCE_THEME"));

        // After the server reports type 1, the same tap saves theme id 4. The screen therefore
        // checks the server's answer on each tap, not a cached state.
        setType(user, 1);
        click(select, R.id.ll_set_theme);
        waitUntil("theme saved", () -> prefs().getSPInt("SHARE_PREFERENCE_THEME_ID") == 4);
        assertNotEquals("", prefs().getSP("SHARE_PREFERENCE_THEME"));
    }

    @Test
    public void defaultThemeClearsTheBackgroundAndGuestsLogInFirst() {
        // No user is logged in here, yet the theme list still opens from the Mine tab.
        ThemeActivity guest = tapOpens(openMine().findViewById(R.id.ll_theme), ThemeActivity.class).get();
        RecyclerView grid = guest.findViewById(R.id.recycler_view);
        waitUntil("themes", () -> grid.findViewHolderForAdapterPosition(0) != null);
        // A pull to refresh reloads page 0 in place.
        SwipeRefreshLayout pull = guest.findViewById(R.id.swipe_refresh);
        pull.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it reloads without a drag gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitUntil("refreshed", () -> !pull.isRefreshing());
        // Five themes remain after the refresh, so page 0 replaced the data instead of being
        // appended to it.
        assertEquals(5, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A guest tapping a theme is sent to login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedInUser();
        // A saved theme path and id give the default choice something to clear.
        prefs().putSP("SHARE_PREFERENCE_THEME", "/somewhere/bg.png");
        prefs().putInt("SHARE_PREFERENCE_THEME_ID", 2);
        ThemeSelectActivity select = pickTheme(0).get();
        assertEquals("默认主题", text(select, R.id.tv_name));
        assertEquals(View.VISIBLE, select.findViewById(R.id.ll_set_theme).getVisibility());
        click(select, R.id.ll_set_theme);
        // The default theme empties the path, stores id 1 and restarts MainActivity during the tap
        // itself, with no wait.
        assertEquals("", prefs().getSP("SHARE_PREFERENCE_THEME"));
        assertEquals(1, prefs().getSPInt("SHARE_PREFERENCE_THEME_ID"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- Share the app ----

    @Test
    public void shareTheCardFromMine() {
        UserModel user = loggedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareActivity share = tapOpens(openMine().findViewById(R.id.iv_share), ShareActivity.class).get();
        waitUntil("name on the card", () -> user.getUsername().equals(text(share, R.id.tv_nick_name)));
        assertEquals(View.GONE, share.findViewById(R.id.iv_vip_cap).getVisibility());

        // Pictures saved by the share buttons land in this directory. After the four taps it holds
        // exactly two files, the first one non-empty.
        File pictures = share.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        click(share, R.id.ll_wechat);
        click(share, R.id.ll_moments);
        click(share, R.id.ll_qq);
        click(share, R.id.ll_qq_zone);
        File[] saved = pictures.listFiles();
        assertEquals(2, saved.length);
        assertTrue(saved[0].length() > 0);
        // No Weibo app here: the Weibo SDK takes the card to its own share screen.
        click(share, R.id.ll_wb);
        Intent weibo = nextStarted();
        // The Weibo tap starts the SDK's share activity with extras attached.
        assertEquals("com.sina.weibo.sdk.share.ShareTransActivity", weibo.getComponent().getClassName());
        assertFalse(weibo.getExtras().isEmpty());
        // Cancel finishes the share screen.
        click(share, R.id.tv_cancel);
        assertTrue(share.isFinishing());
    }
}
