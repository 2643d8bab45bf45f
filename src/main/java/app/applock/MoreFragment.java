/*
 * Shows the more_items string array in a plain ListView and acts on a tapped row by its position
 * alone. Rows 0 to 3 lead to About, What's new, Feedback and Intro, and any later row asks the
 * hosting MainActivity to rate the app.
 */
package app.applock;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The More tab: about, what's new, feedback, intro and rate, in that order.
 */
public class MoreFragment extends Fragment implements AdapterView.OnItemClickListener
{
  @Override
  public final View a(LayoutInflater inflater, ViewGroup group)
  {
    ListView list = new ListView(C);
    list.setAdapter(new ArrayAdapter<String>(C, android.R.layout.simple_list_item_1,
        k().getStringArray(com.evencomfortcousin.band.R.array.more_items)));
    list.setOnItemClickListener(this);
    return list;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Cases follow row positions, so reordering more_items changes what each row does, and any row
    // past 3 falls through to rating.
    switch (position)
    {
      case 0:
        a(new Intent(C, AboutActivity2.class));
        break;
      case 1:
        // The dialog is tagged "whatsNewDialog" and gets the version name read through
        // AboutActivity2.
        WhatsNewDialog.withVersion(AboutActivity2.getVersionName(C)).a(B, "whatsNewDialog");
        break;
      case 2:
        a(new Intent(C, FeedbackActivity.class));
        break;
      case 3:
        a(new Intent(C, IntroActivity.class));
        break;
      // This cast means the fragment must be hosted by a MainActivity to handle rows past 3.
      default:
        ((MainActivity)C).rateApp();
    }
  }

  /**
   * Returns an IconResourceSet, like the other tabs' tabIcons.
   */
  public static IconResourceSet tabIcons()
  {
    return new PlusOneResourceIds();
  }
}
