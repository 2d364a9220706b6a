// Stand-in for the Vungle (Liftoff Monetize) SDK's ad settings: keeps the watermark it is given.
package com.vungle.ads;

public class AdConfig {
    private String watermark;

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}
