/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * A sprite object: 16.16 motion from its EVTPtr row {XInc, YInc, -, XAdc, YAdc, -, ticks per
 * frame, frame count}, frame animation from its ACTPtr row, and a script hook (EVTRUN) that
 * subclasses override. Invalid events do nothing.
 */
package oms.GameEngine;

public class GameEvent
{
	/** Status bit: the animation is frozen; as a SetEVTCtrl argument it keeps the frame. */
	private static final int ST_FREEZE = 0x0080;
	/** SetEVTCtrl argument: keep the current speeds instead of loading the row's. */
	private static final int ST_KEEPMOTION = 0x0400;
	/** Status bit: DispX/DispY are set by hand. */
	private static final int ST_HANDDISP = 0x0800;

	public static class EVTData
	{
		public boolean Valid;
		public int Ctrl, Status, Attrib;
		public int XVal, YVal, XInc, YInc, XAdc, YAdc;
		public int DispX, DispY;
		public int CurFRM, CurCNT, ACTIdx;
		public int XHitL, XHitR, YHitU, YHitD;
		public int[][] ACTPtr, EVTPtr;
	}

	public final EVTData EVT = new EVTData();

	private int mDelay = 1, mCount = 1;
	private boolean bEnd, bFresh;
	private final int[] mBox = new int[4];

	public boolean MakeEVENT(int x, int y, int ctrl)
	{
		if (Row(ctrl) == null)
			return false;
		EVT.Valid = true;
		EVT.XVal = x << 16;
		EVT.YVal = y << 16;
		EVT.DispX = x;
		EVT.DispY = y;
		EVT.Attrib = 0;
		SetEVTCtrl(ctrl, 0);
		return true;
	}

	public void SetEVTCtrl(int ctrl, int status)
	{
		EVT.Ctrl = ctrl;
		EVT.Status = status;
		bEnd = false;
		bFresh = true;
		int[] row = Row(ctrl);
		if (row != null)
		{
			mDelay = Math.max(1, row[6]);
			mCount = Math.max(1, row[7]);
			if ((status & ST_KEEPMOTION) == 0)
			{
				EVT.XInc = row[0];
				EVT.YInc = row[1];
				EVT.XAdc = row[3];
				EVT.YAdc = row[4];
			}
		}
		if ((status & ST_FREEZE) == 0)
		{
			EVT.CurFRM = 0;
			EVT.CurCNT = 0;
		}
		EVT.ACTIdx = FrameId();
	}

	public void EVTCLR()
	{
		EVT.Valid = false;
		EVT.Ctrl = 0;
		EVT.Status = 0;
		EVT.CurFRM = 0;
		EVT.CurCNT = 0;
		EVT.XInc = EVT.YInc = EVT.XAdc = EVT.YAdc = 0;
		bEnd = false;
	}

	/** True once the last frame of the current row has run its ticks; the animation loops on. */
	public boolean CHKEVTACTEnd()
	{
		return bEnd;
	}

	/** The per-tick script; the base does nothing. */
	public void EVTRUN()
	{
	}

	/** Motion and animation for one tick. */
	public void ExecEVT(GameCanvas canvas)
	{
		if (!EVT.Valid)
			return;
		EVT.XVal += EVT.XInc;
		EVT.YVal += EVT.YInc;
		EVT.XInc += EVT.XAdc;
		EVT.YInc += EVT.YAdc;
		if (!bFresh && (EVT.Status & ST_FREEZE) == 0 && ++EVT.CurCNT >= mDelay)
		{
			EVT.CurCNT = 0;
			if (++EVT.CurFRM >= mCount)
			{
				EVT.CurFRM = 0;
				bEnd = true;
			}
		}
		bFresh = false;
		Update(canvas);
	}

	/** The script for one tick. */
	public void ExecRUN(GameCanvas canvas)
	{
		if (!EVT.Valid)
			return;
		EVTRUN();
		if (EVT.Valid)
			Update(canvas);
	}

	public void ShowEVENT(GameCanvas canvas)
	{
		if (!EVT.Valid)
			return;
		int id = FrameId();
		if (id != 0)
			canvas.WriteSprite(id, EVT.DispX, EVT.DispY, EVT.Attrib);
	}

	private int[] Row(int ctrl)
	{
		return EVT.EVTPtr != null && ctrl >= 0 && ctrl < EVT.EVTPtr.length ? EVT.EVTPtr[ctrl] : null;
	}

	private int FrameId()
	{
		int[][] act = EVT.ACTPtr;
		if (act == null || EVT.Ctrl < 0 || EVT.Ctrl >= act.length || act[EVT.Ctrl] == null
				|| EVT.CurFRM < 0 || EVT.CurFRM >= act[EVT.Ctrl].length)
			return 0;
		return act[EVT.Ctrl][EVT.CurFRM];
	}

	/** Display position, current frame id and hit extents of the current frame. */
	private void Update(GameCanvas canvas)
	{
		if ((EVT.Status & ST_HANDDISP) == 0)
		{
			EVT.DispX = EVT.XVal >> 16;
			EVT.DispY = EVT.YVal >> 16;
		}
		EVT.ACTIdx = FrameId();
		if (EVT.ACTIdx != 0)
			canvas.GetHitBox(EVT.ACTIdx, mBox);
		else
			mBox[0] = mBox[1] = mBox[2] = mBox[3] = 0;
		EVT.XHitL = mBox[0];
		EVT.XHitR = mBox[1];
		EVT.YHitU = mBox[2];
		EVT.YHitD = mBox[3];
	}
}
