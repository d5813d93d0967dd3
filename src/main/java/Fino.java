public class Fino {

  private Cavass  game;

  public Fino(Cavass game){
      this.game = game;
  }
  
  /**
   * Advances the scripted sequence by one frame. YI is the stage and XI counts frames within it;
   * most stages reset XI to 0 when they hand over.
   */
  public final void Show(){
        
        // While YI is 8 to 13, aC is parked at 1000 before any stage logic runs.
        if ((game.YI>7) && (game.YI<14)){ game.playerY = 1000;}
    
        if (game.Storm){
            game.DestroyIt(game.stormPos[0],game.stormPos[1]);
            game.Storm = false;
        }

        game.FI = 0;
        game.wI = 0;
        game.SI = 0;
        game.iZ = 0;
        game.YZ = 0;
        game.yZ = 0;
        game.MI = 4;

        // -9 becomes -8 and then 9 on the next frame, so stage 9 begins two frames after stage 8
        // sets -9.
        if (game.YI==-9){
            game.YI = -8;
        } else if (game.YI==-8){
            game.YI = 9;
            // Music request flags are set only when music is enabled.
            if (game.WantMusic){
                game.musicLoops = 1;
                game.musicTrack = 8;
                game.GetDaRes = true;
            }
        } else if (game.YI==0){
            game.MoveAndFollow      (game.BossX, game.bossY, game.W/2, 33);
            game.BossX   = game.followX;
            game.bossY   = game.followY;
            game.MoveAndFollow      (game.playerX, game.playerY,game.W/2,game.H-15);
            game.playerX   = game.followX;
            game.playerY   = game.followY;
            // Stage -10 is entered only when both sprites sit exactly on their targets, so
            // MoveAndFollow must land on those exact values.
            if ((game.BossX==game.W/2) && (game.bossY==33) && (game.playerX==game.W/2) && (game.playerY==game.H-15)){ game.YI = -10; }
        } else if (game.YI==1){
            game.LI = 19;
            game.XI++;
            // After 30 frames E restarts at -20 and slides in by 6 per frame.
            if (game.XI==30){ game.YI = 2; game.XI = 0; game.LI = 0; game.E = -20;}
        } else if (game.YI==2){
            game.E = game.E + 6;
            // The clamp lets the exact equality test below succeed from any start value.
            if (game.E>=game.W/2-18){ game.E = game.W/2 - 18; }
            if (game.E>game.W/2-45){ game.playerX = game.playerX + 8;
                if (game.playerX>=game.W/2+18){ game.playerX = game.W/2 + 18; }
            }
            if ((game.E==game.W/2-18) && (game.playerX==game.W/2+18)){
                game.XI++;
                if (game.XI==5){ game.LI = 20; }
                if (game.XI==35){ game.XI = 0; game.LI = 0; game.YI = 3; }
            }
        }
        // These are separate ifs rather than else-if, so a stage entered earlier in this frame
        // also runs in this frame.
        if (game.YI==3){
            game.playerX = game.W/2 - 18;
            game.E = game.W/2 + 18;
            game.XI++;
            game.LI = 21;
            // The QI reset here means the first beam hit in stage 4 uses offset case 1, because QI
            // is incremented before the switch.
            if (game.XI==30){ game.XI = 0; game.LI = 0; game.YI = 4; game.JI = 1;
                game.FI = 0; game.Beam = true;
                game.yI = 1; game.IZ = 0; game.xI = 0; game.QI = 0;
            }
        }
        if (game.YI==4){ //Beams Beams
            game.XI++;
            if (game.XI==10){ game.LI = 22; }
            if (game.XI==30){ game.LI = 0;}
            // From frame 10, QI wraps through 0 to 7 and hits one of eight points around BossX,nZ
            // each frame.
            if (game.XI>9){
                game.QI++;
                if (game.QI>7){ game.QI = 0; }
                switch (game.QI) {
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
            if (game.XI==34){ game.YI = 5; game.XI = 0; }
        } else if (game.YI==5){
            // nZ falls to H-30, bounces up to H-60, then falls 4 per frame until it passes H+40.
            if (game.XI==0){
                game.bossY = game.bossY + 10;
                if (game.bossY>=game.H-30){ game.bossY = game.H - 30; game.XI = 1; }
            } else if (game.XI==1){
                game.bossY = game.bossY - 5;
                if (game.bossY<=game.H-60){ game.XI = 2; game.bossY = game.H - 60; }                
            }
            if (game.XI==2){ game.bossY = game.bossY + 4; }
            game.playerX = game.playerX - 6;
            game.E = game.E + 6;
            if ((game.playerX<game.W/2-40) && (game.E>game.W/2+40)){
                game.playerX = game.W/2 - 40;
                game.E = game.W/2 + 40;
                // Moves on only once both sprites are spread out and nZ is off the bottom; nZ
                // restarts above the top at -60.
                if (game.bossY>game.H+40){ game.YI = 6; game.XI = 0; game.bossY = -60; }
            }
        } else if (game.YI==6){
            game.playerX = game.playerX + 4;
            game.E = game.E - 4;
            if ((game.playerX>game.W/2-18) && (game.E<game.W/2+18))
            {
                game.playerX = game.W/2 - 18;
                game.E = game.W/2 + 18;
            }
            if ((game.playerX==game.W/2-18) && (game.E==game.W/2+18))
            {
                game.XI++;
                if (game.XI==10){ game.LI = 23; }
                // Ends in -7, which with -6 and -5 below gives three 25-frame caption waits before
                // stage 7.
                if (game.XI==40){ game.LI = 24; game.XI = 0; game.YI = -7; }
            }
        } else if (game.YI==7){
            game.playerY = game.playerY - 10;
            game.E = game.E - 8;
            // J picks where E restarts for stage 8: 0 or -45.
            if (game.E<-16){ game.YI = 8; game.XI = 0; if (game.J==0){ game.E = 0;} else { game.E = -45; } }
        } else if (game.YI==8){
            game.E = game.E + 4;
            if (game.J==0){ game.M = 0; } else { game.M = 46; }
            // Example: H=208 and J=0 gives M=0, so the stage ends when E exceeds 104.
            if (game.E>(game.H+game.M)/2){
                game.IMG_INIT = true;
                if (game.W<170){ game.HZ = game.W-70; } else { game.HZ = game.W-20; }
                game.KZ = game.H-86;
                game.xZ = 0;
                game.vZ = 0;
                // Goes to -9 rather than 9, which adds the two-frame delay handled at the top.
                game.YI = -9; 
                game.SendEnemy    (150,0,0,100,0);
                game.SendEnemy    (151,0,0,100,0);
                game.SendEnemy    (152,0,0,100,0);
                game.SendEnemy    (153,game.W-70,0,100,0);
                game.E = 0;
            }
        } else if (game.YI==9){
            game.E = game.E + 4;
            if (game.E>game.H/2){ game.YI = 10; game.SendEnemy    (154,-15,game.H-64,100,0); }
        } else if (game.YI==10){
            game.XI++;
            if (game.XI==30){ game.LI = 27; }
            // NC is read as 16-int records in the loops below; these direct writes set the first
            // field of records 1, 3, 4 and 5 at fixed frames.
            if (game.XI==32){ game.NC[64] = 155; }
            if (game.XI==70){ game.LI = 28; }
            if (game.XI==72){ game.NC[48] = 156; }
            if (game.XI==100){ game.LI = 29; }
            if (game.XI==102){ game.NC[48] = 156; }
            if (game.XI==130){ game.LI = 30; }
            if (game.XI==132){ game.NC[48] = 156; }
            if (game.XI==160){ game.LI = 31; }
            if (game.XI==162){ game.NC[64] = 155; }
            if (game.XI==200){ game.LI = 0; game.SendEnemy    (157,game.W+15,game.H-64,100,0); }
            if (game.XI==220){ game.LI = 32; }
            if (game.XI==222){ game.NC[80] = 158; }
            if (game.XI==250){ game.LI = 33; }
            if (game.XI==252){ game.NC[64] = 155; }
            if (game.XI==272){ game.NC[64] = 159; }
            if (game.XI==290){ game.LI = 34; }
            if (game.XI==292){ game.NC[64] = 158; }
            if (game.XI==310){ game.LI = 0; }
            if (game.XI==312){ game.NC[64] = 160; }
            if (game.XI==315){ game.LI = 35; }
            if (game.XI==317){ game.NC[48] = 156; }
            if (game.XI==345){ game.LI = 36; }
            if (game.XI==347){ game.NC[48] = 156; }
            if (game.XI==360){ 
                game.NC[48] = 161;
                game.SendEnemy (162,game.W+15,game.H-64,100,0);
                game.SendEnemy (162,game.W+35,game.H-64,100,0);
                game.SendEnemy (162,game.W+55,game.H-64,100,0);
            }
            if (game.XI==380){ game.LI = 0; game.YI = 11; game.XI = 0; }
        } else if (game.YI==11){
            game.XI++;
            if (game.XI==1){ game.SendEnemy    (163,game.W-95,-40,100,0); }
            if (game.XI==20){ game.LI = 37; }
            if (game.XI==40){ 
                game.SendEnemy    (164,game.W+10,game.H-100,100,0);
                game.SendEnemy    (166,game.W-20,-10,100,0);
                game.SendEnemy    (168,game.W-140,-40,100,0);
            }
            if (game.XI==50){ game.LI = 38; }
            if (game.XI==80){ game.LI = 39; }
            if (game.XI==100){ game.LI = 0; }
            if (game.XI==110){ 
                // Scans the first OC records; a match gets a target at fields 12 and 13 and field
                // 4 set to 2.
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==167){
                        game.NC[i*16+12] = game.W-60;
                        game.NC[i*16+13] = game.H-60;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            if (game.XI==120){ 
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==165){
                        game.NC[i*16+12] = game.W-10;
                        game.NC[i*16+13] = game.H-80;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            if (game.XI==125){ 
                for (int i=0; i<game.enemyCount; i++){
                    if (game.NC[i*16]==169){
                        game.NC[i*16+12] = game.W-30;
                        game.NC[i*16+13] = game.H-70;
                        game.NC[i*16+4] = 2;
                    }
                }
            }
            if (game.XI==130){ 
                game.SendEnemy (170,game.W/4,-10,100,0);
                game.SendEnemy (170,game.W/2,-25,100,0);
                game.SendEnemy (170,game.W-game.W/4,-40,100,0);
                game.NC[36] = 1;
            }
            if (game.XI==135){  game.SendEnemy (172,game.W-40,game.H-94,100,0); }
            // After frame 140, record 1's first field is set to 171 on every frame while OC is
            // below 6.
            if (game.enemyCount<6){ if (game.XI>140){ game.NC[16] = 171; } }
            if (game.XI==170){ game.LI = 40; }
            if (game.XI==180){ game.LI = 0; }
            if (game.XI==181){ game.LI = 41; }
            if (game.XI==200){ game.LI = 0; }
            if (game.XI==201){ game.LI = 42; }
            if (game.XI==220){ game.LI = 0; }
            if (game.XI==221){ game.LI = 43; }
            if (game.XI==240){ game.LI = 0; }
            if (game.XI==241){ game.LI = 44; }
            if (game.XI==260){ game.LI = 0; }
            if (game.XI==261){ game.LI = 45; }
            if (game.XI==280){ game.LI = 0; }
            if (game.XI==281){ game.LI = 46; }
            if (game.XI==310){ game.E = 0; game.XI = 0; game.YI = 12; }

        } else if (game.YI==12){
            game.E = game.E + 4;
            if (game.E>(game.H/2)+10){ game.YI = 13; game.E = 0; game.LI = 0; }
        } else if (game.YI==13){
            // One-frame reset: clears counters, empties the record count and places six
            // environment pieces on both edges at y -1, 50 and 151.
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
            game.YI = 14;
            game.shipLocked = 0;
        } else if (game.YI==14){
            if (game.E<30){ game.E = game.E + 4; } else { game.YI = 15; game.playerX = game.W/2; game.playerY = game.H/2 + 60; }
        } else if (game.YI==15){
            game.playerY = game.playerY - 12;
            game.XI++;
                if (game.XI==1){ 
                game.SendEnemy (66,30,game.H/2-100,100,0);
                game.SendEnemy (66,game.W-30,game.H/2-150,100,0);
                game.SendEnemy (66,game.W/2,game.H/2-200,100,0);
                }
                // Each wave resets OC to 0 before sending, so new enemies reuse the slots from the
                // start; the single-enemy waves below keep slot 0 by setting OC to 1.
                if (game.XI==30){ game.enemyCount = 0; game.SendEnemy (173,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (174,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==75){game.enemyCount = 0;  game.SendEnemy (175,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (176,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==120){ game.enemyCount = 0; game.SendEnemy (177,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (178,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==165){ game.enemyCount = 0; game.SendEnemy (179,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (180,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==210){ game.enemyCount = 0; game.SendEnemy (181,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (182,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==255){ game.enemyCount = 0; game.SendEnemy (183,game.W,game.H/2-8,100,0); 
                    game.SendEnemy (184,game.W+30,game.H/2+8,100,0);
                }
                if (game.XI==285){ game.enemyCount = 1; game.SendEnemy (185,game.W+30,game.H/2+8,100,0); }
                if (game.XI==315){ game.enemyCount = 1; game.SendEnemy (186,game.W+30,game.H/2+8,100,0); }
                if (game.XI==345){ game.enemyCount = 1; game.SendEnemy (187,game.W+30,game.H/2+8,100,0); }
                if (game.XI==375){ game.enemyCount = 1; game.SendEnemy (188,game.W+30,game.H/2+8,100,0); }
            if (game.XI==410){ game.enemyCount = 0; game.XI = 0; game.YI = 16; }
        } else if (game.YI==16){
            game.E = game.E - 4;
            if (game.E<=0){ game.YI = 17; }
        } else if (game.YI==17){
            game.XI++;
            if (game.XI==20){ game.XI = 0; game.YI = 18; }
        } else if (game.YI==18){
            game.XI++;
            if (game.XI==50){ 
                game.u = 1;
                game.GameOver = true;

                // When J is nonzero, H shrinks by 45 once, at game over.
                if (game.J>0){ game.H = game.H - 45;}

                game.XI = 0;
                game.YI = 0;
                // Adds 30000 and caps at 999999; for example 985000 becomes 999999.
                game.score = (game.score + 30000);
                if (game.score>999999){ game.score = 999999; }
            }
        }
        // These waiting stages are checked after the main chain, so each runs in the same frame it
        // is entered.
        if (game.YI==-10){
            game.XI++;
            if (game.XI==15){ game.XI = 0; game.YI = 1; }
        }
        if (game.YI==-7){
            game.XI++;
            if (game.XI==25){ game.XI = 0; game.YI = -6; game.LI = 25; }
        }
        if (game.YI==-6){
            game.XI++;
            if (game.XI==25){ game.LI = 26; game.XI = 0; game.YI = -5; }
        }
        if (game.YI==-5){
            game.XI++;
            if (game.XI==25){ game.E = game.H - 15; game.LI = 0; game.XI = 0; game.YI = 7; }
        }
    }
}
