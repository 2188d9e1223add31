package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server, on this machine only: keeps players and scores in memory and
 * answers under /actg2/ by ?type=: 101 the app's status, 102 the daily report, 103 the ranking
 * (a player is known by the device's uid; a nickname another player holds is refused; code 404
 * while the player has none). The README says how to start it and point the app at it.
 */
public final class GameServer {

	/** A player: nickname (null until set) and best score. */
	static final class Player {
		String name;
		int score;
	}

	final HttpServer http;
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final List<JSONObject> reports = new ArrayList<JSONObject>();

	public GameServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/actg2/", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		String query = String.valueOf(exchange.getRequestURI().getQuery());
		byte[] answer;
		try {
			answer = answer(query, read(exchange.getRequestBody())).toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
		} catch (JSONException e) {
			answer = new byte[0];
			exchange.sendResponseHeaders(400, -1);
		}
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	synchronized JSONObject answer(String query, String body) throws JSONException {
		JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
		JSONObject answer = new JSONObject().put("code", 200);
		if (query.equals("type=101")) {
			return answer.put("message", players.size() + " players");
		} else if (query.equals("type=102")) {
			reports.add(request);
			return answer;
		} else if (!query.equals("type=103")) {
			throw new JSONException("unknown type " + query);
		}
		String uid = request.optString("uid");
		Player player = players.get(uid);
		if (player == null) {
			player = new Player();
			players.put(uid, player);
		}
		player.score = Math.max(player.score, request.getInt("score"));
		String name = request.optString("name", null);
		if (name != null) {
			for (Player other : players.values()) {
				if (other != player && name.equals(other.name)) {
					return answer.put("code", 409).put("message", "昵称“" + name + "”已被使用");
				}
			}
			player.name = name;
		}
		if (player.name == null) {
			return answer.put("code", 404).put("message", "请先设置昵称");
		}
		List<Player> board = new ArrayList<Player>();
		for (Player other : players.values()) {
			if (other.name != null) {
				board.add(other);
			}
		}
		board.sort((left, right) -> right.score - left.score);
		JSONArray items = new JSONArray();
		for (Player other : board) {
			items.put(new JSONObject().put("name", other.name).put("score", other.score));
		}
		return answer.put("name", player.name).put("items", items);
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		for (int n; (n = in.read(buffer)) >= 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	public static void main(String[] args) throws IOException {
		new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8599);
		System.out.println("game server stand-in on 127.0.0.1");
	}
}
