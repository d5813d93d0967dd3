// The level-3 bosses: one frame of the current boss at a time.
public class Added {
    
    /**
     * The only field. Every coordinate, counter, array and spawn helper the boss code uses lives
     * on this shared game object, so this class keeps no state of its own between calls. MoveBoss5
     * advances the current boss by one frame. It acts only when game.level is 3 and game.bossType
     * is 1, 4, 3, 0 or 2, tested in that order as one else-if chain. For any other level or boss
     * type a call changes nothing.
     */
    private Cavass game;
    
    // Constructor :
    public Added(Cavass game){
        // Stores the reference without checking it. With a null game, the first field read inside
        // MoveBoss5 throws a NullPointerException rather than failing here.
        this.game = game;
    }
    
    
    
    // ***************************** BOSS MOVEMENT : *****************************
    
    
    public final void MoveBoss5() {
        
        // Boss 1, Big gyro pod :
        if (game.level == 3 && game.bossType == 1) {
            
            // always sway :
            if (game.state < 2 || game.state == 15 || game.state == 8 || game.state == 9 || game.state == 10 || (game.state >= 11 && game.state <= 15)) {
                // Sway step shared in form by four of the bosses. The counter skips 0 and wraps
                // from 6 to -3, so after a reset to 0 it runs 1,2,3,4,5,6,-2,-1,1,2 and so on. The
                // values -2,-1,1,2 add 1 to bossY and 3 to 6 subtract 1. Traced from a reset,
                // bossY relative to its start goes +1,+2,+1,0,-1,-2,-1,0 and then repeats. That is
                // an eight-frame swing between -2 and +2 that never drifts.
                game.swayCounter++;
                // Skipping 0 keeps the cycle at eight moving frames. Without it, the step after -1
                // would land on 0, which matches neither test, and bossY would hold still for one
                // frame each cycle.
                if (game.swayCounter == 0)
                    game.swayCounter = 1;
                
                if (game.swayCounter == -2 || game.swayCounter == -1 || game.swayCounter == 1 || game.swayCounter == 2)
                        game.bossY += 1;
                if (game.swayCounter == 3 || game.swayCounter == 4 || game.swayCounter == 5 || game.swayCounter == 6)
                        game.bossY -= 1;
                
                // Each sway frame pins both arms to bossY + 12, except the arm that states 11 to
                // 14 are moving. The right arm is left alone in 11 and 12, and the left arm in 13
                // and 14, so the stepping done in those states is not overwritten here.
                if (game.state != 11 && game.state != 12 )
                    game.rightArmY = game.bossY + 12;
                if (game.state != 13 && game.state != 14 )
                    game.leftArmY = game.bossY + 12;
                
                // The wrap runs after the decrement for 6 has already been applied this frame, so
                // 6 still counts as a moving frame.
                if (game.swayCounter == 6)
                    game.swayCounter = -3;
            }
            
            // Shoot and drop :
            if (game.state == 0) {
                
                // In state 0 the timer counts frames from 0. The tests below form one else-if
                // chain on distinct values (5, 10, 25, 20 and 40), so at most one fires per frame
                // and their written order does not change the outcome.
                game.timer++;
                
                // Set 1 :
                if (game.timer == 5) {
                    // Pattern used for every spread in this method: call ShotIt, then write the
                    // boss position into slots 5 and 6 of the record at index shotCount - 1.
                    // Records are seven ints wide; with shotCount 3 after the call, the writes go
                    // to indices 19 and 20. This relies on ShotIt having just appended a record
                    // and raised shotCount. With shotCount at 0 the index would be -2, and the
                    // array access would throw.
                    game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    // The seven calls of set 1 differ only in the third argument. Three values
                    // count up from 0 in steps of 10 (10, 20, 30) and three count down from 359 in
                    // steps of 10 (349, 339, 329), plus 0 itself.
                    game.ShotIt(game.BossX, game.bossY, 10, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 30, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 349, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 329, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                } else 
                    
                // Set 2 :
                if (game.timer == 10) {
                    // Set 2 fires five frames after set 1 with six calls. Each third argument is a
                    // set-1 value plus 5 (0+5, 10+5, 20+5, 349+5, 339+5, 329+5), so the two sets
                    // interleave.
                    game.ShotIt(game.BossX, game.bossY, 5, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 15, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 25, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    
                    game.ShotIt(game.BossX, game.bossY, 354, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 344, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 334, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                } else
                
                // 1 homer :
                if (game.timer == 25) {
                    // Homer records are three ints: x, y and a third slot set to 0. The record is
                    // written at homerCount * 3 and the count is raised afterwards, so homerCount
                    // always names the next free record. Its y is bossY + 35.
                    game.homers[game.homerCount * 3] = game.BossX;
                    game.homers[game.homerCount * 3 + 1] = game.bossY + 35;
                    game.homers[game.homerCount * 3 + 2] = 0;
                    game.homerCount++;
                } else 
                
                // Send 2 minis at the sides :
                if (game.timer == 20 && game.width > 140) {
                    // Both spawns happen only when width is over 140. At 140 or less, frame 20
                    // passes with nothing done and the chain carries on toward frame 40.
                    game.SendEnemy(57, 30, 0, 10, 0);
                    game.SendEnemy(57, game.width - 30, 0, 10, 0);
                } else
                    
                if (game.timer == 40) {
                    // State 0 lasts 40 frames. The timer reset lets state 1 count its own frames
                    // from 1.
                    game.state = 1;
                    game.timer = 0;
                }
            } else
            
            // Beam :
            if (game.state == 1) {
                
                // BossBeam is set true only on the first frame of state 1. This method never sets
                // it back to false.
                game.timer++;
                if (game.timer == 1)
                    game.BossBeam = true;
                
                // After 20 frames the boss moves on with the timer at 0. States 2 to 6 never touch
                // the timer, so state 8 later starts counting from 0 as well.
                if (game.timer == 20) {
                    game.timer = 0;
                    game.state = 2;
                }
                
            } else
            
            // Move to right :
            if (game.state == 2) {
                
                // Movement pattern used by every followed move in this method: MoveAndFollow
                // receives the current position and a target, and leaves the next position in
                // followX and followY, which are copied back into the boss. The state advances
                // only when both coordinates equal the target exactly, so each step must
                // eventually land on the target itself.
                game.MoveAndFollow(game.BossX, game.bossY, game.width - 55, game.height - 70 );
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.width - 55 && game.bossY == game.height - 70)
                    game.state = 3;
                
                // Sway is off in states 2 to 7, so the arms are placed here on every moving frame.
                // The right arm is BossX + 22, the left arm BossX - 21, and both Y values are
                // bossY + 12; with BossX 100 that gives 122 and 79.
                game.rightArmX = game.BossX + 22;
                game.leftArmX = game.BossX + -21;
            
                game.rightArmY = game.bossY + 12;
                game.leftArmY = game.bossY + 12;
                
            } else
            
            // Shoot 6 shots :
            if (game.state == 3) {
                
                // State 3 fires the same six third arguments as set 2, all on one frame, and moves
                // to state 4 in the same call.
                game.ShotIt(game.BossX, game.bossY, 5, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 15, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 25, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                game.ShotIt(game.BossX, game.bossY, 354, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 344, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 334, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                // There is no timer here, so states 3 and 5 each last exactly one frame.
                game.state = 4;
                
            } else
            
            // Move to left :
            if (game.state == 4) {
                
                // The left stop is x 55 at y height - 80, which is ten higher than the right
                // stop's height - 70. The two stops therefore differ in both coordinates.
                game.MoveAndFollow(game.BossX, game.bossY, 55, game.height - 80 );
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == 55 && game.bossY == game.height - 80)
                    game.state = 5;
                
                game.rightArmX = game.BossX + 22;
                game.leftArmX = game.BossX + -21;
            
                game.rightArmY = game.bossY + 12;
                game.leftArmY = game.bossY + 12;
                
            } else
            
            // Shoot 6 shots :
            if (game.state == 5) {
                
                game.ShotIt(game.BossX, game.bossY, 5, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 15, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 25, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                game.ShotIt(game.BossX, game.bossY, 354, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 344, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                game.ShotIt(game.BossX, game.bossY, 334, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                game.state = 6;
                
            } else
            
            // Move to top center :
            if (game.state == 6) {
                
                // The return point is (width / 2, 35). Integer division floors odd widths, so a
                // width of 175 gives x 87.
                game.MoveAndFollow(game.BossX, game.bossY, game.width / 2, 35 );
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.width / 2 && game.bossY == 35) {
                    // This boss has no state 7 branch, so arrival jumps from 6 to 8. Resetting
                    // swayCounter restarts the eight-frame cycle from its start, because state 8
                    // is a sway state again.
                    game.state = 8;
                    game.swayCounter = 0;
                }
                
                game.rightArmX = game.BossX + 22;
                game.leftArmX = game.BossX + -21;
            
                game.rightArmY = game.bossY + 12;
                game.leftArmY = game.bossY + 12;
                
            } else

            // Beam and shots :
            if (game.state == 8) {
                
                // The timer enters at 0 here. A homer launches on frame 11, the beam is set on
                // frame 30, and the state ends on frame 40.
                game.timer++;
                
                if (game.timer == 11) {
                    game.homers[game.homerCount * 3] = game.BossX;
                    game.homers[game.homerCount * 3 + 1] = game.bossY + 35;
                    game.homers[game.homerCount * 3 + 2] = 0;
                    game.homerCount++;
                }
                
                if (game.timer == 30)
                    game.BossBeam = true;
                
                if (game.timer == 40) {
                    game.timer = 0;
                    game.state = 9;
                }
            } else
                
            // Add homers :
            if (game.state == 9) {
                
                // Lasts one frame: one SendEnemy of kind 51 at x width + 10 and one of kind 52 at
                // x -10, both at y 60. Then the boss moves straight to the pause.
                game.SendEnemy(51, game.width + 10, 60, 100, 0);
                game.SendEnemy(52, -10, 60, 100, 0);
                
                game.state = 10;
                
            } else
                
            // Pause :
            if (game.state == 10) {

                // A 30-frame pause in which only the sway block runs. It ends with the timer at 0,
                // so state 15 can count from 1 later.
                game.timer++;
                
                if (game.timer == 30) {
                    game.timer = 0;
                    game.state = 11;

                }
                
            } else
                
            // Move right arm to bottom :
            if (game.state == 11) {
                
                // The right arm drops 8 per frame on screens under 141 tall, otherwise 10. With
                // height 200 and bossY 35, the arm starts at 47 and passes 185 (height - 15) on
                // the fourteenth frame at 187, is clamped to 185, and state 12 begins.
                if (game.height < 141)
                    game.rightArmY += 8;
                else
                    game.rightArmY += 10;
                
                if (game.rightArmY >= game.height - 15) {
                    game.rightArmY = game.height - 15;
                    game.state = 12;

                }
            } else
                
            // Move right arm to top :
            if (game.state == 12) {
                
                // The arm climbs back with the same step size. Because state 12 is a sway state,
                // the stop line bossY + 12 moves by one each frame. The clamp snaps the arm
                // exactly onto the body, and from state 13 the sway block takes over the right arm
                // again.
                if (game.height < 141)
                    game.rightArmY -= 8;
                else
                    game.rightArmY -= 10;
                
                if (game.rightArmY <= game.bossY + 12) {
                    game.rightArmY = game.bossY + 12;
                    game.state = 13;

                }
            } else
                
            // Move left arm to bottom :
            if (game.state == 13) {
                
                // The left arm repeats the drop and climb in states 13 and 14. Meanwhile the sway
                // block keeps the right arm pinned to the body.
                if (game.height < 141)
                    game.leftArmY += 8;
                else
                    game.leftArmY += 10;
                
                if (game.leftArmY >= game.height - 15) {
                    game.leftArmY = game.height - 15;
                    game.state = 14;

                }
            } else
                
            // Move left arm to top :
            if (game.state == 14) {
                
                if (game.height < 141)
                    game.leftArmY -= 8;
                else
                    game.leftArmY -= 10;
                
                // Same clamp as for the right arm, so the left arm also finishes exactly at bossY
                // + 12 before state 15.
                if (game.leftArmY <= game.bossY + 12) {
                    game.leftArmY = game.bossY + 12;
                    game.state = 15;

                }
            } else 
            
            // Minis and reset timer :
            if (game.state == 15) {
                
                // The timer was reset on leaving state 10, and states 11 to 14 leave it alone. So
                // timer 1 is the first frame of state 15, and the kind 51 and 52 pair is spawned
                // once.
                game.timer++;
                
                if (game.timer == 1) {
                    game.SendEnemy(51, game.width + 10, 60, 100, 0);
                    game.SendEnemy(52, -10, 60, 100, 0);
                }
                
                // After 20 frames the cycle restarts at state 0, with the timer and swayCounter
                // both at 0. State 0's script then replays from frame 1.
                if (game.timer == 20) {
                    game.state = 0;
                    game.timer = 0;
                    game.swayCounter = 0;
                }
                
            }
        } else
            
        // Boss 4, Golden sphere boss :
        if (game.level == 3 && game.bossType == 4) {
            
            // State 0 :
            if (game.state == 0) {
                
                // This boss sways only in state 0. Both arm Y values follow bossY + 10 on each
                // moving frame, and this method writes this boss's arm Y nowhere else. In states 1
                // to 10 the arms keep the values they had when state 0 ended.
                game.swayCounter++;
                if (game.swayCounter == 0)
                    game.swayCounter = 1;
                
                if (game.swayCounter == -2 || game.swayCounter == -1 || game.swayCounter == 1 || game.swayCounter == 2) {
                        game.bossY += 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                if (game.swayCounter == 3 || game.swayCounter == 4 || game.swayCounter == 5 || game.swayCounter == 6) {
                        game.bossY -= 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                
                if (game.swayCounter == 6)
                    game.swayCounter = -3;
                
            }
            
            // Turret shots in two waves, then beam, then next state :
            if (game.state == 0) {
                
                
                // This second state-0 test is a separate if, not part of the sway test above, so
                // both run on the same frame. The else chain for states 1 to 10 hangs off this
                // test. The script is a wave on frame 1, a wave on frame 10, the beam on 26, and
                // exit on 36.
                game.timer++;
                
                if (game.timer == 1) {
                    // The first wave is five calls, all with 333 as the fourth argument. The third
                    // arguments are 30 and 60 (steps of 30 up from 0) and 359, 329, 299 (steps of
                    // 30 down from 359).
                    game.ShotIt(game.BossX, game.bossY, 30, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 60, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 359, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 329, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 299, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                }
                
                if (game.timer == 10) {
                    
                    // The second wave has six calls with third arguments 20, 40, 60 and 339, 319,
                    // 289. Each is 10 away from a first-wave value.
                    game.ShotIt(game.BossX, game.bossY, 20, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 40, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 60, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;



                    game.ShotIt(game.BossX, game.bossY, 339, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 319, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 289, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                }
                
                // The beam is set once on frame 26, and ten frames later the state advances.
                if (game.timer == 26)
                    game.BossBeam = true;
                
                if (game.timer == 36) {
                    game.state = 1;
                    game.timer = 0;
                }
            } else
            
            // State 1, close arms :
            if (game.state == 1) {
                
                // armState is written as 1 on every frame of state 1 and changed to 2 on the tenth
                // frame, when the state advances with the timer at 0.
                game.timer++;
                
                game.armState = 1;
                
                if (game.timer == 10) {
                    game.timer = 0;
                    game.state = 2;
                    game.armState = 2;
                }
            } else
                
            // State 2, move to center bottom :
            if (game.state == 2) {
                
                game.timer++;
                
                // The target is fixed once on the first frame of state 2, and movement starts on
                // the second, so the boss stands still for one frame. With width 160 and height
                // 240 the target is (80, 180).
                if (game.timer == 1) {
                    game.targetX = game.width / 2;
                    game.targetY = game.height - 60;
                }
                
                if (game.timer > 1) {
                    
                    // FollowBoost is set true on each moving frame before MoveAndFollow is called.
                    // This method never sets it false.
                    game.FollowBoost = true;
                    
                    game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                    game.BossX = game.followX;
                    game.bossY = game.followY;
                    
                    // Arrival requires both coordinates to equal the target exactly. It resets the
                    // timer for state 3 and sets armState 1.
                    if (game.BossX == game.targetX && game.bossY == game.targetY) {
                        game.state = 3;
                        game.timer = 0;
                        game.armState = 1;
                    }
                }
            } else
            
            // State 3, pause to close arm :
            if (game.state == 3) {
                
                // Holds four frames, then sets armState 0 and enters state 4 with the timer at 0.
                game.timer++;
                
                if (game.timer == 4) {
                    game.timer = 0;
                    game.state = 4;
                    game.armState = 0;
                }
            } else
            
            // State 4, big shot with open arms :
            if (game.state == 4) {
                
                // State 4 fires eight shots on frame 1, sets armState 1 on frame 4, and on frame 9
                // sets armState 2, stores the next target and leaves.
                game.timer++;
                
                // 8 shots at diffrent angles 333
                if (game.timer == 1) {
                    
                    // The eight calls all pass 333 and use the third arguments 45, 135, 314, 224,
                    // 0, 180, 90 and 269. Three of these, 314, 224 and 269, equal 359 minus 45,
                    // 135 and 90.
                    game.ShotIt(game.BossX, game.bossY, 45, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 135, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 314, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 224, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                    game.ShotIt(game.BossX, game.bossY, 0, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 180, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 90, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 269, 333, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                }
                
                if (game.timer == 4)
                    game.armState = 1;
                
                if (game.timer == 9) {
                    game.armState = 2;
                    // The state-5 target is the fixed point (45, 45), whatever the screen size.
                    game.targetX = 45;
                    game.targetY = 45;
                    game.timer = 0;
                    game.state = 5;
                }
            } else
                
            // Move to top left :
            if (game.state == 5) {
                
                // States 5, 7 and 9 are the same boosted move, each toward a target stored by the
                // state before it. Each arrival sets armState 1 and resets the timer for the hold
                // state that follows.
                game.FollowBoost = true;
                
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.targetX && game.bossY == game.targetY) {
                    game.state = 6;
                    game.timer = 0;
                    game.armState = 1;
                }
            } else
            
            if (game.state == 6) { // open arms, beam, close arms
                
                // States 6 and 8 share a 25-frame script: armState 0 on frame 4, the beam on frame
                // 8, armState 1 on frame 18, and on frame 25 armState 2 plus the next target.
                game.timer++;
                
                if (game.timer == 4)
                    game.armState = 0;
                
                if (game.timer == 8)
                    game.BossBeam = true;
                
                if (game.timer == 18)
                    game.armState = 1;
                
                if (game.timer == 25) {
                    game.armState = 2;
                    // The next target is (width - 45, 40). Its y is 5 less than the 45 used for
                    // the top-left stop.
                    game.targetX = game.width - 45;
                    game.targetY = 40;
                    game.timer = 0;
                    game.state = 7;
                }
            } else
                
            if (game.state == 7) { // move to top right
                
                game.FollowBoost = true;
                
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.targetX && game.bossY == game.targetY) {
                    game.state = 8;
                    game.timer = 0;
                    game.armState = 1;
                }
            } else
                
            if (game.state == 8) { // open arms, beam, close arms
                
                game.timer++;
                
                if (game.timer == 4)
                    game.armState = 0;
                
                if (game.timer == 8)
                    game.BossBeam = true;
                
                if (game.timer == 18)
                    game.armState = 1;
                
                // The final target is (width / 2, 35). That is where state 0 sways and fires from.
                if (game.timer == 25) {
                    game.armState = 2;
                    game.targetX = game.width / 2;
                    game.targetY = 35;
                    game.timer = 0;
                    game.state = 9;
                }
            } else
                
            if (game.state == 9) { // move to center
                
                game.FollowBoost = true;
                
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                // swayCounter is reset so the next state-0 sway starts a fresh cycle. State 10
                // first holds for five frames.
                if (game.BossX == game.targetX && game.bossY == game.targetY) {
                    game.state = 10;
                    game.timer = 0;
                    game.armState = 1;
                    game.swayCounter = 0;
                }
            } else
                
            if (game.state == 10) {
                
                game.timer++;
                
                // Returning with timer 0 and armState 0 makes state 0's scripted frames 1, 10, 26
                // and 36 replay in full.
                if (game.timer == 5) { // reset to state 0
                    game.timer = 0;
                    game.state = 0;
                    game.armState = 0;
                }
            }
            
            
            
            
        } else
            
        // Boss 3, Jellyfish boss :
        if (game.level == 3 && game.bossType == 3) {
            
            // always sway :
            if (game.state == 0 || game.state == 1 || game.state == 2 || game.state == 5 || game.state == 11 || game.state == 12 || game.state == 13) {
                // Sway runs in states 0, 1, 2, 5, 11, 12 and 13, with both arms at bossY + 10.
                // States 3, 4 and 6 to 10 move the boss without updating the arm coordinates.
                game.swayCounter++;
                if (game.swayCounter == 0)
                    game.swayCounter = 1;
                
                if (game.swayCounter == -2 || game.swayCounter == -1 || game.swayCounter == 1 || game.swayCounter == 2) {
                        game.bossY += 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                if (game.swayCounter == 3 || game.swayCounter == 4 || game.swayCounter == 5 || game.swayCounter == 6) {
                        game.bossY -= 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                
                if (game.swayCounter == 6)
                    game.swayCounter = -3;
            }
            
            
            if (game.state == 0) { // shoot 5
                
                // States 0, 1 and 2 each fire one volley on their first frame and then hold until
                // frame 18. The volleys have five, four and five shots, all passing 18 as the
                // fourth argument.
                game.timer++;
                
                if (game.timer == 1) {
                    
                    // The five third arguments are 0, 30, 60, 329 and 299. The last two are 359
                    // minus 30 and 359 minus 60.
                    game.ShotIt(game.BossX, game.bossY, 0, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 30, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 60, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;



                    game.ShotIt(game.BossX, game.bossY, 329, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 299, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                }
                
                if (game.timer == 18) {
                    game.timer = 0;
                    game.state = 1;
                }
                
            } else
                
            if (game.state == 1) { // shoot 4
                
                game.timer++;
                
                if (game.timer == 1) {
                    
                    // The four third arguments are 15, 344, 45 and 314. 344 is 359 minus 15, and
                    // 314 is 359 minus 45.
                    game.ShotIt(game.BossX, game.bossY, 15, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 344, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;



                    game.ShotIt(game.BossX, game.bossY, 45, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 314, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                }
                
                if (game.timer == 18) {
                    game.timer = 0;
                    game.state = 2;
                }
                
            } else
                
            if (game.state == 2) { // shoot 5
                
                game.timer++;
                
                if (game.timer == 1) {
                    
                    game.ShotIt(game.BossX, game.bossY, 0, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 30, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 60, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;



                    game.ShotIt(game.BossX, game.bossY, 329, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 299, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                }
                
                if (game.timer == 18) {
                    game.timer = 0;
                    game.state = 3;
                    
                    // GetShootTarget leaves its result in aimedX, and only that x is used; y is
                    // forced to height - 30. x is then clamped to 40..width - 40. With width 160,
                    // an aimedX of 12 becomes 40 and 150 becomes 120. When width is under 80 the
                    // second test overrides the first: with width 60 and aimedX 10, the value goes
                    // to 40 and then to 20.
                    game.GetShootTarget(game.BossX, game.bossY, game.playerX, game.playerY);
                    game.targetX = game.aimedX;
                    game.targetY = game.height - 30;
                    
                    if (game.targetX < 40)
                        game.targetX = 40;
                    if (game.targetX > game.width - 40)
                        game.targetX = game.width - 40;
                    
                }
            } else
                
            if (game.state == 3) { // move to bottom
                
                // Exact arrival on both coordinates is needed before the climb back in state 4.
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.targetX && game.bossY == game.targetY) 
                    game.state = 4;
            } else
                
            if (game.state == 4) { // move to top
                
                // Returns to (width / 2, 35). swayCounter is reset on arrival, so state 5 sways
                // from the start of the cycle.
                game.MoveAndFollow(game.BossX, game.bossY, game.width / 2, 35);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.width / 2 && game.bossY == 35) {
                    game.state = 5;
                    game.swayCounter = 0;
                }
            } else
                
            if (game.state == 5) { // shoot 7 :
                
                // The timer enters state 5 at 0: it was reset when leaving state 2, and states 3
                // and 4 leave it alone. One seven-shot volley fires on frame 1 with fourth
                // argument 9.
                game.timer++;
                
                if (game.timer == 1) {
                    
                    // These seven third arguments match boss 1's set 1: 0, 10, 20, 30, 349, 339
                    // and 329.
                    game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 10, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 30, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 349, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 329, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                }
                
                // On frame 18 a fresh low target is chosen with the same aim and clamp as at the
                // end of state 2.
                if (game.timer == 18) {
                    game.timer = 0;
                    game.state = 6;
                    
                    game.GetShootTarget(game.BossX, game.bossY, game.playerX, game.playerY);
                    game.targetX = game.aimedX;
                    game.targetY = game.height - 30;
                    
                    if (game.targetX < 40)
                        game.targetX = 40;
                    if (game.targetX > game.width - 40)
                        game.targetX = game.width - 40;
                }
                
            } else
                
            if (game.state == 6) { // move to bottom level
                
                // Moves to the aimed point. State 7 then slides along to the center at height -
                // 80.
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.targetX && game.bossY == game.targetY) 
                    game.state = 7;
            } else
                
            if (game.state == 7) { // move to center
                
                // The center stop is (width / 2, height - 80). State 10 later climbs from this y.
                game.MoveAndFollow(game.BossX, game.bossY, game.width / 2, game.height - 80);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                if (game.BossX == game.width / 2 && game.bossY == game.height - 80) 
                    game.state = 8;
                
            } else
                
            if (game.state == 8) { // leave behind a non dangerous mine
                
                // Spawns an enemy of kind 5 at bossY - 10, then sets slot 4 of the newest enemy
                // record to 14. Records are 16 ints wide, so with enemyCount 2 the write lands at
                // index 20. This relies on SendEnemy having appended the record and raised
                // enemyCount.
                game.SendEnemy(5, game.BossX, game.bossY - 10, 100, 0);
                game.enemies[(game.enemyCount - 1) * 16 + 4] = 14; // assign id
                
                game.state = 9;
                
            } else 
                
            if (game.state == 9) {
                
                // The timer enters at 0, since it was reset leaving state 5 and states 6 to 8
                // leave it alone. After 50 frames the boss moves to state 10 with the timer at 0.
                game.timer++;
                
                if (game.timer == 50) {
                    game.timer = 0;
                    game.state = 10;
                    
                    // The five-shot volley on leaving state 9 happens only on screens taller than
                    // 140.
                    if (game.height > 140) {
                        
                        game.ShotIt(game.BossX, game.bossY, 0, 18, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                        
                        game.ShotIt(game.BossX, game.bossY, 30, 18, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                        
                        game.ShotIt(game.BossX, game.bossY, 60, 18, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                        game.ShotIt(game.BossX, game.bossY, 329, 18, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 299, 18, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    }
                }
            } else 
                
            if (game.state == 10) {
                
                // Climbs 5 per frame until bossY drops below 35, then is clamped to 35. With
                // height 200, the climb starts at y 120: frame 17 reaches exactly 35, which is not
                // below 35, and frame 18 gives 30, which is clamped.
                game.bossY -= 5;
                
                if (game.bossY < 35) {
                    game.bossY = 35;
                    // Setting the timer to 1000 on arrival makes the increment below yield 1001.
                    // That passes the > 500 test, so one last volley fires on the arrival frame,
                    // and the timer is then set to 0 for state 11.
                    game.timer = 1000;
                    game.state = 11;
                    game.swayCounter = 0;
                }
                
                game.timer++;
                // The frame-20 volley fires only if the climb is still under way on frame 20. That
                // needs a starting y of 135 or more, because 135 - 100 is the first value that is
                // not yet below 35 on that frame.
                if (game.timer == 20 || game.timer > 500) {

                    game.ShotIt(game.BossX, game.bossY, 15, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 344, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;



                    game.ShotIt(game.BossX, game.bossY, 45, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 314, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    

                }
                
                if (game.timer > 500)
                    game.timer = 0;
                
            } else 
            
            if (game.state == 11) { // add 2 pushers, if no bullets go to next state
                
                // The timer starts at 0, set in state 10. On frame 10, two kind-102 enemies appear
                // at x 25 and width - 25, both at y height + 30. This happens only if the state is
                // still 11 by then.
                game.timer++;
                
                if (game.timer == 10) {
                    game.SendEnemy(102, 25, game.height + 30, 100, 0);
                    game.SendEnemy(102, game.width - 25, game.height + 30, 100, 0);
                }
                
                // The state ends as soon as shotCount is 0, which can be on the first frame,
                // before the frame-10 spawn. The ten calls that follow pass 0 and 7 as the third
                // and fourth arguments, and fifth arguments from 0 to 324 in steps of 36,
                // splitting 360 into ten equal parts.
                if (game.shotCount == 0) {
                    
                    game.state = 12;
                    
                    
                    game.ShotIt(game.BossX, game.bossY, 0, 7, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 36);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 72);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 108);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                    game.ShotIt(game.BossX, game.bossY, 0, 7, 144);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 180);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 216);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 252);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                    game.ShotIt(game.BossX, game.bossY, 0, 7, 288);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                    game.ShotIt(game.BossX, game.bossY, 0, 7, 324);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    
                }
            }
            
            // This is a plain if, not an else, so the state 12 set just above runs in the same
            // frame. It writes 2000 into slot 2 of every shot record from 0 to shotCount - 1,
            // including the ten just fired, then sets state 13.
            if (game.state == 12) {
                
                for (int i = 0; i < game.shotCount; i++) {
                    game.shots[i * 7 + 2] = 2000;
                }
                
                game.state = 13;
            } else 
                
            if (game.state == 13) {
                
                // State 13 lasts one frame and restarts the script at state 0, with the timer and
                // swayCounter both at 0.
                game.state = 0;
                game.timer = 0;
                game.swayCounter = 0;
            }
            
            
        } else 
            
            
        // Normal boss :
        if (game.level == 3 && game.bossType == 0) {
            
            // Send engine :
            if (game.state == 0) {
                
                // State 0 lasts one frame: a kind-13 SendEnemy at (BossX - 5, bossY + 10). States
                // 1 to 4 then run a lap at 3 per frame, left, right, right and back to the center.
                // The same spawn repeats at the left limit, the center and the right limit.
                game.SendEnemy(13, game.BossX - 5, game.bossY + 10, 3, 0); // left engine
                
                game.state = 1;
            } else
            
            if (game.state == 1) { // left
                
                game.BossX = game.BossX - 3;
                
                // The left limit is sideMargin + 11, and the clamp starts the next leg exactly on
                // it. With sideMargin 4 that is x 15.
                if (game.BossX <= game.sideMargin + 11) {
                    
                    game.BossX = game.sideMargin + 11;
                    game.SendEnemy(13, game.BossX - 5, game.bossY + 10, 3, 0); // left engine
                    
                    game.state = 2;
                }
            } else 
            
            if (game.state == 2) { // right
                
                game.BossX = game.BossX + 3;
                
                // There is no clamp at the center, so BossX may pass width / 2 by up to 2.
                // Starting from 15 with width 160, the first x at or past 80 is 81.
                if (game.BossX >= game.width / 2) {
                    
                    game.SendEnemy(13, game.BossX - 5, game.bossY + 10, 3, 0); // left engine
                    
                    game.state = 3;
                }
            } else
            
            if (game.state == 3) { // right
                
                game.BossX = game.BossX + 3;
                
                if (game.BossX >= game.width - (game.sideMargin + 11)) {
                    
                    game.BossX = game.width - (game.sideMargin + 11);
                    game.SendEnemy(13, game.BossX - 5, game.bossY + 10, 3, 0); // left engine
                    
                    game.state = 4;
                }
            } else
            
            if (game.state == 4) { // left to center
                
                // The leg back to the center is clamped to width / 2 before state 5.
                game.BossX = game.BossX - 3;
                
                if (game.BossX <= game.width / 2) {

                    game.state = 5;
                    game.BossX = game.width / 2;
                }
            } else
            
            if (game.state == 5) {
                
                // The timer is not reset in states 0 to 4, so it counts laps. The first pass makes
                // it 1 and sends the boss back to state 0. The second makes it 2 and leads to
                // state 6 with the timer at 0, so the beam sequence follows every second lap.
                game.timer++;
                
                if (game.timer == 2) {
                    
                    game.state = 6;// beam state
                    game.timer = 0;
                    
                } else 
                    
                    game.state = 0;// normal move
            } else 
                
            if (game.state == 6) { // dissapear
                
                // The timer enters at 0, so the first frame fires one ShotIt at bossY + 18, sets
                // the timer to 1 and then increments it to 2. Reaching 10 therefore takes nine
                // frames in all, before state 100.
                if (game.timer == 0) {
                    
                    game.ShotIt(game.BossX, game.bossY + 18, 0, 3, 0);
                    
                    game.timer = 1;
                }
                
                game.timer++;

                if (game.timer == 10) {

                    game.state = 100;
                    game.timer = 0;
                    
                }
            } else
            
            if (game.state == 7) { // Up, row of homers
                
                // Keeps climbing 5 per frame while bossY is above -50, and leaves once it is at or
                // below -30. Entering at -10, that takes four frames: -15, -20, -25, -30.
                if (game.bossY > -50)
                    game.bossY -= 5;
                
                if (game.bossY <= -30) {
                    
                    game.state = 8;
                    game.timer = 0;
                }
            } else
                
            if (game.state == 8) { // Row of homer shots
                
                // Five single ShotIt calls at y 0, each passing 1 as the fourth argument, on
                // frames 1, 5, 10, 15 and 20. With width 160 the x values are 80, 20, 140, 60 and
                // 100. The last call also resets the timer and moves on.
                game.timer++;
                
                if (game.timer == 1) {
                    
                    game.ShotIt(game.width / 2, 0, 0, 1, 0);
                    
                } else if (game.timer == 5) {
                    
                    game.ShotIt(20, 0, 0, 1, 0);
                    
                } else if (game.timer == 10) {
                    
                    game.ShotIt(game.width - 20, 0, 0, 1, 0);
                    
                } else if (game.timer == 15) {
                    
                    game.ShotIt(game.width / 2 - 20, 0, 0, 1, 0);
                    
                } else if (game.timer == 20) {
                    
                    game.ShotIt(game.width / 2 + 20, 0, 0, 1, 0);
                    game.timer = 0;
                    game.state = 9;
                }
            } else
                
            if (game.state == 9) { // Down, start
                
                // Descends 5 per frame and is clamped at y 35, so the spread in state 10 always
                // starts from the same height.
                game.bossY += 5;
                
                if (game.bossY >= 35) {
                    
                    game.bossY = 35;
                    game.state = 10;
                }
            } else
            
            if (game.state == 10) { // Fire spread
                
                // A one-frame spread of five calls with third arguments 0, 20, 40, 340 and 320.
                game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                game.ShotIt(game.BossX, game.bossY, 40, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                
                game.ShotIt(game.BossX, game.bossY, 340, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                game.ShotIt(game.BossX, game.bossY, 320, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                
                
                game.state = 11;
                
            } else 
                
            if (game.state == 11) { // Start attack
                
                // The timer was reset in state 8 and is untouched since, so this waits eleven
                // frames (until timer > 10). Leaving with the timer at 0 also restarts the lap
                // count used by state 5.
                game.timer++;
                
                if (game.timer > 10) {
                    game.timer = 0;
                    game.state = 0;
                }
            } else 
                
            if (game.state == 100) { // Thrusters, row of diagonal pushers
                
                // Climbs 3 per frame for 15 frames, 45 in all. The spawns on frames 1 and 11
                // happen only on screens taller than 150: kind 37 at (0, height - 20) and kind 35
                // at (width, height - 60).
                game.bossY -= 3;
                
                game.timer++;
                if (game.timer == 1 && game.height > 150) game.SendEnemy(37, 0, game.height - 20, 10, 0);
                if (game.timer == 11 && game.height > 150) game.SendEnemy(35, game.width, game.height - 60, 10, 0);
                
                if (game.timer == 15) {
                    
                    game.state = 7;
                    game.timer = 0;
                }
                
            }
            
            
        } else
        
        
        // Speed boss :
        if (game.level == 3 && game.bossType == 2) {
            
            // sway :
            if (game.state == 0) {
                // This boss sways only in state 0, keeping both arms at bossY + 10 on each moving
                // frame.
                game.swayCounter++;
                if (game.swayCounter == 0)
                    game.swayCounter = 1;
                
                if (game.swayCounter == -2 || game.swayCounter == -1 || game.swayCounter == 1 || game.swayCounter == 2) {
                        game.bossY += 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                if (game.swayCounter == 3 || game.swayCounter == 4 || game.swayCounter == 5 || game.swayCounter == 6) {
                        game.bossY -= 1;
                        game.rightArmY = game.bossY + 10;
                        game.leftArmY = game.bossY + 10;
                }
                
                if (game.swayCounter == 6)
                    game.swayCounter = -3;
            }
            
            // Shoot and drop :
            if (game.state == 0) {
                
                // A 130-frame script. Volleys fire on frames 10, 40, 70 and 100, spawns on 10, 20,
                // 40, 60, 70, 80, 90 and 100, and homers on 71 and 81. These are separate ifs, so
                // frame 10, for example, both fires and spawns.
                game.timer++;
                
                // shoot :
                if (game.timer == 10 || game.timer == 40 || game.timer == 70 || game.timer == 100) {
                    
                    // Screens taller than 136 get seven shots 10 apart (0 to 30 and 349 to 329).
                    // Others get five shots 20 apart (0, 20, 40, 339, 319).
                    if (game.height > 136) {
                        game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 10, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 30, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 349, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 329, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    } else {
                        game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 40, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                        game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                        game.ShotIt(game.BossX, game.bossY, 319, 9, 0);
                        game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                        game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                    }
                    
                } 
                
                // 2 from the top :
                if (game.timer == 10) 
                    game.SendEnemy(71, 25, -10, 6, 0);
                if (game.timer == 20) 
                    game.SendEnemy(71, game.width - 25, -10, 6, 0);
                
                // 2 from the sides :
                if (game.timer == 40) 
                    game.SendEnemy(80, game.width, 40, 6, 0);
                // The two side spawns use different kinds, 80 at x width and 81 at x 0, both at y
                // 40.
                if (game.timer == 60) 
                    game.SendEnemy(81, 0, 40, 6, 0);
                
                // 4 big at top :
                if (game.timer == 70) 
                    game.SendEnemy(62, 0, -10, 6, 0);
                // These four spawns use fixed x values 0 and 100 that do not depend on width.
                if (game.timer == 80) 
                    game.SendEnemy(62, 100, -10, 6, 0);
                if (game.timer == 90) 
                    game.SendEnemy(70, 100, -10, 6, 0);
                if (game.timer == 100) 
                    game.SendEnemy(70, 0, -10, 6, 0);
                
                
                // 2 homers :
                if (game.timer == 71) {
                    // Both homers use the three-int record layout. They start at y height - 8, at
                    // x width - 22 and 22 in turn.
                    game.homers[game.homerCount * 3] = game.width - 22;
                    game.homers[game.homerCount * 3 + 1] = game.height - 8;
                    game.homers[game.homerCount * 3 + 2] = 0;
                    game.homerCount++;
                }
                if (game.timer == 81) {
                    game.homers[game.homerCount * 3] = 22;
                    game.homers[game.homerCount * 3 + 1] = game.height - 8;
                    game.homers[game.homerCount * 3 + 2] = 0;
                    game.homerCount++;
                }
                
                
                // Leaves on frame 130 with the timer at 0. State 1 reuses the timer as a phase
                // number.
                if (game.timer == 130) {
                    game.state = 1;
                    game.timer = 0;
                }
            } else
            
            // Keep shooting as you move from side to side :
            if (game.state == 1) {
                
                // In state 1 the timer is a phase index from 0 to 4 and swayCounter is a pause
                // count. Phase 0 fires one ShotIt at bossY + 16 with fourth argument 2 and enters
                // phase 1. It sets a pause of 3 frames on screens narrower than 140, otherwise 0.
                if (game.timer == 0) {
                    game.ShotIt(game.BossX, game.bossY + 16, 0, 2, 0);
                    
                    game.timer = 1;
                    if (game.width < 140) 
                        game.swayCounter = 3;
                    else
                        game.swayCounter = 0;
                } else if (game.timer == 1) {
                    
                    // While the pause count is positive, each frame only decrements it; at 0 the
                    // boss moves 4 per frame. With width 120, each shot is followed by three still
                    // frames. On wider screens the count stays 0, so there are no pauses.
                    if (game.swayCounter > 0) {
                        game.swayCounter--;
                    } else {
                    
                        game.BossX -= 4;
                        // The left limit sideMargin + 11 matches boss 0. Crossing it clamps,
                        // fires, moves to phase 2 and, on narrow screens, resets the pause.
                        if (game.BossX < game.sideMargin + 11) {
                            game.BossX = game.sideMargin + 11;
                            game.timer = 2;
                            game.ShotIt(game.BossX, game.bossY + 16, 0, 2, 0);

                            if (game.width < 140) 
                                game.swayCounter = 3;
                        }
                    }
                } else if (game.timer == 2) {
                    
                    if (game.swayCounter > 0) {
                        game.swayCounter--;
                    } else {
                    
                        game.BossX += 4;
                        // The center is tested with a strict > and then clamped to width / 2
                        // before the shot.
                        if (game.BossX > game.width / 2) {
                            game.BossX = game.width / 2;
                            game.timer = 3;
                            game.ShotIt(game.BossX, game.bossY + 16, 0, 2, 0);

                            if (game.width < 140) 
                                game.swayCounter = 3;
                        }
                    }
                } else if (game.timer == 3) {
                    
                    if (game.swayCounter > 0) {
                        game.swayCounter--;
                    } else {
                    
                        game.BossX += 4;
                        // The right limit is width - (sideMargin + 11), with the same clamp, shot
                        // and pause reset.
                        if (game.BossX > game.width - (game.sideMargin + 11)) {
                            game.BossX = game.width - (game.sideMargin + 11);
                            game.timer = 4;
                            game.ShotIt(game.BossX, game.bossY + 16, 0, 2, 0);

                            if (game.width < 140) 
                                game.swayCounter = 3;
                        }
                    }
                } else if (game.timer == 4) {
                    
                    if (game.swayCounter > 0) {
                        game.swayCounter--;
                    } else {
                    
                        game.BossX -= 4;
                        // The last leg back to the center fires no shot. It resets swayCounter to
                        // 0 so that state 0's sway later restarts cleanly.
                        if (game.BossX < game.width / 2) {
                            game.BossX = game.width / 2;
                            game.timer = 0;

                            game.state = 2;
                            game.swayCounter = 0;
                        }
                    }
                }
            } else
            
            // Pick a target at the bottom :
            if (game.state == 2) {
                
                // The timer enters at 0. On frame 10 the boss aims and clamps as boss 3 does, then
                // enters state 3 without resetting the timer; state 3 zeroes it on arrival.
                game.timer++;
                if (game.timer == 10) {
                    
                    game.GetShootTarget(game.BossX, game.bossY, game.playerX, game.playerY);
                    game.targetX = game.aimedX;
                    game.targetY = game.height - 30;
                    
                    if (game.targetX < 40)
                        game.targetX = 40;
                    if (game.targetX > game.width - 40)
                        game.targetX = game.width - 40;
                    
                    game.state = 3;
                }
            } else 
            
            if (game.state == 3) { // move to bottom
                
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                // Unlike the other followed moves, arrival is tested on y alone with >=, and both
                // coordinates are then snapped to the target. A step that reaches the bottom row
                // at another x still ends exactly on targetX.
                if (game.bossY >= game.height - 30) {
                    game.bossY = game.height - 30;
                    game.BossX = game.targetX;
                    game.timer = 0;
                    
                    game.state = 4;
                    
                    game.targetX = game.width / 2;
                    game.targetY = 35;
                }
            } else
            
            if (game.state == 4) { // move to top
                
                game.MoveAndFollow(game.BossX, game.bossY, game.targetX, game.targetY);
                game.BossX = game.followX;
                game.bossY = game.followY;
                
                // The climb uses the same rule: bossY <= 35 ends it, and x is snapped to width /
                // 2.
                if (game.bossY <= 35) {
                    game.bossY = 35;
                    game.BossX = game.width / 2;
                    game.timer = 0;
                    
                    game.state = 5;
                }
            } else
            
            if (game.state == 5) { // center to right
                
                // Slides right 5 per frame until x width - 40. There it sets RedDrama, calls
                // DestroyIt at (width - 12, bossY) and clamps x.
                game.BossX += 5;
                if (game.BossX >= game.width - 40) {
                    game.RedDrama = true;
                    game.DestroyIt(game.width - 12, game.bossY);
                    
                    game.BossX = game.width - 40;
                    
                    game.state = 6;
                    
                    // Screens narrower than 140 get three kind-66 spawns at y -10, -40 and -60.
                    // Wider screens get four, at y -10, -40, -90 and -130.
                    if (game.width < 140) {
                        game.SendEnemy(66, 25, -10, 100, 0);
                        game.SendEnemy(66, game.width / 2, -40, 100, 0);
                        game.SendEnemy(66, game.width - 25, -60, 100, 0);
                    } else {
                        game.SendEnemy(66, 30, -10, 100, 0);
                        game.SendEnemy(66, game.width / 2 + 25, -40, 100, 0);
                        game.SendEnemy(66, game.width / 2 - 25, -90, 100, 0);
                        game.SendEnemy(66, game.width - 30, -130, 100, 0);
                    }
                }
            } else
            
            if (game.state == 6) { // right to left
                
                // Slides back left faster, 7 per frame, to x 40, with DestroyIt at (12, bossY).
                // Then two kind-66 spawns on narrow screens, or three otherwise.
                game.BossX -= 7;
                if (game.BossX <= 40) {
                    game.RedDrama = true;
                    game.DestroyIt(12, game.bossY);
                    
                    game.BossX = 40;
                    
                    game.state = 7;
                    
                    if (game.width < 140) {
                        game.SendEnemy(66, 25, -50, 100, 0);
                        game.SendEnemy(66, game.width - 25, -90, 100, 0);
                    } else {
                        game.SendEnemy(66, game.width / 2, -10, 100, 0);
                        game.SendEnemy(66, 30, -90, 100, 0);
                        game.SendEnemy(66, game.width - 30, -50, 100, 0);
                    }
                }
            } else
            
            if (game.state == 7) { // to center
                
                // Slides 5 per frame to the center and clamps. After that, the timer counts frames
                // spent there; it enters at 0 because state 4 set it and states 5 and 6 leave it
                // alone.
                game.BossX += 5;
                
                if (game.BossX >= game.width / 2) {
                    game.BossX = game.width / 2;
                    
                    game.timer++;
                    // The hold lasts 20 frames when width is under 140 and 10 otherwise. The two
                    // width tests together cover every int width.
                    if ((game.timer == 20 && game.width < 140) ||
                        (game.timer == 10 && game.width > 139)) {

                        game.state = 8;
                        game.timer = 0;
                     
                        // On leaving, the same height-based choice as state 0 picks between seven
                        // shots 10 apart and five shots 20 apart.
                        if (game.height > 136) {
                            game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 10, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 30, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 349, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 329, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                        } else {
                            game.ShotIt(game.BossX, game.bossY, 0, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 20, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 40, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;


                            game.ShotIt(game.BossX, game.bossY, 339, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;

                            game.ShotIt(game.BossX, game.bossY, 319, 9, 0);
                            game.shots[(game.shotCount - 1) * 7 + 5] = game.BossX;
                            game.shots[(game.shotCount - 1) * 7 + 6] = game.bossY;
                        }
                    }
                }
            } else
            
            if (game.state == 8) { // add 2 enemies and go up
                
                // From frame 11 the boss climbs 5 per frame while bossY is above -40. Kind 69
                // spawns at (width / 2, -10) on frames 30 and 50, and frame 70 moves to state 9
                // with the timer at 0.
                game.timer++;
                
                if (game.timer > 10 && game.bossY > -40)
                    game.bossY -= 5;
                
                if (game.timer == 30)
                    game.SendEnemy(69, game.width / 2, -10, 100, 0);
                if (game.timer == 50)
                    game.SendEnemy(69, game.width / 2, -10, 100, 0);
                if (game.timer == 70) {
                    game.timer = 0;
                    game.state = 9;
                }
            } else
                
            if (game.state == 9) { // come back down, reset state
                
                // Descends 4 per frame, is clamped at 35 and returns to state 0. The timer is
                // already 0 and swayCounter is still 0 from the end of state 1, so the 130-frame
                // script and the sway both start over.
                game.bossY += 4;
                
                if (game.bossY >= 35) {
                    game.bossY = 35;
                    game.state = 0;
                }
            }
            
        }
    }
}
