/*
 * Holds one shared AppManager, created when this class first loads. The field is not final.
 */
package app.applock;

class ManagerHolder {
    public static AppManager instance = new AppManager();  
    private ManagerHolder() {  
    }  
}
