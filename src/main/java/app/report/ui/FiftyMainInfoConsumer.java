/*
 * Fills the main report screen from a FiftyMainInfo result and starts the follow-up requests. The
 * typed invoke picks a car name from the car type and stores the month id on the activity as
 * extraText. Only when an app token exists does it ask the view model for month info, using that
 * id, and for drive info. It then writes the car type and sale day into ReportApp and reads the
 * sale day back to set selectedYear, selectedMonth and the day count. The order matters: extraText
 * is set before the request that reads it, and selectedYear and selectedMonth are set before they
 * are compared with the current month.
 */
package app.report.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.bean.FiftyMainInfo;
import com.report.fifty.net.FiftyReportApiViewModel;
import com.report.sixty.view.MarkView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.ButtonStyler;

public final class FiftyMainInfoConsumer extends Lambda implements Function1 {
   public final FiftyMainReportActivity activity;

   public FiftyMainInfoConsumer(FiftyMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((FiftyMainInfo) value);
      return Unit.INSTANCE;
   }

   public final void invoke(FiftyMainInfo info) {
      String carType;
      boolean is50;
      // is50 is true only when info and its car type are non-null and StringsKt.contains accepts "50".
      if (info != null && (carType = info.getCarType()) != null && StringsKt.contains(carType, "50", false)) {
         is50 = true;
      } else {
         is50 = false;
      }

      // A type containing "50" wins over one containing "51". Any other type shows the raw car
      // type, and null info shows null text. Example: "AB51X" has no "50", so it gets NAME_51.
      TextView carNameView;
      String carName;
      if (is50) {
         carNameView = this.activity.getBinding().tvCarName;
         carName = Constant.Companion.getNAME_50();
      } else {
         String otherCarType;
         boolean is51;
         if (info != null && (otherCarType = info.getCarType()) != null && StringsKt.contains(otherCarType, "51", false)) {
            is51 = true;
         } else {
            is51 = false;
         }

         if (is51) {
            carNameView = this.activity.getBinding().tvCarName;
            carName = Constant.Companion.getNAME_51();
         } else {
            carNameView = this.activity.getBinding().tvCarName;
            carName = info == null ? null : info.getCarType();
         }
      }

      carNameView.setText(carName);

      FiftyMainReportActivity monthActivity = this.activity;
      String monId;
      if (info == null) {
         monId = null;
      } else {
         monId = info.getMonId();
      }
      // A null info or a null month id throws NullPointerException here, after the car name has
      // already been set.
      Objects.requireNonNull(monId);
      monthActivity.extraText = monId;

      ReportApp.Companion companion = ReportApp.Companion;
      String tokenApp = companion.getTokenApp();
      // Without an app token neither request is sent. The token is read again for the drive
      // request and must still be non-null there.
      if (tokenApp != null) {
         FiftyMainReportActivity requestActivity = this.activity;
         FiftyReportApiViewModel viewModel = requestActivity.getViewModel();
         Constant.Companion constants = Constant.Companion;
         viewModel.getMonthMainInfo(tokenApp, constants.getVINCAR(), requestActivity.extraText);
         FiftyReportApiViewModel driveViewModel = requestActivity.getViewModel();
         String vin = constants.getVINCAR();
         String driveToken = companion.getTokenApp();
         Objects.requireNonNull(driveToken);
         driveViewModel.getDriveInfo(vin, driveToken);
      }

      // The year report view is hidden only when both URLs are null or empty. One URL is enough to
      // show it, and both URLs are passed on as they are.
      if (TextUtils.isEmpty(info == null ? null : info.getCommonYearReportUrl())
            && TextUtils.isEmpty(info == null ? null : info.getPersonalYearReportUrl())) {
         this.activity.getBinding().yearReportView.setVisibility(View.GONE);
      } else {
         this.activity.getBinding().yearReportView.setVisibility(View.VISIBLE);
         this.activity.getBinding().yearReportView.setItems(info == null ? null : info.getCommonYearReportUrl(),
               info == null ? null : info.getPersonalYearReportUrl());
      }

      String savedCarType;
      // A missing car type is stored as a single space rather than null.
      if (info == null || (savedCarType = info.getCarType()) == null) {
         savedCarType = " ";
      }
      companion.setCarType(savedCarType);

      this.activity.getBinding().mvCity.setValueAndUnit(info == null ? null : Integer.valueOf(info.getGotoCitys()), "城市");
      // The odometer is rounded down, so 1234.9 shows as 1234 km.
      this.activity.getBinding().mvKm.setValueAndUnit((int) Math.floor((info == null ? null : Float.valueOf(info.getCarOdo())).floatValue()), "km");

      String saleDay;
      if (info == null || (saleDay = info.getSaleDay()) == null) {
         // The fixed fallback has the yyyy-MM-dd shape that the substring cuts and the parser
         // below rely on.
         saleDay = "2020-01-01";
      }
      companion.setSaleDay(saleDay);

      FiftyMainReportActivity yearActivity = this.activity;
      String saleDayForYear = companion.getSaleDay();
      Objects.requireNonNull(saleDayForYear);
      // Characters 0 to 3 of "2021-08-15" give year 2021. A string shorter than four characters
      // throws StringIndexOutOfBoundsException, and a non-digit prefix throws
      // NumberFormatException.
      String yearText = saleDayForYear.substring(0, 4);
      Integer saleYear = Integer.parseInt(yearText);
      yearActivity.selectedYear = saleYear == null ? Calendar.getInstance().get(1) : saleYear.intValue();

      FiftyMainReportActivity monthSelectActivity = this.activity;
      String saleDayForMonth = companion.getSaleDay();
      Objects.requireNonNull(saleDayForMonth);
      // Characters 5 and 6 give the month as written, so "2021-08-15" gives 8. This is 1-based,
      // unlike the Calendar.MONTH fallback value.
      String monthText = saleDayForMonth.substring(5, 7);
      Integer saleMonth = Integer.parseInt(monthText);
      monthSelectActivity.selectedMonth = saleMonth == null ? Calendar.getInstance().get(2) : saleMonth.intValue();

      // the car was sold in the current month, so there is no earlier month to go to
      FiftyMainReportActivity checkActivity = this.activity;
      if (checkActivity.selectedYear == checkActivity.currentYear && checkActivity.selectedMonth == checkActivity.currentMonth) {
         checkActivity.getBinding().previousMonth.setVisibility(View.INVISIBLE);
      }

      this.activity.showTimePicker();

      MarkView daysView = this.activity.getBinding().mvDay;
      String saleDate = companion.getSaleDay();
      // If the sale day does not parse, the days view is left unchanged and the ParseException is
      // only printed.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Date date;
      try {
         date = format.parse(saleDate);
      } catch (ParseException e) {
         e.printStackTrace();
         date = null;
      }
      if (date != null) {
         daysView.setValueAndUnit((int) ButtonStyler.millisToDays(date.getTime(), 1000L, 60L, 60L, 24L) + 1, "天");
      }

      // When info is null, the max-city text is set to null.
      this.activity.getBinding().tvMaxCity.setText(info != null ? info.getMaxCityName() : null);
   }
}
