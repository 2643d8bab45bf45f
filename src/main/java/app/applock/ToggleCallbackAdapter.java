/*
 * StateListener for DeviceAdminFragment rows, with special handling only for id 0. A click on row
 * 0 while it is off calls requestDeviceAdmin, and trySetState returns false, so the toggle stays
 * off. Switching row 0 off calls removeDeviceAdmin through setState. Every other id and state is
 * allowed and ignored.
 */
package app.applock;

final class ToggleCallbackAdapter implements StateListener {
    ToggleCallbackAdapter(DeviceAdminFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean trySetState(int id, boolean state) {
        switch(id) {
            case 0: {
                if (!state) {
                    DeviceAdminFragment.requestDeviceAdmin(owner);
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
    public final void setState(int id, boolean state) {
        switch(id) {
            case 0: {
                if (!state) {
                    DeviceAdminFragment.removeDeviceAdmin(owner);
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
