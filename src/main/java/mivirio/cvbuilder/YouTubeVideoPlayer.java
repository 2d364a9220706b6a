/*
 * Initializes a YouTubePlayerFragment with the developer key from string resources and cues one
 * video once the player is ready. Results arrive through a listener, so loadVideo returns before
 * the video has been set.
 */
package mivirio.cvbuilder;

import android.util.Log;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

/**
 * Starts the player of a YouTubePlayerFragment and cues a video in it.
 */
public class YouTubeVideoPlayer {

    private final YouTubePlayerFragment fragment;

    public YouTubeVideoPlayer(YouTubePlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void loadVideo(String videoId) {
        fragment.initialize(fragment.getString(R.string.youtube_developer_key),
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer player, boolean wasRestored) {
                        // A restored player already holds its earlier state, so the video is cued
                        // only on a fresh start, and cueing loads it without starting playback.
                        if (!wasRestored) player.cueVideo(videoId);
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {
                        // Failure is only logged, and nothing else is done here.
                        Log.i("YouTubeVideoPlayer", "Player failed to start: " + result);
                    }
                });
    }
}
