// Stand-in for the app's generation backend (its server can't be had): a plain HTTP server on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import a.bd.jniutils.TkNative;

/**
 * Reads the app's signed requests ({"rv":1,"ki":RSA(token),"data":AES(request JSON)}) with the private half of
 * the libtk stand-in's key (TkNative), and answers {"data":AES(reply JSON)} with the same token's AES key.
 * POST generateImage draws an image of the requested ratio whose colours follow the prompt (a stand-in for
 * the model); it and the image tools (inpaintImage, lineartImage, bgExpansionImage, enhancer, faceSwapImage) tint
 * the uploaded photo named by image_name; each result is served under images/ (face swap answers "urls", the
 * others "images"). imageToText describes the uploaded photo; checkImage passes an upload that reads as an image. start() runs it once per process and points the app's client at it (system property
 * "api_base_url"); setFailing(true) makes it answer HTTP 503.
 * Image → video: createVideo answers a task_id; videoStatus answers status 1 (processing, progress 33, 66), then 2 with
 * a video_url under videos/ (a few stand-in bytes, not a real MP4).
 * Translation: start() also points the translation sites at it (system property "translate_base_url"); GET
 * translate_a/single answers in Google's shape for q, in Bing's for text. No translator is here: the text comes back
 * as it is, as for a prompt already in English.
 */
public final class BackendServer {
    private final HttpServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, Integer> videoPolls = new ConcurrentHashMap<>();
    private volatile boolean failing;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String path : new String[]{"generateImage", "inpaintImage", "lineartImage", "bgExpansionImage", "enhancer",
                "faceSwapImage", "imageToText", "checkImage"}) {
            server.createContext("/" + path, this::answer);
        }
        server.createContext("/images/", this::image);
        server.createContext("/createVideo", this::answer);
        server.createContext("/videoStatus", this::answer);
        server.createContext("/videos/", this::video);
        server.createContext("/redeemCodePro", this::answer);
        server.createContext("/translate_a/single", this::translate);
        server.start();
    }

    private static BackendServer running;

    /** Starts the server once per process (the app's client keeps its first base URL) and points the client at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
            System.setProperty("api_base_url", running.baseUrl());
            System.setProperty("translate_base_url", running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            if (failing) {
                send(exchange, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, TkNative.privateKey());
            String token = new String(rsa.doFinal(Base64.getDecoder().decode(body.getString("ki"))), StandardCharsets.UTF_8);
            JSONObject request = new JSONObject(new String(aes(Cipher.DECRYPT_MODE, token,
                    Base64.getMimeDecoder().decode(body.getString("data"))), StandardCharsets.UTF_8));

            String path = exchange.getRequestURI().getPath();
            String upload = request.optString("image_name", request.optString("face_id"));
            if (path.endsWith("/redeemCodePro")) {
                // A redeem code would grant Pro like a purchase: this stand-in refuses every code (non-zero code).
                JSONObject refused = new JSONObject().put("code", 1).put("msg", "invalid redeem code");
                send(exchange, 200, "application/json", new JSONObject().put("data", Base64.getEncoder().encodeToString(
                        aes(Cipher.ENCRYPT_MODE, token, refused.toString().getBytes(StandardCharsets.UTF_8)))).toString()
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject data = new JSONObject().put("status", 1);
            if (path.endsWith("/createVideo")) {
                String taskId = UUID.randomUUID().toString();
                videoPolls.put(taskId, 0);
                data.put("task_id", taskId);
            } else if (path.endsWith("/videoStatus")) {
                // Processing for two status calls (progress 33, 66), then done with the video's URL.
                String taskId = request.optString("task_id");
                int polls = videoPolls.merge(taskId, 1, Integer::sum);
                data.put("status", polls < 3 ? 1 : 2).put("progress", Math.min(100, polls * 33));
                if (polls >= 3) data.put("video_url", baseUrl() + "videos/" + taskId + ".mp4");
            } else if (path.endsWith("/checkImage")) {
                // No moderation here: an upload that reads as an image passes (status 0); a missing one fails (400).
                read(upload);
                data.put("status", 0);
            } else if (path.endsWith("/imageToText")) {
                data.put("text", describe(read(upload)));
            } else {
                String name = UUID.randomUUID() + ".png";
                images.put(name, upload.isEmpty() ? draw(request.optString("prompt"), request.optString("ratio"))
                        : transform(read(upload), request.optString("prompt") + path, request.optInt("denoising_strength")));
                data.put("task_id", name.substring(0, name.length() - 4));
                JSONArray urls = new JSONArray().put(baseUrl() + "images/" + name);
                data.put(path.endsWith("/faceSwapImage") ? "urls" : "images", urls);
            }
            JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok").put("data", data);
            String encrypted = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, token,
                    reply.toString().getBytes(StandardCharsets.UTF_8)));
            send(exchange, 200, "application/json",
                    new JSONObject().put("data", encrypted).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void translate(HttpExchange exchange) throws IOException {
        if (failing) {
            send(exchange, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        try {
            String reply = query.containsKey("q")
                    ? new JSONArray().put(new JSONArray().put(new JSONArray().put(query.get("q")).put(query.get("q")))).toString()
                    : new JSONArray().put(new JSONObject().put("translations", new JSONArray().put(
                            new JSONObject().put("text", query.getOrDefault("text", "")).put("to", query.get("to"))))).toString();
            send(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The finished video: a few bytes standing in for the MP4 (no encoder here); the player gets its URL. */
    private void video(HttpExchange exchange) throws IOException {
        send(exchange, 200, "video/mp4", "stand-in video".getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] png = images.get(path.substring(path.lastIndexOf('/') + 1));
        if (png == null) send(exchange, 404, "text/plain", new byte[0]);
        else send(exchange, 200, "image/png", png);
    }

    /** AES-CBC with the token's first 16 characters as key and the next 16 as IV (as TokenUtils does). */
    private static byte[] aes(int mode, String token, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(token.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(token.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(input);
    }

    /** A 512-pixel-wide image of ratio "w:h" (else square), a gradient between two colours taken from the prompt. */
    private static byte[] draw(String prompt, String ratio) throws IOException {
        int width = 512;
        int height = width;
        String[] parts = ratio.split(":");
        if (parts.length == 2 && parts[0].matches("\\d+") && parts[1].matches("\\d+") && !parts[0].equals("0")) {
            height = Math.max(1, width * Integer.parseInt(parts[1]) / Integer.parseInt(parts[0]));
        }
        int hash = prompt.hashCode();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setPaint(new GradientPaint(0, 0, new Color(hash & 0xFFFFFF), width, height, new Color(~hash & 0xFFFFFF)));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An uploaded photo: the storage stand-in's folder, java.io.tmpdir/firebase-storage/<bucket>/<image_name>. */
    private static BufferedImage read(String imageName) throws IOException {
        File[] buckets = new File(System.getProperty("java.io.tmpdir"), "firebase-storage").listFiles();
        for (int i = 0; buckets != null && i < buckets.length; i++) {
            File file = new File(buckets[i], imageName);
            if (file.isFile()) return ImageIO.read(file);
        }
        throw new IOException("no upload " + imageName);
    }

    /** Image to text: the photo's size and its average colour, as a prompt. */
    private static String describe(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
            }
        }
        return String.format("a %dx%d picture, mostly #%02x%02x%02x", image.getWidth(), image.getHeight(),
                r / count, g / count, b / count);
    }

    /**
     * The image tools (image to image, inpaint, line art, expand, enhance, face swap): the photo blended toward a
     * colour taken from the prompt and the tool, the more the higher the strength (0-100, else half).
     */
    private static byte[] transform(BufferedImage source, String prompt, int strength) throws IOException {
        float amount = (strength > 0 && strength <= 100 ? strength : 50) / 100f;
        Color tint = new Color(prompt.hashCode() & 0xFFFFFF);
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.drawImage(source, 0, 0, null);
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, amount));
        graphics.setColor(tint);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
