// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served here): only the
// members this app calls. Called with the index a wheel settled on after the user moved it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
