/*
 * Runs the puzzle scene as one blocking frame loop in GameMain. Each frame clears the canvas
 * action list, reads input in some states, steps the pooled event objects, advances a state
 * machine held in the shared static C_GameData.g_GameState, handles queued messages, and draws.
 * GameInit builds every controller and pool and is reached through the STATE_INIT branch, so
 * nothing else may touch those objects before the first frame. Buttons, prompts and stars report
 * back through the message manager, and MsgLoop turns those messages into state changes. The
 * current stage lives in C_GameData.g_GameStage, is loaded and saved through C_CrazyMazeSave, and
 * is shown as stars driven by m_GameStage.
 */
package com.melleRo.game.Puzzle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_ScenePuzzle {
   private static final int MENUFRAME_X = 160;
   private static final int MENUFRAME_Y = 280;
   /**
    * Read only by GameInit: zero starts at stage 0, and any other value loads the saved stage from
    * the record.
    */
   public int m_isReStar;
   /**
    * Condition of the GameMain loop; only the STATE_EXIT branch clears it.
    */
   private boolean m_isRun;
   /**
    * Gates MsgLoop; once the quit button or button 22 clears it, queued messages are neither
    * handled nor removed by this class.
    */
   private boolean m_isMsgRun;
   private C_Lib c_lib = null;
   private C_JewelMap c_jewelMap = null;
   private C_Jewel c_jewel = null;
   private C_JewelEffect c_jewelEffect = null;
   private C_JewelSelBox c_jewelSelBox = null;
   private C_GameBTN c_GameBTN = null;
   private C_Prompt c_prompt = null;
   private C_CrazyMazeSave c_crazyMazeSave = null;
   /**
    * Pools of event objects, each sized by its class's max constant; the single instances above
    * act as controllers and are linked to these pools in GameInit.
    */
   private C_Jewel[] c_jewelEVT = null;
   private C_JewelEffect[] c_jewelEffectEVT = null;
   private C_JewelSelBox[] c_jewelSelBoxEVT = null;
   private C_GameBTN[] c_GameBTNEVT = null;
   private C_Prompt[] c_promptEVT = null;
   private C_Star[] cStar = null;
   /**
    * Last wParam taken from a message; it holds a button type or a prompt message code depending
    * on the message kind.
    */
   private int m_StateExec;
   /**
    * Step counter for the STATE_PASS sequence; STATE_MAKE and STATE_RESET set it back to 0.
    */
   private int m_Process;
   /**
    * One-based stage counter that drives the star display; InitStarEVT sets it from g_GameStage
    * and ResetStarEVT moves it by one per step.
    */
   private int m_GameStage;

   /**
    * Only stores the library and sets the initial state; all game objects are built later by
    * GameInit on the first frame of GameMain.
    */
   public C_ScenePuzzle(C_Lib clib) {
      this.c_lib = clib;
      C_GameData.g_GameState = C_ResList.STATE_INIT;
   }

   private void GameInit() {
      this.m_isMsgRun = true;
      this.m_StateExec = 0;
      C_GameData.g_isJewelShake = false;
      this.c_crazyMazeSave = new C_CrazyMazeSave(this.c_lib);
      // A zero restart flag starts a new run at stage 0; otherwise the stage stored in the save
      // record is used.
      if (this.m_isReStar == 0) {
         C_GameData.g_GameStage = 0;
      } else {
         this.c_crazyMazeSave.LoadRecord();
         C_GameData.g_GameStage = this.c_crazyMazeSave.mGameStage;
      }

      this.c_jewelMap = new C_JewelMap(this.c_lib);
      this.c_jewel = new C_Jewel();
      this.c_jewelEffect = new C_JewelEffect();
      this.c_jewelSelBox = new C_JewelSelBox();
      this.c_GameBTN = new C_GameBTN(this.c_lib);
      this.c_prompt = new C_Prompt(this.c_lib);
      this.c_crazyMazeSave = new C_CrazyMazeSave(this.c_lib);
      this.c_jewelEVT = new C_Jewel[C_Jewel.JEWELEVT_MAX];

      int i;
      for(i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
         this.c_jewelEVT[i] = new C_Jewel();
      }

      this.c_jewelSelBoxEVT = new C_JewelSelBox[C_JewelSelBox.JEWELSELBOX_MAX];

      for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
         this.c_jewelSelBoxEVT[i] = new C_JewelSelBox();
      }

      this.c_jewelEffectEVT = new C_JewelEffect[C_JewelEffect.JEWELEFFECT_MAX];

      for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
         this.c_jewelEffectEVT[i] = new C_JewelEffect();
      }

      this.c_GameBTNEVT = new C_GameBTN[C_GameBTN.GAMEBTN_MAX];

      for(i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
         this.c_GameBTNEVT[i] = new C_GameBTN(this.c_lib);
      }

      this.c_promptEVT = new C_Prompt[C_Prompt.PROMPT_MAX];

      for(i = 0; i < C_Prompt.PROMPT_MAX; ++i) {
         this.c_promptEVT[i] = new C_Prompt(this.c_lib);
      }

      this.cStar = new C_Star[C_Star.STAREVTMAX];

      for(i = 0; i < C_Star.STAREVTMAX; ++i) {
         this.cStar[i] = new C_Star(this.c_lib);
      }

      // The map buffer is cleared before the controllers are linked, and each controller receives
      // the pools it works on, so this wiring must run after every pool above is filled.
      this.c_jewelMap.InitJewelMapBuf();
      this.c_jewelMap.InitJewelMapOBJ(this.c_jewelEVT, this.c_jewel, this.c_jewelSelBoxEVT, this.c_jewelSelBox, this.c_jewelEffect);
      this.c_jewel.InitJewelOBJ(this.c_lib, this.c_jewelMap, this.c_jewelEVT, this.c_jewelSelBox, this.c_jewelEffect);
      this.c_jewelSelBox.InitJewelSelBoxOBJ(this.c_jewelMap, this.c_jewelEVT, this.c_jewelSelBoxEVT, this.c_jewelSelBox);
      this.c_jewelEffect.InitJewelEffectOBJ(this.c_jewelEVT, this.c_jewelEffectEVT);
      this.c_GameBTN.InitGameBTNOBJ(this.c_GameBTNEVT);
      this.c_prompt.InitPromptBTNOBJ(this.c_promptEVT);
      // The reset button is the only button created here; MsgLoop handles its press only while the
      // state is STATE_RUNNING.
      this.c_GameBTN.CreateGameBTN(C_ResList.BTN_RESETA, 252, 434);
      // Builds the stars from g_GameStage, so it has to follow the stage choice made at the top of
      // this method.
      this.InitStarEVT();
   }

   /**
    * Blocks until the scene exits, running one frame per pass and waiting with WaitBLK at the end
    * of each pass. After the loop it saves the current stage and posts MSG_EXIT.
    */
   public void GameMain() {
      this.m_isRun = true;
      C_GameData.g_GameState = C_ResList.STATE_INIT;

      // Input and event stepping run before the state switch, and messages, media and drawing run
      // after it. A message posted by ReadTouch is therefore handled by MsgLoop within the same
      // frame.
      while(this.m_isRun) {
         this.ClearACT();
         this.ReadTouch();
         this.ExecEVENT();
         switch(C_GameData.g_GameState) {
         // The first frame loads the background, builds all objects and moves on to the fade-in.
         case C_ResList.STATE_INIT:
            this.c_lib.getGameCanvas().LoadText(R.drawable.scr_scenepuzzle, 0, 0);
            this.GameInit();
            C_GameData.g_GameState = C_ResList.STATE_FADEIN;
            break;
         // Both a new stage and a reset clear the jewels, the leftover selection and effect events
         // and the map, then rebuild the puzzle for g_GameStage.
         case C_ResList.STATE_MAKE:
         case C_ResList.STATE_RESET:
            this.m_Process = 0;
            this.JewelEVTCLR();
            this.ClearNoGameRunEVT();
            this.c_jewelMap.InitJewelMapBuf();
            this.c_jewel.MakeJewel_Puzzle(C_GameData.g_GameStage);
            C_GameData.g_GameState = C_ResList.STATE_RUNNING;
            break;
         // The stage counts as passed once CHKGamePass finds no valid jewel event after the map
         // and touch logic have run.
         case C_ResList.STATE_RUNNING:
            this.c_jewelMap.JewelMapMain();
            this.c_jewel.jewelTouchMain();
            this.CHKGamePass();
            break;
         // Runs over two frames: it first clears selection and effect events, then shows the pass
         // prompt. m_Process then rests at 2, so further progress comes only from MsgLoop's
         // MSG_PASS handling.
         case C_ResList.STATE_PASS:
            switch(this.m_Process) {
            case 0:
               this.ClearNoGameRunEVT();
               this.add_Process();
               break;
            case 1:
               this.c_prompt.CreatePrompt(C_ResList.MSG_PASS, 166, 256);
               this.add_Process();
               break;
            }
            break;
         // Reached by the left arrow. It shows the level prompt, rewinds the stars, and steps
         // g_GameStage back by one but never below 0.
         case 12:
            this.c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, -80, 256);
            this.ResetStarEVT(0);
            if (C_GameData.g_GameStage != 0) {
               --C_GameData.g_GameStage;
            }

            this.setmGameState(4);
            break;
         // Clears every pool and the canvas action list, then ends the loop; the stage is saved
         // after the loop.
         case C_ResList.STATE_EXIT:
            this.ExitEVENT();
            this.ClearACT();
            this.m_isRun = false;
            break;
         // Opens the view and shows the level prompt; the MSG_LEVEL state message that MsgLoop
         // handles moves the game on to STATE_MAKE.
         case C_ResList.STATE_FADEIN:
            this.c_lib.ViewOpen(32);
            this.c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, -80, 256);
            this.setmGameState(4);
            break;
         // Repeats every frame until ViewDark reports that the fade has finished.
         case C_ResList.STATE_FADEOUT:
            if (this.c_lib.getGameCanvas().ViewDark(32)) {
               this.setmGameState(C_ResList.STATE_EXIT);
            }
            break;
         // Reached from MSG_PASS when no stage follows the last one, and draws this sprite every
         // frame while buttons 21 and 22 are shown.
         case 17:
            this.c_lib.getGameCanvas().WriteSprite(R.drawable.act_buy00, 47, 152, 7);
            break;
         default:
            break;
         }

         this.MsgLoop();
         C_Media.MediaContrl();
         this.ShowEVENT();
         this.JewelDrawStage();
         this.c_lib.WaitBLK();
      }

      // Runs only after m_isRun has been cleared, so the stage is saved once on the way out.
      this.c_crazyMazeSave.UpdataRecord(C_GameData.g_GameStage);
      this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_EXIT, 0);
   }

   /**
    * Reads the queue length once, handles that many messages, then empties the queue. It does
    * nothing at all while m_isMsgRun is false.
    */
   private void MsgLoop() {
      if (this.m_isMsgRun) {
         int MSGCount = this.c_lib.getMessageMgr().GetMessageQueueLength();

         for(int i = 0; i < MSGCount; ++i) {
            C_MSG Msg = this.c_lib.getMessageMgr().GetMessageQueue(i);
            switch(Msg.GetMsgMessage()) {
            // For button messages the wParam is the type of the button that was pressed.
            case C_ResList.MSG_BTNEXEC:
               this.m_StateExec = Msg.GetwParam();
               switch(this.m_StateExec) {
               case C_ResList.BTN_RESETA:
                  // A reset is ignored while a prompt, fade or pass sequence is running.
                  if (C_GameData.g_GameState == C_ResList.STATE_RUNNING) {
                     this.setmGameState(C_ResList.STATE_RESET);
                  }
                  break;
               // Stops message handling first, so no later message can override the fade-out, then
               // removes the menu buttons.
               case C_ResList.BTN_QUIT:
                  this.m_isMsgRun = false;
                  this.ClearGameBTN(C_ResList.BTN_CONTINUE);
                  this.ClearGameBTN(C_ResList.BTN_BACK);
                  this.ClearGameBTN(C_ResList.BTN_QUIT);
                  this.setmGameState(C_ResList.STATE_FADEOUT);
                  break;
               // The arrows step the stage through the same paths as losing or passing a stage:
               // state 12 goes back, STATE_PASS goes forward.
               case C_ResList.BTN_ARROW_L:
                  this.setmGameState(12);
                  break;
               case C_ResList.BTN_ARROW_R:
                  this.setmGameState(C_ResList.STATE_PASS);
                  break;
               case 21:
                  // open the store search for the full version
                  Uri uri = Uri.parse("market://search?q=com.example.game");
                  Intent it = new Intent("android.intent.action.VIEW", uri);
                  it.addFlags(268435456);
                  try {
                     this.c_lib.GetActivity().startActivity(it);
                  } catch (ActivityNotFoundException e) {
                     // no app on the device opens the store link; the panel stays
                  }
                  break;
               // Also stops message handling, like quit, before changing the state.
               case 22:
                  this.m_isMsgRun = false;
                  this.setmGameState(15);
                  break;
               default:
                  break;
               }
               break;
            case C_ResList.MSG_STATE:
               this.m_StateExec = Msg.GetwParam();
               switch(this.m_StateExec) {
               // Example: with g_GameStage 9, 9 + 1 reaches 10, so the buy panel appears in place
               // of buttons 7 and 12. With g_GameStage 3, the stars advance and the stage becomes
               // 4, or further if table entries are skipped. A completed marker then leads to
               // STATE_COMPLETE, otherwise to the level prompt.
               case C_ResList.MSG_PASS:
                  if (C_GameData.g_GameStage + 1 >= 10) {
                     this.setmGameState(17);
                     this.ClearGameBTN(7);
                     this.ClearGameBTN(12);
                     this.c_GameBTN.CreateGameBTN(21, 68, 289);
                     this.c_GameBTN.CreateGameBTN(22, 180, 289);
                  } else {
                     this.ResetStarEVT(1);
                     ++C_GameData.g_GameStage;

                     // skip stages marked -16 in the stage table
                     while(C_ResList.ScenePuzzleStageTBL[C_GameData.g_GameStage][0] == C_ResList.STAGEINVALID) {
                        ++C_GameData.g_GameStage;
                     }

                     if (C_ResList.ScenePuzzleStageTBL[C_GameData.g_GameStage][0] == C_ResList.STAGECOMPLETED) {
                        this.c_prompt.CreatePrompt(C_ResList.MSG_COMPLETE, 166, 256);
                        this.setmGameState(C_ResList.STATE_COMPLETE);
                     } else {
                        this.setmGameState(4);
                        this.c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, -80, 256);
                     }
                  }
                  break;
               // After the level prompt has been reported, the next frame builds the puzzle for
               // the current stage.
               case C_ResList.MSG_LEVEL:
                  this.setmGameState(C_ResList.STATE_MAKE);
                  break;
               default:
                  break;
               }
               break;
            // Star and effect messages carry the sending event's index as their handle, which
            // ResetParentStart uses to find the star.
            case C_ResList.MSG_CREATE:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_CREATE);
               break;
            case C_ResList.MSG_CLEAR:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_CLEAR);
               break;
            case C_ResList.MSG_SMALLTOBIG:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_SMALLTOBIG);
               break;
            case C_ResList.MSG_BIGTOSMALL:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_BIGTOSMALL);
               break;
            case C_ResList.MSG_SPREADSTART:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_SPREADSTART);
               break;
            case C_ResList.MSG_COLLECTSTART:
               this.ResetParentStart(Msg.GetMsgHWnd(), C_ResList.MSG_COLLECTSTART);
               break;
            default:
               break;
            }
         }

         this.c_lib.getMessageMgr().RemoveAllMsgQueue();
      }

   }

   /**
    * Touch and keys are read only in these states, so input is ignored during fades, prompts and
    * the make and pass steps.
    */
   private void ReadTouch() {
      switch(C_GameData.g_GameState) {
      case C_ResList.STATE_RUNNING:
      case C_ResList.STATE_MENUSEL:
      case C_ResList.STATE_COMPLETE:
      case 17:
         this.c_lib.getInput().ReadTouch();
         this.c_lib.getInput().ReadKeyBoard();
         // The back key posts the same message as the quit button and plays sound 1, so both take
         // one path through MsgLoop.
         if (this.c_lib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
            this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_QUIT);
            C_Media.PlaySound(1);
         }
         break;
      default:
         break;
      }
   }

   private void setmGameState(int mGameState) {
      C_GameData.g_GameState = mGameState;
   }

   private void add_Process() {
      ++this.m_Process;
   }

   /**
    * Returns as soon as any jewel event is valid; with a null pool it reports a pass at once.
    */
   private void CHKGamePass() {
      if (this.c_jewelEVT != null) {
         for(int i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
            if (this.c_jewelEVT[i].EVT.Valid) {
               return;
            }
         }
      }

      this.setmGameState(C_ResList.STATE_PASS);
   }

   private void ClearACT() {
      this.c_lib.getGameCanvas().ClearACT();
   }

   /**
    * Clears every pooled button of the given type, so duplicates are removed too; buttons of other
    * types are kept.
    */
   private void ClearGameBTN(int BTNType) {
      if (this.c_GameBTNEVT != null) {
         for(int i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
            if (this.c_GameBTNEVT[i].m_BTNType == BTNType) {
               this.c_GameBTNEVT[i].EVTCLR();
            }
         }
      }

   }

   /**
    * Clears only selection boxes and effects; jewels, buttons, prompts and stars are kept.
    */
   private void ClearNoGameRunEVT() {
      int i;
      if (this.c_jewelSelBoxEVT != null) {
         for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
            this.c_jewelSelBoxEVT[i].EVTCLR();
         }
      }

      if (this.c_jewelEffectEVT != null) {
         for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
            this.c_jewelEffectEVT[i].EVTCLR();
         }
      }

   }

   /**
    * From stage 5 up, star 0 is big and stands for five, otherwise it counts as one. Example:
    * g_GameStage 6 gives m_GameStage 7, width 30 and count 2, so stars 1 and 2 go to x 138 and
    * 162. g_GameStage 2 gives 3, width 24 and count 3 - 1 = 2, at x 132 and 156.
    */
   private void InitStarEVT() {
      int x = 108;
      int y = 46;
      int width = 0;
      this.m_GameStage = C_GameData.g_GameStage + 1;
      this.cStar[0].MakeEVENT(x, y, 0);
      this.cStar[0].SetEVTIdx(0);
      if (this.m_GameStage / 5 > 0) {
         width = 30;
         this.cStar[0].SetEVTCtrl(C_Star.BIGSTART, 0);
      } else {
         width = 24;
      }

      if (this.m_GameStage != 1) {
         int count = this.m_GameStage % 5;
         if (width == 24) {
            --count;
         }

         for(int i = 1; i < count + 1; ++i) {
            this.cStar[i].MakeEVENT(x + width + (i - 1) * 24, y, 0);
            this.cStar[i].SetSXVal(x);
            this.cStar[i].SetDXVal(x + width + (i - 1) * 24);
            this.cStar[i].SetEVTIdx(i);
         }
      }

   }

   /**
    * Type 0 steps back one stage and Type 1 steps forward, both judged from m_GameStage before it
    * is changed. Example forward from 6: i = 6 % 5 + 1 = 2, so a star is created at 108 + 30 + 24
    * = 162. Forward from 4: (4 + 1) % 5 is 0, so the small stars move back to the source to be
    * merged.
    */
   private void ResetStarEVT(int Type) {
      int x = 108;
      int y = 46;
      int width = 0;
      int spacing = 24;
      if (this.m_GameStage / 5 > 0) {
         width = 30;
      } else {
         width = 24;
      }

      if (Type == 0) {
         // Stage 1 has nothing to remove, and this return also skips the decrement at the end.
         if (this.m_GameStage <= 1) {
            return;
         }

         int i;
         // Scans from slot 4 down and clears only the highest valid small star.
         if (this.m_GameStage % 5 != 0) {
            for(i = 4; i > 0; --i) {
               if (this.cStar[i].EVT.Valid) {
                  this.cStar[i].SetEVTCtrl(C_Star.CLEAR, 0);
                  break;
               }
            }
         } else if (this.m_GameStage / 5 == 1) {
            this.cStar[0].SetEVTCtrl(C_Star.BIGTOSMALL, 0);
         } else {
            // Going back from a multiple of five above 5 lowers the big star's frame and respawns
            // the small stars so that they spread out to their slots.
            if (this.cStar[0].EVT.CurFRM > 0) {
               --this.cStar[0].EVT.CurFRM;
            }

            for(i = 1; i < C_Star.STAREVTMAX; ++i) {
               this.cStar[i].MakeEVENT(x, y, 0);
               this.cStar[i].SetSXVal(x);
               this.cStar[i].SetDXVal(x + width + (i - 1) * spacing);
               this.cStar[i].SetEVTCtrl(C_Star.MOVETOTARGET, 0);
            }
         }
      } else if ((this.m_GameStage + 1) % 5 == 0) {
         for(int i = 1; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].SetEVTCtrl(C_Star.MOVETOSOURCE, 0);
         }
      } else if (!this.cStar[0].EVT.Valid) {
         this.cStar[0].MakeEVENT(x, y, 0);
         this.cStar[0].SetSXVal(x);
         this.cStar[0].SetDXVal(x);
         this.cStar[0].SetEVTCtrl(C_Star.CREATE, 0);
         this.cStar[0].SetEVTIdx(0);
         this.cStar[0].EVT.Attrib |= 128;
      } else {
         int i = this.m_GameStage % 5;
         if (this.m_GameStage / 5 > 0) {
            ++i;
         }

         this.cStar[i].MakeEVENT(x + width + (i - 1) * spacing, y, 0);
         this.cStar[i].SetSXVal(x);
         this.cStar[i].SetDXVal(x + width + (i - 1) * spacing);
         this.cStar[i].SetEVTCtrl(C_Star.CREATE, 0);
         this.cStar[i].SetEVTIdx(i);
      }

      // The counter moves after the stars are set up, and stepping back never takes it below 1.
      if (Type == 1) {
         ++this.m_GameStage;
      } else if (this.m_GameStage > 1) {
         --this.m_GameStage;
      }

   }

   /**
    * Handles messages reported by star events; EVTIdx is used only for MSG_COLLECTSTART.
    */
   private void ResetParentStart(int EVTIdx, int Type) {
      switch(Type) {
      case C_ResList.MSG_SMALLTOBIG:
         this.cStar[0].SetEVTCtrl(C_Star.BIGSTART, 0);
         break;
      // Star 0 turns small, and stars 1 to 3 respawn at x 108 moving to 132, 156 and 180, so going
      // back from 5 shows four stars.
      case C_ResList.MSG_BIGTOSMALL: {
         int x = 108;
         int y = 46;
         int width = 24;
         this.cStar[0].SetEVTCtrl(C_Star.NORMAL, 0);

         for(int i = 1; i < 4; ++i) {
            this.cStar[i].EVTCLR();
            this.cStar[i].MakeEVENT(x, y, 0);
            this.cStar[i].SetSXVal(x);
            this.cStar[i].SetDXVal(x + width + (i - 1) * 24);
            this.cStar[i].SetEVTIdx(i);
            this.cStar[i].SetEVTCtrl(C_Star.MOVETOTARGET, 0);
         }
         break;
      }
      case C_ResList.MSG_SPREADSTART: {
         int count = this.m_GameStage % 5;

         for(int i = 1; i < count && this.cStar[i].EVT.Ctrl == C_Star.NORMAL; ++i) {
         }
         break;
      }
      // The reporting star is removed first; while any other small star is still valid the merge
      // waits, and the last one to arrive makes star 0 grow or advances its frame.
      case C_ResList.MSG_COLLECTSTART: {
         this.cStar[EVTIdx].EVTCLR();

         int i;
         for(i = 1; i < C_Star.STAREVTMAX; ++i) {
            if (this.cStar[i].EVT.Valid) {
               return;
            }
         }

         for(i = 1; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].EVTCLR();
         }

         if (this.cStar[0].EVT.Ctrl != C_Star.BIGSTART) {
            this.cStar[0].SetEVTCtrl(C_Star.SMALLTOBIG, 0);
         } else {
            ++this.cStar[0].EVT.CurFRM;
         }
         break;
      }
      default:
         break;
      }

   }

   /**
    * Steps every pool, then EVTTouch, then the run logic of every pool, once per frame.
    */
   private void ExecEVENT() {
      this.ExecEVT();
      this.EVTTouch();
      this.ExecRUN();
   }

   private void EVTTouch() {
   }

   /**
    * Jewels and effects are stepped only when g_GameState is 8; selection boxes, buttons, prompts
    * and stars are stepped every frame.
    */
   private void ExecEVT() {
      int i;
      if (this.c_jewelEVT != null && C_GameData.g_GameState == 8) {
         for(i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
            this.c_jewelEVT[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_jewelSelBoxEVT != null) {
         for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
            this.c_jewelSelBoxEVT[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_jewelEffectEVT != null && C_GameData.g_GameState == 8) {
         for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
            this.c_jewelEffectEVT[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_GameBTNEVT != null) {
         for(i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
            this.c_GameBTNEVT[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_promptEVT != null) {
         for(i = 0; i < C_Prompt.PROMPT_MAX; ++i) {
            this.c_promptEVT[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

      if (this.cStar != null) {
         for(i = 0; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].ExecEVT(this.c_lib.getGameCanvas());
         }
      }

   }

   private void ExecRUN() {
      int i;
      // Jewels run by map cell rather than by pool order, and only for cells that are not
      // JEWELNULL, so a jewel missing from the map does not run.
      if (this.c_jewelEVT != null && C_GameData.g_GameState == 8) {
         // run jewels from the bottom row upwards
         for(int row = 0; row < C_JewelMap.JEWEL_R; ++row) {
            for(int col = 0; col < C_JewelMap.JEWEL_C; ++col) {
               if (!this.c_jewelMap.jewelMapIsFlag(C_JewelMap.JEWEL_R - row - 1, col, C_JewelMap.JEWELNULL)) {
                  int idx = this.c_jewelMap.getJewelMapIdx(C_JewelMap.JEWEL_R - row - 1, col);
                  this.c_jewelEVT[idx].ExecRUN(this.c_lib.getGameCanvas());
               }
            }
         }
      }

      if (this.c_jewelSelBoxEVT != null) {
         for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
            this.c_jewelSelBoxEVT[i].ExecRUN(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_jewelEffectEVT != null && C_GameData.g_GameState == 8) {
         for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
            this.c_jewelEffectEVT[i].ExecRUN(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_GameBTNEVT != null) {
         for(i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
            this.c_GameBTNEVT[i].ExecRUN(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_promptEVT != null) {
         for(i = 0; i < C_Prompt.PROMPT_MAX; ++i) {
            this.c_promptEVT[i].ExecRUN(this.c_lib.getGameCanvas());
         }
      }

      if (this.cStar != null) {
         for(i = 0; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].ExecRUN(this.c_lib.getGameCanvas());
         }
      }

   }

   /**
    * Draws the pools in this order each frame, with jewels and effects drawn only when g_GameState
    * is 8.
    */
   private void ShowEVENT() {
      int i;
      if (this.c_jewelEVT != null && C_GameData.g_GameState == 8) {
         for(i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
            this.c_jewelEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_jewelSelBoxEVT != null) {
         for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
            this.c_jewelSelBoxEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_jewelEffectEVT != null && C_GameData.g_GameState == 8) {
         for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
            this.c_jewelEffectEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_GameBTNEVT != null) {
         for(i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
            this.c_GameBTNEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

      if (this.c_promptEVT != null) {
         for(i = 0; i < C_Prompt.PROMPT_MAX; ++i) {
            this.c_promptEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

      if (this.cStar != null) {
         for(i = 0; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].ShowEVENT(this.c_lib.getGameCanvas());
         }
      }

   }

   /**
    * The null checks let this run safely even if GameInit never ran.
    */
   public void ExitEVENT() {
      int i;
      if (this.c_jewelEVT != null) {
         for(i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
            this.c_jewelEVT[i].EVTCLR();
         }
      }

      if (this.c_jewelSelBoxEVT != null) {
         for(i = 0; i < C_JewelSelBox.JEWELSELBOX_MAX; ++i) {
            this.c_jewelSelBoxEVT[i].EVTCLR();
         }
      }

      if (this.c_jewelEffectEVT != null) {
         for(i = 0; i < C_JewelEffect.JEWELEFFECT_MAX; ++i) {
            this.c_jewelEffectEVT[i].EVTCLR();
         }
      }

      if (this.c_GameBTNEVT != null) {
         for(i = 0; i < C_GameBTN.GAMEBTN_MAX; ++i) {
            this.c_GameBTNEVT[i].EVTCLR();
         }
      }

      if (this.c_promptEVT != null) {
         for(i = 0; i < C_Prompt.PROMPT_MAX; ++i) {
            this.c_promptEVT[i].EVTCLR();
         }
      }

      if (this.cStar != null) {
         for(i = 0; i < C_Star.STAREVTMAX; ++i) {
            this.cStar[i].EVTCLR();
         }
      }

   }

   /**
    * Has no null check; it is reached only from STATE_MAKE and STATE_RESET, which follow GameInit.
    */
   private void JewelEVTCLR() {
      for(int i = 0; i < C_Jewel.JEWELEVT_MAX; ++i) {
         this.c_jewelEVT[i].EVTCLR();
      }

   }

   /**
    * Draws the header sprite, then, from m_GameStage 5 up, the largest multiple of five at or
    * below it. Example: m_GameStage 12 gives stageNum 2, so 10 is painted starting at x 115, with
    * the ones digit there and the tens digit 10 pixels to the left.
    */
   private void JewelDrawStage() {
      this.c_lib.getGameCanvas().WriteSprite(R.drawable.act_cmui0300, 84, 27, 2);
      int x = 110;
      int stageNum = this.m_GameStage / 5;
      if (stageNum > 0) {
         if (stageNum > 1) {
            x += 5;
         }

         this.CM_PaintNum(stageNum * 5, x, 46, 10, 7, C_ResList.PuzzleNumTBL);
      }

   }

   /**
    * Counts decimal digits, capped at 8; zero and negative values count as 1.
    */
   private int CM_GetNumCount(long num) {
      return num < 10L ? 1 : (num < 100L ? 2 : (num < 1000L ? 3 : (num < 10000L ? 4 : (num < 100000L ? 5 : (num < 1000000L ? 6 : (num < 10000000L ? 7 : 8))))));
   }

   // draws the digits right to left, starting at x
   public void CM_PaintNum(long num, int x, int y, int NumWidth, int Attrib, int[] ACTPtr) {
      // Example: num 10 gives count 2. The first pass takes 10 % 10 / 1 = 0 at x, the second 10 %
      // 100 / 10 = 1 at x - NumWidth. ACTPtr is indexed by digit, so it needs at least ten
      // entries.
      int count = this.CM_GetNumCount(num);
      int multip1 = 10;
      int multip2 = 1;

      for(int i = 0; i < count; ++i) {
         int data = (int)(num % multip1 / multip2);
         multip1 *= 10;
         multip2 = multip1 / 10;
         this.c_lib.getGameCanvas().WriteSprite(ACTPtr[data], x, y, Attrib);
         x -= NumWidth;
      }

   }
}
