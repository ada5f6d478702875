package com.report.sixty;

import a4.f_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import f6.a_2;

import g6.i_2;

/**
 * Supplies the activity's view model store, so the view model lives as long as that store does.
 */
public final class ViewModelStoreGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        f_2.u(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
