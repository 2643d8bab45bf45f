/*
 * A dialog with a settable title, built from a fixed layout. The stored title and the background
 * are reapplied on every show, and the title can also be changed while the dialog is shown.
 */
package app.applock;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

public final class TitledDialog extends BaseDialog {

	private boolean secondaryVisible;
	private TextView titleView;
	private String title;

	public TitledDialog(Context context, int id, String title) {
		this(context, id, title, (byte)0);
	}

	private TitledDialog(Context context, int id, String title, byte ignored) {
		super(context, id);
		this.title = title;
		secondaryVisible = true;
		// The title view is looked up once here and reused by onShow and setTitleText.
		titleView = (TextView)findViewById(R.id.xlxlntuxwk);
	}

	@Override
	protected final void onShow() {
		super.onShow();
		titleView.setText(title);
		// Setting the background on each show means any change made to it between shows is
		// replaced.
		setBackgroundResource(R.drawable.xhkhrvktch);
		if(secondaryVisible == false) {
			findViewById(R.id.covshtzfqq).setVisibility(View.GONE);
		}
	}

	@Override
	protected final int getLayout() {
		return R.layout.gpcgxyzwct;
	}

	/**
	 * Stores the title for the next show and updates the visible view at once.
	 */
	public final void setTitleText(String title) {
		this.title = title;
		titleView.setText(title);
	}
}
