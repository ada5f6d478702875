/*
 * Success callback that fills the new main report page from a FiftyMainInfo. It stores the car
 * type and sale day in ReportApp and sets the title, city count, mileage, days-owned and top-city
 * views. It also writes dayText, startYear and startMonth on the activity. When an app token
 * exists, it triggers the month summary and drive-info requests on the view model, passing the
 * dayText just written. startYear and startMonth come from the sale day and are set before
 * initTimePicker runs.
 */
package app.report.ui;

import android.view.View;
import android.widget.TextView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.fifty.bean.FiftyMainInfo;
import com.report.sixty.view.MarkView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.ButtonStyler;

public final class MainInfoSuccessHandler extends Lambda<Unit> implements Function1<FiftyMainInfo, Unit> {
    public final NewFiftyMainReportActivity activity; // 捕获外部类的引用

    public MainInfoSuccessHandler(NewFiftyMainReportActivity activity) {
        super(1); // 设置参数数量
        this.activity = activity;
    }

    @Override
    public Unit invoke(FiftyMainInfo fiftyMainInfo) {
        // 设置 carType 值，如果为空则设置为空格
        ReportApp.Companion.setCarType(fiftyMainInfo != null && fiftyMainInfo.getCarType() != null
                ? fiftyMainInfo.getCarType() : " ");

        // 根据车型显示不同的标题
        boolean is50Type = fiftyMainInfo != null && fiftyMainInfo.getCarType() != null &&
                StringsKt.startsWith(fiftyMainInfo.getCarType(), "50", false);

        // A car type starting with "50" or "51" shows a fixed name from Constant; any other value,
        // including null, is shown as-is. The blank stored above for a null type goes only to
        // ReportApp, not to this view.
        TextView carTypeView = activity.getMBinding2().tvCarType;
        if (is50Type) {
            carTypeView.setText(Constant.Companion.getNAME_50());
        } else if (fiftyMainInfo != null && fiftyMainInfo.getCarType() != null
                && StringsKt.startsWith(fiftyMainInfo.getCarType(), "51", false)) {
            carTypeView.setText(Constant.Companion.getNAME_51());
        } else {
            carTypeView.setText(fiftyMainInfo != null
                    ? fiftyMainInfo.getCarType() : null);
        }

        // 设置日期文本
        String monId = fiftyMainInfo != null
                ? fiftyMainInfo.getMonId() : null;
        // A missing info object or monId throws here, so everything below runs only when a month
        // id exists.
        Intrinsics.checkNotNull(monId);
        // dayText is assigned before the view model call below, which passes it as the month
        // argument.
        activity.dayText = monId;

        // 如果应用 Token 不为空，加载月份和行程信息
        String tokenApp = ReportApp.Companion.getTokenApp();
        // Both requests run only when a token exists; without one, the page shows only the values
        // taken from fiftyMainInfo.
        if (tokenApp != null) {
            activity.getViewModel().getMonthMainInfo(
                    tokenApp, Constant.Companion.getVINCAR(), activity.dayText);
            // The token is read again from ReportApp instead of reusing tokenApp, and the code
            // asserts it is still non-null.
            String driveToken = ReportApp.Companion.getTokenApp();
            Intrinsics.checkNotNull(driveToken);
            activity.getViewModel().getDriveInfo(
                    Constant.Companion.getVINCAR(), driveToken);
        }

        // 设置到达城市数和总里程
        activity.getMBinding2().mvCity.setValueAndUnit(
                fiftyMainInfo != null ? fiftyMainInfo.getGotoCitys() : null, "城市");
        // Mileage is floored to whole kilometres, so 1234.9 becomes 1234. A null info object
        // throws here when the value is unboxed.
        activity.getMBinding2().mvKm.setValueAndUnit((int) Math.floor(
                (fiftyMainInfo != null ? Float.valueOf(fiftyMainInfo.getCarOdo()) : null).floatValue()), "km");

        // 设置销售时间
        String saleDay = (fiftyMainInfo == null || fiftyMainInfo.getSaleDay() == null)
                ? "2020-01-01" : fiftyMainInfo.getSaleDay();
        // A missing sale day falls back to "2020-01-01", so the parsing below gets a yyyy-MM-dd
        // string.
        ReportApp.Companion.setSaleDay(saleDay);

        // 根据销售日期设置起始年月
        String saleDayForYear = ReportApp.Companion.getSaleDay();
        Intrinsics.checkNotNull(saleDayForYear);
        // The year comes from characters 0–3 and the month from 5–6. For example, "2021-07-15"
        // gives startYear 2021 and startMonth 7. A shorter or non-numeric string throws.
        Integer startYear = Integer.parseInt(saleDayForYear.substring(0, 4));
        activity.startYear = startYear == null ? Calendar.getInstance().get(Calendar.YEAR) : startYear;
        String saleDayForMonth = ReportApp.Companion.getSaleDay();
        Intrinsics.checkNotNull(saleDayForMonth);
        Integer startMonth = Integer.parseInt(saleDayForMonth.substring(5, 7));
        activity.startMonth = startMonth == null ? Calendar.getInstance().get(Calendar.MONTH) : startMonth;

        // 如果当前年份和月份等于销售日期的年份和月份，隐藏向前切换的按钮
        if (activity.startYear == activity.currentYear && activity.startMonth == activity.currentMonth) {
            // When the sale month equals the current month, the previous-month control is hidden.
            // INVISIBLE keeps its space in the layout.
            activity.getMBinding2().previousMonthView.setVisibility(View.INVISIBLE);
        }

        // 初始化时间选择器
        activity.initTimePicker();

        // 设置购车至今的天数
        MarkView keepDayView = activity.getMBinding2().mvDay;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date saleDate;
        try {
            // A parse failure is printed and leaves saleDate null, which skips the days-owned view
            // instead of ending the callback.
            saleDate = format.parse(ReportApp.Companion.getSaleDay());
        } catch (ParseException e) {
            e.printStackTrace();
            saleDate = null;
        }
        if (saleDate != null) {
            // The sale timestamp and the millisecond-to-day factors go to
            // ButtonStyler.millisToDays, and 1 is added to the truncated result.
            int keepDay = (int) ButtonStyler.millisToDays(
                    saleDate.getTime(), 1000L, 60L, 60L, 24L) + 1;
            keepDayView.setValueAndUnit(keepDay, "天");
        }

        // 设置最多到达城市
        activity.getMBinding2().tvMaxCity.setText(
                fiftyMainInfo != null ? fiftyMainInfo.getMaxCityName() : null);

        return Unit.INSTANCE;
    }
}
