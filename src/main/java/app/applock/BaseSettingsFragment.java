/*
 * Builds a settings page that has a shared header. The subclass gives the layout through
 * getLayoutId(). The base class wires the header's back and icon buttons, then passes all three
 * header views to setupHeader(). onHeaderClick() is a hook that does nothing unless it is
 * overridden.
 */
package app.applock;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A settings page: inflates getLayoutId(), whose header (back button, title, icon button) the
 * subclass sets up; a click on the header's icon calls onHeaderClick().
 */
public abstract class BaseSettingsFragment extends Fragment {

  protected abstract int getLayoutId();

  /**
   * Called after both click listeners are set, so a subclass may still replace them or hide either
   * button.
   */
  protected abstract void setupHeader(ImageButton backButton, TextView titleView,
      ImageButton iconButton);

  protected void onHeaderClick() {
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // The layout from getLayoutId() must contain all three header ids. A missing one leaves a null
    // here, and the setOnClickListener calls below would throw.
    ImageButton backButton = (ImageButton) view.findViewById(com.evencomfortcousin.band.R.id.settings_header_back);
    TextView titleView = (TextView) view.findViewById(com.evencomfortcousin.band.R.id.settings_header_title);
    ImageButton iconButton = (ImageButton) view.findViewById(com.evencomfortcousin.band.R.id.settings_header_icon);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The back button calls onBackPressed on C.
        C.onBackPressed();
      }
    });
    iconButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onHeaderClick();
      }
    });
    setupHeader(backButton, titleView, iconButton);
    return view;
  }
}
