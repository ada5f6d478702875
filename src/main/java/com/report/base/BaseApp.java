/*
 * Application class that stores its own instance in a static field, reachable through
 * Companion.getInstance. It also registers an observer on the process lifecycle. The observer's
 * start and stop handlers have empty bodies. getInstance throws until onCreate has stored the
 * instance.
 */
package com.report.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseApp extends Application {

    /**
     * An inner class, so each observer holds a reference to the BaseApp that created it.
     */
    public final class ApplicationLifecycleObserver implements LifecycleObserver {

        public ApplicationLifecycleObserver() {
            super();
            Intrinsics.checkNotNullParameter(BaseApp.this, "this$0");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private final void onAppForeground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private final void onAppBackground() {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the observer is registered; getInstance fails for any call made before this
        // line runs.
        instance = this;

        // Observe >> process lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleObserver());
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseApp getInstance() {
            BaseApp baseApp = BaseApp.instance;
            // Throws UninitializedPropertyAccessException instead of returning null when onCreate
            // has not yet run.
            if (baseApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }
            return baseApp;
        }
    }

    private static BaseApp instance;
    public static final BaseApp.Companion Companion = new Companion((DefaultConstructorMarker) null);
}
