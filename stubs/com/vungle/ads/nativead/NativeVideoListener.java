// Stand-in for the Vungle (Liftoff Monetize) SDK's native video listener.
package com.vungle.ads.nativead;

public interface NativeVideoListener {
    void onVideoEnd();

    void onVideoMute();

    void onVideoPause();

    void onVideoPlay();

    void onVideoUnmute();
}
