// Stand-in for the cross-promotion ad server that DownloadListIcon and DownloadGift ask:
// a small catalogue on 127.0.0.1, each app with a plain PNG icon served from here.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AdServer {
	static final String[][] LIST = { { "Photo Frames", "com.example.frames" }, { "Face Blender", "com.example.blender" } };
	static final String[][] GIFT = { { "Cartoon Camera", "com.example.cartoon" }, { "Beard Booth", "com.example.beard" },
			{ "Sticker Maker", "com.example.sticker" } };

	/** Starts the server on a free port and gives its base address. */
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/get_epic_app_ad_list.php", ex -> answer(ex, LIST, base));
		server.createContext("/get_epic_app_ad_gift.php", ex -> answer(ex, GIFT, base));
		server.createContext("/icon.png", ex -> {
			BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			icon.getGraphics().fillRect(0, 0, 16, 16);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(icon, "png", png);
			send(ex, png.toByteArray());
		});
		server.start();
		return base;
	}

	static void answer(HttpExchange ex, String[][] apps, String base) throws IOException {
		String pid = "";
		for (String field : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&"))
			if (field.startsWith("pid="))
				pid = URLDecoder.decode(field.substring(4), UTF_8);
		StringBuilder json = new StringBuilder("{\"success\":" + (pid.isEmpty() ? 0 : 1));
		if (!pid.isEmpty()) {
			json.append(",\"app_list\":[");
			for (int i = 0; i < apps.length; i++)
				json.append(i > 0 ? "," : "").append(String.format(
						"{\"app_name\":\"%s\",\"package_name\":\"%s\",\"icon_url\":\"%sicon.png\"}", apps[i][0], apps[i][1], base));
			json.append("]");
		}
		send(ex, json.append("}").toString().getBytes(UTF_8));
	}

	static void send(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
