/*
 * Process-wide mutable settings held in static fields: vehicle identifier, uuid, car type, two
 * display names, a maximum-value string and an integer rank. Each has a default set at class load.
 * Callers read and write them through the Companion accessors, whose String setters use Kotlin
 * intrinsics for null checks. ArcReportSDK fills in vin, uuid and car type before it requests a
 * token.
 */
package com.report.base;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constant {
    public static String VINCAR = "";
    private static String UUID = "";
    /**
     * Default car type, used until setCAR_TYPE runs; ArcReportSDK replaces it with the user's car
     * type.
     */
    private static String CAR_TYPE = "N60";
    private static String NAME_51 = "VELORA αS5";
    private static String NAME_50 = "VELORA αT5";
    public static String maxElecValu = "≥30.0";
    private static int RANK_STAND = 99;

    public static final Companion Companion = new Companion(null);

    /**
     * Static accessor that returns the same field as Companion.getUUID.
     */
    public static String getUUID() {
        return UUID;
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public String getVINCAR() {
            return VINCAR;
        }

        public void setVINCAR(String VINCAR) {
            // The String setters reject null through checkNotNullParameter. setRANK_STAND takes a
            // primitive and has no check.
            Intrinsics.checkNotNullParameter(VINCAR, "<set-?>");
            Constant.VINCAR = VINCAR;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            Intrinsics.checkNotNullParameter(UUID, "<set-?>");
            Constant.UUID = UUID;
        }

        public String getCAR_TYPE() {
            return CAR_TYPE;
        }

        public void setCAR_TYPE(String CAR_TYPE) {
            Intrinsics.checkNotNullParameter(CAR_TYPE, "<set-?>");
            Constant.CAR_TYPE = CAR_TYPE;
        }

        public String getNAME_51() {
            return NAME_51;
        }

        /**
         * Writes NAME_51 even though its parameter is named NAME_50.
         */
        public void setNAME_51(String NAME_50) {
            Intrinsics.checkNotNullParameter(NAME_50, "<set-?>");
            Constant.NAME_51 = NAME_50;
        }

        public String getNAME_50() {
            return NAME_50;
        }

        public void setNAME_50(String NAME_50) {
            Intrinsics.checkNotNullParameter(NAME_50, "<set-?>");
            Constant.NAME_50 = NAME_50;
        }

        public String getMaxElecValu() {
            return maxElecValu;
        }

        public void setMaxElecValu(String maxElecValu) {
            Intrinsics.checkNotNullParameter(maxElecValu, "<set-?>");
            Constant.maxElecValu = maxElecValu;
        }

        /**
         * Returns 99 until setRANK_STAND changes it.
         */
        public int getRANK_STAND() {
            return RANK_STAND;
        }

        public void setRANK_STAND(int RANK_STAND) {
            Constant.RANK_STAND = RANK_STAND;
        }
    }
}
