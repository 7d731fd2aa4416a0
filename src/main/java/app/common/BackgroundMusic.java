/*
 * Plays one of four looping background tracks, picked at random, through a single static
 * MediaPlayer shared by all callers. playBackgroundMusic releases the current player before
 * creating the next one, and stopBackgroundMusic releases it. setSoundEnabled changes the static
 * flag that gates playback and also saves that flag to shared preferences.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.cyrira.lovegifpicture.R;

import java.util.Random;

public class BackgroundMusic {
	private static Context appContext;
	private static MediaPlayer player;
	public static boolean soundEnabled = true;
	public static void playBackgroundMusic(Activity context)
	{
		try
		{
			// When sound is disabled nothing is touched, so a track that is already playing keeps
			// playing.
			if (soundEnabled)
			{
				if (player != null)
				{
					player.release();
				}
				
				int Min = 0;
				int Max = 3;

				int Range = Max - Min + 1;
				Random rand = new Random();
				// Range is 3 - 0 + 1 = 4, so nextInt gives 0 to 3; the value 3 reaches the final
				// else branch.
				int rand_num = rand.nextInt(Range);
				if (rand_num == 0)
				{
					player = MediaPlayer.create(context, R.raw.background_0);
				}
				else if (rand_num == 1)
				{
					player = MediaPlayer.create(context, R.raw.background_1);
				}
				else if (rand_num == 2)
				{
					player = MediaPlayer.create(context, R.raw.background_2);
				}
				else
				{
					player = MediaPlayer.create(context, R.raw.background_3);
				}
				player.setLooping(true);
				player.start();
			}
		}
		catch (Exception ex)
		{
		}
	}

	public static void stopBackgroundMusic()
	{
		try
		{
			if (player != null)
			{
				player.release();
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	public static void setSoundEnabled(Context context, boolean enable) {
		// Only the first context passed is stored, and it is used for every later preferences
		// write.
		if (appContext == null) {
			appContext = context;
		}
		soundEnabled = enable;
		SharedPreferences settings = appContext.getSharedPreferences("Signature", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("IsSound", enable);
   	 	editor.commit();
	}
}
