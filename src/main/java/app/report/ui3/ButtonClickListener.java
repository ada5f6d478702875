/*
 * Routes every click on the main monthly report screen through one listener, with the action index
 * fixed at construction choosing the behavior. The month-stepping actions change the activity's
 * year, month and monthKey together. They keep monthKey in zero-padded year-month form, then
 * request that month's summary from the view model. The picker actions read the activity's
 * pvCustomTime, which must be assigned before they run. The navigation actions copy year, month
 * and monthKey into intents for the report and trip screens.
 */
package app.report.ui3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.sixty.SixtyMainReportActivity;
import com.report.sixty.SixtyMonthReportActivity;
import com.report.sixty.SixtyMonthTripActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.BasePickerView;

// Click listener of the main report screen; the action index selects the handled view.
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chosen once per view: 0 closes the screen, 1 and 2 step the month back and forward, 3 opens
     * the month picker, 4 and 5 open the month report and trip screens, 6 calls returnData and
     * closes the picker, and any other value only closes the picker.
     */
    public final int action;
    public final SixtyMainReportActivity activity;
    public ButtonClickListener(SixtyMainReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checked before stepping back: if the shown month is the calendar's current
                // month, the next arrow is made visible again, because after the step a later
                // month exists to move to.
                if (activity.year == activity.getCalendar().get(Calendar.YEAR) && activity.month == activity.getCalendar().get(Calendar.MONTH) + 1) {
                    activity.getBinding().nextArrow.setVisibility(View.VISIBLE);
                }
                // January wraps to December of the previous year; any other month just decrements,
                // e.g. month 5 becomes 4 in the same year.
                if (activity.month == 1) {
                    activity.year--;
                    activity.month = 12;
                } else {
                    activity.month--;
                }
                // Single-digit months get a leading zero so monthKey stays in yyyy-MM form, e.g.
                // month 9 gives the suffix -09 while month 11 gives -11; the picker action parses
                // this same format.
                if (activity.month < 10) {
                    activity.setMonthKey(activity.year + "-0" + activity.month);
                } else {
                    activity.setMonthKey(activity.year + "-" + activity.month);
                }
                activity.runOnUiThread(new MainReportRunnable(activity, 4));
                // The summary is requested only when a token exists and is longer than two
                // characters; otherwise the month labels change but no data request is made.
                if (ReportApp.Companion.getTokenApp() != null) {
                    String tokenApp = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    if (tokenApp.length() > 2) {
                        String token = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(token);
                        activity.getViewModel().getMonthMainInfo(token, Constant.Companion.getVINCAR(), activity.monthKey);
                    }
                }
                return;
            }
            case 2: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // December wraps to January of the next year; otherwise the month increments.
                if (activity.month == 12) {
                    activity.year++;
                    activity.month = 1;
                } else {
                    activity.month++;
                }
                if (activity.month < 10) {
                    activity.setMonthKey(activity.year + "-0" + activity.month);
                } else {
                    activity.setMonthKey(activity.year + "-" + activity.month);
                }
                activity.runOnUiThread(new MainReportRunnable(activity, 3));
                // Checked after stepping forward: reaching the calendar's current month hides the
                // next arrow.
                if (activity.year == activity.getCalendar().get(Calendar.YEAR) && activity.month == activity.getCalendar().get(Calendar.MONTH) + 1) {
                    activity.getBinding().nextArrow.setVisibility(View.INVISIBLE);
                }
                if (ReportApp.Companion.getTokenApp() != null) {
                    String tokenApp = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    if (tokenApp.length() > 2) {
                        String token = ReportApp.Companion.getTokenApp();
                        Intrinsics.checkNotNull(token);
                        activity.getViewModel().getMonthMainInfo(token, Constant.Companion.getVINCAR(), activity.monthKey);
                    }
                }
                return;
            }
            case 3: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current monthKey is parsed back with the same yyyy-MM pattern the stepping
                // actions write, and the resulting Calendar is assigned on the picker's options
                // before refresh() and show().
                Date date = null;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    date = simpleDateFormat.parse(activity.monthKey);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                TimePickerView timePickerView = activity.pvCustomTime;
                // Throws if pvCustomTime was never assigned, so the activity must build the picker
                // before this view can be clicked; action 6 and the default branch carry the same
                // guard.
                if (timePickerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                timePickerView.pickerOptions.d = calendar;
                timePickerView.refresh();
                BasePickerView timePickerController = activity.pvCustomTime;
                if (timePickerController != null) {
                    timePickerController.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
            case 4: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SixtyMonthReportActivity.class);
                // The month report screen receives dateText under the TOKEN key and the yyyy-MM
                // monthKey under MONTH.
                intent.putExtra("TOKEN", activity.dateText);
                intent.putExtra("MONTH", activity.monthKey);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SixtyMonthTripActivity.class);
                intent.putExtra("TOKEN", activity.dateText);
                intent.putExtra("MONTH", activity.month);
                intent.putExtra("YEAR", activity.year);
                intent.putExtra("MONTHID", activity.monthKey);
                // DAYID is 1 unless the shown month number equals today's month, in which case it
                // is today's day; the code adds one to CalendarDay's month before comparing it
                // with the 1-based activity.month.
                if (activity.month != CalendarDay.today().month + 1) {
                    intent.putExtra("DAYID", 1);
                } else {
                    intent.putExtra("DAYID", CalendarDay.today().day);
                }
                activity.startActivity(intent);
                return;
            }
            case 6: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TimePickerView timePickerView2 = activity.pvCustomTime;
                if (timePickerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                // returnData() runs before dismiss(); the default branch dismisses without calling
                // it.
                timePickerView2.returnData();
                BasePickerView timePickerController2 = activity.pvCustomTime;
                if (timePickerController2 != null) {
                    timePickerController2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
            default: {
                SixtyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BasePickerView timePickerController3 = activity.pvCustomTime;
                if (timePickerController3 != null) {
                    timePickerController3.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
            }
        }
    }
}
