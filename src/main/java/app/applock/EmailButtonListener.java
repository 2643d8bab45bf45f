/*
 * Each click makes a fresh six-digit code and sends it on a worker thread. The code is stored in
 * the activity only when every SMTP reply succeeds.
 */
package app.applock;

import android.view.View;
import android.widget.Toast;

import com.evencomfortcousin.band.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.security.SecureRandom;

/**
 * Sends (or sends again) a new unlock code to the retrieval email, by SMTP through the mail
 * server in the "applock.mail.server" setting (host:port), and on success switches the dialog to
 * its code-entry state.
 */
final class EmailButtonListener implements View.OnClickListener {

	static final String SERVER_SETTING = "applock.mail.server";

	final EmailPromptDialog owner;

	EmailButtonListener(EmailPromptDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View button) {
		final LockActivity activity = (LockActivity) owner.C;
		final String email = owner.q_2.getString("emailAddress");
		// nextInt(900000) gives 0 to 899999, so the code runs from 100000 to 999999 and always has
		// six digits.
		final String code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
		// The system property, when set, overrides the mail server string resource.
		final String server = System.getProperty(SERVER_SETTING, activity.getString(R.string.lock_mail_server));
		final String text = "Subject: " + activity.getString(R.string.lock_mail_subject) + "\r\nTo: " + email
				+ "\r\n\r\n" + activity.getString(R.string.lock_mail_text, code);
		// The button stays disabled until the reply is handled, so a second tap cannot start a
		// parallel send.
		button.setEnabled(false);
		// The socket I/O runs off the UI thread, because Android forbids network access on the
		// main thread.
		new Thread() {
			@Override
			public void run() {
				// An invalid address short-circuits, so no connection is opened.
				final boolean sent = MarkupUtils.isValidEmail(email) && send(server, email, text);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						button.setEnabled(true);
						if (sent) {
							// Only the latest code is kept, so a code from an earlier mail no
							// longer matches in CodeCheckClickListener.
							activity.sentCode = code;
							activity.sentCodeCount++;
							owner.updateButtons(true);
						} else {
							Toast.makeText(activity, R.string.lock_mail_failed, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}

	/** One SMTP session; true when the server took the mail. */
	static boolean send(String server, String to, String text) {
		// The host and port are split at the last colon. A missing colon or a non-numeric port
		// throws, is caught, and gives false.
		int colon = server.lastIndexOf(':');
		try (Socket socket = new Socket(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)))) {
			// A silent server times out after 10 seconds. The exception is caught below and the
			// send counts as failed.
			socket.setSoTimeout(10000);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			// null: the server's greeting comes first
			String[] commands = { null, "HELO applock", "MAIL FROM:<applock@localhost>", "RCPT TO:<" + to + ">",
					"DATA", text + "\r\n.", "QUIT" };
			for (String command : commands) {
				if (command != null) {
					out.write(command + "\r\n");
					out.flush();
				}
				// One reply line is read per step. Only 2xx or 3xx replies continue, which lets
				// DATA's 354 through, and a closed stream gives null and fails.
				String reply = in.readLine();
				if (reply == null || !(reply.startsWith("2") || reply.startsWith("3")))
					return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
