/*
 * Click handler for the monthly main report screen, where one class serves several buttons and the
 * int action chosen at construction selects the branch in onClick. Actions 0 to 2 close the screen
 * or open the month report or trip screen, passing the activity's vinCode, month, year and
 * yearMonth as extras. Actions 3 and 4 step the shown month back or forward, rebuild yearMonth,
 * refresh the title through NewMonthTitleUpdater and, when an app token exists, request that month
 * from the view model. The remaining actions drive pvCustomTime: they open it at the current
 * month, confirm the picked value, or dismiss it.
 */
package app.quanoto.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import kotlin.jvm.internal.Intrinsics;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.quanoto.net.QuanotoReportApiViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


public final class MainReportClickListener implements View.OnClickListener {
    public final NewQuanotoMainReportActivity activity;
    /**
     * Selects the branch of onClick. Values 0 to 6 have their own case, and any other value falls
     * to default, which only dismisses the picker.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity2 = this.activity;
                activity2.finish();
                return;
            }
            // Opens the month report. TOKEN carries vinCode and MONTH carries the yyyy-MM
            // yearMonth string rather than the numeric month.
            case 1: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                Intent intent = new Intent(activity2, QuanotoMonthReportActivity.class);
                intent.putExtra("TOKEN", activity2.vinCode);
                intent.putExtra("MONTH", activity2.yearMonth);
                activity2.startActivity(intent);
                return;
            }
            // Opens the trip screen with the same extras layout that MainTripNavigator uses,
            // except that the day is chosen here instead of taken from a chart tap.
            case 2: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                Intent intent2 = new Intent(activity2, QuanotoMonthTripActivity.class);
                intent2.putExtra("TOKEN", activity2.vinCode);
                intent2.putExtra("MONTH", activity2.month);
                intent2.putExtra("YEAR", activity2.year);
                intent2.putExtra("MONTHID", activity2.yearMonth);
                // today().month plus one is compared with the 1-based month field. The check uses
                // the month alone, and a match opens the trip screen on today's day, otherwise on
                // day 1.
                if (activity2.month != CalendarDay.today().month + 1) {
                    intent2.putExtra("DAYID", 1);
                } else {
                    intent2.putExtra("DAYID", CalendarDay.today().day);
                }
                activity2.startActivity(intent2);
                return;
            }
            case 3: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                // Case 4 hides rightButton when it reaches the month read from cd, so stepping
                // back from that month shows the button again.
                if (activity2.year == activity2.cd.get(1) && activity2.month == activity2.cd.get(2) + 1) {
                    activity2.getBinding().rightButton.setVisibility(View.VISIBLE);
                }
                // January wraps to December of the previous year: month 1 gives month 12 and year
                // minus one, while month 5 gives 4 with the year unchanged.
                int i = 12;
                if (activity2.month != 1) {
                    i = activity2.month - 1;
                } else {
                    activity2.year--;
                }
                activity2.month = i;
                // Single-digit months are zero-padded so yearMonth fits the yyyy-MM pattern parsed
                // in case 5. Month 3 gives the year plus -03, and month 11 gives the year plus
                // -11.
                if (activity2.month < 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity2.year);
                    sb.append("-0");
                    sb.append(activity2.month);
                    activity2.yearMonth = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(activity2.year);
                    sb2.append('-');
                    sb2.append(activity2.month);
                    activity2.yearMonth = sb2.toString();
                }
                // The title refresh is posted to the UI thread with action code 0, after yearMonth
                // is already updated.
                activity2.runOnUiThread(new NewMonthTitleUpdater(activity2, 0));
                ReportApp.Companion companion = ReportApp.Companion;
                // The month request is sent only when ReportApp holds a token. Without one, year,
                // month and yearMonth still change but no data is fetched.
                if (companion.getTokenApp() != null) {
                    QuanotoReportApiViewModel viewModel = activity2.getViewModel();
                    String tokenApp = companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    viewModel.getMonthMainInfo(tokenApp, Constant.Companion.getVINCAR(), activity2.yearMonth);
                }
                return;
            }
            case 4: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                // December rolls into January of the next year; other months increase by one.
                if (activity2.month == 12) {
                    activity2.year++;
                    activity2.month = 1;
                } else {
                    activity2.month++;
                }
                if (activity2.month < 10) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(activity2.year);
                    sb3.append("-0");
                    sb3.append(activity2.month);
                    activity2.yearMonth = sb3.toString();
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(activity2.year);
                    sb4.append('-');
                    sb4.append(activity2.month);
                    activity2.yearMonth = sb4.toString();
                }
                // This step posts the title refresh with action code 2, not the 0 used when
                // stepping back.
                activity2.runOnUiThread(new NewMonthTitleUpdater(activity2, 2));
                // Hides rightButton once the shown month equals the one read from cd. An invisible
                // view receives no clicks, so this button cannot step past that month.
                if (activity2.year == activity2.cd.get(1) && activity2.month == activity2.cd.get(2) + 1) {
                    activity2.getBinding().rightButton.setVisibility(View.INVISIBLE);
                }
                ReportApp.Companion companion2 = ReportApp.Companion;
                if (companion2.getTokenApp() != null) {
                    QuanotoReportApiViewModel viewModel2 = activity2.getViewModel();
                    String tokenApp2 = companion2.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp2);
                    viewModel2.getMonthMainInfo(tokenApp2, Constant.Companion.getVINCAR(), activity2.yearMonth);
                }
                return;
            }
            case 5: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                // Parses yearMonth with the yyyy-MM pattern into a Calendar. A parse failure only
                // prints the stack trace and leaves date null.
                String yearMonth = activity2.yearMonth;
                Date date = null;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                try {
                    date = simpleDateFormat.parse(yearMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // Stores the Calendar in pickerOptions.d, refreshes the picker and shows it. A
                // null pvCustomTime throws the uninitialized-property exception naming
                // pvCustomTime.
                TimePickerView c = activity2.pvCustomTime;
                if (c != null) {
                    c.pickerOptions.d = instance;
                    c.refresh();
                    BasePickerView picker = activity2.pvCustomTime;
                    if (picker != null) {
                        picker.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
            case 6: {
                // Calls returnData on the picker and then dismisses it. Either null read throws
                // the uninitialized-property exception.
                NewQuanotoMainReportActivity activity2 = this.activity;
                TimePickerView timePickerController = activity2.pvCustomTime;
                if (timePickerController != null) {
                    timePickerController.returnData();
                    BasePickerView c2 = activity2.pvCustomTime;
                    if (c2 != null) {
                        c2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
            // Any other action code only dismisses the picker.
            default: {
                NewQuanotoMainReportActivity activity2 = this.activity;
                BasePickerView timePickerController2 = activity2.pvCustomTime;
                if (timePickerController2 != null) {
                    timePickerController2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
        }
    }

    public MainReportClickListener(NewQuanotoMainReportActivity newQuanotoMainReportActivity, int i) {
        this.action = i;
        this.activity = newQuanotoMainReportActivity;
    }
}
