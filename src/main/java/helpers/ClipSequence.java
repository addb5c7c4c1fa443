/*
 * Plays the head of the array and, when it completes, recurses on the rest, storing each new
 * player through the setter.
 */
package helpers;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Speaks clips one after another through a screen's player field: each clip is released when it
 * ends and the next one is handed to the field; after the last one the field is cleared.
 */
public class ClipSequence {

	/** Starts the first clip and returns its player, for the caller to put into its field. */
	public static MediaPlayer play(Context context, Consumer<MediaPlayer> field, int... clips) {
		// An empty clips array fails here with ArrayIndexOutOfBoundsException.
		MediaPlayer player = MediaPlayer.create(context, clips[0]);
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				field.accept(null);
				// For clips {a, b, c}: when a ends, the field is nulled and play(b, c) is stored,
				// then play(c). When c ends, the field stays null.
				if (clips.length > 1) {
					field.accept(play(context, field, Arrays.copyOfRange(clips, 1, clips.length)));
				}
			}
		});
		return player;
	}
}
