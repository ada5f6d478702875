package com.report.fifty;

import a4.f_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import f6.a_2;

import g6.i_2;

public final class FiftySingleReportActivity$ViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public FiftySingleReportActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        f_2.u(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
