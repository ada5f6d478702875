/*
 * Stand-in for the report server, which can't be had: a small HTTP server on 127.0.0.1 that serves
 * the three lines' report endpoints (n50/api, report/vendor/api, c46/api), auth/token and the
 * year-report page (web/index.html). It answers from the cars and trips in report-data.json, which
 * it holds in memory (trips are dated relative to the day the server starts), computing each
 * answer from the request. The sign-in part is a plain stand-in: a token for a VIN and UUID that it
 * holds, a refusal otherwise. Start: ReportServer.start(port) or `java stubs.server.ReportServer PORT`.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Carbon saved per km against a petrol car, kg (a plain rate for the stand-in). */
    private static final double CARBON_PER_KM = 0.12;
    /** Carbon one tree takes up in a year, kg. */
    private static final double CARBON_PER_TREE = 18.3;

    private final HttpServer server;
    private final LocalDate startDay = LocalDate.now();
    private final Map<String, JSONObject> cities = new HashMap<>();
    private final List<JSONObject> cars = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private ReportServer(int port) throws IOException {
        try (InputStream in = ReportServer.class.getResourceAsStream("report-data.json")) {
            JSONObject data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Object city : data.getJSONArray("cities")) {
                cities.put(((JSONObject) city).getString("cityId"), (JSONObject) city);
            }
            for (Object car : data.getJSONArray("cars")) {
                cars.add((JSONObject) car);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback port (0 picks a free one). */
    public static ReportServer start(int port) throws IOException {
        return new ReportServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address, with the trailing slash the clients' relative paths need. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReportServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/web/index.html")) {
                send(ex, 200, "text/html; charset=utf-8", yearPage(query(ex.getRequestURI())));
                return;
            }
            JSONObject body = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/auth/token")) {
                JSONObject car = body == null ? null : findCar(body.getString("username"));
                JSONObject reply = new JSONObject(true);
                if (car != null && car.getString("uuid").equals(body.getString("password"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, car.getString("vin"));
                    reply.put("access_token", token);
                    reply.put("token_type", "bearer");
                    send(ex, 200, "application/json", reply.toJSONString());
                } else {
                    reply.put("error", "invalid_grant");
                    send(ex, 401, "application/json", reply.toJSONString());
                }
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            JSONObject data = body == null ? new JSONObject() : body.getJSONObject("data");
            if (token == null || !tokens.containsKey(token)) {
                send(ex, 200, "application/json", answer(401, "token invalid", null));
            } else {
                send(ex, 200, "application/json", endpoint(name, data, "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", answer(500, String.valueOf(e), null));
        }
    }

    private String endpoint(String name, JSONObject req, String base) {
        if (name.equals("queryDriveReportById") || name.equals("deleteDriveReportById")) {
            JSONObject car = req.containsKey("carVin") ? findCar(req.getString("carVin")) : carOfTrip(req.getString("recordId"));
            JSONObject trip = car == null ? null : findTrip(car, req.getString("recordId"));
            if (trip == null) {
                return answer(404, "record not found", null);
            }
            if (name.startsWith("delete")) {
                car.getJSONArray("trips").remove(trip);
                JSONObject result = new JSONObject(true);
                result.put("recordId", trip.getString("id"));
                return answer(200, "success", result);
            }
            return answer(200, "success", singleReport(car, trip));
        }
        JSONObject car = findCar(req.getString("carVin"));
        if (car == null) {
            return answer(404, "car not found", null);
        }
        String monId = req.getString("monId");
        switch (name) {
            case "queryDriverInfo":
                return answer(200, "success", driverInfo(car, base));
            case "queryMainReport":
                return answer(200, "success", mainReport(car, base));
            case "queryMainCitys":
                return answer(200, "success", mainCitys(car));
            case "queryMainMonthReport":
                return answer(200, "success", mainMonth(car, monId));
            case "queryMonthHasDriveDay":
                return answer(200, "success", hasDays(car, monId));
            case "queryMonthReport":
                return answer(200, "success", monthReport(car, monId));
            case "querySumDay":
                return answer(200, "success", sumDay(car, monId));
            case "queryDriveRecordsByDay":
                return answer(200, "success", records(car, req.getString("day"), true));
            case "queryDriveRecordsByMonth":
                return answer(200, "success", records(car, monId, false));
            default:
                return answer(404, "no such endpoint: " + name, null);
        }
    }

    private static String answer(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return JSON.toJSONString(reply, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue);
    }

    // ---- the data ----

    private JSONObject findCar(String vin) {
        for (JSONObject car : cars) {
            if (car.getString("vin").equals(vin)) {
                return car;
            }
        }
        return null;
    }

    private JSONObject carOfTrip(String recordId) {
        for (JSONObject car : cars) {
            if (findTrip(car, recordId) != null) {
                return car;
            }
        }
        return null;
    }

    private static JSONObject findTrip(JSONObject car, String recordId) {
        for (Object trip : car.getJSONArray("trips")) {
            if (((JSONObject) trip).getString("id").equals(recordId)) {
                return (JSONObject) trip;
            }
        }
        return null;
    }

    private LocalDateTime startOf(JSONObject trip) {
        return startDay.minusDays(trip.getIntValue("daysAgo")).atTime(LocalTime.parse(trip.getString("start")));
    }

    private LocalDateTime endOf(JSONObject trip) {
        return startOf(trip).plusMinutes(trip.getIntValue("minutes"));
    }

    /** The car's trips whose start lies in the period ("yyyy-MM", "yyyy-MM-dd" or "yyyy"), oldest first. */
    private List<JSONObject> trips(JSONObject car, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : car.getJSONArray("trips")) {
            JSONObject trip = (JSONObject) o;
            if (period == null || startOf(trip).format(TIME).startsWith(period)) {
                list.add(trip);
            }
        }
        list.sort(Comparator.comparing(this::startOf));
        return list;
    }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    private static double hundred(double kwh, double km) {
        return km <= 0 ? 0 : round(kwh / km * 100, 1);
    }

    private static double sum(List<JSONObject> trips, String key) {
        double total = 0;
        for (JSONObject trip : trips) {
            total += trip.getDoubleValue(key);
        }
        return total;
    }

    /** Carbon saved over km, in grams, as the screens read it. */
    private static int carbon(double km) {
        return (int) Math.round(km * CARBON_PER_KM * 1000);
    }

    /** part's share of whole, in percent. */
    private static double share(double part, double whole) {
        return whole <= 0 ? 0 : round(part / whole * 100, 1);
    }

    /** The energy parts of the trips and the energy they recovered, as shares of the energy used. */
    private static void energyShares(JSONObject out, List<JSONObject> trips) {
        double kwh = sum(trips, "kwh");
        out.put("electricAirConditioner", share(sum(trips, "air"), kwh));
        out.put("electricBatteryHeat", share(sum(trips, "heat"), kwh));
        out.put("electricOtherConsume", share(sum(trips, "other"), kwh));
        out.put("electricDriveProcess", share(kwh - sum(trips, "air") - sum(trips, "heat") - sum(trips, "other"), kwh));
        out.put("electricRecycleEnergy", share(sum(trips, "recycle"), kwh));
    }

    private String monthOf(String monId) {
        return monId != null ? monId : YearMonth.from(LocalDate.now()).toString();
    }

    /** Value per day of the month, "a|b|…". */
    private String perDay(JSONObject car, String monId, String key, boolean hundred) {
        YearMonth month = YearMonth.parse(monId);
        StringBuilder out = new StringBuilder();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            List<JSONObject> list = trips(car, month.atDay(day).toString());
            double value = hundred ? hundred(sum(list, "kwh"), sum(list, "km")) : round(sum(list, key), 1);
            out.append(day > 1 ? "|" : "").append(value == (long) value ? String.valueOf((long) value) : String.valueOf(value));
        }
        return out.toString();
    }

    private double odoAfter(JSONObject car, JSONObject trip) {
        double odo = car.getDoubleValue("odo");
        for (Object o : car.getJSONArray("trips")) {
            if (startOf((JSONObject) o).isAfter(startOf(trip))) {
                odo -= ((JSONObject) o).getDoubleValue("km");
            }
        }
        return round(odo, 1);
    }

    // ---- the answers ----

    private JSONObject driverInfo(JSONObject car, String base) {
        JSONObject info = new JSONObject(true);
        JSONObject color = new JSONObject(true);
        color.put("pictureType", car.getString("color"));
        color.put("pictureUrl", base + "pic/" + car.getString("carType") + "-" + car.getString("color") + ".png");
        JSONObject wheel = new JSONObject(true);
        wheel.put("pictureType", "standard");
        wheel.put("pictureUrl", base + "pic/" + car.getString("carType") + "-wheel.png");
        info.put("color", java.util.Collections.singletonList(color));
        info.put("wheel", java.util.Collections.singletonList(wheel));
        return info;
    }

    private JSONObject mainReport(JSONObject car, String base) {
        String monId = monthOf(null);
        JSONObject main = mainMonth(car, monId);
        List<JSONObject> cityList = cityList(car);
        JSONObject max = cityList.isEmpty() ? null : cityList.get(0);
        main.remove("hasMonthReport");
        main.put("carOdo", car.getDoubleValue("odo"));
        main.put("carType", car.getString("carType"));
        main.put("saleDay", car.getString("saleDay"));
        main.put("gotoCitys", cityList.size());
        main.put("maxCityName", max == null ? "" : max.getString("cityName"));
        main.put("maxCityNums", max == null ? 0 : max.getIntValue("gotoNums"));
        String year = base + "web/index.html?vin=" + car.getString("vin") + "&year=" + LocalDate.now().getYear();
        main.put("commonYearReportUrl", year);
        main.put("personalYearReportUrl", year + "&personal=1");
        main.put("babyFlag", car.getIntValue("babyFlag"));
        java.util.Set<LocalDate> childDays = new java.util.HashSet<>();
        for (JSONObject trip : trips(car, null)) {
            if (trip.getIntValue("child") == 1) {
                childDays.add(startOf(trip).toLocalDate());
            }
        }
        main.put("guardingChildrenDays", childDays.size());
        return main;
    }

    private JSONObject mainMonth(JSONObject car, String monId) {
        List<JSONObject> list = trips(car, monId);
        JSONObject month = new JSONObject(true);
        month.put("carVin", car.getString("vin"));
        month.put("dataVersion", "V2");
        month.put("dayDriveMileage", perDay(car, monId, "km", false));
        month.put("monDriveMileage", round(sum(list, "km"), 1));
        month.put("monDriveNums", list.size());
        month.put("monElectricAvgHundred", hundred(sum(list, "kwh"), sum(list, "km")));
        month.put("monId", monId);
        month.put("updateTime", LocalDateTime.now().format(TIME));
        month.put("hasMonthReport", !list.isEmpty());
        return month;
    }

    /** Cities visited, the most visited first. */
    private List<JSONObject> cityList(JSONObject car) {
        Map<String, JSONObject> visited = new LinkedHashMap<>();
        for (JSONObject trip : trips(car, null)) {
            JSONObject c = cities.get(trip.getString("cityId"));
            JSONObject city = visited.computeIfAbsent(c.getString("cityId"), k -> new JSONObject(true));
            city.put("arriveDay", startOf(trip).toLocalDate().toString());
            city.put("carVin", car.getString("vin"));
            city.put("cityId", c.getString("cityId"));
            city.put("cityName", c.getString("cityName"));
            city.put("driveEndLat", c.getDoubleValue("lat"));
            city.put("driveEndLon", c.getDoubleValue("lon"));
            city.put("gotoNums", city.getIntValue("gotoNums") + 1);
            city.put("id", car.getString("vin") + "-" + c.getString("cityId"));
            city.put("provinceId", c.getString("provinceId"));
            city.put("provinceName", c.getString("provinceName"));
            city.put("updateTime", endOf(trip).format(TIME));
        }
        List<JSONObject> list = new ArrayList<>(visited.values());
        list.sort((a, b) -> b.getIntValue("gotoNums") - a.getIntValue("gotoNums"));
        return list;
    }

    private JSONObject mainCitys(JSONObject car) {
        List<JSONObject> list = cityList(car);
        if (list.isEmpty()) {
            return null;
        }
        JSONObject range = new JSONObject(true);
        range.put("citys", list);
        range.put("maxCity", list.get(0));
        return range;
    }

    private JSONObject hasDays(JSONObject car, String monId) {
        YearMonth month = YearMonth.parse(monId);
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            days.append(day > 1 ? "|" : "").append(trips(car, month.atDay(day).toString()).isEmpty() ? "0" : "1");
        }
        JSONObject has = new JSONObject(true);
        has.put("monId", monId);
        has.put("days", days.toString());
        return has;
    }

    private JSONObject sumDay(JSONObject car, String monId) {
        if (trips(car, monId).isEmpty()) {
            return null;
        }
        JSONObject sum = new JSONObject(true);
        sum.put("carVin", car.getString("vin"));
        sum.put("driveMileage", perDay(car, monId, "km", false));
        sum.put("electricAvgHundred", perDay(car, monId, "kwh", true));
        sum.put("electricTotalUse", perDay(car, monId, "kwh", false));
        sum.put("monId", monId);
        return sum;
    }

    private JSONArray records(JSONObject car, String period, boolean day) {
        JSONArray list = new JSONArray();
        for (JSONObject trip : trips(car, period)) {
            JSONObject item = new JSONObject(true);
            item.put("day", startOf(trip).toLocalDate().toString());
            item.put("driveStartTime", startOf(trip).format(TIME));
            item.put("driveEndTime", endOf(trip).format(TIME));
            item.put("driveId", trip.getString("id"));
            item.put("recordId", trip.getString("id"));
            item.put("driveMileage", trip.getDoubleValue("km"));
            if (day) {
                item.put("driveTime", trip.getIntValue("minutes") * 60);
                item.put("reduceCarbon", carbon(trip.getDoubleValue("km")));
            }
            list.add(item);
        }
        return list.isEmpty() ? null : list;
    }

    /** Energy use per 100 km of each car of the type over the period: the ranks compare cars held here. */
    private double[] rank(JSONObject car, String period) {
        double own = hundred(sum(trips(car, period), "kwh"), sum(trips(car, period), "km"));
        int others = 0;
        int beaten = 0;
        for (JSONObject other : cars) {
            List<JSONObject> list = trips(other, period);
            if (other != car && other.getString("carType").equals(car.getString("carType")) && !list.isEmpty()) {
                others++;
                if (hundred(sum(list, "kwh"), sum(list, "km")) >= own) {
                    beaten++;
                }
            }
        }
        return new double[]{others, beaten, others == 0 ? 0 : Math.round(100.0 * beaten / others)};
    }

    private JSONObject monthReport(JSONObject car, String monId) {
        List<JSONObject> list = trips(car, monId);
        if (list.isEmpty()) {
            return null;
        }
        double km = sum(list, "km");
        double kwh = sum(list, "kwh");
        int seconds = (int) sum(list, "minutes") * 60;
        JSONObject best = list.get(0), earliest = list.get(0), latest = list.get(0), longest = list.get(0), longestTime = list.get(0);
        JSONObject childLongest = null;
        int maxSpeed = 0;
        for (JSONObject trip : list) {
            maxSpeed = Math.max(maxSpeed, trip.getIntValue("maxSpeed"));
            if (hundred(trip.getDoubleValue("kwh"), trip.getDoubleValue("km")) < hundred(best.getDoubleValue("kwh"), best.getDoubleValue("km"))) {
                best = trip;
            }
            if (startOf(trip).toLocalTime().isBefore(startOf(earliest).toLocalTime())) {
                earliest = trip;
            }
            if (startOf(trip).toLocalTime().isAfter(startOf(latest).toLocalTime())) {
                latest = trip;
            }
            if (trip.getDoubleValue("km") > longest.getDoubleValue("km")) {
                longest = trip;
            }
            if (trip.getIntValue("minutes") > longestTime.getIntValue("minutes")) {
                longestTime = trip;
            }
            if (trip.getIntValue("child") == 1 && (childLongest == null || trip.getIntValue("minutes") > childLongest.getIntValue("minutes"))) {
                childLongest = trip;
            }
        }
        double[] rank = rank(car, monId);
        JSONObject base = new JSONObject(true);
        base.put("carType", car.getString("carType"));
        base.put("carVin", car.getString("vin"));
        base.put("dataVersion", "V2");
        base.put("monId", monId);
        base.put("updateTime", LocalDateTime.now().format(TIME));
        base.put("uuid", car.getString("uuid"));
        base.put("driveTime", seconds);
        base.put("driveMileage", round(km, 1));
        base.put("driveAvgSpeed", (int) Math.round(km / (seconds / 3600.0)));
        base.put("driveMaxSpeed", maxSpeed);
        base.put("electricTotalUse", round(kwh, 2));
        energyShares(base, list);
        base.put("electricAvgHundred", hundred(kwh, km));
        base.put("isRanking", rank[0] > 0 ? 1 : 0);
        base.put("electricUseRanking", rank[0] == 0 ? 0 : rank[2] >= 50 ? 1 : 2);
        base.put("electricUseRankPercent", (int) rank[2]);
        base.put("reduceCarbon", carbon(km));
        base.put("plantTrees", round(carbon(km) / 1000.0 / CARBON_PER_TREE, 2));
        base.put("bestEnergyReduceCarbon", carbon(best.getDoubleValue("km")));
        base.put("earliestReduceCarbon", carbon(earliest.getDoubleValue("km")));
        base.put("latestReduceCarbon", carbon(latest.getDoubleValue("km")));
        base.put("longestMileageReduceCarbon", carbon(longest.getDoubleValue("km")));
        base.put("longestTimeReduceCarbon", carbon(longestTime.getDoubleValue("km")));
        base.put("recordBestEnergy", hundred(best.getDoubleValue("kwh"), best.getDoubleValue("km")));
        base.put("recordBestEnergyId", best.getString("id"));
        base.put("recordEarliestDepart", TIME.format(startOf(earliest)));
        base.put("recordEarliestDepartId", earliest.getString("id"));
        base.put("recordLatestDepart", TIME.format(startOf(latest)));
        base.put("recordLatestDepartId", latest.getString("id"));
        base.put("recordLongestMileage", longest.getDoubleValue("km"));
        base.put("recordLongestMileageId", longest.getString("id"));
        base.put("recordLongestTime", longestTime.getIntValue("minutes"));
        base.put("recordLongestTimeId", longestTime.getString("id"));
        base.put("speedQuickNums", (int) sum(list, "quick"));
        base.put("speedDownNums", (int) sum(list, "down"));
        base.put("speedTurnNums", (int) sum(list, "turn"));
        base.put("trackNums", round(sum(list, "accKm"), 1));
        base.put("hasAcc", car.getIntValue("hasAcc"));
        JSONObject adas = new JSONObject(true);
        adas.put("aiSmartParking", (int) sum(list, "park"));
        adas.put("aiRemoteParking", (int) sum(list, "remote"));
        adas.put("aiRemoteControl", sum(list, "remote") > 0 ? 1 : 0);
        adas.put("aiΑPolitMileage", round(sum(list, "accKm"), 2));
        adas.put("aiΑPolitTime", (int) sum(list, "accMin") * 60);
        adas.put("hasAiSmartParking", car.getIntValue("hasSmartParking"));
        adas.put("hasAiRemoteParking", car.getIntValue("hasRemoteParking"));
        if (car.getString("carType").equals("N60")) {
            JSONObject report = new JSONObject(true);
            report.put("adas", adas);
            report.put("base", base);
            return report;
        }
        base.putAll(adas);
        base.put("babyModeNums", (int) sum(list, "baby"));
        base.put("biChairNums", (int) sum(list, "biChair"));
        base.put("uvgiNums", (int) sum(list, "uvgi"));
        int childMinutes = 0;
        for (JSONObject trip : list) {
            childMinutes += trip.getIntValue("child") * trip.getIntValue("minutes");
        }
        base.put("guardingChildrenTime", childMinutes);
        base.put("isLongestMileageChild", longest.getIntValue("child"));
        base.put("isLongestTimeChild", longestTime.getIntValue("child"));
        base.put("recordChildLongestTime", childLongest == null ? 0 : childLongest.getIntValue("minutes"));
        base.put("recordChildLongestTimeId", childLongest == null ? "" : childLongest.getString("id"));
        return base;
    }

    private JSONObject singleReport(JSONObject car, JSONObject trip) {
        JSONObject c = cities.get(trip.getString("cityId"));
        double km = trip.getDoubleValue("km");
        double kwh = trip.getDoubleValue("kwh");
        double endSoc = round(trip.getDoubleValue("startSoc") - kwh / car.getDoubleValue("battery") * 100, 1);
        int rankCars = 0;
        int ahead = 0;
        for (JSONObject other : cars) {
            if (other.getString("carType").equals(car.getString("carType"))) {
                for (JSONObject t : trips(other, null)) {
                    rankCars++;
                    if (hundred(t.getDoubleValue("kwh"), t.getDoubleValue("km")) < hundred(kwh, km)) {
                        ahead++;
                    }
                }
            }
        }
        JSONObject report = new JSONObject(true);
        report.put("dataVersion", "V2");
        report.put("carType", car.getString("carType"));
        report.put("carVin", car.getString("vin"));
        report.put("userUuid", car.getString("uuid"));
        report.put("recordId", trip.getString("id"));
        report.put("driveId", trip.getString("id"));
        report.put("driveStartTime", startOf(trip).format(TIME));
        report.put("driveEndTime", endOf(trip).format(TIME));
        report.put("driveTime", trip.getIntValue("minutes") * 60);
        report.put("driveMileage", km);
        report.put("driveTotalMileage", odoAfter(car, trip));
        report.put("driveAvgSpeed", trip.getIntValue("minutes") == 0 ? 0 : (int) Math.round(km / (trip.getIntValue("minutes") / 60.0)));
        report.put("driveMaxSpeed", trip.getIntValue("maxSpeed"));
        report.put("driveStartLat", c.getDoubleValue("lat"));
        report.put("driveStartLon", c.getDoubleValue("lon"));
        report.put("driveEndLat", round(c.getDoubleValue("lat") + km / 222.0, 4));
        report.put("driveEndLon", round(c.getDoubleValue("lon") + km / 222.0, 4));
        report.put("driveStartOdo", round(odoAfter(car, trip) - km, 1));
        report.put("driveEndOdo", odoAfter(car, trip));
        report.put("driveStartSoc", trip.getDoubleValue("startSoc"));
        report.put("driveEndSoc", endSoc);
        report.put("cityId", c.getString("cityId"));
        report.put("cityName", c.getString("cityName"));
        report.put("provinceId", c.getString("provinceId"));
        report.put("provinceName", c.getString("provinceName"));
        report.put("electricTotalUse", kwh);
        report.put("electricUse", kwh);
        report.put("appSingleTripUseEle", kwh);
        energyShares(report, List.of(trip));
        report.put("electricAvgHundred", hundred(kwh, km));
        report.put("reduceCarbon", carbon(km));
        report.put("plantTrees", round(carbon(km) / 1000.0 / CARBON_PER_TREE, 2));
        report.put("rankNationCars", rankCars);
        report.put("rankNationId", ahead + 1);
        report.put("rankPercent", rankCars <= 1 ? 0 : Math.round(100f * (rankCars - ahead - 1) / (rankCars - 1)));
        report.put("isRanking", rankCars > 1 ? 1 : 0);
        report.put("hasAcc", car.getIntValue("hasAcc"));
        report.put("adasAccMileage", trip.getDoubleValue("accKm"));
        report.put("adasAccTime", trip.getIntValue("accMin") * 60);
        report.put("trackNums", trip.getDoubleValue("accKm"));
        report.put("adasAebNums", trip.getIntValue("aeb"));
        report.put("emergencyBrakeNums", trip.getIntValue("aeb"));
        report.put("adasFcwNums", trip.getIntValue("fcw"));
        report.put("adasLdwNums", trip.getIntValue("ldw"));
        report.put("adasDmsNums", trip.getIntValue("dms"));
        report.put("adasSpeedingNums", trip.getIntValue("speeding"));
        report.put("adasBeltStatus", 0);
        report.put("adasFatigueStatus", trip.getIntValue("minutes") > 240 ? 1 : 0);
        report.put("speedQuickNums", trip.getIntValue("quick"));
        report.put("speedDownNums", trip.getIntValue("down"));
        report.put("speedTurnNums", trip.getIntValue("turn"));
        report.put("guardingChildrenStatus", trip.getIntValue("child"));
        report.put("babyModeStatus", trip.getIntValue("baby"));
        report.put("biChairStatus", trip.getIntValue("biChair"));
        return report;
    }

    // ---- the year-report page ----

    private String yearPage(Map<String, String> q) {
        JSONObject car = findCar(q.get("vin"));
        String year = q.getOrDefault("year", String.valueOf(LocalDate.now().getYear()));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>年度报告</title></head><body>");
        if (car == null) {
            html.append("<p>未找到车辆</p>");
        } else {
            List<JSONObject> list = trips(car, year);
            double km = sum(list, "km");
            html.append("<h1>").append(year).append(" 年度报告</h1><p>").append(car.getString("model")).append(" ").append(car.getString("vin")).append("</p>")
                    .append("<p>出行 ").append(list.size()).append(" 次，里程 ").append(round(km, 1)).append(" km，用电 ")
                    .append(round(sum(list, "kwh"), 1)).append(" kWh，百公里电耗 ").append(hundred(sum(list, "kwh"), km))
                    .append(" kWh，减碳 ").append(round(carbon(km) / 1000.0, 1)).append(" kg</p><ul>");
            for (JSONObject city : cityList(car)) {
                html.append("<li>").append(city.getString("cityName")).append(" ").append(city.getIntValue("gotoNums")).append(" 次</li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> map = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
