/*
 * Application subclass that keeps process-wide static state: the application context, app token,
 * car type, car info, sale day and a baby value. The Companion accessors read and write these
 * fields. onCreate stores the application as appContext, so anything reading the context must run
 * after it. The getters for appContext, carInfo and carType throw an uninitialized-property
 * exception while their field is null, but getTokenApp can return null.
 */
package com.report.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.report.base.bean.DriveInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ReportApp extends BaseApp {
    public static Context appContext;
    public static String tokenApp;
    public static String carType;
    public static DriveInfo carInfo;
    /**
     * Stays at this default until setSaleDay replaces it; that setter rejects null.
     */
    public static String saleDay = "2020-01-01";
    /**
     * Kept as an int and returned by isBaby unchanged; it starts at 0.
     */
    public static int baby = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static final Companion Companion = new Companion(null);

    public static int getTokenLength() {
        return app.report.ui.ReportHelpersKt.tokenLength(Companion);
    }

    public static final class Companion {

        public final Context getAppContext() {
            Context context = appContext;
            if (context != null) {
                return context;
            }
            // This call always throws, so the following throw null is never reached; it only
            // satisfies the language's rule that the method must return.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }


        public final String getTokenApp() {
            // Unlike the other getters this may return null, so FiftySingleReportActivity checks
            // it before using it.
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
            Intrinsics.throwUninitializedPropertyAccessException("carInfo");
            throw null;
        }

        public final String getSaleDay() {
            return saleDay;
        }

        public final void setSaleDay(String set) {
            Intrinsics.checkNotNullParameter(set, "<set-?>");
            saleDay = set;
        }

        public final int isBaby() {
            return baby;
        }

        public final void setBaby(int value) {
            baby = value;
        }

        public final String getCarType() {
            String str = carType;
            if (str != null) {
                return str;
            }
            Intrinsics.throwUninitializedPropertyAccessException("carType");
            throw null;
        }

        public final void setCarType(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            carType = str;
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            appContext = context;
        }

        public final void setCarInfo(DriveInfo driveInfo) {
            Intrinsics.checkNotNullParameter(driveInfo, "<set-?>");
            carInfo = driveInfo;
        }

        private Companion() {
        }

        /**
         * The static Companion field uses this constructor with a null marker; it just delegates
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
