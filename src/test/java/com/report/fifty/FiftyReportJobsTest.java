/*
 * Signs in as the N50 car before each test, then works the N50 screens: the main report's month
 * figures and arrows, the older main screen, the month report, the month's trips, a chart day's
 * trips with a single trip, and sharing. The field current follows whatever activity the screens
 * start, through settle, while main keeps the main report reached by sign-in. Checks compare what
 * each screen shows with what its view model last received. Sharing is observed through the
 * listener set on ArcReportSDK, which records into shared.
 */
package com.report.fifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.data.network.entity.ReportApiSuccessResponse;
import com.jalrabex.arcfox.MainActivity;
import com.jalrabex.arcfox.R;
import com.report.base.ArcReportSDK;
import com.report.base.CommonWebViewActivity;
import com.report.fifty.bean.FiftyMainMonthReportEntity;

import org.junit.Before;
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
import java.util.Map;

import app.report.ui.ShareDialogFragment;
import stubs.server.TestServer;

/** The N50 line's jobs, driven from the sign-in screen against the report server in stubs/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-mdpi")
public class FiftyReportJobsTest {
    private Activity current;
    private NewFiftyMainReportActivity main;
    /**
     * Index 0 holds the listener's code as a string and index 1 its message; a share is expected
     * to give code 1 and the path of the saved image. Each call overwrites both slots.
     */
    private final String[] shared = new String[2];

    @Before
    public void signIn() throws Exception {
        TestServer.url();
        // Frames only when the clock moves: the month report's car animation loops for ever.
        ShadowChoreographer.setPaused(true);
        // FileProvider keeps its roots statically, and each test has its own data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        current = Robolectric.buildActivity(MainActivity.class).setup().get();
        current.findViewById(R.id.rb_n50).performClick();
        ((EditText) current.findViewById(R.id.et_user)).setText("LNBN50TEST0000001");
        ((EditText) current.findViewById(R.id.et_password)).setText("uuid-n50-0001");
        current.findViewById(R.id.btn_pick).performClick();
        // Three seconds of settling follow the started main report; if sign-in opened another
        // screen, the cast below fails the setup with a ClassCastException.
        settle(3000);
        main = (NewFiftyMainReportActivity) current;
        ArcReportSDK.setListener((code, message) -> {
            shared[0] = String.valueOf(code);
            shared[1] = message;
        });
    }

    /** Runs the looper with the clock, following the activities that the screens start. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Same slicing as AppStart's settle, but with 20 ms sleeps and no final idle. As a
        // do-while, settle(0) still runs one 50 ms slice, which is how the chart sweep below
        // checks each tap for a started screen.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The month report button comes first (with a spacer after it), the trips button last. */
    private View button(boolean trips) {
        ViewGroup buttons = main.findViewById(R.id.ll_buttons);
        // With children [month, spacer, trips] the count is 3, so trips gives index 2 and the
        // month button index 0.
        return buttons.getChildAt(trips ? buttons.getChildCount() - 1 : 0);
    }

    /** The month figures that the server last answered the main screen with. */
    private FiftyMainMonthReportEntity shownMonth() {
        // Reads the LiveData's latest value; if it is an error or empty response, the cast throws
        // and the test fails there.
        return ((ReportApiSuccessResponse<FiftyMainMonthReportEntity>) main.getViewModel().getMainMonthLiveData().getValue()).getResponse();
    }

    private static String number(Activity activity, int markView) {
        // Each mark view holds its own tv_num, so the lookup is scoped to the mark view first.
        return ((TextView) activity.findViewById(markView).findViewById(R.id.tv_num)).getText().toString();
    }

    /** Shares through the share dialog's first platform and checks that the listener got the saved image. */
    private void shareFirstPlatform() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        current.findViewById(R.id.share_iv).performClick();
        settle(3000);
        ShareDialogFragment dialog = null;
        // The last ShareDialogFragment in the manager's list is kept; if there is none, the
        // assertion below fails.
        for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) {
                dialog = (ShareDialogFragment) fragment;
            }
        }
        assertNotNull(dialog);
        RecyclerView platforms = dialog.requireView().findViewById(R.id.share_rv);
        // The listener is checked right after the click with no settling, so it must be called
        // during the click itself.
        platforms.getChildAt(0).performClick();
        assertEquals("1", shared[0]);
        // The path is the assertion message, so a failure shows which file was missing or empty.
        assertTrue(shared[1], new File(shared[1]).length() > 0);
    }

    @Test
    public void mainScreenShowsTheMonthFromTheServer() {
        FiftyMainMonthReportEntity month = shownMonth();
        // The screen's yearMonth and the answer's month id must agree. The mileage must be shown
        // as String.valueOf of the answer's figure, with no other formatting.
        assertEquals(main.yearMonth, month.getMonId());
        assertEquals(String.valueOf(month.getMonDriveMileage()), number(main, R.id.mv_mileage));
        assertEquals("当月行程(" + month.getMonDriveNums() + ")", ((TextView) button(true)).getText().toString());
    }

    @Test
    public void monthArrowsStepTheMonthAndHideNextOnTheCurrentOne() throws Exception {
        String month = main.yearMonth;
        main.findViewById(R.id.previous_month_view).performClick();
        settle(2000);
        FiftyMainMonthReportEntity before = shownMonth();
        assertEquals(main.yearMonth, before.getMonId());
        assertEquals(String.valueOf(before.getMonDriveMileage()), number(main, R.id.mv_mileage));
        // After stepping back, the next arrow must be visible; back on the current month it is
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.next_month_view).getVisibility());
        main.findViewById(R.id.next_month_view).performClick();
        settle(2000);
        assertEquals(month, main.yearMonth);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.next_month_view).getVisibility());
    }

    @Test
    public void olderMainScreenShowsTheMonthTheYearReportAndLeadsToTheMonthReport() throws Exception {
        // Built without an intent after setup's sign-in, and made current so that settle follows
        // what it starts.
        current = Robolectric.buildActivity(FiftyMainReportActivity.class).setup().get();
        settle(3000);
        FiftyMainReportActivity older = (FiftyMainReportActivity) current;
        // The older screen must show the same mileage text as the new main screen.
        assertEquals(number(main, R.id.mv_mileage), number(older, R.id.mileage_mark));
        // The server's year-report links show the year-report entrance.
        assertEquals(View.VISIBLE, older.findViewById(R.id.year_report_view).getVisibility());
        ((ViewGroup) older.findViewById(R.id.button_layout)).getChildAt(0).performClick();
        settle(3000);
        assertEquals(FiftyMonthReportActivity.class, current.getClass());
    }

    @Test
    public void olderMainScreenTapOnTheYearReportOpensItsPage() throws Exception {
        current = Robolectric.buildActivity(FiftyMainReportActivity.class).setup().get();
        settle(3000);
        FiftyMainReportActivity older = (FiftyMainReportActivity) current;
        // A raw down-then-up pair at (0,0) with event time 0 goes through the view's touch
        // dispatch rather than performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            older.findViewById(R.id.year_report_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        settle(1000);
        // The expected URL is the server address plus the web path, the VIN and the year the older
        // screen holds; the web view's shadow reports the last URL it was asked to load.
        assertEquals(TestServer.url() + "web/index.html?vin=LNBN50TEST0000001&year=" + older.currentYear, shadowOf(((CommonWebViewActivity) current).webView).getLastLoadedUrl());
    }

    @Test
    public void monthReportButtonOpensTheMonthReportAndSharesIt() throws Exception {
        button(false).performClick();
        settle(3000);
        FiftyMonthReportActivity report = (FiftyMonthReportActivity) current;
        assertEquals(main.yearMonth, report.getReport().getMonId());
        RecyclerView rows = report.findViewById(R.id.data_recycle);
        // Requires at least five rows. findViewById on the list returns the first num_tv in
        // traversal order, which is compared with the report's drive mileage.
        assertTrue(rows.getAdapter().getItemCount() >= 5);
        assertEquals(String.valueOf(report.getReport().getDriveMileage()), ((TextView) rows.findViewById(R.id.num_tv)).getText().toString());
        shareFirstPlatform();
    }

    @Test
    public void tripsButtonOpensTheMonthsTrips() throws Exception {
        button(true).performClick();
        settle(3000);
        FiftyMonthTripActivity trips = (FiftyMonthTripActivity) current;
        assertEquals(main.yearMonth, trips.getMonthId());
        // The list's adapter must hold exactly the activity's records, and the month must have at
        // least one trip.
        assertEquals(trips.records.size(), ((RecyclerView) trips.findViewById(R.id.data_recycle)).getAdapter().getItemCount());
        assertTrue(trips.records.size() >= 1);
    }

    @Test
    public void barTapOpensThatDaysTripsAndATripItsReport() throws Exception {
        View chart = main.findViewById(R.id.cht_line);
        // Sweeps the chart every 3 px at 20 px above its bottom, with a down and an up at the same
        // instant per point. It stops as soon as a tap has opened another screen (current is no
        // longer main) or the sweep passes the width.
        for (int x = 0; x < chart.getWidth() && current == main; x += 3) {
            long now = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() - 20, 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, chart.getHeight() - 20, 0));
            // One slice per tap, so a screen started by the tap becomes current before the loop
            // condition is tested.
            settle(0);
        }
        settle(3000);
        FiftyMonthTripActivity trips = (FiftyMonthTripActivity) current;
        // The tapped day must have more than one trip.
        assertTrue(trips.records.size() > 1);
        RecyclerView list = trips.findViewById(R.id.data_recycle);
        list.getChildAt(0).performClick();
        settle(3000);
        FiftySingleReportActivity single = (FiftySingleReportActivity) current;
        // The trip screen is matched to the first row through the RECORDID extra of its intent.
        assertEquals(trips.records.get(0).getRecordId(), single.getIntent().getStringExtra("RECORDID"));
        assertTrue(((TextView) single.findViewById(R.id.report_title_tv)).getText().length() > 0);
        shareFirstPlatform();
    }
}
