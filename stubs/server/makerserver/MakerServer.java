package makerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * A stand-in for the maker's server that the splash talks to, on this machine only.
 * <ul>
 * <li>GET /service/splash_12/{appID}: the "more apps" JSON, read from stubs/server/apps.json;</li>
 * <li>POST /service/storeGCM/app: stores (in memory) and prints what SendAppToken posts;</li>
 * <li>GET /images/{name}: a plain one-colour PNG placeholder icon.</li>
 * </ul>
 * The app keeps its http://maker.example/... URLs: {@link #start()} listens on a free loopback port
 * and points the JVM's HTTP proxy (http.proxyHost/http.proxyPort) at it, so every plain HTTP
 * request of this JVM comes here. {@link #stop()} leaves the proxy pointing at the closed port, so
 * nothing goes out to the network and the app sees a server that is down.
 * Standalone (from the project folder, after the test classes are compiled):
 * java -cp target/test-classes makerserver.MakerServer
 */
public class MakerServer {

    /** The answer to GET /service/splash_12/{appID}; a test may point it at another file. */
    public static File DATA = new File(System.getProperty("basedir", "."), "stubs/server/apps.json");

    private static HttpServer server;
    private static final List<String> tokens = new ArrayList<String>();
    private static final AtomicInteger appListRequests = new AtomicInteger();

    /**
     * Starts the server with no stored tokens and a request count of 0, points the JVM's HTTP
     * proxy at it and returns its port.
     */
    public static synchronized int start() throws IOException {
        stop();
        synchronized (tokens) {
            tokens.clear();
        }
        appListRequests.set(0);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/splash_12/", exchange -> {
            appListRequests.incrementAndGet();
            send(exchange, "application/json", Files.readAllBytes(DATA.toPath()));
        });
        server.createContext("/service/storeGCM/app", exchange -> {
            String token = new String(readAll(exchange.getRequestBody()), "UTF-8");
            synchronized (tokens) {
                tokens.add(token);
            }
            System.out.println("MakerServer: stored token " + token);
            send(exchange, "application/json", "{\"success\":1}".getBytes("UTF-8"));
        });
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            send(exchange, "image/png", icon(name));
        });
        server.start();

        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Stops the server; the proxy setting stays, so requests now fail as with a server that is down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The request bodies SendAppToken posted since the last start, oldest first. */
    public static List<String> storedTokens() {
        synchronized (tokens) {
            return new ArrayList<String>(tokens);
        }
    }

    /** How many times the app list was asked for since the last start. */
    public static int appListRequests() {
        return appListRequests.get();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("MakerServer listening on 127.0.0.1:" + start());
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    // A 96x96 square in a colour taken from the name, so different icons look different.
    private static byte[] icon(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
