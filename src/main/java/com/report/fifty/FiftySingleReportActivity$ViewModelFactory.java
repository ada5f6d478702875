/*
 * Function0 that returns the held activity's default ViewModel factory when invoked.
 * FiftySingleReportActivity passes it to ViewModelLazy, so the factory is fetched only when the
 * view model is first needed.
 */
package com.report.fifty;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FiftySingleReportActivity$ViewModelFactory extends Lambda implements Function0 {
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
