/*
 * Handles clicks on the main report screen, choosing the action by the type code given at
 * construction. The actions are: closing the screen, opening the month report or month trip
 * screen, stepping the shown month back or forward, and showing, confirming or dismissing a month
 * picker. Every action reads and writes fields of the same QuanotoMainReportActivity, chiefly
 * year, month and currentYearMonth. currentYearMonth is a string in the form yyyy-MM that the
 * month steps rebuild and the picker parses. The month steps also refresh the title on the UI
 * thread, toggle the right button, and request that month's data from the view model when an app
 * token exists.
 */
package app.quanoto.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.QuanotoMonthReportActivity;
import com.report.quanoto.QuanotoMonthTripActivity;
import com.report.quanoto.net.QuanotoReportApiViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import kotlin.reflect.KProperty;

public final class QuanotoMainClickListener implements View.OnClickListener{

    public final QuanotoMainReportActivity activity;
    /**
     * Action code: 0 to 6 select the cases below, and any other value only dismisses the picker.
     */
    public final int type;

    public QuanotoMainClickListener(QuanotoMainReportActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuanotoMainReportActivity activity = this.activity;
        switch (type) {
            case 0:{
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1:{
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                // The month report screen receives activity.text as TOKEN and currentYearMonth as
                // MONTH.
                Intent intent = new Intent((Context)activity, QuanotoMonthReportActivity.class);
                intent.putExtra("TOKEN", activity.text);
                intent.putExtra("MONTH", activity.currentYearMonth);
                activity.startActivity(intent);
                return;
            }
            case 2:{
                QuanotoMainReportActivity activity1 = activity;
                Intrinsics.checkNotNullParameter(activity1,"this$0");
                Intent intent = new Intent((Context)activity1, QuanotoMonthTripActivity.class);

                intent.putExtra("TOKEN", activity1.text);
                intent.putExtra("MONTH", activity1.month);
                intent.putExtra("YEAR", activity1.year);
                intent.putExtra("MONTHID", activity1.currentYearMonth);
                // CalendarDay's month has one added before the compare, so it is read as
                // zero-based. When the page shows today's month, DAYID is today's day; otherwise
                // it is 1. Only the month is compared, so the same month of another year also
                // takes today's day.
                if (activity1.month != CalendarDay.today().month+1) {
                    intent.putExtra("DAYID", 1);
                } else {
                    intent.putExtra("DAYID", CalendarDay.today().day);
                }

                activity1.startActivity(intent);
                return;
            }
            case 3:{
                Intrinsics.checkNotNullParameter(activity,"this$0");
                // This check runs before the step. Leaving the month that matches cd (field 1 as
                // year, field 2 plus one as month) shows the right button again.
                if (activity.year == activity.cd.get(1) && activity.month == activity.cd.get(2) + 1) {
                    activity.getBinding().rightButton.setVisibility(View.VISIBLE);
                }

                // Month 1 rolls back to month 12 of the previous year. For example, month 1 of
                // year Y becomes month 12 of Y-1, while month 9 simply becomes 8.
                if (activity.month == 1) {
                    activity.year = activity.year - 1;
                }
                activity.month = activity.month == 1 ? 12 : activity.month - 1;
                // Months below 10 get a leading zero so the string fits yyyy-MM. For example, year
                // Y and month 8 give Y-08, and month 11 gives Y-11.
                if ( activity.month < 10 ) {
                    activity.currentYearMonth = activity.year + "-0" + activity.month;
                } else {
                    activity.currentYearMonth = activity.year + "-" + activity.month;
                }

                activity.runOnUiThread(new MonthTitleUpdater(activity,3));
                // Data is requested only when ReportApp holds a token, and it is sent together
                // with VINCAR and the new currentYearMonth. Without a token, only the fields and
                // the title change.
                if (ReportApp.Companion.getTokenApp() != null) {
                    QuanotoReportApiViewModel viewModel = activity.getViewModel();
                    String tokenApp = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    viewModel.getMonthMainInfo(tokenApp, Constant.Companion.getVINCAR(), activity.currentYearMonth);
                }

                return;
            }
            case 4:{
                Intrinsics.checkNotNullParameter(activity,"this$0");
                // Month 12 rolls to month 1 of the next year; any other month just adds one.
                if (activity.month == 12) {
                    activity.year = activity.year + 1;
                    activity.month = 1;
                } else {
                    activity.month = activity.month + 1;
                }

                if (activity.month < 10) {
                    activity.currentYearMonth = activity.year + "-0" + activity.month;
                } else {
                    activity.currentYearMonth = activity.year + "-" + activity.month;
                }

                activity.runOnUiThread(new MonthTitleUpdater(activity,1));
                // This check runs after the step, the reverse of case 3. Arriving at the month
                // that matches cd hides the right button.
                if (activity.year == activity.cd.get(1) && activity.month == activity.cd.get(2) + 1) {
                    activity.getBinding().rightButton.setVisibility(View.INVISIBLE);
                }

                if (ReportApp.Companion.getTokenApp() != null) {
                    QuanotoReportApiViewModel viewModel = activity.getViewModel();
                    String tokenApp = ReportApp.Companion.getTokenApp();
                    Intrinsics.checkNotNull(tokenApp);
                    viewModel.getMonthMainInfo(tokenApp, Constant.Companion.getVINCAR(), activity.currentYearMonth);
                }

                return;
            }
            case 5:{
                Intrinsics.checkNotNullParameter(activity,"this$0");
                // Parses currentYearMonth with the same yyyy-MM pattern the month steps write, so
                // the picker opens on the month currently shown.
                String dataString = activity.currentYearMonth;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                Date currentDate = null;
                try {
                    currentDate = dateFormat.parse(dataString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar currentCal = Calendar.getInstance();
                currentCal.setTime(currentDate);
                TimePickerView pickerView = activity.pickerView;
                // pickerView must be set up before this click. Otherwise the Kotlin
                // uninitialized-property error is thrown under the name pvCustomTime.
                if (pickerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                }

                // The parsed calendar is stored in the picker's pickerOptions.d, and refresh
                // applies it before the picker is shown.
                pickerView.pickerOptions.d = currentCal;
                pickerView.refresh();
                BasePickerView controller = activity.pickerView;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                }

                controller.show();
                return;
            }
            case 6:{
                Intrinsics.checkNotNullParameter(activity,"this$0");
                TimePickerView pickerView = activity.pickerView;
                if (pickerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                }

                // Confirm action: returnData runs on the picker first, and only then is the picker
                // dismissed.
                pickerView.returnData();
                BasePickerView controller = activity.pickerView;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                }

                controller.dismiss();
                return;
            }
            default:{
                // Any code outside 0 to 6 lands here and closes the picker without calling
                // returnData.
                Intrinsics.checkNotNullParameter(activity,"this$0");
                BasePickerView controller = activity.pickerView;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pvCustomTime");
                }

                controller.dismiss();
            }
        }
    }
}
