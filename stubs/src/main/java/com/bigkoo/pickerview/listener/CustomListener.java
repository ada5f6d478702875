// Stand-in for Android-PickerView's CustomListener (the library is not served): is handed the
// picker's inflated custom layout to bind its own views; the method keeps the name that the app's
// listeners implement.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void c(View view);
}
