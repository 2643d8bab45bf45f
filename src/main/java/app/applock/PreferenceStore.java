package app.applock;

/**
 * Interface for a string key-value store: put and putIfAbsent take a key and a value, has takes a
 * key.
 */
public interface PreferenceStore {
    
    void put(String key, String value);
    
    boolean has(String key);
    
    boolean putIfAbsent(String key, String value);
}
