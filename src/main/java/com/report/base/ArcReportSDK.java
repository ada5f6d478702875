/*
 * Static entry point of the report module. initSdk must run first to store the application context
 * and prepare the HTTPS socket factory; pickUp then stores the user and starts the flow. The flow
 * copies vin, uuid and car type into Constant. It then requests an app token on a new background
 * thread, using vin as the username and uuid as the password. It stores the token in ReportApp and
 * opens the report activity chosen by car type. The context, the user and the share listener sit
 * in static fields shared by every caller.
 */
package com.report.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.data.network.base.AdviserSslSocketFactory;
import com.report.base.bean.ArcUserEntity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.util.ShareListener;

import java.io.IOException;

public class ArcReportSDK {
    /**
     * Set by initSdk and read by initSomething, with no null check, for the socket factory and for
     * starting activities.
     */
    private static Context sContext; // 上下文

    /**
     * Written by pickUp and read later on the background thread to choose the report screen.
     */
    private static ArcUserEntity arcUserEntity;

    private static ShareListener mShareListener;

    private ArcReportSDK() {}

    public static Context getContext() {
        return sContext;
    }

    public static void initSdk(Context context) {
        sContext = context.getApplicationContext();
        AdviserSslSocketFactory.getHttpsSocketFactory(context);
    }

    /**
     * Needs initSdk to have run, because sContext is used without a check once the flow starts.
     */
    public static void pickUp(ArcUserEntity arcUserEntity) {
        ArcReportSDK.arcUserEntity = arcUserEntity;
        initSomething();
    }

    private static void initSomething() {
        //1.初始化参数
        Constant.Companion.setVINCAR(arcUserEntity.getVin());
        Constant.Companion.setUUID(arcUserEntity.getUuid());
        Constant.Companion.setCAR_TYPE(arcUserEntity.getCarType());

        // Called again here with the stored application context, on the caller's thread, before
        // the worker thread starts.
        AdviserSslSocketFactory.getHttpsSocketFactory(sContext);

        //3.获取token后打开对应车型的报告页
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginTokenService loginTokenService = new LoginTokenService();
                CarAppInfo carAppInfo = new CarAppInfo();

                // The vin goes in as the username and the uuid as the password for the token
                // request.
                carAppInfo.setUsername(Constant.Companion.getVINCAR());
                carAppInfo.setPassword(Constant.Companion.getUUID());
                try {
                    // This is a blocking network call, which is why it runs on its own thread. Any
                    // exception it throws lands in the catch below and is only printed.
                    String ret = loginTokenService.getAppToken(carAppInfo);
                    if (ret != null) {
                        ReportApp.Companion.setTokenApp(ret);
                        Intent intent1 = new Intent();
                        Class<?> arcName;
                        // Car types are matched exactly and case-sensitively. For example, "N50"
                        // selects NewFiftyMainReportActivity.
                        switch (arcUserEntity.getCarType()) {
                            case "N60":
                                arcName = NewSixtyMainReportActivity.class;
                                intent1.setClass(sContext, arcName);
                                break;
                            case "N50":
                                arcName = NewFiftyMainReportActivity.class;
                                intent1.setClass(sContext, arcName);
                                break;
                            case "C46":
                                arcName = NewQuanotoMainReportActivity.class;
                                intent1.setClass(sContext, arcName);
                                break;
                        }
                        intent1.putExtras(new Bundle());
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        sContext.startActivity(intent1);

                    } else {
                        // A Toast on this worker thread needs a Looper. Looper.loop() then blocks,
                        // so the thread keeps running its looper after the toast is shown.
                        Looper.prepare();
                        Toast.makeText(sContext, "数据同步中，请联系客服反馈", Toast.LENGTH_SHORT).show();
                        Looper.loop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Kept in a static field; getListener returns the same instance to every caller.
     */
    public static void setListener(ShareListener listener) {
        ArcReportSDK.mShareListener = listener;
    }

    public static ShareListener getListener() {
        return mShareListener;
    }

    public static ArcUserEntity getUser() {
        return arcUserEntity;
    }

}
