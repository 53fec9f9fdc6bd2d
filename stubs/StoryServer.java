/*
 * Stand-in for the app's story server, which can't be reached here. It serves, under /BibleStoryAm/,
 * api.php (all categories), api.php?story=CID (the stories of that category), and the files of
 * category/, story/ and mp3/ beside this file. The answers are computed from stories.tsv.
 *
 * Start it alone from the project's root: java stubs/StoryServer.java [port]   (8080 when none)
 * and point the app at it with -Dbiblestory.server=http://127.0.0.1:PORT/BibleStoryAm/
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.StringJoiner;

public class StoryServer {
    static final String ROOT = "/BibleStoryAm/";
    static final Path DIR = Paths.get("stubs").toAbsolutePath();
    static final String[] CATEGORY_KEYS = {"cid", "cname", "cimage"};
    static final String[] STORY_KEYS = {"id", "title", "description", "cid", "image", "mp3"};

    /** Starts the server on this machine; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, StoryServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("story server stand-in: http://127.0.0.1:" + server.getAddress().getPort() + ROOT);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ROOT.length());
        String query = exchange.getRequestURI().getQuery();
        Path file = DIR.resolve(name).normalize();
        byte[] body = null;
        if (name.equals("api.php")) {
            String cid = query != null && query.startsWith("story=") ? query.substring("story=".length()) : null;
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + ROOT;
            body = answer(cid, base).getBytes(StandardCharsets.UTF_8);
        } else if (file.startsWith(DIR) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** All categories when cid is null, else the stories of category cid, each mp3 as a full URL. */
    static String answer(String cid, String base) throws IOException {
        StringJoiner rows = new StringJoiner(",", "{\"story_app\":[", "]}");
        for (String line : Files.readAllLines(DIR.resolve("stories.tsv"), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", -1);
            if (cid == null && fields[0].equals("category")) {
                rows.add(object(CATEGORY_KEYS, fields));
            } else if (cid != null && fields[0].equals("story") && fields[4].equals(cid)) {
                if (!fields[6].isEmpty()) {
                    fields[6] = base + "mp3/" + fields[6];
                }
                rows.add(object(STORY_KEYS, fields));
            }
        }
        return rows.toString();
    }

    static String object(String[] keys, String[] fields) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keys.length; i++) {
            object.add(quote(keys[i]) + ":" + quote(fields[i + 1]));
        }
        return object.toString();
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
