package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;
import java.util.List;

/**
 * WebView that hosts the YouTube player. While background playback is enabled it ignores the
 * window being hidden, so playback keeps going.
 */

public final class YouTubePlayerView extends WebView {

    public final YouTubePlayerImpl youtubePlayer;
    public boolean backgroundPlaybackEnabled;
    public final WebBridge listenerRegistry;
    public final FullscreenHandler fullscreenHandler;
    public final PlayerOptions options;
    public FullscreenListener fullscreenListener;

    public YouTubePlayerView(Context context, PlayerOptions options) {
        super(context, null, 0);

        this.options = options;

        listenerRegistry = new WebBridge();
        youtubePlayer = new YouTubePlayerImpl(this, listenerRegistry);
        fullscreenHandler = new FullscreenHandler(this);
    }

    /**
     * Clears the player's listeners and pending callbacks, then destroys the view.
     */
    @Override
    public final void destroy() {
        YouTubePlayerImpl youtubePlayer = this.youtubePlayer;
        synchronized (youtubePlayer.lock) {
            youtubePlayer.listeners.clear();
        }
        youtubePlayer.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    /**
     * Returns the {@link YouTubePlayer} instance.
     *
     * @return the YouTubePlayer instance.
     */
    public YouTubePlayer getInstance() {
        return youtubePlayer;
    }

    /**
     * Returns a copy of the {@link PlayerListener} instances registered to this YouTubePlayerView.
     *
     * @return a Collection of PlayerListener instances.
     */
    public Collection<PlayerListener> getListeners() {
        YouTubePlayerImpl youtubePlayer = this.youtubePlayer;
        List list;
        synchronized (youtubePlayer.lock) {
            list = CollectionUtil.toList(youtubePlayer.listeners);
        }
        return (Collection) list;
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean allowBackgroundPlayback) {
        this.backgroundPlaybackEnabled = allowBackgroundPlayback;
    }

    public final YouTubePlayer getYoutubePlayer$core_release() {
        return youtubePlayer;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (!(backgroundPlaybackEnabled && (visibility == GONE || visibility == INVISIBLE))) {
            super.onWindowVisibilityChanged(visibility);
        }
    }
}
