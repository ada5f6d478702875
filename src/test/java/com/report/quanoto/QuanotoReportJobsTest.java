/*
 * Works the C46 screens from sign-in onward: the new main report's month figures, map and chart,
 * the month report, a day's trips reached by a tap on the chart, a single trip, sharing from two
 * screens, and the older main screen. Each test first marks the active network validated, grants
 * the storage permission, pauses frame callbacks and clears the statics. Activities are built by
 * hand from the intents their predecessors started, through next(). What a screen shows is read as
 * one string of visible texts joined by "|".
 */
package com.report.quanoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.data.network.entity.ReportApiSuccessResponse;
import com.jalrabex.arcfox.MainActivity;
import com.jalrabex.arcfox.R;
import com.report.base.ArcReportSDK;
import com.report.base.CommonWebViewActivity;
import com.report.quanoto.bean.QuanotoMainMonthReportEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.quanoto.report.QuanotoMainListener;
import check.ArgChecker;
import app.quanoto.report.ShareImageFragment;
import stubs.server.TestServer;

/** The C46 line's jobs, from the sign-in screen on, against the report server from stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class QuanotoReportJobsTest {
    /**
     * Paths handed to the share listener, in call order; the list is fresh for each test, since
     * JUnit makes a new instance per test.
     */
    private final List<String> shared = new ArrayList<>();

    @Before
    public void online() throws Exception {
        TestServer.url();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowChoreographer.setPaused(true);
        // Cleared before as well as after, so a test does not depend on what ran earlier in the
        // same process.
        forgetStatics();
    }

    /**
     * The app keeps state in statics that outlive a test, while each test's clock and folders start
     * anew: FileProvider's roots (an earlier test's cache folder) and the click throttle's last click.
     */
    @After
    public void forgetStatics() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field lastClick = ArgChecker.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Setting the last click to minus the interval puts a click at clock time 0 exactly one
        // interval later (0 - (-MIN_CLICK_INTERVAL)), which ArgCheckerTest shows is allowed.
        lastClick.setLong(null, -ArgChecker.MIN_CLICK_INTERVAL);
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Unlike the N50 settle this is a while loop, so settle(0) does nothing, and started
        // activities are not followed here.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    /** Builds the activity that the given one started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The started intent must exist and name the expected class. The activity is built with it
        // so its extras arrive, then gets 2.5 s for its requests.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(2500);
        return activity;
    }

    private static void texts(View view, StringBuilder out) {
        // Only the view's own visibility is checked, and children are visited only under a visible
        // group, so hidden subtrees are skipped. Every TextView, even an empty one, adds its text
        // and a "|", so a value followed by its label reads as "value|label".
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private NewQuanotoMainReportActivity signIn() throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.rb_c46).performClick();
        ((EditText) start.findViewById(R.id.et_user)).setText("LNBC46TEST0000001");
        ((EditText) start.findViewById(R.id.et_password)).setText("uuid-c46-0001");
        start.findViewById(R.id.btn_pick).performClick();
        settle(1500);
        // The sign-in's start is taken from the application's queue, not from the sign-in
        // activity's own.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        NewQuanotoMainReportActivity main = Robolectric.buildActivity(NewQuanotoMainReportActivity.class, intent).setup().get();
        settle(3000);
        return main;
    }

    private static QuanotoMainMonthReportEntity month(NewQuanotoMainReportActivity main) {
        // A non-success value in the main month LiveData makes the cast throw.
        return ((ReportApiSuccessResponse<QuanotoMainMonthReportEntity>) main.getViewModel().getMainMonthLiveData().getValue()).getResponse();
    }

    @Test
    public void mainScreenShowsTheMonthFromTheServerAndStepsMonths() throws Exception {
        NewQuanotoMainReportActivity main = signIn();
        QuanotoMainMonthReportEntity month = month(main);
        String shown = shown(main);
        assertEquals(main.yearMonth, month.getMonId());
        assertTrue(shown, shown.contains(month.getMonDriveMileage() + "|行驶里程(km)"));
        assertTrue(shown, shown.contains("当月行程(" + month.getMonDriveNums() + ")"));
        assertTrue(shown, shown.contains("守护小朋友(天)|"));
        assertEquals(View.GONE, main.getBinding().emptyView.getVisibility());
        // One marker per province on the map, and at least as many polygons as provinces.
        assertEquals(main.provinces.size(), main.aMap.getMapScreenMarkers().size());
        assertTrue(main.aMap.getPolygons().size() >= main.provinces.size());
        // The day mileages come as one "|"-separated string, with one chart entry per part:
        // "0|2.5|1" gives three entries. String.split drops trailing empty parts, so "0|2.5|"
        // gives two.
        assertEquals(month.getDayDriveMileage().split("\\|").length, main.lineChart.getData().getEntryCount());

        main.getBinding().leftButton.performClick();
        settle(1500);
        assertEquals(main.yearMonth, month(main).getMonId());
        // After stepping back, the date label must follow the screen's year and month, and the
        // right arrow must be visible again.
        assertEquals(main.year + "年" + main.month + "月", main.getBinding().tvDate.getText().toString());
        assertEquals(View.VISIBLE, main.getBinding().rightButton.getVisibility());
    }

    @Test
    public void monthReportButtonOpensTheMonthReportWithItsRows() throws Exception {
        NewQuanotoMainReportActivity main = signIn();
        main.getBinding().buttonLayout.getChildAt(0).performClick();
        QuanotoMonthReportActivity report = next(main, QuanotoMonthReportActivity.class);
        assertEquals(main.yearMonth, report.monthReport.getMonId());
        // The month report shows exactly seven rows.
        assertEquals(7, report.quanotoMonthReportAdapter.getItemCount());
        assertTrue(shown(report).contains(report.monthReport.getDriveMileage() + "|km|行驶里程"));
    }

    /** Opens the month's trips by its button, then a driving day's trips by a tap on its bar, then the day's first trip. */
    private QuanotoSingleReportActivity tripReport() throws Exception {
        NewQuanotoMainReportActivity main = signIn();
        // Child 2 of the button layout is the trips button here; child 0 is the month report
        // button.
        main.getBinding().buttonLayout.getChildAt(2).performClick();
        QuanotoMonthTripActivity trips = next(main, QuanotoMonthTripActivity.class);
        assertEquals(main.yearMonth, trips.getMonthId());

        View chart = main.lineChart;
        Intent day = null;
        // Sweeps main's chart every 4 px at y 100 and stops at the first started day screen whose
        // day had mileage. DAYID counts days from 1, so DAYID 3 reads index 2 of the miles list,
        // and a day with mileage 0 is passed over.
        for (int x = 0; day == null && x < chart.getWidth(); x += 4) {
            long now = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100, 0));
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent != null && Float.parseFloat(main.getMilesList().get(intent.getIntExtra("DAYID", 0) - 1)) > 0) {
                day = intent;
            }
        }
        assertNotNull(day);
        // The trips screen opened by the button is replaced by the one built from the day's
        // intent.
        trips = Robolectric.buildActivity(QuanotoMonthTripActivity.class, day).setup().get();
        settle(3000);
        assertTrue(trips.dayRecords.size() > 0);
        // The click goes to detail_cl inside the first row, found by adapter position.
        trips.getBinding().dataRecycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_cl).performClick();
        QuanotoSingleReportActivity single = next(trips, QuanotoSingleReportActivity.class);
        assertEquals(trips.dayRecords.get(0).getRecordId(), single.singleReport.getRecordId());
        return single;
    }

    /** Taps a screen's share button and then the share dialog's second platform: the host gets the saved image. */
    private void share(FragmentActivity screen, View shareButton) throws Exception {
        ArcReportSDK.setListener((code, path) -> shared.add(path));
        shareButton.performClick();
        ShareImageFragment dialog = null;
        // Polls up to 20 s of real time for the fragment tagged "First"; the for-loop's update
        // step is the 30 ms sleep between rounds.
        for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(30)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            dialog = (ShareImageFragment) screen.getSupportFragmentManager().findFragmentByTag("First");
        }
        assertNotNull(dialog);
        // Gives the dialog's list more looper time, since findViewHolderForAdapterPosition finds
        // only rows already laid out.
        settle(500);
        dialog.shareRlv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Exactly one listener call, made during the click itself, with a non-empty file at its
        // path.
        assertEquals(1, shared.size());
        assertTrue(new File(shared.get(0)).length() > 0);
    }

    @Test
    public void barTapOpensTheDaysTripsAndATripItsReport() throws Exception {
        QuanotoSingleReportActivity single = tripReport();
        assertTrue(shown(single).contains(String.valueOf(single.singleReport.getDriveMileage())));
    }

    @Test
    public void sharingTheMonthReportHandsTheImageToTheShareListener() throws Exception {
        NewQuanotoMainReportActivity main = signIn();
        main.getBinding().buttonLayout.getChildAt(0).performClick();
        QuanotoMonthReportActivity report = next(main, QuanotoMonthReportActivity.class);
        share(report, report.getBinding().shareIv);
    }

    @Test
    public void sharingATripReportHandsTheImageToTheShareListener() throws Exception {
        QuanotoSingleReportActivity single = tripReport();
        share(single, single.getBinding().shareIv);
    }

    @Test
    public void olderMainScreenShowsTheMonthStepsBackAndOpensTheYearReportPage() throws Exception {
        NewQuanotoMainReportActivity main = signIn();
        // Built without an intent after sign-in and settled 3 s; it must show the same month
        // mileage as the new main screen.
        QuanotoMainReportActivity older = Robolectric.buildActivity(QuanotoMainReportActivity.class).setup().get();
        settle(3000);
        assertTrue(shown(older).contains(month(main).getMonDriveMileage() + "|行驶里程(km)"));
        older.getBinding().leftButton.performClick();
        YearMonth before = YearMonth.now().minusMonths(1);
        // The label is checked right after the click, with no settling. The expected month comes
        // from YearMonth.now(), so the label must show the previous calendar month.
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", older.getBinding().tvDate.getText().toString());
        String url = TestServer.url() + "web/index.html?vin=LNBC46TEST0000001";
        new QuanotoMainListener(older).openWebPage(url);
        CommonWebViewActivity page = next(older, CommonWebViewActivity.class);
        // The page URL gets "&year=" plus older.year appended; since older has stepped back a
        // month, in January that is the year before.
        assertEquals(url + "&year=" + older.year, shadowOf(page.webView).getLastLoadedUrl());
    }
}
