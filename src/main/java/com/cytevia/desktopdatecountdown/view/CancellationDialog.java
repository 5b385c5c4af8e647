/*
 * Builds a confirmation dialog entirely in code, with no layout resource: a vertical column
 * holding the warning text, then a right-aligned row with the cancel and confirm text buttons, in
 * that order.
 */
package com.cytevia.desktopdatecountdown.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks to confirm the account cancellation. The confirm button calls CancellationInterfaces.cancelUser() and
 * closes the dialog; the cancel button only closes it.
 */
public class CancellationDialog extends Dialog {

    public interface CancellationInterfaces {
        void cancelUser();
    }

    public CancellationDialog(Context context, CancellationInterfaces listener) {
        super(context);
        // This is 20 dp in pixels, truncated, e.g. density 3.0 gives 60 px; it sets the outer
        // padding, the gap above the button row and the cancel button's side padding.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView tvContent = new TextView(context);
        tvContent.setText("注销后账号数据将被清除且无法恢复，确定要注销账号吗？");
        layout.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setPadding(padding, 0, padding, 0);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定注销");
        tvConfirm.setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the listener can open other screens
            // or dialogs with this one already gone; a null listener throws only when confirm is
            // tapped.
            dismiss();
            listener.cancelUser();
        });
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        layout.addView(buttons);
        setContentView(layout);
    }
}
