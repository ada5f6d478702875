/*
 * Success callback for the main report's summary data. It fills the header car name, city count,
 * odometer and max-city text from the info object and stores the car type and sale day in
 * ReportApp. It then derives the activity's startYear and startMonth from the stored sale day and
 * shows a day count based on that date. It also requests drive info when an app token exists.
 * initTimePicker is called only after startYear and startMonth are set, so the picker sees them.
 */
package app.report.ui3;

import android.view.View;
import android.widget.TextView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.bean.SixtyMainInfo;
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

final public  class MainInfoUpdater extends Lambda implements Function1  {
    public final NewSixtyMainReportActivity activity;

    public MainInfoUpdater(NewSixtyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
   public Object   invoke(Object data) {
        SixtyMainInfo info =  (SixtyMainInfo)data;
        String carType;
        TextView nameView;
        String name;
        // The car type code prefix selects the model name shown in the header
        if (info != null && (carType = info.getCarType()) != null && StringsKt.contains(carType, "60", false)) {
            nameView = this.activity.getBinding().carName;
            name = "Sample Car One";

        } else if (info != null && (carType = info.getCarType()) != null && StringsKt.contains(carType, "61", false)) {
            nameView = this.activity.getBinding().carName;
            name = "Sample Car Two";

        } else {
            nameView = this.activity.getBinding().carName;
            name = ( info == null) ? null : info.getCarType();

        }
        nameView.setText(name);

        // A null info or month id throws here, before the drive-info request and before anything
        // is stored in ReportApp.
        Intrinsics.checkNotNull(( info == null) ? null : info.getMonId());

        // When no app token is stored, the drive-info request is skipped without notice.
        String tokenApp = ReportApp.Companion.getTokenApp();
        if(tokenApp != null){
            this.activity.getViewModel().getDriveInfo(Constant.Companion.getVINCAR(), tokenApp);
        }

        String savedCarType;
        // A single space is stored when no car type is known.
        if(info == null || (savedCarType = info.getCarType()) == null) {
            savedCarType = " ";
        }
        ReportApp.Companion.setCarType(savedCarType);

        this.activity.getBinding().mvCity.setValueAndUnit(( info == null) ? null : Integer.valueOf(info.getGotoCitys()), "城市");

        // The odometer float is floored, so 1234.9 shows as 1234 km.
        this.activity.getBinding().mvKm.setValueAndUnit((int)Math.floor((( info == null) ? null : Float.valueOf(info.getCarOdo())).floatValue()), "km");

        String saleDay;
        if(info == null || (saleDay = info.getSaleDay()) == null) {
            // The fallback keeps the yyyy-MM-dd shape, which the substring calls below depend on.
            saleDay = "2020-01-01";
        }
        ReportApp.Companion.setSaleDay(saleDay);
        NewSixtyMainReportActivity current = this.activity;
        String storedSaleDay = ReportApp.Companion.getSaleDay();
        Intrinsics.checkNotNull(storedSaleDay);
        // For "2021-07-15", characters 0 to 4 give year 2021, and characters 5 to 7 below give
        // month 7.
        String datePart = storedSaleDay.substring(0, 4);
        Integer parsed = Integer.parseInt(datePart);
        current.startYear = parsed == null ? Calendar.getInstance().get(Calendar.YEAR) : parsed.intValue();
        current = this.activity;
        storedSaleDay = ReportApp.Companion.getSaleDay();
        Intrinsics.checkNotNull(storedSaleDay);
        datePart = storedSaleDay.substring(5, 7);
        parsed = Integer.parseInt(datePart);
        current.startMonth = parsed == null ? Calendar.getInstance().get(Calendar.MONTH) : parsed.intValue();
        current = this.activity;
        // When the sale month equals the month on screen, there is no earlier month to go to, so
        // the back arrow is hidden.
        if( ((current.startYear == current.year) && (current.startMonth == current.month) )){
            current.getBinding().beforeImg.setVisibility(View.INVISIBLE);
        }
        this.activity.initTimePicker();

        MarkView daysMark = this.activity.getBinding().mvDay;
        String saleDate = ReportApp.Companion.getSaleDay();
        // This is the same pattern as the stored sale day. A parse failure prints the stack trace,
        // leaves date null and skips the day count.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(saleDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // The sale day's millisecond time goes to ButtonStyler.millisToDays with 1000, 60, 60 and 24. One is added
        // to the result.
        if (date != null) {
            daysMark.setValueAndUnit((int) ButtonStyler.millisToDays(date.getTime(), 1000L, 60L, 60L, 24L) + 1, "天");
        }
        this.activity.getBinding().maxCityText.setText(info != null ? info.getMaxCityName() : null);

        return Unit.INSTANCE;
    }
}
