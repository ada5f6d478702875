/*
 * Compares numeric strings by the float values they parse to, not by their characters. Six shared
 * instances exist, each built with its own kind code, and compare switches on that code. Every
 * branch parses and compares in the same way, so all of them produce the same order.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtyMainReportActivity;

import java.util.Comparator;

/**
 * Orders numeric strings by their float value; one instance per report screen.
 */
public final class FloatStringComparator implements Comparator<String> {

    /**
     * Selects a branch in compare; values from 5 upward and negative values all use the default
     * branch.
     */
    public final int kind;

    /**
     * Each constant is created once at class load and can be shared across sorts, since compare
     * keeps no state beyond kind.
     */
    public static final FloatStringComparator fiftyOrder = new FloatStringComparator(0);
    public static final FloatStringComparator newFiftyOrder = new FloatStringComparator(1);
    public static final FloatStringComparator quanotoOrder = new FloatStringComparator(2);
    public static final FloatStringComparator newQuanotoOrder = new FloatStringComparator(3);
    public static final FloatStringComparator newSixtyOrder = new FloatStringComparator(4);
    public static final FloatStringComparator sixtyOrder = new FloatStringComparator(5);

    public FloatStringComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(String obj, String obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                // A null argument fails here, and text that is not a number makes Float.parseFloat
                // throw NumberFormatException, which propagates out of the calling sort.
                Intrinsics.checkNotNullExpressionValue(str, "s");
                float parseFloat = Float.parseFloat(str);
                Intrinsics.checkNotNullExpressionValue(str2, "t1");
                return Float.compare(parseFloat, Float.parseFloat(str2));
            case 1:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                Intrinsics.checkNotNullExpressionValue(str3, "s");
                float parseFloat2 = Float.parseFloat(str3);
                Intrinsics.checkNotNullExpressionValue(str4, "t1");
                return Float.compare(parseFloat2, Float.parseFloat(str4));
            case 2:
                String str5 = (String) obj;
                String str6 = (String) obj2;
                Intrinsics.checkNotNullExpressionValue(str5, "s");
                float parseFloat3 = Float.parseFloat(str5);
                Intrinsics.checkNotNullExpressionValue(str6, "t1");
                return Float.compare(parseFloat3, Float.parseFloat(str6));
            case 3:
                String str7 = (String) obj;
                String str8 = (String) obj2;
                Intrinsics.checkNotNullExpressionValue(str7, "s");
                float parseFloat4 = Float.parseFloat(str7);
                Intrinsics.checkNotNullExpressionValue(str8, "t1");
                return Float.compare(parseFloat4, Float.parseFloat(str8));
            case 4:
                String str9 = (String) obj;
                String str10 = (String) obj2;
                Intrinsics.checkNotNullExpressionValue(str9, "s");
                float parseFloat5 = Float.parseFloat(str9);
                Intrinsics.checkNotNullExpressionValue(str10, "t1");
                return Float.compare(parseFloat5, Float.parseFloat(str10));
            default:
                String str11 = (String) obj;
                String str12 = (String) obj2;
                Intrinsics.checkNotNullExpressionValue(str11, "s");
                float parseFloat6 = Float.parseFloat(str11);
                Intrinsics.checkNotNullExpressionValue(str12, "t1");
                return Float.compare(parseFloat6, Float.parseFloat(str12));
        }
    }
}
