/*
 * Stands in for LTA DataMall's BusArrivalv2 service, for runs and tests on this
 * machine, where the real DataMall can't be reached. The app keeps its URL
 * (http://datamall2.mytransport.sg/ltaodataservice/); runs and tests point the
 * JVM's http.proxyHost/http.proxyPort at this server, which then receives the
 * requests as an HTTP proxy would (absolute URI in the request line).
 *
 * It answers GET .../ltaodataservice/BusArrivalv2?BusStopCode=...[&ServiceNo=...]
 * from a data file (see arrivals.json) of stop code -> services -> buses, where
 * each bus gives its minutes to arrival. EstimatedArrival is now + minutes + 30 s,
 * so the app (which floors to whole minutes) shows exactly those minutes.
 * Stops are matched by their whole code, as DataMall does: "1012" finds no stop.
 * A bus that isn't coming has all fields "", as the real service does, except
 * Latitude/Longitude, which are null: Gson can't read "" into the app's Double.
 *
 * Usage: java datamall.DataMallServer PORT DATA_FILE   (PORT 0 = any free port)
 */
package datamall;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMallServer {

    /** One service at a stop, as in the data file. */
    static class StopService {
        String ServiceNo, Operator, OriginCode, DestinationCode, Latitude, Longitude;
        List<Bus> Buses;
    }

    /** One coming bus, as in the data file. */
    static class Bus {
        int Minutes;
        String Load, Feature, Type;
    }

    private static final String PATH = "/ltaodataservice/BusArrivalv2";
    private static final String METADATA =
            "http://datamall2.mytransport.sg/ltaodataservice/$metadata#BusArrivalv2/@Element";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, List<StopService>> stops;
    private final HttpServer server;

    private DataMallServer(int port, String dataFile) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            stops = gson.fromJson(in, new TypeToken<Map<String, List<StopService>>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static DataMallServer start(int port, String dataFile) throws IOException {
        return new DataMallServer(port, dataFile);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java datamall.DataMallServer PORT DATA_FILE");
            System.exit(2);
        }
        DataMallServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("DataMall stand-in listening on http://localhost:" + s.getPort() + " (use it as HTTP proxy)");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String code = query.get("BusStopCode");
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(ex.getRequestMethod()) || path == null || !path.endsWith(PATH) || code == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("odata.metadata", METADATA);
        reply.addProperty("BusStopCode", code);
        JsonArray services = new JsonArray();
        for (Map.Entry<String, List<StopService>> stop : stops.entrySet()) {
            if (!stop.getKey().equals(code)) continue;
            reply.addProperty("BusStopCode", stop.getKey());
            for (StopService s : stop.getValue()) {
                if (query.containsKey("ServiceNo") && !s.ServiceNo.equals(query.get("ServiceNo"))) continue;
                JsonObject service = new JsonObject();
                service.addProperty("ServiceNo", s.ServiceNo);
                service.addProperty("Operator", s.Operator);
                String[] names = {"NextBus", "NextBus2", "NextBus3"};
                for (int i = 0; i < names.length; i++) {
                    service.add(names[i], bus(s, i < s.Buses.size() ? s.Buses.get(i) : null));
                }
                services.add(service);
            }
        }
        reply.add("Services", services);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
    }

    /** A bus of the reply; null bus = not coming (all "", Latitude/Longitude null). */
    private static JsonObject bus(StopService s, Bus b) {
        String eta = "";
        if (b != null) {
            Date when = new Date(System.currentTimeMillis() + b.Minutes * 60000L + 30000L);
            eta = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(when);
        }
        JsonObject o = new JsonObject();
        o.addProperty("OriginCode", b == null ? "" : s.OriginCode);
        o.addProperty("DestinationCode", b == null ? "" : s.DestinationCode);
        o.addProperty("EstimatedArrival", eta);
        o.add("Latitude", b == null ? JsonNull.INSTANCE : new JsonPrimitive(s.Latitude));
        o.add("Longitude", b == null ? JsonNull.INSTANCE : new JsonPrimitive(s.Longitude));
        o.addProperty("VisitNumber", b == null ? "" : "1");
        o.addProperty("Load", b == null ? "" : b.Load);
        o.addProperty("Feature", b == null ? "" : b.Feature);
        o.addProperty("Type", b == null ? "" : b.Type);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
