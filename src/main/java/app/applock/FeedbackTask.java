/*
 * Sends a feedback message on a background thread and reports the outcome in the UI. onPreExecute
 * hands a ProgressDialogFragment tagged sendingDataDialog to the activity. doInBackground builds a
 * FeedbackInfo from the three string params plus app and device details, then sends it.
 * onPostExecute looks up the sendingDataDialog entry and shows a success or failure dialog. The
 * activity is held weakly and can be replaced through setActivity, and with no activity left the
 * UI steps are skipped and sending reports false.
 */
package app.applock;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.d;
import android.support.v4.app.h;
import android.widget.Toast;

import com.evencomfortcousin.band.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

final class FeedbackTask extends AsyncTask<String, Void, Boolean> {

	/**
	 * Weak, so the running task does not keep a closed activity in memory.
	 */
	WeakReference<h> activityRef;
	FeedbackTask(h activity) {
		activityRef = new WeakReference<h>(activity);
	}
	@Override
	protected Boolean doInBackground(String... params) {
		return sendFeedback(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		h activity = activityRef.get();
		if (activity == null)
			return;
		try {
			d oldDialog = (d) activity.e().a("sendingDataDialog");
			if (oldDialog != null)
				oldDialog.a();
			
			if (result.booleanValue())
				FeedbackSucceededDialog.newInstance().a(activity.e(), "feedbackSucceededDialog");
			else 
				FeedbackFailedDialog.newInstance().a(activity.e(), "feedbackFailedDialog");
		} catch (IllegalStateException e) {
			activity.finish();
			if (result)
				Toast.makeText(activity, activity.getString(R.string.feedback_succeeded), Toast.LENGTH_LONG).show();
			else 
				Toast.makeText(activity,  activity.getString(R.string.feedback_failed), Toast.LENGTH_LONG).show();
		}
	}
	
	private Boolean sendFeedback(String... params) {
		h activity = activityRef.get();
		if (activity == null)
			return Boolean.FALSE;
		FeedbackInfo info = new FeedbackInfo();
		info.appName = "SmartLock_Free";
		String version = "";

		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			AppLogs.log.logError(e.getMessage());
		}
		
		// If the package lookup failed, version is still empty here, so only the suffix is sent.
		version += VersionSuffix.get();
		info.appVersion = version;
		// params must hold at least three values in this order: message, contact, category. Fewer
		// values throw ArrayIndexOutOfBoundsException.
		info.message = params[0];
		info.contact = params[1];
		info.category = params[2];
		info.country = Locale.getDefault().getCountry();
		info.deviceModel = android.os.Build.MODEL;
		info.osVersion = android.os.Build.VERSION.RELEASE;

		FeedbackSender sender = new FeedbackSender();
		sender.setInfo(info);
		return sender.send();
	}

	void setActivity(h activity) {
		activityRef = new WeakReference<h>(activity);
	}

	@Override
	protected void onPreExecute() {
		h activity = activityRef.get();
		if (activity != null)
			ProgressDialogFragment.newInstance().a(activity.e(), "sendingDataDialog");
	}
}
