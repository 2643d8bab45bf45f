/*
 * Handles a pick in the delay list. It marks and redraws the chosen row, saves
 * DelayActivity.minutesAt for that position under the DelayTime preference, then finishes the
 * activity.
 */
package app.applock;

final class DelayChangeListener implements SettingsItemClickListener {
    DelayChangeListener(DelayActivity activity) {
        owner = activity;
    }

    @Override
    public final void onItemClick(int position, int id) {
        owner.delayList.setChecked(position);
        owner.delayList.refresh();
        PrefUtils.putInt(owner.settings.context, "DelayTime", DelayActivity.minutesAt(position));
        owner.finish();
    }

    final DelayActivity owner;
}
