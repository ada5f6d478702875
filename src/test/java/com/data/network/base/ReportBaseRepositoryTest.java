/*
 * Runs ReportBaseRepository.executeHttp on a ready-made result and checks which kind of response
 * it turns it into. A thrown error becomes an error response holding that same throwable. No data
 * (null or an empty list) becomes an empty response whatever the code. Data with a failing code
 * becomes a fail response that keeps the code and message, and data with code 200 becomes a
 * success response carrying it. Each test casts the result to the kind it expects, so a wrong kind
 * fails with a ClassCastException.
 */
package com.data.network.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.data.network.entity.ReportApiEmptyResponse;
import com.data.network.entity.ReportApiErrorResponse;
import com.data.network.entity.ReportApiFailResponse;
import com.data.network.entity.ReportApiResponse;
import com.data.network.entity.ReportApiSuccessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ReportBaseRepositoryTest {

    /**
     * Wraps the call in runBlocking and passes the lambda as the suspend block, with a fresh
     * repository per call. The blocks here return or throw at once without suspending, so
     * executeHttp sees either a ready response or an exception.
     */
    private static <T> ReportApiResponse<T> execute(Function1<Continuation<? super ReportApiResponse<T>>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ReportBaseRepository().executeHttp(block, continuation));
    }

    @Test
    public void thrownErrorBecomesAnErrorResponse() throws Exception {
        IllegalStateException error = new IllegalStateException("down");
        ReportApiResponse<String> response = execute(c -> {
            throw error;
        });
        assertSame(error, ((ReportApiErrorResponse<String>) response).getThrowable());
    }

    @Test
    public void noDataIsEmptyWhateverTheCode() throws Exception {
        // The 500 case shows that a missing body is judged before the code; the 200 case shows
        // that an empty list also counts as no data.
        assertTrue(execute(c -> new ReportApiResponse<String>(null, 500, "failed", null)) instanceof ReportApiEmptyResponse);
        assertTrue(execute(c -> new ReportApiResponse<>(Collections.emptyList(), 200, "success", null)) instanceof ReportApiEmptyResponse);
    }

    @Test
    public void failedCodeWithDataIsAFailResponse() throws Exception {
        ReportApiResponse<String> response = execute(c -> new ReportApiResponse<>("x", 401, "token invalid", null));
        assertEquals(Integer.valueOf(401), response.getCode());
        assertEquals("token invalid", ((ReportApiFailResponse<String>) response).getMsg());
    }

    @Test
    public void successCarriesTheData() throws Exception {
        ReportApiResponse<String> response = execute(c -> new ReportApiResponse<>("x", 200, "success", null));
        assertEquals("x", ((ReportApiSuccessResponse<String>) response).getResponse());
    }
}
