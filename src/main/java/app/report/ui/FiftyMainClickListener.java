/*
 * Dispatches every click on the fifty main report screen, with the kind code given at construction
 * choosing the action. Kinds 1 and 2 move the shown month back or forward by one and rebuild
 * yearMonth as a zero-padded year-month string. They then post a MonthTitleUpdater to the UI
 * thread and, when an app token is present, request that month's data from the view model. Kind 3
 * opens the time picker set to yearMonth, kind 6 and the default close it with and without
 * returnData, and kinds 4 and 5 start the month report and month trip screens with the current
 * month in the extras. All kinds share the activity's currentYear, currentMonth and yearMonth
 * fields, which must stay in step.
 */
package app.report.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.net.FiftyReportApiViewModel;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class FiftyMainClickListener implements View.OnClickListener {

    public final FiftyMainReportActivity activity;

    public final int kind;

    public FiftyMainClickListener(FiftyMainReportActivity fiftyMainReportActivity, int i) {
        this.kind = i;
        this.activity = fiftyMainReportActivity;
    }

    @Override
    public final void onClick(final View view) {
        // Holds 12 for the January case of kind 1: when currentMonth is 1 this value is not
        // replaced, so the month wraps to 12 while currentYear drops by one.
        int i = 12;
        switch (this.kind) {
            case 0:
                FiftyMainReportActivity fiftyMainReportActivity = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity, "this$0");
                fiftyMainReportActivity.finish();
                return;
            case 1:
                // Step back one month
                FiftyMainReportActivity fiftyMainReportActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity2, "this$0");
                // If the month being left is the one given by cd's fields 1 and 2 (the second plus
                // one), the nextMonth button, which kind 2 hides on reaching that month, is shown
                // again before stepping back.
                if (fiftyMainReportActivity2.currentYear == fiftyMainReportActivity2.cd.get(1) && fiftyMainReportActivity2.currentMonth == fiftyMainReportActivity2.cd.get(2) + 1) {
                    fiftyMainReportActivity2.getBinding().nextMonth.setVisibility(View.VISIBLE);
                }
                int i2 = fiftyMainReportActivity2.currentMonth;
                if (i2 == 1) {
                    fiftyMainReportActivity2.currentYear--;
                } else {
                    i = i2 - 1;
                }
                fiftyMainReportActivity2.currentMonth = i;
                // Months below 10 get a leading zero so yearMonth keeps the yyyy-MM shape that
                // kind 3 parses: month 3 of year Y gives Y-03, and month 11 gives Y-11.
                if (i < 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(fiftyMainReportActivity2.currentYear);
                    sb.append("-0");
                    sb.append(fiftyMainReportActivity2.currentMonth);
                    fiftyMainReportActivity2.yearMonth = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(fiftyMainReportActivity2.currentYear);
                    sb2.append('-');
                    sb2.append(fiftyMainReportActivity2.currentMonth);
                    fiftyMainReportActivity2.yearMonth = sb2.toString();
                }
                // The UI update is posted with runOnUiThread, and the request below starts without
                // waiting for it.
                fiftyMainReportActivity2.runOnUiThread(new MonthTitleUpdater(fiftyMainReportActivity2, 5));
                // No request is sent when the token is null or has two characters or fewer; the
                // month fields are still updated, so the screen moves to the new month without
                // fresh data.
                if (ReportApp.Companion.getTokenApp() != null) {
                    String tokenApp = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    if (tokenApp.length() > 2) {
                        FiftyReportApiViewModel viewModel = fiftyMainReportActivity2.getViewModel();
                        String tokenApp2 = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(tokenApp2);
                        // Sends the token, the value of Constant's VINCAR and the new yearMonth.
                        viewModel.getMonthMainInfo(tokenApp2, Constant.Companion.getVINCAR(), fiftyMainReportActivity2.yearMonth);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Step forward one month
                FiftyMainReportActivity fiftyMainReportActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity3, "this$0");
                int i3 = fiftyMainReportActivity3.currentMonth;
                // December wraps to January of the next year, and every other month just adds one.
                if (i3 == 12) {
                    fiftyMainReportActivity3.currentYear++;
                    fiftyMainReportActivity3.currentMonth = 1;
                } else {
                    fiftyMainReportActivity3.currentMonth = i3 + 1;
                }
                if (fiftyMainReportActivity3.currentMonth < 10) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(fiftyMainReportActivity3.currentYear);
                    sb3.append("-0");
                    sb3.append(fiftyMainReportActivity3.currentMonth);
                    fiftyMainReportActivity3.yearMonth = sb3.toString();
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(fiftyMainReportActivity3.currentYear);
                    sb4.append('-');
                    sb4.append(fiftyMainReportActivity3.currentMonth);
                    fiftyMainReportActivity3.yearMonth = sb4.toString();
                }
                fiftyMainReportActivity3.runOnUiThread(new MonthTitleUpdater(fiftyMainReportActivity3, 3));
                // This check runs after the step, so arriving at the month given by cd hides
                // nextMonth; INVISIBLE keeps the button's layout space.
                if (fiftyMainReportActivity3.currentYear == fiftyMainReportActivity3.cd.get(1) && fiftyMainReportActivity3.currentMonth == fiftyMainReportActivity3.cd.get(2) + 1) {
                    fiftyMainReportActivity3.getBinding().nextMonth.setVisibility(View.INVISIBLE);
                }
                if (ReportApp.Companion.getTokenApp() != null) {
                    String tokenApp3 = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp3);
                    if (tokenApp3.length() > 2) {
                        FiftyReportApiViewModel viewModel2 = fiftyMainReportActivity3.getViewModel();
                        String tokenApp4 = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(tokenApp4);
                        viewModel2.getMonthMainInfo(tokenApp4, Constant.Companion.getVINCAR(), fiftyMainReportActivity3.yearMonth);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                FiftyMainReportActivity fiftyMainReportActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity4, "this$0");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String yearMonth = fiftyMainReportActivity4.yearMonth;
                Date date = null;
                try {
                    // A ParseException is only printed, leaving date null.
                    date = simpleDateFormat.parse(yearMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                TimePickerView timePickerView = fiftyMainReportActivity4.timePicker;
                // timePicker must be built before this click; while it is null the click throws an
                // uninitialized-property exception instead of showing the picker.
                if (timePickerView != null) {
                    timePickerView.pickerOptions.d = instance;
                    timePickerView.refresh();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                BasePickerView timePickerController = fiftyMainReportActivity4.timePicker;
                if (timePickerController != null) {
                    timePickerController.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            case 4:
                FiftyMainReportActivity fiftyMainReportActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity5, "this$0");
                Intent intent2 = new Intent(fiftyMainReportActivity5, FiftyMonthReportActivity.class);
                // The vinNumber field goes under the TOKEN key and the string yearMonth under
                // MONTH.
                intent2.putExtra("TOKEN", fiftyMainReportActivity5.vinNumber);
                intent2.putExtra("MONTH", fiftyMainReportActivity5.yearMonth);
                fiftyMainReportActivity5.startActivity(intent2);
                return;
            case 5:
                FiftyMainReportActivity fiftyMainReportActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity6, "this$0");
                Intent intent3 = new Intent(fiftyMainReportActivity6, FiftyMonthTripActivity.class);
                intent3.putExtra("TOKEN", fiftyMainReportActivity6.vinNumber);
                // MONTH and YEAR are sent here as ints, unlike the string MONTH of kind 4; the
                // string form goes under MONTHID.
                intent3.putExtra("MONTH", fiftyMainReportActivity6.currentMonth);
                intent3.putExtra("YEAR", fiftyMainReportActivity6.currentYear);
                intent3.putExtra("MONTHID", fiftyMainReportActivity6.yearMonth);
                // CalendarDay's month is compared after adding one, so it is treated as
                // zero-based, and only the month is compared, not the year. On a match DAYID is
                // today's day; otherwise it is 1.
                if (fiftyMainReportActivity6.currentMonth != CalendarDay.today().month + 1) {
                    intent3.putExtra("DAYID", 1);
                } else {
                    intent3.putExtra("DAYID", CalendarDay.today().day);
                }
                fiftyMainReportActivity6.startActivity(intent3);
                return;
            case 6:
                FiftyMainReportActivity fiftyMainReportActivity7 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity7, "this$0");
                TimePickerView timePickerView2 = fiftyMainReportActivity7.timePicker;
                if (timePickerView2 != null) {
                    // On this confirm path returnData runs before dismiss, while the default kind
                    // dismisses without it and so acts as cancel.
                    timePickerView2.returnData();
                    BasePickerView timePickerController4 = fiftyMainReportActivity7.timePicker;
                    if (timePickerController4 != null) {
                        timePickerController4.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            default:
                FiftyMainReportActivity fiftyMainReportActivity8 = this.activity;
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity8, "this$0");
                BasePickerView timePickerController5 = fiftyMainReportActivity8.timePicker;
                if (timePickerController5 != null) {
                    timePickerController5.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
        }
    }
}
