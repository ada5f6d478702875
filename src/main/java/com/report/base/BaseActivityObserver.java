/*
 * Routes LiveData values to static BaseActivity handlers. The shared stringObserver (kind 0)
 * passes each value to the toast call, and flagObserver (kind 1) passes it to the loading handler.
 * Values of the wrong type fail the cast with a ClassCastException.
 */
package com.report.base;

import androidx.lifecycle.Observer;

public final class BaseActivityObserver implements Observer {
    public static final BaseActivityObserver stringObserver = new BaseActivityObserver(0);
    public static final BaseActivityObserver flagObserver = new BaseActivityObserver(1);
    public final int kind;

    public BaseActivityObserver(int kind) {
        this.kind = kind;
    }

    // kind 0 forwards String values, any other kind forwards Boolean values
    @Override
    public final void onChanged(Object obj) {
        int observedKind = this.kind;
        switch (observedKind) {
            case 0:
                BaseActivity.showToast((String) obj);
                return;
            default:
                BaseActivity.onLoadingChanged((Boolean) obj);
                return;
        }
    }
}
