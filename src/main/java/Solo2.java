/**
 * Advances one enemy or boss slot by one frame, working only on state held in the shared Cavass
 * object. Each slot is 16 consecutive ints of canvas.NC: the value at offset 0 picks a branch, and
 * most branches run a small state machine on the action cell (+4) and counter (+6), moving the
 * slot, firing through ShotIt, spawning through SendEnemy and marking the slot through its life
 * cell (+3). Several types hand over by overwriting their own type code, so the next call runs
 * another branch. Helpers return results through canvas fields, so aimedX/aimedY and
 * followX/followY are read right after GetShootTarget and MoveAndFollow.
 */
public class Solo2{
    /**
     * The only field, so everything Go reads or writes lives in the shared Cavass object rather
     * than in Solo2 itself.
     */
    private Cavass canvas;
	/**
	 * Stores the reference without checks; with a null canvas, Go fails on its first call with
	 * bool true, since a false bool short-circuits before canvas is touched.
	 */
	public Solo2(Cavass canvas) {
		this.canvas = canvas;
	}
        
	/**
	 * Advances the slot selected by canvas.currentEnemy by one frame. Nothing happens unless bool is true and
	 * canvas.WasPaused is 0, so a paused game freezes every state machine here.
	 */
	public final void Go(boolean bool){ 
        // Loop index for the shot-list scans in type 134 and types 192 to 196.
        int i=0;
        // Set only in the branch for types 104 to 124, where it holds the type passed to
        // SendEnemy.
        int shotcnt=0;
		// Heading looked up from the counter in the branch for types 113, 119 and 120.
		int angle=0;
			 
        if((bool)&&(canvas.WasPaused==0)){
     		// The slot index comes from the canvas rather than a parameter, so canvas.currentEnemy must be
     		// set to the slot being processed before each call.
     		int slotnum=canvas.currentEnemy;
			// Offsets into the 16-int record: x +1, y +2, life +3, action +4, counter +6,
			// parameters +12 to +14. For slot 2 the record starts at 32, giving x 33, y 34, life
			// 35, action 36, counter 38, par1 44, par2 45, par3 46. Many branches index
			// NC[slotnum*16+k] directly, so NC[slotnum*16+4] is the same cell as slotaction and
			// NC[slotnum*16+6] the same as slotctr.
			int slotx=slotnum*16+1;
			int sloty=slotx+1;
			int slotlife=sloty+1;
			int slotaction=sloty+2;
			int slotctr=slotaction+2;
			// The three parameter cells hold per-type scratch values such as a saved centre point,
			// a target point or an angle in degrees for getSineCos. Type 134 reads +12, the
			// slotpar1 cell, directly as its horizontal speed.
			int slotpar1=slotnum*16+12;
			int slotpar2=slotpar1+1;
			int slotpar3=slotpar2+1;
			int slottype=slotnum*16+11;
		
			
			//######################## BOSSES START HERE 1-25 #######################################################
			//########################################## BOSS 1 ##########################################
				if (canvas.NC[slotnum*16]==4){


				  // Written on every call while the type is 4, so any other change to this life
				  // cell between calls is overwritten; only state 6 writes a different value,
				  // later in the same frame.
				  canvas.NC[slotlife]=200; 
				  // These canvas flags are forced on every frame while this boss exists. State 6
				  // later clears shipLocked and IC.
				  canvas.AI=0; canvas.IC=2; canvas.MI=3; canvas.shipLocked=1;

				  // While the game runs and yZ is not 1, the player is pulled 4 units per frame
				  // toward (W/2, 140), each step clamped so it never overshoots. Example: playerY
				  // 150 goes 146, 142, then 138, which the clamp sets back to 140.
				  if ((canvas.GameOver==false)&&(canvas.yZ!=1)){
				    if (canvas.playerY>140) {canvas.playerY=canvas.playerY-4; if (canvas.playerY<140) canvas.playerY=140; }
				    else if (canvas.playerY<140) {canvas.playerY=canvas.playerY+4; if (canvas.playerY>140) canvas.playerY=140; }
				    if (canvas.playerX>(canvas.W/2)) {canvas.playerX=canvas.playerX-4; if (canvas.playerX<(canvas.W/2)) canvas.playerX=(canvas.W/2); }
				    else if (canvas.playerX<(canvas.W/2)) {canvas.playerX=canvas.playerX+4; if (canvas.playerX>(canvas.W/2)) canvas.playerX=(canvas.W/2); }
				    // Applied after the pull, so on a screen shorter than 150 the H-10 limit wins
				    // over the target row 140. Example: with H 128 each frame pulls the player 4
				    // toward 140 and this line sets it back to 118.
				    if (canvas.playerY>(canvas.H-10)) canvas.playerY=canvas.H-10;
				  }	

				  // In states 1-3 the boss bobs within ±4 of the anchor row canvas.bossTopY. +9 holds the
				  // direction: 1 moves down until A+4, 0 moves up until A-4.
				  if ((canvas.NC[slotaction]>0)&&(canvas.NC[slotaction]<4)) { //up down movement
				    if (canvas.NC[slotnum*16+9]==1) {
				      if (canvas.NC[sloty]<(canvas.bossTopY+4)) {
					canvas.NC[sloty]++;
					if (canvas.NC[sloty]>=(canvas.bossTopY+4)) canvas.NC[slotnum*16+9]=0; 
				      }
				    }
				    else {
				      if (canvas.NC[sloty]>(canvas.bossTopY-4)) {
					canvas.NC[sloty]--;
					if (canvas.NC[sloty]<=(canvas.bossTopY-4)) canvas.NC[slotnum*16+9]=1; 
				      }
				    }

				  }
				  // State 0 drops the boss 3 per frame from its spawn row until it passes
				  // bossTopY; the bobbing block above has already been skipped for this frame
				  // because it covers only states 1 to 3.
				  if (canvas.NC[slotaction]==0) { //entering screen
				    canvas.NC[sloty]=canvas.NC[sloty]+3;
				    if (canvas.NC[sloty]>canvas.bossTopY) { canvas.NC[slotaction]=1; }          
				  }
				  else  if (canvas.NC[slotaction]==1) { //pause for a sec
				    // The counter runs from 1; on the frame it exceeds 10 the state moves to 2,
				    // the counter restarts and, unless the game is over, cue 1 is set.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>10) { 
				      canvas.NC[slotaction]=2;  canvas.NC[slotctr]=0;
				      if (!canvas.GameOver) canvas.cue=1; }  // start up winding music
				  }
				  else if (canvas.NC[slotaction]==2) { //standard attack
				    canvas.NC[slotctr]++;
				    // The window is 32 to 60 inclusive, 29 frames; GameOver stops the cue writes
				    // but not the progress to state 3.
				    if ((canvas.NC[slotctr]>31)&&(canvas.NC[slotctr]<61)&&(!canvas.GameOver)) canvas.cue=2; // turn on sound of ship attacking
				    if (canvas.NC[slotctr]==61) { 
				      canvas.cue=0; //turn off attack sound
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=3; }   
				  }	
				  else if (canvas.NC[slotaction]==3) { //power attack!
				    canvas.NC[slotctr]++;
				    // Three ShotIt calls at counter 10, 15 and 20, each placed at the player's x
				    // and 15 above playerY, differ only in the fourth argument (11, 12, 99). The
				    // third also zeroes EI. At counter 40, twenty frames after the last one, the
				    // boss starts leaving.
				    if (canvas.NC[slotctr]==10) {
				      canvas.ShotIt(canvas.playerX, canvas.playerY-15,0,11,0);   
				      canvas.RedDrama=true;
				    }
				    if (canvas.NC[slotctr]==15) {
				      canvas.ShotIt(canvas.playerX, canvas.playerY-15,0,12,0);   
				      canvas.RedDrama=true;
				    }
				    if (canvas.NC[slotctr]==20) {
				      canvas.ShotIt(canvas.playerX, canvas.playerY-15,0,99,0);   
				      canvas.RedDrama=true;
				      canvas.EI=0;
				    }

				    if (canvas.NC[slotctr]==40) {
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=4; canvas.cue=3; // stop attack music, play back up music
				    }	

				  }	
				  else if (canvas.NC[slotaction]==4) { //leaving screen
				    // Climbs 3 per frame; the counter is left alone until y is below -30, so it
				    // starts from the 0 that state 3 left.
				    canvas.NC[sloty]=canvas.NC[sloty]-3;

				    // Once off the top, the counter still has to reach 11 before state 5. cue=4 is
				    // written on every one of those frames.
				    if (canvas.NC[sloty]<-30) {
				      canvas.cue=4; // turn off back up music 
				      canvas.NC[slotctr]++;
				      if (canvas.NC[slotctr]>10) { canvas.NC[slotaction]=5; canvas.NC[slotctr]=0; }
				    }
				  }

				  else if (canvas.NC[slotaction]==5) { //pause for a bit on edge of screen
				    // Counts 11 more frames, then sets cue 5 and steps to state 6 with the counter
				    // reset.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>10) { canvas.cue=5; canvas.NC[slotaction]++; canvas.NC[slotctr]=0; }
				  }
				  else if (canvas.NC[slotaction]==6) { //wait for last parts before boss stops being a boss
				    // State 6 has no exit: once the counter passes 20 the same writes repeat on
				    // every frame, and the life cell ends each frame at 1000 because this runs
				    // after the forced 200 at the top of the branch.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>20) { 
				      canvas.NC[slotlife]=1000;
				      canvas.shipLocked = 0;  canvas.IC = 0; canvas.cue=0; // play last part of destruction music
				    }
				  }
				}
			//  ############################################ BOSS 9 ##########################################################
				else if ((canvas.NC[slotnum*16]==44)||(canvas.NC[slotnum*16]==133)) {
				  // Types 44 and 133 use +6 as a 9-frame timer and +4, the action cell, as a
				  // two-value flag that is toggled each time the timer wraps to 0.
				  canvas.NC[slotnum*16+6]++;
				  if (canvas.NC[slotnum*16+6]==9) {
				    canvas.NC[slotnum*16+6]=0;
				    // The flag only goes from 0 to 1 while y is at most H-15, so near the bottom
				    // it stays 0 once cleared.
				    if (canvas.NC[slotnum*16+4]==1) canvas.NC[slotnum*16+4]=0;
				    else if ((canvas.NC[slotnum*16+4]==0)&&(canvas.NC[slotnum*16+2]<=(canvas.H-15))) 
				      canvas.NC[slotnum*16+4]=1;
				  }
				  // Falls 3 per frame whatever the flag holds and is marked with 1000 once more
				  // than 30 below the bottom edge.
				  canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+3;
				  if (canvas.NC[slotnum*16+2]>(canvas.H+30)) canvas.NC[slotnum*16+3]=1000; 
				}
			//  ############################################ BOSS 5 ##########################################################
				else if (canvas.NC[slotnum*16]==45) { // RED BOSS 5  this is what it does  
				  // The +4 cell here is the action cell, so the four states are: fall 5 per frame
				  // until y reaches 45, wait, fire, leave.
				  if (canvas.NC[slotnum*16+4]==0) { //coming down
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (canvas.NC[slotnum*16+2]>=45) { // 1st stop
				      canvas.NC[slotnum*16+4]=1;

				    }

				  }
				  else if (canvas.NC[slotnum*16+4]==1) { //delay before firing
				    // Counts +6, the same cell as slotctr, up to 8 before the firing state starts.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==8) {
				      canvas.NC[slotnum*16+8]=1; //try carrying to shootit
				      canvas.NC[slotnum*16+9]=0; // not boss; for move_sprite
				      canvas.NC[slotnum*16+4]=2; //firing
				    }
				  }
				  else if (canvas.NC[slotnum*16+4]==2) { //firing
				    // State 2 keeps counting the same cell from the 8 left by state 1, so it
				    // reaches 15 after 7 more frames, then resets it to 0 for state 3.
				    canvas.NC[slotnum*16+6]++;
				    if (canvas.NC[slotnum*16+6]==15) {
				      canvas.NC[slotnum*16+6]=0; canvas.NC[slotnum*16+4]=3; // leave now
				    }
				  }  	
				  else if (canvas.NC[slotnum*16+4]==3) { //leaving now 
				    // Waits until the counter passes 5, then climbs 6 per frame; below -10 the
				    // life cell is set to 1000.
				    canvas.NC[slotnum*16+6]++;
				    if (canvas.NC[slotnum*16+6]>5) {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-6;
				      if (canvas.NC[slotnum*16+2]<-10) canvas.NC[slotnum*16+3]=1000; 
				    } 
				  }
				}
			//  ############################################ BOSS 6, 7  ##########################################################
				else if (canvas.NC[slotnum*16]==50) {  
				  // Falls 6 per frame to a stop row of 30 on screens under 140 high, else 50, then
				  // goes to state 4, a four-frame wait, before aiming.
				  if (canvas.NC[slotaction]==0) { 
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+6;
				    if (((canvas.NC[slotnum*16+2]>=30)&&(canvas.H<140))||((canvas.NC[slotnum*16+2]>=50)&&(canvas.H>=140)))
				      canvas.NC[slotaction]=4;
				  }

				  else if (canvas.NC[slotaction]==1) { // locate shiptarget
				    // Aims once: the target x comes from GetShootTarget via aimedX, but the target
				    // y is the bottom edge H rather than aimedY, so the slot heads for the point
				    // (aimedX, H).
				    canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
				    canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				    canvas.NC[slotpar2]=canvas.aimedX;
				    canvas.NC[slotpar3]=canvas.H;
				    canvas.NC[slotaction]=2;                  
				  }
				  // A plain if, not else-if, so the slot moves on the same frame state 1 sets up
				  // the target. Following continues only while x is strictly between 0 and W and y
				  // is above H; the first frame outside that box switches to state 3, which marks
				  // the slot on that same frame.
				  if (canvas.NC[slotaction]==2) { // move shot toward ship
				    if ((canvas.NC[slotnum*16+1]>0)&&(canvas.NC[slotnum*16+1]<canvas.W)&&(canvas.NC[slotnum*16+2]<canvas.H)) {
				      // MoveAndFollow returns the next position through canvas.followX and canvas.followY,
				      // which must be read back straight after the call.
				      canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar2],
				      canvas.NC[slotpar3]); 
				      canvas.NC[slotnum*16+1]=canvas.followX;
				      canvas.NC[slotnum*16+2]=canvas.followY;
				    }
				    else canvas.NC[slotaction]=3;
				  }
				  if (canvas.NC[slotaction]==3) canvas.NC[slotnum*16+3]=1000; //remove when off screen
				  // State 4 is checked last, so when the counter exceeds 3 (four frames) and it
				  // switches to state 1, aiming waits for the next call.
				  if (canvas.NC[slotaction]==4) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>3) { 
				      canvas.NC[slotctr]=0; 
				      canvas.NC[slotaction]=1; }
				  }
				}
			//  ############################################ BOSS 8 ##########################################################
				else if ((canvas.NC[slotnum*16]==51)||(canvas.NC[slotnum*16]==52)) {
				  // Type 51 slides in leftward and 52 rightward, 6 per frame; the stop is 34 from
				  // the edge on screens at least 170 wide, else 25. Example: W 176, type 51 stops
				  // at the first x at or below 142.
				  if (canvas.NC[slotaction]==0) { 
				    if (canvas.NC[slotnum*16]==51) {
				      //move in to stop
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-6;
				      if (((canvas.NC[slotnum*16+1]<=(canvas.W-34))&&(canvas.W>=170))||
					  ((canvas.NC[slotnum*16+1]<=(canvas.W-25))&&(canvas.W<170))) 
					canvas.NC[slotaction]=1; //stop and wait a bit then shoot
				    } 
				    else {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+6;
				      if (((canvas.NC[slotnum*16+1]>=34)&&(canvas.W>=170))||
					  ((canvas.NC[slotnum*16+1]>=25)&&(canvas.W<170))) 
					canvas.NC[slotaction]=1; //stop and wait a bit then shoot
				    } 

				  } 
				  else if (canvas.NC[slotaction]==1) { // pause before shooting
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==8) {
				      canvas.NC[slotnum*16+8]=1; //try carrying to shootit
				      canvas.NC[slotnum*16+9]=0; // not boss; for move_sprite
				      canvas.NC[slotaction]=2; //firing
				    }
				  } 
				  else if (canvas.NC[slotaction]==2) { // shooting
				    canvas.NC[slotctr]++;
				    // The volley fires only when WZ is 4 or distance is 5000. Otherwise the state still
				    // advances, so the ship leaves without shooting.
				    if (canvas.NC[slotctr]==15) {
				      if ((canvas.WZ==4)||(canvas.distance==5000)) {
					// After each ShotIt the slot's position is written into fields 5 and 6 of the
					// newest shot record, index shotCount-1 with 7 ints per shot, so each pair of
					// writes must follow its own ShotIt call. Headings 0, 339 and 20 give a
					// three-way spread around heading 0.
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,9,0); 
					canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1];
					canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2];
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],339,9,0);				 
					canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1];
					canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2];
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],20,9,0);				 
					canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1];
					canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2];
				      }
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=3; }
				  } 
				  else if (canvas.NC[slotaction]==3) { //move out to off screen and remove
				    // Waits 6 frames, then reverses its entry direction at 6 per frame: 51 moves
				    // right and 52 left, each marked once more than 10 past that edge.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>5) {
				      if (canvas.NC[slotnum*16]==51) {
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+6;
					if (canvas.NC[slotnum*16+1]>canvas.W+10) 
					  canvas.NC[slotlife]=1000; //kill 
				      }
				      else {
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-6;
					if (canvas.NC[slotnum*16+1]<-10) canvas.NC[slotlife]=1000; }
				    }
				  } 

				}
			//  ############################################ BOSS 11, 12 ##########################################################
				else if ((canvas.NC[slotnum*16]==53)||(canvas.NC[slotnum*16]==54)) {
				  // State 0 moves and fires together: shots at counter 10, 17, 24 and 31 while x
				  // moves 5 per frame toward 45 (type 53) or W-45 (type 54). Once the stop is
				  // reached the state changes and any shot not yet fired is skipped.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==10) canvas.ShotIt(canvas.NC[slotnum*16+1]+1, canvas.NC[slotnum*16+2]+4,0,21,0); 
				    if (canvas.NC[slotctr]==17) canvas.ShotIt(canvas.NC[slotnum*16+1]+1, canvas.NC[slotnum*16+2]+4,0,21,0); 
				    if (canvas.NC[slotctr]==24) canvas.ShotIt(canvas.NC[slotnum*16+1]+1, canvas.NC[slotnum*16+2]+4,0,21,0); 
				    if (canvas.NC[slotctr]==31) canvas.ShotIt(canvas.NC[slotnum*16+1]+1, canvas.NC[slotnum*16+2]+4,0,21,0); 

				    if (canvas.NC[slotnum*16]==53) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
				      // On arrival the target is fixed at (aimedX, H) as in type 50, and the
				      // following block below runs on this same frame.
				      if (canvas.NC[slotnum*16+1]<45) { 
					canvas.NC[slotaction]=1;
					canvas.GetShootTarget(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],
					canvas.playerX, canvas.playerY); 
					canvas.NC[slotpar2]=canvas.aimedX;
					canvas.NC[slotpar3]=canvas.H;
				      }
				    }
				    else {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+5;
				      if (canvas.NC[slotnum*16+1]>(canvas.W-45)) { 
					canvas.NC[slotaction]=1;
					canvas.GetShootTarget(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],
					canvas.playerX, canvas.playerY); 
					canvas.NC[slotpar2]=canvas.aimedX;
					canvas.NC[slotpar3]=canvas.H;
				      }
				    }

				  }
				  // Same bounds test as type 50: leaving the box 0<x<W, y<H ends in state 2 and
				  // the slot is marked on that frame.
				  if (canvas.NC[slotaction]==1) { // move shot toward ship
				    if ((canvas.NC[slotnum*16+1]>0)&&(canvas.NC[slotnum*16+1]<canvas.W)&&(canvas.NC[slotnum*16+2]<canvas.H)) {
				      canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar2],
				      canvas.NC[slotpar3]); 
				      canvas.NC[slotnum*16+1]=canvas.followX;
				      canvas.NC[slotnum*16+2]=canvas.followY;
				    }
				    else canvas.NC[slotaction]=2;
				  }
				  if (canvas.NC[slotaction]==2) canvas.NC[slotnum*16+3]=1000; //remove when off screen
				}

			//  ############################################ BOSS 13, 14 ##########################################################
				else if ((canvas.NC[slotnum*16]==55)||(canvas.NC[slotnum*16]==56)||
				  (canvas.NC[slotnum*16]==82)||(canvas.NC[slotnum*16]==83)||
				  (canvas.NC[slotnum*16]==125)||(canvas.NC[slotnum*16]==126)) {
				  // State 0 first caps y at H-80 on screens under 140 high, then slides in 6 per
				  // frame. Types 55, 82, 125 move left and stop 34 (30 on narrow screens) from the
				  // right edge, then head for (50, H); the others move right and head for (W-50,
				  // H). Only 55 and 56 fire a kind-21 shot at the stop.
				  if (canvas.NC[slotaction]==0) {

				    if ((canvas.H<140)&&(canvas.NC[slotnum*16+2]>(canvas.H-80)))     canvas.NC[slotnum*16+2]=canvas.H-80;  
				    if ((canvas.NC[slotnum*16]==55)||(canvas.NC[slotnum*16]==82)||(canvas.NC[slotnum*16]==125)) {
				      //move in to stop
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-6;
				      if (((canvas.NC[slotnum*16+1]<=(canvas.W-34))&&(canvas.W>=170))||
					  ((canvas.NC[slotnum*16+1]<=(canvas.W-30))&&(canvas.W<170))){
					canvas.NC[slotaction]=3; //wait a bit then shoot
					canvas.NC[slotpar2]=50; canvas.NC[slotpar3]=canvas.H;                       
					if (canvas.NC[slotnum*16]==55) 
					  canvas.ShotIt(canvas.NC[slotnum*16+1]+1,canvas.NC[slotnum*16+2]+4,0,21,0);
				      }
				    } 
				    else {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+6;
				      if (((canvas.NC[slotnum*16+1]>=34)&&(canvas.W>=170))||
					  ((canvas.NC[slotnum*16+1]>=30)&&(canvas.W<170))) {
					canvas.NC[slotaction]=3; //wait a bit then shoot
					canvas.NC[slotpar2]=(canvas.W-50);  canvas.NC[slotpar3]=canvas.H;
					if (canvas.NC[slotnum*16]==56)  
					  canvas.ShotIt(canvas.NC[slotnum*16+1]+1,canvas.NC[slotnum*16+2]+4,0,21,0);

				      }
				    } 

				  } 
				  else if (canvas.NC[slotaction]==1) { // move shot toward ship
				    if ((canvas.NC[slotnum*16+1]>0)&&(canvas.NC[slotnum*16+1]<canvas.W)&&(canvas.NC[slotnum*16+2]<canvas.H)) {
				      canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar2],
				      canvas.NC[slotpar3]); 
				      canvas.NC[slotnum*16+1]=canvas.followX;
				      canvas.NC[slotnum*16+2]=canvas.followY;
				    }
				    else canvas.NC[slotaction]=2;
				  }

				  if (canvas.NC[slotaction]==2) 
				    canvas.NC[slotnum*16+3]=1000; //remove when off screen
				  // Checked last, so a state-3 slot waits 6 frames and starts following only on
				  // the next call; the target was already set in state 0.
				  if (canvas.NC[slotaction]==3) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>5) {
				      canvas.NC[slotctr]=0;
				      canvas.NC[slotaction]=1;
				    }
				  } 

				}
			//  ############################################ BOSS 15, 16, 17 ANNIMITCH ##########################################################
				else if ((canvas.NC[slotnum*16]==57)||(canvas.NC[slotnum*16]==58)||(canvas.NC[slotnum*16]==59)) {
				  // Entry per type, all at 5 per frame: 57 falls to y 30, 58 moves left to W-35,
				  // 59 moves right to 35.
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16]==57) { 
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				      if (canvas.NC[slotnum*16+2]>=30) canvas.NC[slotaction]=1;
				    }
				    else if (canvas.NC[slotnum*16]==58) { 
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
				      if (canvas.NC[slotnum*16+1]<=(canvas.W-35)) canvas.NC[slotaction]=1;
				    }
				    else if (canvas.NC[slotnum*16]==59) { 
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+5;
				      if (canvas.NC[slotnum*16+1]>=35) canvas.NC[slotaction]=1;
				    }

				  } 
				  else if (canvas.NC[slotaction]==1) { 
				    canvas.NC[slotctr]++;
				    // One kind-21 shot 8 below the slot on the first frame of state 1; after
				    // counter 5 the slot retreats the way it came and sets life 1000 once past the
				    // edge (y below -10, x beyond W+20 or below -20).
				    if (canvas.NC[slotctr]==1) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1]+0,canvas.NC[slotnum*16+2]+8,0,21,0); 
				    }
				    if (canvas.NC[slotctr]>5) {
				      if (canvas.NC[slotnum*16]==57) { 
					canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-5;
					if (canvas.NC[slotnum*16+2]<-10) 
					  canvas.NC[slotlife]=1000; //kill 
				      }
				      else  if (canvas.NC[slotnum*16]==58) { 
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+5;
					if (canvas.NC[slotnum*16+1]>(canvas.W+20)) 
					  canvas.NC[slotlife]=1000; //kill 
				      }
				      else  if (canvas.NC[slotnum*16]==59) { 
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
					if (canvas.NC[slotnum*16+1]<-20) 
					  canvas.NC[slotlife]=1000; //kill 
				      }
				    }  
				  }

				}
			//  ############################################ BOSS 18 ##########################################################
				else if (canvas.NC[slotnum*16]==61) {
				  // Registers one homer record of three ints (x, y-7, 0) at index homerCount and
				  // bumps the count, before descending.
				  if (canvas.NC[slotaction]==0) {
				    canvas.homers[canvas.homerCount*3]=canvas.NC[slotnum*16+1]; // start shot at top left and shoot down on screen   
				    canvas.homers[canvas.homerCount*3+1]=canvas.NC[slotnum*16+2]-7;
				    canvas.homers[canvas.homerCount*3+2]=0;             
				    canvas.homerCount++;
				    canvas.NC[slotaction]=1;
				  }
				  else if (canvas.NC[slotaction]==1) {
				    // Falls 3 per frame while y is under 12 and then snaps to exactly 12. Example:
				    // a start at 5 goes 8, 11, 14, and the next frame sets it back to 12 and moves
				    // to state 2.
				    if (canvas.NC[slotnum*16+2]<12) 
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+3;
				    else {
				      canvas.NC[slotaction]=2; canvas.NC[slotnum*16+2]=12; }                 
				  }

				  else if (canvas.NC[slotaction]==2) {
				    canvas.NC[slotctr]++;
				    // On counter 3 fires three kind-9 shots from 10 below the slot at headings 0,
				    // 15 and 344, each with its origin written into the newest shot record;
				    // counter 8 ends the stay and the slot climbs 3 per frame until above -10.
				    if (canvas.NC[slotctr]==3) { //fire 3 shots & get some pause
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]+10,0,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+10; 
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]+10,15,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+10; 
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]+10,344,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+10; 
				    }

				    if (canvas.NC[slotctr]>7) {
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=3; }
				  }
				  else if (canvas.NC[slotaction]==3) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-3;
				    if (canvas.NC[slotnum*16+2]<-10) 
				      canvas.NC[slotlife]=1000; //kill 
				  }
				}
			//  ############################################ BOSS 19, 20, 21, 22 ##########################################################
				else if ((canvas.NC[slotnum*16]==62)||(canvas.NC[slotnum*16]==70)||(canvas.NC[slotnum*16]==92)||(canvas.NC[slotnum*16]==93)) {
				  // Snaps x to 19 or W-20 by the half the slot is in; x exactly W/2 goes to 19.
				  // Types 70 and 93 also restart 10 below the bottom edge.
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16+1]>(canvas.W/2)) canvas.NC[slotnum*16+1]=canvas.W-20; //put on whichever side of the screen they are closer to 
				    else canvas.NC[slotnum*16+1]=19;                   

				    if ((canvas.NC[slotnum*16]==70)||(canvas.NC[slotnum*16]==93)) canvas.NC[slotnum*16+2]=canvas.H+10; //start beneath bottom
				    canvas.NC[slotaction]=1;
				  }
				  else if (canvas.NC[slotaction]==1) { //bat swoops across
				    // 70 and 93 climb 4 per frame until above H-50; 62 and 92 fall 4 per frame
				    // until below row 70.
				    if ((canvas.NC[slotnum*16]==70)||(canvas.NC[slotnum*16]==93)) {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-4;
				      if (canvas.NC[slotnum*16+2]<(canvas.H-50)) canvas.NC[slotaction]=2;
				    }
				    else {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+4;
				      if (canvas.NC[slotnum*16+2]>70) canvas.NC[slotaction]=2; }                 
				  }
				  else if (canvas.NC[slotaction]==2) {
				    // After 3 frames the slot changes its own type and clears action and counter,
				    // so the next call runs that type's branch from state 0. Right half: 64 for
				    // types under 90 (62, 70) or 96 for 92 and 93; left half: 65 or 97. Example: W
				    // 176, x 156, type 92 becomes 96.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>2) { //bat flaps wings
				      if (canvas.NC[slotnum*16+1]>(canvas.W/2)) {
					if (canvas.NC[slotnum*16]<90) 
					  canvas.NC[slotnum*16]=64;
					else canvas.NC[slotnum*16]=96;
				      } else {
					if (canvas.NC[slotnum*16]<90) 
					  canvas.NC[slotnum*16]=65;
					else canvas.NC[slotnum*16]=97; }
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=0; }
				  }

				}
			//  ############################################ BOSS 22, 23 bats in buildings ##########################################################
				else if ((canvas.NC[slotnum*16]==63)||
				(canvas.NC[slotnum*16]==88)) {
				  // Falls 10 per frame to y 30, waits 5 frames, fires once, then after 11 frames
				  // climbs 10 per frame until above -10.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				    if (canvas.NC[slotnum*16+2]>=30) canvas.NC[slotaction]=1;
				  }
				  else if (canvas.NC[slotaction]==1) { //wait a bit 
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==5) {
				      canvas.NC[slotctr]=0; 
				      if (canvas.NC[slotnum*16]==88) {
					// Type 88 aims: GetShootTarget from 16 above the slot, then ShotIt with aimedX
					// and aimedY in the third and fifth arguments and kind 200. Type 63 drops a
					// plain kind-2 shot from 16 below instead.
					canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
					(canvas.NC[slotnum*16+2]-16),canvas.playerX, canvas.playerY); 
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]-16,
					canvas.aimedX, 200, canvas.aimedY); }
				      else {
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+16,0,2,0); //bullet
				      }
				      canvas.NC[slotaction]=2; }
				  }
				  else if (canvas.NC[slotaction]==2) { //fly away
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>10) {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-10;
				      if (canvas.NC[slotnum*16+2]<-10) 
					canvas.NC[slotlife]=1000; //kill 
				    }
				  }

				}
			//  ############################################ BOSS 24, 25 metal buildings ##########################################################
				else if ((canvas.NC[slotnum*16]==64)||(canvas.NC[slotnum*16]==65)||(canvas.NC[slotnum*16]==94)||(canvas.NC[slotnum*16]==95)) 
				   {

				  // State 0 stores the centre point (start x, y+20) and a start angle: 195 for 64
				  // and 94, which then rises by 15, or 165 for 65 and 95, which falls by 15. State
				  // 1 is a plain if, so it runs on the same frame.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotpar1]=canvas.NC[slotnum*16+1]; //save start x 
				    if ((canvas.NC[slotnum*16]==64)||(canvas.NC[slotnum*16]==94)) {
				      canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]+20;
				      canvas.NC[slotpar3]=270-75;
				    }
				    else { canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]+20;
				    canvas.NC[slotpar3]=90+75;
				    }
				    canvas.NC[slotaction]=1;
				  }
				  if (canvas.NC[slotaction]==1) {
				    // Places the slot on an ellipse around the stored point: x offset
				    // 30*sineval>>14, y offset 20*cosval>>14. The shift divides by 16384, so a
				    // sineval of 16384 would give an x offset of exactly 30; as an arithmetic
				    // shift it rounds negative products down, so -1>>14 is -1.
				    canvas.getSineCos(canvas.NC[slotpar3]);
				    canvas.GI=(canvas.sineval)*30;
				    canvas.HI= (canvas.cosval)*20;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];               
				    if ((canvas.NC[slotnum*16]==64)||(canvas.NC[slotnum*16]==94)) {
				      // 195 reaches 270 in 5 steps and 165 reaches 90 in 5 steps, so both arcs
				      // take five frames before the 7-per-frame fall of state 2 starts.
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]+15;
				      if (canvas.NC[slotpar3]>=270) canvas.NC[slotaction]=2;
				    }
				    else { 
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]-15;
				      if (canvas.NC[slotpar3]<=90) canvas.NC[slotaction]=2;
				    }  
				  }

				  if (canvas.NC[slotaction]==2) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+7;
				    if (canvas.NC[slotnum*16+2]>(canvas.H+15)) canvas.NC[slotlife]=1000;
				  }
				}
			//  ############################################ BOSS 26 ##########################################################
				else if (canvas.NC[slotnum*16]==66) {
				  // Falls 8 per frame on screens under 140 high, else 10; life is set to 1000 once
				  // more than 10 below the bottom.
				  if (canvas.H<140) canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+8;
				  else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				  if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotlife]=1000;

				}

			//  ############################################ BOSS 27, 28 ASTEROIDS ##########################################################
				else if ((canvas.NC[slotnum*16]==67)||(canvas.NC[slotnum*16]==68)) { 
				  // Both types fall and drift sideways 8 per frame on screens under 141 high, else
				  // 10. The +4 cell, the action cell, is the drift flag: for 67, 0 means x grows
				  // and 1 means it shrinks; for 68 the reverse.
				  if (canvas.NC[slotnum*16]==67) {
				    if (canvas.H<141) canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+8;
				    else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				    if (canvas.NC[slotnum*16+4]==0) {
				      if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+8;
				      else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;
				    } else {
				      if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-8;
				      else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;
				    }
				  } else {
				    if (canvas.H<141) canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+8;
				    else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				    if (canvas.NC[slotnum*16+4]==0) {
				      if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-8;
				      else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;
				    } else {
				      if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+8;
				      else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;
				    }
				  } 

				  // Reaching either wall, 25 from the edge, flips the flag, calls DestroyIt at the
				  // position before pinning, and pins x to the wall. Example: W 176, x 146 moving
				  // by +10 gives 156, at least 151, so DestroyIt gets 156, x becomes 151 and the
				  // drift reverses.
				  if (canvas.NC[slotnum*16+1]>=(canvas.W-25)) {
				    if (canvas.NC[slotnum*16+4]==1) canvas.NC[slotnum*16+4]=0;
				    else canvas.NC[slotnum*16+4]=1;
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);
				    canvas.NC[slotnum*16+1]=canvas.W-25;

				  } 
				  if (canvas.NC[slotnum*16+1]<=25) {
				    if (canvas.NC[slotnum*16+4]==1) canvas.NC[slotnum*16+4]=0;
				    else canvas.NC[slotnum*16+4]=1;                
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);
				    canvas.NC[slotnum*16+1]=25;
				  }

				  // Off the bottom the slot is marked through the life cell at +3.
				  if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotnum*16+3]=1000;

				}
			//  ############################################ BOSS 29 ASTEROID FIELD BOSS ##########################################################
				else if (canvas.NC[slotnum*16]==69) {
				  // Spawns eight slots of types 66, 67 and 68 in one frame, staggered from y 0 up
				  // to -150, then on the next call marks itself.
				  if (canvas.NC[slotaction]==0) {
				    canvas.SendEnemy(66, canvas.W/2,0,100,0);
				    canvas.SendEnemy(67, canvas.W-30,-20,100,0);
				    canvas.SendEnemy(68, canvas.W/2,-50,100,0);
				    canvas.SendEnemy(66, canvas.W-30,-60,100,0);
				    canvas.SendEnemy(67, canvas.W/2,-90,100,0);
				    canvas.SendEnemy(66, 30,-110,100,0);
				    canvas.SendEnemy(68, canvas.W/2,-130,100,0);
				    canvas.SendEnemy(67, canvas.W-30,-150,100,0);

				    canvas.NC[slotaction]=1;
				  } else  canvas.NC[slotlife]=1000;

				}
			//  ############################################ BOSS 30 ATTACHED FLAK GUNS ##########################################################
				else if (canvas.NC[slotnum*16]==71) {

				  // On screens under 150 wide, a gun spawned exactly at W/2-16 or W/2+16 is sent
				  // to state 100 and marked this frame by the last check in the branch; no homer
				  // is registered because the next block needs state 0.
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16+1]==((canvas.W/2)-16)&&(canvas.W<150))  //left too
				      canvas.NC[slotaction]=100;     
				    if (canvas.NC[slotnum*16+1]==((canvas.W/2)+16)&&(canvas.W<150))  //right doesnt move
				      canvas.NC[slotaction]=100;     
				  }
				  // From here the gun repeats type 61's start: one homer record, fall to y 12,
				  // then a 4-frame wait in state 2.
				  if (canvas.NC[slotaction]==0) {
				    canvas.homers[canvas.homerCount*3]=canvas.NC[slotnum*16+1]; 
				    canvas.homers[canvas.homerCount*3+1]=canvas.NC[slotnum*16+2]-7;
				    canvas.homers[canvas.homerCount*3+2]=0;             
				    canvas.homerCount++;
				    canvas.NC[slotaction]=1;
				  }
				  else if (canvas.NC[slotaction]==1) {
				    if (canvas.NC[slotnum*16+2]<12) 
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+3;
				    else {
				      canvas.NC[slotaction]=2; canvas.NC[slotnum*16+2]=12; } }                 

				  else if (canvas.NC[slotaction]==2) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>3) canvas.NC[slotaction]=3;
				  }
				  else if (canvas.NC[slotaction]==3) {
				    if (canvas.H<141) canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+8;
				    else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				    // It stops at H-10. The side is chosen by comparing x with W/2. x equal to W/2
				    // goes to state 7 instead of sliding.
				    if (canvas.NC[slotnum*16+2]>(canvas.H-10)) {
				      canvas.NC[slotnum*16+2]=canvas.H-10; canvas.NC[slotctr]=0; //dont let flak gun get off bottom of screen
				      // The left arc centres 12 to the right of the gun with angle 250 falling by
				      // 30; the right arc centres 12 to the left with angle 100 rising by 30.
				      if (canvas.NC[slotnum*16+1]<(canvas.W/2)) { canvas.NC[slotpar3]=250;
				      canvas.NC[slotpar1]=(canvas.NC[slotnum*16+1]+12); canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]; 
				      canvas.NC[slotaction]=4; }
				      else if (canvas.NC[slotnum*16+1]>(canvas.W/2)) { canvas.NC[slotpar3]=100;
				      canvas.NC[slotpar1]=(canvas.NC[slotnum*16+1]-12); canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]; 
				      canvas.NC[slotaction]=5; }  // slide right or left
				      else canvas.NC[slotaction]=7;
				    }
				  }
				  else if ((canvas.NC[slotaction]==4)||(canvas.NC[slotaction]==5)) {
				    // x offset is 12*sineval>>14; the y offset uses 5*cosval, or 3*cosval on
				    // screens wider than 170 once the first arc is done and the counter is 1.
				    canvas.getSineCos(canvas.NC[slotpar3]);
				    canvas.GI=(canvas.sineval)*12;
				    if ((canvas.W<=170)||((canvas.W>170)&&(canvas.NC[slotctr]==0))) canvas.HI= (canvas.cosval)*5;
				    else canvas.HI= (canvas.cosval)*3;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2]; 
				    // State 4 angles run 250, 220, ... 40, so the arc ends after 7 steps. On
				    // screens wider than 170 a second arc follows: the counter becomes 1, the
				    // centre resets 12 right of the current x and the angle restarts at 250; the
				    // end of that arc sends the gun to state 6.
				    if (canvas.NC[slotaction]==4) {
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]-30;
				      if (canvas.NC[slotpar3]<=50) {
					if (canvas.W>170) { if (canvas.NC[slotctr]>0) {
					  canvas.NC[slotaction]=6; canvas.NC[slotctr]=0; } else {
					  canvas.NC[slotctr]=1; 
					  canvas.NC[slotpar3]=250;
					  canvas.NC[slotpar1]=(canvas.NC[slotnum*16+1]+12);
					  canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]; 
					  canvas.NC[slotaction]=4; }}
					else  canvas.NC[slotaction]=6;
				      }
				    }
				    else if (canvas.NC[slotaction]==5) {
				      // State 5 angles run 100, 130, ... 280, ending after 6 steps; the
				      // wide-screen second arc works as in state 4.
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]+30;
				      if (canvas.NC[slotpar3]>=270) {
					if (canvas.W>170) { if (canvas.NC[slotctr]>0) {
					  canvas.NC[slotaction]=6; canvas.NC[slotctr]=0; } else {
					  canvas.NC[slotctr]=1; 
					  canvas.NC[slotpar3]=100;
					  canvas.NC[slotpar1]=(canvas.NC[slotnum*16+1]-12);
					  canvas.NC[slotpar2]=canvas.NC[slotnum*16+2]; 
					  canvas.NC[slotaction]=5; }}
					else  canvas.NC[slotaction]=6;
				      }
				    }
				  }
				  // States 6, 7, 8 and 100 are checked after the arcs with plain ifs, so a state
				  // set above takes effect on the same frame. State 7 rises 4 per frame until
				  // above H-20, then state 8 falls 3 per frame until marked below H+10.
				  if (canvas.NC[slotaction]==6) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;  // exit bottom of screen
				    if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotlife]=1000;
				  }
				  if (canvas.NC[slotaction]==7) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-4;
				    if (canvas.NC[slotnum*16+2]<(canvas.H-20)) canvas.NC[slotaction]=8;
				  }
				  else if (canvas.NC[slotaction]==8) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+3;  // back down again
				    if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotlife]=1000;
				  }
				  if (canvas.NC[slotaction]==100) canvas.NC[slotlife]=1000;
				}

			//  ############################################ BOSS 31,  32, 33 rows of aliens  ##########################################################
				else if ((canvas.NC[slotnum*16]==76)||(canvas.NC[slotnum*16]==77)||(canvas.NC[slotnum*16]==78)||
				  (canvas.NC[slotnum*16]==79)||(canvas.NC[slotnum*16]==80)||(canvas.NC[slotnum*16]==81)) {

				  // Applied every frame in every state, so these types never sit lower than H-85.
				  if (canvas.NC[slotnum*16+2]>(canvas.H-85)) canvas.NC[slotnum*16+2]=(canvas.H-85); //on all versions-dont get below a certain height
				  if (canvas.NC[slotaction]==0) { //enter formation
				    // Types 76, 77, 80 move x down 10 per frame and 78, 79, 81 up 10. Stops: 76
				    // and 80 at W-35 (W-25 under 150 wide), 77 at W-55, 78 and 81 at 35 (25 under
				    // 150 wide), 79 at 55.
				    if ((canvas.NC[slotnum*16]==76)||(canvas.NC[slotnum*16]==77)||(canvas.NC[slotnum*16]==80))
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;  //from left side
				    if ((canvas.NC[slotnum*16]==78)||(canvas.NC[slotnum*16]==79)||(canvas.NC[slotnum*16]==81))
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;  //from right side
				    if (((canvas.NC[slotnum*16+1]<=(canvas.W-35))&&(canvas.NC[slotnum*16]==76)&&(canvas.W>149))||
					((canvas.NC[slotnum*16+1]<=(canvas.W-25))&&(canvas.NC[slotnum*16]==76)&&(canvas.W<150)))
				      canvas.NC[slotaction]=1;
				    if ((canvas.NC[slotnum*16+1]<=(canvas.W-55))&&(canvas.NC[slotnum*16]==77)) 
				      canvas.NC[slotaction]=1;
				    if (((canvas.NC[slotnum*16+1]<=(canvas.W-35))&&(canvas.NC[slotnum*16]==80)&&(canvas.W>149))||
					((canvas.NC[slotnum*16+1]<=(canvas.W-25))&&(canvas.NC[slotnum*16]==80)&&(canvas.W<150)))
				      canvas.NC[slotaction]=1;
				    if (((canvas.NC[slotnum*16+1]>=35)&&(canvas.NC[slotnum*16]==78)&&(canvas.W>149))||
					((canvas.NC[slotnum*16+1]>=25)&&(canvas.NC[slotnum*16]==78)&&(canvas.W<150)))
				      canvas.NC[slotaction]=1;
				    if ((canvas.NC[slotnum*16+1]>=55)&&(canvas.NC[slotnum*16]==79)) 
				      canvas.NC[slotaction]=1;
				    if (((canvas.NC[slotnum*16+1]>=35)&&(canvas.NC[slotnum*16]==81)&&(canvas.W>149))||
					((canvas.NC[slotnum*16+1]>=25)&&(canvas.NC[slotnum*16]==81)&&(canvas.W<150)))
				      canvas.NC[slotaction]=1;   
				  }
				  else if (canvas.NC[slotaction]==1) { // pause before shooting
				    // After 5 frames, 80 and 81 fire an aimed kind-200 shot from 16 above the
				    // slot; the rest drop a kind-2 shot from 16 below.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==5) {
				      canvas.NC[slotctr]=0; 
				      if ((canvas.NC[slotnum*16]==80)||(canvas.NC[slotnum*16]==81)) {
					canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
					(canvas.NC[slotnum*16+2]-16),canvas.playerX, canvas.playerY); 
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]-16,
					canvas.aimedX, 200, canvas.aimedY); }
				      else {
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+16,0,2,0); //bullet
				      }
				      canvas.NC[slotaction]=2; }
				  }
				  else if (canvas.NC[slotaction]==2) {
				    // After 11 frames each type reverses its entry direction at 10 per frame and
				    // sets life 1000 once more than 10 past that edge: 76, 77, 80 past W+10, the
				    // others below -10.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>10) {              
				      if ((canvas.NC[slotnum*16]==76)||(canvas.NC[slotnum*16]==77)||(canvas.NC[slotnum*16]==80))
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;  //left side exit
				      if ((canvas.NC[slotnum*16]==78)||(canvas.NC[slotnum*16]==79)||(canvas.NC[slotnum*16]==81))
					canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;  //right side exit              
				      if (((canvas.NC[slotnum*16+1]>(canvas.W+10))&&((canvas.NC[slotnum*16]==76)||
					  (canvas.NC[slotnum*16]==77)||(canvas.NC[slotnum*16]==80))))
					canvas.NC[slotlife]=1000; 
				      if (((canvas.NC[slotnum*16+1]<-10)&&((canvas.NC[slotnum*16]==78)||
					  (canvas.NC[slotnum*16]==79)||(canvas.NC[slotnum*16]==81))))
					canvas.NC[slotlife]=1000;                                   
				    }  
				  }  

				}
			//  ############################################ BOSS 34 & 35 four aliens and dart ships ##########################################################
				else if ((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==85)||
				  (canvas.NC[slotnum*16]==136)||(canvas.NC[slotnum*16]==138)){
				  if (canvas.NC[slotaction]==0) {
				    // x is set by side, and y is held at H+10 while waiting.
				    if ((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136)) canvas.NC[slotnum*16+1]=(canvas.W-35);
				    else canvas.NC[slotnum*16+1]=35;
				    canvas.NC[slotnum*16+2]=canvas.H+10;
				    // A preset counter delays the start: a preset of 3 gives 2, 1, 0, -1, so the
				    // arc begins on the fourth call; a preset of 0 begins on the first.
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<0) {
				      canvas.NC[slotctr]=0;
				      canvas.NC[slotaction]=1; 
				      // 84 and 136 arc around (W-10, 0) from angle 359 downward; 85 and 138 around
				      // (10, 0) from 0 upward. The arc is a plain if, so it runs on this same
				      // frame.
				      if ((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136)) { canvas.NC[slotpar3]=359;
				      canvas.NC[slotpar2]=0; canvas.NC[slotpar1]=(canvas.W-10);}
				      else { canvas.NC[slotpar3]=0;
				      canvas.NC[slotpar2]=0; canvas.NC[slotpar1]=10; }                    
				    }
				  } 
				  if (canvas.NC[slotaction]==1) {
				    // x offset sineval*(W-54)/2>>14 and y offset (H-15)*cosval>>14; Java
				    // multiplies sineval by W-54 before dividing by 2. The angle moves 6 per frame
				    // because the counter is 0 here, and both sides end after 12 steps: 359
				    // reaches 287 and 0 reaches 72.
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    canvas.GI=canvas.sineval*(canvas.W-54)/2;
				    canvas.HI= (canvas.H-15)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];

				    if (canvas.NC[slotctr]==0) {
				      if ((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136)) { 
					canvas.NC[slotpar3]=canvas.NC[slotpar3]-6; }
				      else { canvas.NC[slotpar3]=canvas.NC[slotpar3]+6; }
				    }
				    if (((canvas.NC[slotpar3]<=290)&&((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136)))||
					((canvas.NC[slotpar3]>=70)&&((canvas.NC[slotnum*16]==85)||(canvas.NC[slotnum*16]==138))))
				      canvas.NC[slotaction]=2;
				  } 

				  else if (canvas.NC[slotaction]==2) {
				    // Fires a three-shot fan in one frame: 136 and 138 use kind 18 at headings 0,
				    // 25, 334, the others kind 9 at 0, 20, 339. Each shot's origin fields 6 and 5
				    // are written straight after its ShotIt; the y origin is 20 or 10 below for
				    // the centre shot and 15 or 5 for the side shots.
				    if ((canvas.NC[slotnum*16]==136)||(canvas.NC[slotnum*16]==138)) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+20),0,18,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+20; }
				    else {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+10),0,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+10; }
				    canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1]; 
				    if ((canvas.NC[slotnum*16]==136)||(canvas.NC[slotnum*16]==138)) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+15),25,18,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+15; }
				    else {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+5),20,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+5; }
				    canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1]; 
				    if ((canvas.NC[slotnum*16]==136)||(canvas.NC[slotnum*16]==138)) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+15),334,18,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+15; }
				    else {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], (canvas.NC[slotnum*16+2]+5),339,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+6]= canvas.NC[slotnum*16+2]+5; }
				    canvas.shots[(canvas.shotCount-1)*7+5]= canvas.NC[slotnum*16+1];                     
				    canvas.NC[slotaction]=3;
				  }
				  else {
				    // Any state past 2 is the exit: down 4 and sideways 6 per frame. 84 and 136
				    // are marked once past W+15, 85 and 138 once below -15.
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+4;
				    if ((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136)) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+6; }
				    else {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-6; }
				    if ((canvas.NC[slotnum*16+1]>(canvas.W+15))&&
					((canvas.NC[slotnum*16]==84)||(canvas.NC[slotnum*16]==136))) 
				      canvas.NC[slotlife]=1000;
				    if ((canvas.NC[slotnum*16+1]<-15)&&
					((canvas.NC[slotnum*16]==85)||(canvas.NC[slotnum*16]==138)))
				      canvas.NC[slotlife]=1000;

				  }     
				}
			// ############################################ BOSS 36, two aliens w/machinegun moving up and down screen crossing over  ##########################################################
				else if (canvas.NC[slotnum*16]==86) { 

				  if (canvas.NC[slotaction]==0) { //check if delay before starting
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<0) { canvas.NC[slotctr]=0; canvas.NC[slotaction]=1; }
				  }

				  // A plain if after state 0, so motion starts on the frame the delay ends. The
				  // slot zigzags between x 30 and W-30 at 8 per frame while falling 5 per frame,
				  // pinned to the wall on each turn, and is marked once below H+10.
				  if (canvas.NC[slotaction]==1) { //going right
				    canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+8;
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (canvas.NC[slotnum*16+1]>(canvas.W-30)) {
				      canvas.NC[slotnum*16+1]=(canvas.W-30); canvas.NC[slotaction]=2;
				    }  
				  }

				  else if (canvas.NC[slotaction]==2) {
				    canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-8;
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (canvas.NC[slotnum*16+1]<30) {
				      canvas.NC[slotnum*16+1]=30; canvas.NC[slotaction]=1;
				    }            
				  }

				  if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotlife]=1000;
				}
			//  ############################################ BOSS 37 go off the screen ##########################################################
				else if (canvas.NC[slotnum*16]==89) { 
				  // Counts the preset counter down and sets life 0 once it goes negative; nothing
				  // else happens for this type.
				  canvas.NC[slotctr]--;
				  if (canvas.NC[slotctr]<0) canvas.NC[slotlife]=0;
				}

			//  ############################################ BOSS 38 fire at oblique angle ##########################################################
				else if (canvas.NC[slotnum*16]==96) {  
				  // Slides left 10 and down 2 per frame until x drops below 20, pinned at 20, then
				  // waits 10 frames and becomes type 95 with action and counter cleared, so the
				  // next call starts the 64/65/94/95 arc from here.
				  if (canvas.NC[slotaction]==0) {    
				    canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+2;
				    if (canvas.NC[slotnum*16+1]<20) { canvas.NC[slotnum*16+1]=20;
				    canvas.NC[slotaction]=1; }
				  }
				  else {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==10) {
				      canvas.NC[slotnum*16]=95; canvas.NC[slotctr]=0; canvas.NC[slotaction]=0; }
				  }
				}
			//  ############################################ BOSS 39 fire at oblique angle ##########################################################
				else if (canvas.NC[slotnum*16]==97) {  

				  // Mirror of type 96: slides right to W-20, waits 10 frames and becomes type 94
				  // in state 0.
				  if (canvas.NC[slotaction]==0) {  
				    canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+2;
				    if (canvas.NC[slotnum*16+1]>(canvas.W-20)) { canvas.NC[slotnum*16+1]=canvas.W-20;
				    canvas.NC[slotaction]=1;
				    }
				  }
				  else {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==10) {
				      canvas.NC[slotnum*16]=94; canvas.NC[slotctr]=0; canvas.NC[slotaction]=0; }
				  }

				}
			//  ############################################ BOSS ## mines from command post - SNAKE CHASER ##################################################### 
				else if (canvas.NC[slotnum*16]==98){ 
				  // Moves left 7 per frame under 150 wide, else 10, and is marked past -30; type
				  // 99 below is the rightward mirror, marked past W+30.
				  if (canvas.W<150) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-7;
				  else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;  
				  if (canvas.NC[slotnum*16+1]<-30) canvas.NC[slotlife]= 1000; }
			//  ############################################ BOSS ## come in from right  ##################################################### 
				else if (canvas.NC[slotnum*16]==99){ 
				  if (canvas.W<150) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+7;
				  else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+10;  
				  if (canvas.NC[slotnum*16+1]>(canvas.W+30)) canvas.NC[slotlife]= 1000; }   

			//  ############################################ BOSS 100, 47 from left  ##################################################### 
				else if ((canvas.NC[slotnum*16]==101)||(canvas.NC[slotnum*16]==102)){
				  // One shot on the first call: 101 fires kind 2 from row 0 at its x, 102 fires
				  // kind 201 from row H. Every later call only marks the slot.
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16]==101)  canvas.ShotIt(canvas.NC[slotnum*16+1],0,0,2,0);
				    else canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.H,0,201,0);
				    canvas.NC[slotaction]=1;
				  }
				  else canvas.NC[slotlife]= 1000;     
				}   
			//  ############################################ BOSS 48, 49 from above  right, left  ##################################################### 
				else if ((canvas.NC[slotnum*16]==103)||(canvas.NC[slotnum*16]==105)){ 

				  // After the preset delay, the first loop is centred at (W/2, 0): 103 starts at
				  // angle 90 and steps down 7, 105 at 270 and steps up 7, each taking 13 steps to
				  // reach 0 or 359.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<=0) { 
				      if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=90; //angle to start
				      else canvas.NC[slotpar3]=270;  
				      canvas.NC[slotpar1]=(canvas.W/2);canvas.NC[slotpar2]=0; canvas.NC[slotaction]=1;} 
				  }

				  if (canvas.NC[slotaction]==1) {  //in top to side of screen
				    canvas.getSineCos(canvas.NC[slotpar3]);  
				    // Horizontal radius W/2-25 and vertical radius H/2, each scaled by sineval or
				    // cosval and shifted right by 14.
				    canvas.GI=(canvas.W/2-25)*canvas.sineval;
				    canvas.HI=(canvas.H/2)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2]; 
				    if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=canvas.NC[slotpar3]-7;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+7;
				    if (((canvas.NC[slotnum*16]==103)&&(canvas.NC[slotpar3]<=0))||
					((canvas.NC[slotnum*16]==105)&&(canvas.NC[slotpar3]>=359))) {
				      // The second loop is centred 25 above the current position with radii 30 and
				      // 25. States 2 and 3 are plain ifs, so each new loop computes its first
				      // position on the frame it is set up.
				      canvas.NC[slotaction]=2; canvas.NC[slotpar1]=canvas.NC[slotnum*16+1]; canvas.NC[slotpar2]=(canvas.NC[slotnum*16+2]-25); 
				      if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=359;
				      else canvas.NC[slotpar3]=0; }
				  }
				  if (canvas.NC[slotaction]==2) { //loop at side of screen, now down
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    canvas.GI=30*canvas.sineval;
				    canvas.HI= 25*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    // Stepping 17 per frame, 103 goes from 359 to 172 in 11 steps and 105 from 0
				    // to 187, ending the loop with one aimed kind-13 shot.
				    if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=canvas.NC[slotpar3]-17;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+17;
				    if (((canvas.NC[slotnum*16]==103)&&(canvas.NC[slotpar3]<=180))||
					((canvas.NC[slotnum*16]==105)&&(canvas.NC[slotpar3]>=180)))
				      { canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
				      canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY);
				      canvas.NC[slotaction]=3; canvas.NC[slotpar1]=canvas.NC[slotnum*16+1]; canvas.NC[slotpar2]=(canvas.H+20); 
				      // The third loop is centred at (x, H+20). Only the angle choice sits under
				      // the if/else; the counter reset after it runs for both types and arms the
				      // one-shot flag used below.
				      if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=175;
				      else canvas.NC[slotpar3]=185; canvas.NC[slotctr]=0; } 
				  }
				  if (canvas.NC[slotaction]==3) { // loop at bottom edge of screen
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    canvas.GI=(canvas.W/2-30)*canvas.sineval;
				    // Vertical radius H+20-H/2+50; for example H 176 gives 158.
				    canvas.HI=(canvas.H+20-canvas.H/2+50)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=canvas.NC[slotpar3]-5;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+5;
				    // The counter is a one-shot flag: the first frame y is at H-10 or more, an
				    // aimed kind-13 shot fires and the flag is set, so later frames near the
				    // bottom do not fire again.
				    if (canvas.NC[slotnum*16+2]>=(canvas.H-10)) {
				      if (canvas.NC[slotctr]==0) {
					canvas.NC[slotctr]=1; canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
					canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY);
				      }
				    }
				    if (((canvas.NC[slotnum*16]==103)&&(canvas.NC[slotpar3]<=0))||
					((canvas.NC[slotnum*16]==105)&&(canvas.NC[slotpar3]>=359))) {
				      // Only the angle clamp is under the else; life 1000 is set for both types,
				      // ending the slot after 35 steps of 5 from 175 (103) or 185 (105).
				      if (canvas.NC[slotnum*16]==103) canvas.NC[slotpar3]=0;
				      else canvas.NC[slotpar3]=359; canvas.NC[slotlife]=1000; }
				  }	

				} 
			//  ############################################ BOSS 52, 53, 54, 55 move in from side, fire diagonals  ##################################################### 
				else if ((canvas.NC[slotnum*16]==104)||(canvas.NC[slotnum*16]==106)||(canvas.NC[slotnum*16]==116)||
				  (canvas.NC[slotnum*16]==118)||(canvas.NC[slotnum*16]==122)||(canvas.NC[slotnum*16]==124)||
				  (canvas.NC[slotnum*16]==108)||(canvas.NC[slotnum*16]==111)) {
				  // Each spawner maps to the type one less than its own, for example 104 spawns
				  // 103 and 111 spawns 110.
				  if (canvas.NC[slotnum*16]==104) shotcnt=103; 
				  else if (canvas.NC[slotnum*16]==106) shotcnt=105; 
				  else if (canvas.NC[slotnum*16]==108) shotcnt=107; 
				  else if (canvas.NC[slotnum*16]==111) shotcnt=110;                
				  else if (canvas.NC[slotnum*16]==116) shotcnt=115; 
				  else if (canvas.NC[slotnum*16]==118) shotcnt=117; 
				  else if (canvas.NC[slotnum*16]==122) shotcnt=121; 
				  else if (canvas.NC[slotnum*16]==124) shotcnt=123;  

				  // All four fliers are sent in one frame from the spawner's x at y -10. Each
				  // write after a SendEnemy goes to the newest record at enemyCount-1: counter
				  // presets 0, 3, 6, 9 (0, 6, 12, 18 for 116 and 118) stagger their start delays,
				  // and for types 103, 105, 107 and 110 the life cell is set to 100.
				  if (canvas.NC[slotaction]==0) { 
				    //spawn four enemies of the paired type with staggered counters
				    canvas.SendEnemy(shotcnt, canvas.NC[slotnum*16+1], -10,1,0);
				    canvas.NC[(canvas.enemyCount-1)*16+6]=0; //ctr

				    if ((shotcnt==103)||(shotcnt==105)||(shotcnt==107)||(shotcnt==110)) canvas.NC[(canvas.enemyCount-1)*16+3]=100;
				    canvas.SendEnemy(shotcnt, canvas.NC[slotnum*16+1], -10,1,0);
				    if ((canvas.NC[slotnum*16]==116)||(canvas.NC[slotnum*16]==118)) canvas.NC[(canvas.enemyCount-1)*16+6]=6; 
				    else canvas.NC[(canvas.enemyCount-1)*16+6]=3; //ctr
				    if ((shotcnt==103)||(shotcnt==105)||(shotcnt==107)||(shotcnt==110)) canvas.NC[(canvas.enemyCount-1)*16+3]=100;
				    canvas.SendEnemy(shotcnt, canvas.NC[slotnum*16+1], -10,1,0);
				    if ((canvas.NC[slotnum*16]==116)||(canvas.NC[slotnum*16]==118)) canvas.NC[(canvas.enemyCount-1)*16+6]=12; 
				    else canvas.NC[(canvas.enemyCount-1)*16+6]=6; //ctr 
				    if ((shotcnt==103)||(shotcnt==105)||(shotcnt==107)||(shotcnt==110)) canvas.NC[(canvas.enemyCount-1)*16+3]=100;
				    canvas.SendEnemy(shotcnt, canvas.NC[slotnum*16+1], -10,1,0);
				    if ((canvas.NC[slotnum*16]==116)||(canvas.NC[slotnum*16]==118)) canvas.NC[(canvas.enemyCount-1)*16+6]=18; 
				    else canvas.NC[(canvas.enemyCount-1)*16+6]=9; //ctr

				    if ((shotcnt==103)||(shotcnt==105)||(shotcnt==107)||(shotcnt==110)) canvas.NC[(canvas.enemyCount-1)*16+3]=100;
				    // The spawner marks itself on the same frame it sends the four fliers.
				    canvas.NC[slotlife]=1000;                   
				    canvas.NC[slotaction]=1;
				  }

				}
			//  ############################################ FOUR Boss SPACESHIPS THAT MOVE FROM SIDE TO SIDE W/ CIRCULAR SINE MOTION ##########################################################
				else if ((canvas.NC[slotnum*16]==107)||(canvas.NC[slotnum*16]==110)) {
				  // After the preset delay, 107 centres at x W-45 and 110 at 45; only the par1
				  // choice is under the if/else, so angle 180 and centre y 0 are set for both.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<=0) {
				      if (canvas.NC[slotnum*16]==107)  canvas.NC[slotpar1]=(canvas.W-45); 
				      else canvas.NC[slotpar1]=45; canvas.NC[slotpar3]=180; canvas.NC[slotpar2]=0;
				      canvas.NC[slotaction]=1;
				    }
				  }

				  else if (canvas.NC[slotaction]==1) { // loop around at side of screen
				    // Loop with horizontal radius 20 and vertical radius H/2. From 180, steps of
				    // 10 reach 0 (107) or 360 (110) after 18 frames, and the end fires an aimed
				    // kind-13 shot.
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    canvas.GI=(20)*canvas.sineval;
				    canvas.HI=(canvas.H/2)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    if (canvas.NC[slotnum*16]==107) canvas.NC[slotpar3]=canvas.NC[slotpar3]-10;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+10;
				    if (((canvas.NC[slotnum*16]==107)&&(canvas.NC[slotpar3]<=0))||
					((canvas.NC[slotnum*16]==110)&&(canvas.NC[slotpar3]>=359))) {
				      canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
				      canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY);                          
				      if (canvas.NC[slotnum*16]==107) canvas.NC[slotpar3]=359;
				      else canvas.NC[slotpar3]=0;
				      canvas.NC[slotaction]=2;
				      // The second loop keeps the x centre but moves the y centre to H/4 with
				      // vertical radius H/4; 9 steps of 10 take 359 to 269 or 0 to 90.
				      canvas.NC[slotpar2]=canvas.H/4;
				    }
				  }       

				  else if (canvas.NC[slotaction]==2) { // loop around at side of screen
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    canvas.GI=(20)*canvas.sineval;
				    canvas.HI=(canvas.H/4)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    if (canvas.NC[slotnum*16]==107) canvas.NC[slotpar3]=canvas.NC[slotpar3]-10;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+10;
				    if (((canvas.NC[slotnum*16]==107)&&(canvas.NC[slotpar3]<=270))||
					((canvas.NC[slotnum*16]==110)&&(canvas.NC[slotpar3]>=90))) {
				      // Sets up the wide loop: centre (10, y+20) with angle 90 for 107, (W-10,
				      // y+20) with 270 for 110, then parks in state 5 for 7 frames before state 3
				      // starts.
				      if (canvas.NC[slotnum*16]==107) { canvas.NC[slotpar3]=90;
				      canvas.NC[slotpar1]=10; canvas.NC[slotpar2]=(canvas.NC[slotnum*16+2]+20);}
				      else {canvas.NC[slotpar3]=270;
				      canvas.NC[slotpar1]=(canvas.W-10); canvas.NC[slotpar2]=(canvas.NC[slotnum*16+2]+20);}
				      canvas.NC[slotaction]=5;
				      canvas.NC[slotctr]=0;
				    }
				  }                                        

				  else if (canvas.NC[slotaction]==3) {
				    canvas.getSineCos(canvas.NC[slotpar3]);     
				    // Wide loop with radii W-75 and H/2+20, stepping 8 per frame: 90 reaches -6
				    // after 12 steps for 107, 270 reaches 366 after 12 for 110, and the slot is
				    // then marked.
				    canvas.GI=(canvas.W-75)*canvas.sineval;
				    canvas.HI=((canvas.H/2)+20)*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    if (canvas.NC[slotnum*16]==107) canvas.NC[slotpar3]=canvas.NC[slotpar3]-8;
				    else canvas.NC[slotpar3]=canvas.NC[slotpar3]+8;
				    if (((canvas.NC[slotnum*16]==107)&&(canvas.NC[slotpar3]<=0))||
					((canvas.NC[slotnum*16]==110)&&(canvas.NC[slotpar3]>=359))) {
				      if (canvas.NC[slotnum*16]==107) canvas.NC[slotpar3]=10;
				      else canvas.NC[slotpar3]=349;
				      canvas.NC[slotlife]=1000;
				    }
				    // One aimed shot the first time y is at H-10 or more, with the counter cleared
				    // by state 5 as the flag.
				    if ((canvas.NC[slotnum*16+2]>=(canvas.H-10))&&(canvas.NC[slotctr]==0)) {
				      canvas.NC[slotctr]=1; canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
				      canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY); }                 
				  }

				  else if (canvas.NC[slotaction]==5) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==7) { canvas.NC[slotaction]=3; canvas.NC[slotctr]=0;
				    }
				  } 
				}
			//  ############################################ BOSS 57, 58 fire in all directions at once ##########################################################
				else if ((canvas.NC[slotnum*16]==109)||(canvas.NC[slotnum*16]==112)) {
				  // Slides in 5 per frame: 109 leftward to W-40, 112 rightward to 40.
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16]==109) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
				      if (canvas.NC[slotnum*16+1]<=(canvas.W-40)) canvas.NC[slotaction]=1;
				    }
				    else {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+5;
				      if (canvas.NC[slotnum*16+1]>=40) canvas.NC[slotaction]=1;
				    }

				  } 
				  else if (canvas.NC[slotaction]==1) { 
				    // On the fifth frame the slot sets life 0 and fires an eight-way ring of
				    // kind-9 shots at headings 0, 180, 90, 270, 45, 135, 314, 225, each origin
				    // written to the newest shot record right after its call.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==5) {
				      canvas.NC[slotlife]=0; //remove self         
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],0,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],180,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],90,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],270,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],45,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],135,9,0);  
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],314,9,0);  
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],225,9,0);  
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]; }

				  }

				}
			//  ############################################ BOSS 113, 119, 120 spray shots in a circle ##########################################################
				else if ((canvas.NC[slotnum*16]==113)||(canvas.NC[slotnum*16]==119)||(canvas.NC[slotnum*16]==120)) {
				  // Entry at 8 per frame: 113 left to W-40, 119 right to 40, 120 down to y 45.
				  if (canvas.NC[slotaction]==0) { //move in to stop
				    if (canvas.NC[slotnum*16]==113) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-8;
				      if (canvas.NC[slotnum*16+1]<=(canvas.W-40)) canvas.NC[slotaction]=1;
				    }
				    else if (canvas.NC[slotnum*16]==119) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+8;
				      if (canvas.NC[slotnum*16+1]>=40) canvas.NC[slotaction]=1;
				    }
				    else {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+8;
				      if (canvas.NC[slotnum*16+2]>=45) canvas.NC[slotaction]=1;
				    }
				  }
				  else if ((canvas.NC[slotaction]==1)||(canvas.NC[slotaction]==2)) { //one shot per frame around the circle
				    // Maps the counter to a heading, stepping round from 90 degrees through 0.
				    if (canvas.NC[slotctr]==0) angle=90;
				    else if (canvas.NC[slotctr]==1) angle=75;
				    else if (canvas.NC[slotctr]==2) angle=50;
				    else if (canvas.NC[slotctr]==3) angle=25;
				    else if (canvas.NC[slotctr]==4) angle=0;
				    else if (canvas.NC[slotctr]==5) angle=335;
				    else if (canvas.NC[slotctr]==6) angle=310;
				    else if (canvas.NC[slotctr]==7) angle=285;
				    else if (canvas.NC[slotctr]==8) angle=260;
				    else if (canvas.NC[slotctr]==9) angle=235;
				    else if (canvas.NC[slotctr]==10) angle=210;
				    else if (canvas.NC[slotctr]==11) angle=185;
				    else if (canvas.NC[slotctr]==12) angle=160;
				    else if (canvas.NC[slotctr]==13) angle=135;
				    else if (canvas.NC[slotctr]==14) angle=110;

				    // A shot fires only for counters 0 to 12, so each round is 13 shots, one per
				    // frame, through the table above. On the frame the counter is 13 nothing
				    // fires; +7 counts rounds instead. With +7 at 0 on entry, the first pass makes
				    // it 1 and restarts from counter 0; the next makes it 2 and moves to state 3.
				    if (canvas.NC[slotctr]<13) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],angle,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				      canvas.NC[slotctr]++;
				    }
				    else {
				      canvas.NC[slotnum*16+7]++;
				      if (canvas.NC[slotnum*16+7]==1) { //second round
					canvas.NC[slotaction]=2; canvas.NC[slotctr]=0; }
				      else canvas.NC[slotaction]=3;
				    }
				  }
				  else if (canvas.NC[slotaction]==3) { //move back out and remove
				    if (canvas.NC[slotnum*16]==113) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+8;
				      if (canvas.NC[slotnum*16+1]>(canvas.W+10)) canvas.NC[slotlife]=1000;
				    }
				    else if (canvas.NC[slotnum*16]==119) {
				      // 119 and 120 leave once off the left or top edge, as 113 does off the right.
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-8;
				      if (canvas.NC[slotnum*16+1]<-10) canvas.NC[slotlife]=1000;
				    }
				    else {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-8;
				      if (canvas.NC[slotnum*16+2]<-15) canvas.NC[slotlife]=1000;
				    }
				  }
				}
			//  ############################################ BOSS 59 asteroids from above ##########################################################
				else if (canvas.NC[slotnum*16]==114) {
				  // Falls every frame, 5 on screens under 141 high, else 7. Once y reaches H/2 it
				  // also steers toward playerX by 4 or 5 per frame, stepping right when x equals
				  // playerX, and is marked once y is at least H+7.
				  if (canvas.H<141) canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				  else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+7;
				  if (canvas.NC[slotaction]==0) {
				    if (canvas.NC[slotnum*16+2]>=(canvas.H/2)) canvas.NC[slotaction]=1;
				  }
				  else {
				    if (canvas.NC[slotnum*16+1]>canvas.playerX) {
				      if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-4;
				      else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
				    } else {if (canvas.H<141) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+4;
				    else canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+5; }
				    if (canvas.NC[slotnum*16+2]>=(canvas.H+7)) canvas.NC[slotlife]=1000;                
				  }
				}
			//  ############################################ BOSS 60, 61 spinning o's ##########################################################
				else if ((canvas.NC[slotnum*16]==115)||(canvas.NC[slotnum*16]==117)) {
				  // After the preset delay, 115 loops around (-20, 0) from angle 90 and 117 around
				  // (W+20, 0) from 270, with radii 70 and H-30.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<=0) {
				      if (canvas.NC[slotnum*16]==115) {
					canvas.NC[slotpar1]=-20; canvas.NC[slotpar3]=90; }
				      else { canvas.NC[slotpar1]=(canvas.W+20);canvas.NC[slotpar3]=270; }
				      canvas.NC[slotpar2]=0;  
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=1;} 
				  }

				  else if (canvas.NC[slotaction]==1) {  //loop at side of screen
				    canvas.getSineCos(canvas.NC[slotpar3]);  
				    canvas.GI=(70)*canvas.sineval;
				    canvas.HI=((canvas.H-30))*canvas.cosval;
				    canvas.NC[slotnum*16+1]=(canvas.GI>>14)+canvas.NC[slotpar1];
				    canvas.NC[slotnum*16+2]=(canvas.HI>>14)+canvas.NC[slotpar2];
				    // 115 steps down 4: it fires one aimed kind-13 shot on the first frame the
				    // angle is at or below 30, with the counter as the flag, and is marked after
				    // 23 steps, at -2 pinned to 0. 117 mirrors this upward, firing from 330 and
				    // ending at 362 pinned to 359.
				    if (canvas.NC[slotnum*16]==115) {
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]-4;
				      if (canvas.NC[slotpar3]<=30 && canvas.NC[slotctr]==0) {
					canvas.NC[slotctr]=1; canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
					canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY);
				      }
				      if (canvas.NC[slotpar3]<=0) {canvas.NC[slotpar3]=0;canvas.NC[slotlife]=1000;} }
				    else {
				      canvas.NC[slotpar3]=canvas.NC[slotpar3]+4;
				      if (canvas.NC[slotpar3]>=329 && canvas.NC[slotctr]==0) {
					canvas.NC[slotctr]=1; canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
					canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
					canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.aimedX, 13, canvas.aimedY);
				      }
				      if (canvas.NC[slotpar3]>=359) {canvas.NC[slotpar3]=359;canvas.NC[slotlife]=1000;} }
				  } 
				} 

			//  ############################################ BOSS 62,63 LASER HOMINGS ##########################################################
				else if (canvas.NC[slotnum*16]==129) {

				  // The first call sets +8 and +9 and increments the action, so state 1 runs on
				  // that same call; from a counter of 0 it reaches 15 on the fifteenth call and
				  // the slot is marked.
				  if (canvas.NC[slotaction]==0) {

				    canvas.NC[slotnum*16+8]=1; //try carrying to shootit
				    canvas.NC[slotnum*16+9]=0; // not boss; for move_sprite
				    canvas.NC[slotaction]++;
				  }
				  if (canvas.NC[slotaction]==1) { // moving fwd
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==15)  
				      canvas.NC[slotlife]=1000;          
				  }

				}

			//  ############################################ BOSS 64,65 ##########################################################
				else if(canvas.NC[slotnum*16]==130) {
				  // Starts 10 below the bottom edge and rises 8 per frame until above H-90, then
				  // spends one frame in state 20.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotnum*16+2]=(canvas.H+10);
				    canvas.NC[slotaction]=1;
				  }
				  if (canvas.NC[slotaction]==1) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-8;
				    if (canvas.NC[slotnum*16+2]<(canvas.H-90)) canvas.NC[slotaction]=20;
				  } 
				  else if (canvas.NC[slotaction]==20) {
				    // State 20 fires four kind-95 shots at headings 20, 40, 339, 319 and sets
				    // state 2, which the plain if below runs at once: counters 1 to 3 lift the
				    // slot 2 each, counter 4 switches to state 3 and the slot falls 7 per frame
				    // from that same frame.
				    canvas.NC[slotaction]=2;
				    canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],20,95,0);
				    canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				    canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				    canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],40,95,0);
				    canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				    canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				    canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],339,95,0);
				    canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				    canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];
				    canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],319,95,0);
				    canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				    canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                
				  }                  
				  if (canvas.NC[slotaction]==2) {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>3) canvas.NC[slotaction]=3;
				    else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-2;
				  } 

				  if (canvas.NC[slotaction]==3) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+7;
				    if (canvas.NC[slotnum*16+2]>(canvas.H+10)) canvas.NC[slotlife]=1000;
				  }                
				}

			//  ############################################ BOSS ## #20 sticks out destroy chambers puzzle three  ##################################################### 

				else if (canvas.NC[slotnum*16]==131) { 
				  // Counts down a preset delay; when it ends, DestroyIt runs at the slot and 4 is
				  // written to field 2 of the newest bossParts record at bossPartCount-1, three
				  // ints per record.
				  if (canvas.NC[slotaction]==0) { //wait before start up start destroying
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]<=0) 
				    { canvas.NC[slotaction]=1; canvas.NC[slotctr]=0;
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);
				    canvas.bossParts[(canvas.bossPartCount-1)*3+2]=4; } }

				  // Plain ifs let each state begin on the frame it is set. State 1 lasts until the
				  // counter reaches 10 and then sets life 1; state 2 lasts 5 frames and then aims
				  // at the player.
				  if (canvas.NC[slotaction]==1) { // pause before showing itself
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==10) { canvas.NC[slotaction]=2;
				    canvas.NC[slotctr]=0; canvas.NC[slotlife]=1; } }

				  if (canvas.NC[slotaction]==2) { // deadly now 5 frames
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==5) {canvas.NC[slotaction]=3; canvas.NC[slotctr]=0;  
				    canvas.GetShootTarget(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				    // The target here is the full aimed point, and state 3 moves toward it until
				    // the position equals it exactly; the slot is marked only then.
				    canvas.NC[slotpar1]=canvas.aimedX;
				    canvas.NC[slotpar2]=canvas.aimedY; } }

				  if (canvas.NC[slotaction]==3) {
				    canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar1], canvas.NC[slotpar2]); 
				    canvas.NC[slotnum*16+1]=canvas.followX;
				    canvas.NC[slotnum*16+2]=canvas.followY; 
				    if ((canvas.NC[slotnum*16+1]==canvas.NC[slotpar1])&&(canvas.NC[slotnum*16+2]==canvas.NC[slotpar2]))
				    {
				      canvas.NC[slotlife]=1000;
				    }
				  }
				}

			//  ############################################ BOSS 132 sticks out destroy chambers puzzle three  ##################################################### 

				else if (canvas.NC[slotnum*16]==132) { 
				  // Spawns four type-131 slots at fixed points: top centre, bottom centre, bottom
				  // left, and 50 above the bottom at centre, each counter written into the newest
				  // record right after its SendEnemy. The spawner marks itself on the next call.
				  if (canvas.NC[slotaction]==0) {
				    // Counters 0, 15, 30 and 45 space out the four starts.
				    canvas.SendEnemy(131, canvas.W/2, 30, 400,0);
				    canvas.NC[(canvas.enemyCount-1)*16+6]=0; //ctr
				    canvas.SendEnemy(131, canvas.W/2,canvas.H-30, 400,0);
				    canvas.NC[(canvas.enemyCount-1)*16+6]=15; //ctr
				    canvas.SendEnemy(131, 30,canvas.H-30, 400,0);
				    canvas.NC[(canvas.enemyCount-1)*16+6]=30; //ctr
				    canvas.SendEnemy(131, canvas.W/2,canvas.H-50, 400,0);
				    canvas.NC[(canvas.enemyCount-1)*16+6]=45; //ctr
				    canvas.NC[slotaction]=1; }
				  else  canvas.NC[slotlife]=1000;  
				}                   

			//  ############################################ BOSS 134 two ships across the screen w/bullet waves ##################################################### 
				else if (canvas.NC[slotnum*16]==134) {  
				  if (canvas.NC[slotaction]==0) { 
				    // MI is incremented while entering and for the first 72 pause frames. The sound
				    // cues fire at pause frames 10, 40 and 70.
				    canvas.MI++;
				    canvas.NC[slotnum*16+2]=(canvas.NC[slotnum*16+2])+4;
				    // Enters 4 per frame until past bossTopY, then snaps to it.
				    if (canvas.NC[slotnum*16+2]>canvas.bossTopY) { //hit up and down limit
				      canvas.NC[slotnum*16+2]=canvas.bossTopY;
				      canvas.NC[slotaction]=1; } 
				  } 

				  else if (canvas.NC[slotaction]==1) {  //delay before fire
				    if (canvas.NC[slotctr]<72) canvas.MI++;
				    canvas.NC[slotctr]++;

				    if (canvas.NC[slotctr]==10) canvas.cue=16;
				    if (canvas.NC[slotctr]==40) canvas.cue=17;                   
				    if (canvas.NC[slotctr]==70) canvas.cue=0;

				    // At counter 85 the attack cycle begins: life set to 120 and +12 set to the
				    // horizontal speed used by the move states, 5 on screens under 160 wide, else
				    // 6.
				    if (canvas.NC[slotctr]==85) { 
				      canvas.NC[slotctr]=0; canvas.NC[slotaction]=2;
				      canvas.NC[slotlife]=120;
				      if (canvas.W<160) canvas.NC[slotnum*16+12]=5; //slow speed for small levels
				      else canvas.NC[slotnum*16+12]=6;
				    }
				  } 
				  // Bobbing for states 1 to 11, the same ±4 scheme as type 4 but with the
				  // direction kept in +11.
				  if ((canvas.NC[slotaction]>0)&&(canvas.NC[slotaction]<12)) { //up down movement
				    if (canvas.NC[slotnum*16+11]==1) {
				      if (canvas.NC[slotnum*16+2]<(canvas.bossTopY+4)) {
					canvas.NC[slotnum*16+2]++;
					if (canvas.NC[slotnum*16+2]>=(canvas.bossTopY+4)) canvas.NC[slotnum*16+11]=0; 
				      }
				    }
				    else {
				      if (canvas.NC[slotnum*16+2]>(canvas.bossTopY-4)) {
					canvas.NC[slotnum*16+2]--;
					if (canvas.NC[slotnum*16+2]<=(canvas.bossTopY-4)) canvas.NC[slotnum*16+11]=1; 
				      }
				    }

				  } 

				  // Fire cycle: at counter 1 ten kind-7 shots whose last ShotIt argument runs 0 to
				  // 324 in steps of 36; at counter 4 a five-shot kind-18 fan at 0, 30, 60, 329,
				  // 299; at counter 15 the move to state 4.
				  if (canvas.NC[slotaction]==2) {  //blast stuff at ship right to left line
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==1) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,0); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,36); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,72); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,108); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,144); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,180); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,216); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,252); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,288); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,324); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]; 

				      // fast destroy intense shots
				      for (i=0; i<canvas.shotCount; i++) {
					// The scan covers every shot in the list, not only the ten just fired, so any
					// earlier kind-7 shot still in the list also gets field 2 set to 2000.
					if (canvas.shots[i*7+3]==7) canvas.shots[i*7+2]=2000; }  // set life long time then manually remove
				    } 
				    if (canvas.NC[slotctr]==4) { // swiveling train of shots at ship circular
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],0,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],30,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],60,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],329,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],299,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   

				    }   
				    if (canvas.NC[slotctr]==15) { canvas.NC[slotctr]=0; canvas.NC[slotnum*16+8]=1; canvas.NC[slotnum*16+9]=0; 
				    canvas.NC[slotaction]=4;
				    }            
				  }  

				  else if (canvas.NC[slotaction]==4) { 
				    // Moves left by the +12 speed every frame once the counter is 11 or more. The
				    // stop is whichever of 34 and W/2-46 is larger: W 176 gives W/2-46 = 42, so x
				    // is pinned at 42; W 128 gives 18, so the 34 test fires first and x is pinned
				    // at 34.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>=11) { 
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-canvas.NC[slotnum*16+12];
				      if (((canvas.NC[slotnum*16+1]<=34)||(canvas.NC[slotnum*16+1]<=((canvas.W/2)-46)))) {                  
					if (canvas.NC[slotnum*16+1]<=((canvas.W/2)-46)) canvas.NC[slotnum*16+1]=((canvas.W/2)-46);
					else if (canvas.NC[slotnum*16+1]<=34) canvas.NC[slotnum*16+1]=34; 
					canvas.NC[slotctr]=0; canvas.NC[slotaction]=5; }
				    }      
				  } 

				  else if (canvas.NC[slotaction]==5) {  //blast stuff at ship pin to pin sequence     
				    // A one-frame state that sets +8 and +9 again before crossing back.
				    canvas.NC[slotctr]=0; canvas.NC[slotnum*16+8]=1; canvas.NC[slotnum*16+9]=0; canvas.NC[slotaction]=6;
				  }
				  else if (canvas.NC[slotaction]==6) {  //move across to opposite formation
				    // After 11 frames, moves right at the +12 speed until x reaches W/2, pinned
				    // there, then repeats the state 2 volley as state 7.
				    canvas.NC[slotctr]++;   
				    if (canvas.NC[slotctr]>=11) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+canvas.NC[slotnum*16+12];
				      if (canvas.NC[slotnum*16+1]>=(canvas.W/2)) { 
					canvas.NC[slotnum*16+1]=(canvas.W/2);
					canvas.NC[slotctr]=0; canvas.NC[slotaction]=7; }
				    }
				  }	                                 

				  else if (canvas.NC[slotaction]==7) {  //blast stuff at ship right to left line
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==1) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,0); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,36); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,72); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,108); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,144); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,180); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,216); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,252); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,288); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,7,324); // drift it up up right to left
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   

				      // As in state 2, only kind-7 shots are set to life 2000.
				      for (i=0; i<canvas.shotCount; i++) {
					if (canvas.shots[i*7+3]==7) canvas.shots[i*7+2]=2000; }  } // set life long time then manually remove
				    if (canvas.NC[slotctr]==4) { // swiveling train of shots at ship circular
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],0,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],30,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],60,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],329,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],299,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   

				    }   
				    if (canvas.NC[slotctr]==15) { canvas.NC[slotctr]=0; canvas.NC[slotnum*16+8]=1; canvas.NC[slotnum*16+9]=0; 
				    canvas.NC[slotaction]=8;
				    }            
				  }  

				  else if (canvas.NC[slotaction]==8) { 
				    // Mirror of state 4 to the right: the stop is whichever of W-34 and W/2+46 is
				    // smaller. W 176 gives 134 and 142, so x stops at 134; W 128 gives 110 and 94,
				    // so x stops at 94.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>=11) { 
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+canvas.NC[slotnum*16+12];
				      if (((canvas.NC[slotnum*16+1]>=(canvas.W-34))||(canvas.NC[slotnum*16+1]>=((canvas.W/2)+46)))) {                  
					if (canvas.NC[slotnum*16+1]>=((canvas.W/2)+46)) canvas.NC[slotnum*16+1]=((canvas.W/2)+46);
					else if (canvas.NC[slotnum*16+1]>=(canvas.W-34)) canvas.NC[slotnum*16+1]=(canvas.W-34); 
					canvas.NC[slotctr]=0; canvas.NC[slotaction]=9; }
				    }      
				  }                                         

				  else if (canvas.NC[slotaction]==9) {  //blast stuff at ship right to left line     
				    // Another one-frame state setting +8 and +9 before the return leg.
				    canvas.NC[slotctr]=0; canvas.NC[slotnum*16+8]=1; canvas.NC[slotnum*16+9]=0; canvas.NC[slotaction]=10;
				  }          
				  else if (canvas.NC[slotaction]==10) {  //then move right to left--------------------
				    // Returns left at the +12 speed to W/2 before the spawn-and-fire state 11.
				    canvas.NC[slotctr]++;   
				    if (canvas.NC[slotctr]>=11) {
				      canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-canvas.NC[slotnum*16+12];
				      if (canvas.NC[slotnum*16+1]<=(canvas.W/2)) {  
					canvas.NC[slotnum*16+1]=canvas.W/2;
					canvas.NC[slotctr]=0; canvas.NC[slotaction]=11;
				      }
				    }
				  }	
				  else if (canvas.NC[slotaction]==11) {  
				    // Over 24 frames: walkers sent at counter 1 and 6, type-102 slots at 11 and 16
				    // from 100 above row 0, and at counter 1 a seven-shot kind-9 spread at 0, 20,
				    // 40, 60, 340, 320, 300. This branch has no end state; counter 24 always sends
				    // it back to state 2.
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==1) canvas.SendEnemy(37,0,canvas.H-20,100,0); // walker@bottomleft
				    if (canvas.NC[slotctr]==6) canvas.SendEnemy(35,canvas.W,canvas.H-50,100,0); // walker@bottomright 
				    if (canvas.NC[slotctr]==11) canvas.SendEnemy(102,30,-100,100,0); // missile
				    if (canvas.NC[slotctr]==16) canvas.SendEnemy(102,canvas.W-30, -100,100,0);                   
				    if (canvas.NC[slotctr]==1) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],0,9,0); 
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],20,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],40,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],60,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],340,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],320,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				      canvas.ShotIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2],300,9,0);
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1]; 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2];                   
				    }                                       

				    if (canvas.NC[slotctr]==24) { canvas.NC[slotctr]=0; // cycle again
				    canvas.NC[slotaction]=2;
				    }                    
				  }                   

				}
			//  ############################################ BOSS SEA BASE  ##########################################################
				else if (canvas.NC[slotnum*16]==139) {
				  // Sends five type-144 slots at once: x at W/2, W/2 ± (W-50)/4, 30 and W-30, y
				  // from 0 to -80. Example W 176: (W-50)/4 is 31, giving x 88, 119, 57, 30, 146.
				  // Marks itself on the next call.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotctr]++;
				    //make five enemies of type 144
				    canvas.SendEnemy(144, canvas.W/2,0,200,0);
				    canvas.SendEnemy(144, (canvas.W/2+(canvas.W-50)/4),-20,200,0);
				    canvas.SendEnemy(144, (canvas.W/2-(canvas.W-50)/4),-40,200,0);
				    canvas.SendEnemy(144, (30),-80,200,0);
				    canvas.SendEnemy(144, (canvas.W-30),-60,200,0);       

				    canvas.NC[slotaction]=1;
				  }
				  else canvas.NC[slotlife]=1000;   
				}
			//  ############################################ BOSS K chamber 4+ last to launch white missile  ############################################ 
				else if (canvas.NC[slotnum*16]==142) {  
				  // Aims once at the full player point, follows it until the position matches
				  // exactly, and then state 2 marks the slot through the life cell at +3 on that
				  // same frame.
				  if (canvas.NC[slotaction]==0) {
				    canvas.GetShootTarget(canvas.NC[slotnum*16+1], 
				    canvas.NC[slotnum*16+2],canvas.playerX, canvas.playerY); 
				    canvas.NC[slotpar2]=canvas.aimedX;
				    canvas.NC[slotpar3]=canvas.aimedY;
				    canvas.NC[slotaction]=1;                  
				  }
				  else if (canvas.NC[slotaction]==1) { // move shot toward ship
				    canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar2],
				    canvas.NC[slotpar3]);  
				    canvas.NC[slotnum*16+1]=canvas.followX;
				    canvas.NC[slotnum*16+2]=canvas.followY;    
				    if ((canvas.NC[slotnum*16+1]==canvas.NC[slotpar2])&&(canvas.NC[slotnum*16+2]==canvas.NC[slotpar3]))
				      canvas.NC[slotaction]=2;
				  }
				  if (canvas.NC[slotaction]==2) canvas.NC[slotnum*16+3]=1000; //remove when target reached
				}
			//  ############################################ BOSS 143 K chamber mini catfish / stabs / long range micros  ############################################ 
				else if (canvas.NC[slotnum*16]==143) {  
				  // Falls 5 per frame; the first frame past y 25 fires a kind-18 fan at 0, 25, 334
				  // with each origin written to the newest shot record. It then waits 10 frames
				  // and climbs 4 per frame until above -10.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (canvas.NC[slotnum*16+2]>25) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+20,0,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+20;
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+15,25,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+15;
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+15, 334,18,0); 
				      canvas.shots[(canvas.shotCount-1)*7+6]=canvas.NC[slotnum*16+2]+15;
				      canvas.shots[(canvas.shotCount-1)*7+5]=canvas.NC[slotnum*16+1];
				      canvas.NC[slotaction]=1;
				    }
				  }              
				  else {
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]>10) {
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-4;
				      if (canvas.NC[slotnum*16+2]<-10) canvas.NC[slotlife]=1000;
				    }
				  } 
				}

			//  ############################################ BOSS 144 ############################################ 
				else if (canvas.NC[slotnum*16]==144) {  
				  // Falls 5 per frame; past y 30 it drops one kind-1 shot 5 below and starts
				  // climbing 4 per frame on the next call, with no wait.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (canvas.NC[slotnum*16+2]>30) {
				      canvas.ShotIt(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2]+5,0,1,0);
				      canvas.NC[slotaction]=1;
				    }
				  }              
				  else {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-4;
				    if (canvas.NC[slotnum*16+2]<-10) canvas.NC[slotlife]=1000; 
				  } 
				}
			//  ############################################ KC -1 CHARMER MISSILETWO #################################################### 
				else if (canvas.NC[slotnum*16]==152) { // spin missiletwo
				  // Only counts frames, capped at 56; the counter is never reset in this branch.
				  canvas.NC[slotctr]++;
				  if (canvas.NC[slotctr]>56) canvas.NC[slotctr]=56;   
				}  
			//  ############################################ KC -2 KCROBO #################################################### 
				else if (canvas.NC[slotnum*16]==154) {
				  // Moves right 4 per frame and parks at W-110.
				  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]+4;
				  if (canvas.NC[slotnum*16+1]>=(canvas.W-110)) canvas.NC[slotnum*16+1]=(canvas.W-110);   
				}  

			//  ############################################ KC -3 KC DRONE #################################################### 
				else if ((canvas.NC[slotnum*16]==155)||(canvas.NC[slotnum*16]==156)||
				  (canvas.NC[slotnum*16]==158)) {
				  // The +4 cell written here is the action cell. Three frames up at 4 each set the
				  // action to 1; three frames down at 4 each bring the counter back to 0, so the
				  // slot ends where it started. It then becomes 154, 153 or 157 with action and
				  // counter cleared.
				  if (canvas.NC[slotaction]==0) {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-4;
				    canvas.NC[slotctr]++;
				    if (canvas.NC[slotctr]==3) canvas.NC[slotnum*16+4]=1;
				  } else {
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+4;
				    canvas.NC[slotctr]--;
				    if (canvas.NC[slotctr]==0) {
				      canvas.NC[slotaction]=0;
				      canvas.NC[slotctr]=0;
				      if (canvas.NC[slotnum*16]==155) canvas.NC[slotnum*16]=154;
				      else if (canvas.NC[slotnum*16]==156) canvas.NC[slotnum*16]=153;
				      else canvas.NC[slotnum*16]=157;
				    }
				  }
				}  
			//  ############################################ KC -4 KC DRONE #################################################### 
				else if (canvas.NC[slotnum*16]==157) {
				  // Moves left 5 per frame and parks at W-90.
				  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-5;
				  if (canvas.NC[slotnum*16+1]<=(canvas.W-90)) canvas.NC[slotnum*16+1]=(canvas.W-90);   
				}  
			//  ############################################ KC -5 KC HAWK #################################################### 
				else if (canvas.NC[slotnum*16]==159) { //come in from right
				  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-7;
				  // Also removed when endingTimer equals 290, whatever its position.
				  if ((canvas.NC[slotnum*16+1]<=-15)||(canvas.endingTimer==290)) canvas.NC[slotlife]=1000; // kill if off screen or endingTimer is 290
				}  


			//  ############################################ KC -9, 10, 11 DECOYS #################################################### 
				else if ((canvas.NC[slotnum*16]==160)||(canvas.NC[slotnum*16]==161)||(canvas.NC[slotnum*16]==162)){ 
				  // Moves left 7 per frame and is marked at -15 or less.
				  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-7;
				  if ((canvas.NC[slotnum*16+1]<=-15)) canvas.NC[slotlife]=1000; //kill                    
				}
			//  ############################################ KC -12 Bombers #################################################### 

				else if ((canvas.NC[slotnum*16]==163)||(canvas.NC[slotnum*16]==165)||
				  (canvas.NC[slotnum*16]==167)||(canvas.NC[slotnum*16]==169)){ 
				  // Stop test: past 35 on screens under 150 high, past 50 on any screen. The
				  // pinned row then depends on height: 35, 50 under 210, else 60, so on tall
				  // screens a slot stopping at 51 to 55 jumps to 60.
				  if (canvas.NC[slotaction]==0) { //sweep in to stop
				    canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+5;
				    if (((canvas.NC[slotnum*16+2]>35)&&(canvas.H<150))||(canvas.NC[slotnum*16+2]>50)) {
				      if (canvas.H<150) canvas.NC[slotnum*16+2]=35; //stop for first show
				      else if (canvas.H<210) canvas.NC[slotnum*16+2]=50; 
				      else canvas.NC[slotnum*16+2]=60;
				      canvas.NC[slotaction]=1; }
				  }
				  // A plain if, so hovering starts on the stop frame. Counters 3 to 6 add -2 to y
				  // and counters 1, 2, 7, 8 add +2; counter 8 resets to 0, so each 8-frame cycle
				  // nets zero.
				  if (canvas.NC[slotaction]==1) {
				    canvas.NC[slotctr]++;
				    if ((canvas.NC[slotctr]>=3)&&(canvas.NC[slotctr]<=6)) 
				      canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]-2; else canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+2;
				    if (canvas.NC[slotctr]==8) canvas.NC[slotctr]=0;  
				  }

				  // State 2 follows toward the point in +12 and +13 and sets life 0 once the
				  // position equals it exactly.
				  if (canvas.NC[slotaction]==2) { //going out of screen fast
				    canvas.MoveAndFollow(canvas.NC[slotnum*16+1],canvas.NC[slotnum*16+2],canvas.NC[slotpar1],
				    canvas.NC[slotpar2]); 
				    canvas.NC[slotnum*16+1]=canvas.followX;
				    canvas.NC[slotnum*16+2]=canvas.followY;    
				    if ((canvas.NC[slotnum*16+1]==canvas.NC[slotpar1])&&(canvas.NC[slotnum*16+2]==canvas.NC[slotpar2])) {
				      canvas.NC[slotlife]=0; }
				  }
				}                         

			//  ############################################ KC -13 Bombers move from right to left #################################################### 
				else if ((canvas.NC[slotnum*16]==164)) { 
				  // Moves left 7 per frame; once below W-40 it pins there and becomes 165 in state
				  // 1, handing over to the hover branch above.
				  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-7;
				  if ((canvas.NC[slotnum*16+1]<(canvas.W-40))) {
				    canvas.NC[slotnum*16]=165; 
				    canvas.NC[slotnum*16+1]=(canvas.W-40);
				    canvas.NC[slotaction]=1;
				  }
				}  
				else if ((canvas.NC[slotnum*16]==166)) { 
				  // Falls 7 per frame; past 50 it pins at 50 and becomes 167 in state 1.
				  canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+7;
				  if ((canvas.NC[slotnum*16+2]>50)) {
				    canvas.NC[slotnum*16]=167; 
				    canvas.NC[slotnum*16+2]=50;
				    canvas.NC[slotaction]=1;
				  }
				}                                               
			//  ############################################ KC -15 Bombers move down #################################################### 
				else if ((canvas.NC[slotnum*16]==168)) { 
				  // Falls 7 per frame; past 60 it pins at 60 and becomes 169 in state 1.
				  canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+7;
				  if ((canvas.NC[slotnum*16+2]>60)) {
				    canvas.NC[slotnum*16]=169; 
				    canvas.NC[slotnum*16+2]=60;
				    canvas.NC[slotaction]=1;
				  }
				}    
			//  ############################################ KC -16 bombers dive #################################################### 
				else if (canvas.NC[slotnum*16]==170) { 
				  // Falls 10 per frame, pins at H-60 and sets life 0 there.
				  canvas.NC[slotnum*16+2]=canvas.NC[slotnum*16+2]+10;
				  if (canvas.NC[slotnum*16+2]>(canvas.H-60)) {
				    canvas.NC[slotnum*16+2]=(canvas.H-60); canvas.NC[slotlife]=0; //kill self when hit ground                  
				  }
				}                                                                       

			//  ############################################ KC -19 destroybaster #################################################### 
				else if (canvas.NC[slotnum*16]==172) { 
				  // Three 11-frame cycles. Counters 1 to 7 each pick one DestroyIt offset around
				  // the slot, 8 to 10 are quiet, and the frame the counter wraps to 0 fires at the
				  // centre. The wrap also bumps the action; when it exceeds 2 life is set to 0,
				  // yet the centre DestroyIt still runs on that frame.
				  canvas.NC[slotctr]++;
				  if (canvas.NC[slotctr]>10) {
				    canvas.NC[slotctr]=0;
				    canvas.NC[slotaction]++;
				    if(canvas.NC[slotaction]>2) canvas.NC[slotlife]=0; // remove
				  }
				  if (canvas.NC[slotctr]==0)
				    canvas.DestroyIt( canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]); 
				  else if (canvas.NC[slotctr]==1)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-20, canvas.NC[slotnum*16+2]+20);}
				  else if (canvas.NC[slotctr]==2)
				    canvas.DestroyIt( canvas.NC[slotnum*16+1]+20, canvas.NC[slotnum*16+2]-20); 
				  else if (canvas.NC[slotctr]==3)
				    canvas.DestroyIt( canvas.NC[slotnum*16+1]-10, canvas.NC[slotnum*16+2]+5); 
				  else if (canvas.NC[slotctr]==4)
				  {  canvas.DestroyIt( canvas.NC[slotnum*16+1]+16, canvas.NC[slotnum*16+2]+18);}
				  else if (canvas.NC[slotctr]==5)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-15, canvas.NC[slotnum*16+2]+20); }
				  else if (canvas.NC[slotctr]==6)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-20, canvas.NC[slotnum*16+2]+10); }
				  else if (canvas.NC[slotctr]==7)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-20, canvas.NC[slotnum*16+2]-15); }

				  // One BoomIt at counter 6 of the last cycle, while the action is 2.
				  if ((canvas.NC[slotctr]==6)&&(canvas.NC[slotaction]==2)) {
				    canvas.BoomIt( canvas.NC[slotnum*16+1]+20, canvas.NC[slotnum*16+2]+10);  // final boom !
				  }

				}        

			//  ############################################ KC -20-30 KC HAWK #################################################### 
				else if ((canvas.NC[slotnum*16]==173)||(canvas.NC[slotnum*16]==174)||(canvas.NC[slotnum*16]==175)||(canvas.NC[slotnum*16]==176)||
				  (canvas.NC[slotnum*16]==177)||(canvas.NC[slotnum*16]==178)||(canvas.NC[slotnum*16]==179)||(canvas.NC[slotnum*16]==180)||
				  (canvas.NC[slotnum*16]==181)||(canvas.NC[slotnum*16]==182)||(canvas.NC[slotnum*16]==183)||(canvas.NC[slotnum*16]==184)||
				  (canvas.NC[slotnum*16]==185)||(canvas.NC[slotnum*16]==186)||(canvas.NC[slotnum*16]==187)||(canvas.NC[slotnum*16]==188)) { 

				  // Only state 1 moves: odd types 12 per frame, even types 10, both stopping at x
				  // 20.
				  if (canvas.NC[slotaction]==1) { 
				    if (canvas.NC[slotnum*16]%2==1) canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-12;
				    else  canvas.NC[slotnum*16+1]=canvas.NC[slotnum*16+1]-10;
				    if (canvas.NC[slotnum*16+1]<20) canvas.NC[slotnum*16+1]=20;
				  }
				}

			//  ############################################ KC -31 KC Skydart and Skyfish #################################################### 
				else if ((canvas.NC[slotnum*16]==190)||(canvas.NC[slotnum*16]==191)) { 
				  // Sets the stage mode and starts a new boss sequence: distance is saved into savedDistance and
				  // replaced by 5000, which is also the value the type 51/52 volley checks. The
				  // slot then removes itself.
				  if (canvas.NC[slotnum*16]==191) canvas.WZ=2; else canvas.WZ=1;

				  canvas.XC=0; // clear old kc bosses
				  canvas.savedDistance=canvas.distance; canvas.distance=5000;
				  canvas.bossSequence=1; canvas.BossX=(canvas.W/2); canvas.bossY=-40; 
				  canvas.shipLocked=1;
				  canvas.ZC=61;
				  canvas.NC[slotlife]=1000;
				}
			//  ############################################ KC -32,33-skyfish #################################################### 
				else if ((canvas.NC[slotnum*16]==192)||(canvas.NC[slotnum*16]==193)||
				  (canvas.NC[slotnum*16]==194)||(canvas.NC[slotnum*16]==196)) { 
				  // Each frame every shot in the list gets a DestroyIt at its fields 0 and 1, and
				  // the list is emptied by zeroing shotCount.
				  if (canvas.shotCount>0) {
				    for (i=0; i<canvas.shotCount; i++) 
				      canvas.DestroyIt(canvas.shots[i*7],canvas.shots[i*7+1]); 
				    canvas.shotCount=0;
				  } 

				  // MI increases every frame for 193, 194 and 196, and for 192 only while its +5
				  // cell is 1.
				  if ((canvas.NC[slotnum*16]!=192)||((canvas.NC[slotnum*16]==192)&&(canvas.NC[slotnum*16+5]==1)))
				    canvas.MI++;

				  // Checked before the increment: a slot whose counter is 1 gets life 0 when the
				  // action is 10, which ends type 196's second pass early. On its first pass 196
				  // instead sets cue 18 at that point.
				  if ((canvas.NC[slotaction]==10)&&(canvas.NC[slotctr]==1))
				    canvas.NC[slotlife]=0; //kill self
				  if ((canvas.NC[slotnum*16]==196)&&(canvas.NC[slotaction]==10)&&(canvas.NC[slotctr]==0)) //warning message

				    canvas.cue=18;
				  // The action doubles as a frame count: on even values 2 to 24 DestroyIt runs at
				  // the centre, then (-16,-16), (+16,+16), centre, (-16,+16), (+16,-16), and the
				  // six-step pattern repeats once.
				  canvas.NC[slotaction]++;
				  if (canvas.NC[slotaction]==2)
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);      
				  if (canvas.NC[slotaction]==4)
				  {  canvas.DestroyIt(canvas.NC[slotnum*16+1]-16, canvas.NC[slotnum*16+2]-16);}
				  if (canvas.NC[slotaction]==6)
				    canvas.DestroyIt(canvas.NC[slotnum*16+1]+16, canvas.NC[slotnum*16+2]+16);    
				  if (canvas.NC[slotaction]==8)
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);       
				  if (canvas.NC[slotaction]==10)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-16, canvas.NC[slotnum*16+2]+16);}                    
				  if (canvas.NC[slotaction]==12)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]+16, canvas.NC[slotnum*16+2]-16);}                      

				  if (canvas.NC[slotaction]==14)
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);             
				  if (canvas.NC[slotaction]==16)
				  {  canvas.DestroyIt(canvas.NC[slotnum*16+1]-16, canvas.NC[slotnum*16+2]-16);}                 
				  if (canvas.NC[slotaction]==18)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]+16, canvas.NC[slotnum*16+2]+16);}                      


				  if (canvas.NC[slotaction]==20)
				    canvas.DestroyIt(canvas.NC[slotnum*16+1], canvas.NC[slotnum*16+2]);                        
				  if (canvas.NC[slotaction]==22)
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]-16, canvas.NC[slotnum*16+2]+16);}
				  if (canvas.NC[slotaction]==24) 
				  { canvas.DestroyIt( canvas.NC[slotnum*16+1]+16, canvas.NC[slotnum*16+2]-16);}              

				  // Past 25 the slot sets 260 and is removed. Type 196 first restarts once from 0,
				  // using the counter as a flag and clearing cue.
				  if (canvas.NC[slotaction]>25) { 
				    if (canvas.NC[slotnum*16]!=196) canvas.NC[slotaction]=260; 
				    else {
				      if (canvas.NC[slotctr]==0) {
					canvas.NC[slotctr]=1; canvas.NC[slotaction]=0; canvas.cue=0; }
				      else
					canvas.NC[slotaction]=260;
				    }

				  }                 
				  // 260 only marks the end; life 0 is set on the same frame it is written.
				  if (canvas.NC[slotaction]==260) canvas.NC[slotlife]=0; //kill self 
				}





	    }

	}
	
}
