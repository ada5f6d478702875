/*
 * Makes two blocking HTTP calls with OkHttp. getAppToken serialises a CarAppInfo to JSON, posts it
 * to the token endpoint using the custom socket factory and trust manager, and reads access_token
 * from the reply. postForPBSerializeForm posts a driveId form with the token in the Authorization
 * header and returns the body text. Neither method throws: failures are printed, and the caller
 * gets an empty string or null. Both hold the calling thread until the exchange finishes or times
 * out.
 */
package com.report.base;


import com.data.network.base.AdviserSslSocketFactory;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import com.alibaba.fastjson.JSON;

import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import util.TimeUtils;

public class LoginTokenService {
    public static final MediaType JsonHead = MediaType.get("application/json; charset=utf-8");
    private String tokenUsrlDebug = "https://reports.vendor.example/auth/token";
    /**
     * The base address comes from the report.server system property, else the default host. It
     * must end with a slash, because auth/token is appended directly.
     */
    public String tokenUsrlRelease = System.getProperty("report.server", "https://reports.vendor.example/") + "auth/token";
    public String tokenUsrl = "";

    public String getAppToken(CarAppInfo carAppInfo) {
        String json = JSON.toJSONString(carAppInfo);
        // Each call overwrites the shared tokenUsrl field with the release address before the
        // request is built.
        tokenUsrl = tokenUsrlRelease;
        String token = "";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A connect may take at most 10 s and each read at most 15 s. The client in
        // postForPBSerializeForm uses OkHttp's default timeouts instead.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        // The socket factory is built from ReportApp.appContext, so this may only run after
        // ReportApp.onCreate has stored it.
        builder.sslSocketFactory(AdviserSslSocketFactory.getHttpsSocketFactory(ReportApp.appContext), AdviserSslSocketFactory.CUSTOM_X509TRUST_MANAGER);
        // Every host goes to the platform's default verifier.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        OkHttpClient client = new OkHttpClient(builder);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(tokenUsrl);
        // JSON body: keeps the media type's charset, else appends charset=utf-8
        MediaType mediaType = MediaType.parse("application/json");
        Charset charset = Charsets.UTF_8;
        // parse returns null only for a malformed string. This literal has no charset, so the
        // first branch re-parses it as application/json with charset=utf-8, and the JSON is
        // encoded as UTF-8.
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = json.getBytes(charset);
        // Offset 0 and the full array length send the whole encoded JSON.
        RequestBody body = RequestBody.create(bytes, mediaType, 0, bytes.length);
        builder2.method("POST", body);
        builder2.addHeader("Content-Type", "application/json");
        Request request = builder2.build();
        try {
            System.out.println("Service- try");
            Call response = client.newCall(request);
            String resultStr = response.execute().body().string();
            // Only the reply length is logged, so the token text never reaches the log.
            TimeUtils.log("---getAppToken--- length " + resultStr.length());
            // If the reply has no access_token key the cast yields null, so callers may get null
            // as well as the empty default.
            token = (String) JSON.parseObject(resultStr).get("access_token");
        } catch (Exception e) {
            System.out.println("Service- e" + e.toString());
            e.printStackTrace();
        }

        return token;
    }

    public String postForPBSerializeForm(String url, String diverId, String token) {
        System.out.println("参数地址" + url);
        System.out.println("--driveId--" + diverId);
        // Only whether a token is present is printed; its value is masked.
        System.out.println("--tokeninfo--" + (token == null ? "null" : "***"));
        try {
            OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());
            FormBody.Builder form = new FormBody.Builder();
            form.add("driveId", diverId);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.method("POST", form.build());
            requestBuilder.url(url);
            // The token is sent as the header value exactly as given, with no scheme prefix. A
            // null token makes addHeader throw, and the catch turns that into a null return.
            requestBuilder.addHeader("Authorization", token);
            Response response = client.newCall(requestBuilder.build()).execute();
            System.out.println("response.code()：" + response.code() + "         " + (response.code() == 200));
            // Any status other than 200, including other 2xx codes, returns null, the same as a
            // network failure.
            if (response.code() == 200) {
                return response.body().string();
            }
        } catch (Exception e) {
            System.out.println("'sdew");
            e.printStackTrace();
        }
        return null;
    }
}
