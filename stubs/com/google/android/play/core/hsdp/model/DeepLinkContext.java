// Stand-in for Play's hsdp model DeepLinkContext: the calling and target apps of a deep link.
package com.google.android.play.core.hsdp.model;

public abstract class DeepLinkContext {
    public abstract CallerAppContext callerAppContext();

    public abstract TargetAppContext targetAppContext();
}
