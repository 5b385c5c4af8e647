/*
 * Covers three flows. One goes from settings through the desktop-widget help list to an article in
 * WebviewActivity, and one opens the home tab's two tutorials. The third checks that the WeChat
 * follow screen saves a code picture only after storage permission is granted, then tries WeChat.
 * A page's title is read from the title bar, and its content from the last HTML Robolectric
 * recorded through loadDataWithBaseURL. Web pages fill in asynchronously, so titles and list rows
 * are polled.
 */
package com.cytevia.desktopdatecountdown.kotlinedit;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.activity.DesktopWidgetActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy;
import com.cytevia.desktopdatecountdown.presenter.desk.WebviewActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WxOpenActivity;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help pages, the web page they open, and the WeChat follow screen. */
public class HelpAndWebTest extends EditScreens {

    @Test
    public void desktopWidgetHelpListOpensAnArticle() {
        SettingActivitiy settings = start(SettingActivitiy.class);
        settings.findViewById(R.id.rl_zhuomian).performClick();
        DesktopWidgetActivity widgets = open(DesktopWidgetActivity.class, nextStarted());
        assertEquals("桌面小部件", title(widgets));
        widgets.mBinding.tvHelp.performClick();
        HelpActivity help = open(HelpActivity.class, nextStarted());
        // The list is found by position, as child 1 of liAll.
        RecyclerView list = (RecyclerView) ((ViewGroup) help.mBinding.liAll).getChildAt(1);
        // The help entries load asynchronously, and exactly five rows are expected.
        waitUntil("the help list", () -> list.getChildCount() == 5);
        // The second row opens the article titled "置顶与排序".
        list.getChildAt(1).findViewById(R.id.re).performClick();
        WebviewActivity page = open(WebviewActivity.class, nextStarted());
        assertEquals("置顶与排序", title(page));
        assertTrue(html(page).contains("长按拖动可调整顺序"));
    }

    @Test
    public void homeTutorialsLoadTheirPageByType() {
        HomePageActivity home = start(HomePageActivity.class);
        // The home screen's reBg becoming GONE is the signal that its tabs exist, and tab 0 is the
        // HomeFragment.
        waitUntil("the tabs", () -> home.mBind.reBg.getVisibility() == View.GONE);
        HomeFragment tab = (HomeFragment) home.list.get(0);
        tab.mBinding.imgHomePhone.performClick();
        WebviewActivity phone = open(WebviewActivity.class, nextStarted());
        // The title appears only once the tutorial has loaded, so it is polled rather than
        // asserted at once.
        waitUntil("the phone tutorial", () -> title(phone).equals("手机桌面提醒"));
        assertTrue(html(phone).contains("添加本应用的桌面小部件"));
        tab.mBinding.imgHomeWx.performClick();
        WebviewActivity weChat = open(WebviewActivity.class, nextStarted());
        waitUntil("the WeChat tutorial", () -> title(weChat).equals("微信提醒"));
    }

    @Test
    public void weChatFollowSavesTheCodeAndOpensWeChat() {
        HomePageActivity home = start(HomePageActivity.class);
        waitUntil("the tabs", () -> home.mBind.reBg.getVisibility() == View.GONE);
        home.mBind.imgHomeWx.performClick();
        WxOpenActivity follow = open(WxOpenActivity.class, nextStarted());
        // Read with a default of true, so the check passes only if the value was written false by
        // the time the follow screen opened.
        assertFalse(SPUtils.getInstance().getBoolean("WX_TIXING", true));
        follow.mBinding.tvWxOpen.performClick();
        // Without storage permission, saving is refused with this toast.
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        follow.mBinding.tvWxOpen.performClick();
        // The code picture is written as a non-empty exampleCode.jpg in the app's external
        // pictures directory.
        assertTrue(new File(follow.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "exampleCode.jpg").length() > 0);
        // showedToast searches every toast shown, because the latest one is the WeChat message
        // checked next.
        assertTrue(ShadowToast.showedToast("保存成功"));
        // Its SDK opens WeChat; there is none on this phone.
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString();
    }

    static String html(WebviewActivity page) {
        WebView web = page.mBinding.webView;
        // The HTML of the last loadDataWithBaseURL call on the page's WebView.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
