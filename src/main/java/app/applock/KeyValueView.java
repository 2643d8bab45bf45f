/*
 * A dialog that shows a key text and a value text. Setters only store values; bindViews copies
 * them into the layout's two text views after the base class binds its own. A setter therefore
 * shows up only if it is called before bindViews runs. Each styling field uses its zero default to
 * mean keep what the layout defines.
 */
package app.applock;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

public final class KeyValueView extends BaseDialog
{
  private String key;
  private String value;
  /**
   * Because 0 means unset, a color whose int value is 0 (fully transparent) cannot be applied
   * through these setters.
   */
  private int keyTextColor = 0;
  private int valueTextColor = 0;
  private float valueTextSizeInDip = 0.0F;
  private boolean valueTextBold = false;

  public KeyValueView(Context context, int theme)
  {
    super(context, theme);
  }

  protected final void bindViews()
  {
    super.bindViews();
    TextView keyView = (TextView)findViewById(R.id.bjnustbtjz);
    keyView.setText(this.key);
    if (this.keyTextColor != 0)
    {
      keyView.setTextColor(this.keyTextColor);
    }
    TextView valueView = (TextView)findViewById(R.id.ixarnrxcdr);
    valueView.setText(this.value);
    if (this.valueTextColor != 0)
    {
      valueView.setTextColor(this.valueTextColor);
    }
    if (this.valueTextSizeInDip != 0.0F)
    {
      // A size of 0 keeps the layout's size.
      valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.valueTextSizeInDip);
    }
    if (this.valueTextBold)
    {
      // Bold is applied on top of the current typeface.
      valueView.setTypeface(valueView.getTypeface(), Typeface.BOLD);
    }
  }

  /**
   * The layout returned here must contain both text view ids looked up in bindViews; otherwise
   * findViewById returns null and the setText calls fail.
   */
  protected final int getLayout()
  {
    return R.layout.sumlylffkv;
  }

  public final void setKey(String key)
  {
    this.key = key;
  }

  public final void setKeyTextColor(int keyTextColor)
  {
    this.keyTextColor = keyTextColor;
  }

  public final void setValue(String value)
  {
    this.value = value;
  }

  public final void setValueTextBold(boolean valueTextBold)
  {
    this.valueTextBold = valueTextBold;
  }

  public final void setValueTextColor(int valueTextColor)
  {
    this.valueTextColor = valueTextColor;
  }

  /**
   * The size is in density-independent pixels, so a value of 16 scales with screen density the way
   * 16dp does.
   */
  public final void setValueTextSizeInDip(float valueTextSizeInDip)
  {
    this.valueTextSizeInDip = valueTextSizeInDip;
  }
}
