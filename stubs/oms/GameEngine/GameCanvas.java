/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * The frame being built: this frame's sprite list by layer, the texture ("Text") slots drawn
 * under the sprites, the ACT groups of sprites named in the game's raw table "opeapp"
 * (name prefix, group, anchor), and the fade level.
 */
package oms.GameEngine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class GameCanvas
{
	private static final int VIEW_MAX = 256;
	/** Sprites decoded by one LoadACT call. */
	private static final int ACT_STEP = 8;

	private final Resources mRes;
	private final String mPackage;

	/** One sprite of the ACT table. */
	private static class Sprite
	{
		int group = -1;
		boolean centre;
		Bitmap bmp;
	}

	private HashMap<Integer, Sprite> mSprites;
	private final HashMap<Integer, ArrayList<Integer>> mGroups = new HashMap<Integer, ArrayList<Integer>>();
	private final HashMap<Integer, Integer> mGroupLoaded = new HashMap<Integer, Integer>();

	private int[] mList;
	private int mListLen;
	private int mMaxLayer = 10;

	private static class Text
	{
		Bitmap bmp;
		int x, y, layer;
	}
	private Text[] mTexts;

	private int mViewLevel = 0;

	GameCanvas(Context context, int textSlots, int spriteMax)
	{
		mRes = context.getResources();
		mPackage = context.getPackageName();
		mTexts = new Text[textSlots];
		mList = new int[spriteMax * 4];
	}

	// ---------------------------------------------------------------- sprites

	public void SetMaxLogicLayer(int n)	{	mMaxLayer = n;	}

	public void ClearACT()				{	mListLen = 0;	}

	public void WriteSprite(int drawableId, int x, int y, int layer)
	{
		if (drawableId == 0)
			return;
		if (mListLen + 4 > mList.length)
			mList = java.util.Arrays.copyOf(mList, mList.length * 2);
		mList[mListLen++] = drawableId;
		mList[mListLen++] = x;
		mList[mListLen++] = y;
		mList[mListLen++] = Math.max(0, Math.min(mMaxLayer - 1, layer & 0x7f));
	}

	/** True if (tx,ty) lies on the sprite as drawn at (sx,sy), grown by the margins. */
	public boolean CHKACTTouch(int tx, int ty, int mL, int mR, int mU, int mD, int drawableId, int sx, int sy)
	{
		if (drawableId == 0)
			return false;
		int[] box = new int[4];
		GetHitBox(drawableId, box);
		return tx >= sx - box[0] - mL && tx <= sx + box[1] + mR
			&& ty >= sy - box[2] - mU && ty <= sy + box[3] + mD;
	}

	/** The sprite's extent around its anchor: left, right, up, down. */
	void GetHitBox(int drawableId, int[] box)
	{
		Sprite s = GetSprite(drawableId);
		Bitmap bmp = GetBitmap(drawableId);
		int w = bmp.getWidth(), h = bmp.getHeight();
		box[0] = s.centre ? w / 2 : 0;
		box[1] = w - box[0];
		box[2] = s.centre ? h / 2 : 0;
		box[3] = h - box[2];
	}

	// ---------------------------------------------------------------- ACT groups

	private Sprite GetSprite(int drawableId)
	{
		ReadTable();
		Sprite s = mSprites.get(drawableId);
		if (s == null)
		{
			s = new Sprite();
			mSprites.put(drawableId, s);
		}
		return s;
	}

	private Bitmap GetBitmap(int drawableId)
	{
		Sprite s = GetSprite(drawableId);
		if (s.bmp == null)
			s.bmp = Decode(drawableId);
		return s.bmp;
	}

	private Bitmap Decode(int drawableId)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inScaled = false;
		return BitmapFactory.decodeResource(mRes, drawableId, opt);
	}

	/** Reads the table once: each drawable of the package takes the line of its longest prefix. */
	private void ReadTable()
	{
		if (mSprites != null)
			return;
		mSprites = new HashMap<Integer, Sprite>();
		ArrayList<String[]> lines = new ArrayList<String[]>();
		int table = mRes.getIdentifier("opeapp", "raw", mPackage);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(mRes.openRawResource(table))))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#"))
					lines.add(line.split("\\s+"));
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("ACT table unreadable", e);
		}

		int base = table & 0xff000000;
		for (int type = 1; type < 0x100; type++)
		{
			try
			{
				if (!mRes.getResourceTypeName(base | type << 16).equals("drawable"))
					continue;
			}
			catch (Resources.NotFoundException e)
			{
				continue;
			}
			for (int id = base | type << 16; ; id++)
			{
				String name;
				try
				{
					name = mRes.getResourceEntryName(id);
				}
				catch (Resources.NotFoundException e)
				{
					break;
				}
				String[] best = null;
				for (String[] l : lines)
					if (name.startsWith(l[0]) && (best == null || l[0].length() > best[0].length()))
						best = l;
				Sprite s = new Sprite();
				if (best != null)
				{
					s.group = Integer.parseInt(best[1]);
					s.centre = best[2].equals("c");
					if (!mGroups.containsKey(s.group))
						mGroups.put(s.group, new ArrayList<Integer>());
					mGroups.get(s.group).add(id);
				}
				mSprites.put(id, s);
			}
			break;
		}
	}

	private ArrayList<Integer> Group(int group)
	{
		ReadTable();
		ArrayList<Integer> ids = mGroups.get(group);
		return ids != null ? ids : new ArrayList<Integer>();
	}

	/** Loads the next step of the group; true once the whole group is loaded. */
	public boolean LoadACT(int group, int rawResId)
	{
		ArrayList<Integer> ids = Group(group);
		int done = mGroupLoaded.containsKey(group) ? mGroupLoaded.get(group) : 0;
		for (int n = 0; n < ACT_STEP && done < ids.size(); n++)
			GetBitmap(ids.get(done++));
		mGroupLoaded.put(group, done);
		return done >= ids.size();
	}

	/** The number of LoadACT steps the group takes, at least 1. */
	public int GetACTCount(int group, int rawResId)
	{
		return Math.max(1, (Group(group).size() + ACT_STEP - 1) / ACT_STEP);
	}

	public void InitACT(int group, int rawResId)
	{
		while (!LoadACT(group, rawResId))
			;
	}

	public void FreeACT(int group)
	{
		for (int id : Group(group))
			mSprites.get(id).bmp = null;
		mGroupLoaded.remove(group);
	}

	public void FreeAllACT()
	{
		for (int group : new ArrayList<Integer>(mGroups.keySet()))
			FreeACT(group);
	}

	// ---------------------------------------------------------------- textures

	private Text Slot(int slot)
	{
		if (slot >= mTexts.length)
			mTexts = java.util.Arrays.copyOf(mTexts, slot + 1);
		if (mTexts[slot] == null)
			mTexts[slot] = new Text();
		return mTexts[slot];
	}

	private void SetText(int slot, Bitmap bmp, int layer)
	{
		Text t = Slot(slot);
		t.bmp = bmp;
		t.x = 0;
		t.y = 0;
		t.layer = layer;
	}

	public void LoadText(int drawableId, int slot, int layer)
	{
		SetText(slot, Decode(drawableId), layer);
	}

	/** A blank, transparent texture whose pixels the caller sets. */
	public void LoadText(int width, int height, int slot, int layer)
	{
		SetText(slot, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), layer);
	}

	public void CloseText(int slot)				{	Slot(slot).bmp = null;	}
	public void SetTextXVal(int slot, int x)	{	Slot(slot).x = x;		}
	public void SetTextYVal(int slot, int y)	{	Slot(slot).y = y;		}
	public int GetTextXVal(int slot)			{	return Slot(slot).x;	}
	public int GetTextYVal(int slot)			{	return Slot(slot).y;	}

	public int GetTextWidth(int slot)
	{
		Bitmap bmp = Slot(slot).bmp;
		return bmp != null ? bmp.getWidth() : 0;
	}

	public int GetTextHeight(int slot)
	{
		Bitmap bmp = Slot(slot).bmp;
		return bmp != null ? bmp.getHeight() : 0;
	}

	public void getTextPixels(int slot, int[] dst)
	{
		Bitmap bmp = Slot(slot).bmp;
		if (bmp != null)
			bmp.getPixels(dst, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	}

	public void setTextPixels(int slot, int[] src)
	{
		Bitmap bmp = Slot(slot).bmp;
		if (bmp != null && bmp.isMutable())
			bmp.setPixels(src, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	}

	// ---------------------------------------------------------------- fades

	/** One fade-in step; true once fully open. */
	public boolean ViewOpen(int step)
	{
		mViewLevel = Math.min(VIEW_MAX, mViewLevel + step);
		return IsOpen();
	}

	/** One fade-out step; true once fully dark. */
	public boolean ViewDark(int step)
	{
		mViewLevel = Math.max(0, mViewLevel - step);
		return IsDark();
	}

	boolean IsOpen()	{	return mViewLevel >= VIEW_MAX;	}
	boolean IsDark()	{	return mViewLevel <= 0;			}

	// ---------------------------------------------------------------- frame

	/** Draws textures by layer, then sprites by layer in call order, then the fade. */
	void Compose(Canvas canvas)
	{
		canvas.drawColor(Color.BLACK);
		ArrayList<Text> texts = new ArrayList<Text>();
		for (Text t : mTexts)
			if (t != null && t.bmp != null)
				texts.add(t);
		texts.sort((a, b) -> a.layer - b.layer);
		for (Text t : texts)
			canvas.drawBitmap(t.bmp, t.x, t.y, null);
		int[] box = new int[4];
		for (int layer = 0; layer < mMaxLayer; layer++)
		{
			for (int i = 0; i < mListLen; i += 4)
			{
				if (mList[i + 3] != layer)
					continue;
				GetHitBox(mList[i], box);
				canvas.drawBitmap(GetBitmap(mList[i]), mList[i + 1] - box[0], mList[i + 2] - box[2], null);
			}
		}
		if (mViewLevel < VIEW_MAX)
			canvas.drawColor(Color.argb(255 * (VIEW_MAX - mViewLevel) / VIEW_MAX, 0, 0, 0));
	}
}
