/*
 * Drives the N60 report screens end to end under Robolectric, starting from a sign-in on the start
 * screen against the shared local report server. Each test follows the intents that one screen
 * starts into the month, trip, single-trip and share screens, and checks what they show. Replies
 * arrive off the main thread, so every wait goes through settle. Every screen after the first is
 * built from the intent the previous screen started, once open has checked that intent's target
 * class. The walkers texts, withText and dottedDays search view trees depth first.
 */
package com.report.sixty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.MainActivity;
import com.jalrabex.arcfox.R;
import com.github.mikephil.datacharting.charts.BarChart;
import com.github.mikephil.datacharting.data.BarEntry;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.report.base.ArcReportSDK;
import com.report.base.CommonWebViewActivity;

import app.report.ui3.ShareDialogFragment;
import check.ArgChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.TestServer;

/** The N60 line's jobs, driven from the sign-in screen against the report server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class SixtyReportJobsTest {

    /** Moves the looper clock until done (the requests wait 500 ms each), then runs what is due. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // The 20 s deadline is wall-clock time. If done never turns true, the loop simply ends and
        // the caller's later assertions report the failure.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the fake looper clock 50 ms and runs what became due. It then
            // sleeps 20 ms of real time so worker threads can deliver their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A last idle runs the callbacks posted by whatever made done true, so the caller sees
        // settled views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // The intent's own text is the failure message, so a wrong start shows what was started
        // instead.
        assertNotNull(String.valueOf(intent), intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static NewSixtyMainReportActivity signIn() throws Exception {
        return signIn("LNBN60TEST0000001", "uuid-n60-0001");
    }

    /** Signs in as an N60 car on the start screen and waits for the main screen's month. */
    private static NewSixtyMainReportActivity signIn(String vin, String uuid) throws Exception {
        // Called first so the server is running and its address is in the report.server property
        // before the start screen makes any request.
        TestServer.url();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.et_user)).setText(vin);
        ((EditText) start.findViewById(R.id.et_password)).setText(uuid);
        start.findViewById(R.id.btn_pick).performClick();
        // A one-slot array, because the lambda cannot assign a local. getNextStartedActivity takes
        // the intent off the queue, so the intent is kept here once read.
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        NewSixtyMainReportActivity main = open(next[0], NewSixtyMainReportActivity.class);
        // Waits for both the trips button's label and the chart's data, because the tests go on to
        // read bars and tap buttons.
        settle(() -> withText(main.getBinding().buttonContainer, "当月行程") != null && main.lineChart.getData() != null);
        return main;
    }

    private static List<BarEntry> bars(NewSixtyMainReportActivity main) {
        // Entries of the first data set, in day order: tapDrivingDay reads entry DAYID - 1, so
        // entry 0 is day 1 of the month.
        return main.lineChart.getData().getDataSetByIndex(0).getValues();
    }

    /** Taps along the bar chart until a tap lands on a day with mileage; returns the intent it starts. */
    private static Intent tapDrivingDay(NewSixtyMainReportActivity main) {
        BarChart chart = main.lineChart;
        // Steps 4 px across the chart at half its height, with a down and an up at the same point.
        // A tap on an empty day may also start an activity; that intent is taken off the queue and
        // skipped.
        for (int x = 0; x < chart.getWidth(); x += 4) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, chart.getHeight() / 2f, 0));
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            // DAYID is 1-based, and a bar whose y is 0 is a day without mileage.
            if (intent != null && bars(main).get(intent.getIntExtra("DAYID", 0) - 1).getY() > 0) {
                return intent;
            }
        }
        throw new AssertionError("no bar with mileage to tap");
    }

    /** From the main screen: a driving day's bar, then its first trip. */
    private static SixtySingleReportActivity openTripReport() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        SixtyMonthTripActivity trips = open(tapDrivingDay(main), SixtyMonthTripActivity.class);
        settle(() -> trips.getBinding().dataRecycle.getChildCount() > 0 && !trips.records.isEmpty());
        trips.getBinding().dataRecycle.getChildAt(0).findViewById(R.id.detail_cl).performClick();
        ShadowChoreographer.setPaused(true); // no frames: Robolectric never leaves the report rows' looping car animation
        SixtySingleReportActivity single = open(shadowOf(trips).getNextStartedActivity(), SixtySingleReportActivity.class);
        settle(() -> single.reportEntity != null);
        return single;
    }

    private static List<String> texts(View view, List<String> out) {
        // Only non-empty texts are kept, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View withText(View view, String prefix) {
        // Matches by prefix and returns the first hit in depth-first order, or null when there is
        // none.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** FileProvider keeps its roots statically, and each test has its own data folder. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Clearing the static map makes the next FileProvider lookup build its roots again from
        // the current test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void mainScreenShowsTheMonthsFiguresFromTheServer() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        // Total mileage is the sum of the bar heights. For bars of 12.3 and 4.0 the screen must
        // show the text 16.3, with one decimal as formatted below.
        float mileage = 0;
        for (BarEntry bar : bars(main)) {
            mileage += bar.getY();
        }
        List<String> shown = texts(main.getBinding().getRoot(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(main.year + "年" + main.month + "月"));
        assertTrue(shown.toString(), shown.contains(String.format("%.1f", mileage)));
        assertNotNull(withText(main.getBinding().buttonContainer, "当月报告"));
    }

    @Test
    public void monthArrowsStepBackAndForwardUpToTheCurrentMonth() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        YearMonth now = YearMonth.now();
        // The title of the month before, without zero padding. YearMonth.minusMonths crosses
        // years, so before January this names December of the previous year.
        String title = now.minusMonths(1).getYear() + "年" + now.minusMonths(1).getMonthValue() + "月";
        main.getBinding().beforeImg.performClick();
        settle(() -> title.equals(main.getBinding().timeTv.getText().toString()));
        // yearMonth holds YearMonth's string form: the year, a dash and a two-digit month.
        assertEquals(now.minusMonths(1).toString(), main.yearMonth);
        assertEquals(title, main.getBinding().timeTv.getText().toString());
        assertEquals(View.VISIBLE, main.getBinding().nextImg.getVisibility());
        // There is no settle here: yearMonth and the arrow's visibility must change within the
        // click itself.
        main.getBinding().nextImg.performClick();
        assertEquals(now.toString(), main.yearMonth);
        // At the current month the forward arrow is INVISIBLE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, main.getBinding().nextImg.getVisibility());
    }

    @Test
    public void monthReportButtonOpensTheMonthReportWithItsRows() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        withText(main.getBinding().buttonContainer, "当月报告").performClick();
        ShadowChoreographer.setPaused(true); // no frames: Robolectric never leaves the report rows' looping car animation
        SixtyMonthReportActivity report = open(shadowOf(main).getNextStartedActivity(), SixtyMonthReportActivity.class);
        settle(() -> report.monthReport != null);
        // The report must be for the month the main screen had selected.
        assertEquals(main.yearMonth, report.monthReport.getBase().getMonId());
        assertTrue(report.sixtyMonthReportAdapter.getItemCount() > 1);
    }

    @Test
    public void sharingTheMonthReportOpensTheShareDialogWithoutTheStoragePermission() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        withText(main.getBinding().buttonContainer, "当月报告").performClick();
        ShadowChoreographer.setPaused(true); // no frames: Robolectric never leaves the report rows' looping car animation
        SixtyMonthReportActivity report = open(shadowOf(main).getNextStartedActivity(), SixtyMonthReportActivity.class);
        settle(() -> report.monthReport != null);
        Field lastClick = ArgChecker.class.getDeclaredField("lastClickTime"); // an earlier test's click, on its own clock
        lastClick.setAccessible(true);
        // Setting the last click to minus MIN_CLICK_INTERVAL places it one full interval before
        // time zero, so ArgChecker does not count this click as too soon.
        lastClick.setLong(null, -ArgChecker.MIN_CLICK_INTERVAL);
        report.getReportBinding().shareIv.performClick(); // Android 15 never grants the legacy storage permission
        // The dialog is found by its fragment tag, First. Waiting for it also covers the time the
        // screen takes to write the image.
        settle(() -> report.getSupportFragmentManager().findFragmentByTag("First") != null);
        ShareDialogFragment dialog = (ShareDialogFragment) report.getSupportFragmentManager().findFragmentByTag("First");
        assertNotNull(dialog);
        assertTrue(new File(dialog.resultPath).length() > 0);
    }

    @Test
    public void tripsButtonOpensTheMonthsTripsWithTheDrivingDays() throws Exception {
        NewSixtyMainReportActivity main = signIn();
        withText(main.getBinding().buttonContainer, "当月行程").performClick();
        SixtyMonthTripActivity trips = open(shadowOf(main).getNextStartedActivity(), SixtyMonthTripActivity.class);
        int[] dotted = new int[1];
        // The count is stored in an array so the lambda can hand it out; the wait ends once at
        // least one cell has its dot.
        settle(() -> (dotted[0] = dottedDays(trips.getBinding().slidelayout)) > 0);
        int drivingDays = 0;
        for (BarEntry bar : bars(main)) {
            // A driving day is any bar above 0, so the dotted cells must match this count exactly.
            drivingDays += bar.getY() > 0 ? 1 : 0;
        }
        assertEquals(main.year + "年" + main.month + "月", trips.getBinding().tvDate.getText().toString());
        assertEquals(drivingDays, dotted[0]);
        YearMonth before = YearMonth.now().minusMonths(1);
        Field lastClick = ArgChecker.class.getDeclaredField("lastClickTime"); // an earlier test's click, on its own clock
        lastClick.setAccessible(true);
        lastClick.setLong(null, -ArgChecker.MIN_CLICK_INTERVAL);
        trips.getBinding().ivLastMonth.performClick();
        // Waits on the month field, then checks that the title follows it.
        settle(() -> trips.month == before.getMonthValue());
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", trips.getBinding().tvDate.getText().toString());
        // This second click is spaced by moving the fake clock one second, not by resetting
        // lastClickTime again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        trips.getBinding().ivNextMonth.performClick();
        settle(() -> trips.month == main.month);
        assertEquals(main.year + "年" + main.month + "月", trips.getBinding().tvDate.getText().toString());
    }

    @Test
    public void deleteOnATripRowRemovesThatTripFromTheDay() throws Exception {
        NewSixtyMainReportActivity main = signIn("LNBN60TEST0000002", "uuid-n60-0002");
        LocalDate day = LocalDate.now().minusDays(3); // the server's day with two trips of this car
        // The intent is built by hand with the extras the trips screen reads, so the test opens
        // that exact day instead of tapping the chart.
        Intent intent = new Intent(main, SixtyMonthTripActivity.class).putExtra("TOKEN", "").putExtra("YEAR", day.getYear())
                .putExtra("MONTH", day.getMonthValue()).putExtra("MONTHID", YearMonth.from(day).toString()).putExtra("DAYID", day.getDayOfMonth());
        SixtyMonthTripActivity trips = Robolectric.buildActivity(SixtyMonthTripActivity.class, intent).setup().get();
        // Also waits for bound rows, because the delete button is found on the first row's view.
        settle(() -> trips.records.size() == 3 && trips.getBinding().dataRecycle.getChildCount() > 0);
        // The id of the first row's trip, compared after the list reloads.
        String deleted = trips.records.get(0).getRecordId();
        trips.getBinding().dataRecycle.getChildAt(0).findViewById(R.id.delete_ll).performClick();
        settle(() -> trips.records.size() == 2);
        assertEquals(2, trips.records.size()); // the other trip and the list's end row
        // The first record afterwards must be a different trip and have a non-empty id.
        assertTrue(!deleted.equals(trips.records.get(0).getRecordId()) && !trips.records.get(0).getRecordId().isEmpty());
    }

    @Test
    public void olderMainScreenTapOnTheYearReportOpensItsPage() throws Exception {
        // The sign-in prepares the session and the server, and the older screen is then built
        // directly, with no intent.
        signIn();
        SixtyMainReportActivity older = Robolectric.buildActivity(SixtyMainReportActivity.class).setup().get();
        settle(() -> older.getBinding().yearReportView.getVisibility() == View.VISIBLE);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the view's top-left corner make the tap that starts the page.
            older.getBinding().yearReportView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        CommonWebViewActivity page = open(shadowOf(older).getNextStartedActivity(), CommonWebViewActivity.class);
        // The page URL is built on the test server's address, with the default car's VIN and the
        // year the older screen shows.
        assertEquals(TestServer.url() + "web/index.html?vin=LNBN60TEST0000001&year=" + older.year, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aTripOpensItsSingleReport() throws Exception {
        SixtySingleReportActivity single = openTripReport();
        // The report loaded must be the record that the trip row asked for.
        assertEquals(single.getIntent().getStringExtra("RECORDID"), single.reportEntity.getRecordId());
        assertTrue(single.reportAdapter.getItemCount() > 0);
    }

    @Test
    public void aTripWithinOneMinuteShowsItsReportWithAnAverageSpeedOfZeroAndItsTilesOnce() throws Exception {
        NewSixtyMainReportActivity main = signIn("LNBN60TEST0000002", "uuid-n60-0002");
        ShadowChoreographer.setPaused(true); // no frames: Robolectric never leaves the report rows' looping car animation
        Intent intent = new Intent(main, SixtySingleReportActivity.class).putExtra("RECORDID", "N602-016"); // started and ended at 12:40
        SixtySingleReportActivity single = Robolectric.buildActivity(SixtySingleReportActivity.class, intent).setup().get();
        settle(() -> single.reportEntity != null);
        RecyclerView rows = single.getBinding().singleRecycle;
        for (int bind = 0; bind < 2; bind++) { // the second bind is the one a row gets when it scrolls back into view
            single.reportAdapter.notifyDataSetChanged();
            // 360 px is the screen's width, because the class config is mdpi at 360 dp. The 4000
            // px height lets every row be laid out and bound.
            rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 360, 4000);
        }
        // Six tiles after two binds means rebinding added none. The sixth tile is the average
        // speed, which must be 0 for this trip.
        assertEquals(6, single.reportAdapter.detailList.size());
        assertEquals("0", single.reportAdapter.detailList.get(5).getValue());
    }

    @Test
    public void sharingATripReportHandsItsImageToTheShareListener() throws Exception {
        SixtySingleReportActivity single = openTripReport();
        String[] shared = new String[1];
        // The listener turns each share callback into "code message", and the array keeps the last
        // one.
        ArcReportSDK.setListener((code, message) -> shared[0] = code + " " + message);
        // Unlike the month report test, this test grants the storage permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        single.getBinding().shareIv.performClick();
        settle(() -> single.getSupportFragmentManager().findFragmentByTag("First") != null);
        ShareDialogFragment dialog = (ShareDialogFragment) single.getSupportFragmentManager().findFragmentByTag("First");
        // An UNSPECIFIED height lets the list grow to hold all its rows, so layout binds every one
        // and withText can find the label.
        dialog.shareRlv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        dialog.shareRlv.layout(0, 0, 360, dialog.shareRlv.getMeasuredHeight());
        View platform = withText(dialog.shareRlv, "微信");
        // The label sits inside its row. Walking up to the list's direct child reaches the row
        // view that carries the click.
        while (platform.getParent() != dialog.shareRlv) {
            platform = (View) platform.getParent();
        }
        platform.performClick();
        // The listener must receive code 1 with the image's path.
        assertEquals("1 " + dialog.resultPath, shared[0]);
        assertTrue(new File(dialog.resultPath).length() > 0);
    }

    /** Calendar cells that carry the driving-day dot. */
    private static int dottedDays(View view) {
        int count = 0;
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            // Each cell counts once, however many DotSpans its text holds.
            count = text.getSpans(0, text.length(), DotSpan.class).length > 0 ? 1 : 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += dottedDays(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
