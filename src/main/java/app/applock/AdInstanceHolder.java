/*
 * Holds one AdManager, created when this class is initialized, in a static field; the private
 * constructor blocks instances.
 */
package app.applock;

class AdInstanceHolder {
    
    public static AdManager instance = new AdManager();
    
    private AdInstanceHolder(){}
}
