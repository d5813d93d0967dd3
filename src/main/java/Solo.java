/**
 * Advances one enemy by a single step each time Go is called: it takes the record that
 * game.currentEnemy selects in the flat game.enemies table and runs the branch chosen by that
 * record's type slot. A branch moves the enemy, changes its state and counter slots, fires through
 * ShotIt, adds enemies through SendEnemy or, for types 3 and 5, lays out and rotates segments in
 * the shared game.beams array. All progress lives in those arrays, so each branch is a state
 * machine that picks up on the next call from the slot values it left behind. Curved paths keep a
 * centre and an angle in slots 12 to 14 and rebuild the position on each call from getSineCos
 * results times a radius, shifted right by 14. The writes that follow ShotIt or SendEnemy go to
 * the last record, at shotCount - 1 or enemyCount - 1, so they must run right after the call they
 * patch.
 */
public class Solo
{
    
    /**
     * The shared Cavass that every branch of Go reads and writes; Solo keeps no other state, so an
     * enemy's progress between calls exists only in game.enemies, game.shots and game.beams.
     */
    private Cavass game;
    /**
     * Keeps the reference it is given. Go dereferences game on its first test, so a null here
     * fails on the first call to Go.
     */
    public Solo(Cavass cavass) {
    		game = cavass;
    }
        
    /**
     * Runs one step for the enemy at game.currentEnemy. Exactly one case of the switch runs, and
     * inside it a state usually moves on only when a counter or position reaches its limit, so the
     * number of calls a state lasts is set by those limits. The caller must set currentEnemy to a
     * record inside game.enemies; a larger index makes the array reads throw.
     */
    public final void Go(boolean flag)
    {
    // Locals start at zero and are recomputed on every call. radiusX and radiusY are used only by
    // type 2, beamBase and beamLength only by the beam build, and sinOffset and cosOffset only by
    // the beam rotation loops.
    int enemy=0;
    int typeIndex=0;
    int xIndex=0;
    int yIndex=0;
    int statusIndex=0;
    int stateIndex=0;
    int counterIndex=0;
    int centerXIndex=0;
    int centerYIndex=0;
    int angleIndex=0;
    int radiusX=0;
    int radiusY=0;
    int beamBase=0;
    int beamLength=0;
    int sinOffset=0;
    int cosOffset=0;
    // With flag false or WasPaused nonzero the call returns before touching any array, so a paused
    // game keeps every enemy exactly where it was.
    if(!flag || game.WasPaused != 0)
        return;
    // every enemy occupies 16 consecutive slots of game.enemies
    enemy = game.currentEnemy;
    // Worked example: enemy 3 gives type at 48, x 49, y 50, status 51, state 52, counter 54,
    // centre x 60, centre y 61 and angle 62. Slots 8, 9, 11 and 15 (56, 57, 59 and 63) are reached
    // by enemy * 16 + n further down.
    typeIndex = enemy * 16;
    xIndex = typeIndex + 1;
    yIndex = xIndex + 1;
    // Status sits in slot 3 and state in slot 4, one past status rather than right after y, so
    // slot 5 lies between state and counter.
    statusIndex = yIndex + 1;
    stateIndex = yIndex + 2;
    // The counter is slot 6. Spawners write slot 6 of a new child to set its delay, and type 12
    // reads it as its x radius.
    counterIndex = stateIndex + 2;
    // Centre x, centre y and angle fill slots 12, 13 and 14. Types 31 and 40 reuse 13 and 14 as a
    // target point rather than a centre.
    centerXIndex = enemy * 16 + 12;
    centerYIndex = centerXIndex + 1;
    angleIndex = centerYIndex + 1;
    // sine and cosine from getSineCos are scaled by 2^14
     switch(game.enemies[enemy * 16]) {
    // Type 0 loops through its states: it drops to bossTopY, waits, sweeps side to side while
    // firing, bobs while calling in escorts, dives to H - 15 and climbs back to state 1.
    case 0:
        // State 0 drops 2 per call and snaps to bossTopY so the later states start from an exact
        // height; from y = -20 with bossTopY 30 it takes 25 calls.
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 2;
            if(game.enemies[yIndex] >= game.bossTopY)
            {
                game.enemies[yIndex] = game.bossTopY;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 1)
        {
            // Ten calls after arriving, the boss fires one shot from 15 below itself and enters
            // the sweep with the counter reset, so the sweep starts moving left.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 15, 0, 4, 0);
                game.enemies[stateIndex] = 2;
                game.enemies[counterIndex] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 2)
        {
            // Slot 11 is the fire timer during the sweep: it fires every tenth call whatever
            // direction the boss is moving, from 18 below its position.
            game.enemies[enemy * 16 + 11]++;
            if(game.enemies[enemy * 16 + 11] == 10)
            {
                game.enemies[enemy * 16 + 11] = 0;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 18, 0, 4, 0);
            }
            // In this state the counter holds the direction, 0 for left and 1 for right, and slot
            // 9 counts wall hits. Both sweep branches need fewer than 4 hits, so the fourth hit
            // stops the sweep.
            if(game.enemies[counterIndex] == 0 && game.enemies[enemy * 16 + 9] < 4)
            {
                game.enemies[xIndex] -= 4;
                // Clamping to the wall before flipping keeps a 4-pixel step from carrying the boss
                // past sideMargin + 5.
                if(game.enemies[xIndex] <= game.sideMargin + 5)
                {
                    game.enemies[xIndex] = game.sideMargin + 5;
                    game.enemies[counterIndex] = 1;
                    game.enemies[enemy * 16 + 9]++;
                }
            } else
            if(game.enemies[counterIndex] == 1 && game.enemies[enemy * 16 + 9] < 4)
            {
                game.enemies[xIndex] += 4;
                // The right wall mirrors the left one at W - (sideMargin + 5).
                if(game.enemies[xIndex] >= game.W - (game.sideMargin + 5))
                {
                    game.enemies[xIndex] = game.W - (game.sideMargin + 5);
                    game.enemies[counterIndex] = 0;
                    game.enemies[enemy * 16 + 9]++;
                }
            }
            // The hits go left, right, left, right, so the fourth leaves the boss at the right
            // wall; with neither sweep branch active, this steps it 4 left per call until it
            // settles at W / 2.
            if(game.enemies[enemy * 16 + 9] == 4)
            {
                game.enemies[xIndex] -= 4;
                if(game.enemies[xIndex] <= game.W / 2)
                {
                    game.enemies[xIndex] = game.W / 2;
                    // Slots 9, 6 and 11 are cleared because state 3 reuses the counter as a bob
                    // phase and slot 9 as a tick count.
                    game.enemies[stateIndex] = 3;
                    game.enemies[enemy * 16 + 9] = 0;
                    game.enemies[counterIndex] = 0;
                    game.enemies[enemy * 16 + 11] = 0;
                }
            }
        } else
        if(game.enemies[stateIndex] == 3)
        {
            // The counter cycles 0 to 7: phases 0, 1, 6 and 7 move up one and phases 2 to 5 move
            // down one, so every 8 calls end at the same height and the bob never drifts.
            if(game.enemies[counterIndex] != 0 && game.enemies[counterIndex] != 1 && game.enemies[counterIndex] != 6 && game.enemies[counterIndex] != 7)
                game.enemies[yIndex]++;
            else
                game.enemies[yIndex]--;
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 8)
                game.enemies[counterIndex] = 0;
            // When H is over 140, four escorts arrive at ticks 5, 10, 15 and 20, two near the
            // bottom and two at mid height; otherwise only two come, both at mid height. Type 25
            // starts at x = W and type 26 at x = 0, so they enter from opposite sides.
            if(game.H > 140)
            {
                if(game.enemies[enemy * 16 + 9] == 5)
                    game.SendEnemy(25, game.W, game.H - 20, 1, 0);
                if(game.enemies[enemy * 16 + 9] == 10)
                    game.SendEnemy(26, 0, game.H - 20, 1, 0);
                if(game.enemies[enemy * 16 + 9] == 15)
                    game.SendEnemy(25, game.W, game.H / 2, 1, 0);
                if(game.enemies[enemy * 16 + 9] == 20)
                    game.SendEnemy(26, 0, game.H / 2, 1, 0);
            } else
            {
                if(game.enemies[enemy * 16 + 9] == 5)
                    game.SendEnemy(25, game.W, game.H / 2, 1, 0);
                if(game.enemies[enemy * 16 + 9] == 10)
                    game.SendEnemy(26, 0, game.H / 2, 1, 0);
            }
            // && binds tighter than ||, so this reads (tick > 50 and H > 140) or (tick > 40 and H
            // <= 140); the dive adds 8 per call on top of the bob.
            if(game.enemies[enemy * 16 + 9] > 50 && game.H > 140 || game.enemies[enemy * 16 + 9] > 40 && game.H <= 140)
            {
                game.enemies[yIndex] += 8;
                if(game.enemies[yIndex] >= game.H - 15)
                {
                    game.enemies[yIndex] = game.H - 15;
                    // Slot 9 is set to -1 because the increment below still runs in this same
                    // call, which leaves it at 0 for the next state.
                    game.enemies[stateIndex] = 6;
                    game.enemies[counterIndex] = 0;
                    game.enemies[enemy * 16 + 9] = -1;
                    game.enemies[enemy * 16 + 11] = 0;
                }
            }
            // The tick advances on every state 3 call, both before and during the dive.
            game.enemies[enemy * 16 + 9]++;
        } else
        if(game.enemies[stateIndex] == 4)
        {
            // State 4 climbs 7 per call until it is above H - 30, then state 5 falls 5 per call
            // back to H - 15 and hands over to the climb of state 6.
            game.enemies[yIndex] -= 7;
            if(game.enemies[yIndex] < game.H - 30)
                game.enemies[stateIndex] = 5;
        } else
        if(game.enemies[stateIndex] == 5)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= game.H - 15)
            {
                game.enemies[stateIndex] = 6;
                game.enemies[yIndex] = game.H - 15;
            }
        } else
        if(game.enemies[stateIndex] == 6)
        {
            // The climb of 6 per call is clamped to bossTopY and restarts at state 1, so the whole
            // fire, sweep, bob and dive cycle repeats.
            game.enemies[yIndex] -= 6;
            if(game.enemies[yIndex] <= game.bossTopY)
            {
                game.enemies[stateIndex] = 1;
                game.enemies[yIndex] = game.bossTopY;
            }
        }
        break;

    // Type 1 drops in, sways ±20 around W / 2 firing a fan at each end, then runs a fixed
    // sequence: it adds two type 10 enemies, fires a spread, fires two pairs of shots and returns
    // to the sway.
    case 1:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 2;
            if(game.enemies[yIndex] >= game.bossTopY)
            {
                game.enemies[yIndex] = game.bossTopY;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 1)
        {
            // Slot 11 is never counted up in this type; the sway ends write 13 into it, so the fan
            // fires on the call after an end is reached, because this test runs before the move.
            if(game.enemies[enemy * 16 + 11] == 13)
            {
                game.enemies[enemy * 16 + 11] = 0;
                // One kind 100 shot goes straight from 15 below the boss, then six kind 9 shots
                // leave from 15 left or right of it: the left ones at 324, 339 and 354, the right
                // ones at 40, 20 and 5.
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 15, 0, 100, 0);
                game.ShotIt(game.enemies[xIndex] - 15, game.enemies[yIndex] + 15, 324, 9, 0);
                // (shotCount - 1) * 7 addresses the last 7-int shot record; with shotCount 12 that
                // is record 11 at 77, so slots 5 and 6 are 82 and 83. Each fan shot gets its own
                // start point written there.
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] - 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.ShotIt(game.enemies[xIndex] + 15, game.enemies[yIndex] + 15, 40, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] + 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.ShotIt(game.enemies[xIndex] - 15, game.enemies[yIndex] + 15, 339, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] - 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.ShotIt(game.enemies[xIndex] + 15, game.enemies[yIndex] + 15, 20, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] + 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.ShotIt(game.enemies[xIndex] + 15, game.enemies[yIndex] + 15, 5, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] + 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.ShotIt(game.enemies[xIndex] - 15, game.enemies[yIndex] + 15, 354, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex] - 15;
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 15;
                game.enemies[enemy * 16 + 11] = 0;
            }
            // The sway moves 2 per call between W / 2 - 20 and W / 2 + 20; the counter holds the
            // direction and slot 9 counts ends, up to 6.
            if(game.enemies[counterIndex] == 0 && game.enemies[enemy * 16 + 9] < 6)
            {
                game.enemies[xIndex] -= 2;
                if(game.enemies[xIndex] <= game.W / 2 - 20)
                {
                    game.enemies[enemy * 16 + 11] = 13;
                    game.enemies[xIndex] = game.W / 2 - 20;
                    game.enemies[counterIndex] = 1;
                    game.enemies[enemy * 16 + 9]++;
                }
            } else
            if(game.enemies[counterIndex] == 1 && game.enemies[enemy * 16 + 9] < 6)
            {
                game.enemies[xIndex] += 2;
                if(game.enemies[xIndex] >= game.W / 2 + 20)
                {
                    game.enemies[enemy * 16 + 11] = 13;
                    game.enemies[xIndex] = game.W / 2 + 20;
                    game.enemies[counterIndex] = 0;
                    game.enemies[enemy * 16 + 9]++;
                }
            }
            // After the fourth end the boss sits at W / 2 + 20 heading left, so 10 calls later it
            // reaches W / 2 and this leaves the sway. Slot 11 finishes at 0, since the later write
            // wins, so no fan is pending when state 3 begins.
            if(game.enemies[enemy * 16 + 9] == 4 && game.enemies[xIndex] <= game.W / 2)
            {
                game.enemies[enemy * 16 + 11] = 13;
                game.enemies[xIndex] = game.W / 2;
                game.enemies[stateIndex] = 3;
                game.enemies[enemy * 16 + 9] = 0;
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 11] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 3)
        {
            // After 11 calls two type 10 enemies appear 16 left and 15 right of the boss, 5 below
            // it, with 10 as the fourth argument.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] > 10)
            {
                game.SendEnemy(10, game.enemies[xIndex] - 16, game.enemies[yIndex] + 5, 10, 0);
                game.SendEnemy(10, game.enemies[xIndex] + 15, game.enemies[yIndex] + 5, 10, 0);
                game.enemies[stateIndex] = 4;
                game.enemies[counterIndex] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 4)
        {
            // After 16 calls it fires one kind 1 shot straight from 5 below and four kind 9 shots
            // at 339, 20, 45 and 314, each patched with the boss position.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] > 15)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 0, 1, 0);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 339, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 20, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 45, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 314, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.enemies[stateIndex] = 5;
                game.enemies[counterIndex] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 5)
        {
            // A pause of 11 calls before the paired shots.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] > 10)
            {
                game.enemies[stateIndex] = 6;
                game.enemies[counterIndex] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 6)
        {
            // Four shots in one call: kind 21 from 25 either side of the boss, and kind 1 from the
            // fixed points x = 25 and x = W - 25 at y = 0.
            game.ShotIt(game.enemies[xIndex] - 25, game.enemies[yIndex], 0, 21, 0);
            game.ShotIt(game.enemies[xIndex] + 25, game.enemies[yIndex], 0, 21, 0);
            game.ShotIt(25, 0, 0, 1, 0);
            game.ShotIt(game.W - 25, 0, 0, 1, 0);
            game.enemies[stateIndex] = 7;
        } else
        if(game.enemies[stateIndex] == 7)
        {
            // After 11 calls it returns to the sway with slot 11 at 8; since nothing here counts
            // slot 11 up, the next fan waits for the next sway end.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] > 10)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
                game.enemies[enemy * 16 + 11] = 8;
            }
        }
        break;

    // Type 2 steps left, right past the centre and back in waits and moves, fires a fan and three
    // shots at fixed points, then runs one loop around an ellipse with a type 12 companion
    // circling the other way.
    case 2:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 2;
            if(game.enemies[yIndex] >= game.bossTopY)
            {
                game.enemies[yIndex] = game.bossTopY;
                game.enemies[stateIndex] = 1;
                // Slot 15 is the step size for every side move of this type: 4 when W is below
                // 160, otherwise 5.
                if(game.W < 160)
                    game.enemies[enemy * 16 + 15] = 4;
                else
                    game.enemies[enemy * 16 + 15] = 5;
            }
        } else
        if(game.enemies[stateIndex] == 1)
        {
            // States 1, 3, 5 and 7 are short pauses of 4 or 5 calls that write 1 to slot 8 and 0
            // to slot 9 before the next move.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 4)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 8] = 1;
                game.enemies[enemy * 16 + 9] = 0;
                game.enemies[stateIndex] = 2;
            }
        } else
        if(game.enemies[stateIndex] == 2)
        {
            // The counter is not reset while moving, so once it reaches 11 the enemy steps by slot
            // 15 on every call until it hits the target.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] >= 11)
            {
                game.enemies[xIndex] -= game.enemies[enemy * 16 + 15];
                // The break leaves the whole switch while x is still above both 34 and W / 2 - 46,
                // so the left stop is the larger of the two: for W = 176 it is 42, for W = 128 it
                // is 34.
                if(game.enemies[xIndex] > 34 && game.enemies[xIndex] > game.W / 2 - 46)
                    break;
                if(game.enemies[xIndex] <= game.W / 2 - 46)
                    game.enemies[xIndex] = game.W / 2 - 46;
                else
                if(game.enemies[xIndex] <= 34)
                    game.enemies[xIndex] = 34;
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 3;
            }
        } else
        if(game.enemies[stateIndex] == 3)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 4)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 8] = 1;
                game.enemies[enemy * 16 + 9] = 0;
                game.enemies[stateIndex] = 4;
            }
        } else
        if(game.enemies[stateIndex] == 4)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] >= 11)
            {
                // Moves right by slot 15 and snaps to W / 2.
                game.enemies[xIndex] += game.enemies[enemy * 16 + 15];
                if(game.enemies[xIndex] >= game.W / 2)
                {
                    game.enemies[xIndex] = game.W / 2;
                    game.enemies[counterIndex] = 0;
                    game.enemies[stateIndex] = 5;
                }
            }
        } else
        if(game.enemies[stateIndex] == 5)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 4)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 8] = 1;
                game.enemies[enemy * 16 + 9] = 0;
                game.enemies[stateIndex] = 6;
            }
        } else
        if(game.enemies[stateIndex] == 6)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] >= 11)
            {
                game.enemies[xIndex] += game.enemies[enemy * 16 + 15];
                // The right stop is the smaller of W - 34 and W / 2 + 46: for W = 176 those are
                // 142 and 134, so it stops at 134.
                if(game.enemies[xIndex] < game.W - 34 && game.enemies[xIndex] < game.W / 2 + 46)
                    break;
                if(game.enemies[xIndex] >= game.W / 2 + 46)
                    game.enemies[xIndex] = game.W / 2 + 46;
                else
                if(game.enemies[xIndex] >= game.W - 34)
                    game.enemies[xIndex] = game.W - 34;
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 7;
            }
        } else
        if(game.enemies[stateIndex] == 7)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 5)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 8] = 1;
                game.enemies[enemy * 16 + 9] = 0;
                game.enemies[stateIndex] = 8;
            }
        } else
        if(game.enemies[stateIndex] == 8)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] >= 11)
            {
                // Moves back left and snaps to W / 2, the x the ellipse below starts from.
                game.enemies[xIndex] -= game.enemies[enemy * 16 + 15];
                if(game.enemies[xIndex] <= game.W / 2)
                {
                    game.enemies[xIndex] = game.W / 2;
                    game.enemies[counterIndex] = 0;
                    game.enemies[stateIndex] = 9;
                }
            }
        } else
        if(game.enemies[stateIndex] == 9)
        {
            // In one call it fires four kind 9 shots at 349, 10, 35 and 324 from its own position,
            // then pauses.
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 349, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 10, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 35, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 324, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.enemies[stateIndex] = 10;
        } else
        if(game.enemies[stateIndex] == 10)
        {
            // After 10 calls it jumps to state 16; no state between 10 and 16 is used.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 16;
            }
        } else
        if(game.enemies[stateIndex] == 16)
        {
            // Every 8 calls it fires a kind 14 shot from its position toward aimedX and aimedY,
            // which it writes itself rather than taking from GetShootTarget. Slot 9 walks the x
            // target through W / 2, W / 2 + 50 and W / 2 - 50, with H as the y target.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 8)
            {
                if(game.enemies[enemy * 16 + 9] == 0)
                    game.aimedX = game.W / 2;
                else
                if(game.enemies[enemy * 16 + 9] == 1)
                    game.aimedX = game.W / 2 + 50;
                else
                    game.aimedX = game.W / 2 - 50;
                game.aimedY = game.H;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 14, game.aimedY);
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 9]++;
                // After the third shot slot 9 goes back to 0 and the ellipse setup begins.
                if(game.enemies[enemy * 16 + 9] == 3)
                {
                    game.enemies[enemy * 16 + 9] = 0;
                    game.enemies[stateIndex] = 17;
                }
            }
        } else
        if(game.enemies[stateIndex] == 17)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                // Worked example: H = 208 and bossTopY = 30 give radiusY = (208 - 26 - 30) / 2 =
                // 76, and W = 176 gives radiusX = 48.
                radiusY = (game.H - 26 - game.bossTopY) / 2;
                radiusX = (game.W - 80) / 2;
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 18;
                game.enemies[centerXIndex] = game.enemies[xIndex];
                // The centre is placed radiusY below the boss and the angle starts at 180; since
                // cosine there is -1 and sine 0, the first ellipse point is exactly where the boss
                // already stands.
                game.enemies[centerYIndex] = game.enemies[yIndex] + radiusY;
                game.enemies[angleIndex] = 180;
                // The new type 12 is the last record, enemyCount - 1; it gets the same centre and
                // start angle, with radiusX in its counter slot and radiusY in slot 11, the two
                // slots case 12 multiplies by.
                game.SendEnemy(12, game.enemies[xIndex], game.enemies[yIndex], 100, 0);
                game.enemies[(game.enemyCount - 1) * 16 + 12] = game.enemies[xIndex];
                game.enemies[(game.enemyCount - 1) * 16 + 13] = game.enemies[yIndex] + radiusY;
                game.enemies[(game.enemyCount - 1) * 16 + 14] = 180;
                game.enemies[(game.enemyCount - 1) * 16 + 6] = radiusX;
                game.enemies[(game.enemyCount - 1) * 16 + 11] = radiusY;
                game.enemies[(game.enemyCount - 1) * 16 + 5] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 18)
        {
            // The angle falls 10 per call from 180 to 0, so the boss goes from the top of the
            // ellipse through the +x side (sine positive) to the bottom. The radii are recomputed
            // from W, H and bossTopY on each call, not stored.
            radiusY = (game.H - 26 - game.bossTopY) / 2;
            radiusX = (game.W - 80) / 2;
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * radiusX;
            game.offsetY = game.cosval * radiusY;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 10;
            // The angle hits 0 exactly after 18 steps, and the next half starts at 359 rather than
            // 360.
            if(game.enemies[angleIndex] == 0)
            {
                game.enemies[stateIndex] = 19;
                game.enemies[angleIndex] = 359;
            }
        } else
        if(game.enemies[stateIndex] == 19)
        {
            // The second half runs 359, 349 and so on down to 179 through the -x side; after 179
            // the angle becomes 169, below 178, which ends the loop.
            radiusY = (game.H - 26 - game.bossTopY) / 2;
            radiusX = (game.W - 80) / 2;
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * radiusX;
            game.offsetY = game.cosval * radiusY;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 10;
            if(game.enemies[angleIndex] < 178)
            {
                game.enemies[angleIndex] = 180;
                game.enemies[stateIndex] = 1;
                // x and y snap to W / 2 and bossTopY. Those are where the loop began, since state
                // 8 left x at W / 2 and nothing since state 0 changed y, so the snap only removes
                // rounding.
                game.enemies[xIndex] = game.W / 2;
                game.enemies[yIndex] = game.bossTopY;
            }
        }
        break;

    // Types 3 and 5 share one machine: a drop, a sweep with shots, a growing beam, a beam sweep
    // for type 5, a ring of shots, and a figure-eight over the screen that drags every shot's
    // slots 5 and 6 along.
    case 3:
    case 5:
        // Type 5 is pinned to game.BossX and 8 above game.bossY at the start of each call, before
        // any state logic moves it.
        if(game.enemies[typeIndex] == 5)
        {
            game.enemies[xIndex] = game.BossX;
            game.enemies[yIndex] = game.bossY - 8;
        }
        // In states 1 to 12 slot 11 runs the same 8-phase bob as type 0: four calls up and four
        // down, so the height does not drift.
        if(game.enemies[stateIndex] > 0 && game.enemies[stateIndex] < 13)
        {
            if(game.enemies[enemy * 16 + 11] != 0 && game.enemies[enemy * 16 + 11] != 1 && game.enemies[enemy * 16 + 11] != 6 && game.enemies[enemy * 16 + 11] != 7)
                game.enemies[yIndex]++;
            else
                game.enemies[yIndex]--;
            game.enemies[enemy * 16 + 11]++;
            if(game.enemies[enemy * 16 + 11] == 8)
                game.enemies[enemy * 16 + 11] = 0;
        }
        // These are separate ifs, not an else chain, so a state that changes falls into the next
        // block in the same call; the call that fires in state 1, for instance, also takes the
        // first 3-pixel step of state 2.
        if(game.enemies[stateIndex] < 6)
        {
            if(game.enemies[stateIndex] == 0)
            {
                // It drops 3 per call and snaps to bossTopY.
                game.enemies[yIndex] += 3;
                if(game.enemies[yIndex] >= game.bossTopY)
                {
                    game.enemies[stateIndex] = 1;
                    game.enemies[yIndex] = game.bossTopY;
                }
            } else
            if(game.enemies[stateIndex] == 1)
            {
                // One kind 17 shot straight and two kind 18 shots at 25 and 334; only the kind 18
                // records get the start point written into slots 5 and 6.
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 17, 0);
                game.enemies[stateIndex] = 2;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 25, 18, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 334, 18, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            }
            if(game.enemies[stateIndex] == 2)
            {
                // The sweep goes right to W - sideMargin, back to W / 2, left to sideMargin and
                // back to W / 2, 3 per call, firing at each end. The centre stop also repeats the
                // 25 and 334 pair.
                game.enemies[xIndex] += 3;
                if(game.enemies[xIndex] >= game.W - game.sideMargin)
                {
                    game.enemies[xIndex] = game.W - game.sideMargin;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 17, 0);
                    game.enemies[stateIndex] = 3;
                }
            }
            if(game.enemies[stateIndex] == 3)
            {
                game.enemies[xIndex] -= 3;
                if(game.enemies[xIndex] <= game.W / 2)
                {
                    game.enemies[xIndex] = game.W / 2;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 17, 0);
                    game.enemies[stateIndex] = 4;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 25, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 334, 18, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                }
            }
            if(game.enemies[stateIndex] == 4)
            {
                game.enemies[xIndex] -= 3;
                if(game.enemies[xIndex] <= game.sideMargin)
                {
                    game.enemies[xIndex] = game.sideMargin;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 17, 0);
                    game.enemies[stateIndex] = 5;
                }
            }
            if(game.enemies[stateIndex] == 5)
            {
                game.enemies[xIndex] += 3;
                if(game.enemies[xIndex] >= game.W / 2)
                {
                    // Back at the centre it skips states 6 to 13 and goes to 14, the beam build.
                    game.enemies[xIndex] = game.W / 2;
                    game.enemies[stateIndex] = 14;
                }
            }
        } else
        if(game.enemies[stateIndex] == 6)
        {
            // States 6 to 12 each wait 10 calls and then act: 6 and 8 fire kind 16 and kind 19
            // with 180 as the last argument, patched 35 below the boss; 7 fires kind 17; 9 to 11
            // each fire an aimed kind 20 shot; 12 only waits.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 16, 180);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 35;
                game.enemies[stateIndex] = 7;
            }
        } else
        if(game.enemies[stateIndex] == 7)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 17, 0);
                game.enemies[stateIndex] = 8;
            }
        } else
        if(game.enemies[stateIndex] == 8)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 19, 180);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 35;
                game.enemies[stateIndex] = 9;
            }
        } else
        if(game.enemies[stateIndex] == 9)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                // GetShootTarget fills aimedX and aimedY from the enemy and player positions, and
                // the shot takes them straight away, so each of the three aimed shots targets
                // where the player is at its own moment.
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 20, game.aimedY);
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 10;
            }
        } else
        if(game.enemies[stateIndex] == 10)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 20, game.aimedY);
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 11;
            }
        } else
        if(game.enemies[stateIndex] == 11)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 20, game.aimedY);
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 12;
            }
        } else
        if(game.enemies[stateIndex] == 12)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 13;
            }
        } else
        if(game.enemies[stateIndex] == 13)
        {
            // Type 3 passes through state 200 before the beam; type 5 goes to it at once.
            if(game.enemies[typeIndex] == 3)
                game.enemies[stateIndex] = 200;
            else
                game.enemies[stateIndex] = 14;
        } else
        if(game.enemies[stateIndex] == 200)
        {
            // State 200 moves y down one per call while y is below W - 10, then starts the beam.
            if(game.enemies[yIndex] < game.W - 10)
                game.enemies[yIndex]++;
            else
                game.enemies[stateIndex] = 14;
        } else
        if(game.enemies[stateIndex] == 14)
        {
            // From here the counter counts calls in the beam states. Each of the first 10 calls
            // fills one 10-slot segment of beams, and segment k lies 15 + 10k below the boss.
            game.enemies[counterIndex] = game.enemies[counterIndex] + 1;
            if(game.enemies[typeIndex] == 5)
                beamBase = 58;
            else
                beamBase = 38;
            // The length shrinks by 2 per segment: type 5 starts from 58, so segment 1 gets 56 and
            // segment 10 gets 38; type 3 starts from 38, giving 36 down to 18.
            beamLength = beamBase - game.enemies[counterIndex] * 2;
            // one beam segment of 10 slots is laid out per frame
            if(game.enemies[counterIndex] == 1)
            {
                // In each segment, slots 1 and 2 hold its end point, slots 5 and 6 the anchor at
                // the boss, slot 7 its distance from the anchor and slot 9 its length; slots 0 and
                // 3 are zeroed.
                game.beams[0] = 0;
                game.beams[1] = game.enemies[xIndex];
                game.beams[2] = game.enemies[yIndex] + 15;
                game.beams[3] = 0;
                game.beams[5] = game.enemies[xIndex];
                game.beams[6] = game.enemies[yIndex];
                game.beams[7] = 15;
                game.beams[9] = beamLength;
            } else
            if(game.enemies[counterIndex] == 2)
            {
                game.beams[10] = 0;
                game.beams[11] = game.enemies[xIndex];
                game.beams[12] = game.enemies[yIndex] + 25;
                game.beams[13] = 0;
                game.beams[15] = game.enemies[xIndex];
                game.beams[16] = game.enemies[yIndex];
                game.beams[17] = 25;
                game.beams[19] = beamLength;
            } else
            if(game.enemies[counterIndex] == 3)
            {
                game.beams[20] = 0;
                game.beams[21] = game.enemies[xIndex];
                game.beams[22] = game.enemies[yIndex] + 35;
                game.beams[23] = 0;
                game.beams[25] = game.enemies[xIndex];
                game.beams[26] = game.enemies[yIndex];
                game.beams[27] = 35;
                game.beams[29] = beamLength;
            } else
            if(game.enemies[counterIndex] == 4)
            {
                game.beams[30] = 0;
                game.beams[31] = game.enemies[xIndex];
                game.beams[32] = game.enemies[yIndex] + 45;
                game.beams[33] = 0;
                game.beams[35] = game.enemies[xIndex];
                game.beams[36] = game.enemies[yIndex];
                game.beams[37] = 45;
                game.beams[39] = beamLength;
            } else
            if(game.enemies[counterIndex] == 5)
            {
                game.beams[40] = 0;
                game.beams[41] = game.enemies[xIndex];
                game.beams[42] = game.enemies[yIndex] + 55;
                game.beams[43] = 0;
                game.beams[45] = game.enemies[xIndex];
                game.beams[46] = game.enemies[yIndex];
                game.beams[47] = 55;
                game.beams[49] = beamLength;
            } else
            if(game.enemies[counterIndex] == 6)
            {
                game.beams[50] = 0;
                game.beams[51] = game.enemies[xIndex];
                game.beams[52] = game.enemies[yIndex] + 65;
                game.beams[53] = 0;
                game.beams[55] = game.enemies[xIndex];
                game.beams[56] = game.enemies[yIndex];
                game.beams[57] = 65;
                game.beams[59] = beamLength;
            } else
            if(game.enemies[counterIndex] == 7)
            {
                game.beams[60] = 0;
                game.beams[61] = game.enemies[xIndex];
                game.beams[62] = game.enemies[yIndex] + 75;
                game.beams[63] = 0;
                game.beams[65] = game.enemies[xIndex];
                game.beams[66] = game.enemies[yIndex];
                game.beams[67] = 75;
                game.beams[69] = beamLength;
            } else
            if(game.enemies[counterIndex] == 8)
            {
                game.beams[70] = 0;
                game.beams[71] = game.enemies[xIndex];
                game.beams[72] = game.enemies[yIndex] + 85;
                game.beams[73] = 0;
                game.beams[75] = game.enemies[xIndex];
                game.beams[76] = game.enemies[yIndex];
                game.beams[77] = 85;
                game.beams[79] = beamLength;
            } else
            if(game.enemies[counterIndex] == 9)
            {
                game.beams[80] = 0;
                game.beams[81] = game.enemies[xIndex];
                game.beams[82] = game.enemies[yIndex] + 95;
                game.beams[83] = 0;
                game.beams[85] = game.enemies[xIndex];
                game.beams[86] = game.enemies[yIndex];
                game.beams[87] = 95;
                game.beams[89] = beamLength;
            } else
            if(game.enemies[counterIndex] == 10)
            {
                game.beams[90] = 0;
                game.beams[91] = game.enemies[xIndex];
                game.beams[92] = game.enemies[yIndex] + 105;
                game.beams[93] = 0;
                game.beams[95] = game.enemies[xIndex];
                game.beams[96] = game.enemies[yIndex];
                game.beams[97] = 105;
                game.beams[99] = beamLength;
            }
            // Ten calls after the last segment, the player's side picks the sweep: right of W / 2
            // starts state 15 at angle 0, otherwise state 19 at 359. The inner if-else is the
            // whole body of the outer if. beams[8], slot 8 of segment 0, is the angle all segments
            // share.
            if(game.enemies[counterIndex] == 20)
                if(game.playerX > game.W / 2)
                {
                    game.enemies[stateIndex] = 15;
                    game.beams[8] = 0;
                } else
                {
                    game.enemies[stateIndex] = 19;
                    game.beams[8] = 359;
                }
        }
        // This is a plain if, so the state just chosen, 15 or 19, also runs in this same call.
        if(game.enemies[stateIndex] == 15)
        {
            // Type 3 has no beam sweep; it holds for 30 calls and goes to state 23.
            if(game.enemies[typeIndex] == 3)
            {
                game.enemies[counterIndex]++;
                if(game.enemies[counterIndex] >= 30)
                {
                    game.enemies[counterIndex] = 0;
                    game.enemies[stateIndex] = 23;
                }
            }
            if(game.enemies[typeIndex] == 5)
            {
                // One getSineCos call serves all ten segments because they share the angle. Each
                // end point becomes anchor + (sine, cosine) × distance >> 14, so at angle 0 a
                // segment sits straight below its anchor, just where state 14 put it.
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                // From 0 it turns 10 per call and leaves at 40, after drawing 0, 10, 20 and 30;
                // sine is positive there, so the beam swings toward +x.
                game.beams[8] += 10;
                if(game.beams[8] == 40)
                    game.enemies[stateIndex] = 16;
            }
        } else
        if(game.enemies[stateIndex] == 16)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                // It turns back from 40 and switches at -10, so -10 itself is never drawn.
                game.beams[8] -= 10;
                if(game.beams[8] == -10)
                {
                    game.enemies[stateIndex] = 17;
                    // The angle restarts at 349 instead of -10 to keep to the 0 to 359 range.
                    game.beams[8] = 349;
                }
            }
        } else
        if(game.enemies[stateIndex] == 17)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                // It draws 349, 339 and 329 and switches once the angle reaches 319.
                game.beams[8] -= 10;
                if(game.beams[8] == 319)
                {
                    game.enemies[stateIndex] = 18;
                    game.beams[8] = 319;
                }
            }
        } else
        if(game.enemies[stateIndex] == 18)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                // It swings up from 319 and stops at 369, after drawing 359; type 5 then writes
                // status 1000 into its own record.
                game.beams[8] += 10;
                if(game.beams[8] == 369)
                {
                    game.enemies[stateIndex] = 23;
                    game.enemies[counterIndex] = 0;
                    if(game.enemies[typeIndex] == 5)
                        game.enemies[statusIndex] = 1000;
                }
            }
        } else
        if(game.enemies[stateIndex] == 19)
        {
            // Type 3 holds here for 30 calls, just as it does in state 15.
            if(game.enemies[typeIndex] == 3)
            {
                game.enemies[counterIndex]++;
                if(game.enemies[counterIndex] >= 30)
                {
                    game.enemies[counterIndex] = 0;
                    game.enemies[stateIndex] = 23;
                }
            }
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                // The other order: it draws 359 down to 329, switches at 319, draws 319 to 349,
                // then restarts from 0, so the first swing goes toward -x, the side with negative
                // sine.
                game.beams[8] -= 10;
                if(game.beams[8] == 319)
                    game.enemies[stateIndex] = 20;
            }
        } else
        if(game.enemies[stateIndex] == 20)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                game.beams[8] += 10;
                // At 359 it switches and restarts at 0; 0 and 360 are the same direction, so the
                // beam does not jump.
                if(game.beams[8] == 359)
                {
                    game.enemies[stateIndex] = 21;
                    game.beams[8] = 0;
                }
            }
        } else
        if(game.enemies[stateIndex] == 21)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                game.beams[8] += 10;
                // It draws 0 to 30, then swings back from 40 to 0 in state 22, and ends with
                // status 1000 for type 5.
                if(game.beams[8] == 40)
                    game.enemies[stateIndex] = 22;
            }
        } else
        if(game.enemies[stateIndex] == 22)
        {
            if(game.enemies[typeIndex] == 5)
            {
                game.getSineCos(game.beams[8]);
                for(int segment = 0; segment < 10; segment++)
                {
                    sinOffset = game.sineval * game.beams[segment * 10 + 7];
                    cosOffset = game.cosval * game.beams[segment * 10 + 7];
                    game.beams[segment * 10 + 1] = game.beams[segment * 10 + 5] + (sinOffset >> 14);
                    game.beams[segment * 10 + 2] = game.beams[segment * 10 + 6] + (cosOffset >> 14);
                }

                game.beams[8] -= 10;
                if(game.beams[8] == -10)
                {
                    game.enemies[stateIndex] = 23;
                    game.enemies[counterIndex] = 0;
                    if(game.enemies[typeIndex] == 5)
                        game.enemies[statusIndex] = 1000;
                }
            }
        } else
        if(game.enemies[stateIndex] == 23)
        {
            // A pause of 20 calls once the beam is done.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 20)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 100;
            }
        } else
        if(game.enemies[stateIndex] == 100)
        {
            // These are two separate tests, so the call that brings y to 40 also switches to state
            // 24.
            if(game.enemies[yIndex] < 40)
                game.enemies[yIndex]++;
            if(game.enemies[yIndex] >= 40)
                game.enemies[stateIndex] = 24;
        } else
        if(game.enemies[stateIndex] == 24)
        {
            // Ten kind 7 shots leave from one point in one call, the last argument stepping by 36
            // from 0 to 324, ten values spread evenly over 0 to 359; each is patched with the boss
            // position.
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 36);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 72);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 108);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 144);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 180);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 216);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 252);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.enemies[stateIndex] = 25;
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 288);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.enemies[stateIndex] = 25;
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 7, 324);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.enemies[stateIndex] = 25;
        } else
        if(game.enemies[stateIndex] == 25)
        {
            // After 20 calls the figure-eight is set up. The x radius W - 40 - W / 2 is 48 for W =
            // 176, and the centre is put that far left so that angle 90 (sine 1, cosine 0) lands
            // on the boss's current point.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 20)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 26;
                game.enemies[centerXIndex] = game.enemies[xIndex] - (game.W - 40 - game.W / 2);
                game.enemies[centerYIndex] = game.enemies[yIndex];
                game.enemies[angleIndex] = 90;
            }
        } else
        if(game.enemies[stateIndex] == 26)
        {
            // The angle falls 5 per call from 90 to 0, carrying the boss from the right end of the
            // ellipse to its bottom, H - 80 below the centre.
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 40 - game.W / 2);
            game.offsetY = game.cosval * (game.H - 80);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 5;
            // Every record below shotCount has slots 5 and 6 set to the boss position, not only
            // shots this enemy fired, so those points follow it through states 26 to 30.
            for(int shot = 0; shot < game.shotCount; shot++)
            {
                game.shots[shot * 7 + 5] = game.enemies[xIndex];
                game.shots[shot * 7 + 6] = game.enemies[yIndex];
            }

            if(game.enemies[angleIndex] == 0)
                game.enemies[stateIndex] = 27;
        } else
        if(game.enemies[stateIndex] == 27)
        {
            // It retraces from 0 back to 90 and reaches the start point again.
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 40 - game.W / 2);
            game.offsetY = game.cosval * (game.H - 80);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 5;
            for(int shot = 0; shot < game.shotCount; shot++)
            {
                game.shots[shot * 7 + 5] = game.enemies[xIndex];
                game.shots[shot * 7 + 6] = game.enemies[yIndex];
            }

            if(game.enemies[angleIndex] == 90)
            {
                game.enemies[stateIndex] = 28;
                game.enemies[angleIndex] = 270;
                // The centre moves one radius right of the boss, so angle 270 (sine -1) again
                // gives the current point and the second lobe starts without a jump.
                game.enemies[centerXIndex] = game.enemies[xIndex] + (game.W - 40 - game.W / 2);
                game.enemies[centerYIndex] = game.enemies[yIndex];
            }
        } else
        if(game.enemies[stateIndex] == 28)
        {
            // Going from 270 upward moves from the left end of the new ellipse toward its bottom,
            // H - 80 below that centre.
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 40 - game.W / 2);
            game.offsetY = game.cosval * (game.H - 80);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 5;
            for(int shot = 0; shot < game.shotCount; shot++)
            {
                game.shots[shot * 7 + 5] = game.enemies[xIndex];
                game.shots[shot * 7 + 6] = game.enemies[yIndex];
            }

            // The angle runs 270, 275 and so on up to 355; once it passes 359 the state ends at
            // 360, the end of the circle.
            if(game.enemies[angleIndex] > 359)
                game.enemies[stateIndex] = 29;
        } else
        if(game.enemies[stateIndex] == 29)
        {
            // It retraces back down to 270; the first angle below that ends the lobe, leaving the
            // boss at the left end, which is where state 26 began.
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 40 - game.W / 2);
            game.offsetY = game.cosval * (game.H - 80);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 5;
            for(int shot = 0; shot < game.shotCount; shot++)
            {
                game.shots[shot * 7 + 5] = game.enemies[xIndex];
                game.shots[shot * 7 + 6] = game.enemies[yIndex];
            }

            if(game.enemies[angleIndex] < 270)
                game.enemies[stateIndex] = 30;
        } else
        if(game.enemies[stateIndex] == 30)
        {
            // y moves one step toward bossTopY per call while the shots stay attached; after 20
            // calls it returns to state 1 whether or not y has arrived.
            if(game.enemies[yIndex] < game.bossTopY)
                game.enemies[yIndex]++;
            if(game.enemies[yIndex] > game.bossTopY)
                game.enemies[yIndex]--;
            for(int shot = 0; shot < game.shotCount; shot++)
            {
                game.shots[shot * 7 + 5] = game.enemies[xIndex];
                game.shots[shot * 7 + 6] = game.enemies[yIndex];
            }

            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 20)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 600)
        {
            // State 600 only waits 20 calls and then restarts at state 1.
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 20)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 101)
        {
            // A single call fires the same kind 16 shot as state 6, 35 below, and jumps straight
            // to state 11 for the last aimed shot.
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 16, 180);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 35;
            game.enemies[stateIndex] = 11;
        }
        break;

    // Type 10 writes 1 to slot 8 and 0 to slot 9, then after 11 calls sets its status to 1000.
    case 10:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[enemy * 16 + 8] = 1;
            game.enemies[enemy * 16 + 9] = 0;
            game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] > 10)
            {
                game.enemies[statusIndex] = 1000;
                game.enemies[counterIndex] = 0;
                game.enemies[enemy * 16 + 9] = 0;
            }
        }
        break;

    case 11:
        // Falls 4 per call when H is under 141, otherwise 8, and is marked with status 1000 once y
        // passes H + 10.
        if(game.H < 141)
            game.enemies[yIndex] += 4;
        else
            game.enemies[yIndex] += 8;
        if(game.enemies[yIndex] > game.H + 10)
            game.enemies[statusIndex] = 1000;
        break;

    // Type 12 goes around an ellipse once, using the centre, angle and radii that type 2 gave it:
    // the counter slot holds the x radius and slot 11 the y radius.
    case 12:
        // Each call scans every record, this one included; if any has type 192, this enemy's
        // status is set back to 0.
        for(int other = 0; other < game.enemyCount; other++)
            if(game.enemies[other * 16] == 192)
                game.enemies[statusIndex] = 0;

        // The first call only changes state, so the companion starts to move one call after it is
        // added.
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * game.enemies[counterIndex];
            game.offsetY = game.cosval * game.enemies[enemy * 16 + 11];
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // It adds 10 per call while type 2 subtracts, so the two leave the same top point in
            // opposite directions. From 180 it reaches 360 after 18 calls and restarts at 0.
            game.enemies[angleIndex] += 10;
            if(game.enemies[angleIndex] > 359)
            {
                game.enemies[stateIndex] = 2;
                game.enemies[angleIndex] = 0;
            }
        } else
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * game.enemies[counterIndex];
            game.offsetY = game.cosval * game.enemies[enemy * 16 + 11];
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 10;
            // Reaching 180 exactly after another 18 calls completes the lap, and the next call
            // sets status 1000.
            if(game.enemies[angleIndex] == 180)
            {
                game.enemies[angleIndex] = 180;
                game.enemies[stateIndex] = 3;
            }
        } else
        if(game.enemies[stateIndex] == 3)
            game.enemies[statusIndex] = 1000;
        break;

    // These types fall while wobbling sideways; 32 and 128 also fire one aimed shot at set
    // heights.
    case 13:
    case 32:
    case 60:
    case 87:
    case 128:
        // Only type 32 fires here, once y is past H - 10; slot 11 becomes 1, so it fires just
        // once.
        if(game.enemies[yIndex] > game.H - 10 && game.enemies[enemy * 16] == 32 && game.enemies[enemy * 16 + 11] == 0)
        {
            game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
            game.enemies[enemy * 16 + 11] = 1;
        }
        if(game.H < 141)
            game.enemies[yIndex] += 5;
        else
            game.enemies[yIndex] += 6;
        // The state slot is a 9-step wobble phase: phases 0 to 2 add 1 to x, 3 to 6 subtract 1 and
        // 7 and 8 add 1, so each 9-call cycle drifts x right by one pixel.
        if(game.enemies[stateIndex] < 3)
        {
            game.enemies[xIndex]++;
            game.enemies[stateIndex]++;
        } else
        if(game.enemies[stateIndex] < 7)
        {
            game.enemies[xIndex]--;
            game.enemies[stateIndex]++;
        } else
        if(game.enemies[stateIndex] >= 7)
        {
            game.enemies[xIndex]++;
            game.enemies[stateIndex]++;
        }
        // For type 128 the two clauses together mean y above the smaller of 50 and H - 80. The
        // counter changes to 1, so the aimed kind 13 shot fires once.
        if(game.enemies[yIndex] > 50 && game.enemies[counterIndex] == 0 && game.enemies[typeIndex] == 128 || game.enemies[yIndex] > game.H - 80 && game.enemies[counterIndex] == 0 && game.enemies[typeIndex] == 128)
        {
            game.enemies[counterIndex] = 1;
            game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
        }
        // The phase reaches 9 only after the step from 8, and is wrapped back to 0 here.
        if(game.enemies[stateIndex] == 9)
            game.enemies[stateIndex] = 0;
        // It is marked with status 1000 once y passes H + 6.
        if(game.enemies[yIndex] > game.H + 6)
            game.enemies[statusIndex] = 1000;
        break;

    case 14:
    case 74:
    case 135:
        // It falls 6 per call. Type 135 turns once y passes H - 75; any type, 135 included, turns
        // once y passes H - 65.
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 6;
            if(game.enemies[yIndex] > game.H - 75 && game.enemies[typeIndex] == 135 || game.enemies[yIndex] > game.H - 65)
            {
                // The arc has its centre at (-10, y at the turn), x radius x + 10 and y radius 55.
                // At angle 85 the sine is near 1 and the cosine near 0, so the arc starts within a
                // few pixels of where the fall ended.
                game.enemies[angleIndex] = 85;
                game.enemies[centerYIndex] = game.enemies[yIndex];
                game.enemies[centerXIndex] = -10;
                game.enemies[stateIndex] = 1;
                game.enemies[enemy * 16 + 11] = game.enemies[xIndex] + 10;
            }
        } else
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * game.enemies[enemy * 16 + 11];
            game.offsetY = game.cosval * 55;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // The angle falls 6 per call: 85, 79 and so on down to 1, then -5, which ends it after
            // 15 calls. At angle 0 the enemy would be at x = -10, 55 below the turning height, so
            // it curves off the left edge.
            game.enemies[angleIndex] -= 6;
            if(game.enemies[angleIndex] <= 0)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // This is the mirror of type 14: the centre is at W + 10 and the x radius is W - x + 10, so at
    // angle 275 (sine near -1) the arc starts at the current x.
    case 15:
    case 75:
    case 137:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 6;
            if(game.enemies[yIndex] > game.H - 75 && game.enemies[typeIndex] == 137 || game.enemies[yIndex] > game.H - 65)
            {
                game.enemies[angleIndex] = 275;
                game.enemies[centerYIndex] = game.enemies[yIndex];
                game.enemies[centerXIndex] = game.W + 10;
                game.enemies[stateIndex] = 1;
                game.enemies[enemy * 16 + 11] = game.W - game.enemies[xIndex] + 10;
            }
        } else
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * game.enemies[enemy * 16 + 11];
            game.offsetY = game.cosval * 55;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // The angle runs 275 to 359 in steps of 6, then 365 ends it after 15 calls, curving
            // off the right edge toward x = W + 10.
            game.enemies[angleIndex] += 6;
            if(game.enemies[angleIndex] > 359)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Types 16 and 72 curve down in an arc of radii 35 by 50, slide right, fire three shots and
    // lift off in a narrow arc of radii 15 by 60.
    case 16:
    case 72:
        if(game.enemies[stateIndex] == 0)
        {
            // The centre is 35 right of the start and at y = 0. At 280 the sine is near -1 and the
            // cosine small, so the first point is close to the start x and a little below y = 0.
            game.enemies[angleIndex] = 280;
            game.enemies[centerYIndex] = 0;
            game.enemies[centerXIndex] = game.enemies[xIndex] + 35;
            game.enemies[stateIndex] = 1;
        }
        // These are plain ifs, so setting state 1 above also runs the first arc step in the same
        // call.
        if(game.enemies[stateIndex] == 1)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 35;
            game.offsetY = game.cosval * 50;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // From 280 in steps of 6 it draws up to 358, then 364 ends the arc near the centre x
            // at y = 50, where cosine is 1.
            game.enemies[angleIndex] += 6;
            if(game.enemies[angleIndex] >= 359)
                game.enemies[stateIndex] = 2;
        }
        if(game.enemies[stateIndex] == 2)
        {
            // It slides right 1 per call for 10 calls. The new centre is at (x, -10) with angle
            // 359, so the second arc starts at y = -10 + 60 = 50, right where the first ended.
            game.enemies[xIndex]++;
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 3;
                game.enemies[centerYIndex] = -10;
                game.enemies[centerXIndex] = game.enemies[xIndex];
                game.enemies[angleIndex] = 359;
                if(game.enemies[typeIndex] == 140)
                {
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 10, 0, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 10;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 20, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 339, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                } else
                {
                    // Three kind 9 shots: one straight from 10 below and two at 20 and 339 from 5
                    // below, each patched with its own start point.
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 10, 0, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 10;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 20, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 339, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                }
            }
        }
        if(game.enemies[stateIndex] == 3)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 15;
            game.offsetY = game.cosval * 60;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // The angle falls 7 per call from 359; after 13 steps it is 268, which ends the arc
            // near x - 15 and y = -10, above the top edge.
            game.enemies[angleIndex] -= 7;
            if(game.enemies[angleIndex] <= 270)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Types 17 and 23 wait out a delay, then sweep along a large arc from the top left toward the
    // bottom right; type 23 fires once near the end.
    case 17:
    case 23:
        if(game.enemies[stateIndex] == 0)
        {
            // The counter is a start delay that type 18 gives as 0, 3, 6 or 9. A delay of 0 goes
            // to -1 on the first call and starts at once; a delay of 3 starts on the fourth call,
            // so children leave 3 calls apart.
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] < 0)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
                // The centre is at (W + 15, 0) with x radius W - 15, so at 270 (sine -1, cosine 0)
                // the start point is x = 30, y = 0 for any W.
                game.enemies[angleIndex] = 270;
                game.enemies[centerYIndex] = 0;
                game.enemies[centerXIndex] = game.W + 15;
            }
        }
        if(game.enemies[stateIndex] == 1)
        {
            // Once the delay is over the counter is free and serves as a fired flag: type 23 fires
            // one aimed kind 13 shot when the angle first passes 344.
            if(game.enemies[counterIndex] == 0 && game.enemies[enemy * 16] == 23 && game.enemies[angleIndex] > 344)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
                game.enemies[counterIndex] = 1;
            }
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 25 + 10);
            game.offsetY = game.cosval * (game.H - 5);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // The angle rises 4 per call from 270 and stops at 359 or more, near the right end of
            // the arc, H - 5 below the top.
            game.enemies[angleIndex] += 4;
            if(game.enemies[angleIndex] >= 359)
            {
                game.enemies[stateIndex] = 2;
                game.enemies[statusIndex] = 1000;
            }
        }
        break;

    // Adds four type 17 enemies at its own x, 10 above the top, with counters 0, 3, 6 and 9 as
    // staggered delays, and marks itself with status 1000 in the same call.
    case 18:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(17, game.enemies[xIndex], -10, 1, 0);
            // Each delay is written into the record SendEnemy has just added, so each write has to
            // follow its own call.
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(17, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 3;
            game.SendEnemy(17, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 6;
            game.SendEnemy(17, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 9;
            game.enemies[stateIndex] = 1;
            game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of types 17 and 21: the centre is at (-15, 0) and the angle falls from 90, so the
    // start is x = W - 30, y = 0, and the arc ends near x = -15, H - 5 below the top.
    case 19:
    case 22:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] < 0)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
                game.enemies[angleIndex] = 90;
                game.enemies[centerYIndex] = 0;
                game.enemies[centerXIndex] = -15;
            }
        }
        if(game.enemies[stateIndex] == 1)
        {
            // Type 22 fires its one aimed shot when the angle drops below 15, near the end of the
            // arc.
            if(game.enemies[counterIndex] == 0 && game.enemies[enemy * 16] == 22 && game.enemies[angleIndex] < 15)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
                game.enemies[counterIndex] = 1;
            }
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W - 25 + 10);
            game.offsetY = game.cosval * (game.H - 5);
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 4;
            if(game.enemies[angleIndex] <= 0)
            {
                game.enemies[statusIndex] = 1000;
                game.enemies[stateIndex] = 2;
            }
        }
        break;

    // Adds four type 19 enemies with delays 0, 3, 6 and 9, as type 18 does with type 17, then
    // marks itself with status 1000.
    case 20:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(19, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(19, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 3;
            game.SendEnemy(19, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 6;
            game.SendEnemy(19, game.enemies[xIndex], -10, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 9;
            game.enemies[statusIndex] = 1000;
            game.enemies[stateIndex] = 1;
        }
        break;

    // Adds one type 18 at x = 25 and one type 20 at x = W - 25, both 10 above the top, so the two
    // groups of four arc in from opposite sides, then marks itself with status 1000.
    case 21:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(18, 25, -10, 2, 0);
            game.SendEnemy(20, game.W - 25, -10, 2, 0);
            game.enemies[statusIndex] = 1000;
            game.enemies[stateIndex] = 1;
        }
        break;

    // Falls 8 per call when H is under 141, otherwise 10, and is marked with status 1000 once y
    // passes H + 15.
    case 24:
        if(game.H < 141)
            game.enemies[yIndex] += 8;
        else
            game.enemies[yIndex] += 10;
        if(game.enemies[yIndex] > game.H + 15)
            game.enemies[statusIndex] = 1000;
        break;

    // Type 25 moves left and type 26 moves right, 2 per call, until they are 15 inside their entry
    // edge; then each fires one aimed shot and reverses to leave the way it came.
    case 25:
    case 26:
        if(game.enemies[stateIndex] == 0)
        {
            if(game.enemies[enemy * 16] == 25)
                game.enemies[xIndex] -= 2;
            else
                game.enemies[xIndex] += 2;
            if(game.enemies[xIndex] <= game.W - 15 && game.enemies[enemy * 16] == 25)
                game.enemies[stateIndex] = 1;
            if(game.enemies[xIndex] >= 15 && game.enemies[enemy * 16] == 26)
                game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            // The aimed kind 13 shot fires in the one call of state 1; the last else covers every
            // later state and moves the enemy back toward its entry edge.
            game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
            game.enemies[stateIndex] = 2;
        } else
        if(game.enemies[enemy * 16] == 25)
            game.enemies[xIndex] += 2;
        else
            game.enemies[xIndex] -= 2;
        // Type 25 is marked with status 1000 only outside state 0, so spawning it beyond W + 6
        // does not end it before it enters. Type 26 has no such condition and is marked as soon as
        // x is below -6.
        if(game.enemies[xIndex] > game.W + 6 && game.enemies[enemy * 16] == 25 && game.enemies[stateIndex] != 0)
            game.enemies[statusIndex] = 1000;
        if(game.enemies[xIndex] < -6 && game.enemies[enemy * 16] == 26)
            game.enemies[statusIndex] = 1000;
        break;

    // Type 27 waits, moves left firing twice, turns a quarter circle at x = 50 and rises off the
    // top.
    case 27:
        if(game.enemies[stateIndex] == 0)
        {
            // While the delay counts down, y is held at H - 60 or above. The delay comes from type
            // 28 as 0, 8, 16 or 24, spacing the four by 8 calls.
            if(game.enemies[yIndex] > game.H - 60)
                game.enemies[yIndex] = game.H - 60;
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] < 0)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
            }
        }
        if(game.enemies[stateIndex] == 1)
        {
            // The counter counts again from 0, so the two straight kind 0 shots fire on the 6th
            // and 15th calls of the run. It moves 6 per call when W is at least 170, otherwise 5.
            game.enemies[counterIndex]++;
            if(game.W >= 170)
                game.enemies[xIndex] -= 6;
            else
                game.enemies[xIndex] -= 5;
            if(game.enemies[counterIndex] == 6 || game.enemies[counterIndex] == 15)
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 0, 0, 0);
            if(game.enemies[xIndex] <= 50)
            {
                game.enemies[xIndex] = 50;
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 2;
                // The circle of radius 25 is centred 25 above the stopping point, and at 359
                // (cosine near 1) it starts right at the enemy, with no jump.
                game.enemies[centerXIndex] = game.enemies[xIndex];
                game.enemies[centerYIndex] = game.enemies[yIndex] - 25;
                game.enemies[angleIndex] = 359;
            }
        }
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 25;
            game.offsetY = game.cosval * 25;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // It steps 10 per call from 359; after 9 steps it is at 269 and goes to the climb,
            // near x = 25 at the centre's height.
            game.enemies[angleIndex] -= 10;
            if(game.enemies[angleIndex] <= 270)
                game.enemies[stateIndex] = 3;
        } else
        if(game.enemies[stateIndex] == 3)
            if(game.W >= 170)
                game.enemies[yIndex] -= 5;
            else
                game.enemies[yIndex] -= 4;
        // This test runs in every state, so an enemy at or above y = -10 is marked with status
        // 1000 whatever it is doing.
        if(game.enemies[yIndex] <= -10)
            game.enemies[statusIndex] = 1000;
        break;

    // Adds four type 27 enemies at its own point with delays 0, 8, 16 and 24, then marks itself
    // with status 1000 in the same call.
    case 28:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(27, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(27, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 8;
            game.SendEnemy(27, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 16;
            game.SendEnemy(27, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 24;
            game.enemies[stateIndex] = 1;
            game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of type 27: it runs right to W - 50, then turns from angle 0, which puts it at
    // the stopping point, up to 90, which ends near x = W - 25, then climbs.
    case 29:
        if(game.enemies[stateIndex] == 0)
        {
            // y is capped at H - 60, as in type 27, while the delay counts down.
            if(game.enemies[yIndex] > game.H - 60)
                game.enemies[yIndex] = game.H - 60;
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] < 0)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 1;
            }
        }
        if(game.enemies[stateIndex] == 1)
        {
            game.enemies[counterIndex]++;
            if(game.W >= 170)
                game.enemies[xIndex] += 6;
            else
                game.enemies[xIndex] += 5;
            if(game.enemies[counterIndex] == 6 || game.enemies[counterIndex] == 15)
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 0, 0, 0);
            if(game.enemies[xIndex] >= game.W - 50)
            {
                game.enemies[xIndex] = game.W - 50;
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 2;
                game.enemies[centerXIndex] = game.enemies[xIndex];
                game.enemies[centerYIndex] = game.enemies[yIndex] - 25;
                game.enemies[angleIndex] = 0;
            }
        }
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 25;
            game.offsetY = game.cosval * 25;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 10;
            if(game.enemies[angleIndex] >= 90)
                game.enemies[stateIndex] = 3;
        } else
        if(game.enemies[stateIndex] == 3)
            if(game.W >= 170)
                game.enemies[yIndex] -= 5;
            else
                game.enemies[yIndex] -= 4;
        if(game.enemies[yIndex] <= -10)
            game.enemies[statusIndex] = 1000;
        break;

    // Adds four type 29 enemies with delays 0, 8, 16 and 24, then marks itself with status 1000.
    case 30:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(29, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(29, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 8;
            game.SendEnemy(29, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 16;
            game.SendEnemy(29, game.enemies[xIndex], game.enemies[yIndex], 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 24;
            game.enemies[stateIndex] = 1;
            game.enemies[statusIndex] = 1000;
        }
        break;

    // Type 31 drops to y = 27, fixes one target near the player and homes on it through
    // MoveAndFollow until it leaves the screen.
    case 31:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= 27)
            {
                // Only the target x from GetShootTarget is kept, limited to 25 through W - 25;
                // slot 13 stores it and slot 14 stores H as the target y, so these centre and
                // angle slots hold a target point here.
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                if(game.aimedX < 25)
                    game.aimedX = 25;
                if(game.aimedX > game.W - 25)
                    game.aimedX = game.W - 25;
                game.enemies[centerYIndex] = game.aimedX;
                game.enemies[angleIndex] = game.H;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 1)
        {
            // MoveAndFollow takes the current point and the stored target, and the new position is
            // read back from followX and followY, so those fields must be read right after the
            // call.
            if(game.enemies[xIndex] > 0 && game.enemies[xIndex] < game.W && game.enemies[yIndex] < game.H)
            {
                game.MoveAndFollow(game.enemies[xIndex], game.enemies[yIndex], game.enemies[centerYIndex], game.enemies[angleIndex]);
                game.enemies[xIndex] = game.followX;
                game.enemies[yIndex] = game.followY;
            } else
            {
                // Leaving the screen sets state 2, and the plain if below marks status 1000 in the
                // same call.
                game.enemies[stateIndex] = 2;
            }
        }
        if(game.enemies[stateIndex] == 2)
            game.enemies[statusIndex] = 1000;
        break;

    // Adds three type 13 enemies in a column at y = 0, -15 and -30; the middle one's state slot is
    // set to 5, so its wobble is out of phase with the other two. Then it marks itself with status
    // 1000.
    case 33:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(13, game.enemies[xIndex], 0, 1, 0);
            game.SendEnemy(13, game.enemies[xIndex], -15, 1, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 4] = 5;
            game.SendEnemy(13, game.enemies[xIndex], -30, 1, 0);
            game.enemies[stateIndex] = 1;
            game.enemies[statusIndex] = 1000;
        }
        break;

    // Adds type 14, 15, 14 in a column with 2 as the fourth argument, so the outer two curve off
    // left and the middle one right, then marks itself with status 1000.
    case 34:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(14, game.enemies[xIndex], 0, 2, 0);
            game.SendEnemy(15, game.enemies[xIndex], -15, 2, 0);
            game.SendEnemy(14, game.enemies[xIndex], -30, 2, 0);
            game.enemies[stateIndex] = 1;
            game.enemies[statusIndex] = 1000;
        }
        break;

    // When H is under 141 and level is below 4 the status is set to 1000 at once, but the rest of
    // this call still runs.
    case 35:
        if(game.H < 141 && game.level < 4)
            game.enemies[statusIndex] = 1000;
        if(game.enemies[stateIndex] == 0)
        {
            // It comes in from the right 2 per call; once x is at W - 8 or less it fires kind 111
            // from x = W - 25 at its own height and goes back out, ending past W + 20.
            game.enemies[xIndex] -= 2;
            if(game.enemies[xIndex] <= game.W - 8)
            {
                game.ShotIt(game.W - 25, game.enemies[yIndex], 0, 111, 0);
                game.enemies[stateIndex] = 1;
            }
        } else
        {
            game.enemies[xIndex] += 2;
            if(game.enemies[xIndex] > game.W + 20)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of type 35: the same H and level check, entry from the left until x reaches 8,
    // one kind 222 shot from x = 25, and exit below x = -20.
    case 37:
        if(game.H < 141 && game.level < 4)
            game.enemies[statusIndex] = 1000;
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[xIndex] += 2;
            if(game.enemies[xIndex] >= 8)
            {
                game.ShotIt(25, game.enemies[yIndex], 0, 222, 0);
                game.enemies[stateIndex] = 1;
            }
        } else
        {
            game.enemies[xIndex] -= 2;
            if(game.enemies[xIndex] < -20)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of types 16 and 72: the centre is 35 left, the angle falls from 80, it slides
    // left 10 calls, and it lifts off along an arc from 0 up to 90.
    case 39:
    case 73:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[angleIndex] = 80;
            game.enemies[centerYIndex] = 0;
            game.enemies[centerXIndex] = game.enemies[xIndex] - 35;
            game.enemies[stateIndex] = 1;
        }
        if(game.enemies[stateIndex] == 1)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 35;
            game.offsetY = game.cosval * 50;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // From 80 in steps of 6 it reaches 2 and then -4, ending near the centre x at y = 50.
            game.enemies[angleIndex] -= 6;
            if(game.enemies[angleIndex] <= 0)
                game.enemies[stateIndex] = 2;
        }
        if(game.enemies[stateIndex] == 2)
        {
            // The slide ends 10 pixels left. The new centre is at (x, -10) with angle 0, so the
            // second arc starts at y = 50 and ends near x + 15, y = -10 when the angle reaches 91
            // after 13 steps.
            game.enemies[xIndex]--;
            game.enemies[counterIndex]++;
            if(game.enemies[counterIndex] == 10)
            {
                game.enemies[counterIndex] = 0;
                game.enemies[stateIndex] = 3;
                game.enemies[centerYIndex] = -10;
                game.enemies[centerXIndex] = game.enemies[xIndex];
                game.enemies[angleIndex] = 0;
                if(game.enemies[typeIndex] == 141)
                {
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 10, 0, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 10;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 20, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 339, 95, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                } else
                {
                    // The same three kind 9 shots as types 16 and 72: straight from 10 below and
                    // at 20 and 339 from 5 below.
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 10, 0, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 10;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 20, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                    game.ShotIt(game.enemies[xIndex], game.enemies[yIndex] + 5, 339, 9, 0);
                    game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                    game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex] + 5;
                }
            }
        }
        if(game.enemies[stateIndex] == 3)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * 15;
            game.offsetY = game.cosval * 60;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 7;
            if(game.enemies[angleIndex] >= 90)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // The same homing path as type 31, with one extra step when it leaves the screen.
    case 40:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= 27)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                if(game.aimedX < 25)
                    game.aimedX = 25;
                if(game.aimedX > game.W - 25)
                    game.aimedX = game.W - 25;
                game.enemies[centerYIndex] = game.aimedX;
                game.enemies[angleIndex] = game.H;
                game.enemies[stateIndex] = 1;
            }
        } else
        if(game.enemies[stateIndex] == 1)
        {
            if(game.enemies[xIndex] > 0 && game.enemies[xIndex] < game.W && game.enemies[yIndex] < game.H)
            {
                game.MoveAndFollow(game.enemies[xIndex], game.enemies[yIndex], game.enemies[centerYIndex], game.enemies[angleIndex]);
                game.enemies[xIndex] = game.followX;
                game.enemies[yIndex] = game.followY;
            } else
            {
                game.enemies[stateIndex] = 2;
            }
        }
        if(game.enemies[stateIndex] == 2)
        {
            // When H is over 140 the leaving enemy fires four kind 9 shots at 100, 260, 170 and
            // 190 from where it left; then, in any case, it is marked with status 1000.
            if(game.enemies[typeIndex] == 40 && game.H > 140)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 100, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 260, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 170, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 190, 9, 0);
                game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
                game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            }
            game.enemies[statusIndex] = 1000;
        }
        break;

    // Drops 5 per call to y = 60, fires kind 9 shots at 0, 334 and 25 in one call, then rises 5
    // per call and is marked with status 1000 above y = -10.
    case 41:
    case 127:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= 60)
                game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 334, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 25, 9, 0);
            game.shots[(game.shotCount - 1) * 7 + 5] = game.enemies[xIndex];
            game.shots[(game.shotCount - 1) * 7 + 6] = game.enemies[yIndex];
            game.enemies[stateIndex] = 2;
        } else
        {
            game.enemies[yIndex] -= 5;
            if(game.enemies[yIndex] < -10)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Drops to y = 40, fires, then runs three quarters of an ellipse centred at W / 2 with x
    // radius W / 2 - 30 and y radius 20, firing at each quarter mark, and rises away.
    case 42:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= 40)
                game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
            game.enemies[stateIndex] = 2;
            // Angle 90 gives the point W / 2 + (W / 2 - 30) = W - 30 at the drop height, so
            // wherever it fell the first ellipse step puts it at x = W - 30; with W = 176 that is
            // 146.
            game.enemies[centerXIndex] = game.W / 2;
            game.enemies[centerYIndex] = game.enemies[yIndex];
            game.enemies[angleIndex] = 90;
        }
        // A plain if, so the ellipse step runs in the same call that sets state 2.
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W / 2 - 30);
            game.offsetY = game.cosval * 20;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // 90 down to 0 carries it to the bottom of the ellipse, 20 below the centre; then it
            // fires and restarts at 359.
            game.enemies[angleIndex] -= 10;
            if(game.enemies[angleIndex] <= 0)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
                game.enemies[angleIndex] = 359;
                game.enemies[stateIndex] = 3;
            }
        } else
        if(game.enemies[stateIndex] == 3)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W / 2 - 30);
            game.offsetY = game.cosval * 20;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] -= 10;
            // From 359 the angle falls past 270, so the last step leaves it near the left end, x =
            // 30, where it fires once more and starts to rise.
            if(game.enemies[angleIndex] <= 269)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
                game.enemies[stateIndex] = 4;
            }
        } else
        if(game.enemies[stateIndex] == 4)
        {
            game.enemies[yIndex] -= 5;
            if(game.enemies[yIndex] <= -10)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of type 42: from angle 270 it starts at x = 30, goes through 0 at the bottom, and
    // ends at 90 near x = W - 30, firing at each quarter.
    case 43:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[yIndex] += 5;
            if(game.enemies[yIndex] >= 40)
                game.enemies[stateIndex] = 1;
        } else
        if(game.enemies[stateIndex] == 1)
        {
            game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
            game.enemies[stateIndex] = 2;
            game.enemies[centerXIndex] = game.W / 2;
            game.enemies[centerYIndex] = game.enemies[yIndex];
            game.enemies[angleIndex] = 270;
        }
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W / 2 - 30);
            game.offsetY = game.cosval * 20;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 10;
            // The angle reaches 360 after 9 steps and is reset to 0, the same point, for the final
            // quarter.
            if(game.enemies[angleIndex] >= 359)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
                game.enemies[angleIndex] = 0;
                game.enemies[stateIndex] = 3;
            }
        } else
        if(game.enemies[stateIndex] == 3)
        {
            game.getSineCos(game.enemies[angleIndex]);
            game.offsetX = game.sineval * (game.W / 2 - 30);
            game.offsetY = game.cosval * 20;
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 10;
            if(game.enemies[angleIndex] >= 90)
            {
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], 0, 0, 0);
                game.enemies[stateIndex] = 4;
            }
        } else
        if(game.enemies[stateIndex] == 4)
        {
            game.enemies[yIndex] -= 5;
            if(game.enemies[yIndex] <= -10)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Types 46, 90 and 123 wait, swing down along a tall half ellipse, and swing back up on the
    // other side of its centre. Type 46 uses radii 20 by H - 50 and fires at the bottom; the
    // others use 40 by H - 20.
    case 46:
    case 90:
    case 123:
        if(game.enemies[stateIndex] == 0)
        {
            // The delay runs out at 0 or below, so a delay of 0 starts at once; type 47 gives 0,
            // 8, 16 and 24.
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] <= 0)
                game.enemies[stateIndex] = 1;
        }
        if(game.enemies[stateIndex] == 1)
        {
            // The centre is one x radius left of the enemy, so at angle 85 (sine near 1) the path
            // starts at its current x.
            if(game.enemies[typeIndex] == 46)
                game.enemies[centerXIndex] = game.enemies[xIndex] - 20;
            else
                game.enemies[centerXIndex] = game.enemies[xIndex] - 40;
            game.enemies[centerYIndex] = 0;
            game.enemies[angleIndex] = 85;
            game.enemies[stateIndex] = 2;
        }
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            if(game.enemies[typeIndex] == 46)
            {
                game.offsetX = game.sineval * 20;
                game.offsetY = game.cosval * (game.H - 50);
            } else
            {
                game.offsetX = game.sineval * 40;
                game.offsetY = game.cosval * (game.H - 20);
            }
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // From 85 down in steps of 5 it reaches 0 after 17 calls, at the bottom of the
            // ellipse, below the centre by the y radius.
            game.enemies[angleIndex] -= 5;
            if(game.enemies[angleIndex] <= 0)
                game.enemies[stateIndex] = 3;
        }
        if(game.enemies[stateIndex] == 3)
        {
            if(game.enemies[typeIndex] == 46)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
            }
            game.enemies[stateIndex] = 4;
            // Restarting at 359 matches the angle of 0 just reached, so the second half starts
            // without a jump.
            game.enemies[angleIndex] = 359;
        }
        if(game.enemies[stateIndex] == 4)
        {
            game.getSineCos(game.enemies[angleIndex]);
            if(game.enemies[typeIndex] == 46)
            {
                game.offsetX = game.sineval * 20;
                game.offsetY = game.cosval * (game.H - 50);
            } else
            {
                game.offsetX = game.sineval * 40;
                game.offsetY = game.cosval * (game.H - 20);
            }
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            // From 359 down to 180 takes 36 calls; it passes the left side at 270 and ends at 180,
            // the y radius above y = 0, where status 1000 is set.
            game.enemies[angleIndex] -= 5;
            if(game.enemies[angleIndex] <= 180)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Adds four type 46 enemies: the first at its own point, the rest 10 above the top, with
    // delays 0, 8, 16 and 24. It marks itself with status 1000 only on the next call, not the same
    // one.
    case 47:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(46, game.enemies[xIndex], game.enemies[yIndex], 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(46, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 8;
            game.SendEnemy(46, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 16;
            game.SendEnemy(46, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 24;
            game.enemies[stateIndex] = 1;
        } else
        {
            game.enemies[statusIndex] = 1000;
        }
        break;

    // The mirror of types 46, 90 and 123: the centre is one radius to the right, the angle rises
    // from 275 to 360 in 17 calls, then from 0 to 180 in 36 more, and type 48 fires its aimed shot
    // at the bottom.
    case 48:
    case 91:
    case 121:
        if(game.enemies[stateIndex] == 0)
        {
            game.enemies[counterIndex]--;
            if(game.enemies[counterIndex] <= 0)
                game.enemies[stateIndex] = 1;
        }
        if(game.enemies[stateIndex] == 1)
        {
            if(game.enemies[typeIndex] == 48)
                game.enemies[centerXIndex] = game.enemies[xIndex] + 20;
            else
                game.enemies[centerXIndex] = game.enemies[xIndex] + 40;
            game.enemies[centerYIndex] = 0;
            game.enemies[angleIndex] = 275;
            game.enemies[stateIndex] = 2;
        }
        if(game.enemies[stateIndex] == 2)
        {
            game.getSineCos(game.enemies[angleIndex]);
            if(game.enemies[typeIndex] == 48)
            {
                game.offsetY = game.cosval * (game.H - 50);
                game.offsetX = game.sineval * 20;
            } else
            {
                game.offsetY = game.cosval * (game.H - 20);
                game.offsetX = game.sineval * 40;
            }
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 5;
            if(game.enemies[angleIndex] >= 359)
                game.enemies[stateIndex] = 3;
        }
        if(game.enemies[stateIndex] == 3)
        {
            if(game.enemies[typeIndex] == 48)
            {
                game.GetShootTarget(game.enemies[xIndex], game.enemies[yIndex], game.playerX, game.playerY);
                game.ShotIt(game.enemies[xIndex], game.enemies[yIndex], game.aimedX, 13, game.aimedY);
            }
            game.enemies[stateIndex] = 4;
            game.enemies[angleIndex] = 0;
        }
        if(game.enemies[stateIndex] == 4)
        {
            game.getSineCos(game.enemies[angleIndex]);
            if(game.enemies[typeIndex] == 48)
            {
                game.offsetY = game.cosval * (game.H - 50);
                game.offsetX = game.sineval * 20;
            } else
            {
                game.offsetY = game.cosval * (game.H - 20);
                game.offsetX = game.sineval * 40;
            }
            game.enemies[xIndex] = (game.offsetX >> 14) + game.enemies[centerXIndex];
            game.enemies[yIndex] = (game.offsetY >> 14) + game.enemies[centerYIndex];
            game.enemies[angleIndex] += 5;
            if(game.enemies[angleIndex] >= 180)
                game.enemies[statusIndex] = 1000;
        }
        break;

    // Adds four type 48 enemies with delays 0, 8, 16 and 24, and marks itself with status 1000 on
    // the following call.
    case 49:
        if(game.enemies[stateIndex] == 0)
        {
            game.SendEnemy(48, game.enemies[xIndex], game.enemies[yIndex], 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 0;
            game.SendEnemy(48, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 8;
            game.SendEnemy(48, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 16;
            game.SendEnemy(48, game.enemies[xIndex], -10, 6, 0);
            game.enemies[(game.enemyCount - 1) * 16 + 6] = 24;
            game.enemies[stateIndex] = 1;
        } else
        {
            game.enemies[statusIndex] = 1000;
        }
        break;

    // Types without a case keep their record unchanged on every call.
    default:
        break;
    }
    }

 }
