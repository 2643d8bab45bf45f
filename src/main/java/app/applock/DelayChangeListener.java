package app.applock;

final class DelayChangeListener implements SizeChangeListener {
    DelayChangeListener(DelayActivity activity) {
        owner = activity;
    }

    @Override
    public final void onSizeChanged(int position, int id) {
        owner.delayList.setChecked(position);
        owner.delayList.refresh();
        PrefUtils.putInt(owner.settings.context, "DelayTime", DelayActivity.minutesAt(position));
        owner.finish();
    }

    final DelayActivity owner;
}
