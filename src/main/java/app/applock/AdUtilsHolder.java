/*
 * Holds one AdUtils, created when this class is initialized, in a static field; the private
 * constructor blocks instances.
 */
package app.applock;

class AdUtilsHolder {
    
    public static AdUtils instance = new AdUtils();
    
    private AdUtilsHolder(){}
}
