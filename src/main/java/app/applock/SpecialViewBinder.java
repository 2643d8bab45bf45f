/*
 * ViewBinder for an AppPickerActivity SimpleAdapter. It sets a String as the text of one view id
 * and a Drawable as the image of another, and tells the adapter whether it handled the value.
 */
package app.applock;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

final class SpecialViewBinder implements SimpleAdapter.ViewBinder {

    SpecialViewBinder(AppPickerActivity host)
    {
        owner = host;
    }

    @Override
    public final boolean setViewValue(View view, Object data, String textRepresentation)
    {
        boolean bound;
        // Returning false for null data lets SimpleAdapter apply its default binding. Any non-null
        // value returns true, even for view ids that match neither case, so those views are left
        // as they are.
        if(data == null)
            bound = false;
        else
        {
            switch(view.getId())
            {
            default:
                break;

            // The casts require the view with this id to be a TextView and its data to be a
            // String; the next case likewise needs an ImageView and a Drawable.
            case R.id.tgknnycxkg:
                ((TextView)view).setText((String)data);
                break;

            case R.id.wwxihiqbse:
                ((ImageView)view).setImageDrawable((Drawable)data);
                break;
            }
            bound = true;
        }
        return bound;
    }

    final AppPickerActivity owner;
}
