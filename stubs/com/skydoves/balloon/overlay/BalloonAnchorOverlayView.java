// Stand-in for the Balloon library's overlay around anchor views: keeps the anchors, draws nothing.
package com.skydoves.balloon.overlay;

import android.content.Context;
import android.view.View;

import java.util.List;

public class BalloonAnchorOverlayView extends View {
    private View anchorView;
    private List<View> anchorViewList;

    public BalloonAnchorOverlayView(Context context) {
        super(context);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setAnchorViewList(List<View> anchorViewList) {
        this.anchorViewList = anchorViewList;
    }
}
