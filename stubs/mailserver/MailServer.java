// Stand-in for the mail server that delivers the password-retrieval code: a plain SMTP receiver on
// 127.0.0.1 that keeps each message. The app finds it through the "applock.mail.server" setting.
package mailserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MailServer implements Runnable {

  /** A received mail: its recipient and its text (headers and body). */
  public static final class Mail {
    public final String to;
    public final String text;

    Mail(String to, String text) {
      this.to = to;
      this.text = text;
    }
  }

  private final ServerSocket socket;
  private final List<Mail> received = Collections.synchronizedList(new ArrayList<Mail>());

  private MailServer(int port) throws IOException {
    socket = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
    Thread thread = new Thread(this, "mail-server");
    thread.setDaemon(true);
    thread.start();
  }

  /** Starts on the port (0: any free one). */
  public static MailServer start(int port) throws IOException {
    return new MailServer(port);
  }

  /** The address to put in the app's setting. */
  public String address() {
    return "127.0.0.1:" + socket.getLocalPort();
  }

  public List<Mail> received() {
    synchronized (received) {
      return new ArrayList<Mail>(received);
    }
  }

  public void stop() throws IOException {
    socket.close();
  }

  @Override
  public void run() {
    while (!socket.isClosed()) {
      try (Socket client = socket.accept()) {
        session(client);
      } catch (IOException e) {
        // a closed server or a broken session: the next one is served
      }
    }
  }

  private void session(Socket client) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
    OutputStream out = client.getOutputStream();
    reply(out, "220 127.0.0.1 ready");
    String to = null;
    String line;
    while ((line = in.readLine()) != null) {
      String command = line.toUpperCase();
      if (command.startsWith("RCPT TO:")) {
        to = line.substring(8).trim().replace("<", "").replace(">", "");
        reply(out, "250 OK");
      } else if (command.equals("DATA")) {
        reply(out, "354 End data with <CR><LF>.<CR><LF>");
        StringBuilder text = new StringBuilder();
        while ((line = in.readLine()) != null && !line.equals("."))
          text.append(line.startsWith("..") ? line.substring(1) : line).append('\n');
        received.add(new Mail(to, text.toString()));
        reply(out, "250 OK");
      } else if (command.equals("QUIT")) {
        reply(out, "221 Bye");
        return;
      } else {
        reply(out, "250 OK");
      }
    }
  }

  private static void reply(OutputStream out, String text) throws IOException {
    out.write((text + "\r\n").getBytes("UTF-8"));
    out.flush();
  }
}
