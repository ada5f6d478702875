package com.report.sixty;

import androidx.activity.ComponentActivity;

import f6.a_2;

import g6.i_2;

/**
 * Supplies the activity's default view model factory when the view model is first resolved.
 */
public final class DefaultViewModelFactoryGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
