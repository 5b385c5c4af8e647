/*
 * Builds its screen in code rather than from a layout resource, showing that an account
 * cancellation is pending: a title, a sentence quoting the request day read once from the shared
 * settings, and a back text that closes the screen. Nothing is written back to the settings.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevia.desktopdatecountdown.Utils.SPUtils;

/**
 * Shown from the side menu's 注销 item once the account cancellation has been requested
 * (SPUtils IS_ZHUXIAO): the state of the request and the day it was made (ZHUXIAO_TIME).
 */
public class AccountCancellationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20 dp converted to pixels by the display density and truncated to an int; e.g. at
        // density 1.5 this is 30 px, and the top padding (three times) is 90 px.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding * 3, padding, padding);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("账号注销中");
        tvTitle.setTextSize(20);
        layout.addView(tvTitle);

        TextView tvContent = new TextView(this);
        tvContent.setPadding(0, padding, 0, 0);
        tvContent.setText("您已于" + SPUtils.getInstance().getString("ZHUXIAO_TIME")
                + "提交了注销申请，注销处理中。");
        layout.addView(tvContent);

        TextView tvBack = new TextView(this);
        tvBack.setPadding(0, padding * 2, 0, 0);
        tvBack.setText("返回");
        // Only closes this screen; the stored request state stays as it is.
        tvBack.setOnClickListener(v -> finish());
        layout.addView(tvBack);
        setContentView(layout);
    }
}
