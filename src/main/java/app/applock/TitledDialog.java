package app.applock;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

public final class TitledDialog extends BaseDialog {

	private boolean secondaryVisible;
	private TextView titleView;
	private String title;

	public TitledDialog(Context ctx, int resID, String str) {
		this(ctx, resID, str, (byte)0);
	}

	/**
	 * The byte parameter only tells this constructor apart and is never read.
	 */
	private TitledDialog(Context ctx, int i, String str, byte ignored) {
		super(ctx, i);
		title = str;
		secondaryVisible = true;
		titleView = (TextView)findViewById(R.id.xlxlntuxwk);
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// The title is reapplied on every show.
		titleView.setText(title);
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
	 * Stores the text too, so a later onShow keeps it instead of the old title.
	 */
	public final void setTitleText(String str) {
		title = str;
		titleView.setText(title);
	}
}
