/*
 * Keeps the state of a 7-by-7 match-three board as one int per cell. The low 8 bits index a shared
 * array of jewel objects, and the higher bits are flags for moving, settled, selected, swapping,
 * special and clearing cells. setJewelMapSelTurn starts a swap by flagging two adjacent cells and
 * giving their jewels speeds toward each other's 16.16 pixel targets. On each call, JewelMapMain
 * detects arrival, exchanges the two cell words, then fires a JEWELSPECIAL_B jewel, commits the
 * swap when jewelMapClrCHKAll marks a run of three or more, or starts a swap back. InitJewelMapOBJ
 * must supply the jewel, select-box and effect objects first, since most methods read them.
 */
package com.melleRo.game.Puzzle;

import oms.GameEngine.C_Lib;

public class C_JewelMap
{
	/**
	 * Returned by the getters for a cell outside the 7-by-7 board and by the pixel-to-cell lookups
	 * when no row or column is near enough; it equals TYPENULL, so an off-board type reads as "no
	 * type".
	 */
	public static final int		   Error			  = -1;
	public static final int       JEWEL_X           = 40;
	public static final int       JEWEL_Y           = 148;
	public static final int       JEWEL_W           = 40;
	public static final int       JEWEL_H           = 40;
	/**
	 * Rows and columns of the board; the buffer size, every scan and chkJewelValid_row_Col all use
	 * these two values, so valid indices are 0 to 6.
	 */
	public static final int       JEWEL_R           = 7;
	public static final int       JEWEL_C           = 7;
	public static final int       TYPENULL          = -1;                            // 如果沒法取得類型              
	public static final int       JEWELATTR         = 0xFFFFFF00;                    // Bit8-Bit31 鑽石屬性設定值     
	public static final int       JEWELNULL         = 0x00000000;                    // 0000 0000 空 0                
	public static final int       JEWELMOVE         = 0x00000200;                    // 0000 0000 0000 0000 0000 0010 0000 0000 可移動
	public static final int       JEWELPUT          = 0x00000400;                    // 0000 0000 0000 0000 0000 0100 0000 0000 可放置
	public static final int       JEWELSEL          = 0x00000800;                    // 0000 0000 0000 0000 0000 1000 0000 0000 選取 
	public static final int       JEWELTURN_A       = 0x00001000;                    // 0000 0000 0000 0000 0001 0000 0000 0000 轉換A 
	public static final int       JEWELTURN_B       = 0x00002000;                    // 0000 0000 0000 0000 0010 0000 0000 0000 轉換B 
	public static final int       JEWELSPECIAL_A    = 0x00004000;                    // 0000 0000 0000 0000 0100 0000 0000 0000 十字加強
	public static final int       JEWELSPECIAL_B    = 0x00008000;                    // 0000 0000 0000 0000 1000 0000 0000 0000 閃電加強
	public static final int       JEWELEFFECT       = 0x00010000;                    // 0000 0000 0000 0001 0000 0000 0000 0000 消除      
	/**
	 * The low byte of a cell is the jewel's slot in c_jewelEVT, so a map can address at most 256
	 * jewel slots and every flag must stay above bit 7.
	 */
	public static final int       JEWELIDX          = 0x000000FF;                    // 每個鑽石在map上的索引值，       
	
	/**
	 * Pixel centre of each cell, 40 apart. Lookups are bounded by JEWEL_R and JEWEL_C, so only
	 * indices 0 to 6 are read.
	 */
	public static final int[][][] JewelMapPos  = 
	{                                                                            
	    {                                                                        
	        {    40,     148 }, {    80,     148 }, {   120,     148 }, {   160,     148 }, {   200,     148 }, {   240,     148 }, {   280,     148 }, {   320,     148 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     188 }, {    80,     188 }, {   120,     188 }, {   160,     188 }, {   200,     188 }, {   240,     188 }, {   280,     188 }, {   320,     188 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     228 }, {    80,     228 }, {   120,     228 }, {   160,     228 }, {   200,     228 }, {   240,     228 }, {   280,     228 }, {   320,     228 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     268 }, {    80,     268 }, {   120,     268 }, {   160,     268 }, {   200,     268 }, {   240,     268 }, {   280,     268 }, {   320,     268 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     308 }, {    80,     308 }, {   120,     308 }, {   160,     308 }, {   200,     308 }, {   240,     308 }, {   280,     308 }, {   320,     308 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     348 }, {    80,     348 }, {   120,     348 }, {   160,     348 }, {   200,     348 }, {   240,     348 }, {   280,     348 }, {   320,     348 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     388 }, {    80,     388 }, {   120,     388 }, {   160,     388 }, {   200,     388 }, {   240,     388 }, {   280,     388 }, {   320,     388 }                                                                                                                                                                             
	    }, {                                                                     
	        {    40,     428 }, {    80,     428 }, {   120,     428 }, {   160,     428 }, {   200,     428 }, {   240,     428 }, {   280,     428 }, {   320,     428 }                                                                                                                                                                             
	    }                                                                        
	};                                                                           
	
	private C_Lib             c_lib             = null;
	/**
	 * Jewel objects indexed by the low byte of a cell word; type, control state, fall state and
	 * position of a cell are all read through this array.
	 */
	private C_Jewel[]         c_jewelEVT        = null;
	/**
	 * Receives swap speeds and JEWELSPECIAL_A blasts via setJewelTurnSpeed and
	 * setJewelSpecial_APtr.
	 */
	private C_Jewel           c_jewel           = null;
	/**
	 * Select boxes whose m_row and m_col give the two cells of a swap, picked by m_TurnSelBoxIdx1
	 * and m_TurnSelBoxIdx2.
	 */
	private C_JewelSelBox[]   c_jewelSelBoxEVT  = null;
	private C_JewelSelBox     c_jewelSelBox     = null;
	/**
	 * Asked to create an effect on a jewel slot each time a cell is upgraded to JEWELSPECIAL_A.
	 */
	private C_JewelEffect     c_jewelEffect     = null;
	/**
	 * One word per cell, indexed [row][col]: jewel slot in bits 0-7, flag bits above as listed in
	 * the constants.
	 */
	public  int[][]          JewelMapBuf;
	/**
	 * Slots in c_jewelSelBoxEVT naming the two swap cells; this class only zeroes them, and
	 * setJewelMapSelTurn reads them.
	 */
	public  int               m_TurnSelBoxIdx1;
	public  int               m_TurnSelBoxIdx2;
	/**
	 * Jewel slots of the two swap cells, taken from the map when the swap starts.
	 */
	public  int               m_TurnJewelIdx1;
	public  int               m_TurnJewelIdx2;
	/**
	 * Board cells of the swap, re-read from the select boxes on every setJewelMapSelTurn call.
	 */
	public  int               m_turn_r1;
	public  int               m_turn_c1;
	public  int               m_turn_r2;
	public  int               m_turn_c2;
	/**
	 * Swap destinations in 16.16 fixed point: jewel 1 heads for cell 2's pixel position and jewel
	 * 2 for cell 1's.
	 */
	public  int               m_Tar_x1;
	public  int               m_Tar_y1;
	public  int               m_Tar_x2;
	public  int               m_Tar_y2;
	/**
	 * Result of jewelMapCHKIsClr: the pair of cells whose exchange would complete a run, valid
	 * only while m_jewelIsClrFlag is true.
	 */
	public  int               m_clr_r1;
	public  int               m_clr_c1;
	public  int               m_clr_r2;
	public  int               m_clr_c2;
	/**
	 * Counts cells newly given JEWELEFFECT by setJewelMapAttr; reset at the start of each marked
	 * run, so after a run it holds how many of that run's cells were not already marked.
	 */
	public  int               m_CountJewelEffect;	
	/**
	 * True from a successful setJewelMapSelTurn until JewelMapMain finishes the swap; while true,
	 * jewelCHKturnPos watches for arrival and the run upgrades pick the swapped cell.
	 */
	public  boolean           m_isTurnFlag      = false;
	/**
	 * True only during the JewelMapMain call in which jewel 1 reached its target; the clear checks
	 * let swapping cells match only then.
	 */
	public  boolean           m_isTurnEnd       = false;
	/**
	 * Set when a swap must stay: by a JEWELSPECIAL_B trigger or by any run of three or more found
	 * in the clear check.
	 */
	public  boolean           m_isJewelTurn_A   = false;
	/**
	 * Only cleared here; when another part sets it, the next JewelMapMain call runs a full clear
	 * check.
	 */
	public  boolean           m_jewelFallFlag   = false;
	/**
	 * True when the last jewelMapClrCHKAll marked at least one run; while true, jewelMapCHKIsClr
	 * does not search for moves.
	 */
	public  boolean           m_jewelClrFlag    = false;
	public  boolean           m_jewelIsClrFlag  = false;
	/**
	 * Guard that lets jewelMapClrCHKAll do its work once per JewelMapMain call.
	 */
	public  boolean           m_jewelCHKClrFlag = false;

	/**
	 * Builds an empty board; the jewel, select-box and effect objects stay null until
	 * InitJewelMapOBJ is called, and most methods fail before that.
	 */
	public C_JewelMap(C_Lib lib)
	{
		c_lib = lib;
		JewelMapBuf = new int[JEWEL_R][JEWEL_C];
		InitJewelMapBuf();
	}

	/**
	 * Stores shared references only; the same jewel and select-box arrays are read and changed by
	 * this map and by their owners.
	 */
	public void InitJewelMapOBJ(C_Jewel[] JewelEVT,  C_Jewel Jewel, C_JewelSelBox[] JewelSelBoxEVT, C_JewelSelBox JewelSelBox  , C_JewelEffect JewelEffect)
	{
		c_jewelEVT       = JewelEVT;
		c_jewel          = Jewel;		
		c_jewelSelBoxEVT = JewelSelBoxEVT;
		c_jewelEffect    = JewelEffect;
		c_jewelSelBox    = JewelSelBox;
	}
	
	/**
	 * Empties every cell, dropping jewel slots and flags alike, and returns all swap, hint and
	 * clear state to idle so a new board starts with no swap in progress.
	 */
	public void InitJewelMapBuf()
	{
		for ( int r = 0 ; r < JEWEL_R ; r ++ )
		{
			for ( int c = 0 ; c < JEWEL_C ; c ++ )
			{
				JewelMapBuf[r][c] = 0;
			}
		}

		m_isTurnFlag      = false;
		m_isTurnEnd       = false;
		m_isJewelTurn_A   = false;
		m_jewelFallFlag   = false;
		m_jewelClrFlag    = false;
		m_jewelIsClrFlag  = false;
		m_jewelCHKClrFlag = false;

		m_TurnSelBoxIdx1  = 0;
		m_TurnSelBoxIdx2  = 0;
		m_TurnJewelIdx1   = 0;
		m_TurnJewelIdx2   = 0;
		m_turn_r1         = 0;
		m_turn_c1         = 0;
		m_turn_r2         = 0;
		m_turn_c2         = 0;
		m_Tar_x1          = 0;
		m_Tar_y1          = 0;
		m_Tar_x2          = 0;
		m_Tar_y2          = 0;
		m_clr_r1          = 0;
		m_clr_c1          = 0;
		m_clr_r2          = 0;
		m_clr_c2          = 0;
		m_CountJewelEffect= 0;
			
	}
	
	/**
	 * Clears the per-call guards first so at most one clear check runs here, whether triggered by
	 * a finished swap or by a finished fall.
	 */
	public void JewelMapMain()
	{
		m_jewelCHKClrFlag = false;
		m_isJewelTurn_A   = false;

		jewelCHKturnPos();

		if(m_isTurnEnd)
		{
			// Reset before the checks below, each of which adds one per run found.
			C_GameData.g_CLRCount = 0;
			//------------------------------------------------------------------
			// 如果有轉換
			//------------------------------------------------------------------		
			jewelMapChangeVal( m_turn_r1 , m_turn_c1 , m_turn_r2 , m_turn_c2 );
			
			// The two cell words were exchanged just above, so the map already matches the jewels'
			// new places and every check sees the swapped board.
			if (jewelMapCHKIsSpecial_B())
			{
				m_isJewelTurn_A = true;
			}
			else
			{
				jewelMapClrCHKAll();
			}

			// The swap is kept when something matched; a cell carrying JEWELTURN_B means a swap
			// back has just arrived, which is finished the same way.
			if ((m_isJewelTurn_A) || (jewelMapIsFlag(m_turn_r1 , m_turn_c1 , JEWELTURN_B)))
			{
				//------------------------------------------------------------------				
				c_jewelEVT[m_TurnJewelIdx1].EVT.YVal = m_Tar_y1;
				c_jewelEVT[m_TurnJewelIdx1].EVT.XVal = m_Tar_x1;
				c_jewelEVT[m_TurnJewelIdx1].EVT.YInc = 0;
				c_jewelEVT[m_TurnJewelIdx1].EVT.XInc = 0;
				c_jewelEVT[m_TurnJewelIdx1].jewelUpdatePos(m_TurnJewelIdx1);
				clrJewelMapFlag(m_turn_r1 , m_turn_c1 , (JEWELSEL | JEWELTURN_A | JEWELTURN_B));
				c_jewelSelBox.clrJewelSelBox(m_turn_r1, m_turn_c1);
				//------------------------------------------------------------------
				c_jewelEVT[m_TurnJewelIdx2].EVT.YVal = m_Tar_y2;
				c_jewelEVT[m_TurnJewelIdx2].EVT.XVal = m_Tar_x2;
				c_jewelEVT[m_TurnJewelIdx2].EVT.YInc = 0;
				c_jewelEVT[m_TurnJewelIdx2].EVT.XInc = 0;
				c_jewelEVT[m_TurnJewelIdx2].jewelUpdatePos(m_TurnJewelIdx2);
				clrJewelMapFlag(m_turn_r2 , m_turn_c2 , (JEWELSEL | JEWELTURN_A| JEWELTURN_B ));
				c_jewelSelBox.clrJewelSelBox(m_turn_r2, m_turn_c2);
				//------------------------------------------------------------------
				
				//------------------------------------------------------------------
				// 清除特效
				//------------------------------------------------------------------
				if(c_jewelEVT[m_TurnJewelIdx1].m_type == C_Jewel.JEWELHIDDEN)
				{
					c_jewelEVT[m_TurnJewelIdx1].EVTCLR();
					setJewelMapAttr(c_jewelEVT[m_TurnJewelIdx1].m_row , c_jewelEVT[m_TurnJewelIdx1].m_col , JEWELNULL);
				}
				//----------------------------
				if(c_jewelEVT[m_TurnJewelIdx2].m_type == C_Jewel.JEWELHIDDEN)
				{
					c_jewelEVT[m_TurnJewelIdx2].EVTCLR();
					setJewelMapAttr(c_jewelEVT[m_TurnJewelIdx2].m_row , c_jewelEVT[m_TurnJewelIdx2].m_col , JEWELNULL);
				}
				//------------------------------------------------------------------
				m_isTurnFlag = false;
			}
			else
			{
				//------------------------------------------------------------------
				// 如果沒有要轉換的屬性 所以要把轉換屬性清掉
				//------------------------------------------------------------------
				if(jewelMapIsFlag(m_turn_r1 , m_turn_c1 , JEWELTURN_A) == true)
				{
					// Starts the swap back: JEWELTURN_B does not ask for a new pair, both cells
					// still need JEWELTURN_A and must not be wholly empty, and the jewel slots are
					// re-read from the already exchanged map, so each jewel is sent back where it
					// came from.
					setJewelMapSelTurn(JEWELTURN_B , JEWELTURN_A , JEWELNULL);
					C_Media.PlaySound(7);
				}
			}
		}
		//----------------------------------------------------------------------
		// 判斷重力結束
		//----------------------------------------------------------------------
		if(m_jewelFallFlag)
		{
			m_jewelFallFlag = false;
			jewelMapClrCHKAll();
		}
	}

	/**
	 * Only jewel 1's coordinate is compared, along the axis of the swap, and arrival means
	 * reaching or passing the target. Example: cells (3,2) and (3,3) match the (c1 + 1) == c2
	 * case, so the swap ends once its XVal is at least 160 << 16 = 10485760.
	 */
	private void jewelCHKturnPos()
	{
		m_isTurnEnd = false;
		if( m_isTurnFlag )
		{
			if(m_turn_c1 == m_turn_c2 && m_turn_r1 == (m_turn_r2 + 1) && c_jewelEVT[m_TurnJewelIdx1].EVT.YVal <= m_Tar_y1)
				m_isTurnEnd = true;

			if(m_turn_c1 == m_turn_c2 && (m_turn_r1 + 1) == m_turn_r2 && c_jewelEVT[m_TurnJewelIdx1].EVT.YVal >= m_Tar_y1)
				m_isTurnEnd = true;

			if(m_turn_c1 == (m_turn_c2 + 1) && m_turn_r1 == m_turn_r2 && c_jewelEVT[m_TurnJewelIdx1].EVT.XVal <= m_Tar_x1)
				m_isTurnEnd = true;

			if((m_turn_c1 + 1) == m_turn_c2 && m_turn_r1 == m_turn_r2 && c_jewelEVT[m_TurnJewelIdx1].EVT.XVal >= m_Tar_x1)
				m_isTurnEnd = true;
		}
	}
	
	/**
	 * Runs on the exchanged board. A JEWELSPECIAL_B cell spends its flag, is marked for clearing,
	 * and takes the type of the jewel it was swapped with; every cell passing
	 * jewelMapCHKClr_Attr_B with that type is then marked. If both cells carry the flag, the
	 * second test wins and the type comes from cell 1. Returns false with nothing changed when
	 * neither does.
	 */
	public boolean jewelMapCHKIsSpecial_B()
	{
		int Type = TYPENULL;
		int r,c;
		if(jewelMapIsFlag(m_turn_r1, m_turn_c1, JEWELSPECIAL_B)){
			clrJewelMapFlag(m_turn_r1, m_turn_c1, JEWELSPECIAL_B);
			setJewelMapAttr(m_turn_r1,m_turn_c1,JEWELEFFECT);
			Type = getJewelMapType(m_turn_r2,m_turn_c2);	
		}
		if(jewelMapIsFlag(m_turn_r2, m_turn_c2, JEWELSPECIAL_B)){
			clrJewelMapFlag(m_turn_r2, m_turn_c2, JEWELSPECIAL_B);
			setJewelMapAttr(m_turn_r2,m_turn_c2,JEWELEFFECT);
			Type = getJewelMapType(m_turn_r1,m_turn_c1);	
		}

		if( Type != TYPENULL ){
			C_Media.PlaySound(5);
			for(r = 0 ; r < JEWEL_R ; r ++){
				for(c = 0 ; c < JEWEL_C ; c ++){
					if(jewelMapCHKClr_Attr_B(r,c) == true && Type == getJewelMapType(r,c)){
						setJewelMapAttr(r,c,JEWELEFFECT);
					}
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Scans column by column; a marked cell newly set off here can mark a JEWELSPECIAL_A neighbour
	 * that comes later in the scan, which then goes off too, while neighbours already passed are
	 * not revisited. Cells whose jewel control is CTRLEFFECT are skipped.
	 */
	public void jewelMapCHKIsSpecial_A()
	{
		for(int c = 0 ; c < JEWEL_C ; c ++){
			for(int r = 0 ; r < JEWEL_R ; r ++){
				if(jewelMapIsFlag(r, c, JEWELSPECIAL_A) && jewelMapIsFlag(r, c, JEWELEFFECT) && getJewelCtrl(r, c) != C_Jewel.CTRLEFFECT){
					setJewelSpecial_A(r, c);
					C_Media.SetMediaCrl(32);
				}
			}
		}
	}
	
	/**
	 * Searches for one swap that would make a run, only while the last clear check found nothing;
	 * the result goes to m_jewelIsClrFlag and the m_clr_ fields.
	 */
	public void jewelMapCHKIsClr ()
	{
		if(m_jewelClrFlag == false)
		{
			m_jewelIsClrFlag = false;
			//----------------------------------------------------------------------
			int Type1, Type2;
			for( int r = 0; r < JEWEL_R; r ++ )
			{
				for( int c = 0; c < JEWEL_C; c ++)
				{
					// Pattern X X: two equal clearable neighbours, so a third of that type next to
					// either end would complete a run. Cells past the right edge fail
					// jewelMapCHKClr_Attr_A.
					if (jewelMapCHKClr_Attr_A( r , c  ) && jewelMapCHKClr_Attr_A( r , c + 1 ))
					{
						Type1 = getJewelMapType(r , c);
						Type2 = getJewelMapType(r , c + 1);
						
						if (Type1 == Type2)
						{
							m_jewelIsClrFlag = JewelIsSameJewel_Col1(r , c , Type1);
						}
					}
					//---------------------------------------------------------------------------------------------------
					if (jewelMapCHKClr_Attr_A( r , c ) && jewelMapCHKClr_Attr_A( r , c + 2 ))
					{
						Type1 = getJewelMapType(r , c);
						Type2 = getJewelMapType(r , c + 2);
						
						if (Type1 == Type2)
						{
							m_jewelIsClrFlag = JewelIsSameJewel_Col2(r , c + 1 , Type1);
						}
					}
					//---------------------------------------------------------------------------------------------------
					if (m_jewelIsClrFlag) return;
				}
			}
			//----------------------------------------------------------------------------------------------------------
			for (int c = 0; c < JEWEL_C; c++)
			{
				for (int r = 0; r < JEWEL_R; r++)
				{
					if (jewelMapCHKClr_Attr_A( r , c ) && jewelMapCHKClr_Attr_A( r + 1 , c ))
					{
						Type1 = getJewelMapType(r , c);
						Type2 = getJewelMapType(r + 1 , c);
						//----------------------------------------------------------------
						if (Type1 == Type2)
						{
							m_jewelIsClrFlag = JewelIsSameJewel_Row1(r , c , Type1);
						}
					}

					if (jewelMapCHKClr_Attr_A( r  , c ) && jewelMapCHKClr_Attr_A( r + 2 , c ))
					{
						Type1 = getJewelMapType( r, c );
						Type2 = getJewelMapType( r + 2, c );
						
						if (Type1 == Type2)
						{
							m_jewelIsClrFlag = JewelIsSameJewel_Row2(r + 1 , c , Type1);
						}
					}
					//----------------------------------------------------------------------------------------------------------
					if (m_jewelIsClrFlag) return;
				}
			}
		}
	}
	
	/**
	 * Tries the cell left of the pair, then the cell right of it. Example: pair (3,2)-(3,3) of
	 * type 4 checks (2,1), (3,0), (4,1); if (3,0) is type 4, m_clr_ becomes (3,1) and (3,0).
	 * Otherwise c becomes 4 and (2,4), (3,5), (4,4) are checked. Off-board cells give Error and
	 * never match a jewel type.
	 */
	private boolean JewelIsSameJewel_Col1( int r , int c , int Type)
	{
		boolean IsSame = false;	
		c -= 1;
		if(Type == getJewelMapType(r-1,c)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r-1;
			m_clr_c2 = c;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r,c-1)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r;
			m_clr_c2 = c-1;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r+1,c)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r+1;
			m_clr_c2 = c;
			IsSame = true;
		}
		else{
			c += 3 ;
			if(Type == getJewelMapType(r-1,c)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r-1;
				m_clr_c2 = c;
				IsSame = true;
			}
			else if(Type == getJewelMapType(r,c+1)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r;
				m_clr_c2 = c+1;
				IsSame = true;
			}
			else if(Type == getJewelMapType(r+1,c)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r+1;
				m_clr_c2 = c;
				IsSame = true;
			}
		}
		return IsSame;
	}
	
	
	/**
	 * Vertical twin of JewelIsSameJewel_Col1: r steps to the cell above the pair and checks left,
	 * up and right, then jumps three rows to the cell below the pair and checks left, down and
	 * right.
	 */
	private boolean JewelIsSameJewel_Row1( int r , int c , int Type)
	{
		boolean IsSame = false;	
		r -= 1;

		if(Type == getJewelMapType(r,c-1)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r;
			m_clr_c2 = c-1;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r-1,c)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r-1;
			m_clr_c2 = c;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r,c+1)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r;
			m_clr_c2 = c+1;
			IsSame = true;
		}
		else{
			r += 3 ;
			if(Type == getJewelMapType(r,c-1)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r;
				m_clr_c2 = c-1;
				IsSame = true;
			}
			else if(Type == getJewelMapType(r+1,c)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r+1;
				m_clr_c2 = c;
				IsSame = true;
			}
			else if(Type == getJewelMapType(r,c+1)){
				m_clr_r1 = r;
				m_clr_c1 = c;
				m_clr_r2 = r;
				m_clr_c2 = c+1;		
				IsSame = true;
			}
		}
		return IsSame;
	}
	
	/**
	 * Here c is the gap cell, so m_clr_ pair 1 is the gap and pair 2 the jewel above or below it.
	 */
	private boolean JewelIsSameJewel_Col2( int r , int c , int Type)
	{
		boolean IsSame = false;	
		if(Type == getJewelMapType(r-1,c)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r-1;
			m_clr_c2 = c;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r+1,c)){
			m_clr_r1 = r;
			m_clr_c1 = c;
			m_clr_r2 = r+1;
			m_clr_c2 = c;
			IsSame = true;
		}
		return IsSame;
	}
	
	/**
	 * Here r is the gap cell; unlike the column case, m_clr_ pair 1 holds the neighbour and pair 2
	 * the gap.
	 */
	private boolean JewelIsSameJewel_Row2( int r , int c , int Type)
	{
		boolean IsSame = false;	
		if(Type == getJewelMapType(r,c-1)){
			m_clr_r1 = r;
			m_clr_c1 = c-1;
			m_clr_r2 = r;
			m_clr_c2 = c;
			IsSame = true;
		}
		else if(Type == getJewelMapType(r,c+1)){
			m_clr_r1 = r;
			m_clr_c1 = c+1;
			m_clr_r2 = r;
			m_clr_c2 = c;
			IsSame = true;
		}
		return IsSame;
	}
	
	
	
	
	
	/**
	 * Runs once until JewelMapMain reopens it. Each row is walked left to right with the current
	 * type and count; a cell that fails jewelMapCHKClr_Attr_A closes the run before it and
	 * restarts after it. Example: types A A A B B B B close (A,3) at column 3 and (B,4) at column
	 * 7, marking columns 0-2 and 3-6.
	 */
	public void jewelMapClrCHKAll()
	{
		if(m_jewelCHKClrFlag == false)
		{
			m_jewelCHKClrFlag = true;
			m_jewelClrFlag = false; 
			//----------------------------------------------------------------------------------------------------------
			int Type;
			int count ;

			//=========================================================================
			for(int r = 0 ; r < JEWEL_R ; r ++ )
			{
				// The count starts at 0 so the first cell, matching its own type, makes it 1.
				Type = getJewelMapType(r,0);
				count = 0 ;
				for(int c = 0 ; c < JEWEL_C ; c ++ )
				{
					while(jewelMapCHKClr_Attr_A(r,c) == false)
					{
						setJewelEffect_Col( Type , count , r , c );

						if(++c >= JEWEL_C)//右跳一碼
							break;
						
						Type = getJewelMapType(r,c);
						count = 0;
					}

					if(c >= JEWEL_C)
						break;

					// A matching cell lengthens the run; at the last column the run is closed with
					// c + 1 so that cell is included.
					if(Type == getJewelMapType(r,c))
					{
						count ++;
						if(c == JEWEL_C - 1)
						{
							//做最後一次消除判斷，才不會漏最後一碼
							setJewelEffect_Col( Type , count , r , (c + 1));
						}
					}
					else
					{
						// A different type closes the run ending before c and starts a new run of
						// one at c.
						setJewelEffect_Col( Type , count , r , c );

						Type = getJewelMapType(r,c);
						count = 1;
					}
				}
			}
			//=========================================================================
			for(int c = 0 ; c < JEWEL_C ; c ++ )
			{
				Type = getJewelMapType(0,c);
				count = 0 ;
				for(int r = 0 ; r < JEWEL_R ; r ++ )
				{
					while(jewelMapCHKClr_Attr_A(r,c) == false)
					{
						setJewelEffect_Row( Type , count , r , c );

						if(++r >= JEWEL_R)//下跳一碼
							break;
						
						Type = getJewelMapType(r,c);
						count = 0;
					}

					if(r >= JEWEL_R)
						break;

					if(Type == getJewelMapType(r,c))
					{
						count ++;
						if(r == JEWEL_R - 1)
						{
							//做最後一次消除判斷，才不會漏最後一碼
							setJewelEffect_Row( Type , count , (r + 1) , c );
						}
					}
					else
					{
						setJewelEffect_Row( Type , count , r , c);

						Type = getJewelMapType(r,c);
						count = 1;
					}
				}
					
			}
			//=========================================================================
			jewelMapCHKIsSpecial_A();
		}
	}
	
	/**
	 * Decides whether a cell can join a run: on the board, settled with JEWELPUT, type neither 9
	 * nor JEWELTYPE_T, not swapping unless the swap has just ended, and, if already marked, not in
	 * the CTRLEFFECT control state. Negative indices fall out at the JEWELPUT test, since
	 * jewelMapIsFlag returns false off the board.
	 */
	public boolean jewelMapCHKClr_Attr_A(int r,int c)
	{
		int Idx = getJewelMapIdx(r,c);
		
		if(r >= JEWEL_R || c >= JEWEL_C)
			return false;

		if(jewelMapIsFlag(r , c , JEWELPUT) == false)		
			return false;
		
		if(c_jewelEVT[Idx].m_type == 9)	
			return false;
		
		if(c_jewelEVT[Idx].m_type == C_Jewel.JEWELTYPE_T)	// 鑽石是特效
			return false;
		
		if(jewelMapIsFlag( r , c , JEWELTURN_A | JEWELTURN_B) && m_isTurnEnd == false)	
			return false;	// 轉換狀態的鑽石不能消
		
		if(jewelMapIsFlag( r , c , JEWELEFFECT ))
		{
			if(c_jewelEVT[Idx].EVT.Ctrl == C_Jewel.CTRLEFFECT)
				return false;
			else
				return true;
		}
		return true;
	}

	/**
	 * Same tests as jewelMapCHKClr_Attr_A except that type 9 is accepted; used for blasts and
	 * same-type sweeps rather than runs.
	 */
	public boolean jewelMapCHKClr_Attr_B(int r,int c)
	{
		int Idx = getJewelMapIdx(r,c);
		
		if(r >= JEWEL_R || c >= JEWEL_C)
			return false;

		if(jewelMapIsFlag(r , c , JEWELPUT) == false)
			return false;
		
		if(c_jewelEVT[Idx].m_type == C_Jewel.JEWELTYPE_T)		//鑽石是閃電特效
			return false;

		if(jewelMapIsFlag(r , c , JEWELTURN_A | JEWELTURN_B) && m_isTurnEnd == false)	
			return false;	// 轉換狀態的鑽石不能消

		if(jewelMapIsFlag( r , c , JEWELEFFECT ))
		{
			if(c_jewelEVT[Idx].EVT.Ctrl == C_Jewel.CTRLEFFECT)
				return false;
			else
				return true;
		}

		return true;
	}

	/**
	 * Marks a finished horizontal run ending just before column c, only when count >= 3. A cell
	 * already marked by an earlier run becomes a cross cell (JEWELSPECIAL_A) instead. A run of
	 * exactly 4 upgrades one cell to JEWELSPECIAL_A, and a run of exactly 5 upgrades one to
	 * JEWELSPECIAL_B with type 12. Runs of 6 or 7 get neither upgrade. With a swap, the upgraded
	 * cell is the swapped one inside the run (columns c-count..c-1).
	 */
	private void setJewelEffect_Col(int  Type , int count , int r , int c )
	{
		int  Idx;
		// Picks the swapped column inside this run. Example: run at columns 2-5 (c = 6, count = 4)
		// with m_turn_c1 = 4 gives TurnC = 4; any m_turn_c1 outside 2-5 falls back to m_turn_c2.
		int  TurnC = (m_turn_c1 >= c - count && m_turn_c1 < c) ? m_turn_c1 : m_turn_c2;
		
		if(count >= 3)	
		{
			//==========================================================
			m_isJewelTurn_A = true;
			//------------------
			C_GameData.g_CLRCount ++;
			C_Media.SetMediaCrl(1);							
			//==========================================================
			   
			m_CountJewelEffect = 0;
			// Walks the run from its left end; a cell already marked by an earlier run drops the
			// mark and becomes a cross cell, so it stays on the board.
			for(int i = count ; i != 0 ; i --)
			{
				if(jewelMapIsFlag(r, c-i, JEWELEFFECT) == true)
				{
					if(jewelMapIsFlag(r, c-i, JEWELSPECIAL_A) == false){
						clrJewelMapFlag(r,c-i,JEWELEFFECT);
						setJewelMapAttr(r,c-i,JEWELSPECIAL_A);
						Idx = getJewelMapIdx(r,c-i);
						c_jewelEffect.CreateJewelEffect(Idx);
						C_Media.PlaySound(9);
					}
				}
				else
				{
					setJewelMapAttr(r,c-i,JEWELEFFECT);
				}
			}

			// Example: with a swap at column 4 in a run of 4, that cell's mark is dropped and it
			// becomes JEWELSPECIAL_A, yet m_CountJewelEffect stays 4 for the message below.
			if(count == 4)
			{
					if(m_isTurnFlag == false)
					{
						// With no swap in progress, the first falling jewel, taken from the left,
						// becomes the cross cell. With a swap, the swapped cell in this run at
						// TurnC does.
						for(int i = count; i != 0 ; i --)
						{
							Idx = getJewelMapIdx(r , c - i);
							if(c_jewelEVT[Idx].m_isFallFlag)
							{
								clrJewelMapFlag(r,c-i,JEWELEFFECT);
								setJewelMapAttr(r,c-i,JEWELSPECIAL_A);
								c_jewelEffect.CreateJewelEffect(Idx);
								C_Media.PlaySound(9);
								break;
							}
						}
					}
					else
					{
						if(!jewelMapIsFlag( r, TurnC, JEWELSPECIAL_A))	//如果消除時的第四顆不是特效
						{
							clrJewelMapFlag(r,TurnC,JEWELEFFECT);
							setJewelMapAttr(r,TurnC,JEWELSPECIAL_A);
							Idx = getJewelMapIdx(r,TurnC);
							c_jewelEffect.CreateJewelEffect(Idx);
							C_Media.PlaySound(9);
						}
					}
			}

			// The new JEWELSPECIAL_B jewel gets type JEWELTYPE_T, which both clear tests reject,
			// so later scans never count it in a run.
			if(count == 5)
			{
					if(m_isTurnFlag == false)
					{
						for(int i = count; i != 0 ; i --)
						{
							Idx = getJewelMapIdx(r , c - i);
							if(c_jewelEVT[Idx].m_isFallFlag)
							{
								clrJewelMapFlag(r,c-i,JEWELEFFECT);
								setJewelMapAttr(r,c-i,JEWELSPECIAL_B);
								setJewelMapType(r,c-i,C_Jewel.JEWELTYPE_T);
								C_Media.PlaySound(10);
								break;
							}
						}
					}
					else 
					{
						if(!jewelMapIsFlag( r, TurnC, JEWELSPECIAL_B))
						{
							clrJewelMapFlag(r,TurnC,JEWELEFFECT);
							setJewelMapAttr(r,TurnC,JEWELSPECIAL_B);
							setJewelMapType(r,TurnC,C_Jewel.JEWELTYPE_T);
							C_Media.PlaySound(10);
						}
					}
			}
			
			// Reports the run with its newly marked count; the x argument is c - 2, c - 3 or c - 4
			// for counts 3, 4 and 5, and c - 2 otherwise. Example: three cells at columns 1-3 (c =
			// 4) report column 2.
			switch (m_CountJewelEffect)
			{
				case 3:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , (c - 2) , r );
					break;
				case 4:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , (c - 3) , r );
					break;
				case 5:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , (c - 4) , r );
					break;
				default:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , (c - 2) , r );
					break;
			}
			// Tells jewelMapCHKIsClr a run is pending, so it skips its move search.
			m_jewelClrFlag = true;
		}
		
	}
	
	/**
	 * Vertical twin of setJewelEffect_Col. The run covers rows r-count..r-1, and the swap case
	 * uses the swapped row inside it, TurnR.
	 */
	private void setJewelEffect_Row(int  Type , int count , int r , int c)
	{
		int Idx;
		// Example: run at rows 0-2 (r = 3) with m_turn_r1 = 2 gives TurnR = 2; otherwise m_turn_r2
		// is used.
		int TurnR = (m_turn_r1 >= r - count && m_turn_r1 < r) ? m_turn_r1 : m_turn_r2;
		if(count >= 3)	// 有三個以上相同OBJ會露出特效
		{
			//==========================================================
			m_isJewelTurn_A = true;
			//------------------
			C_GameData.g_CLRCount ++;
			C_Media.SetMediaCrl(1);							
			//==========================================================
			   
			m_CountJewelEffect = 0;
			for(int i = count ; i != 0 ; i --)
			{
				if(jewelMapIsFlag(r-i, c, JEWELEFFECT) == true)
				{
					if(jewelMapIsFlag(r-i, c, JEWELSPECIAL_A) == false){
						clrJewelMapFlag(r-i,c,JEWELEFFECT);
						setJewelMapAttr(r-i,c,JEWELSPECIAL_A);
						Idx = getJewelMapIdx(r-i,c);
						c_jewelEffect.CreateJewelEffect(Idx);
						C_Media.PlaySound(9);
					}
				}
				else
				{
					setJewelMapAttr(r-i,c,JEWELEFFECT);
				}
			}

			if(count == 4)
			{
					if(m_isTurnFlag == false)
					{
						for(int i = count; i != 0 ; i --)
						{
							Idx = getJewelMapIdx(r - i , c);
							if(c_jewelEVT[Idx].m_isFallFlag)
							{
								clrJewelMapFlag(r - i,c,JEWELEFFECT);
								setJewelMapAttr(r - i,c,JEWELSPECIAL_A);
								c_jewelEffect.CreateJewelEffect(Idx);
								C_Media.PlaySound(9);
								break;
							}
						}
					}
					else
					{
						if(!jewelMapIsFlag( TurnR, c, JEWELSPECIAL_A))
						{
							clrJewelMapFlag(TurnR,c,JEWELEFFECT);
							setJewelMapAttr(TurnR,c,JEWELSPECIAL_A);
							Idx = getJewelMapIdx(TurnR,c);
							c_jewelEffect.CreateJewelEffect(Idx);
							C_Media.PlaySound(9);
						}
					}
			}

			if(count == 5)
			{
					if(m_isTurnFlag == false)
					{
						for(int i = count; i != 0 ; i --)
						{
							Idx = getJewelMapIdx(r - i , c );
							if(c_jewelEVT[Idx].m_isFallFlag)
							{
								clrJewelMapFlag(r - i,c,JEWELEFFECT);
								setJewelMapAttr(r - i,c,JEWELSPECIAL_B);
								setJewelMapType(r - i,c,C_Jewel.JEWELTYPE_T);
								C_Media.PlaySound(10);
								break;
							}
						}
					}
					else 
					{
						if(!jewelMapIsFlag( TurnR, c, JEWELSPECIAL_B))
						{
							clrJewelMapFlag(TurnR,c,JEWELEFFECT);
							setJewelMapAttr(TurnR,c,JEWELSPECIAL_B);
							setJewelMapType(TurnR,c,C_Jewel.JEWELTYPE_T);
							C_Media.PlaySound(10);
						}
					}
			}
			
			// Same offsets as the row case, applied to the row argument while the column is passed
			// unchanged.
			switch (m_CountJewelEffect)
			{
				case 3:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , c , (r - 2) );
					break;
				case 4:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , c , (r - 3) );
					break;
				case 5:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , c , (r - 4) );
					break;
				default:
					c_lib.getMessageMgr().SendMessage( 0 , 31 , Type , m_CountJewelEffect  , c , (r - 2) );
					break;
			}
			m_jewelClrFlag = true;
		}
	}
	
	/**
	 * Marks the 3-by-3 block around the cell, centre included; cells off the board fail
	 * jewelMapCHKClr_Attr_B, and the already marked centre is not counted again.
	 */
	public void setJewelSpecial_A( int Row , int Col )
	{
		c_jewel.setJewelSpecial_APtr( Row , Col ); 
		
		if(jewelMapCHKClr_Attr_B(Row-1, Col-1) == true)
			setJewelMapAttr( Row-1 , Col-1 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row-1, Col+0) == true)
			setJewelMapAttr( Row-1 , Col+0 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row-1, Col+1) == true)
			setJewelMapAttr( Row-1 , Col+1 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+0, Col-1) == true)
			setJewelMapAttr( Row+0 , Col-1 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+0, Col+0) == true)
			setJewelMapAttr( Row+0 , Col+0 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+0, Col+1) == true)
			setJewelMapAttr( Row+0 , Col+1 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+1, Col-1) == true)
			setJewelMapAttr( Row+1 , Col-1 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+1, Col+0) == true)
			setJewelMapAttr( Row+1 , Col+0 , JEWELEFFECT);
		if(jewelMapCHKClr_Attr_B(Row+1, Col+1) == true)
			setJewelMapAttr( Row+1 , Col+1 , JEWELEFFECT);
	}
	
	/**
	 * Flag is JEWELTURN_A for a forward swap, which first asks the select box for a pair, or
	 * JEWELTURN_B for a swap back. Both cells need every needFul bit and must not match needLess;
	 * the m_turn_ fields are updated even when it then returns false. Cells that are not
	 * edge-adjacent fall through every case and return false.
	 */
	public boolean setJewelMapSelTurn( int Flag , int needFul , int needLess )
	{
		m_isTurnFlag = false;
		//------------------------------------------------------------------------
		if((Flag & JEWELTURN_A) == JEWELTURN_A)
		{
			if(!c_jewelSelBox.setTurnSelBoxIdx())
				return m_isTurnFlag;				// 沒有兩個可以轉換的物件
		}
		//------------------------------------------------------------------------
		//取得Idx1 Idx2 ,取得rc1 rc2 ,取得JewelIdx1 JewelIdx2 
		m_turn_r1 = c_jewelSelBoxEVT[m_TurnSelBoxIdx1].m_row;
		m_turn_c1 = c_jewelSelBoxEVT[m_TurnSelBoxIdx1].m_col;
		m_TurnJewelIdx1 = getJewelMapIdx(m_turn_r1, m_turn_c1);
		//----------------
		m_turn_r2 = c_jewelSelBoxEVT[m_TurnSelBoxIdx2].m_row;
		m_turn_c2 = c_jewelSelBoxEVT[m_TurnSelBoxIdx2].m_col;
		m_TurnJewelIdx2 = getJewelMapIdx(m_turn_r2, m_turn_c2);
		
		if(!jewelMapEqualFlag( m_turn_r1 , m_turn_c1 , needFul ))
			return m_isTurnFlag;
		if(!jewelMapEqualFlag( m_turn_r2 , m_turn_c2 , needFul ))
			return m_isTurnFlag;
		
		if(jewelMapIsFlag( m_turn_r1 , m_turn_c1 , needLess ))
			return m_isTurnFlag;
		if(jewelMapIsFlag( m_turn_r2 , m_turn_c2 , needLess ))
			return m_isTurnFlag;

		//--------------------------------------------------------------------
		m_Tar_x1 = (getJewelMapPos_X(m_turn_c2) << 16) ;
		m_Tar_y1 = (getJewelMapPos_Y(m_turn_r2) << 16) ;
		//----------------
		m_Tar_x2 = (getJewelMapPos_X(m_turn_c1) << 16) ;
		m_Tar_y2 = (getJewelMapPos_Y(m_turn_r1) << 16) ;
	    	
		// Cell 1 is directly below cell 2, so jewel 1 moves up and jewel 2 down; the three cases
		// after this cover the other directions.
		if( m_turn_c1 == m_turn_c2 && m_turn_r1 == (m_turn_r2 + 1))
		{
			setJewelMapAttr( m_turn_r1 , m_turn_c1 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx1 , C_Jewel.UDIR);
			setJewelMapAttr( m_turn_r2 , m_turn_c2 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx2 , C_Jewel.DDIR );
			m_isTurnFlag = true;
		}
		if( m_turn_c1 == m_turn_c2 && (m_turn_r1 + 1) == m_turn_r2 )
		{
			setJewelMapAttr( m_turn_r1 , m_turn_c1 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx1 , C_Jewel.DDIR );
			setJewelMapAttr( m_turn_r2 , m_turn_c2 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx2 , C_Jewel.UDIR  );
			m_isTurnFlag = true;
		}
		if( m_turn_c1 == (m_turn_c2 + 1) && m_turn_r1 == m_turn_r2 )
		{
			setJewelMapAttr( m_turn_r1 , m_turn_c1 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx1 , C_Jewel.LDIR);
			setJewelMapAttr( m_turn_r2 , m_turn_c2 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx2 , C_Jewel.RDIR );
			m_isTurnFlag = true;
		}
		if( m_turn_c1 == (m_turn_c2 - 1) && m_turn_r1 == m_turn_r2 )
		{
			setJewelMapAttr( m_turn_r1 , m_turn_c1 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx1 , C_Jewel.RDIR );
			setJewelMapAttr( m_turn_r2 , m_turn_c2 , Flag);
			c_jewel.setJewelTurnSpeed( m_TurnJewelIdx2 , C_Jewel.LDIR );
			m_isTurnFlag = true;
		}
		return m_isTurnFlag;
	}
	
	/**
	 * Attr must be exactly one constant; combined bits match no case and change nothing, and
	 * off-board cells are ignored. JEWELNULL wipes the whole word, jewel slot included. MOVE and
	 * PUT exclude each other, as do TURN_A and TURN_B.
	 */
	public void setJewelMapAttr(int r,int c,int Attr)
	{
		if(!chkJewelValid_row_Col(r,c))			
			return;

		switch((Attr))                                           
		{                                                        
			case JEWELNULL:		JewelMapBuf[r][c]  = 0;                                       break;                                   
			case JEWELMOVE:		JewelMapBuf[r][c] &= ~JEWELPUT;	JewelMapBuf[r][c] |=  JEWELMOVE; break; 
			case JEWELPUT:		JewelMapBuf[r][c] &= ~JEWELMOVE;JewelMapBuf[r][c] |=  JEWELPUT;  break; 
			case JEWELSEL:		JewelMapBuf[r][c] |=  JEWELSEL;                               break;
			case JEWELTURN_A:	JewelMapBuf[r][c] &= ~JEWELTURN_B;JewelMapBuf[r][c] |=  JEWELTURN_A; break;    
			case JEWELTURN_B:	JewelMapBuf[r][c] &= ~JEWELTURN_A;JewelMapBuf[r][c] |=  JEWELTURN_B; break;    
			case JEWELSPECIAL_A:JewelMapBuf[r][c] |=  JEWELSPECIAL_A;                         break; 
			case JEWELSPECIAL_B:JewelMapBuf[r][c] |=  JEWELSPECIAL_B;                         break; 
			case JEWELEFFECT :                                                                                                        
				// Marking only once keeps m_CountJewelEffect from counting a cell twice and drops
				// its selection and swap flags.
				if((JewelMapBuf[r][c] & JEWELEFFECT) != JEWELEFFECT)
				{             
					JewelMapBuf[r][c] &= ~(JEWELSEL | JEWELTURN_A | JEWELTURN_B);                     
					JewelMapBuf[r][c] |=  JEWELEFFECT;
					m_CountJewelEffect ++;  
				}		                                                               
				break;                                                                             
		}                                                                                          
		 
	}
	
	/**
	 * JEWELNULL asks whether the whole word is zero; any other value is true when at least one of
	 * its bits is set, so JEWELTURN_A | JEWELTURN_B means either. Off the board, always false.
	 */
	public boolean jewelMapIsFlag(int r,int c,int Flag)
	{
		if(!chkJewelValid_row_Col(r,c))			
			return false;
		
		switch(Flag)
		{
			case JEWELNULL:  return  JewelMapBuf[r][c] == JEWELNULL;
        	default       :  return (JewelMapBuf[r][c] & Flag) != JEWELNULL;
		}
	}
	
	/**
	 * True only when every bit of Flag is set, so a Flag of 0 always passes; r and c must be on
	 * the board, as nothing is checked here.
	 */
	public boolean jewelMapEqualFlag(int r,int c,int Flag)
	{
		return (JewelMapBuf[r][c]&(Flag)) == Flag;
	}
    
	/**
	 * Replaces only the low byte; Idx must be 0 to 255, since higher bits would land in the flags,
	 * and the cell must be on the board.
	 */
	public void setJewelMapIdx(int r,int c,int Idx)
	{
		JewelMapBuf[r][c] &= ~JEWELIDX;
		JewelMapBuf[r][c] |= Idx;
	}
	
	/**
	 * Writes the type into the jewel object, not into the map; an off-board cell yields slot -1
	 * and fails on the array.
	 */
	public void setJewelMapType(int r,int c,int Type)
	{
		int Idx = getJewelMapIdx(r , c);
		c_jewelEVT[Idx].m_type = Type;
	}
	                                                             
	/**
	 * No bounds check; a Flag with low-byte bits would also erase part of the jewel slot.
	 */
	public void clrJewelMapFlag(int r,int c,int Flag)
	{
		JewelMapBuf[r][c] &= ~Flag;
	}
	
	public void clrJewelMapSelAll()
	{
		for(int r = 0 ; r < JEWEL_R ; r ++)
		{
			for(int c = 0 ; c < JEWEL_C ; c ++)
				JewelMapBuf[r][c] &= ~JEWELSEL;
		}
	}
	
	/**
	 * Swaps whole words, jewel slots included, so the map follows the jewels that changed places.
	 */
	private void jewelMapChangeVal( int r1, int c1, int r2, int c2 )
	{
		int Temp                    = JewelMapBuf[r1][c1];
		JewelMapBuf[r1][c1] = JewelMapBuf[r2][c2];
		JewelMapBuf[r2][c2] = Temp;
	}
	
	public int getJewelMap(int r,int c)
	{
		if(!chkJewelValid_row_Col(r,c))
			return Error;
		
		return JewelMapBuf[r][c];
	}
	
	/**
	 * Error for an off-board cell, which equals TYPENULL.
	 */
	public int getJewelMapType(int r,int c)
	{
		if(!chkJewelValid_row_Col(r,c))
			return Error;
		
		int Idx = getJewelMapIdx(r,c);
		return c_jewelEVT[Idx].m_type;
	}
	
	public int getJewelMapIdx(int r,int c)
	{
		if(!chkJewelValid_row_Col(r,c))
			return Error;
		
		return (JewelMapBuf[r][c] & JEWELIDX);
	}
	
	/**
	 * Every row shares the same X values, so row 0 of the table is read. Example: c = 3 gives 160.
	 */
	public int getJewelMapPos_X(int c)
	{
		if(!chkJewelValid_row_Col(0,c))
			return Error;
		return JewelMapPos[0][c][0];
	}
	
	/**
	 * Every column shares the same Y values, so column 0 is read. Example: r = 2 gives 228.
	 */
	public int getJewelMapPos_Y(int r)
	{
		if(!chkJewelValid_row_Col(r,0))
			return Error;
		return JewelMapPos[r][0][1];
	}
	
	/**
	 * Inverse of getJewelMapPos_Y with a tolerance of half the 40-pixel spacing, taking plain
	 * pixels, not 16.16. Example: 200 lies in 168-208, so row 1. A value of 168 fits rows 0 and 1,
	 * and the earlier row wins.
	 */
	public int getJewelMapPos_Row(int YVal)
	{
		final int High = 20;
		for(int r = 0 ; r < JEWEL_R ; r ++)
		{
			if(YVal >= JewelMapPos[r][0][1] - High && YVal <= JewelMapPos[r][0][1] + High)
				return r;
		}
		return Error;
	}
	
	/**
	 * Same search on X: 150 lies in 140-180, so column 3.
	 */
	public int getJewelMapPos_Col(int XVal)
	{
		final int High = 20;
		for(int c = 0 ; c < JEWEL_C ; c ++)
		{
			if(XVal >= JewelMapPos[0][c][0] - High && XVal <= JewelMapPos[0][c][0] + High)
				return c;
		}
		return Error;
	}
	
	public int getJewelCtrl(int r,int c)
	{
		if(!chkJewelValid_row_Col(r,c))
			return Error;
		
		int Idx = getJewelMapIdx(r,c);
		return c_jewelEVT[Idx].EVT.Ctrl;
	}
	//==========================================================================================
	public boolean chkJewelMapFlag(int r,int c,int needFul,int needLess)
	{
		// Combined test: on the board, every needFul bit set, and needLess not matched under the
		// jewelMapIsFlag rules.
		if(!chkJewelValid_row_Col(r,c))
			return false;
		
		if(!jewelMapEqualFlag(r, c, needFul))
			return false;
		
		if(jewelMapIsFlag(r, c, needLess))
			return false;
		
		return true;
	}
	
	/**
	 * The single bounds rule for the board: both indices from 0 to 6.
	 */
	public boolean chkJewelValid_row_Col(int r,int c)
	{
		if((r < 0 || c < 0) || (r >= JEWEL_R || c >= JEWEL_C))
			return false;
		
		return true;
	}
	
}
