/*
 * Calls LoginTokenService.getAppToken with a CarAppInfo holding a VIN as username and a UUID as
 * password. The pair the server holds yields a 32-character token; a UUID that belongs to another
 * car yields null.
 */
package com.report.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTokenServiceTest {

    private static String token(String vin, String uuid) throws Exception {
        TestServer.url();
        CarAppInfo info = new CarAppInfo();
        info.setUsername(vin);
        info.setPassword(uuid);
        return new LoginTokenService().getAppToken(info);
    }

    @Test
    public void heldCarGetsATokenAndAWrongPasswordNone() throws Exception {
        assertEquals(32, token("LNBN60TEST0000001", "uuid-n60-0001").length());
        assertNull(token("LNBN60TEST0000001", "uuid-n50-0001"));
    }
}
