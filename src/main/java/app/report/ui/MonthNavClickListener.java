/*
 * Handles clicks on the fifty main report's month header and month picker, keeping the activity's
 * currentYear, currentMonth and yearMonth fields in step. Codes 3 and 4 step one month back or
 * forward, rebuild yearMonth as the year, a dash and a two-digit month, refresh the header on the
 * UI thread and request that month's data. Codes 1 and 2 pass those fields to the month report and
 * month trip screens. Codes 5, 6 and default drive the activity's time picker, so pvCustomTime
 * must be assigned before any of them run.
 */
package app.report.ui;

import android.content.Intent;
import android.view.View;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.FiftyMonthReportActivity;
import com.report.fifty.FiftyMonthTripActivity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.fifty.net.FiftyReportApiViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public final class MonthNavClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 6 have their own branches. Any other value runs the default branch, which only
     * dismisses the picker.
     */
    public final int action;
    public final NewFiftyMainReportActivity activity;

    public MonthNavClickListener(NewFiftyMainReportActivity newFiftyMainReportActivity, int action) {
        this.action = action;
        this.activity = newFiftyMainReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, FiftyMonthReportActivity.class);
                // The month report screen gets the token and the combined yearMonth string, not
                // the separate year and month values.
                intent.putExtra("TOKEN", activity.token);
                intent.putExtra("MONTH", activity.yearMonth);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, FiftyMonthTripActivity.class);
                intent.putExtra("TOKEN", activity.token);
                // The trip screen receives the month and year separately, plus the combined string
                // under MONTHID.
                intent.putExtra("MONTH", activity.currentMonth);
                intent.putExtra("YEAR", activity.currentYear);
                intent.putExtra("MONTHID", activity.yearMonth);
                // Outside the current month the trip list starts on day 1, otherwise on today
                if (activity.currentMonth != CalendarDay.today().month + 1) {
                    intent.putExtra("DAYID", 1);
                } else {
                    intent.putExtra("DAYID", CalendarDay.today().day);
                }
                activity.startActivity(intent);
                return;
            }
            case 3: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checked before the step. Calendar.MONTH counts from 0, hence the + 1. If the
                // screen is on the month given by activity.cd's YEAR and MONTH + 1, stepping back
                // leaves that month, so the next-month control is shown again.
                if (activity.currentYear == activity.cd.get(Calendar.YEAR) && activity.currentMonth == activity.cd.get(Calendar.MONTH) + 1) {
                    activity.getMBinding2().nextMonthView.setVisibility(View.VISIBLE);
                }
                // Step back one month, wrapping into the previous year
                int previousMonth = 12;
                int currentMonth = activity.currentMonth;
                if (currentMonth == 1) {
                    activity.currentYear--;
                } else {
                    previousMonth = currentMonth - 1;
                }
                activity.currentMonth = previousMonth;
                StringBuilder builder = new StringBuilder();
                builder.append(activity.currentYear);
                // Pads single-digit months to fit the "yyyy-MM" pattern that case 5 parses: month
                // 3 gives "-03", while month 11 gives "-11".
                builder.append(previousMonth < 10 ? "-0" : "-");
                activity.yearMonth = builder.append(activity.currentMonth).toString();
                // Back steps run ReportHeaderUpdater with code 2 and forward steps use code 0.
                // Both run on the UI thread.
                activity.runOnUiThread(new ReportHeaderUpdater(activity, 2));
                ReportApp.Companion companion = ReportApp.Companion;
                // Month data is requested only when an app token exists and is longer than 2
                // characters. Otherwise only the displayed month changes. The request reads
                // activity.yearMonth after it has been set.
                if (companion.getTokenApp() != null) {
                    String tokenApp = companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    if (tokenApp.length() > 2) {
                        FiftyReportApiViewModel viewModel = activity.getViewModel();
                        String requestToken = companion.getTokenApp();
                        Intrinsics.checkNotNull(requestToken);
                        viewModel.getMonthMainInfo(requestToken, Constant.Companion.getVINCAR(), activity.yearMonth);
                    }
                }
                return;
            }
            case 4: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Step forward one month, wrapping into the next year
                int currentMonth = activity.currentMonth;
                // Month 12 wraps to month 1 of the next year. Any other month simply increases by
                // one, for example 6 to 7.
                if (currentMonth == 12) {
                    activity.currentYear++;
                    activity.currentMonth = 1;
                } else {
                    activity.currentMonth = currentMonth + 1;
                }
                StringBuilder builder = new StringBuilder();
                builder.append(activity.currentYear);
                builder.append(activity.currentMonth < 10 ? "-0" : "-");
                activity.yearMonth = builder.append(activity.currentMonth).toString();
                activity.runOnUiThread(new ReportHeaderUpdater(activity, 0));
                // Checked after the step, unlike case 3. Landing on the month taken from
                // activity.cd hides the next-month control with INVISIBLE, which keeps its space
                // in the layout.
                if (activity.currentYear == activity.cd.get(Calendar.YEAR) && activity.currentMonth == activity.cd.get(Calendar.MONTH) + 1) {
                    activity.getMBinding2().nextMonthView.setVisibility(View.INVISIBLE);
                }
                ReportApp.Companion companion = ReportApp.Companion;
                // Same token rule as case 3: no request is made when the token is null or has at
                // most 2 characters, such as a two-character token.
                if (companion.getTokenApp() != null) {
                    String tokenApp = companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    if (tokenApp.length() > 2) {
                        FiftyReportApiViewModel viewModel = activity.getViewModel();
                        String requestToken = companion.getTokenApp();
                        Intrinsics.checkNotNull(requestToken);
                        viewModel.getMonthMainInfo(requestToken, Constant.Companion.getVINCAR(), activity.yearMonth);
                    }
                }
                return;
            }
            case 5: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String monthId = activity.yearMonth;
                // Opens the picker on the month currently shown by parsing yearMonth, which is
                // expected in the year-dash-month form that cases 3 and 4 write.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date date;
                try {
                    date = format.parse(monthId);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                TimePickerView timePicker = activity.pvCustomTime;
                if (timePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                // The parsed calendar is stored in pickerOptions.d, and refresh() is called before
                // show().
                timePicker.pickerOptions.d = calendar;
                timePicker.refresh();
                BasePickerView picker = activity.pvCustomTime;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                picker.show();
                return;
            }
            case 6: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TimePickerView timePicker = activity.pvCustomTime;
                if (timePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                // returnData() is called before dismiss(), while the picker is still open. The
                // default branch only dismisses, without calling returnData().
                timePicker.returnData();
                BasePickerView picker = activity.pvCustomTime;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                picker.dismiss();
                return;
            }
            default: {
                NewFiftyMainReportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BasePickerView picker = activity.pvCustomTime;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                    throw null;
                }
                picker.dismiss();
                return;
            }
        }
    }
}
