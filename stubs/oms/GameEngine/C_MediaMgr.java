/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * Sounds on a SoundPool and music on MediaPlayers, both keyed by raw resource id.
 */
package oms.GameEngine;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public class C_MediaMgr
{
	private final Context mContext;
	private SoundPool mSoundPool;
	private final HashMap<Integer, Integer> mSounds = new HashMap<Integer, Integer>();
	private final HashMap<Integer, ArrayList<Integer>> mStreams = new HashMap<Integer, ArrayList<Integer>>();
	private final HashMap<Integer, MediaPlayer> mPlayers = new HashMap<Integer, MediaPlayer>();
	private final ArrayList<MediaPlayer> mPaused = new ArrayList<MediaPlayer>();
	private float mSoundVolume = 0.6f, mMediaVolume = 0.6f;

	C_MediaMgr(Context context)
	{
		mContext = context;
	}

	public synchronized void Init(int maxStreams, int quality)
	{
		mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
	}

	public synchronized void addSound(int rawId)
	{
		if (!mSounds.containsKey(rawId))
			mSounds.put(rawId, mSoundPool.load(mContext, rawId, 1));
	}

	public synchronized void removeSound(int rawId)
	{
		soundStop(rawId);
		Integer id = mSounds.remove(rawId);
		if (id != null)
			mSoundPool.unload(id);
	}

	private synchronized void play(int rawId, int loop)
	{
		addSound(rawId);
		int stream = mSoundPool.play(mSounds.get(rawId), mSoundVolume, mSoundVolume, 1, loop, 1f);
		if (!mStreams.containsKey(rawId))
			mStreams.put(rawId, new ArrayList<Integer>());
		mStreams.get(rawId).add(stream);
	}

	public void soundPlay(int rawId)		{	play(rawId, 0);		}
	public void soundPlayLoop(int rawId)	{	play(rawId, -1);	}

	public synchronized void soundStop(int rawId)
	{
		ArrayList<Integer> streams = mStreams.remove(rawId);
		if (streams != null)
			for (int stream : streams)
				mSoundPool.stop(stream);
	}

	public synchronized void clearSoundPlayMap()
	{
		for (Integer rawId : new ArrayList<Integer>(mStreams.keySet()))
			soundStop(rawId);
	}

	public synchronized void mediaLoad(int rawId)
	{
		if (!mPlayers.containsKey(rawId))
		{
			MediaPlayer player = MediaPlayer.create(mContext, rawId);
			if (player != null)
				mPlayers.put(rawId, player);
		}
	}

	public synchronized void mediaPlay(int rawId, boolean loop)
	{
		mediaLoad(rawId);
		MediaPlayer player = mPlayers.get(rawId);
		if (player != null)
		{
			player.setLooping(loop);
			player.setVolume(mMediaVolume, mMediaVolume);
			player.start();
		}
	}

	/** Stopped players are rewound, so a later mediaPlay starts them again from the beginning. */
	public synchronized void mediaStopAll()
	{
		for (MediaPlayer player : mPlayers.values())
		{
			if (player.isPlaying())
				player.pause();
			player.seekTo(0);
		}
	}

	public synchronized void clearMediaMap()
	{
		for (MediaPlayer player : mPlayers.values())
			player.release();
		mPlayers.clear();
	}

	public synchronized void setAllSoundVolume(float volume)
	{
		mSoundVolume = volume;
		for (ArrayList<Integer> streams : mStreams.values())
			for (int stream : streams)
				mSoundPool.setVolume(stream, volume, volume);
	}

	public synchronized void setAllMediaVolume(float volume)
	{
		mMediaVolume = volume;
		for (MediaPlayer player : mPlayers.values())
			player.setVolume(volume, volume);
	}

	public synchronized float getSoundVolume()	{	return mSoundVolume;	}
	public synchronized float getMediaVolume()	{	return mMediaVolume;	}

	/** 0 raises and 1 lowers the music stream's system volume, as the volume keys do. */
	public void SetSystemVolume(int dir)
	{
		AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				dir == 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}

	synchronized void pause()
	{
		if (mSoundPool != null)
			mSoundPool.autoPause();
		for (MediaPlayer player : mPlayers.values())
			if (player.isPlaying())
			{
				player.pause();
				mPaused.add(player);
			}
	}

	synchronized void resume()
	{
		if (mSoundPool != null)
			mSoundPool.autoResume();
		for (MediaPlayer player : mPaused)
			if (mPlayers.containsValue(player))
				player.start();
		mPaused.clear();
	}

	public synchronized void release()
	{
		clearMediaMap();
		mStreams.clear();
		mSounds.clear();
		if (mSoundPool != null)
			mSoundPool.release();
		mSoundPool = null;
	}
}
