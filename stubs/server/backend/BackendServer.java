// Backend stand-in for the app's placeholder servers (*.example), for tests and the start run.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One small HTTP server that answers, by path, every request the app sends when the JVM property
 * "albetix.server" points at it. The dispatch table maps a path (without query) to a handler; the
 * handler groups ({@link StartupApi}, {@link AccountApi}, {@link AssessApi}) each add their own
 * entries, so a new endpoint is one {@link #route} line plus its method.
 *
 * <p>All state (accounts, sessions, SMS codes, answers, report counts) lives in {@link Store}, in
 * memory, seeded from backend/data.json on the class path. Every JSON answer is HTTP 200 with the
 * app's envelope {"state":..,"msg":..,"data":..}; only unknown paths get a 404.
 */
public class BackendServer {

    /** One endpoint. Runs under the store lock, so handlers need no locking of their own. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final JsonObject data;
    final Store store;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean verbose;

    /** Loads backend/data.json from the class path and builds the dispatch table. */
    public BackendServer() {
        this.data = Json.loadResource("backend/data.json");
        this.store = new Store(data);
        StartupApi.register(this);
        AccountApi.register(this);
        AssessApi.register(this);
        ThirdApi.register(this);
        ProjectApi.register(this);
        ClassroomApi.register(this);
        HouseApi.register(this);
        WebApi.register(this);
        MeApi.register(this);
        ChatApi.register(this);
        CommunityApi.register(this);
        QaApi.register(this);
    }

    /** Adds a dispatch entry; the path is matched exactly, query excluded. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Binds 127.0.0.1 on a free port. */
    public void start() throws IOException {
        start(0);
    }

    public synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** "http://127.0.0.1:PORT" (only valid after {@link #start}). */
    public String url() {
        if (server == null) {
            throw new IllegalStateException("server not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Prints one line per request to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The last SMS code made for this mobile (also after it was used), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    /** A stored field of the user with this mobile (e.g. "nickname", "user_state", "uid", "ym_uid"), or null. */
    public String userField(String mobile, String field) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            return u == null ? null : u.get(field);
        }
    }

    /** Copy of every stored field of the user with this mobile, or null when there is none. */
    public Map<String, String> user(String mobile) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            return u == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(u.fields));
        }
    }

    /** True when the user with this mobile exists and has exactly this password. */
    public boolean checkPassword(String mobile, String password) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            return u != null && u.checkPassword(password);
        }
    }

    /** Creates (or finds) an account with this mobile; a non-empty password is set on it. Returns its uid. */
    public String createUser(String mobile, String password) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            if (u == null) {
                u = store.createUser(mobile, "86");
            }
            if (password != null && !password.isEmpty()) {
                u.setPassword(password);
            }
            return u.get("uid");
        }
    }

    /** Assessment answers stored for the user with this mobile (each a param map), oldest first. */
    public List<Map<String, String>> assessments(String mobile) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            return u == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(u.assessments);
        }
    }

    /** How many analytics reports of this kind ("click", "pv", "time") were accepted. */
    public int reportCount(String kind) {
        synchronized (store) {
            return store.reportCount(kind);
        }
    }

    /** Logs the user with this mobile in: the value of a new HNBSESSIONID cookie, or null when there is no such user. */
    public String newSession(String mobile) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            return u == null ? null : store.newSession(u);
        }
    }

    /** Number of live sessions (logged-in cookies). */
    public int sessionCount() {
        synchronized (store) {
            return store.sessionCount();
        }
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Reply reply;
        Call call = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            call = new Call(this, ex, body);
            Handler h = routes.get(path);
            if (h == null && path.startsWith(StartupApi.STATIC_PREFIX)) {
                h = routes.get(StartupApi.STATIC_PREFIX);
            }
            // routes ending in "/" also match longer paths (an id at the end, e.g. /theme/favorite/12)
            for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                h = routes.get(path.substring(0, i + 1));
            }
            if (h == null) {
                System.err.println("[backend] no handler for " + ex.getRequestMethod() + " "
                        + call.originalHost() + path);
                reply = Reply.fail(404, "no such api: " + path);
                reply.status = 404;
            } else {
                synchronized (store) {
                    reply = h.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "server error: " + e);
            reply.status = 500;
        }
        if (verbose) {
            System.out.println("[backend] " + ex.getRequestMethod() + " "
                    + (call == null ? "" : call.originalHost()) + ex.getRequestURI() + " -> "
                    + reply.status + " " + reply.summary());
        }
        for (String[] h : reply.headers) {
            ex.getResponseHeaders().add(h[0], h[1]);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    /** Starts the server (optional port argument) and prints its URL. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        s.setVerbose(true);
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        System.out.println("Run the app with -Dalbetix.server=" + s.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
