// Stand-in for Android-PickerView's OnTimeSelectListener (the library is not served): receives the
// picked date; the method keeps the name that the app's listeners implement.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void a(Date date, View view);
}
