/*
 * Fills the report header of a SixtyMainReportActivity from one SixtyMainInfo: car name, yearly
 * report links, city and mileage marks, top city and a days count from the sale day. It also
 * stores car type and sale day on ReportApp.Companion and derives the activity's startYear and
 * startMonth from the sale day. When that start is the current period, it hides the previous-month
 * control, and only then calls initTimePicker. A missing sale day falls back to "2020-01-01".
 */
package app.report.ui3;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import util.ButtonStyler;
import com.report.base.ReportApp;
import com.report.sixty.SixtyMainReportActivity;
import com.report.sixty.bean.SixtyMainInfo;
import com.report.sixty.view.MarkView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.TimeUtils;
import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Callback that fills the activity's report header from a SixtyMainInfo. It always returns
 * Unit.INSTANCE.
 */
public final class SixtyMainInfoHandler extends Lambda implements Function1 {
    /**
     * The activity whose binding views and start fields each invoke writes.
     */
    public final SixtyMainReportActivity activity;

    public SixtyMainInfoHandler(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override
    public Object invoke(Object data) {
        SixtyMainInfo mainData = (SixtyMainInfo) data;
        TimeUtils.log(Intrinsics.stringPlus("mainData--", mainData == null ? null : mainData.toString()));
        SixtyMainReportActivity sixtyMainReportActivity = this.activity;
        // Car types containing "60" show as NOVACAR αT and those containing "61" as NOVACAR αS,
        // tested in that order; any other type is shown unchanged.
        sixtyMainReportActivity.getBinding().carTypeText.setText(((mainData != null) && mainData.getCarType() != null && StringsKt.contains(mainData.getCarType(), "60", false)) ?
                "NOVACAR αT"
                : ((mainData != null) && mainData.getCarType() != null && StringsKt.contains(mainData.getCarType(), "61", false)) ?
                "NOVACAR αS" : mainData == null ? null : mainData.getCarType());
        // Throws a NullPointerException when the data or its month id is missing, so nothing below
        // runs for such input.
        Intrinsics.checkNotNull(mainData == null ? null : mainData.getMonId());
        Objects.requireNonNull(this.activity);
        // The year report view is hidden when the common report URL is empty; otherwise it gets
        // both the common and the personal URLs.
        if (TextUtils.isEmpty(mainData == null ? null : mainData.getCommonYearReportUrl()) && TextUtils.isEmpty(mainData == null ? null : mainData.getCommonYearReportUrl())) {
            this.activity.getBinding().yearReportView.setVisibility(View.GONE);
        } else {
            this.activity.getBinding().yearReportView.setVisibility(View.VISIBLE);
            this.activity.getBinding().yearReportView.setItems(mainData == null ? null : mainData.getCommonYearReportUrl(), mainData == null ? null : mainData.getPersonalYearReportUrl());
        }
        ReportApp.Companion companion = ReportApp.Companion;
        // A missing car type is stored as a single space rather than null.
        companion.setCarType(mainData == null || mainData.getCarType() == null ? " " : mainData.getCarType());
        this.activity.getBinding().citiesMark.setValueAndUnit(mainData == null ? null : Integer.valueOf(mainData.getGotoCitys()), "城市");
        this.activity.getBinding().mileageMark.setValueAndUnit((int) Math.floor((double) (mainData == null ? null : Float.valueOf(mainData.getCarOdo())).floatValue()), "km");
        // The sale day is expected as yyyy-MM-dd: the first four characters become the year and
        // characters 5 to 7 the month.
        companion.setSaleDay(mainData == null || mainData.getSaleDay() == null ? "2020-01-01" : mainData.getSaleDay());
        SixtyMainReportActivity sixtyMainReportActivity2 = this.activity;
        String saleDay = companion.getSaleDay();
        Intrinsics.checkNotNull(saleDay);
        String substring = saleDay.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        Integer parseInt = Integer.parseInt(substring);
        // Example: "2021-03-15" gives startYear 2021 and startMonth 3; the default sale day gives
        // 2020 and 1.
        sixtyMainReportActivity2.startYear = parseInt == null ? Calendar.getInstance().get(1) : parseInt.intValue();
        SixtyMainReportActivity sixtyMainReportActivity3 = this.activity;
        String saleDay2 = companion.getSaleDay();
        Intrinsics.checkNotNull(saleDay2);
        String substring2 = saleDay2.substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        Integer parseInt2 = Integer.parseInt(substring2);
        sixtyMainReportActivity3.startMonth = parseInt2 == null ?
                Calendar.getInstance().get(2) : parseInt2.intValue();
        SixtyMainReportActivity sixtyMainReportActivity4 = this.activity;
        // When the sale month equals the activity's year and month, there is no earlier month to
        // show, so the previous-month control is made invisible but keeps its space.
        if (sixtyMainReportActivity4.startYear == sixtyMainReportActivity4.year && sixtyMainReportActivity4.startMonth == sixtyMainReportActivity4.month) {
            sixtyMainReportActivity4.getBinding().previousMonthView.setVisibility(View.INVISIBLE);
        }
        // Runs only after startYear and startMonth have been stored.
        this.activity.initTimePicker();
        MarkView markView = this.activity.getBinding().daysMark;
        String saleDay3 = companion.getSaleDay();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        // A parse failure only prints the trace; date stays null and the days mark keeps its old
        // value.
        try {
            date = simpleDateFormat.parse(saleDay3);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // The sale timestamp goes to millisToDays with the factors 1000, 60, 60 and 24, and
            // one is added before the count is shown in days.
            markView.setValueAndUnit((int) ButtonStyler.millisToDays(date.getTime(), 1000L, 60L, 60L, 24L) + 1, "天");
        }
        this.activity.getBinding().maxCityText.setText(mainData == null ? null : mainData.getMaxCityName());
        return Unit.INSTANCE;
    }
}
