/**
 * Plays a scripted ending one frame per Show call by reading and writing fields of the shared
 * Cavass game. endingStage picks the step, endingTimer counts frames within it, and cue is set to
 * numbered values and later cleared. Stages move the boss, the player and E toward spots measured
 * from W and H, spawn actors through SendEnemy and SendEnv, and write codes into NC, whose records
 * are 16 ints each. Stages 0 to 18 run in order, with negative stages as short holds between some
 * of them; stage 18 sets GameOver and adds 30000 to score.
 */
public class Fino {

  private Cavass  game;

  public Fino(Cavass game){
      this.game = game;
  }
  
  /**
   * Advances the scripted sequence by one frame. endingStage is the stage and endingTimer counts
   * frames within it; most stages reset endingTimer to 0 when they hand over.
   */
  public final void Show(){
        
        // While endingStage is 8 to 13, playerY is parked at 1000 before any stage logic runs.
        if ((game.endingStage>7) && (game.endingStage<14)){ game.playerY = 1000;}
    
        // A pending Storm produces exactly one DestroyIt at stormPos and is then cleared, so it
        // fires once each time it is set.
        if (game.Storm){
            game.DestroyIt(game.stormPos[0],game.stormPos[1]);
            game.Storm = false;
        }

        // These fields are zeroed, and MI is set to 4, on every call before any stage runs, so
        // values other code left in them are overwritten each frame.
        game.FI = 0;
        game.wI = 0;
        game.SI = 0;
        game.iZ = 0;
        game.YZ = 0;
        game.yZ = 0;
        game.MI = 4;

        // Stages -9 and -8 last one call each. When WantMusic is on, -8 sets musicTrack 8,
        // musicLoops 1 and GetDaRes before the sequence resumes at stage 9.
        if (game.endingStage==-9){
            game.endingStage = -8;
        } else if (game.endingStage==-8){
            game.endingStage = 9;
            if (game.WantMusic){
                game.musicLoops = 1;
                game.musicTrack = 8;
                game.GetDaRes = true;
            }
        } else if (game.endingStage==0){
            // MoveAndFollow hands back its result through followX and followY, so each pair is
            // copied out before the next call overwrites it. The stage ends only when the boss
            // sits exactly on (W/2, 33) and the player exactly on (W/2, H-15).
            game.MoveAndFollow      (game.BossX, game.bossY, game.W/2, 33);
            game.BossX   = game.followX;
            game.bossY   = game.followY;
            game.MoveAndFollow      (game.playerX, game.playerY,game.W/2,game.H-15);
            game.playerX   = game.followX;
            game.playerY   = game.followY;
            if ((game.BossX==game.W/2) && (game.bossY==33) && (game.playerX==game.W/2) && (game.playerY==game.H-15)){ game.endingStage = -10; }
        } else if (game.endingStage==1){
            // Holds cue 19 for 30 frames, then starts E at -20 for stage 2.
            game.cue = 19;
            game.endingTimer++;
            if (game.endingTimer==30){ game.endingStage = 2; game.endingTimer = 0; game.cue = 0; game.E = -20;}
        } else if (game.endingStage==2){
            // E climbs 6 per frame up to W/2-18, and the player moves only once E is past W/2-45.
            // With W=176, E runs -20, -14 and so on and first passes 43 at 46 on the 11th frame; E
            // then clamps at 70 and playerX at 106.
            game.E = game.E + 6;
            if (game.E>=game.W/2-18){ game.E = game.W/2 - 18; }
            if (game.E>game.W/2-45){ game.playerX = game.playerX + 8;
                if (game.playerX>=game.W/2+18){ game.playerX = game.W/2 + 18; }
            }
            // Once both are clamped, the pair holds for 35 frames, with cue 20 from the 5th frame.
            if ((game.E==game.W/2-18) && (game.playerX==game.W/2+18)){
                game.endingTimer++;
                if (game.endingTimer==5){ game.cue = 20; }
                if (game.endingTimer==35){ game.endingTimer = 0; game.cue = 0; game.endingStage = 3; }
            }
        }
        if (game.endingStage==3){
            // Puts the player and E on the sides opposite to where stage 2 left them, and keeps
            // them there every frame for 30 frames under cue 21.
            game.playerX = game.W/2 - 18;
            game.E = game.W/2 + 18;
            game.endingTimer++;
            game.cue = 21;
            // The blastPoint reset here means the first beam hit in stage 4 uses offset case 1,
            // because blastPoint is incremented before the switch.
            if (game.endingTimer==30){ game.endingTimer = 0; game.cue = 0; game.endingStage = 4; game.JI = 1;
                game.FI = 0; game.Beam = true;
                game.yI = 1; game.IZ = 0; game.xI = 0; game.blastPoint = 0;
            }
        }
        if (game.endingStage==4){ //Beams Beams
            // Stage 4 is entered in the same call that ends stage 3, so this first increment makes
            // endingTimer 1 at once.
            game.endingTimer++;
            if (game.endingTimer==10){ game.cue = 22; }
            if (game.endingTimer==30){ game.cue = 0;}
            // From frame 10, blastPoint wraps through 0 to 7 and hits one of eight points around
            // BossX,bossY each frame.
            if (game.endingTimer>9){
                game.blastPoint++;
                if (game.blastPoint>7){ game.blastPoint = 0; }
                switch (game.blastPoint) {
                    case 0:
                        game.DestroyIt(game.BossX,game.bossY);
                        break;
                    case 1:
                        game.DestroyIt(game.BossX-20,game.bossY+20);
                        break;
                    case 2:
                        game.DestroyIt(game.BossX+20,game.bossY-20);
                        break;
                    case 3:
                        game.DestroyIt(game.BossX-10,game.bossY+5);
                        break;
                    case 4:
                        game.DestroyIt(game.BossX+20,game.bossY+20);
                        break;
                    case 5:
                        game.DestroyIt(game.BossX-15,game.bossY+20);
                        break;
                    case 6:
                        game.DestroyIt(game.BossX-20,game.bossY+10);
                        break;
                    case 7:
                        game.DestroyIt(game.BossX-20,game.bossY-15);
                        break;
                }
            }
            // Blasts land at endingTimer 10 through 34, 25 in all, because the blast code runs
            // before this handoff check.
            if (game.endingTimer==34){ game.endingStage = 5; game.endingTimer = 0; }
        } else if (game.endingStage==5){
            // bossY falls to H-30, bounces up to H-60, then falls 4 per frame until it passes H+40.
            if (game.endingTimer==0){
                game.bossY = game.bossY + 10;
                if (game.bossY>=game.H-30){ game.bossY = game.H - 30; game.endingTimer = 1; }
            } else if (game.endingTimer==1){
                game.bossY = game.bossY - 5;
                if (game.bossY<=game.H-60){ game.endingTimer = 2; game.bossY = game.H - 60; }                
            }
            if (game.endingTimer==2){ game.bossY = game.bossY + 4; }
            // The player and E spread 6 per frame each. The clamp applies only after both are more
            // than 40 from centre, and it can keep applying while bossY is still moving.
            game.playerX = game.playerX - 6;
            game.E = game.E + 6;
            if ((game.playerX<game.W/2-40) && (game.E>game.W/2+40)){
                game.playerX = game.W/2 - 40;
                game.E = game.W/2 + 40;
                // Moves on only once both sprites are spread out and bossY is off the bottom; bossY
                // restarts above the top at -60.
                if (game.bossY>game.H+40){ game.endingStage = 6; game.endingTimer = 0; game.bossY = -60; }
            }
        } else if (game.endingStage==6){
            // From W/2-40 and W/2+40, each moves 4 per frame, and both cross the 18 mark on the
            // 6th frame (at W/2-16 and W/2+16), so they snap together.
            game.playerX = game.playerX + 4;
            game.E = game.E - 4;
            if ((game.playerX>game.W/2-18) && (game.E<game.W/2+18))
            {
                game.playerX = game.W/2 - 18;
                game.E = game.W/2 + 18;
            }
            if ((game.playerX==game.W/2-18) && (game.E==game.W/2+18))
            {
                // The hold lasts 40 frames, with cue 23 from frame 10. Setting -7 here lets the -7
                // check at the end of Show count its first frame in this same call.
                game.endingTimer++;
                if (game.endingTimer==10){ game.cue = 23; }
                if (game.endingTimer==40){ game.cue = 24; game.endingTimer = 0; game.endingStage = -7; }
            }
        } else if (game.endingStage==7){
            // E starts at H-15 from stage -5 and drops 8 per frame while playerY rises by 10; J
            // decides the starting E for stage 8.
            game.playerY = game.playerY - 10;
            game.E = game.E - 8;
            if (game.E<-16){ game.endingStage = 8; game.endingTimer = 0; if (game.J==0){ game.E = 0;} else { game.E = -45; } }
        } else if (game.endingStage==8){
            // E rises 4 per frame until it passes (H+M)/2, where M adds 46 when J is nonzero. With
            // H=208 and J=0, that happens once E exceeds 104.
            game.E = game.E + 4;
            if (game.J==0){ game.M = 0; } else { game.M = 46; }
            if (game.E>(game.H+game.M)/2){
                // This setup and the four SendEnemy calls happen once; the sequence then spends
                // one frame each in -9 and -8 before stage 9.
                game.IMG_INIT = true;
                if (game.W<170){ game.HZ = game.W-70; } else { game.HZ = game.W-20; }
                game.KZ = game.H-86;
                game.xZ = 0;
                game.vZ = 0;
                game.endingStage = -9; 
                game.SendEnemy    (150,0,0,100,0);
                game.SendEnemy    (151,0,0,100,0);
                game.SendEnemy    (152,0,0,100,0);
                game.SendEnemy    (153,game.W-70,0,100,0);
                game.E = 0;
            }
        } else if (game.endingStage==9){
            // endingTimer is still 0 from the stage 7 handoff, since stages 8 and 9 never change
            // it, so stage 10's timeline counts from frame 1.
            game.E = game.E + 4;
            if (game.E>game.H/2){ game.endingStage = 10; game.SendEnemy    (154,-15,game.H-64,100,0); }
        } else if (game.endingStage==10){
            // Runs a fixed timeline. Each cue is set, and two frames later a code is written at NC
            // index 48, 64 or 80, which is the first field of record 3, 4 or 5 at 16 ints per
            // record.
            game.endingTimer++;
            if (game.endingTimer==30){ game.cue = 27; }
            if (game.endingTimer==32){ game.NC[64] = 155; }
            if (game.endingTimer==70){ game.cue = 28; }
            if (game.endingTimer==72){ game.NC[48] = 156; }
            if (game.endingTimer==100){ game.cue = 29; }
            if (game.endingTimer==102){ game.NC[48] = 156; }
            if (game.endingTimer==130){ game.cue = 30; }
            if (game.endingTimer==132){ game.NC[48] = 156; }
            if (game.endingTimer==160){ game.cue = 31; }
            if (game.endingTimer==162){ game.NC[64] = 155; }
            if (game.endingTimer==200){ game.cue = 0; game.SendEnemy    (157,game.W+15,game.H-64,100,0); }
            if (game.endingTimer==220){ game.cue = 32; }
            if (game.endingTimer==222){ game.NC[80] = 158; }
            if (game.endingTimer==250){ game.cue = 33; }
            if (game.endingTimer==252){ game.NC[64] = 155; }
            if (game.endingTimer==272){ game.NC[64] = 159; }
            if (game.endingTimer==290){ game.cue = 34; }
            if (game.endingTimer==292){ game.NC[64] = 158; }
            if (game.endingTimer==310){ game.cue = 0; }
            if (game.endingTimer==312){ game.NC[64] = 160; }
            if (game.endingTimer==315){ game.cue = 35; }
            if (game.endingTimer==317){ game.NC[48] = 156; }
            if (game.endingTimer==345){ game.cue = 36; }
            if (game.endingTimer==347){ game.NC[48] = 156; }
            if (game.endingTimer==360){ 
                game.NC[48] = 161;
                game.SendEnemy (162,game.W+15,game.H-64,100,0);
                game.SendEnemy (162,game.W+35,game.H-64,100,0);
                game.SendEnemy (162,game.W+55,game.H-64,100,0);
            }
            if (game.endingTimer==380){ game.cue = 0; game.endingStage = 11; game.endingTimer = 0; }
        } else if (game.endingStage==11){
            game.endingTimer++;
            // Stage 11 spawns and retargets up to frame 135, then steps cue from 40 to 46 with cue
            // 0 between them, and ends at frame 310.
            if (game.endingTimer==1){ game.SendEnemy    (163,game.W-95,-40,100,0); }
            if (game.endingTimer==20){ game.cue = 37; }
            if (game.endingTimer==40){ 
                game.SendEnemy    (164,game.W+10,game.H-100,100,0);
                game.SendEnemy    (166,game.W-20,-10,100,0);
                game.SendEnemy    (168,game.W-140,-40,100,0);
            }
            if (game.endingTimer==50){ game.cue = 38; }
            if (game.endingTimer==80){ game.cue = 39; }
            if (game.endingTimer==100){ game.cue = 0; }
            if (game.endingTimer==110){ 
                // Scans the first enemyCount records; a match gets a target at fields 12 and 13 and
                // field 4 set to 2.
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==167){
                        game.NC[i*16+12] = game.W-60;
                        game.NC[i*16+13] = game.H-60;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            // The same retarget is applied at frame 120 to records whose first field is 165, and
            // at frame 125 to those with 169.
            if (game.endingTimer==120){ 
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==165){
                        game.NC[i*16+12] = game.W-10;
                        game.NC[i*16+13] = game.H-80;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            if (game.endingTimer==125){ 
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==169){
                        game.NC[i*16+12] = game.W-30;
                        game.NC[i*16+13] = game.H-70;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            if (game.endingTimer==130){ 
                game.SendEnemy (170,game.W/4,-10,100,0);
                game.SendEnemy (170,game.W/2,-25,100,0);
                game.SendEnemy (170,game.W-game.W/4,-40,100,0);
                // Index 36 is field 4 of record 2 (2*16+4).
                game.NC[36] = 1;
            }
            if (game.endingTimer==135){  game.SendEnemy (172,game.W-40,game.H-94,100,0); }
            // After frame 140, record 1's first field is set to 171 on every frame while
            // enemyCount is below 6.
            if (game.enemyCount<6){ if (game.endingTimer>140){ game.NC[16] = 171; } }
            if (game.endingTimer==170){ game.cue = 40; }
            if (game.endingTimer==180){ game.cue = 0; }
            if (game.endingTimer==181){ game.cue = 41; }
            if (game.endingTimer==200){ game.cue = 0; }
            if (game.endingTimer==201){ game.cue = 42; }
            if (game.endingTimer==220){ game.cue = 0; }
            if (game.endingTimer==221){ game.cue = 43; }
            if (game.endingTimer==240){ game.cue = 0; }
            if (game.endingTimer==241){ game.cue = 44; }
            if (game.endingTimer==260){ game.cue = 0; }
            if (game.endingTimer==261){ game.cue = 45; }
            if (game.endingTimer==280){ game.cue = 0; }
            if (game.endingTimer==281){ game.cue = 46; }
            if (game.endingTimer==310){ game.E = 0; game.endingTimer = 0; game.endingStage = 12; }

        } else if (game.endingStage==12){
            // E restarts at 0 and rises 4 per frame until it passes H/2+10.
            game.E = game.E + 4;
            if (game.E>(game.H/2)+10){ game.endingStage = 13; game.E = 0; game.cue = 0; }
        } else if (game.endingStage==13){
            // Runs for a single call. It clears counters, empties the enemy list, sets distance to
            // -6, and places six SendEnv points at x 1 and W-1 for y -1, 50 and 151.
            game.SZ = 0;
            game.MC = 0;
            game.MZ = 0;
            game.enemyCount = 0;
            game.MoonBool = false;
            game.WZ = 5;
            game.distance = -6;
            game.SendEnv(1,-1);
            game.SendEnv(game.W-1,-1);
            game.SendEnv(game.W-1,50);
            game.SendEnv(1,50);
            game.SendEnv(game.W-1,151);
            game.SendEnv(1,151);
            game.endingStage = 14;
            game.shipLocked = 0;
        } else if (game.endingStage==14){
            // E starts at 0 from stage 12, so it steps 0, 4, and so on up to 32 and hands over
            // there; the player is then placed at W/2, H/2+60.
            if (game.E<30){ game.E = game.E + 4; } else { game.endingStage = 15; game.playerX = game.W/2; game.playerY = game.H/2 + 60; }
        } else if (game.endingStage==15){
            // endingTimer is 0 from stage 11's handoff, since stages 12 to 14 leave it alone, so
            // the first three enemies go out on frame 1.
            game.playerY = game.playerY - 12;
            game.endingTimer++;
                if (game.endingTimer==1){ 
                game.SendEnemy (66,30,game.H/2-100,100,0);
                game.SendEnemy (66,game.W-30,game.H/2-150,100,0);
                game.SendEnemy (66,game.W/2,game.H/2-200,100,0);
                }
                // Each wave resets enemyCount to 0 before sending, so new enemies reuse the slots
                // from the start; the single-enemy waves below keep slot 0 by setting enemyCount to 1.
                if (game.endingTimer==30){ game.enemyCount = 0; game.SendEnemy (173,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (174,game.W+30,game.H/2+8,100,0);
                }
                if (game.endingTimer==75){game.enemyCount = 0;  game.SendEnemy (175,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (176,game.W+30,game.H/2+8,100,0);
                }
                if (game.endingTimer==120){ game.enemyCount = 0; game.SendEnemy (177,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (178,game.W+30,game.H/2+8,100,0);
                }
                if (game.endingTimer==165){ game.enemyCount = 0; game.SendEnemy (179,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (180,game.W+30,game.H/2+8,100,0);
                }
                if (game.endingTimer==210){ game.enemyCount = 0; game.SendEnemy (181,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (182,game.W+30,game.H/2+8,100,0);
                }
                if (game.endingTimer==255){ game.enemyCount = 0; game.SendEnemy (183,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (184,game.W+30,game.H/2+8,100,0);
                }
                // The paired waves from frame 30 to 255 come 45 frames apart; from frame 285,
                // single enemies come every 30 frames.
                if (game.endingTimer==285){ game.enemyCount = 1; game.SendEnemy (185,game.W+30,game.H/2+8,100,0); }
                if (game.endingTimer==315){ game.enemyCount = 1; game.SendEnemy (186,game.W+30,game.H/2+8,100,0); }
                if (game.endingTimer==345){ game.enemyCount = 1; game.SendEnemy (187,game.W+30,game.H/2+8,100,0); }
                if (game.endingTimer==375){ game.enemyCount = 1; game.SendEnemy (188,game.W+30,game.H/2+8,100,0); }
            if (game.endingTimer==410){ game.enemyCount = 0; game.endingTimer = 0; game.endingStage = 16; }
        } else if (game.endingStage==16){
            // E is still 32 from stage 14, so 8 steps of -4 bring it to 0 and move on to stage 17.
            game.E = game.E - 4;
            if (game.E<=0){ game.endingStage = 17; }
        } else if (game.endingStage==17){
            game.endingTimer++;
            if (game.endingTimer==20){ game.endingTimer = 0; game.endingStage = 18; }
        } else if (game.endingStage==18){
            game.endingTimer++;
            if (game.endingTimer==50){ 
                game.endingDone = 1;
                game.GameOver = true;

                if (game.J>0){ game.H = game.H - 45;}

                game.endingTimer = 0;
                game.endingStage = 0;
                // The bonus is capped: a score of 980000 becomes 1010000 and is clamped to 999999.
                game.score = (game.score + 30000);
                if (game.score>999999){ game.score = 999999; }
            }
        }
        // The negative stages are checked after the main chain, so a stage that hands over to one
        // of them lets it count its first frame in the same call. Stage -10 holds for 15 frames
        // before stage 1.
        if (game.endingStage==-10){
            game.endingTimer++;
            if (game.endingTimer==15){ game.endingTimer = 0; game.endingStage = 1; }
        }
        // Stages -7, -6 and -5 hold for 25 frames each. During -6 and -5 the cue is 25 and then
        // 26, and -5 places E at H-15 for stage 7.
        if (game.endingStage==-7){
            game.endingTimer++;
            if (game.endingTimer==25){ game.endingTimer = 0; game.endingStage = -6; game.cue = 25; }
        }
        if (game.endingStage==-6){
            game.endingTimer++;
            if (game.endingTimer==25){ game.cue = 26; game.endingTimer = 0; game.endingStage = -5; }
        }
        if (game.endingStage==-5){
            game.endingTimer++;
            if (game.endingTimer==25){ game.E = game.H - 15; game.cue = 0; game.endingTimer = 0; game.endingStage = 7; }
        }
    }
}
