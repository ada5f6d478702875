/*
 * Base for report screens. It fixes display density and font scale, lays the window out edge to
 * edge with a transparent status bar and a black navigation bar, and locks the screen to portrait.
 * onCreate styles the window before super.onCreate, then runs the subclass init, then subscribes
 * to two LiveEventBus keys that drive toasts and a loading dialog. setContentView resets the
 * density before inflating. getResources forces a font scale of 1, so text ignores the system
 * font-size setting. The progress dialog is created on the first showLoading call and dismissed on
 * destroy.
 */
package com.report.base;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.data.network.UtilsKt;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    private CustomProgressDialog progressDialog;

    @Override
    public void setContentView(int layoutResID) {
        // On Honor devices the initial display density is read through hidden WindowManager
        // methods by reflection. Any failure is printed and the current densityDpi is kept.
        if ("honor".equalsIgnoreCase(Build.MANUFACTURER)) {
            Configuration configuration = getResources().getConfiguration();
            int densityDpi;
            try {
                @SuppressLint("PrivateApi")
                Class<?> WindowManagerGlobalClazz = Class.forName("android.view.WindowManagerGlobal");
                @SuppressLint("DiscouragedPrivateApi")
                Method getWindowManagerServiceMethod = WindowManagerGlobalClazz.getMethod(
                        "getWindowManagerService");
                getWindowManagerServiceMethod.setAccessible(true);
                Object windowManager = getWindowManagerServiceMethod.invoke(WindowManagerGlobalClazz);
                @SuppressLint("DiscouragedPrivateApi")
                Method getInitialDisplayDensityMethod = windowManager.getClass().getMethod(
                        "getInitialDisplayDensity", int.class);
                getInitialDisplayDensityMethod.setAccessible(true);
                // Asks for the initial density of the default display; the cast unboxes the
                // Integer result of invoke.
                densityDpi = (int) getInitialDisplayDensityMethod.invoke(windowManager, Display.DEFAULT_DISPLAY);
            } catch (Exception e) {
                e.printStackTrace();
                densityDpi = configuration.densityDpi;
            }
            configuration.densityDpi = densityDpi;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else {

            Configuration configuration = getResources().getConfiguration();
            // On other devices the density is restored only when it differs from the stable value.
            // For example, a current 480 dpi with a stable 440 dpi sets 440 before the layout is
            // inflated.
            if (getResources().getDisplayMetrics().densityDpi!= DisplayMetrics.DENSITY_DEVICE_STABLE) {
                //恢复为设备固定的dpi，即 DENSITY_DEVICE_STABLE
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            }
        }

        // Runs after the density update, so the layout is inflated with the adjusted
        // configuration.
        super.setContentView(layoutResID);
    }

    @Override
    public Resources getResources() {
        // A Resources is built from a configuration context on each call. Its fontScale and
        // scaledDensity are then overwritten below.
        Resources resources = createConfigurationContext(super.getResources().getConfiguration()).getResources();

        //字体不随系统缩放
        resources.getConfiguration().fontScale = 1.0f;
        // With fontScale at 1.0, scaledDensity equals density. For example, density 3.0 gives
        // scaledDensity 3.0, so sp sizes render the same as dp sizes.
        resources.getDisplayMetrics().scaledDensity = resources.getDisplayMetrics().density
                * resources.getConfiguration().fontScale;

        return resources;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration is dropped and never passed to super.
        if (newConfig != null) {
            super.onConfigurationChanged(newConfig);
        }
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }


    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags and bar colors are applied before super.onCreate.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // 导航栏黑色，状态栏透明
        window.setNavigationBarColor(Color.BLACK);

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Subclass setup runs before observeUi subscribes to the bus.
        init();

        observeUi();

    }

    private void observeUi() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving events
        // along with it.
        LiveEventBus.get("show_toast").observe(this, BaseActivityObserver.stringObserver);

        // A value of true shows the loading dialog and false dismisses it.
        LiveEventBus.<Boolean>get("loading_state").observe(this, flag -> { if (flag) showLoading(); else dismissLoading(); });
    }

    /**
     * Throws if str is null, otherwise hands it to the shared toast helper.
     */
    public static final void showToast(String str) {
        Intrinsics.checkNotNullExpressionValue(str, "it");
        UtilsKt.toast(str);
    }

    public static final void onLoadingChanged(Boolean flag) {
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this,"加载中");
        }
        // The lazy creation above makes progressDialog non-null here, so show() runs only when the
        // dialog is not already on screen.
        Boolean showing = progressDialog == null ? null : progressDialog.isShowing();
        Intrinsics.checkNotNull(showing);
        if (!showing) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    public void dismissLoading() {
        // Dismisses only when a dialog exists and is currently showing.
        if (progressDialog != null && progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any remaining dialog after super.onDestroy, so its window does not outlive the
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
