// Stands in for Upsight (PlayHaven) PlayHavenException.
package com.playhaven.android;

public class PlayHavenException extends Exception {
    public PlayHavenException(String message) {
        super(message);
    }
}
