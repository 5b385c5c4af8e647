/*
 * Builds a small dialog entirely in code. It tells a non-member that the lock-screen display needs
 * membership or a watched video. The confirm text closes the dialog and then hands control to the
 * caller's showAd. The cancel text only closes it. What showAd plays, and what happens after the
 * video, is decided by the caller.
 */
package com.cytevia.desktopdatecountdown.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers a reward video to turn on the lock-screen display (non-VIP users). The confirm button calls DialogAdInterfaces.showAd() and
 * closes the dialog; the cancel button only closes it.
 */
public class LockRemindDialog extends Dialog {

    public interface DialogAdInterfaces {
        void showAd();
    }

    public LockRemindDialog(Context context, DialogAdInterfaces listener) {
        super(context);
        // Converts 20 dp to pixels, e.g. 40 px at density 2.0. The same value pads the card, the
        // gap above the buttons and both sides of the cancel text.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView tvContent = new TextView(context);
        tvContent.setText("开通会员后可使用锁屏显示，也可以观看一段视频免费开启。");
        layout.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setPadding(padding, 0, padding, 0);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("看视频开启");
        // Dismissing before calling showAd means the dialog is already gone when the video starts.
        // The listener must be non-null or this click throws.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            listener.showAd();
        });
        // Adding cancel first puts it left of confirm, and Gravity.END pushes both to the trailing
        // edge.
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        layout.addView(buttons);
        setContentView(layout);
    }
}
