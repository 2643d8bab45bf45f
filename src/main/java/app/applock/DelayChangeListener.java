package app.applock;

final class DelayChangeListener implements SizeChangeListener {
    DelayChangeListener(DelayActivity delayactivity) {
        owner = delayactivity;
    }

    @Override
    public final void onSizeChanged(int i, int j) {
        owner.delayList.setChecked(i);
        owner.delayList.refresh();
        LockSettings locksettings = owner.settings;
        int k = DelayActivity.access$3800(i);
        PrefUtils.putInt(locksettings.context, "DelayTime", k);
        owner.finish();
    }

    final DelayActivity owner;
}
