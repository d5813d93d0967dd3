import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The game's canvas. It holds every field that Solo, Solo2, Added, Collision and Fino share, runs
 * one frame of the game at a time and draws it. Art that does not exist is drawn as plain shapes.
 */
public class Cavass extends Canvas implements Runnable {

    MIDlet midlet;
    Player music;

    Solo solo;
    Solo2 solo2;
    Added added;
    Collision collision;
    Fino fino;

    // screen
    int W, H, width, height;

    // the shared records: enemies 16 ints, enemy shots 7, player shots 5, homers 3, explosions 3
    int[] enemies = new int[121*16];
    /**
     * NC refers to the same array as enemies, and so do bullets and shots, and bossOrbs and beams.
     * A write through either name is seen through the other. Records are packed from index 0, and
     * each count field gives the number in use.
     */
    int[] NC = enemies;
    int enemyCount, currentEnemy;
    int[] shots = new int[601*7];
    int[] bullets = shots;
    int shotCount;
    int[] playerShots = new int[1500*5];
    int playerShotCount;
    int[] missiles = new int[8*5];
    int missileCount, missileDelay, missileSpeed = 6;
    int[] homers = new int[61*3];
    int homerCount;
    int[] bossParts = new int[301*3];
    int bossPartCount;
    int[] beams = new int[100];
    /**
     * Ten records of 10 ints. A record is idle while slot 0 is 1000 or more, and slot 9 counts
     * down its life.
     */
    int[] bossOrbs = beams;
    int[] drops = new int[61*7];
    int dropCount;
    int[] powerUps = new int[31*5];
    int powerUpCount;
    int[] messages = new int[11*3];
    int messageCount;
    int[] pickupEffects = new int[61*3];
    int pickupEffectCount;
    int[] bonusEffect = new int[5];
    int[] sparkEffect = new int[5];
    int[] burst = new int[3];
    int[] stormPos = new int[2];
    int[] scenery = new int[21*2];
    int sceneryCount;

    // the ship and its weapons
    int playerX, playerY, playerState, lives, score, coinCounter, shotPower;
    int fireDelay, fireLock, fireHoldTicks, weaponType, weaponLevel, burstActive;
    int beamWidth, beamType, beamTimer, beamFrame, beamLength, shieldOffset, shieldFrame;
    boolean Beam, MaxShots, MissileBool, FireShooted, ShotPermit, ChasserBool;
    boolean SamuraiShield, ShieldBool, PlaneGoUp;

    // the boss
    int BossX, bossY, bossTopY = 35, bossType, bossState, bossHealth, bossIntro, bossCooldown;
    int bossHits, weakHits, bossMoveStep, bossFireStep, bossPatternStep, bossBlastStep;
    int state, timer, swayCounter, armState, sideMargin, targetX, targetY;
    int rightArmX, rightArmY, leftArmX, leftArmY, stormStep, carrierState, bigCarrierState;
    boolean Storm, SendAnotherStorm, BossBeam, BossDrama, RedDrama, FollowBoost;

    // results and scratch of the shared methods
    int followX, followY, aimedX, aimedY, sineval, cosval;
    int offsetX, offsetY, GI, HI, sinTerm, cosTerm, deltaX, deltaY;
    int hitWidth, hitHeight, boxAX, boxAY, boxBX, boxBY, weakness, groundType;

    // level, scripts and the screens around the game
    int level, distance, savedDistance, bossSequence, shipLocked;
    int WZ, XC, ZC, cue, MI, AI, IC, EI, WasPaused, endingDone, musicLoops, musicTrack;
    int endingTimer, endingStage, E, J, M, FI, wI, SI, iZ, YZ, yZ, JI, yI, IZ, xI, blastPoint,
        HZ, KZ, xZ, vZ, SZ, MC, MZ;
    boolean GameStart, GameOver, FinalSeq, Paused, WantMusic = true, GetDaRes, IMG_INIT, MoonBool;

    // Cavass's own state
    int keys, wave, bossTimer, respawn, pickupTimer, pickupSeen, boomX, boomY, boomTimer, scroll;
    int menuItem, language, overTimer;
    boolean credits;
    Image font;

    /**
     * Distinct bits, so several keys can be held at once in keys.
     */
    static final int KEY_UP = 1, KEY_DOWN = 2, KEY_LEFT = 4, KEY_RIGHT = 8, KEY_FIRE = 16;

    public Cavass(){
        setFullScreenMode(true);
        // Read after full-screen mode is set, so the size covers the whole display.
        W = width = getWidth();
        H = height = getHeight();
        solo = new Solo(this);
        solo2 = new Solo2(this);
        added = new Added(this);
        collision = new Collision(this);
        fino = new Fino(this);
        try {
            font = Image.createImage("/font.png");
        } catch (Exception e){
            // The blank 128x64 image keeps the same 16 by 8 grid of 8-pixel cells that drawGlyphs
            // indexes.
            font = Image.createImage(128, 64);
        }
    }

    /** The frame loop: about 15 frames a second. */
    public void run(){
        // The loop ends once midlet is set to null.
        while (midlet!=null){
            long start = System.currentTimeMillis();
            frame();
            repaint();
            serviceRepaints();
            // Each frame is padded to 66 ms, about 15 frames a second. A frame that runs longer
            // skips the sleep, so the game slows down rather than catching up.
            long left = 66 - (System.currentTimeMillis() - start);
            try {
                if (left>0){ Thread.sleep(left); }
            } catch (InterruptedException e){}
        }
    }

    /** Appends an enemy shot: x, y, a, type, b, with x and y as its centre until the caller sets it. */
    public void ShotIt(int x, int y, int a, int type, int b){
        shots[shotCount*7] = x;
        shots[shotCount*7+1] = y;
        shots[shotCount*7+2] = a;
        shots[shotCount*7+3] = type;
        shots[shotCount*7+4] = b;
        // Slots 5 and 6 start as copies of x and y.
        shots[shotCount*7+5] = x;
        shots[shotCount*7+6] = y;
        shotCount++;
    }

    /** Appends an enemy: type, x, y, life and extra, every other slot 0. */
    public void SendEnemy(int type, int x, int y, int life, int extra){
        // All 16 slots are cleared, so a reused record keeps nothing from its previous enemy.
        for (int i=0; i<16; i++){ enemies[enemyCount*16+i] = 0; }
        enemies[enemyCount*16] = type;
        enemies[enemyCount*16+1] = x;
        enemies[enemyCount*16+2] = y;
        enemies[enemyCount*16+3] = life;
        enemies[enemyCount*16+5] = extra;
        enemyCount++;
    }

    /** Appends an explosion at frame 0. */
    public void DestroyIt(int x, int y){
        bossParts[bossPartCount*3] = x;
        bossParts[bossPartCount*3+1] = y;
        bossParts[bossPartCount*3+2] = 0;
        bossPartCount++;
    }

    /** The one big final explosion. */
    public void BoomIt(int x, int y){
        boomX = x;
        boomY = y;
        boomTimer = 1;
    }

    /** The ship is hit: the armour takes it first, else a life; the last life ends the game. */
    public void Dead(){
        // A hit is ignored while playerState is anything but 0 (blinking or shielded) and during
        // the ending.
        if (playerState!=0 || FinalSeq){ return; }
        playerState = 1;
        // Armour above level 1 takes the hit. It loses one level, and the ship blinks for 15
        // frames where it is.
        if (shotPower>1){
            shotPower--;
            respawn = 15;
            return;
        }
        DestroyIt(playerX, playerY);
        lives--;
        if (lives<=0){
            lives = 0;
            GameOver = true;
            return;
        }
        // A lost life restarts the ship 20 px below the screen. It climbs back in and cannot be
        // hit for 30 frames.
        playerX = W/2;
        playerY = H+20;
        respawn = 30;
    }

    /** One step from (x, y) straight toward (tx, ty), landing on it exactly; into followX, followY. */
    public void MoveAndFollow(int x, int y, int tx, int ty){
        int step = 5;
        if (FollowBoost){ step = 10; }
        // The boost lasts for this one call, so it has to be set just before the call it is meant
        // for.
        FollowBoost = false;
        int dx = tx - x;
        int dy = ty - y;
        int ax = Math.abs(dx);
        int ay = Math.abs(dy);
        // Snapping onto the target once both axes are within one step lets callers test for
        // arrival with ==, as runBoss does.
        if (ax<=step && ay<=step){
            followX = tx;
            followY = ty;
        } else if (ax>=ay){
            followX = x + (dx>0 ? step : -step);
            followY = y + dy*step/ax;
        } else {
            followX = x + dx*step/ay;
            followY = y + (dy>0 ? step : -step);
        }
    }

    /** Where the line from (x, y) through (px, py) leaves the screen; into aimedX, aimedY. */
    public void GetShootTarget(int x, int y, int px, int py){
        // The arithmetic is in long so the cross-products below cannot overflow int. A zero-length
        // line is turned into one pointing straight down.
        long dx = px - x;
        long dy = py - y;
        if (dx==0 && dy==0){ dy = 1; }
        // the distance to the edge ahead on each axis, as a fraction num/den of the line
        long numX = dx>0 ? W - x : x;
        long denX = Math.abs(dx);
        long numY = dy>0 ? H - y : y;
        long denY = Math.abs(dy);
        // Compares numX/denX with numY/denY by cross-multiplying, so the nearer edge wins without
        // dividing. With W=176 and H=208, a line from (88,0) through (98,100) gives 88*100=8800
        // against 208*10=2080, so it meets the bottom edge at x=88+10*208/100=108. A vertical line
        // (denX 0) always takes the second branch.
        if (denY==0 || (denX!=0 && numX*denY<=numY*denX)){
            aimedX = dx>0 ? W : 0;
            aimedY = (int) (y + dy*numX/denX);
        } else {
            aimedX = (int) (x + dx*numY/denY);
            aimedY = dy>0 ? H : 0;
        }
    }

    /** sin and cos of deg, times 16384; 0 degrees points down, 90 right. */
    public void getSineCos(int deg){
        // Negative degrees are first folded into 0..359, so -90 becomes 270. Adding 0.5 and
        // flooring rounds to the nearest value, so sin 90 gives exactly 16384.
        double rad = Math.toRadians(((deg%360)+360)%360);
        sineval = (int) Math.floor(Math.sin(rad)*16384 + 0.5);
        cosval = (int) Math.floor(Math.cos(rad)*16384 + 0.5);
    }

    /** A scenery piece at (x, y) that scrolls down with the background. */
    public void SendEnv(int x, int y){
        scenery[sceneryCount*2] = x;
        scenery[sceneryCount*2+1] = y;
        sceneryCount++;
    }

    /** One frame of play. */
    synchronized void frame(){
        // frame and keyPressed are both synchronized on the canvas, so a menu action such as
        // newGame never runs in the middle of a frame.
        if (!GameStart || Paused){ return; }
        if (GameOver){
            overTimer++;
            if (overTimer>100){ GameStart = false; }
            return;
        }
        overTimer = 0;
        // These flags are cleared every frame, so a flag set during this frame is drawn for this
        // frame only.
        RedDrama = false;
        BossDrama = false;
        BossBeam = false;
        scroll++;

        moveShip();
        if (fireDelay>0){ fireDelay--; }
        if (missileDelay>0){ missileDelay--; }
        if (bossCooldown>0){ bossCooldown--; }
        // The beam widens 2 px a frame up to 12. It grows 30 px a frame but never past playerY, so
        // it stops at the top edge. It switches off after 75 frames.
        if (Beam){
            beamTimer++;
            beamFrame = beamTimer%2;
            if (beamWidth<12){ beamWidth = beamWidth + 2; }
            beamLength = Math.min(beamLength + 30, playerY);
            if (beamTimer>75){ Beam = false; beamWidth = 0; beamLength = 0; }
        } else {
            beamTimer = 0;
        }
        // The shield lasts 150 frames, and shieldOffset slides up to 0 by 4 px a frame. This is
        // the only place that returns playerState 2 to 0.
        if (ShieldBool){
            shieldFrame++;
            if (shieldOffset<0){ shieldOffset = shieldOffset + 4; }
            if (shieldFrame>150){
                ShieldBool = false;
                SamuraiShield = false;
                if (playerState==2){ playerState = 0; }
            }
        }
        for (int i=0; i<enemyCount; i++){
            // Slot 8 of an enemy is a column timer. Once started it counts up to 16 and then
            // resets to 0, and paint draws a column as wide as its value.
            if (enemies[i*16+8]>0){
                enemies[i*16+8]++;
                if (enemies[i*16+8]>16){ enemies[i*16+8] = 0; }
            }
        }
        for (int i=0; i<10; i++){
            if (beams[i*10]<1000){
                beams[i*10+9]--;
                if (beams[i*10+9]<=0){ beams[i*10] = 1000; }
            }
        }
        movePlayerShots();
        moveHomers();
        // Rows are sent before the enemies' frame, so each runs once before it can be hit.
        if (!FinalSeq){ runLevel(); }

        // The bound is re-read on every pass, so enemies appended during this loop are also moved
        // in this frame. Solo and Solo2 find the enemy through currentEnemy.
        for (int i=0; i<enemyCount; i++){
            currentEnemy = i;
            solo.Go(true);
            solo2.Go(true);
        }
        runBoss();
        collision.DoCollision();

        for (int i=0; i<bossPartCount; i++){
            bossParts[i*3+2]++;
            if (bossParts[i*3+2]>7){
                // Shifting the tail down keeps the records in order. The i-- re-reads the record
                // that has just moved into slot i. Each explosion lives through frame values 0 to
                // 7.
                System.arraycopy(bossParts, (i+1)*3, bossParts, i*3, (bossPartCount-i-1)*3);
                bossPartCount--;
                i--;
            }
        }
        if (boomTimer>0){
            boomTimer++;
            if (boomTimer>15){ boomTimer = 0; }
        }
        // pickupSeen holds last frame's count. Any pickup effect added since then restarts the
        // 10-frame timer and puts the spark on the newest effect.
        if (pickupEffectCount>pickupSeen){
            pickupTimer = 10;
            sparkEffect[0] = 1;
            sparkEffect[1] = 0;
            sparkEffect[3] = pickupEffects[(pickupEffectCount-1)*3];
            sparkEffect[4] = pickupEffects[(pickupEffectCount-1)*3+1];
        }
        if (pickupTimer>0){
            pickupTimer--;
            // All pickup effects are dropped together when the timer runs out.
            if (pickupTimer==0){ pickupEffectCount = 0; }
        }
        pickupSeen = pickupEffectCount;
        for (int i=0; i<sceneryCount; i++){
            scenery[i*2+1] = scenery[i*2+1] + 2;
            if (scenery[i*2+1]>H){
                System.arraycopy(scenery, (i+1)*2, scenery, i*2, (sceneryCount-i-1)*2);
                sceneryCount--;
                i--;
            }
        }
        if (FinalSeq){ fino.Show(); }
        // Music starts on the frame after newGame asks for it, and only if it is still wanted.
        if (GetDaRes){
            GetDaRes = false;
            if (WantMusic){ playMusic(); }
        }
    }

    /** Keys move the ship unless a script does; a hit ship re-enters from below. */
    void moveShip(){
        // A hit ship, or one a script sends up, climbs 4 px a frame while it is below H-30. During
        // the climb it ignores the keys and the clamp. From H+20 the climb takes 13 frames.
        boolean entering = (playerState==1 || PlaneGoUp) && playerY>H-30;
        if (entering){
            playerY = playerY - 4;
        } else {
            PlaneGoUp = false;
            if (shipLocked!=1 && !FinalSeq){
                if ((keys & KEY_LEFT)!=0){ playerX = playerX - 6; }
                if ((keys & KEY_RIGHT)!=0){ playerX = playerX + 6; }
                if ((keys & KEY_UP)!=0){ playerY = playerY - 6; }
                if ((keys & KEY_DOWN)!=0){ playerY = playerY + 6; }
                // The ship's centre is kept 10 px inside each edge.
                playerX = Math.max(10, Math.min(W - 10, playerX));
                playerY = Math.max(10, Math.min(H - 10, playerY));
            }
        }
        if (playerState==1){
            respawn--;
            // The blinking ends only when respawn has run out and the climb is over.
            if (respawn<=0 && !entering){ playerState = 0; }
        }
        // fireLock is inverted: it is 0 while fire is held and 1 otherwise.
        fireLock = (keys & KEY_FIRE)!=0 ? 0 : 1;
    }

    /** Player shots fly up; the second and third of a type-1 volley spread to the sides. */
    void movePlayerShots(){
        for (int i=0; i<playerShotCount; i++){
            int type = playerShots[i*5+2];
            playerShots[i*5+1] = playerShots[i*5+1] - (type==4 ? 14 : type==2 ? 12 : 10);
            if (type==1 && playerShots[i*5+3]==1){ playerShots[i*5] = playerShots[i*5] - 3; }
            if (type==1 && playerShots[i*5+3]==2){ playerShots[i*5] = playerShots[i*5] + 3; }
            if (playerShots[i*5+1]<-5 || playerShots[i*5]<0 || playerShots[i*5]>W){
                System.arraycopy(playerShots, (i+1)*5, playerShots, i*5, (playerShotCount-i-1)*5);
                playerShotCount--;
                i--;
            }
        }
    }

    /** Homers chase the ship for 60 frames and hit it like a bullet. */
    void moveHomers(){
        for (int i=0; i<homerCount; i++){
            MoveAndFollow(homers[i*3], homers[i*3+1], playerX, playerY);
            homers[i*3] = followX;
            homers[i*3+1] = followY;
            homers[i*3+2]++;
            // A hit means within 8 px on both axes, a 17 by 17 box.
            boolean hit = Math.abs(homers[i*3]-playerX)<=8 && Math.abs(homers[i*3+1]-playerY)<=8;
            // A hit removes the homer even when it cannot hurt the ship. When armour absorbs the
            // hit, this adds the explosion at the ship, because Dead only adds one for a lost
            // life.
            if (hit && playerState==0 && !ChasserBool){
                if (shotPower>1){ DestroyIt(playerX, playerY); }
                Dead();
            }
            if (hit || homers[i*3+2]>60){
                DestroyIt(homers[i*3], homers[i*3+1]);
                System.arraycopy(homers, (i+1)*3, homers, i*3, (homerCount-i-1)*3);
                homerCount--;
                i--;
            }
        }
    }

    /**
     * The level-3 boss: it comes down to its rest while bossState is 1 to 2, fights in 3 from a
     * fresh script and explodes in 4; then the next boss is started, or the ending after the last.
     */
    void runBoss(){
        // Only an exact distance of 5000 starts a boss. runLevel stops counting at 5000, so
        // distance stays there until the boss explodes and savedDistance is restored.
        if (bossState==0 && distance==5000){
            bossState = 1;
        } else if (bossState==1){
            MoveAndFollow(BossX, bossY, W/2, bossTopY);
            BossX = followX;
            bossY = followY;
            // Exact equality works because MoveAndFollow lands on its target.
            if (BossX==W/2 && bossY==bossTopY){ bossState = 2; }
        } else if (bossState==2){
            bossTimer++;
            if (bossTimer>=15){
                bossState = 3;
                bossTimer = 0;
                bossHealth = 60;
                bossHits = 0;
                weakHits = 0;
                state = 0;
                timer = 0;
                swayCounter = 0;
                armState = 0;
                rightArmX = BossX + 22;
                leftArmX = BossX - 21;
                rightArmY = bossY + 12;
                leftArmY = bossY + 12;
                shipLocked = 0;
            }
        } else if (bossState==3){
            added.MoveBoss5();
        } else if (bossState==4){
            bossTimer++;
            // Every third frame an explosion is scattered over the boss. The x offsets fall in
            // -15..15 and the y offsets in -16..16. At bossTimer 3 the offset is (+15, +8).
            if (bossTimer%3==0){ DestroyIt(BossX + (bossTimer%4)*10 - 15, bossY + (bossTimer%5)*8 - 16); }
            // After 45 frames, which is 15 small explosions, the big one follows. bossType counts
            // the bosses beaten. Once it passes 4 the ending starts; otherwise enemy 190 or 191 is
            // sent, chosen by its parity.
            if (bossTimer>=45){
                BoomIt(BossX, bossY);
                bossState = 0;
                bossTimer = 0;
                bossSequence = 0;
                distance = savedDistance;
                bossType++;
                if (bossType>4){
                    FinalSeq = true;
                    endingStage = 0;
                    endingTimer = 0;
                } else {
                    SendEnemy(190 + bossType%2, W/2, -20, 1, 0);
                }
            }
        }
    }

    /** The level script: each row of LEVELS is sent as distance passes it; a level ends after 890. */
    void runLevel(){
        if (distance>=5000){ return; }
        int[] rows = LEVELS[level-1];
        // Every row whose distance has been reached goes out in the same frame. Rows must
        // therefore be in ascending distance order, and a row is never sent before the rows above
        // it.
        while (wave*6<rows.length && rows[wave*6]<=distance){
            SendEnemy(rows[wave*6+1], at(rows[wave*6+2], W), at(rows[wave*6+3], H), rows[wave*6+4], rows[wave*6+5]);
            wave++;
        }
        distance++;
        // A level ends only when the screen holds no enemies and no boss is running. The last
        // level never advances, and level counts from 1.
        if (distance>=890 && enemyCount==0 && bossState==0 && level<LEVELS.length){ startLevel(level + 1); }
    }

    /** Table positions: -499..499 is that pixel, 500..1499 centre + (v-1000), 2500..3499 edge + (v-3000). */
    static int at(int v, int size){
        // With W=176: 3010 gives 186, ten pixels past the right edge; 2960 gives 136; 1000 gives
        // 88; 960 gives 48; 40 stays 40.
        if (v>=2500){ return size + v - 3000; }
        if (v>=500){ return size/2 + v - 1000; }
        return v;
    }

    void startLevel(int next){
        level = next;
        distance = 0;
        wave = 0;
        // A message record holds the level, a y that starts at -20 above the screen, and 0.
        messages[messageCount*3] = level;
        messages[messageCount*3+1] = -20;
        messages[messageCount*3+2] = 0;
        messageCount++;
    }

    /** A new game from the first level. */
    void newGame(){
        enemyCount = shotCount = playerShotCount = missileCount = homerCount = bossPartCount = 0;
        dropCount = powerUpCount = messageCount = pickupEffectCount = pickupSeen = sceneryCount = 0;
        // Marks all ten beam records idle.
        for (int i=0; i<10; i++){ beams[i*10] = 1000; }
        bonusEffect[0] = sparkEffect[0] = 0;
        lives = 3;
        score = coinCounter = 0;
        shotPower = 1;
        weaponType = weaponLevel = burstActive = fireDelay = missileDelay = 0;
        playerX = W/2;
        playerY = H - 30;
        playerState = 0;
        Beam = ShieldBool = SamuraiShield = PlaneGoUp = Storm = MaxShots = false;
        bossType = bossState = bossTimer = bossCooldown = 0;
        shipLocked = bossSequence = XC = cue = endingTimer = endingStage = endingDone = 0;
        GameOver = FinalSeq = Paused = false;
        GameStart = true;
        WasPaused = 0;
        startLevel(1);
        if (WantMusic){
            musicTrack = 1;
            // A loop count of -1 makes the player repeat indefinitely.
            musicLoops = -1;
            GetDaRes = true;
        }
    }

    void playMusic(){
        // The current player is stopped first, so only one plays at a time.
        stopMusic();
        try {
            // Tracks load as "/" + musicTrack + ".mid". Any failure leaves music null and the game
            // silent.
            InputStream in = getClass().getResourceAsStream("/" + musicTrack + ".mid");
            music = Manager.createPlayer(in, "audio/midi");
            music.setLoopCount(musicLoops);
            music.start();
        } catch (Exception e){
            music = null;
        }
    }

    void stopMusic(){
        if (music!=null){
            try {
                music.stop();
                music.close();
            } catch (Exception e){}
            music = null;
        }
    }

    protected void showNotify(){
        if (!Paused){ WasPaused = 0; }
    }

    /** The held-key bit of a key: game actions and 2/4/6/8/5. */
    int keyBit(int keyCode){
        int action = 0;
        try {
            action = getGameAction(keyCode);
        } catch (Exception e){}
        // getGameAction may throw for an unknown key code. Such a key then maps by its number key
        // alone, or to 0.
        if (action==UP || keyCode==KEY_NUM2){ return KEY_UP; }
        if (action==DOWN || keyCode==KEY_NUM8){ return KEY_DOWN; }
        if (action==LEFT || keyCode==KEY_NUM4){ return KEY_LEFT; }
        if (action==RIGHT || keyCode==KEY_NUM6){ return KEY_RIGHT; }
        if (action==FIRE || keyCode==KEY_NUM5){ return KEY_FIRE; }
        return 0;
    }

    protected synchronized void keyPressed(int keyCode){
        int bit = keyBit(keyCode);
        // Key codes -6 and -7 count as the soft keys here.
        boolean soft = keyCode==-6 || keyCode==-7;
        // The held bit is recorded for every key, before any menu handling.
        keys = keys | bit;
        // While paused, any key only unpauses.
        if (Paused){
            Paused = false;
            WasPaused = 0;
        } else if (GameStart && GameOver){
            if (overTimer>15){ GameStart = false; }
        } else if (GameStart){
            if (soft && FinalSeq){
                endingStage = 18;
                endingTimer = 49;
            }
        } else if (credits){
            if (soft || bit==KEY_FIRE){ credits = false; }
        } else if (bit==KEY_UP){
            // Adding 4 modulo 5 moves up one item with wrap, so 0 goes to 4.
            menuItem = (menuItem + 4)%5;
        } else if (bit==KEY_DOWN){
            menuItem = (menuItem + 1)%5;
        } else if (bit==KEY_FIRE){
            if (menuItem==0){ newGame(); }
            if (menuItem==1){
                WantMusic = !WantMusic;
                if (!WantMusic){ stopMusic(); }
            }
            // language indexes the second level of the text tables, which has six entries.
            if (menuItem==2){ language = (language + 1)%6; }
            if (menuItem==3){ credits = true; }
            if (menuItem==4){
                stopMusic();
                midlet.notifyDestroyed();
            }
        }
        repaint();
    }

    protected void keyReleased(int keyCode){
        // Only this key's bit is cleared, so other held keys stay held.
        keys = keys & ~keyBit(keyCode);
    }

    /** Draws glyph cells of one text-table row {1, n, glyphs...}. */
    void drawGlyphs(Graphics g, byte[] row, int x, int y){
        // row[1] is the glyph count, and the glyphs start at row[2].
        for (int i=0; i<row[1]; i++){
            int glyph = row[2+i];
            // Glyph n sits at column n%16 and row n/16, so glyph 17 is the cell at (8, 8).
            g.drawRegion(font, (glyph%16)*8, (glyph/16)*8, 8, 8, 0, x + i*8, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /** The ship's placeholder, centred on (x, y). */
    void drawShip(Graphics g, int x, int y){
        g.fillTriangle(x, y - 10, x - 8, y + 8, x + 8, y + 8);
    }

    protected void paint(Graphics g){
        g.setColor(0x000020);
        g.fillRect(0, 0, W, H);
        if (!GameStart){
            paintMenu(g);
        } else {
            paintGame(g);
        }
    }

    void paintMenu(Graphics g){
        if (credits){
            byte[][][] lines = {collision.CR1, collision.CR2, collision.CR3, collision.CR4, collision.CR5,
                collision.CR6, collision.CR7, collision.CR8, collision.CR9, collision.CR10, collision.CR11,
                collision.CR12, collision.CR13, collision.CR14, collision.CR15};
            for (int i=0; i<lines.length; i++){ drawGlyphs(g, lines[i][language], 4, 4 + i*10); }
            // Right-aligned, since each glyph is 8 px wide.
            drawGlyphs(g, collision.Back[language], W - 4 - collision.Back[language][1]*8, H - 10);
            return;
        }
        for (int i=0; i<5; i++){
            g.setColor(i==menuItem ? 0xffff00 : 0x808080);
            g.drawRect(W/2 - 40, H/2 - 60 + i*24, 80, 18);
        }
        g.setColor(0xffffff);
        if (WantMusic){ g.fillRect(W/2 + 28, H/2 - 30, 8, 8); }
        drawGlyphs(g, collision.Back[language], W/2 - 36, H/2 - 11);
    }

    void paintGame(Graphics g){
        g.setColor(0x404060);
        // Twelve fixed points scroll down 2 px a frame and wrap at H.
        for (int i=0; i<12; i++){ g.fillRect((i*53)%W, (i*37 + scroll*2)%H, 2, 2); }
        g.setColor(0x305030);
        for (int i=0; i<sceneryCount; i++){ g.fillRect(scenery[i*2] - 5, scenery[i*2+1] - 10, 10, 20); }
        for (int i=0; i<enemyCount; i++){
            int type = enemies[i*16];
            int x = enemies[i*16+1];
            int y = enemies[i*16+2];
            if (enemies[i*16+8]>0){
                g.setColor(0xff00ff);
                g.fillRect(x - enemies[i*16+8]/2, y, enemies[i*16+8], H);
            }
            if (type<=5 || type==134){
                g.setColor(0xff8000);
                g.fillRect(x - 15, y - 12, 30, 24);
            } else if (type>=192){
                g.setColor(0x00ffff);
                g.fillRect(x - 10, y - 10, 20, 20);
            } else {
                g.setColor(0xff4040);
                g.fillRect(x - 6, y - 6, 12, 12);
            }
        }
        g.setColor(0x40ff40);
        for (int i=0; i<10; i++){
            if (beams[i*10]<1000){ g.fillArc(beams[i*10+1] - 4, beams[i*10+2] - 4, 8, 8, 0, 360); }
        }
        if (bossState!=0 || (FinalSeq && endingStage<6)){
            g.setColor(0xc040ff);
            g.fillRect(BossX - 20, bossY - 15, 40, 30);
            if (bossType==1){
                g.fillRect(rightArmX - 13, rightArmY - 13, 26, 26);
                g.fillRect(leftArmX - 13, leftArmY - 13, 26, 26);
            } else if (bossType==4){
                g.fillRect(BossX - 30 + armState*4, bossY - 5, 8, 20);
                g.fillRect(BossX + 22 - armState*4, bossY - 5, 8, 20);
            }
            if (BossBeam){ g.fillRect(BossX - 4, bossY + 15, 8, H); }
        }
        g.setColor(0xffff00);
        for (int i=0; i<shotCount; i++){ g.fillRect(shots[i*7] - 2, shots[i*7+1] - 2, 4, 4); }
        g.setColor(0xff8000);
        for (int i=0; i<homerCount; i++){ g.fillArc(homers[i*3] - 3, homers[i*3+1] - 3, 6, 6, 0, 360); }
        g.setColor(0xffd700);
        for (int i=0; i<dropCount; i++){ g.fillArc(drops[i*7] - 3, drops[i*7+1] - 3, 6, 6, 0, 360); }
        g.setColor(0x00ff80);
        for (int i=0; i<powerUpCount; i++){ g.fillRect(powerUps[i*5+1] - 5, powerUps[i*5+2] - 5, 10, 10); }
        if (Beam && beamWidth>0){
            g.setColor(0x80c0ff);
            g.fillRect(playerX - beamWidth/2, playerY - beamLength, beamWidth, beamLength);
        }
        g.setColor(0xffffff);
        for (int i=0; i<playerShotCount; i++){ g.fillRect(playerShots[i*5] - 1, playerShots[i*5+1] - 3, 2, 6); }
        g.setColor(0x00ffff);
        for (int i=0; i<missileCount; i++){ g.fillRect(missiles[i*5] - 1, missiles[i*5+1] - 2, 3, 5); }
        g.setColor(0xffffff);
        // While playerState is 1 the ship blinks, drawn on even frames only.
        if (playerState!=1 || scroll%2==0){ drawShip(g, playerX, playerY); }
        if (FinalSeq && ((endingStage>=2 && endingStage<=6) || (endingStage>=-7 && endingStage<=-5))){ drawShip(g, E, playerY); }
        if (FinalSeq && endingStage==7){ drawShip(g, W/2 + 18, E); }
        if (ShieldBool){ g.drawArc(playerX - 14, playerY - 14 + shieldOffset, 28, 28, 0, 360); }
        g.setColor(0xffa000);
        for (int i=0; i<bossPartCount; i++){
            int r = 2 + bossParts[i*3+2]*2;
            g.drawArc(bossParts[i*3] - r, bossParts[i*3+1] - r, r*2, r*2, 0, 360);
        }
        if (boomTimer>0){ g.drawArc(boomX - boomTimer*4, boomY - boomTimer*4, boomTimer*8, boomTimer*8, 0, 360); }
        g.setColor(0xffffff);
        for (int i=0; i<pickupEffectCount; i++){
            // Each ring rises 1 px for every frame of the 10-frame pickup timer.
            g.drawArc(pickupEffects[i*3] - 5, pickupEffects[i*3+1] - 5 - (10 - pickupTimer), 10, 10, 0, 360);
        }
        if (sparkEffect[0]>0){ g.drawLine(sparkEffect[3] - 3 + sparkEffect[2], sparkEffect[4], sparkEffect[3] + 3, sparkEffect[4]); }
        if (bonusEffect[0]>0){ g.drawRect(bonusEffect[3] - 12, bonusEffect[4] - 6 + bonusEffect[2], 24, 12); }
        for (int i=0; i<messageCount; i++){ g.drawRect(W/2 - 40, messages[i*3+1], 80, 14); }
        if (cue!=0){ g.drawRect(10, H - 40, W - 20, 14); }
        if (RedDrama){
            g.setColor(0xff0000);
            g.drawRect(0, 0, W - 1, H - 1);
        }
        if (BossDrama){
            g.setColor(0xffffff);
            g.drawRect(1, 1, W - 3, H - 3);
        }
        g.setColor(0xffffff);
        g.drawString(String.valueOf(score), 2, 2, Graphics.TOP | Graphics.LEFT);
        for (int i=0; i<lives; i++){ g.fillTriangle(W - 8 - i*10, 2, W - 12 - i*10, 10, W - 4 - i*10, 10); }
        if (FinalSeq && !GameOver){ drawGlyphs(g, collision.Skip[language], W - 4 - collision.Skip[language][1]*8, H - 10); }
        if (Paused){ g.drawRect(W/2 - 30, H/2 - 10, 60, 20); }
        if (GameOver){
            g.drawRect(W/2 - 40, H/2 - 20, 80, 40);
            g.drawString(String.valueOf(score), W/2, H/2 - 8, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /** One table per level, rows of distance, type, x, y, life, extra (x and y as read by at()). */
    static final int[][] LEVELS = {
        {
            10, 11, 40, -10, 1, 0,            // 11: straight faller
            10, 11, 1000, -10, 1, 0,          // 11: straight faller
            10, 11, 2960, -10, 1, 0,          // 11: straight faller
            35, 21, 1000, -10, 1, 0,          // 21: spawner, 18 at x=25 + 20 at W-25 (arc wings 17/19)
            60, 33, 50, -10, 1, 0,            // 33: spawner, three 13 zigzag fallers at x
            60, 24, 2950, -10, 1, 0,          // 24: fast faller
            85, 16, 30, -10, 2, 2,            // 16: loop down-right, 3-way shot, exit top
            85, 39, 2970, -10, 2, 0,          // 39: loop down-left, 3-way shot, exit top
            145, 4, 1000, -40, 100, 0,        // 4: boss, scripted (life pinned 200), leaves by itself
            395, 0, 1000, -40, 80, 0,         // 0: boss, descends, wall sweep, walkers, dive
            640, 1, 1000, -40, 90, 0,         // 1: boss, descends, sweep +-20 with volleys, lasers
        },
        {
            10, 23, 30, -10, 1, 0,            // 23: arc from (30,0) to bottom right, aimed shot
            10, 22, 2970, -10, 1, 0,          // 22: arc from (W-30,0) to bottom left, aimed shot
            35, 28, 3010, 50, 1, 0,           // 28: spawner, four 27 fly in from right, loop, climb
            60, 30, -10, 80, 1, 0,            // 30: spawner, four 29 fly in from left, loop, climb
            85, 60, 60, -10, 1, 1,            // 60: zigzag faller
            85, 87, 2940, -10, 1, 0,          // 87: zigzag faller
            145, 2, 1000, -40, 120, 0,        // 2: boss, descends, steps +-46, aimed shots, orbit, sends 12
            395, 3, 1000, -40, 100, 0,        // 3: boss, descends, side sweeps, beam, ring, figure-8
            640, 134, 1000, -40, 120, 0,      // 134: boss, descends, 85-frame pause (life set 120), shot waves
        },
        {
            0, 76, 3010, 40, 2, 0,            // 76: slides in from right to W-40, bullet, exits right
            0, 77, 3010, 40, 2, 0,            // 77: slides in from right to W-60, bullet, exits right
            0, 78, -10, 40, 2, 0,             // 78: slides in from left to 40, bullet, exits left
            0, 79, -10, 40, 2, 0,             // 79: slides in from left to 60, bullet, exits left
            28, 41, 50, -10, 3, 1,            // 41: drops to y 60, 3-way shot, climbs
            28, 127, 2950, -10, 3, 0,         // 127: drops to y 60, 3-way shot, climbs
            28, 143, 1000, -10, 3, 0,         // 143: drops to y 25, 3-way shot, climbs
            28, 139, 1000, -10, 1, 0,         // 139: spawner, five 144 drop ships (life 200)
            56, 53, 3010, 40, 3, 0,           // 53: moves left dropping bullets, dives at x<45
            56, 54, -10, 70, 3, 0,            // 54: moves right dropping bullets, dives at x>W-45
            56, 2, 1000, -40, 120, 0,         // 2: boss again, its wreck gives weapon level 4
            84, 74, 2950, -10, 2, 0,          // 74: drops, swoops out left near the bottom
            84, 75, 50, -10, 2, 0,            // 75: drops, swoops out right near the bottom
            110, 104, 2975, -10, 1, 0,        // 104: spawner, four 103 (life 100) arc in from (W-25,0)
            136, 63, 50, -10, 2, 0,           // 63: drops to y 30, bullet, flies up
            136, 88, 2950, -10, 2, 0,         // 88: drops to y 30, aimed shot, flies up
            136, 31, 1000, -10, 2, 0,         // 31: drops to y 27, aims, dives at the ship
            162, 135, 2960, -10, 2, 0,        // 135: drops, early swoop out left
            162, 137, 40, -10, 2, 0,          // 137: drops, early swoop out right
            162, 142, 1000, -10, 2, 0,        // 142: aims once, flies to the edge point, removed
            190, 45, 1000, -10, 6, 2,         // 45: drops to y 45, laser, climbs
            190, 32, 40, -10, 1, 0,           // 32: zigzag faller, aimed shot near the bottom
            190, 128, 2960, -10, 2, 0,        // 128: zigzag faller, aimed shot past y 50
            218, 55, 3010, 50, 3, 0,          // 55: slides in from right, bullet, dives to (50,H)
            218, 56, -10, 50, 3, 0,           // 56: slides in from left, bullet, dives to (W-50,H)
            245, 72, 30, -10, 2, 0,           // 72: loop down-right, 3-way shot, exit top
            245, 73, 2970, -10, 2, 0,         // 73: loop down-left, 3-way shot, exit top
            245, 114, 1000, -10, 3, 0,        // 114: asteroid, falls, steers at the ship below H/2
            272, 108, 2955, -10, 1, 0,        // 108: spawner, four 107 (life 100) loop from x=W-45
            300, 82, 3010, 70, 2, 0,          // 82: slides in from right, dives to (50,H)
            300, 83, -10, 70, 2, 0,           // 83: slides in from left, dives to (W-50,H)
            300, 125, 3010, 25, 2, 0,         // 125: slides in from right, dives to (50,H)
            300, 126, -10, 25, 2, 0,          // 126: slides in from left, dives to (W-50,H)
            328, 44, 1000, -10, 3, 0,         // 44: falls 3, blinking full-width band
            328, 1, 1000, -40, 90, 0,         // 1: boss again, weapon level 5
            355, 58, 3010, 60, 2, 0,          // 58: in from right to W-35, bullet, back out right
            355, 59, -10, 60, 2, 0,           // 59: in from left to 35, bullet, back out left
            355, 89, 1000, 40, 1, 0,          // 89: explodes on its first frame
            382, 116, 50, -10, 1, 0,          // 116: spawner, four 115 arc from (50,0) out left
            382, 118, 2950, -10, 1, 0,        // 118: spawner, four 117 arc from (W-50,0) out right
            410, 84, 2990, 3010, 3, 0,        // 84: rises from bottom right corner on an arc, 3-way shot
            410, 85, 10, 3010, 3, 0,          // 85: rises from bottom left corner on an arc, 3-way shot
            410, 61, 1000, -10, 5, 1,         // 61: homer, drops to y 12, 3-way shot, climbs
            438, 106, 25, -10, 1, 0,          // 106: spawner, four 105 (life 100) arc in from (25,0)
            465, 92, 2980, -10, 3, 0,         // 92: bat, falls at x=W-20, darts left, arcs, falls
            465, 93, 20, 3010, 3, 0,          // 93: bat, rises at x=19 from below, darts right, arcs, falls
            492, 98, 3010, 70, 2, 0,          // 98: mine, crosses right to left
            492, 99, -10, 110, 2, 0,          // 99: mine, crosses left to right
            492, 50, 1000, -10, 3, 0,         // 50: drops to y 50, aims, dives at the ship
            520, 133, 1000, -10, 5, 0,        // 133: falls 3, lethal full-width band, shoot its core
            548, 90, 2970, -10, 3, 0,         // 90: big loop left, exits top
            548, 91, 30, -10, 3, 0,           // 91: big loop right, exits top
            576, 109, 3010, 60, 5, 0,         // 109: in from right to W-40, 8-way burst, self-destructs
            576, 112, -10, 60, 5, 0,          // 112: in from left to 40, 8-way burst, self-destructs
            576, 101, 1000, -10, 1, 0,        // 101: one bullet from the top edge, removed
            604, 111, 45, -10, 1, 0,          // 111: spawner, four 110 (life 100) loop from x=45
            632, 113, 3010, 50, 8, 0,         // 113: in from right to W-46, two rings of shots, out right
            632, 119, -10, 90, 8, 0,          // 119: in from left to 46, two rings of shots, out left
            662, 47, 1040, -10, 1, 0,         // 47: spawner, four 46 narrow loop left, aimed shot
            662, 49, 960, -10, 1, 0,          // 49: spawner, four 48 narrow loop right, aimed shot
            690, 136, 2990, 3010, 3, 0,       // 136: rises from bottom right corner on an arc, 3 shots
            690, 138, 10, 3010, 3, 0,         // 138: rises from bottom left corner on an arc, 3 shots
            690, 86, 30, -10, 5, 2,           // 86: zigzags between x=30 and W-30 while falling
            718, 122, 30, -10, 1, 0,          // 122: spawner, four 121 big loop right
            718, 124, 2970, -10, 1, 0,        // 124: spawner, four 123 big loop left
            745, 132, 1000, -10, 1, 0,        // 132: spawner, four 131 chambers (life 400)
            772, 120, 1000, -10, 8, 1,        // 120: drops to y 46, two rings of shots, back up
            772, 129, 40, 10, 2, 0,           // 129: laser column for 15 frames
            772, 129, 2960, 10, 2, 0,         // 129: laser column for 15 frames
            800, 34, 1000, -10, 1, 0,         // 34: spawner, swoopers 14, 15, 14 at x
            800, 130, 40, 3010, 5, 2,         // 130: rises from below to H-90, 4 shots, falls
            800, 130, 2960, 3010, 5, 0,       // 130: rises from below to H-90, 4 shots, falls
            800, 0, 1000, -40, 80, 0,         // 0: boss again, weapon level 6, can outlast distance 885
            828, 40, 1000, -10, 3, 0,         // 40: drops to y 27, aims, dives, 4-way burst
            855, 42, 2970, -10, 3, 0,         // 42: drops to y 40, arc W-30 to 30, shots, climbs
            855, 43, 30, -10, 3, 0,           // 43: drops to y 40, arc 30 to W-30, shots, climbs
            885, 190, 1000, -10, 1, 0,        // 190: starts the boss sequence (distance=5000)
        }
    };
}
