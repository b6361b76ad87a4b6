/*
 * Drives the mob battle wand with clicks: a hit picks entity 1, a right click on another monster
 * picks entity 2 and aims the two at each other, and a right click without entity 1 or on entity 1
 * is refused.
 */
package com.dranorex.mobbattle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MobBattleStickEventsTest extends ServerTest {
    @Test
    void twoMonstersFight() {
        Player alex = holding("mobbattlewand");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        Monster skeleton = server.spawnMonster("Skeleton", 3, 5);
        // The hit comes back cancelled, so picking the zombie doesn't damage it.
        assertTrue(server.click(alex, false, zombie, false).isCancelled());
        server.click(alex, true, skeleton, false);
        assertSame(skeleton, zombie.getTarget());
        assertSame(zombie, skeleton.getTarget());
    }

    @Test
    void refusesWithoutEntity1OrOnEntity1() {
        Player alex = holding("mobbattlewand");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        // A right click before any entity 1 is picked is refused.
        server.click(alex, true, zombie, false);
        assertEquals("§cLEFT CLICK a monster to select entity 1 first!", last(alex));
        server.click(alex, false, zombie, false);
        // Entity 1 clicked again sends two messages, and the last is the hint; no targets are set.
        server.click(alex, true, zombie, false);
        assertEquals("§cRIGHT CLICK another monster to select entity 2!", last(alex));
        assertNull(zombie.getTarget());
    }
}
