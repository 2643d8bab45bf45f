package app.applock;

final class DelayChangeListener implements SizeChangeListener {
    DelayChangeListener(DelayActivity activity) {
        owner = activity;
    }

    @Override
    public final void onSizeChanged(int position, int id) {
        owner.delayList.setChecked(position);
        owner.delayList.refresh();
        LockSettings settings = owner.settings;
        int minutes = DelayActivity.access$3800(position);
        PrefUtils.putInt(settings.context, "DelayTime", minutes);
        owner.finish();
    }

    final DelayActivity owner;
}
