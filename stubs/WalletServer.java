// Stand-in for the app's server: answers DBUtil's calls (/GetMyWalletInfo?agent=<id>, ...) with each
// field summed over the agent's records of that call in wallet.csv ("cashState.x" go into a nested
// cashState); 404 for an agent with no records. As an HTTP proxy it serves policy.png for /doc/policy.png.
// Run from the project's root: java stubs/WalletServer.java (port 18080 on loopback)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class WalletServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/doc/policy.png", ex -> send(ex, 200, Files.readAllBytes(Path.of("stubs/policy.png"))));
        server.createContext("/", WalletServer::answer);
        server.start();
    }

    static void answer(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring(1);
        String query = String.valueOf(ex.getRequestURI().getQuery());
        String agent = query.substring(query.indexOf('=') + 1);
        Map<String, Map<String, BigDecimal>> groups = new TreeMap<>();
        boolean known = false;
        for (String line : Files.readAllLines(Path.of("stubs/wallet.csv"))) {
            String[] record = line.split(",");
            known |= record[0].equals(agent);
            if (record[0].equals(agent) && record[1].equals(call)) {
                String[] field = record[2].split("\\.", 2);
                groups.computeIfAbsent(field.length > 1 ? field[0] : "", g -> new TreeMap<>())
                        .merge(field[field.length - 1], new BigDecimal(record[3]), BigDecimal::add);
            }
        }
        StringJoiner json = new StringJoiner(",", "{", "}");
        groups.forEach((group, sums) -> {
            StringJoiner fields = new StringJoiner(",");
            sums.forEach((name, sum) -> fields.add("\"" + name + "\":\"" + sum + "\""));
            json.add(group.isEmpty() ? fields.toString() : "\"" + group + "\":{" + fields + "}");
        });
        send(ex, known ? 200 : 404, (known ? json.toString() : "").getBytes("UTF-8"));
    }

    static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
