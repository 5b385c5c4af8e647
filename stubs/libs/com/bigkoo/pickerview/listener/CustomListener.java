// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): only the members this
// app calls. Called once with the picker's inflated custom layout, when the picker is built.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
