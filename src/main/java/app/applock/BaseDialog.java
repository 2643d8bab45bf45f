package app.applock;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

/**
 * An item of a settings list: inflates its layout into itself and binds its views once it is
 * attached to a window.
 */
public abstract class BaseDialog extends LinearLayout implements View.OnClickListener {

  private SettingsItemClickListener itemClickListener;

  public BaseDialog(Context context, int id) {
    super(context);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(getLayout(), this, true);
    setId(id);
  }

  protected abstract int getLayout();

  protected void bindViews() {
  }

  protected void refresh() {
  }

  protected void onShow() {
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    bindViews();
    refresh();
    onShow();
  }

  /** Shows the comment under the label; an empty one hides it. */
  public void setComment(String comment) {
    TextView commentView = (TextView) findViewById(R.id.settings_comment);
    if (commentView == null)
      return;
    commentView.setText(comment);
    commentView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
  }

  public void setItemClickListener(SettingsItemClickListener listener) {
    itemClickListener = listener;
    setOnClickListener(this);
  }

  /** The index of this item in its list, -1 when it is in none. */
  public int getPosition() {
    if (getParent() instanceof ViewGroup)
      return ((ViewGroup) getParent()).indexOfChild(this);
    return -1;
  }

  @Override
  public void onClick(View view) {
    if (itemClickListener != null)
      itemClickListener.onItemClick(getPosition(), getId());
  }
}
