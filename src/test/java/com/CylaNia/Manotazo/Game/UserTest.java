/*
 * Tests User alone. Players 0 and 3 are chosen and the win time is over five seconds old. One
 * touch, then a release, must leave wholost at 0, the player who never slapped.
 */
package com.CylaNia.Manotazo.Game;

import com.badlogic.gdx.utils.TimeUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UserTest extends Harness {

    @Test
    void one_who_never_slapped_takes_the_pile_before_a_later_slap() {
        User u = new User();
        u.start_choosing();
        u.player_selected[0] = true;
        u.player_selected[3] = true;
        long wintime = TimeUtils.millis() - 5001;
        touch(1172, 532);
        u.update(1, 1, true, wintime, 0, new Deck());
        release();
        u.update(1, 1, true, wintime, 0, new Deck());
        assertEquals(0, u.wholost);
    }
}
