package app.applock;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * POSTs a FeedbackInfo, form encoded, to the feedback server. The server's address is the
 * "applock.feedback.url" setting (a system property), by default the server on this machine.
 */
final class FeedbackSender
{
  static final String URL_SETTING = "applock.feedback.url";
  static final String DEFAULT_URL = "http://127.0.0.1:8080/feedback";

  private FeedbackInfo info;

  void setInfo(FeedbackInfo info)
  {
    this.info = info;
  }

  /**
   * True when the server answered 200; false when it answered otherwise or could not be reached.
   */
  Boolean send()
  {
    HttpURLConnection connection = null;
    try
    {
      byte[] body = encode().getBytes("UTF-8");
      connection = (HttpURLConnection)new URL(System.getProperty(URL_SETTING, DEFAULT_URL)).openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      OutputStream out = connection.getOutputStream();
      out.write(body);
      out.close();
      return Boolean.valueOf(connection.getResponseCode() == HttpURLConnection.HTTP_OK);
    }
    catch (IOException e)
    {
      AppLogs.log.logError(e.getMessage());
      return Boolean.FALSE;
    }
    finally
    {
      if (connection != null)
        connection.disconnect();
    }
  }

  private String encode() throws IOException
  {
    String[][] fields = { { "appName", info.appName }, { "appVersion", info.appVersion },
        { "message", info.message }, { "contact", info.contact }, { "category", info.category },
        { "country", info.country }, { "deviceModel", info.deviceModel }, { "osVersion", info.osVersion } };
    StringBuilder sb = new StringBuilder();
    for (String[] field : fields)
    {
      if (sb.length() > 0)
        sb.append('&');
      sb.append(field[0]).append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
    }
    return sb.toString();
  }
}
