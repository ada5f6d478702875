/*
 * Checks that the N50 view model's month report agrees with that month's trips. It gets a token,
 * asks for the current month's report and then its trip list, and compares the report's mileage
 * with the sum of the trips' mileage. await pumps the main looper until each LiveData holds a
 * value.
 */
package com.report.fifty.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.data.network.entity.ReportApiResponse;
import com.data.network.entity.ReportApiSuccessResponse;
import com.data.network.observer.ReportStateLiveData;
import com.report.base.CarAppInfo;
import com.report.base.LoginTokenService;
import com.report.fifty.bean.FiftyMonthReportEntity;
import com.report.fifty.bean.MonthRecordsEntity;
import com.report.fifty.bean.MonthRecordsEntityItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.YearMonth;

import stubs.server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FiftyReportApiViewModelTest {
    private static final String VIN = "LNBN50TEST0000001";

    private static <T> T await(ReportStateLiveData<T> liveData) throws InterruptedException {
        // Waits up to 20 s of real time, advancing the looper 50 ms per round so posted values are
        // delivered. If no value comes, response is null and the assertion fails with the message
        // "null"; any non-success response is printed as the failure message.
        long end = System.currentTimeMillis() + 20000;
        while (liveData.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        ReportApiResponse<T> response = liveData.getValue();
        assertTrue(String.valueOf(response), response instanceof ReportApiSuccessResponse);
        return ((ReportApiSuccessResponse<T>) response).getResponse();
    }

    @Test
    public void monthReportComesFromTheMonthsTrips() throws Exception {
        TestServer.url();
        CarAppInfo info = new CarAppInfo();
        info.setUsername(VIN);
        info.setPassword("uuid-n50-0001");
        String token = new LoginTokenService().getAppToken(info);
        // YearMonth's text form is the year and month joined by a hyphen, the same form as the
        // report's month id compared below.
        String month = YearMonth.now().toString();

        FiftyReportApiViewModel viewModel = new FiftyReportApiViewModel();
        viewModel.getMonthInfo(token, VIN, month);
        FiftyMonthReportEntity report = await(viewModel.getMonthLiveData());
        // The second request is made only after the first answer has arrived, so each LiveData is
        // awaited on its own.
        viewModel.getMonthRecords(token, VIN, month);
        MonthRecordsEntity trips = await(viewModel.getMonthRecordsLiveData());

        double mileage = 0;
        for (MonthRecordsEntityItem trip : trips) {
            mileage += trip.getDriveMileage();
        }
        assertEquals(VIN, report.getCarVin());
        assertEquals(month, report.getMonId());
        // The sum must match within 0.05, so trips of 1.2, 3.4 and 0.5 fit a report of 5.1 despite
        // rounding. The check for more than 0 keeps a month with no trips from passing with 0
        // against 0.
        assertEquals(mileage, report.getDriveMileage(), 0.05);
        assertTrue(report.getDriveMileage() > 0);
    }
}
