// Stand-in for the app's feedback server: takes the app's form-encoded feedback POSTs on
// 127.0.0.1 and keeps each one. The app finds it through the "applock.feedback.url" setting.
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedbackServer implements HttpHandler {

  private final HttpServer server;
  private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());

  private FeedbackServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/feedback", this);
    server.start();
  }

  /** Starts on the port (0: any free one). */
  public static FeedbackServer start(int port) throws IOException {
    return new FeedbackServer(port);
  }

  /** The address to put in the app's setting. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
  }

  /** The feedbacks received so far, each as its fields. */
  public List<Map<String, String>> received() {
    synchronized (received) {
      return new ArrayList<Map<String, String>>(received);
    }
  }

  public void stop() {
    server.stop(0);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    int status = 405;
    if ("POST".equals(exchange.getRequestMethod())) {
      Map<String, String> fields = new LinkedHashMap<String, String>();
      for (String pair : read(exchange.getRequestBody()).split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0)
          fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
      status = fields.containsKey("message") ? 200 : 400;
      if (status == 200)
        received.add(fields);
    }
    byte[] body = (status == 200 ? "OK" : "ERROR").getBytes("UTF-8");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0;)
      out.write(buffer, 0, n);
    return out.toString("UTF-8");
  }

  /** Runs the server on 127.0.0.1:8080 (the app's default address) until killed. */
  public static void main(String[] args) throws IOException {
    FeedbackServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("feedback server at " + server.url());
  }
}
