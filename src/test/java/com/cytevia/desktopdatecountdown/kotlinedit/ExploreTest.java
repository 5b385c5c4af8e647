package com.cytevia.desktopdatecountdown.kotlinedit;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.presenter.desk.*;
import com.cytevia.desktopdatecountdown.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExploreTest extends EditScreens {
    @Test
    public void help() {
        HelpActivity help = open(HelpActivity.class, null);
        RecyclerView list = help.findViewById(R.id.li_all).findViewWithTag(null);
        waitUntil("list", () -> help.mBinding.getHelpData() != null);
        System.out.println("HELP " + help.mBinding.getHelpData().size());
        settle();
    }

    @Test
    public void lock() {
        LockScreenSeetingActivity a = open(LockScreenSeetingActivity.class, null);
        settle();
        System.out.println("LOCK " + a.mBinding.tvTitle44.getText());
        a.mBinding.tvHelp.performClick();
        System.out.println("LOCK next " + nextScreen());
        a.findViewById(R.id.title_bar_right).performClick();
        settle();
    }

    @Test
    public void desk() {
        DesktopWidgetActivity a = open(DesktopWidgetActivity.class, null);
        a.mBinding.tvHelp.performClick();
        System.out.println("DESK next " + nextScreen());
    }

    @Test
    public void edit() {
        long id = loggedInWeChatUser("explore1");
        HomePageActivity home = open(HomePageActivity.class, null);
        settle();
        System.out.println("userId " + com.cytevia.desktopdatecountdown.constants.Constants.userId + " " + id);
        EditDateActivity e = open(EditDateActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditDateActivity.class));
        e.mBinding.reEvent.performClick();
        System.out.println("popup " + popup());
        e.mBinding.reSelectDate.performClick();
        System.out.println("popup " + popup());
        settle();
    }
}
