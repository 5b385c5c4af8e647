/*
 * Opens a screen that shows the activity_coach_list layout and attaches no behaviour to it.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;

import com.cytevia.desktopdatecountdown.R;

public class CoachListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_list);

    }
}
