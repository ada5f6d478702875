package com.report.base;

import android.text.TextUtils;

import com.data.network.base.AdviserSslSocketFactory;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import u6.b0_2;
import u6.d0_2;
import u6.p_2;
import u6.t_2;
import u6.v_2;
import u6.x_2;
import u6.z_2;

import util.TimeUtils;

import v6.c;

import y6.e_2;

/**
 * Fetches an access token and posts form requests; both methods catch every exception and log it
 * instead of throwing.
 */
public class LoginTokenService {
    public static final v_2 JsonHead = v_2.b("application/json; charset=utf-8");
    private String tokenUsrlDebug = "https://reports.vendor.example/auth/token";
    public String tokenUsrlRelease = "https://reports.vendor.example/auth/token";
    public String tokenUsrl = "";

    public String getAppToken(CarAppInfo carAppInfo) {
        String json = z0.a_2.i(carAppInfo);
        // Reassigned on every call, so this method always posts to the release address.
        tokenUsrl = tokenUsrlRelease;
        // Stays empty when any step below throws.
        String token = "";
        x_2.a_2 builder = new x_2.a_2();
        builder.u = c.b("timeout", 10L, TimeUnit.SECONDS);
        builder.w = c.b("timeout", 15L, TimeUnit.SECONDS);
        builder.a(AdviserSslSocketFactory.getHttpsSocketFactory(ArcReportSDK.getContext()), AdviserSslSocketFactory.CUSTOM_X509TRUST_MANAGER);
        // Accepts the one alternate host by name alone; every other host goes to the platform's
        // default verifier.
        builder.r = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                if (TextUtils.equals("reports-alt.vendor.example", s)) {
                    return true;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        x_2 client = new x_2(builder);
        z_2.a_2 builder2 = new z_2.a_2();
        builder2.f(tokenUsrl);
        // JSON body: keeps the media type's charset, else appends charset=utf-8
        v_2 mediaType = v_2.a_2.b("application/json");
        Charset charset = n6.a_2.a;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.a(null);
            if (mediaCharset == null) {
                mediaType = v_2.a_2.b(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        // Uses the media type's own charset when it names one, otherwise the default picked above.
        byte[] bytes = json.getBytes(charset);
        c.c(bytes.length, 0, bytes.length);
        b0_2 body = new b0_2(bytes, mediaType, bytes.length, 0);
        builder2.c("POST", body);
        builder2.c_3.a("Content-Type", "application/json");
        z_2 request = builder2.a();
        try {
            System.out.println("Service- try");
            e_2 response = (e_2) client.a(request);
            String resultStr = response.e().g.g();
            TimeUtils.log("---getAppToken--- length " + resultStr.length());
            token = (String) z0.a_2.d(resultStr).f.get("access_token");
        } catch (Exception e) {
            System.out.println("Service- e" + e.toString());
            e.printStackTrace();
        }

        return token;
    }

    public String postForPBSerializeForm(String url, String diverId, String token) {
        System.out.println("参数地址" + url);
        System.out.println("--driveId--" + diverId);
        // Only whether the token is null is logged, never its value.
        System.out.println("--tokeninfo--" + (token == null ? "null" : "***"));
        try {
            // Built with default settings, without the socket factory and hostname verifier that
            // getAppToken sets.
            x_2 client = new x_2(new x_2.a_2());
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<>();
            // form-encodes the field name and its value
            t_2.b_2 urlCompanion = t_2.l;
            // The form has a single field, driveId, and its name and value are encoded the same
            // way.
            nameList.add(t_2.b_2.a(urlCompanion, "driveId", 0, 0, " \"\':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            valueList.add(t_2.b_2.a(urlCompanion, diverId, 0, 0, " \"\':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            z_2.a_2 requestBuilder = new z_2.a_2();
            requestBuilder.c("POST", new p_2(nameList, valueList));
            requestBuilder.f(url);
            // The token is sent unchanged as the Authorization value, with no scheme prefix added.
            requestBuilder.c_3.a("Authorization", token);
            d0_2 response = ((e_2) client.a(requestBuilder.a())).e();
            System.out.println("response.code()：" + response.d + "         " + (response.d == 200));
            // Only a 200 status returns the body; any other status or any exception returns null.
            if (response.d == 200) {
                return response.g.g();
            }
        } catch (Exception e) {
            System.out.println("'sdew");
            e.printStackTrace();
        }
        return null;
    }
}
