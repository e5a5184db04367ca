/*
 * Stand-in for the app's server and the weibo sign-in service, for the tests and the start command;
 * it is not part of the app. start() serves it on this machine and sets http.proxyHost/https.proxyHost
 * so that every host the code names (feedback.example, download.example, wap.searchportal.example,
 * open.t.qq.com, api.t.sina.com.cn …) reaches it; the code's URLs stay as they are. https goes through
 * a CONNECT tunnel to a TLS server whose certificate keytool makes at start and which is trusted
 * through HttpsURLConnection's default socket factory.
 *
 * It stores the uploads and the feedback posted to /cgi-bin/input.cgi (decoded into posts), serves the
 * search words counted from the reports the keyboard sends (most reported first, from a few counted
 * words of its own), serves the update file, packs each skin the settings download (/download/black.zip …)
 * as a zip of its drawable/ and drawableh/ folders of solid placeholder PNGs in its colour, made here, and
 * stands in for the weibo OAuth 1.0 sign-in: request token,
 * authorize page with a six-digit 授权码, access token (signatures are not checked), posting
 * (QQ /api/t/add with content, Sina /statuses/update.json with status: stored in weibo, the reply
 * holds the text), the accounts followed (/api/friends/idollist), the famous ones (/api/trends/famouslist)
 * and an account's posts (/api/statuses/user_timeline?name=), all for an access token it gave out.
 */
package com.garronor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {
    /** Every post to /cgi-bin/input.cgi: "+" is the command, then IMEI, VERSION, ID, and CONTENT and TAG decoded from GB2312. */
    public static final List<Map<String, String>> posts = new CopyOnWriteArrayList<>();
    /** Texts posted to the weibo stand-in. */
    public static final List<String> weibo = new CopyOnWriteArrayList<>();
    /** Search words reported to /searchword.php with their counts; it starts with a few of its own. */
    static final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    static { searchCounts.put("天气预报", 3); searchCounts.put("火车票", 2); searchCounts.put("电影", 1); }
    /**
     * The newest version, its text and whether the app is to fetch it in the background (run with
     * -Dupdate.version=429 -Dupdate.text=… -Dupdate.background=true); /searchword.php announces it
     * to an app that sends an older v. By default none is newer.
     */
    public static volatile int version = Integer.getInteger("update.version", 0);
    public static volatile String versionText = System.getProperty("update.text", "新版本来了，打字更快更准。");
    public static volatile boolean background = Boolean.getBoolean("update.background");
    /** The file served under /download/ (but for the skins). */
    public static volatile byte[] download = "stand-in update package".getBytes();
    /** The skins' key colours (from the keyboard's palettes) and the pictures the views read from a skin folder. */
    static final Map<String, Integer> SKINS = Map.of("blue", 0x4d7eb4, "green", 0x86ab37, "pink", 0xf5b6be, "black", 0x393939);
    static final String[] SKIN_PICTURES = { "key_0", "key_1", "key_2", "key_3", "key_4", "key_5", "key_6", "key_7",
            "grid_0", "grid_1", "background1", "background2", "background21", "background22" };
    /** Request token → its 授权码, and the access tokens given out. */
    public static final Map<String, String> pins = new ConcurrentHashMap<>();
    public static final List<String> accessTokens = new CopyOnWriteArrayList<>();
    /** The accounts followed: name, isvip, then their posts. */
    static final String[][] FRIENDS = {
            { "xiaoming", "0", "今天又加班到深夜，项目明天上线", "早上开会，下午见客户，工作好多" },
            { "xiaohong", "0", "这家餐厅的菜好吃极了，哈哈", "饿了，出门找美食，开心" },
            { "laowang", "1", "早起跑步五公里，晚上健身", "周末打篮球，下午去游泳" } };
    static boolean started = false;
    static final Random random = new Random();

    /** Starts the stand-in once per JVM and points the JVM's http and https traffic at it. */
    public static synchronized void start() throws Exception {
        if (started) return;
        File dir = Files.createTempDirectory("stubserver").toFile();
        File keys = new File(dir, "stub.p12");
        keys.deleteOnExit();
        dir.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-dname", "CN=stub", "-validity", "2", "-storetype", "PKCS12",
                "-ext", "SAN=dns:open.t.qq.com,dns:api.t.sina.com.cn", "-keystore", keys.getPath(),
                "-storepass", "stubpass", "-keypass", "stubpass")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { store.load(in, "stubpass".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, "stubpass".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Robolectric puts Conscrypt first among the providers, and the JDK's TLS cannot set up its
        // curves through it: they are set up once, here, without it.
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        tls.createSSLEngine();
        if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", StubServer::handle);
        https.createContext("/", StubServer::handle);
        http.start();
        https.start();
        ServerSocket tunnel = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        int httpsPort = https.getAddress().getPort();
        daemon(() -> {
            while (true) {
                Socket client = tunnel.accept();
                daemon(() -> connect(client, httpsPort));
            }
        });
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        started = true;
    }

    interface Job { void run() throws Exception; }

    static void daemon(Job job) {
        Thread t = new Thread(() -> { try { job.run(); } catch (Exception e) { } });
        t.setDaemon(true);
        t.start();
    }

    /** Answers a CONNECT and joins the client to the TLS server. */
    static void connect(Socket client, int httpsPort) throws Exception {
        InputStream in = client.getInputStream();
        for (int n = 0, c; n < 4 && (c = in.read()) >= 0; ) n = (c == '\r' || c == '\n') ? n + 1 : 0;
        Socket server = new Socket(java.net.InetAddress.getLoopbackAddress(), httpsPort);
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
        daemon(() -> { server.getInputStream().transferTo(client.getOutputStream()); client.close(); });
        in.transferTo(server.getOutputStream());
        server.close();
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.endsWith("/cgi-bin/input.cgi")) {
            posts.add(feedback(new String(body, "ISO-8859-1")));
            send(ex, 200, "OK".getBytes());
            return;
        }
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        q.putAll(form(new String(body, "UTF-8")));
        String reply;
        int status = 200;
        String skin = path.replaceAll("^/download/(\\w+)\\.zip$", "$1");
        if (SKINS.containsKey(skin)) {
            send(ex, 200, skin(SKINS.get(skin)));
            return;
        } else if (path.startsWith("/download/")) {
            send(ex, 200, download);
            return;
        } else if (path.endsWith("/searchword.php")) {
            reply = searchWords(q.get("words"));
            if (Integer.parseInt(q.getOrDefault("v", "0")) < version) reply += "\nupdate " + (background ? 2 : 1) + " " + versionText;
        } else if (path.endsWith("/request_token")) {
            String token = "rt" + Long.toHexString(random.nextLong());
            StringBuilder pin = new StringBuilder();
            for (int i = 0; i < 6; i++) pin.append(1 + random.nextInt(9));
            pins.put(token, pin.toString());
            reply = "oauth_token=" + token + "&oauth_token_secret=s" + token;
        } else if (path.endsWith("/authorize") && pins.containsKey(q.get("oauth_token"))) {
            reply = "<html><body>授权成功，获取到的授权码：<b>" + pins.get(q.get("oauth_token")) + "</b></body></html>";
        } else if (path.endsWith("/access_token") && pins.containsKey(q.get("oauth_token")) && pins.get(q.get("oauth_token")).equals(q.get("oauth_verifier"))) {
            String token = "at" + Long.toHexString(random.nextLong());
            accessTokens.add(token);
            reply = "oauth_token=" + token + "&oauth_token_secret=s" + token + "&name=me";
        } else if (path.matches(".*/(api/t/add|statuses/update(\\.json)?)") && accessTokens.contains(q.get("oauth_token"))) {
            String text = q.containsKey("status") ? q.get("status") : q.getOrDefault("content", "");
            weibo.add(text);
            reply = "{\"ret\":0,\"data\":{\"text\":" + quote(text) + "}}";
        } else if (path.matches(".*/api/(friends/idollist|trends/famouslist|statuses/user_timeline)") && accessTokens.contains(q.get("oauth_token"))) {
            List<String> info = new ArrayList<>();
            for (String[] f : FRIENDS) {
                if (path.endsWith("idollist") || path.endsWith("famouslist") && f[1].equals("1"))
                    info.add("{\"name\":" + quote(f[0]) + ",\"isvip\":" + f[1] + "}");
                else if (f[0].equals(q.get("name")))
                    for (int i = 2; i < f.length; i++) info.add("{\"text\":" + quote(f[i]) + "}");
            }
            reply = "{\"ret\":0,\"data\":{\"info\":[" + String.join(",", info) + "]}}";
        } else {
            status = 404;
            reply = "no such page or token";
        }
        send(ex, status, reply.getBytes("UTF-8"));
    }

    /** Counts the reported words (letter pairs, comma-separated); replies the two most reported as the
     *  strip's search word, then up to 50 hot words, most reported first, one a line. */
    static synchronized String searchWords(String report) throws java.io.IOException {
        if (report != null)
            for (String w : report.split(",")) searchCounts.merge(letters(w), 1, Integer::sum);
        List<String> hot = new ArrayList<>(searchCounts.keySet());
        hot.sort((a, b) -> searchCounts.get(b) - searchCounts.get(a));
        hot = hot.subList(0, Math.min(50, hot.size()));
        return hot.get(0) + "　" + hot.get(1) + "\n" + String.join("\n", hot);
    }

    /** A skin package: each picture a 32x32 PNG filled with the colour (grid_1, the pressed letter key, a shade darker), in drawable/ and drawableh/. */
    static byte[] skin(int rgb) throws java.io.IOException {
        byte[] key = png(rgb), pressed = png((rgb >> 1) & 0x7f7f7f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String dir : new String[] { "drawable/", "drawableh/" })
                for (String name : SKIN_PICTURES) {
                    zip.putNextEntry(new ZipEntry(dir + name + ".png"));
                    zip.write(name.equals("grid_1") ? pressed : key);
                }
        }
        return out.toByteArray();
    }

    static byte[] png(int rgb) throws java.io.IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++)
            for (int x = 0; x < 32; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int status, byte[] data) throws java.io.IOException {
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    static Map<String, String> form(String s) throws java.io.IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String item : s.split("&")) {
            int i = item.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(item.substring(0, i), "UTF-8"), URLDecoder.decode(item.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** "+=CMD%0D%0AKEY%3Dvalue%0D%0A…"; CONTENT and TAG are GB2312 bytes written as letter pairs. */
    static Map<String, String> feedback(String body) throws java.io.IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : body.split("%0D%0A")) {
            String[] kv = line.replace("%3D", "=").split("=", 2);
            if (kv.length < 2) continue;
            if (kv[0].equals("CONTENT") || kv[0].equals("TAG")) kv[1] = letters(kv[1]);
            m.put(kv[0], kv[1]);
        }
        return m;
    }

    /** GB2312 bytes written as letter pairs 'a' + b/26, 'a' + b%26. */
    static String letters(String s) throws java.io.IOException {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) ((s.charAt(2 * i) - 'a') * 26 + s.charAt(2 * i + 1) - 'a');
        return new String(b, "GB2312");
    }
}
