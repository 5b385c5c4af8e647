/*
 * Opens the user center screen, which only shows its layout with no code behind it.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;

import com.cytevia.desktopdatecountdown.R;

public class UserCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
    }
}
