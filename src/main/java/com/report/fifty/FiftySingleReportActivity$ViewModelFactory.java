package com.report.fifty;

import androidx.activity.ComponentActivity;

import f6.a_2;

import g6.i_2;

public final class FiftySingleReportActivity$ViewModelFactory extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public FiftySingleReportActivity$ViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
