package app.applock;

final class ToggleCallbackAdapter implements StateListener {
    ToggleCallbackAdapter(DeviceAdminFragment deviceadminfragment) {
        owner = deviceadminfragment;
    }

    @Override
    public final boolean trySetState(int i, boolean flag) {
        switch(i) {
            case 0: {
                if (!flag) {
                    DeviceAdminFragment.access$4000(owner);
                    return false;
                } else {
                    break;
                }
            }
            default: {
                break;
            }
        }
        return true;
    }

    @Override
    public final void setState(int i, boolean flag) {
        switch(i) {
            case 0: {
                if (!flag) {
                    DeviceAdminFragment.access$4100(owner);
                    return;
                } else {
                    break;
                }
            }
            default:{
                break;
            }
        }
        return;
    }

    final DeviceAdminFragment owner;
}
