// Stand-in for the YouTube Android Player API's YouTubePlayerFragment: a framework fragment whose player keeps the cued video and plays nothing.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final StandInPlayer player = new StandInPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Reports success at once on the calling thread and never reports failure, while the
        // library connects to the YouTube app first.
        listener.onInitializationSuccess(this, player, false);
    }

    public String getCuedVideo() {
        return player.cuedVideo;
    }

    private static final class StandInPlayer implements YouTubePlayer {
        String cuedVideo;

        @Override
        public void cueVideo(String videoId) {
            cuedVideo = videoId;
        }
    }
}
