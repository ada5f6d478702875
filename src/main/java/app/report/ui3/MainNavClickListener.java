/*
 * Click handling for the main report screen, where the action number given at construction picks
 * the behaviour. Actions 0 and 1 open the month report and month trip screens with the current
 * token and month, and 2 closes the screen. Actions 3 and 4 step the shown month back or forward,
 * rebuild yearMonth as "yyyy-MM", post a UI runnable and fetch that month's data. Action 5 opens
 * the time picker on the shown month, 6 confirms and closes it, and any other value just closes
 * it. The year and month are 1-based fields of the activity, so changes made here are what later
 * screens and requests read.
 */
package app.report.ui3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.SixtyMonthTripActivity;
import com.report.sixty.net.SixtyReportApiViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public final  class MainNavClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed per instance, so each button gets its own listener with its own action.
     */
    public final int action;
    public final NewSixtyMainReportActivity activity;
    public MainNavClickListener(NewSixtyMainReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                NewSixtyMainReportActivity it = activity;
                Intent intent = new Intent(it, SixtyMonthReportActivity.class);
                // The month report screen receives only the combined "yyyy-MM" string, not
                // separate year and month.
                intent.putExtra("TOKEN", it.token);
                intent.putExtra("MONTH", it.yearMonth);
                it.startActivity(intent);
                return;
            }
            case 1: {
                NewSixtyMainReportActivity it = activity;
                Intent intent = new Intent(it, SixtyMonthTripActivity.class);
                intent.putExtra("TOKEN", it.token);
                intent.putExtra("MONTH", it.month);
                intent.putExtra("YEAR", it.year);
                intent.putExtra("MONTHID", it.yearMonth);
                // Outside the current month the trip list opens on the first day
                if(it.month != CalendarDay.today().month+1) {

                    intent.putExtra("DAYID", 1);
                } else intent.putExtra("DAYID", CalendarDay.today().day);

                it.startActivity(intent);
                return;
            }
            case 2: {
                Activity it = activity;
                it.finish();
                return;
            }
            case 3: {
                NewSixtyMainReportActivity it = activity;
                // This check runs before the step, so leaving the current calendar month makes the
                // forward arrow visible again.
                if (it.year == it.getCalendar().get(Calendar.YEAR) && it.month == it.getCalendar().get(Calendar.MONTH)+1)
                    it.getBinding().nextImg.setVisibility(View.VISIBLE);
                int previousMonth = 12;
                // January wraps to December of the previous year, so 2024-01 becomes 2023-12;
                // otherwise 2024-05 becomes 2024-04.
                if (it.month == 1) {
                    it.year--;
                } else {
                    previousMonth = it.month - 1;
                }
                it.month = previousMonth;
                StringBuilder builder;
                // Months below 10 get a leading zero so yearMonth always reads "yyyy-MM"; for
                // example, month 3 of 2024 gives "2024-03".
                if (it.month <10) {
                    builder = new StringBuilder();
                    it.setYearMonth(builder.append(it.year).append("-0").append(it.month).toString());
                } else{
                    builder = new StringBuilder();
                    it.setYearMonth(builder.append(it.year).append("-").append(it.month).toString());
                }
                // Posts MainReportUiRunnable action 0 to the UI thread; stepping forward posts
                // action 2 instead.
                it.runOnUiThread(new MainReportUiRunnable(it, 0));
                String tokenApp;
                if(ReportApp.Companion.getTokenApp() != null){
                    tokenApp = ReportApp.Companion.getTokenApp(); Intrinsics.checkNotNull( tokenApp);
                    // The month request is sent only when the stored app token is longer than two
                    // characters; a shorter or missing token leaves the month changed but not
                    // reloaded.
                    if( tokenApp.length() > 2) {
                        SixtyReportApiViewModel model = it.getViewModel();
                        String token = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(token);
                        model.getMonthMainInfo(token, Constant.Companion.getVINCAR(), it.yearMonth);
                    }
                }
                return;
            }
            case 4: {
                NewSixtyMainReportActivity it = activity;
                // December wraps to January of the next year, so 2023-12 becomes 2024-01.
                if (it.month == 12) {
                    it.year++;
                    it.month = 1;
                } else {
                    it.month = it.month + 1;
                }
                StringBuilder builder;
                if (it.month <10) {
                    builder = new StringBuilder();
                    it.setYearMonth(builder.append(it.year).append("-0").append(it.month).toString());
                } else{
                    builder = new StringBuilder();
                    it.setYearMonth(builder.append(it.year).append("-").append(it.month).toString());
                }
                it.runOnUiThread(new MainReportUiRunnable(it, 2));
                // This check runs after the step, so reaching the current calendar month hides the
                // forward arrow.
                if (it.year == it.getCalendar().get(Calendar.YEAR) && it.month == it.getCalendar().get(Calendar.MONTH)+1)
                    it.getBinding().nextImg.setVisibility(View.INVISIBLE);
                String tokenApp;
                if(ReportApp.Companion.getTokenApp() != null){
                    tokenApp = ReportApp.Companion.getTokenApp(); Intrinsics.checkNotNull( tokenApp);
                    if( tokenApp.length() > 2) {
                        SixtyReportApiViewModel model = it.getViewModel();
                        String token = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(token);
                        model.getMonthMainInfo(token, Constant.Companion.getVINCAR(), it.yearMonth);
                    }
                }
                return;
            }
            case 5: {
                NewSixtyMainReportActivity it = activity;
                String yearMonth = it.yearMonth;
                // yearMonth is parsed with the same "yyyy-MM" shape it is built with above; on a
                // parse failure the stack trace is printed and date is null.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date date;
                try {
                    date = format.parse(yearMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                TimePickerView picker = it.pvCustomTime;
                if(picker != null) {
                    // The picker options' date is set before refresh so the picker opens on the
                    // shown month.
                    picker.pickerOptions.d = calendar;
                    picker.refresh();
                    BasePickerView basePicker = it.pvCustomTime;
                    if(basePicker != null) basePicker.show();
                    else  Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                } else Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");

                return;
            }
            case 6: {
                NewSixtyMainReportActivity it = activity;
                TimePickerView picker = it.pvCustomTime;
                if(picker != null){
                    // returnData runs before dismiss so the chosen time is delivered before the
                    // picker closes.
                    picker.returnData();
                }  else Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                BasePickerView basePicker = it.pvCustomTime;
                if(basePicker != null){
                   basePicker.dismiss();
                }  else Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");

                return;
            }
            default: {
                NewSixtyMainReportActivity it = activity;
                BasePickerView basePicker = it.pvCustomTime;
                if(basePicker != null){
                    basePicker.dismiss();
                }  else Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                return;
            }
        }
    }
}
