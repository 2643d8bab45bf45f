package app.applock;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evencomfortcousin.band.R;

final class SpecialViewBinder implements SimpleAdapter.ViewBinder {

    SpecialViewBinder(AppPickerActivity listadapterhost)
    {
        owner = listadapterhost;
    }

    @Override
    public final boolean setViewValue(View view, Object obj, String s)
    {
        boolean flag;
        // Returning false for null lets SimpleAdapter fall back to its default binding.
        if(obj == null)
            flag = false;
        else
        {
            // Any non-null value counts as bound, even for views matching neither id, so the
            // adapter skips its default binding for those views.
            switch(view.getId())
            {
            default:
                break;

            case R.id.tgknnycxkg:
                ((TextView)view).setText((String)obj);
                break;

            case R.id.wwxihiqbse:
                ((ImageView)view).setImageDrawable((Drawable)obj);
                break;
            }
            flag = true;
        }
        return flag;
    }

    final AppPickerActivity owner;
}
