/*
 * Stand-in for the game's score server and for Facebook's picture host, not the real services: one
 * small in-memory server on com.sun.net.httpserver. It reads the form body that the app sends
 * (name, fbid, score, friends) and matches on the end of the path. Run it with
 * `java stubs/server/ScoreServer.java PORT`; tests start it in-process.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ScoreServer {
	private final HttpServer http;
	private final Map<String, String> names = new LinkedHashMap<>();
	private final Map<String, Long> scores = new HashMap<>();

	public ScoreServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		new ScoreServer(Integer.parseInt(args[0])).start();
		System.out.println("Score server on http://127.0.0.1:" + args[0]);
	}

	public void start() {
		http.start();
	}

	public synchronized void clear() {
		names.clear();
		scores.clear();
	}

	/** Adds the player, or keeps the higher of the stored and the given score. */
	public synchronized void put(String name, String fbid, long score) {
		if (name != null || !names.containsKey(fbid)) {
			names.put(fbid, name);
		}
		scores.merge(fbid, score, Math::max);
	}

	public synchronized Long score(String fbid) {
		return scores.get(fbid);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String type = "application/json";
		byte[] body;
		if (path.endsWith("/picture")) {
			// Not image/png: for that the JDK's URL.getContent() gives an image object, not Android's stream.
			type = "application/octet-stream";
			body = picture(path.split("/")[1]);
		} else if (path.endsWith("registeruser.php")) {
			put(form.get("name"), form.get("fbid"), Long.parseLong(form.get("score")));
			body = form.get("fbid").getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("updatescore.php")) {
			synchronized (this) {
				if (names.containsKey(form.get("fbid"))) {
					put(null, form.get("fbid"), Long.parseLong(form.get("score")));
				}
			}
			body = "ok".getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("fbglobalboard.php") || path.endsWith("fbglobalboarddesc.php")) {
			body = board(null);
		} else if (path.endsWith("fbboard.php")) {
			List<String> friends = new ArrayList<>();
			for (String id : form.getOrDefault("friends", "").split(",")) {
				friends.add(id.replace("'", "").trim());
			}
			body = board(friends);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Every player, or those whose fbid is in only, as a JSON array, highest score first. */
	private synchronized byte[] board(Collection<String> only) {
		List<String> ids = new ArrayList<>(names.keySet());
		ids.sort((a, b) -> Long.compare(scores.get(b), scores.get(a)));
		StringBuilder json = new StringBuilder("[");
		for (String id : ids) {
			if (only != null && !only.contains(id)) {
				continue;
			}
			if (json.length() > 1) {
				json.append(',');
			}
			json.append("{\"name\":\"").append(escape(names.get(id))).append("\",\"fbid\":\"").append(escape(id))
					.append("\",\"score\":\"").append(scores.get(id)).append("\"}");
		}
		return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
	}

	/** A small PNG of one solid colour taken from the id. */
	private static byte[] picture(String id) throws IOException {
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(id.hashCode() | 0x404040).getRGB();
		for (int y = 0; y < 50; y++) {
			for (int x = 0; x < 50; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static Map<String, String> parse(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
