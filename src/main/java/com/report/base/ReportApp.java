package com.report.base;

import a4.f_2;

import android.content.Context;

import com.report.base.bean.DriveInfo;

import g6.e_2;

/**
 * App-wide state lives in static fields reached through Companion and lasts for the process
 * lifetime.
 */
public class ReportApp extends BaseApp {
    public static Context appContext;
    private static String tokenApp;
    public static String carType;
    public static DriveInfo carInfo;
    private static String saleDay = "2020-01-01";
    private static int isBaby = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext can only succeed after this runs or after setAppContext.
        appContext = this;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Throws when read before anything has set it. The carInfo and carType getters follow the
         * same rule.
         */
        public final Context getAppContext() {
            Context context = appContext;
            if (context != null) {
                return context;
            }
            f_2.d0("appContext");
            throw null;
        }


        /**
         * May return null, because nothing sets a default.
         */
        public final String getTokenApp() {
            return tokenApp;
        }

        public final void setTokenApp(String str) {
            tokenApp = str;
        }


        public final DriveInfo getCarInfo() {
            DriveInfo driveInfo = carInfo;
            if (driveInfo != null) {
                return driveInfo;
            }
            f_2.d0("carInfo");
            throw null;
        }

        public final String getSaleDay() {
            return saleDay;
        }

        public final void setSaleDay(String set) {
            f_2.v(set, "<set-?>");
            saleDay = set;
        }

        public final int isBaby() {
            return isBaby;
        }

        public final void setBaby(int value) {
            isBaby = value;
        }

        public final String getCarType() {
            String str = carType;
            if (str != null) {
                return str;
            }
            f_2.d0("carType");
            throw null;
        }

        public final void setCarType(String str) {
            f_2.v(str, "<set-?>");
            carType = str;
        }

        public final void setAppContext(Context context) {
            f_2.v(context, "<set-?>");
            appContext = context;
        }

        public final void setCarInfo(DriveInfo driveInfo) {
            f_2.v(driveInfo, "<set-?>");
            carInfo = driveInfo;
        }

        private Companion() {
        }

        /**
         * The argument is ignored.
         */
        public Companion(e_2 marker) {
            this();
        }

    }

}
