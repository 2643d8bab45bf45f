/*
 * Settings row with a label and an on/off state, drawn as one of two backgrounds and text colors.
 * A click on the container either flips the state directly or, when a StateListener is set, first
 * asks trySetState and only then flips it and reports through setState. setToggleButtonEnabled
 * changes the state without consulting the listener.
 */
package app.applock;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * 状态切换按钮
 */
public final class ToggleButtonView extends BaseDialog {
    
    public ToggleButtonView(Context context, int id, String label, boolean enabled) {
        super(context, id);
        this.label = label;
        this.enabled = enabled;
        this.container = (LinearLayout) findViewById(R.id.xrsxsomwds);
        // The container uses this object as its click listener, so onClick receives the container
        // as its view argument.
        this.container.setOnClickListener(this);
        this.labelView = (TextView) findViewById(R.id.jdkvpgcpin);
    }

    private void updateAppearance() {
        if(this.enabled) {
            this.container.setBackgroundResource(R.drawable.gbodnqmzna);
            // Enabled means opaque white text (ARGB 0xffffffff); disabled means opaque light gray
            // 0xffcccccc on the other background.
            this.labelView.setTextColor(0xffffffff);
        } else {
            this.container.setBackgroundResource(R.drawable.eqwynfkenf);
            this.labelView.setTextColor(0xffcccccc);
        }
    }

    @Override
    protected final void refresh() {
        ((TextView) findViewById(R.id.xlxlntuxwk)).setText(this.label);
        this.updateAppearance();
    }

    @Override
    protected final int getLayout() {
        return R.layout.ssymlyqkpg;
    }

    public final boolean getToggleButtonEnabled() {
        return this.enabled;
    }

    @Override
    public final void onClick(View view) {
        // flipped becomes true only when enabled is false, so assigning it to enabled toggles the
        // state: false becomes true, and true becomes false.
        boolean flipped = false;
        // Clicks from any view other than the container are ignored.
        if(view == this.container) {
            if(this.toggleListener == null) {
                if(!this.enabled) {
                    flipped = true;
                }
                this.enabled = flipped;
                this.updateAppearance();
            } else {
                this.getPosition();
                // The listener sees the state before the toggle. If it returns false, the state,
                // the appearance and the setState call are all skipped.
                if(this.toggleListener.trySetState(this.getId(), this.enabled)) {
                    if(!this.enabled) {
                        flipped = true;
                    }
                    this.enabled = flipped;
                    this.updateAppearance();
                    this.getPosition();
                    // setState receives the new state, after the appearance has already changed.
                    this.toggleListener.setState(this.getId(), this.enabled);
                }
            }
        }
    }

    public final void setToggleButtonClickListener(StateListener stateListener) {
        this.toggleListener = stateListener;
    }

    /**
     * Does not notify the listener, so changes made here skip trySetState and setState.
     */
    public final void setToggleButtonEnabled(boolean enabled) {
        this.enabled = enabled;
        this.updateAppearance();
    }

    private LinearLayout container;
    private boolean enabled;
    private String label;
    private TextView labelView;
    private StateListener toggleListener;
}
