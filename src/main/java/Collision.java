/**
 * Advances one frame of a shooter's shared world and then resolves its collisions, reading and
 * writing only fields of the Cavass object it holds. Entities live in flat arrays with fixed
 * strides beside count fields: 5 per power-up, missile and player shot, 7 per drop and enemy
 * bullet, 3 per message, 16 per enemy and 10 per boss orb. A record is removed by copying the
 * later records down one stride. DoCollision first moves effects, power-ups, drops, messages,
 * missiles, the storm and enemy bullets, and fires the player's weapon. It then tests overlaps
 * between shots, bullets, enemies, the boss, pickups and the player, and ends with a pass that
 * deletes enemies whose health left the valid range and hands out score, follow-up enemies and
 * rewards.
 */
public class Collision {
	/**
	 * The world state that every section of DoCollision reads and writes. The constructor sets it
	 * once, and DoCollision keeps no state of its own between calls apart from it.
	 */
	private Cavass game;

    /**
     * Byte table of six rows of differing length. Each row starts with 1, and its second byte
     * gives how many bytes follow: the first row has 8 and then eight values.
     */
    public byte[] [] Skip = {
            {1, 8, 46, 43, 22, 4, 8, 19, 4, 17}
            ,{1, 6, 46, 43, 18, 10, 8, 15}
            ,{1, 8, 46, 43, 93, 0, 18, 18, 4, 17}
            ,{1, 7, 46, 43, 96, 0, 11, 19, 0}
            ,{1, 8, 46, 43, 92, 12, 8, 19, 8, 17}
            ,{1, 9, 46, 43, 86, 6, 13, 14, 17, 0, 17}
    };
    /**
     * Same layout as Skip, six rows with a length byte second; like Skip, every row here has 46
     * and 43 as its third and fourth bytes.
     */
    public byte[] [] Back = {
            {1, 8, 46, 43, 103, 20, 17, 70, 2, 10}
            ,{1, 6, 46, 43, 1, 0, 2, 10}
            ,{1, 8, 46, 43, 95, 4, 19, 14, 20, 17}
            ,{1, 7, 46, 43, 97, 14, 17, 13, 0}
            ,{1, 7, 46, 43, 78, 19, 17, 65, 18}
            ,{1, 8, 46, 43, 99, 14, 11, 19, 0, 17}
    };
    /**
     * CR1 to CR15 follow the same layout, six rows each, starting with 1 and then a length byte;
     * CR1's first row has 16 followed by sixteen bytes. CR2, CR4, CR7, CR9 and CR11 to CR14 each
     * repeat one row six times.
     */
    public byte[] [] CR1 = {
            {1, 16, 93, 17, 14, 3, 20, 19, 25, 8, 4, 17, 19, 48, 21, 14, 13, 39}
            ,{1, 9, 93, 17, 14, 3, 20, 2, 4, 17, 39}
            ,{1, 11, 93, 17, 14, 3, 20, 2, 19, 4, 20, 17, 39}
            ,{1, 11, 93, 17, 14, 3, 20, 19, 19, 14, 17, 4, 39}
            ,{1, 14, 93, 17, 14, 3, 20, 2, 8, 3, 14, 48, 15, 14, 17, 39}
            ,{1, 9, 93, 17, 14, 3, 20, 19, 14, 17, 39}
    };
    public byte[] [] CR2 = {
            {1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
            ,{1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
            ,{1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
            ,{1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
            ,{1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
            ,{1, 14, 96, 0, 12, 20, 17, 0, 8, 48, 84, 0, 12, 4, 18, 38}
    };
    public byte[] [] CR3 = {
            {1, 5, 80, 14, 3, 4, 39}
            ,{1, 5, 80, 14, 3, 4, 39}
            ,{1, 5, 80, 14, 3, 4, 39}
            ,{1, 7, 80, 14, 3, 8, 2, 4, 39}
            ,{1, 14, 93, 17, 14, 6, 17, 0, 12, 12, 0, 2, 8, 49, 13, 39}
            ,{1, 7, 80, 49, 3, 8, 6, 14, 39}
    };
    public byte[] [] CR4 = {
            {1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
            ,{1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
            ,{1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
            ,{1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
            ,{1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
            ,{1, 12, 78, 18, 12, 80, 14, 3, 4, 17, 38, 91, 38, 79}
    };
    public byte[] [] CR5 = {
            {1, 7, 81, 4, 18, 8, 6, 13, 39}
            ,{1, 7, 81, 4, 18, 8, 6, 13, 39}
            ,{1, 11, 80, 14, 13, 2, 4, 15, 19, 8, 14, 13, 39}
            ,{1, 7, 81, 4, 18, 8, 6, 13, 39}
            ,{1, 7, 81, 8, 18, 4, 77, 14, 39}
            ,{1, 7, 81, 4, 18, 8, 6, 13, 39}
    };
    public byte[] [] CR6 = {
            {1, 7, 84, 17, 0, 5, 8, 10, 39}
            ,{1, 9, 84, 17, 0, 15, 7, 8, 2, 18, 39}
            ,{1, 11, 84, 17, 0, 15, 7, 8, 18, 12, 4, 18, 39}
            ,{1, 8, 84, 17, 0, 5, 8, 2, 0, 39}
            ,{1, 9, 84, 17, 65, 5, 8, 2, 14, 18, 39}
            ,{1, 9, 84, 17, 65, 5, 8, 2, 14, 18, 39}
    };
    public byte[] [] CR7 = {
            {1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
            ,{1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
            ,{1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
            ,{1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
            ,{1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
            ,{1, 9, 84, 38, 95, 8, 2, 7, 0, 19, 0}
    };
    public byte[] [] CR8 = {
            {1, 6, 90, 20, 18, 8, 10, 39}
            ,{1, 6, 90, 20, 18, 8, 2, 39}
            ,{1, 8, 90, 20, 18, 8, 16, 20, 4, 39}
            ,{1, 7, 90, 20, 18, 8, 2, 0, 39}
            ,{1, 7, 90, 73, 18, 8, 2, 0, 39}
            ,{1, 7, 90, 73, 18, 8, 2, 0, 39}
    };
    public byte[] [] CR9 = {
            {1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
            ,{1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
            ,{1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
            ,{1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
            ,{1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
            ,{1, 9, 89, 38, 82, 11, 11, 8, 14, 19, 19}
    };
    public byte[] [] CR10 = {
            {1, 3, 94, 78, 39}
            ,{1, 3, 94, 78, 39}
            ,{1, 3, 78, 94, 39}
            ,{1, 3, 80, 94, 39}
            ,{1, 8, 93, 17, 20, 4, 1, 0, 18, 39}
            ,{1, 3, 80, 94, 39}
    };
    public byte[] [] CR11 = {
            {1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
            ,{1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
            ,{1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
            ,{1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
            ,{1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
            ,{1, 12, 83, 17, 4, 0, 10, 4, 13, 18, 19, 4, 8, 13}
    };
    public byte[] [] CR12 = {
            {1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
            ,{1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
            ,{1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
            ,{1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
            ,{1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
            ,{1, 10, 103, 88, 0, 17, 15, 8, 13, 18, 10, 8}
    };
    public byte[] [] CR13 = {
            {1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
            ,{1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
            ,{1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
            ,{1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
            ,{1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
            ,{1, 10, 90, 38, 90, 14, 13, 3, 17, 0, 22, 8}
    };
    public byte[] [] CR14 = {
            {1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
            ,{1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
            ,{1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
            ,{1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
            ,{1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
            ,{1, 11, 90, 38, 91, 14, 17, 3, 7, 14, 11, 19, 18}
    };
    public byte[] [] CR15 = {
            {1, 13, 98, 13, 3, 48, 0, 13, 3, 4, 17, 4, 38, 38, 38}
            ,{1, 13, 78, 13, 3, 48, 14, 19, 7, 4, 17, 18, 38, 38, 38}
            ,{1, 14, 82, 19, 48, 3, 41, 0, 20, 19, 17, 4, 18, 38, 38, 38}
            ,{1, 11, 82, 3, 48, 0, 11, 19, 17, 8, 38, 38, 38}
            ,{1, 10, 102, 48, 14, 19, 17, 14, 18, 38, 38, 38}
            ,{1, 11, 82, 48, 14, 20, 19, 17, 14, 18, 38, 38, 38}
    };

	/**
	 * Stores the shared world. DoCollision dereferences it throughout, so it must not be null when
	 * DoCollision is called.
	 */
	public Collision(Cavass game) {
		this.game = game;
	}

    /**
     * Runs once per frame in a fixed order, so every position is moved before any collision test
     * reads it, and each later section sees the removals made by earlier ones. Loops re-read the
     * count fields on every iteration because removals shrink them mid-loop. Several shift loops
     * read one record past the last live one, so each array needs spare capacity beyond its count.
     */
    public final void DoCollision() {
		int i;
		int k;
		int j;
		int z;
		int step;
		int count;

		k = 0;
		j = 0;

		// bonusEffect holds five values. Slot 0 is the active flag, 1 a frame counter, 2 a frame
		// choice (0 on frames 1 and 8, 1 on frame 2, 2 otherwise), and 3 and 4 the x and y that
		// the final enemy pass seeds with the screen centre. y drops by one on frames 2, 8 and 11.
		// On frames 4, 6 and 9, x rises by one and y falls by one, and frames 5, 7 and 10 undo
		// that. So the effect ends 3 pixels above its start with x unchanged, and frame 12
		// switches it off.
		if (game.bonusEffect[0] > 0) {
            game.bonusEffect[1]++;
            if (game.bonusEffect[1] == 1 || game.bonusEffect[1] == 8) game.bonusEffect[2] = 0;
            else if (game.bonusEffect[1] == 2) game.bonusEffect[2] = 1;
            else game.bonusEffect[2] = 2;
            if (game.bonusEffect[1] == 2 || game.bonusEffect[1] == 8 || game.bonusEffect[1] == 11) game.bonusEffect[4]--;
            else if (game.bonusEffect[1] == 4 || game.bonusEffect[1] == 6 || game.bonusEffect[1] == 9) {
                game.bonusEffect[4]--;
                game.bonusEffect[3]++;
            } else if (game.bonusEffect[1] == 5 || game.bonusEffect[1] == 7 || game.bonusEffect[1] == 10) {
                game.bonusEffect[4]++;
                game.bonusEffect[3]--;
            }
            if (game.bonusEffect[1] > 11) game.bonusEffect[0] = 0;
        }
        // Same scheme over seven frames. Slot 2 is 0 on frames 1 and 7 and 1 otherwise. y drops by
        // one on frame 2, x and y step (+1, -1) on frame 4 and back on frame 5, so the spark ends
        // one pixel higher and switches off on frame 8.
        if (game.sparkEffect[0] > 0) {
            game.sparkEffect[1]++;
            if (game.sparkEffect[1] == 1 || game.sparkEffect[1] == 7) game.sparkEffect[2] = 0;
            else game.sparkEffect[2] = 1;
            if (game.sparkEffect[1] == 2) game.sparkEffect[4]--;
            else if (game.sparkEffect[1] == 4) {
                game.sparkEffect[4]--;
                game.sparkEffect[3]++;
            } else if (game.sparkEffect[1] == 5) {
                game.sparkEffect[4]++;
                game.sparkEffect[3]--;
            }
            if (game.sparkEffect[1] > 7) game.sparkEffect[0] = 0;
        }

        // power-ups bounce around the screen: type, x, y, vertical direction, horizontal direction
        if (game.powerUpCount > 0) {
			// The step is 4 pixels per axis when H exceeds 169, else 3. Slot 3 chooses down (0) or
			// up and slot 4 chooses left (0) or right, so every item moves diagonally.
			for (i = 0; i < game.powerUpCount; i++) {
				if (game.H > 169) step = 4;
				else step = 3;
				if (game.powerUps[i * 5 + 3] == 0) game.powerUps[i * 5 + 2] += step;
				else game.powerUps[i * 5 + 2] -= step;
				if (game.powerUps[i * 5 + 4] == 0) game.powerUps[i * 5 + 1] -= step;
				else game.powerUps[i * 5 + 1] += step;

				// Entering the 6-pixel margin bounces the item. Only the side edge the item is
				// heading toward is checked by name. Any other breach is handled as the top or
				// bottom edge it is heading toward: y is snapped to that margin and the vertical
				// direction flips. Example: moving down-left at x 4, x is clamped to 6 and the
				// item turns right while still moving down.
				if (game.powerUps[i * 5 + 1] < 6 || game.powerUps[i * 5 + 1] > game.W - 6 || game.powerUps[i * 5 + 2] < 6 || game.powerUps[i * 5 + 2] > game.H - 6) {
					if (game.powerUps[i * 5 + 3] == 0 && game.powerUps[i * 5 + 4] == 0) {
						if (game.powerUps[i * 5 + 1] < 6) {
							game.powerUps[i * 5 + 4] = 1;
							game.powerUps[i * 5 + 1] = 6;
						} else {
							game.powerUps[i * 5 + 2] = game.H - 6;
							game.powerUps[i * 5 + 3] = 1;
							game.powerUps[i * 5 + 4] = 0;
						}
					} else if (game.powerUps[i * 5 + 3] == 0 && game.powerUps[i * 5 + 4] == 1) {
						if (game.powerUps[i * 5 + 1] > game.W - 6) {
							game.powerUps[i * 5 + 4] = 0;
							game.powerUps[i * 5 + 1] = game.W - 6;
						} else {
							game.powerUps[i * 5 + 2] = game.H - 6;
							game.powerUps[i * 5 + 3] = 1;
							game.powerUps[i * 5 + 4] = 1;
						}
					} else if (game.powerUps[i * 5 + 3] == 1 && game.powerUps[i * 5 + 4] == 0) {
						if (game.powerUps[i * 5 + 1] < 6) {
							game.powerUps[i * 5 + 4] = 1;
							game.powerUps[i * 5 + 1] = 6;
						} else {
							game.powerUps[i * 5 + 2] = 6;
							game.powerUps[i * 5 + 3] = 0;
							game.powerUps[i * 5 + 4] = 0;
						}
					} else if (game.powerUps[i * 5 + 3] == 1 && game.powerUps[i * 5 + 4] == 1) {
						if (game.powerUps[i * 5 + 1] > game.W - 6) {
							game.powerUps[i * 5 + 4] = 0;
							game.powerUps[i * 5 + 1] = game.W - 6;
						} else {
							game.powerUps[i * 5 + 2] = 6;
							game.powerUps[i * 5 + 3] = 0;
							game.powerUps[i * 5 + 4] = 1;
						}
					}
				}
			}
		}

		// drops: x, y, type, origin x, origin y, angle, radius
		for (i = 0; i < game.dropCount; i++) {
			// Types 0, 3 and 6 fall straight down. Type 0 falls 6 per frame when H exceeds 158,
			// else 5; types 3 and 6 fall 10.
			if (game.drops[i * 7 + 2] == 0 || game.drops[i * 7 + 2] == 3 || game.drops[i * 7 + 2] == 6) {
				if (game.drops[i * 7 + 2] == 0) {
					if (game.H > 158) game.drops[i * 7 + 1] = game.drops[i * 7 + 1] + 6;
					else game.drops[i * 7 + 1] = game.drops[i * 7 + 1] + 5;

				} else game.drops[i * 7 + 1] += 10;
			} else if (game.drops[i * 7 + 2] == 1 || game.drops[i * 7 + 2] == 4 || game.drops[i * 7 + 2] == 7 || game.drops[i * 7 + 2] == 9) {
				// Types 1, 4, 7 and 9 swing around their origin until the angle reaches 270. x is
				// the origin x plus the sine scaled by the radius, and y is the origin y plus the
				// cosine scaled by a fixed 30. Each product is shifted right 14 bits to bring it
				// back to pixels. The position uses the old angle, and the angle then grows by 10.
				// From 270 on, the drop falls 10 per frame.
				if (game.drops[i * 7 + 5] >= 270) {
					game.drops[i * 7 + 1] = game.drops[i * 7 + 1] + 10;
				} else {
					game.getSineCos(game.drops[i * 7 + 5]);
					game.sinTerm = game.sineval * game.drops[i * 7 + 6];
					game.cosTerm = game.cosval * (30);
					game.drops[i * 7] = (game.sinTerm >> 14) + game.drops[i * 7 + 3];
					game.drops[i * 7 + 1] = (game.cosTerm >> 14) + game.drops[i * 7 + 4];
					game.drops[i * 7 + 5] = game.drops[i * 7 + 5] + 10;
					// Reaching x 20 pins the drop to the left margin and forces the angle to 270,
					// so from the next frame it falls straight instead of swinging past the edge.
					if (game.drops[i * 7] <= 20) {
						game.drops[i * 7] = 20;
						game.drops[i * 7 + 5] = 270;
					}
				}
			} else if (game.drops[i * 7 + 2] == 2 || game.drops[i * 7 + 2] == 5 || game.drops[i * 7 + 2] == 8 || game.drops[i * 7 + 2] == 10) {
				// Mirror image for types 2, 5, 8 and 10. The angle shrinks by 10 toward 90, and
				// the drop falls straight once the angle is at or below 90. The right margin W -
				// 20 takes the role of the left one, again forcing the angle to its straight-fall
				// value.
				if (game.drops[i * 7 + 5] <= 90) {
					game.drops[i * 7 + 1] = game.drops[i * 7 + 1] + 10;
				} else {
					game.getSineCos(game.drops[i * 7 + 5]);
					game.sinTerm = game.sineval * game.drops[i * 7 + 6];
					game.cosTerm = game.cosval * (30);
					game.drops[i * 7] = (game.sinTerm >> 14) + game.drops[(i) * 7 + 3];
					game.drops[i * 7 + 1] = (game.cosTerm >> 14) + game.drops[(i) * 7 + 4];
					game.drops[i * 7 + 5] = game.drops[i * 7 + 5] - 10;
					if (game.drops[i * 7] >= game.W - 20) {
						game.drops[i * 7] = game.W - 20;
						game.drops[i * 7 + 5] = 90;
					}
				}
			}
		}

		// A drop more than 5 pixels below the bottom is deleted by copying the later records down.
		// The copy runs dropCount - i times, so it also reads the record just past the last live
		// one. i is not stepped back, so the record shifted into slot i is first checked on the
		// next frame.
		for (i = 0; i < game.dropCount; i++)
			if (game.drops[i * 7 + 1] > game.H + 5) {
				k = i;
				for (j = 0; j < game.dropCount - i; j++) {
					game.drops[k * 7] = game.drops[(k + 1) * 7];
					game.drops[k * 7 + 1] = game.drops[(k + 1) * 7 + 1];
					game.drops[k * 7 + 2] = game.drops[(k + 1) * 7 + 2];
					game.drops[k * 7 + 3] = game.drops[(k + 1) * 7 + 3];
					game.drops[k * 7 + 4] = game.drops[(k + 1) * 7 + 4];
					game.drops[k * 7 + 5] = game.drops[(k + 1) * 7 + 5];
					game.drops[k * 7 + 6] = game.drops[(k + 1) * 7 + 6];

					k++;
				}
				game.dropCount--;
			}

		// In a message, slot 1 is a slide offset and slot 2 a phase counter. Phase 0 slides in by
		// 3 per frame and stops at 7: from -8 it goes -5, -2, 1, 4, 7 in five frames. Phases 1 to
		// 9 hold it still for nine frames. From phase 10 it slides back out by 3 per frame while
		// the phase keeps counting.
		if (game.messageCount > 0) {
			for (i = 0; i < game.messageCount; i++) {
				if (game.messages[i * 3 + 2] == 0) {
					game.messages[i * 3 + 1] += 3;
					if (game.messages[i * 3 + 1] >= 7) {
						game.messages[i * 3 + 2] = 1;
						game.messages[i * 3 + 1] = 7;
					}
				} else if (game.messages[i * 3 + 2] > 0 && game.messages[i * 3 + 2] < 10) game.messages[i * 3 + 2]++;
				else if (game.messages[i * 3 + 2] >= 10) {
					game.messages[i * 3 + 2]++;
					game.messages[i * 3 + 1] -= 3;
				}

			}
			// Only the first message is tested for removal, so at most one message leaves per
			// frame. Leaving from offset 7 at phase 10, it reaches phase 20 at offset -23 and
			// passes both tests, so the phase limit is what decides. The remaining messages then
			// move up one stride.
			if (game.messages[2] >= 20 && game.messages[1] < -10) {
				for (i = 0; i < game.messageCount - 1; i++) {
					game.messages[i * 3] = game.messages[(i + 1) * 3];
					game.messages[i * 3 + 1] = game.messages[(i + 1) * 3 + 1];
					game.messages[i * 3 + 2] = game.messages[(i + 1) * 3 + 2];
				}
				game.messageCount--;
			}
		}

		// homing missiles steer toward the first enemy or the boss
		for (i = 0; i < game.missileCount; i++) {
			if (game.missileCount > 0) {
				// With no enemies and the boss not in state 3, missiles aim at the player's x and
				// 10 pixels above the top edge, so they leave the screen and the cull below
				// removes them. Otherwise the first enemy record, whose slots 1 and 2 are its x
				// and y, takes priority over the boss.
				if (game.enemyCount == 0 && game.bossState != 3) {
					game.aimedX = game.playerX;
					game.aimedY = -10;
				}
				if (game.enemyCount > 0) {
					game.aimedX = game.enemies[1];
					game.aimedY = game.enemies[2];
				} else if (game.bossState == 3) {
					game.aimedX = game.BossX;
					game.aimedY = game.bossY;
				}

				// Each of the four branches takes the absolute gaps dx and dy for one quadrant.
				// The missile then moves missileSpeed along the Manhattan path, split in
				// proportion to the gaps. With speed 8, dx 30 and dy 10, it moves 8*30/40 = 6 in x
				// and 8*10/40 = 2 in y toward the target.
				if (game.missiles[i * 5] > game.aimedX) {
					if (game.missiles[i * 5 + 1] > game.aimedY) {
						game.deltaX = game.missiles[i * 5] - game.aimedX;
						game.deltaY = game.missiles[i * 5 + 1] - game.aimedY;
						// A zero sum means the missile sits exactly on its target. Skipping the
						// step avoids dividing by zero and leaves the missile in place.
						if (game.deltaX + game.deltaY != 0) {
							game.missiles[i * 5] = game.missiles[i * 5] - (game.missileSpeed * game.deltaX / (game.deltaX + game.deltaY));
							game.missiles[i * 5 + 1] = game.missiles[i * 5 + 1] - (game.missileSpeed * game.deltaY / (game.deltaX + game.deltaY));
						}
					} else {
						game.deltaX = game.missiles[i * 5] - game.aimedX;
						game.deltaY = game.aimedY - game.missiles[i * 5 + 1];
						if (game.deltaX + game.deltaY != 0) {
							game.missiles[i * 5] = game.missiles[i * 5] - (game.missileSpeed * game.deltaX / (game.deltaX + game.deltaY));
							game.missiles[i * 5 + 1] = game.missiles[i * 5 + 1] + (game.missileSpeed * game.deltaY / (game.deltaX + game.deltaY));
						}
					}
				} else {
					if (game.missiles[i * 5 + 1] > game.aimedY) {
						game.deltaX = game.aimedX - game.missiles[i * 5];
						game.deltaY = game.missiles[i * 5 + 1] - game.aimedY;
						if (game.deltaX + game.deltaY != 0) {
							game.missiles[i * 5] = game.missiles[i * 5] + (game.missileSpeed * game.deltaX / (game.deltaX + game.deltaY));
							game.missiles[i * 5 + 1] = game.missiles[i * 5 + 1] - (game.missileSpeed * game.deltaY / (game.deltaX + game.deltaY));
						}
					} else {
						game.deltaX = game.aimedX - game.missiles[i * 5];
						game.deltaY = game.aimedY - game.missiles[i * 5 + 1];
						if (game.deltaX + game.deltaY != 0) {
							game.missiles[i * 5] = game.missiles[i * 5] + (game.missileSpeed * game.deltaX / (game.deltaX + game.deltaY));
							game.missiles[i * 5 + 1] = game.missiles[i * 5 + 1] + (game.missileSpeed * game.deltaY / (game.deltaX + game.deltaY));
						}
					}
				}
			}
		}

		// Missiles outside 0..W or 0..H are deleted. The shift copies missileCount - i records,
		// reading one past the last live one. i is not stepped back, so the missile moved into
		// slot i waits until the next frame.
		for (i = 0; i < game.missileCount; i++) {
			if (game.missiles[i * 5 + 1] < 0 || game.missiles[i * 5 + 1] > game.H || game.missiles[i * 5] < 0 || game.missiles[i * 5] > game.W) {
				if (game.missileCount > 0) {
					k = i;
					for (j = 0; j < game.missileCount - i; j++) {
						game.missiles[k * 5] = game.missiles[(k + 1) * 5];
						game.missiles[k * 5 + 1] = game.missiles[(k + 1) * 5 + 1];
						game.missiles[k * 5 + 2] = game.missiles[(k + 1) * 5 + 2];
						game.missiles[k * 5 + 3] = game.missiles[(k + 1) * 5 + 3];
						game.missiles[k * 5 + 4] = game.missiles[(k + 1) * 5 + 4];
						k++;
					}
				}
				game.missileCount--;
			}
		}

		// A storm waiting to launch its next leg is cancelled once the boss is dying (state 4) or
		// on cooldown. A leg already in flight is left to finish, because this test needs
		// SendAnotherStorm.
		if ((game.bossState == 4 || game.bossCooldown > 0) && game.SendAnotherStorm && game.Storm) game.Storm = false;

		if (game.Storm) {
			// Between legs, stormStep picks the next start point from six fixed spots for steps 0
			// to 5. The counter also advances on step 6, which sets no start point and leaves
			// SendAnotherStorm true. The counter therefore reaches 7 and the check below ends the
			// storm, so there are at most six legs.
			if (game.SendAnotherStorm) {
				if (game.stormStep == 0) {
					game.stormPos[0] = 10;
					game.stormPos[1] = 10;
					game.SendAnotherStorm = false;
				}
				if (game.stormStep == 1) {
					game.stormPos[0] = game.W;
					game.stormPos[1] = 80;
					game.SendAnotherStorm = false;
				}
				if (game.stormStep == 2) {
					game.stormPos[0] = 20;
					game.stormPos[1] = game.H;
					game.SendAnotherStorm = false;
				}
				if (game.stormStep == 3) {
					game.stormPos[0] = 150;
					game.stormPos[1] = 0;
					game.SendAnotherStorm = false;
				}
				if (game.stormStep == 4) {
					game.stormPos[0] = 0;
					game.stormPos[1] = game.H / 2;
					game.SendAnotherStorm = false;
				}
				if (game.stormStep == 5) {
					game.stormPos[0] = game.W;
					game.stormPos[1] = game.H - 40;
					game.SendAnotherStorm = false;
				}
				game.stormStep++;

			} else {
				// The homing step runs twice per frame, which doubles the storm's speed. The second
				// step runs only if the first has not arrived, so each leg is counted once.
				game.MoveAndFollow(game.stormPos[0], game.stormPos[1], game.BossX, game.bossY);
				game.stormPos[0] = game.followX;
				game.stormPos[1] = game.followY;
				// Arrival needs exact equality with the boss centre, so MoveAndFollow must land on
				// the target rather than near it. Each arrival costs the boss one health and
				// writes 2 into the third slot of the last boss part record, as the other boss
				// hits in this method do. At zero health outside game over, the boss enters state
				// 4 and its three step counters are reset.
				if (game.stormPos[0] == game.BossX && game.stormPos[1] == game.bossY) {
					game.SendAnotherStorm = true;
					game.BossDrama = true;
					game.DestroyIt(game.BossX, game.bossY);
					game.bossParts[(game.bossPartCount - 1) * 3 + 2] = 2;
					game.bossHealth--;
					if (game.bossHealth <= 0 && !game.GameOver) {
						game.bossState = 4;

						game.bossMoveStep = 0;
						game.bossFireStep = 0;
						game.bossPatternStep = 0;
					}
				}
				if (!game.SendAnotherStorm) {
					game.MoveAndFollow(game.stormPos[0], game.stormPos[1], game.BossX, game.bossY);
					game.stormPos[0] = game.followX;
					game.stormPos[1] = game.followY;
					if (game.stormPos[0] == game.BossX && (game.stormPos[1] == game.bossY)) {
						game.SendAnotherStorm = true;
						game.BossDrama = true;
						game.DestroyIt(game.BossX, game.bossY);
						game.bossParts[(game.bossPartCount - 1) * 3 + 2] = 2;
						game.bossHealth--;
						if (game.bossHealth <= 0 && !game.GameOver) {
							game.bossState = 4;

							game.bossMoveStep = 0;
							game.bossFireStep = 0;
							game.bossPatternStep = 0;
						}
					}
				}
			}

			// stormStep first reaches 7 on the launch frame after the sixth leg has arrived, which
			// is when this ends the storm.
			if (game.stormStep >= 7) game.Storm = false;
		}

		// Fires when the delay has run out. The volley is skipped while fireLock is set, while the
		// player is 20 or more below the bottom, or once 1470 shots exist. A volley adds up to
		// three records after one check, so the shot array needs room for 1472. ShotPermit and
		// fireHoldTicks are reset on every volley.
		if (game.fireDelay <= 0) {
			if (game.playerShotCount < 1470 && game.fireLock == 0 && game.playerY < game.H + 20) {
				game.ShotPermit = false;
				game.fireHoldTicks = 0;
				// Weapon 0 fires a three-shot fan of kind 0: one at the player's x 15 pixels
				// above, and two 5 pixels to either side 12 above. Weapons 1 and 2 fall back to
				// the same fan at low levels.
				if (game.weaponType == 0) {
					game.playerShots[game.playerShotCount * 5 + 2] = 0;
					game.playerShots[game.playerShotCount * 5] = game.playerX;
					game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 15;
					game.playerShotCount++;
					game.playerShots[game.playerShotCount * 5 + 2] = 0;
					game.playerShots[game.playerShotCount * 5] = game.playerX - 5;
					game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
					game.playerShotCount++;
					game.playerShots[game.playerShotCount * 5 + 2] = 0;
					game.playerShots[game.playerShotCount * 5] = game.playerX + 5;
					game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
					game.playerShotCount++;
					game.FireShooted = false;
				} else if (game.weaponType == 1) {
					// Weapon 1 with MissileBool at level 2 or more fires three kind-1 shots from
					// one point, told apart by slot 3 values 0, 1 and 2. FireShooted then raises
					// the next delay to 6.
					if (game.MissileBool) {
						if (game.weaponLevel >= 2) {
							game.playerShots[game.playerShotCount * 5 + 2] = 1;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShots[game.playerShotCount * 5 + 3] = 0;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 1;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShots[game.playerShotCount * 5 + 3] = 1;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 1;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShots[game.playerShotCount * 5 + 3] = 2;
							game.playerShotCount++;
							game.FireShooted = true;
						} else {
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 15;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX - 5;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX + 5;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShotCount++;
							game.FireShooted = false;
						}
					} else {
						// Without MissileBool, level 4 or more replaces the fan with a single
						// kind-2 shot.
						if (game.weaponLevel >= 4) {
							game.playerShots[game.playerShotCount * 5 + 2] = 2;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 15;
							game.playerShotCount++;
							game.FireShooted = false;

						} else {
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 15;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX - 5;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShotCount++;
							game.playerShots[game.playerShotCount * 5 + 2] = 0;
							game.playerShots[game.playerShotCount * 5] = game.playerX + 5;
							game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
							game.playerShotCount++;
							game.FireShooted = false;
						}
					}
				} else {
					// Other weapon types at level 6 or more arm a burst at the player's position
					// instead of firing directly. The burst block below emits its five shots over
					// five calls, starting later in this same call.
					if (game.weaponLevel >= 6) {
						game.burst[0] = game.playerX;

						game.burst[1] = game.playerY - 13;
						game.burst[2] = 0;
						game.burstActive = 1;
						game.FireShooted = false;
					} else {
						game.playerShots[game.playerShotCount * 5 + 2] = 0;
						game.playerShots[game.playerShotCount * 5] = game.playerX;
						game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 15;
						game.playerShotCount++;
						game.playerShots[game.playerShotCount * 5 + 2] = 0;
						game.playerShots[game.playerShotCount * 5] = game.playerX - 5;
						game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
						game.playerShotCount++;
						game.playerShots[game.playerShotCount * 5 + 2] = 0;
						game.playerShots[game.playerShotCount * 5] = game.playerX + 5;
						game.playerShots[game.playerShotCount * 5 + 1] = game.playerY - 12;
						game.playerShotCount++;
						game.FireShooted = false;
					}
				}

				// Weapon 1 without MissileBool at level 4 or more also launches a pair of homing
				// missiles, 5 pixels to either side of the player, and sets a wait of 15 before
				// the next pair. The count is checked against 5 before two are added, so up to six
				// missiles can exist.
				if (game.missileDelay == 0 && game.weaponType == 1 && !game.MissileBool && game.weaponLevel >= 4 && game.missileCount < 5) {
					game.missileDelay = 15;
					game.missiles[(game.missileCount * 5)] = game.playerX - 5;
					game.missiles[(game.missileCount * 5) + 1] = game.playerY;
					game.missiles[(game.missileCount * 5) + 2] = 2000;
					game.missiles[(game.missileCount * 5) + 3] = 0;
					game.missiles[(game.missileCount * 5) + 4] = 0;
					game.missileCount++;
					game.missiles[(game.missileCount * 5)] = game.playerX + 5;
					game.missiles[(game.missileCount * 5) + 1] = game.playerY;
					game.missiles[(game.missileCount * 5) + 2] = 2000;
					game.missiles[(game.missileCount * 5) + 3] = 0;
					game.missiles[(game.missileCount * 5) + 4] = 0;
					game.missileCount++;
				}
			}

			// The delay after firing is 6 after the kind-1 triple, 10 when weapon 2 is at level 6
			// or more, and 3 otherwise. It is set even when the guard above skipped the volley,
			// and FireShooted then keeps its previous value.
			if (game.FireShooted) game.fireDelay = 6;
			else if (game.weaponType != 2) game.fireDelay = 3;
			else if (game.weaponType == 2) {
				if (game.weaponLevel >= 6) game.fireDelay = 10;
				else game.fireDelay = 3;
			}
		}

		// burst[2] counts calls. On counts 1 to 5 a kind-4 shot is added at the player's current
		// x, at the y saved when the burst was armed, with slots 3 and 4 set to 1. The burst ends
		// after the fifth shot.
		if (game.burstActive > 0) {
			game.burst[2]++;
			if (game.burst[2] == 1 || game.burst[2] == 2 || game.burst[2] == 3 || game.burst[2] == 4 || game.burst[2] == 5) {
				game.playerShots[game.playerShotCount * 5 + 2] = 4;
				game.playerShots[game.playerShotCount * 5] = game.playerX;
				game.playerShots[game.playerShotCount * 5 + 1] = game.burst[1];
				game.playerShots[game.playerShotCount * 5 + 3] = 1;
				game.playerShots[game.playerShotCount * 5 + 4] = 1;
				game.playerShotCount++;
			}
			if (game.burst[2] == 5) game.burstActive = 0;
		}

		// enemy bullets move according to their pattern in slot 3
		if (game.shotCount > 0) {
			for (i = 0; i < game.shotCount; i++) {
				// Kind 100 falls 6 per frame on screens under 141 high and 8 otherwise. Most
				// straight movers below switch speed at the same 141 threshold.
				if (game.bullets[i * 7 + 3] == 100) {
					if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 6;
					else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
				} else if (game.bullets[i * 7 + 3] == 201) {
					// Kind 201 rises 8 per frame, and kinds 15 and 17 fall 8 with no threshold.
					game.bullets[i * 7 + 1] -= 8;
				} else if (game.bullets[i * 7 + 3] == 15 || game.bullets[i * 7 + 3] == 17) {
					game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
				} else if (game.bullets[i * 7 + 3] == 111) {
					// Kind 111 moves left and kind 222 moves right, 6 per frame on screens under
					// 141 wide and 8 otherwise.
					if (game.W < 141) game.bullets[i * 7] -= 6;
					else game.bullets[i * 7] -= 8;
				} else if (game.bullets[i * 7 + 3] == 222) {
					if (game.W < 141) game.bullets[i * 7] = game.bullets[i * 7] + 6;
					else game.bullets[i * 7] = game.bullets[i * 7] + 8;
				} else if (game.bullets[i * 7 + 3] == 13 || game.bullets[i * 7 + 3] == 14 || game.bullets[i * 7 + 3] == 20 || game.bullets[i * 7 + 3] == 200) {

					// Kinds 13, 14, 20 and 200 home in on the point held in slots 2 and 4.
					// MoveAndFollow returns the next position in followX and followY.
					game.MoveAndFollow(game.bullets[i * 7], game.bullets[i * 7 + 1], game.bullets[i * 7 + 2], game.bullets[i * 7 + 4]);
					game.bullets[i * 7] = game.followX;
					game.bullets[i * 7 + 1] = game.followY;

				} else if (game.bullets[i * 7 + 3] == 21) {
					if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
					else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 10;
				} else if (game.bullets[i * 7 + 3] == 11 || game.bullets[i * 7 + 3] == 12 || game.bullets[i * 7 + 3] == 99) {
					// Kind 11 moves 10 up and 10 left per frame, kind 12 moves 10 up and 10 right,
					// and kind 99 rises 12.
					switch (game.bullets[i * 7 + 3]) {
						case 11:
							game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] - 10;
							game.bullets[i * 7] = game.bullets[i * 7] - 10;
							break;
						case 12:
							game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] - 10;
							game.bullets[i * 7] = game.bullets[i * 7] + 10;
							break;
						case 99:
							game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] - 12;
							break;
					}
				} else if (game.bullets[i * 7 + 3] == 10) {
					// Kind 10 hovers before falling. While slot 2 is 0, slot 4 counts frames, and
					// at 5 slot 2 flips to 1; starting from 0 that is five frames of hovering. It
					// then falls 7 or 8 per frame, with the threshold at 140 here.
					if (game.bullets[i * 7 + 2] == 0) {
						game.bullets[i * 7 + 4]++;
						if (game.bullets[i * 7 + 4] >= 5) game.bullets[i * 7 + 2] = 1;
					} else {
						if (game.H < 140) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 7;
						else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
					}
				} else if (game.bullets[i * 7 + 3] == 8 || game.bullets[i * 7 + 3] == 9 || game.bullets[i * 7 + 3] == 18 || game.bullets[i * 7 + 3] == 95 || game.bullets[i * 7 + 3] == 333) {
					// Kinds 8, 9, 18, 95 and 333 fly outward from the centre in slots 5 and 6
					// along the fixed angle in slot 2. Slot 4 is the radius and grows by 5 or 6
					// per frame. The position is the centre plus the sine and cosine times the
					// radius, shifted right 14 bits.
					if (game.H < 141) game.bullets[i * 7 + 4] = game.bullets[i * 7 + 4] + 5;
					else game.bullets[i * 7 + 4] = game.bullets[i * 7 + 4] + 6;
					game.getSineCos(game.bullets[i * 7 + 2]);
					game.sinTerm = game.sineval * game.bullets[i * 7 + 4];
					game.cosTerm = game.cosval * game.bullets[i * 7 + 4];
					game.bullets[i * 7] = (game.sinTerm >> 14) + game.bullets[i * 7 + 5];
					game.bullets[i * 7 + 1] = (game.cosTerm >> 14) + game.bullets[i * 7 + 6];
				} else if (game.bullets[i * 7 + 3] == 7) {
					// Kind 7 runs three phases coded in slot 2, with slot 4 as the angle. Below
					// 1000, slot 2 is the radius and grows by 5; reaching 30, it jumps to 1000.
					// From 1000 the bullet circles at radius 30, turning 10 per frame and wrapping
					// at 360, for 100 frames until the counter hits 1100. It then becomes 2030, so
					// the last phase resumes at radius 30 and moves out 10 per frame along the
					// last angle.
					if (game.bullets[i * 7 + 2] < 1000) {
						game.getSineCos(game.bullets[i * 7 + 4]);
						game.sinTerm = game.sineval * game.bullets[i * 7 + 2];
						game.cosTerm = game.cosval * game.bullets[i * 7 + 2];
						game.bullets[i * 7] = (game.sinTerm >> 14) + game.bullets[i * 7 + 5];
						game.bullets[i * 7 + 1] = (game.cosTerm >> 14) + game.bullets[i * 7 + 6];
						game.bullets[i * 7 + 2] = game.bullets[i * 7 + 2] + 5;
						if (game.bullets[i * 7 + 2] >= 30) game.bullets[i * 7 + 2] = 1000;
					} else if (game.bullets[i * 7 + 2] >= 1000 && game.bullets[i * 7 + 2] < 2000) {
						game.getSineCos(game.bullets[i * 7 + 4]);
						game.sinTerm = game.sineval * 30;
						game.cosTerm = game.cosval * 30;
						game.bullets[i * 7] = (game.sinTerm >> 14) + game.bullets[i * 7 + 5];
						game.bullets[i * 7 + 1] = (game.cosTerm >> 14) + game.bullets[i * 7 + 6];
						game.bullets[i * 7 + 4] = game.bullets[i * 7 + 4] + 10;
						if (game.bullets[i * 7 + 4] >= 360) game.bullets[i * 7 + 4] = 0;
						game.bullets[i * 7 + 2]++;
						if (game.bullets[i * 7 + 2] == 1100) game.bullets[i * 7 + 2] = 2030;
					} else if (game.bullets[i * 7 + 2] >= 2000) {
						game.getSineCos(game.bullets[i * 7 + 4]);
						game.sinTerm = game.sineval * (game.bullets[i * 7 + 2] - 2000);
						game.cosTerm = game.cosval * (game.bullets[i * 7 + 2] - 2000);
						game.bullets[i * 7] = (game.sinTerm >> 14) + game.bullets[i * 7 + 5];
						game.bullets[i * 7 + 1] = (game.cosTerm >> 14) + game.bullets[i * 7 + 6];
						game.bullets[i * 7 + 2] = game.bullets[i * 7 + 2] + 10;
					}
				} else if (game.bullets[i * 7 + 3] == 0 || game.bullets[i * 7 + 3] == 2) {
					if (game.bullets[i * 7 + 2] == 0) {
						if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 5;
						else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 6;
						if (game.bullets[i * 7 + 3] == 2) {
							if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 1;
							else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 2;
						}
					}
				} else if (game.bullets[i * 7 + 3] == 1) {
					if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 7;
					else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
				} else if (game.bullets[i * 7 + 3] == 3) {
					if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
					else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 10;
				} else if (game.bullets[i * 7 + 3] == 4) {
					// Kind 4 falls and bursts at the ground line, 8 or 10 pixels above the bottom
					// depending on groundType. It is then moved to H + 20, so the cull right after
					// removes it in this same call.
					if (game.H < 141) game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 5;
					else game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 7;
					if (game.groundType == 0) j = 8;
					else j = 10;
					if (game.bullets[i * 7 + 1] >= game.H - j) {
						game.DestroyIt(game.bullets[i * 7], game.H - j);
						game.bullets[i * 7 + 1] = game.H + 20;
					}
				} else if (game.bullets[i * 7 + 3] == 5) {
				} else if (game.bullets[i * 7 + 3] == 6) {
					// Kind 5 is left in place by this chain, and kind 6 falls 8 per frame.
					game.bullets[i * 7 + 1] = game.bullets[i * 7 + 1] + 8;
				}
			}
		}

		// Bullets on or beyond any edge are deleted. Here the shift runs shotCount - i - 1 times
		// and stops at the last live record. i is not stepped back, so a shifted bullet is checked
		// on the next frame.
		if (game.shotCount > 0) {
			for (i = 0; i < game.shotCount; i++)
				if (game.bullets[i * 7 + 1] >= game.H || game.bullets[i * 7 + 1] <= 0 || game.bullets[i * 7] <= 0 || game.bullets[i * 7] >= game.W) {
					k = i;
					for (j = 0; j < game.shotCount - i - 1; j++) {
						game.bullets[k * 7] = game.bullets[(k + 1) * 7];
						game.bullets[k * 7 + 1] = game.bullets[(k + 1) * 7 + 1];
						game.bullets[k * 7 + 2] = game.bullets[(k + 1) * 7 + 2];
						game.bullets[k * 7 + 3] = game.bullets[(k + 1) * 7 + 3];
						game.bullets[k * 7 + 4] = game.bullets[(k + 1) * 7 + 4];
						game.bullets[k * 7 + 5] = game.bullets[(k + 1) * 7 + 5];
						game.bullets[k * 7 + 6] = game.bullets[(k + 1) * 7 + 6];
						k++;
					}
					game.shotCount--;
				}
		}

		// homing missiles against enemies
		if (game.missileCount > 0) {
			// count snapshots missileCount for each missile. When a hit removes missile i, the two
			// differ and the enemy loop stops for that missile. Enemy kinds 5 and up, except 12,
			// get 12 by 12 boxes; 98 and 99 are 12 wide and 40 tall, and 100 is 40 wide and 12
			// tall. Kinds below 5 and kind 12 get 24 by 24.
			for (i = 0; i < game.missileCount; i++)
				for (j = 0, count = game.missileCount; j < game.enemyCount && count == game.missileCount; j++) {
					if (game.enemies[j * 16] >= 5 && game.enemies[j * 16] != 12) {
						if (game.enemies[j * 16] == 98 || game.enemies[j * 16] == 99) {
							game.hitHeight = 40;
							game.hitWidth = 12;
						} else if (game.enemies[j * 16] == 100) {
							game.hitHeight = 12;
							game.hitWidth = 40;
						} else {
							game.hitHeight = 12;
							game.hitWidth = 12;
						}
					} else {
						game.hitHeight = 24;
						game.hitWidth = 24;
					}
					game.boxAX = game.missiles[i * 5] - 3;
					game.boxAY = game.missiles[i * 5 + 1] - 3;
					game.boxBX = game.enemies[j * 16 + 1] - game.hitWidth / 2;
					game.boxBY = game.enemies[j * 16 + 2] - game.hitHeight / 2;

					// Inclusive overlap of the missile's 6 by 6 box with the enemy box. A missile
					// at (100, 100) spans 97 to 103. A 12-wide enemy at x 109 starts at 103 and
					// touches it, while one at x 110 starts at 104 and misses.
					if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + 6 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + 6) {
						if (game.missileCount > 1) {
							k = 0;
							// After removal i steps back, so the missile now in slot i is tested
							// next, and the inner loop ends, as this missile is spent.
							for (k = i; k < game.missileCount - 1; k++) {
								game.missiles[k * 5] = game.missiles[(k + 1) * 5];
								game.missiles[k * 5 + 1] = game.missiles[(k + 1) * 5 + 1];
								game.missiles[k * 5 + 2] = game.missiles[(k + 1) * 5 + 2];
								game.missiles[k * 5 + 3] = game.missiles[(k + 1) * 5 + 3];
								game.missiles[k * 5 + 4] = game.missiles[(k + 1) * 5 + 4];
							}
						}
						if (game.missileCount > 0) game.missileCount--;
						i--;
						// Only a living enemy takes damage. Kinds 62 and 70 lose 2, other kinds
						// from 61 to 97 and kind 2 lose 3, kind 131 is immune, and the rest lose
						// 1. Later hits skip enemies at or below zero, so each kill rewards once.
						if (game.enemies[j * 16 + 3] > 0) {
							if (game.enemies[j * 16] != 131) {
								if (game.enemies[j * 16] > 60 && game.enemies[j * 16] < 98) {
									if (game.enemies[j * 16] == 70 || game.enemies[j * 16] == 62) game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 2;
									else game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 3;
								} else if (game.enemies[j * 16] == 2) game.enemies[j * 16 + 3] -= 3;
								else game.enemies[j * 16 + 3]--;
							}
							// A kill drops a power-up of the type in slot 5 when that slot is
							// non-zero. Otherwise it leaves a coin drop of type 0, unless the kind
							// is 6 or below or one of 17, 19, 22, 23, 27 and 29. The enemy record
							// stays until the final pass.
							if (game.enemies[j * 16 + 3] <= 0) {
								if (game.enemies[j * 16 + 5] != 0) {
									game.powerUps[game.powerUpCount * 5] = game.enemies[j * 16 + 5];
									game.powerUps[game.powerUpCount * 5 + 1] = game.enemies[j * 16 + 1];
									game.powerUps[game.powerUpCount * 5 + 2] = game.enemies[j * 16 + 2];
									game.powerUps[game.powerUpCount * 5 + 3] = 0;
									game.powerUpCount++;
								} else {
									if (!(game.enemies[j * 16] == 17 || game.enemies[j * 16] == 19 || game.enemies[j * 16] == 22 || game.enemies[j * 16] == 23 || game.enemies[j * 16] == 27 || game.enemies[j * 16] == 29) && game.enemies[j * 16] > 6) {
										game.drops[game.dropCount * 7] = game.enemies[j * 16 + 1];
										game.drops[game.dropCount * 7 + 1] = game.enemies[j * 16 + 2];
										game.drops[game.dropCount * 7 + 2] = 0;
										game.drops[game.dropCount * 7 + 3] = 0;
										game.drops[game.dropCount * 7 + 4] = 0;
										game.drops[game.dropCount * 7 + 5] = 0;
										game.drops[game.dropCount * 7 + 6] = 0;
										game.dropCount++;
									}
								}
							}
						}
					}
				}
		}

		// In state 3, the ten boss orbs (stride 10, with slots 1 and 2 as x and y) kill a player
		// in state 0. A hit needs a 10 by 10 orb box to overlap the 20 by 20 player box, and only
		// orbs whose first slot is under 1000 count. A shotPower above 1 adds an explosion at the
		// player first.
		if (game.bossState == 3) {
			for (i = 0; i < 10; i++) {
				game.boxAX = game.bossOrbs[i * 10 + 1] - 5;
				game.boxAY = game.bossOrbs[i * 10 + 2] - 5;
				game.boxBX = game.playerX - 10;
				game.boxBY = game.playerY - 10;

				if (game.boxBY + 20 >= game.boxAY && game.boxBY <= game.boxAY + 10 && game.boxBX + 20 >= game.boxAX && game.boxBX <= game.boxAX + 10) {
					if (game.bossOrbs[i * 10] < 1000 && game.playerState == 0) {
						if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
						game.Dead();
					}
				}
			}
		}
		// player shots against enemy bullets that can be shot down
		if (game.playerShotCount > 0) {
			// Only bullet kinds 9, 13 and 0 can be shot down, with 6 by 6 boxes on both sides. A
			// hit bullet explodes and is removed, and the bullet that slides into slot j is
			// skipped for this shot. A burst shot (kind 4) survives and keeps testing. Any other
			// shot is removed, which ends its inner loop through the count check and steps i back.
			for (i = 0; i < game.playerShotCount; i++)
				for (j = 0, count = game.playerShotCount; j < game.shotCount && count == game.playerShotCount; j++) {
					game.hitWidth = 6;
					game.hitHeight = 6;

					game.boxAX = game.playerShots[i * 5] - 3;
					game.boxAY = game.playerShots[i * 5 + 1] - 3;
					game.boxBX = game.bullets[j * 7] - game.hitWidth / 2;
					game.boxBY = game.bullets[j * 7 + 1] - game.hitHeight / 2;
					if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + 6 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + 6) {
						if (game.bullets[j * 7 + 3] == 9 || game.bullets[j * 7 + 3] == 13 || game.bullets[j * 7 + 3] == 0) {
							game.DestroyIt(game.bullets[j * 7], game.bullets[j * 7 + 1]);
							k = j;
							for (int moved = 0; moved < game.shotCount - j; moved++) {
								game.bullets[k * 7] = game.bullets[(k + 1) * 7];
								game.bullets[k * 7 + 1] = game.bullets[(k + 1) * 7 + 1];
								game.bullets[k * 7 + 2] = game.bullets[(k + 1) * 7 + 2];
								game.bullets[k * 7 + 3] = game.bullets[(k + 1) * 7 + 3];
								game.bullets[k * 7 + 4] = game.bullets[(k + 1) * 7 + 4];
								game.bullets[k * 7 + 5] = game.bullets[(k + 1) * 7 + 5];
								game.bullets[k * 7 + 6] = game.bullets[(k + 1) * 7 + 6];
								k++;
							}
							game.shotCount--;
							if (game.playerShots[i * 5 + 2] != 4) {
								if (game.playerShotCount > 1) {
									k = i;
									for (int moved = 0; moved < game.playerShotCount - i; moved++) {
										game.playerShots[k * 5] = game.playerShots[(k + 1) * 5];
										game.playerShots[k * 5 + 1] = game.playerShots[(k + 1) * 5 + 1];
										game.playerShots[k * 5 + 2] = game.playerShots[(k + 1) * 5 + 2];
										game.playerShots[k * 5 + 3] = game.playerShots[(k + 1) * 5 + 3];
										game.playerShots[k * 5 + 4] = game.playerShots[(k + 1) * 5 + 4];
										k++;
									}
								}
								if (game.playerShotCount > 0) game.playerShotCount--;
								i--;
							}
						}
					}

				}
		}

		// An enemy whose slot 8 exceeds 4 projects a vertical column that kills a player in state
		// 0. The column is slot 8 wide, centred on the enemy's x, and reaches a full screen height
		// down from its y. With slot 8 = 20 at x 100, the column covers x 90 to 110.
		for (i = 0; i < game.enemyCount; i++)
			if (game.enemies[i * 16 + 8] > 4 && game.playerState == 0) {

				game.boxAX = game.enemies[i * 16 + 1] - game.enemies[i * 16 + 8] / 2;

				game.boxAY = game.enemies[i * 16 + 2];
				game.boxBX = game.playerX - 10;
				game.boxBY = game.playerY - 10;
				if (game.boxBY + 20 >= game.boxAY && game.boxBY <= game.boxAY + game.H && game.boxBX + 20 >= game.boxAX && game.boxBX <= game.boxAX + game.enemies[i * 16 + 8]) {
					if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
					game.Dead();
				}
			}
		// While ChasserBool holds, bullets that touch a 36 by 36 zone around the player are
		// destroyed. i is not stepped back, so a bullet shifted into slot i is checked on the next
		// frame.
		if (game.shotCount > 0 && game.ChasserBool) {
			for (i = 0; i < game.shotCount; i++) {
				game.boxAX = game.playerX - 18;
				game.boxAY = game.playerY - 18;
				if (game.bullets[i * 7 + 1] + 3 >= game.boxAY && game.bullets[i * 7 + 1] <= game.boxAY + 36 && game.bullets[i * 7] + 3 >= game.boxAX && game.bullets[i * 7] <= game.boxAX + 36) {
					game.DestroyIt(game.bullets[i * 7], game.bullets[i * 7 + 1]);
					k = i;
					for (j = 0; j < game.shotCount - i; j++) {
						game.bullets[k * 7] = game.bullets[(k + 1) * 7];
						game.bullets[k * 7 + 1] = game.bullets[(k + 1) * 7 + 1];
						game.bullets[k * 7 + 2] = game.bullets[(k + 1) * 7 + 2];
						game.bullets[k * 7 + 3] = game.bullets[(k + 1) * 7 + 3];
						game.bullets[k * 7 + 4] = game.bullets[(k + 1) * 7 + 4];
						game.bullets[k * 7 + 5] = game.bullets[(k + 1) * 7 + 5];
						game.bullets[k * 7 + 6] = game.bullets[(k + 1) * 7 + 6];
						k++;
					}
					game.shotCount--;
				}
			}
		}

		// The same zone zeroes the health of the enemies it touches, so the final pass destroys
		// them later in this call with score and follow-ups. Kinds 6 and below, 134 and 196 are
		// spared, and kind 131 is hit only while its slot 4 is positive.
		if (game.enemyCount > 0 && game.ChasserBool) {
			for (i = 0; i < game.enemyCount; i++) {
				if (game.enemies[i * 16] == 0) {
					game.hitHeight = 10;
					game.hitWidth = 10;
				} else if (game.enemies[i * 16] == 134) {
					game.hitHeight = 24;
					game.hitWidth = 24;
				} else {
					game.hitHeight = 10;
					game.hitWidth = 10;
				}
				game.boxAX = game.playerX - 18;
				game.boxAY = game.playerY - 18;
				game.boxBX = game.enemies[i * 16 + 1] - game.hitWidth / 2;
				game.boxBY = game.enemies[i * 16 + 2] - game.hitHeight / 2;
				if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + 36 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + 36 && game.enemies[i * 16] > 6 && game.enemies[i * 16] != 134 && game.enemies[i * 16] != 196 && (game.enemies[i * 16] != 131 || (game.enemies[i * 16] == 131 && game.enemies[i * 16 + 4] > 0))) {
					game.enemies[i * 16 + 3] = 0;
				}
			}
		}

		// While the boss is present but not in state 3 (state above 0, or state 0 with the intro
		// flag at 1), missiles that reach its 30 by 30 box are absorbed without damage. The single
		// & evaluates both sides but gives the same result as &&. i is not stepped back, so the
		// missile shifted into slot i waits a frame.
		if (game.missileCount > 0 && game.bossState != 3 && (game.bossState > 0 || (game.bossState == 0 & game.bossIntro == 1))) {
			for (i = 0; i < game.missileCount; i++) {
				game.boxAX = game.missiles[i * 5] - 1;
				game.boxAY = game.missiles[i * 5 + 1] - 3;
				game.boxBX = game.BossX - 15;
				game.boxBY = game.bossY - 15;

				if (game.boxBY + 30 >= game.boxAY && game.boxBY <= game.boxAY + 6 && game.boxBX + 30 >= game.boxAX && game.boxBX <= game.boxAX + 3) {
					if (game.missileCount > 1) {
						j = 0;
						for (j = i; j < game.missileCount - 1; j++) {
							game.missiles[j * 5] = game.missiles[(j + 1) * 5];
							game.missiles[j * 5 + 1] = game.missiles[(j + 1) * 5 + 1];
							game.missiles[j * 5 + 2] = game.missiles[(j + 1) * 5 + 2];
							game.missiles[j * 5 + 3] = game.missiles[(j + 1) * 5 + 3];
							game.missiles[j * 5 + 4] = game.missiles[(j + 1) * 5 + 4];
						}
					}
					if (game.missileCount > 0) game.missileCount--;
				}
			}
		}

		// In state 3 a missile hit explodes and marks the last boss part, but it costs health only
		// for boss type 2.
		if (game.missileCount > 0 && game.bossState == 3) {
			for (i = 0; i < game.missileCount; i++) {
				game.boxAX = game.missiles[i * 5] - 1;
				game.boxAY = game.missiles[i * 5 + 1] - 3;
				game.boxBX = game.BossX - 15;
				game.boxBY = game.bossY - 15;

				if (game.boxBY + 30 >= game.boxAY && game.boxBY <= game.boxAY + 6 && game.boxBX + 30 >= game.boxAX && game.boxBX <= game.boxAX + 3) {
					game.DestroyIt(game.missiles[i * 5], game.missiles[i * 5 + 1]);
					game.bossParts[(game.bossPartCount - 1) * 3 + 2] = 2;
					if (game.bossType == 2) game.bossHealth--;
					// On death the boss enters state 4. Boss type 3 also writes 8, 7, 6, 5, 4, 3,
					// 2, 2, 2, 2 into the last slot of the ten orbs. If the first enemy is of kind
					// 5, it clears all enemies by zeroing the count.
					if (game.bossHealth <= 0 && !game.GameOver) {
						game.bossState = 4;
						if (game.bossType == 3) {
							game.bossOrbs[9] = 8;
							game.bossOrbs[19] = 7;
							game.bossOrbs[29] = 6;
							game.bossOrbs[39] = 5;
							game.bossOrbs[49] = 4;
							game.bossOrbs[59] = 3;
							game.bossOrbs[69] = 2;
							game.bossOrbs[79] = 2;
							game.bossOrbs[89] = 2;
							game.bossOrbs[99] = 2;
							if (game.enemies[0] == 5) game.enemyCount = 0;
						}
						game.bossMoveStep = 0;
						game.bossFireStep = 0;
					}

					if (game.missileCount > 1) {
						j = 0;
						for (j = i; j < game.missileCount - 1; j++) {
							game.missiles[j * 5] = game.missiles[(j + 1) * 5];
							game.missiles[j * 5 + 1] = game.missiles[(j + 1) * 5 + 1];
							game.missiles[j * 5 + 2] = game.missiles[(j + 1) * 5 + 2];
							game.missiles[j * 5 + 3] = game.missiles[(j + 1) * 5 + 3];
							game.missiles[j * 5 + 4] = game.missiles[(j + 1) * 5 + 4];
						}
					}
					if (game.missileCount > 0) game.missileCount--;
				}
			}
		}

		// The beam is a column from y 0 down to the player, beamWidth wide and centred on the
		// player's x. It is tested against the boss's 30 by 30 box only while the boss is in state
		// 3 and off cooldown.
		if (game.Beam && game.beamWidth > 0 && game.bossState == 3 && game.bossCooldown == 0) {
			game.boxAX = game.playerX - game.beamWidth / 2;
			game.boxAY = 0;
			game.boxBX = game.BossX - 15;
			game.boxBY = game.bossY - 15;
			if (game.boxBY + 30 >= game.boxAY && game.boxBY <= game.boxAY + game.playerY && game.boxBX + 30 >= game.boxAX && game.boxBX <= game.boxAX + game.beamWidth) {
				// Beam type 1 does no direct damage. Against boss types 1 and 4 it starts a storm
				// from step 0, unless one is already running.
				if (game.beamType == 1) {
					if (!game.Storm && (game.bossType == 1 || game.bossType == 4)) {
						game.BossDrama = true;
						game.Storm = true;
						game.stormStep = 0;
						game.SendAnotherStorm = true;
					}
				} else {
					// Other beam types drain boss types 0, 3 and 4 by one health per frame of
					// overlap; other boss types are unaffected.
					if (game.bossType == 0 || game.bossType == 3 || game.bossType == 4) {
						game.bossHealth--;
						if (game.bossHealth <= 0 && !game.GameOver) {
							game.bossState = 4;
							if (game.bossType == 3) {
								game.bossOrbs[9] = 8;
								game.bossOrbs[19] = 7;
								game.bossOrbs[29] = 6;
								game.bossOrbs[39] = 5;
								game.bossOrbs[49] = 4;
								game.bossOrbs[59] = 3;
								game.bossOrbs[69] = 2;
								game.bossOrbs[79] = 2;
								game.bossOrbs[89] = 2;
								game.bossOrbs[99] = 2;
								if (game.enemies[0] == 5) game.enemyCount = 0;
							}
							game.bossMoveStep = 0;
							game.bossFireStep = 0;
						}
						// bossBlastStep cycles 1, 2, 3, 0, so the explosions rotate over four
						// points around the boss. From 0, the first hit moves it to 1 and explodes
						// at (BossX - 20, bossY + 20).
						game.bossBlastStep++;
						if (game.bossBlastStep > 3) game.bossBlastStep = 0;
						switch (game.bossBlastStep) {
							case 0:
								game.DestroyIt(game.BossX, game.bossY);
								break;
							case 1:
								game.DestroyIt(game.BossX - 20, game.bossY + 20);
								break;
							case 2:
								game.DestroyIt(game.BossX + 20, game.bossY - 20);
								break;
							case 3:
								game.DestroyIt(game.BossX - 10, game.bossY + 5);
								break;
						}
					}
				}
			}
		}

		// Against enemies, the beam column reaches 8 pixels past the player's y. Kind 2 gets a 24
		// by 24 box and every other kind 10 by 10.
		if (game.Beam && game.beamWidth > 0 && game.enemyCount > 0) {
			for (i = 0; i < game.enemyCount; i++) {
				if (game.enemies[i * 16] == 0) {
					game.hitHeight = 10;
					game.hitWidth = 10;
				} else if (game.enemies[i * 16] == 2) {
					game.hitHeight = 24;
					game.hitWidth = 24;
				} else {
					game.hitHeight = 10;
					game.hitWidth = 10;
				}
				game.boxAX = game.playerX - game.beamWidth / 2;
				game.boxAY = 0;
				game.boxBX = game.enemies[i * 16 + 1] - game.hitWidth / 2;
				game.boxBY = game.enemies[i * 16 + 2] - game.hitHeight / 2;

				if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + game.playerY + 8 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + game.beamWidth) {
					if (game.enemies[i * 16] > 5 && game.enemies[i * 16] != 12 && game.enemies[i * 16] != 131 && game.enemies[i * 16] < 192 && game.enemies[i * 16] != 129 && game.enemies[i * 16] != 98 && game.enemies[i * 16] != 99 && game.enemies[i * 16] != 100 && game.enemies[i * 16] != 134 && game.enemies[i * 16] != 142 && game.enemies[i * 16] != 190 && game.enemies[i * 16] != 191) {
						// With beam type 0, an enemy whose slot 10 is 1 is switched to 4, with
						// slot 11 cleared and four explosions 25 pixels above and below it and 20
						// to each side. A slot 10 of 4 or 2 shields the enemy. Any other affected
						// enemy has its health zeroed for the final pass.
						if (game.beamType == 0) {
							if (game.enemies[i * 16 + 10] == 1) {
								game.enemies[i * 16 + 11] = 0;
								game.enemies[i * 16 + 10] = 4;
								game.DestroyIt(game.enemies[i * 16 + 1], game.enemies[i * 16 + 2] + 25);
								game.DestroyIt(game.enemies[i * 16 + 1], game.enemies[i * 16 + 2] - 25);
								game.DestroyIt(game.enemies[i * 16 + 1] + 20, game.enemies[i * 16 + 2]);
								game.DestroyIt(game.enemies[i * 16 + 1] - 20, game.enemies[i * 16 + 2]);
							} else if (!(game.enemies[i * 16 + 10] == 4 || game.enemies[i * 16 + 10] == 2)) {
								if (game.enemies[i * 16] == 2) {
									game.powerUps[game.powerUpCount * 5] = game.enemies[i * 16 + 5];
									game.powerUps[game.powerUpCount * 5 + 1] = game.enemies[i * 16 + 1];
									game.powerUps[game.powerUpCount * 5 + 2] = game.enemies[i * 16 + 2];
									game.powerUps[game.powerUpCount * 5 + 3] = 0;

									game.powerUpCount++;
								}
								game.enemies[i * 16 + 3] = 0;
							}
						} else {
							// Otherwise the enemy is handed to ShotIt at its position, with y
							// raised to 1 when at or above the top edge. The record is then
							// deleted at once with no score. i is not stepped back, so the enemy
							// shifted into slot i is skipped this frame.
							game.enemies[i * 16 + 7] = 20;
							if (game.enemies[i * 16 + 2] <= 0) game.ShotIt(game.enemies[i * 16 + 1], 1, 0, 10, 0);
							else game.ShotIt(game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 0, 10, 0);
							k = i;
							for (j = 0; j < game.enemyCount - i; j++) {
								game.enemies[k * 16] = game.enemies[(k + 1) * 16];
								game.enemies[k * 16 + 1] = game.enemies[(k + 1) * 16 + 1];
								game.enemies[k * 16 + 2] = game.enemies[(k + 1) * 16 + 2];
								game.enemies[k * 16 + 3] = game.enemies[(k + 1) * 16 + 3];
								game.enemies[k * 16 + 4] = game.enemies[(k + 1) * 16 + 4];
								game.enemies[k * 16 + 5] = game.enemies[(k + 1) * 16 + 5];
								game.enemies[k * 16 + 6] = game.enemies[(k + 1) * 16 + 6];
								game.enemies[k * 16 + 7] = game.enemies[(k + 1) * 16 + 7];
								game.enemies[k * 16 + 8] = game.enemies[(k + 1) * 16 + 8];
								game.enemies[k * 16 + 9] = game.enemies[(k + 1) * 16 + 9];
								game.enemies[k * 16 + 10] = game.enemies[(k + 1) * 16 + 10];
								game.enemies[k * 16 + 11] = game.enemies[(k + 1) * 16 + 11];
								game.enemies[k * 16 + 12] = game.enemies[(k + 1) * 16 + 12];
								game.enemies[k * 16 + 13] = game.enemies[(k + 1) * 16 + 13];
								game.enemies[k * 16 + 14] = game.enemies[(k + 1) * 16 + 14];
								game.enemies[k * 16 + 15] = game.enemies[(k + 1) * 16 + 15];
								k++;
							}
							game.enemyCount--;
						}
					}

				}
			}
		}

		// While the boss is in state 3 and off cooldown, touching its 30 by 30 box kills a player
		// in state 0.
		if (game.bossState == 3 && game.playerState == 0 && game.bossCooldown == 0) {
			game.boxAX = game.BossX - 15;
			game.boxAY = game.bossY - 15;
			game.boxBX = game.playerX - 10;
			game.boxBY = game.playerY - 10;
			if (game.boxBY + 20 >= game.boxAY && game.boxBY <= game.boxAY + 30 && game.boxBX + 20 >= game.boxAX && game.boxBX <= game.boxAX + 30) {
				if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
				game.Dead();
			}
		}
		// Boss type 1 also has two 26 by 26 arm boxes, around the right and left arm positions.
		// These kill even during cooldown, since neither check reads it.
		if (game.bossState == 3 && game.playerState == 0 && game.bossType == 1) {
			game.boxAX = game.rightArmX - 13;
			game.boxAY = game.rightArmY - 13;
			game.boxBX = game.playerX - 10;
			game.boxBY = game.playerY - 10;
			if (game.boxBY + 20 >= game.boxAY && game.boxBY <= game.boxAY + 26 && game.boxBX + 20 >= game.boxAX && game.boxBX <= game.boxAX + 26) {
				if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
				game.Dead();

			}
		}
		if (game.bossState == 3 && game.playerState == 0 && game.bossType == 1) {
			game.boxAX = game.leftArmX - 13;
			game.boxAY = game.leftArmY - 13;
			game.boxBX = game.playerX - 10;
			game.boxBY = game.playerY - 10;
			if (game.boxBY + 20 >= game.boxAY && game.boxBY <= game.boxAY + 26 && game.boxBX + 20 >= game.boxAX && game.boxBX <= game.boxAX + 26) {
				if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
				game.Dead();
			}
		}

		// Player shots are tested against the boss in state 3, with a 3 by 3 shot box against a 40
		// by 40 boss box. && binds before ||, so a shot is weak when it is not kind 1 against boss
		// type 1, or not kind 2 against type 2. Two weak hits make one bossHit; any other hit
		// counts one.
		if (game.playerShotCount > 0 && game.bossState == 3 && game.bossCooldown == 0) {
			for (i = 0; i < game.playerShotCount; i++) {
				game.boxAX = game.BossX - 20;
				game.boxAY = game.bossY - 20;
				game.boxBX = game.playerShots[i * 5] - 1;
				game.boxBY = game.playerShots[i * 5 + 1] - 1;
				if (game.boxBY + 3 >= game.boxAY && game.boxBY <= game.boxAY + 40 && game.boxBX + 3 >= game.boxAX && game.boxBX <= game.boxAX + 40) {
					if (game.bossType == 1 && game.playerShots[i * 5 + 2] != 1 || game.bossType == 2 && game.playerShots[i * 5 + 2] != 2) {
						game.weakHits++;
						if (game.weakHits >= 2) {
							game.bossHits++;
							game.weakHits = 0;
						}
					} else game.bossHits++;
					// Every third bossHit explodes and marks the last boss part. It costs 2 health
					// for a non-zero shot kind, except against boss type 3, and 1 otherwise.
					// Example: a type 1 boss hit only by kind-0 shots loses 1 health per 6 shots,
					// but loses 2 per 3 kind-1 shots.
					if (game.bossHits >= 3) {
						game.bossHits = 0;
						game.DestroyIt(game.playerShots[i * 5], game.playerShots[i * 5 + 1]);
						game.bossParts[(game.bossPartCount - 1) * 3 + 2] = 2;
						if (game.playerShots[i * 5 + 2] != 0 && game.bossType != 3) game.bossHealth = game.bossHealth - 2;
						else game.bossHealth--;
					}
					if (game.bossHealth <= 0 && !game.GameOver) {
						game.bossState = 4;
						if (game.bossType == 3) {
							game.bossOrbs[9] = 8;
							game.bossOrbs[19] = 7;
							game.bossOrbs[29] = 6;
							game.bossOrbs[39] = 5;
							game.bossOrbs[49] = 4;
							game.bossOrbs[59] = 3;
							game.bossOrbs[69] = 2;
							game.bossOrbs[79] = 2;
							game.bossOrbs[89] = 2;
							game.bossOrbs[99] = 2;
							if (game.enemies[0] == 5) game.enemyCount = 0;
						}
						game.bossMoveStep = 0;
						game.bossFireStep = 0;
					}
					if (game.playerShotCount > 1) {
						k = i;
						for (j = 0; j < game.playerShotCount - i; j++) {
							game.playerShots[k * 5] = game.playerShots[(k + 1) * 5];
							game.playerShots[k * 5 + 1] = game.playerShots[(k + 1) * 5 + 1];
							game.playerShots[k * 5 + 2] = game.playerShots[(k + 1) * 5 + 2];
							game.playerShots[k * 5 + 3] = game.playerShots[(k + 1) * 5 + 3];
							game.playerShots[k * 5 + 4] = game.playerShots[(k + 1) * 5 + 4];
							k++;
						}
					}
					if (game.playerShotCount > 0) game.playerShotCount--;
					// i steps back only when it is above 0. After a hit in slot 0, the shot
					// shifted there is not tested until the next frame.
					if (game.playerShotCount > 0 && i > 0) i--;
				}

			}
		}
		// Before state 3, the boss absorbs every shot that reaches its 40 by 40 box without taking
		// damage.
		if (game.playerShotCount > 0 && game.bossState != 3 && (game.bossState > 0 || (game.bossState == 0 & game.bossIntro == 1))) {
			for (i = 0; i < game.playerShotCount; i++) {
				game.boxAX = game.BossX - 20;
				game.boxAY = game.bossY - 20;
				game.boxBX = game.playerShots[i * 5] - 1;
				game.boxBY = game.playerShots[i * 5 + 1] - 1;
				if (game.boxBY + 3 >= game.boxAY && game.boxBY <= game.boxAY + 40 && game.boxBX + 3 >= game.boxAX && game.boxBX <= game.boxAX + 40) {
					if (game.playerShotCount > 1) {
						k = i;
						for (j = 0; j < game.playerShotCount - i; j++) {
							game.playerShots[k * 5] = game.playerShots[(k + 1) * 5];
							game.playerShots[k * 5 + 1] = game.playerShots[(k + 1) * 5 + 1];
							game.playerShots[k * 5 + 2] = game.playerShots[(k + 1) * 5 + 2];
							game.playerShots[k * 5 + 3] = game.playerShots[(k + 1) * 5 + 3];
							game.playerShots[k * 5 + 4] = game.playerShots[(k + 1) * 5 + 4];
							k++;
						}
					}
					if (game.playerShotCount > 0) game.playerShotCount--;
					if (game.playerShotCount > 0 && i > 0) i--;
				}

			}
		}

		// An enemy bullet's 3 by 3 box against the player's 16 by 16 box kills a player in state
		// 0, unless ChasserBool is on.
		if (game.shotCount > 0 && game.playerState == 0) {
			for (i = 0; i < game.shotCount; i++) {
				game.boxAX = game.playerX - 8;
				game.boxAY = game.playerY - 8;

				if (game.bullets[i * 7 + 1] + 3 >= game.boxAY && game.bullets[i * 7 + 1] <= game.boxAY + 16 && game.bullets[i * 7] + 3 >= game.boxAX && game.bullets[i * 7] <= game.boxAX + 16) {
					if (!game.ChasserBool) {
						if (game.shotPower > 1) game.DestroyIt(game.playerX, game.playerY);
						game.Dead();
					}
				}
			}
		}

		// player against enemy bodies
		if (game.enemyCount > 0) {
			// Box per kind: kind 44 is 16 tall and twice the screen wide while slot 4 is 1, and
			// zero-sized otherwise. A zero-sized box still registers when its point lies inside
			// the player box. Kind 133 is the wide strip in every state, kinds 134, 2 and 12 are
			// 24 square, kind 0 is 14, and the rest are 10.
			for (i = 0; i < game.enemyCount; i++) {
				if (game.enemies[i * 16] == 44) {
					if (game.enemies[i * 16 + 4] == 1) {
						game.hitHeight = 16;
						game.hitWidth = game.W * 2;
					} else {
						game.hitHeight = 0;
						game.hitWidth = 0;
					}
				} else if (game.enemies[i * 16] == 133) {
					game.hitHeight = 16;
					game.hitWidth = game.W * 2;
				} else if (game.enemies[i * 16] == 134) {
					game.hitHeight = 24;
					game.hitWidth = 24;
				} else if (game.enemies[i * 16] == 0) {
					game.hitHeight = 14;
					game.hitWidth = 14;
				} else if (game.enemies[i * 16] == 2) {
					game.hitHeight = 24;
					game.hitWidth = 24;
				} else if (game.enemies[i * 16] == 12) {
					game.hitHeight = 24;
					game.hitWidth = 24;
				} else {
					game.hitHeight = 10;
					game.hitWidth = 10;
				}

				game.boxAX = game.playerX - 10;
				game.boxAY = game.playerY - 10;
				game.boxBX = game.enemies[i * 16 + 1] - game.hitWidth / 2;
				game.boxBY = game.enemies[i * 16 + 2] - game.hitHeight / 2;

				if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + 20 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + 20) {
					// Contact kills a player in state 0 unless ChasserBool is on. The exceptions
					// are kind 131 until its slot 4 exceeds 2, kind 134 while its slot 7 is
					// non-zero, and kinds 192 and up. Only kind 44 adds the explosion when
					// shotPower is above 1.
					if (game.playerState == 0 && (game.enemies[i * 16] != 131 || (game.enemies[i * 16] == 131 && game.enemies[i * 16 + 4] > 2)) && (game.enemies[i * 16] != 134 || (game.enemies[i * 16] == 134 && game.enemies[i * 16 + 7] == 0)) && game.enemies[i * 16] < 192) {
						if (!game.ChasserBool) {
							if (game.shotPower > 1) {
								if (game.enemies[i * 16] == 44) game.DestroyIt(game.playerX, game.playerY);
							}
							game.Dead();
						}
					}
					// Outside FinalSeq, a collision also destroys an enemy of kind above 10 that
					// is not on the excluded list. It is removed at once without score.
					if (!game.FinalSeq) {
						if (game.enemies[i * 16] > 10 && game.enemies[i * 16] != 44 && game.enemies[i * 16] != 133 && game.enemies[i * 16] != 12 && game.enemies[i * 16] != 98 && game.enemies[i * 16] != 99 && game.enemies[i * 16] != 100 && (game.enemies[i * 16] != 129) && game.enemies[i * 16] != 134 && game.enemies[i * 16] < 192 && (game.enemies[i * 16] != 131 || (game.enemies[i * 16] == 131 && game.enemies[i * 16 + 4] > 2))) {
							game.DestroyIt(game.enemies[i * 16 + 1], game.enemies[i * 16 + 2]);
							k = i;
							for (j = 0; j < game.enemyCount - i; j++) {
								game.enemies[k * 16] = game.enemies[(k + 1) * 16];
								game.enemies[k * 16 + 1] = game.enemies[(k + 1) * 16 + 1];
								game.enemies[k * 16 + 2] = game.enemies[(k + 1) * 16 + 2];
								game.enemies[k * 16 + 3] = game.enemies[(k + 1) * 16 + 3];
								game.enemies[k * 16 + 4] = game.enemies[(k + 1) * 16 + 4];
								game.enemies[k * 16 + 5] = game.enemies[(k + 1) * 16 + 5];
								game.enemies[k * 16 + 6] = game.enemies[(k + 1) * 16 + 6];
								game.enemies[k * 16 + 7] = game.enemies[(k + 1) * 16 + 7];
								game.enemies[k * 16 + 8] = game.enemies[(k + 1) * 16 + 8];
								game.enemies[k * 16 + 9] = game.enemies[(k + 1) * 16 + 9];
								game.enemies[k * 16 + 10] = game.enemies[(k + 1) * 16 + 10];
								game.enemies[k * 16 + 11] = game.enemies[(k + 1) * 16 + 11];
								game.enemies[k * 16 + 12] = game.enemies[(k + 1) * 16 + 12];
								game.enemies[k * 16 + 13] = game.enemies[(k + 1) * 16 + 13];
								game.enemies[k * 16 + 14] = game.enemies[(k + 1) * 16 + 14];
								game.enemies[k * 16 + 15] = game.enemies[(k + 1) * 16 + 15];
								k++;
							}
							game.enemyCount--;
						}
					}
					// The loop stops at the first enemy overlapping the player, whether or not
					// anything happened. At most one enemy is handled per frame.
					break;
				}
			}
		}

		// player shots against enemies
		if (game.playerShotCount > 0) {
			// Per-kind boxes are tested against the shot's 3 by 6 box. Only enemies with health
			// above 0 are tested, so each kill yields one reward.
			for (i = 0; i < game.playerShotCount; i++)
				for (j = 0, count = game.playerShotCount; j < game.enemyCount && count == game.playerShotCount; j++) {
					if (game.enemies[j * 16 + 3] > 0) {
						if (game.enemies[j * 16] == 0 || game.enemies[j * 16] == 193) {
							game.hitHeight = 28;
							game.hitWidth = 28;
						} else if (game.enemies[j * 16] == 1 || game.enemies[j * 16] == 194) {
							game.hitHeight = 22;
							game.hitWidth = 46;
						} else if (game.enemies[j * 16] == 4 || game.enemies[j * 16] == 134 || game.enemies[j * 16] == 196) {
							game.hitHeight = 46;
							game.hitWidth = 22;
						} else if (game.enemies[j * 16] == 2 || game.enemies[j * 16] == 192) {
							game.hitHeight = 24;
							game.hitWidth = 24;
						} else if (game.enemies[j * 16] == 24) {
							game.hitHeight = 16;
							game.hitWidth = 12;
						} else {
							game.hitHeight = 12;
							game.hitWidth = 12;
						}

						game.boxAX = game.playerShots[i * 5] - 1;
						game.boxAY = game.playerShots[i * 5 + 1] - 3;
						game.boxBX = game.enemies[j * 16 + 1] - game.hitWidth / 2;
						game.boxBY = game.enemies[j * 16 + 2] - game.hitHeight / 2;
						if (game.boxBY + game.hitHeight >= game.boxAY && game.boxBY <= game.boxAY + 6 && game.boxBX + game.hitWidth >= game.boxAX && game.boxBX <= game.boxAX + 3) {
							// Kinds 131 and 142 take no damage and do not stop shots.
							if (!(game.enemies[j * 16] == 131 || game.enemies[j * 16] == 142)) {

								// A kind-2 shot deals 6 to kinds 61 to 97 and to kind 2, and a
								// kind-1 shot deals 6 to kinds 44 to 60. Otherwise weakness picks
								// the favoured shot kind for 2 damage, with 1 for the rest. The
								// favoured kinds are any but kind 0 for weakness 0, kind 3 for 1,
								// kind 2 for 2, and kind 1 for 3.
								if (game.playerShots[i * 5 + 2] == 2 && (game.enemies[j * 16] > 60 && game.enemies[j * 16] < 98 || game.enemies[j * 16] == 2)) {
									game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 6;
								} else if (game.playerShots[i * 5 + 2] == 1 && game.enemies[j * 16] > 43 && game.enemies[j * 16] < 61) {
									game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 6;
								} else if (game.weakness == 0) {
									if (game.playerShots[i * 5 + 2] == 0) game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 1;
									else game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 2;
								} else if (game.weakness == 1) {
									if (game.playerShots[i * 5 + 2] == 3) game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 2;
									else game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 1;
								} else if (game.weakness == 2) {
									if (game.playerShots[i * 5 + 2] == 2) game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 2;
									else game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 1;
								} else if (game.weakness == 3) {
									if (game.playerShots[i * 5 + 2] == 1) game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 2;
									else game.enemies[j * 16 + 3] = game.enemies[j * 16 + 3] - 1;
								}
								// burst shots (type 4) pass through all enemies except those listed
								if (game.playerShots[i * 5 + 2] != 4 || (game.enemies[j * 16] == 103 || game.enemies[j * 16] == 105 || game.enemies[j * 16] == 107 || game.enemies[j * 16] == 110 || game.enemies[j * 16] == 113 || game.enemies[j * 16] == 119 || game.enemies[j * 16] == 120 || game.enemies[j * 16] < 7 || game.enemies[j * 16] == 24 || game.enemies[j * 16] > 130 || (game.enemies[j * 16] > 43 && game.enemies[j * 16] < 98)) && game.playerShots[i * 5 + 2] == 4) {
									// Removing the shot changes playerShotCount, which ends the
									// enemy loop for it. i then steps back so the shot now in slot
									// i is tested.
									if (game.playerShotCount > 1) {
										k = i;
										for (int moved = 0; moved < game.playerShotCount - i; moved++) {
											game.playerShots[k * 5] = game.playerShots[(k + 1) * 5];
											game.playerShots[k * 5 + 1] = game.playerShots[(k + 1) * 5 + 1];
											game.playerShots[k * 5 + 2] = game.playerShots[(k + 1) * 5 + 2];
											game.playerShots[k * 5 + 3] = game.playerShots[(k + 1) * 5 + 3];
											game.playerShots[k * 5 + 4] = game.playerShots[(k + 1) * 5 + 4];
											k++;
										}
									}
									if (game.playerShotCount > 0) game.playerShotCount--;
									i--;
								}
							}

							// Same reward rule as for missiles, except that kind 134 also leaves
							// no coin. The check comes after the damage, so a burst shot that
							// kills and flies on still rewards once.
							if (game.enemies[j * 16 + 3] <= 0) {
								if (game.enemies[j * 16 + 5] != 0) {
									game.powerUps[game.powerUpCount * 5] = game.enemies[j * 16 + 5];
									game.powerUps[game.powerUpCount * 5 + 1] = game.enemies[j * 16 + 1];
									game.powerUps[game.powerUpCount * 5 + 2] = game.enemies[j * 16 + 2];
									game.powerUps[game.powerUpCount * 5 + 3] = 0;

									game.powerUpCount++;
								} else {
									if (!(game.enemies[j * 16] == 17 || game.enemies[j * 16] == 19 || game.enemies[j * 16] == 22 || game.enemies[j * 16] == 23 || game.enemies[j * 16] == 27 || game.enemies[j * 16] == 29) && game.enemies[j * 16] > 6 && game.enemies[j * 16] != 134) {
										game.drops[game.dropCount * 7] = game.enemies[j * 16 + 1];
										game.drops[game.dropCount * 7 + 1] = game.enemies[j * 16 + 2];
										game.drops[game.dropCount * 7 + 2] = 0;
										game.drops[game.dropCount * 7 + 3] = 0;
										game.drops[game.dropCount * 7 + 4] = 0;
										game.drops[game.dropCount * 7 + 5] = 0;
										game.drops[game.dropCount * 7 + 6] = 0;
										game.dropCount++;
									}
								}
							}
						}
					}
				}
		}

		// A drop is picked up when its 4 by 4 box meets the player's 16 by 16 box. Each pickup
		// gives 100 score and deletes the drop, and i is not stepped back.
		if (game.dropCount > 0) {
			for (i = 0; i < game.dropCount; i++) {
				game.boxAX = game.drops[i * 7] - 1;
				game.boxAY = game.drops[i * 7 + 1] - 1;
				game.boxBX = game.playerX - 8;
				game.boxBY = game.playerY - 8;

				if (game.boxBY + 16 >= game.boxAY && game.boxBY <= game.boxAY + 4 && game.boxBX + 16 >= game.boxAX && game.boxBX <= game.boxAX + 4) {
					// Types 0 to 2 count as coins. The fiftieth grants a life, capped at 9, resets
					// the counter and tags the pickup effect 1 instead of 0. At 49, one more coin
					// makes 50, a life is added and the counter returns to 0.
					if (game.drops[i * 7 + 2] == 0 || game.drops[i * 7 + 2] == 1 || game.drops[i * 7 + 2] == 2) {

						game.coinCounter++;
						if (game.coinCounter == 50) {
							game.pickupEffects[game.pickupEffectCount * 3 + 2] = 1;
							game.coinCounter = 0;
							if (game.lives < 9) game.lives++;
						} else game.pickupEffects[game.pickupEffectCount * 3 + 2] = 0;

						game.pickupEffects[game.pickupEffectCount * 3] = game.drops[i * 7];
						game.pickupEffects[game.pickupEffectCount * 3 + 1] = game.drops[i * 7 + 1];
						game.pickupEffectCount++;

					} else {
						// Types 9 and 10 set shotPower to 3 and tag the effect 2. Any other type
						// grants a life, up to 9, with tag 1.
						if (game.drops[i * 7 + 2] == 9 || game.drops[i * 7 + 2] == 10) {
							game.pickupEffects[game.pickupEffectCount * 3] = game.drops[i * 7];
							game.pickupEffects[game.pickupEffectCount * 3 + 1] = game.drops[i * 7 + 1];
							game.pickupEffects[game.pickupEffectCount * 3 + 2] = 2;
							game.pickupEffectCount++;
							game.shotPower = 3;
						} else {
							game.pickupEffects[game.pickupEffectCount * 3] = game.drops[i * 7];
							game.pickupEffects[game.pickupEffectCount * 3 + 1] = game.drops[i * 7 + 1];
							game.pickupEffects[game.pickupEffectCount * 3 + 2] = 1;
							game.pickupEffectCount++;
							if (game.lives < 9) game.lives++;
						}
					}
					k = i;
					for (j = 0; j < game.dropCount - i; j++) {
						game.drops[k * 7] = game.drops[(k + 1) * 7];
						game.drops[k * 7 + 1] = game.drops[(k + 1) * 7 + 1];
						game.drops[k * 7 + 2] = game.drops[(k + 1) * 7 + 2];
						game.drops[k * 7 + 3] = game.drops[(k + 1) * 7 + 3];
						game.drops[k * 7 + 4] = game.drops[(k + 1) * 7 + 4];
						game.drops[k * 7 + 5] = game.drops[(k + 1) * 7 + 5];
						game.drops[k * 7 + 6] = game.drops[(k + 1) * 7 + 6];
						k++;
					}
					game.dropCount--;
					game.score += 100;
				}
			}
		}
		// Power-ups use a 14 by 14 box. Type 1 adds a life up to 9, and type 2 sets MaxShots and
		// shotPower 3. The pickup effect records the power-up type as its tag, and i is not
		// stepped back after removal.
		if (game.powerUpCount > 0) {
			for (i = 0; i < game.powerUpCount; i++) {
				game.boxAX = game.powerUps[i * 5 + 1] - 7;
				game.boxAY = game.powerUps[i * 5 + 2] - 7;
				game.boxBX = game.playerX - 8;
				game.boxBY = game.playerY - 8;

				if (game.boxBY + 16 >= game.boxAY && game.boxBY <= game.boxAY + 14 && game.boxBX + 16 >= game.boxAX && game.boxBX <= game.boxAX + 14) {

					if (game.powerUps[i * 5] == 1) {
						if (game.lives < 9) game.lives = game.lives + 1;
					} else if (game.powerUps[i * 5] == 2) {
						game.MaxShots = true;
						game.shotPower = 3;
					}
					game.pickupEffects[game.pickupEffectCount * 3] = game.powerUps[i * 5 + 1];
					game.pickupEffects[game.pickupEffectCount * 3 + 1] = game.powerUps[i * 5 + 2];
					game.pickupEffects[game.pickupEffectCount * 3 + 2] = game.powerUps[i * 5];
					game.pickupEffectCount++;
					k = i;
					for (j = 0; j < game.powerUpCount - i; j++) {
						game.powerUps[k * 5] = game.powerUps[(k + 1) * 5];
						game.powerUps[k * 5 + 1] = game.powerUps[(k + 1) * 5 + 1];
						game.powerUps[k * 5 + 2] = game.powerUps[(k + 1) * 5 + 2];
						game.powerUps[k * 5 + 3] = game.powerUps[(k + 1) * 5 + 3];
						game.powerUps[k * 5 + 4] = game.powerUps[(k + 1) * 5 + 4];
						k++;
					}
					game.powerUpCount--;
				}
			}
		}

		// remove destroyed enemies (and those with out-of-range health), spawning follow-ups and rewards
		for (i = 0; i < game.enemyCount; i++) {
			// Health above 500 removes an enemy silently. At or below 0 it explodes first and
			// scores 300 for kinds 0 to 5, 50 otherwise.
			if (game.enemies[i * 16 + 3] > 500 || game.enemies[i * 16 + 3] <= 0) {
				if (game.enemies[i * 16 + 3] <= 0) {
					game.DestroyIt(game.enemies[i * 16 + 1], game.enemies[i * 16 + 2]);
					if (game.enemies[i * 16] > 5) game.score += 50;
					else game.score += 300;
					if (game.enemies[i * 16] == 192 || game.enemies[i * 16] == 193 || game.enemies[i * 16] == 194 || game.enemies[i * 16] == 195 || game.enemies[i * 16] == 196) {
						game.carrierState = 0;
					}
					if (game.enemies[i * 16] == 196) game.bigCarrierState = 0;
					// Kinds 0, 1, 3 and 134 zero every enemy's health: later records go in this
					// pass, earlier ones on the next frame. SendEnemy then spawns a follow-up,
					// passing 100 and a flag of 1 only for kind 2. The follow-up kind is 193 for
					// kind 0, 194 for 1, 192 for 2, 195 for 3, 192 for 12 and 196 for 134.
					if (game.enemies[i * 16] < 4 || game.enemies[i * 16] == 12 || game.enemies[i * 16] == 134) {
						if (game.enemies[i * 16] != 2 && game.enemies[i * 16] != 12) {
							for (j = 0; j < game.enemyCount; j++) {
								game.enemies[j * 16 + 3] = 0;
							}
						}
						if (game.enemies[i * 16] == 2) game.SendEnemy(192, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 1);
						if (game.enemies[i * 16] == 12) game.SendEnemy(192, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 0);
						if (game.enemies[i * 16] == 0) game.SendEnemy(193, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 0);
						if (game.enemies[i * 16] == 1) game.SendEnemy(194, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 0);
						if (game.enemies[i * 16] == 3) game.SendEnemy(195, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 0);
						if (game.enemies[i * 16] == 134) game.SendEnemy(196, game.enemies[i * 16 + 1], game.enemies[i * 16 + 2], 100, 0);
					}
					// Outside game over, destroying kind 193 or 194, or kind 192 with slot 5 = 1,
					// starts the bonus effect at the screen centre. Kind 192 with the flag raises
					// weaponLevel and the shield and moves the player to state 2, setting
					// PlaneGoUp first if it was in state 1. Kinds 193 and 194 raise weaponLevel
					// and start a beam: 193 with weaponType 2 and beamType 0, 194 with weaponType
					// 1 and beamType 1.
					if (!game.GameOver) {
						if (game.enemies[i * 16] >= 192 && game.enemies[i * 16] < 195 && (game.enemies[i * 16] != 192 || (game.enemies[i * 16] == 192 && game.enemies[i * 16 + 5] == 1))) {
							game.bonusEffect[0] = 1;
							game.bonusEffect[1] = 1;
							game.bonusEffect[2] = 0;
							game.bonusEffect[3] = game.W / 2;
							game.bonusEffect[4] = game.H / 2;
						}
						if (game.enemies[i * 16] == 192 && game.enemies[i * 16 + 5] == 1) {
							game.weaponLevel++;
							game.SamuraiShield = true;
							game.ShieldBool = true;
							if (game.playerState == 1) game.PlaneGoUp = true;
							game.playerState = 2;
							game.shieldOffset = -40;
							game.shieldFrame = 1;
						}
						if (game.enemies[i * 16] == 193 || game.enemies[i * 16] == 194) {
							game.weaponLevel++;
							game.beamTimer = 0;
							game.Beam = true;
							game.beamWidth = 1;
							game.beamFrame = 0;
							game.beamLength = 0;
							if (game.enemies[i * 16] == 193) {
								game.weaponType = 2;
								game.beamType = 0;
							} else {
								game.weaponType = 1;
								game.beamType = 1;
							}
						}
					}
					// Kinds above 192, and kind 192 with the flag, also leave a type-1 power-up,
					// even during game over.
					if (game.enemies[i * 16] > 192 || (game.enemies[i * 16] == 192 && game.enemies[i * 16 + 5] == 1)) {
						game.powerUps[game.powerUpCount * 5] = 1;
						game.powerUps[game.powerUpCount * 5 + 1] = game.enemies[i * 16 + 1];
						game.powerUps[game.powerUpCount * 5 + 2] = game.enemies[i * 16 + 2];
						game.powerUps[game.powerUpCount * 5 + 3] = 0;
						game.powerUpCount++;
					}
				}
				// The shift copies enemyCount - i records of 16 values, reading one past the last
				// live record. i then steps back, so the record moved into slot i is examined in
				// this pass.
				k = i;
				j = 0;
				while (j < game.enemyCount - i) {
					z = 0;
					while (z < 16) {
						game.enemies[k * 16 + z] = game.enemies[(k + 1) * 16 + z];
						z++;
					}
					k++;
					j++;
				}
				game.enemyCount--;
				i--;
			}
		}
	}


}
