package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's district search (the real one asks the maker's web service). It looks the
 * query's keyword up by adcode, name or city code in districts.txt beside this class and hands the
 * result to the listener on the main looper, as the real one does.
 */
public final class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    // The stand-in's own failure codes; success is AMapException.CODE_AMAP_SUCCESS.
    private static final int CODE_NO_PRIVACY_CONSENT = 1901;
    private static final int CODE_NO_SUCH_DISTRICT = 1902;
    private static List<String[]> districts;

    private final Handler mainHandler;
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        // Here the file lookup runs on the calling thread and only the delivery is posted, whereas
        // AMap's searchDistrictAsyn does its work off the calling thread.
        DistrictResult result = search(query);
        OnDistrictSearchListener target = listener;
        mainHandler.post(() -> {
            if (target != null) {
                target.onDistrictSearched(result);
            }
        });
    }

    private static DistrictResult search(DistrictSearchQuery query) {
        ArrayList<DistrictItem> found = new ArrayList<>();
        if (!ServiceSettings.isPrivacyAgreed()) {
            return new DistrictResult(found, new AMapException(CODE_NO_PRIVACY_CONSENT, "privacy consent not recorded"));
        }
        // Columns: adcode, name, city code, centre "lng,lat", boundary rings split by '|'.
        for (String[] row : districts()) {
            if (row[0].equals(query.getKeywords()) || row[1].equals(query.getKeywords()) || row[2].equals(query.getKeywords())) {
                String[] centre = row[3].split(",");
                found.add(new DistrictItem(row[0], new LatLonPoint(Double.parseDouble(centre[1]), Double.parseDouble(centre[0])),
                        query.isShowBoundary() ? row[4].split("\\|") : new String[0]));
            }
        }
        if (found.isEmpty()) {
            return new DistrictResult(found, new AMapException(CODE_NO_SUCH_DISTRICT, "no district for " + query.getKeywords()));
        }
        return new DistrictResult(found, new AMapException(AMapException.CODE_AMAP_SUCCESS, "success"));
    }

    private static synchronized List<String[]> districts() {
        if (districts == null) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    DistrictSearch.class.getResourceAsStream("districts.txt"), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        rows.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            districts = rows;
        }
        return districts;
    }
}
