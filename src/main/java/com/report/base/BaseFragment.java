/*
 * Fragment base that inflates the given layout and, when its concrete class carries BindEventBus,
 * records that annotation's useEventBus flag.
 */
package com.report.base;

import androidx.fragment.app.Fragment;

import eventbus.BindEventBus;

public abstract class BaseFragment extends Fragment {

    private boolean useEventBus;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);

        BindEventBus ann = getClass().getAnnotation(BindEventBus.class);
        if (ann != null) {
            useEventBus = ann.useEventBus();
        }
    }
}
