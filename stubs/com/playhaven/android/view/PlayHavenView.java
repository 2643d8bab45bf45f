// Stands in for Upsight (PlayHaven) PlayHavenView: only its dismiss reasons are used.
package com.playhaven.android.view;

public class PlayHavenView {
    public enum DismissType {
        NoThanks, SelfClose, BackButton
    }
}
