/*
 * Drives the boss wand through clicks: left clicks on monsters build a player's team, a right
 * click on a monster makes it the boss, and sneaking clicks take members, the team or the boss
 * away. The tests then read the team and boss maps of BossMobBattleStickEvents, keyed by the
 * player, and the targets each monster was given.
 */
package com.dranorex.mobbattle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranorex.mobbattle.events.BossMobBattleStickEvents;

import java.util.List;

import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BossMobBattleStickEventsTest extends ServerTest {
    @Test
    void teamFightsTheBossThenResets() {
        Player alex = holding("bossmobbattlewand");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        Monster skeleton = server.spawnMonster("Skeleton", 2, 5);
        Monster boss = server.spawnMonster("Boss", 1, 10);
        // Two left clicks on monsters put both on alex's team, and the message names only the one
        // just added.
        server.click(alex, false, zombie, false);
        server.click(alex, false, skeleton, false);
        assertEquals("§eAdded Skeleton§r§e to the team!", last(alex));
        // The right click on the boss sets every team member on it, while the boss gets one of the
        // members, so only membership is checked.
        server.click(alex, true, boss, false);
        assertSame(boss, zombie.getTarget());
        assertSame(boss, skeleton.getTarget());
        assertTrue(List.of(zombie, skeleton).contains(boss.getTarget()));

        alex.setSneaking(true);
        // While sneaking, a left click on a member takes it off the team, which leaves only the
        // skeleton's UUID in the list.
        server.click(alex, false, zombie, false);
        assertEquals(List.of(skeleton.getUniqueId()), BossMobBattleStickEvents.team.get(alex));
        // Still sneaking, a left click on a block drops alex's team as a whole.
        server.click(alex, false, null, true);
        assertFalse(BossMobBattleStickEvents.team.containsKey(alex));
        // A sneaking right click in the air clears the boss and reports it.
        server.click(alex, true, null, false);
        assertFalse(BossMobBattleStickEvents.boss.containsKey(alex));
        assertEquals("§eThe boss was reset!", last(alex));
    }

    @Test
    void setsABossAfterTheTeamEmptied() {
        Player alex = holding("bossmobbattlewand");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        server.click(alex, false, zombie, false);
        alex.setSneaking(true);
        // The only member is taken off again, so the team is empty when the boss is picked.
        server.click(alex, false, zombie, false);
        alex.setSneaking(false);
        server.click(alex, true, server.spawnMonster("Boss", 1, 10), false);
        assertEquals("§eSet Boss§r§e as the boss!", last(alex));
        // The zombie left the team before the boss came, so it is given no target.
        assertNull(zombie.getTarget());
    }

    @Test
    void passesOverAMemberThatIsGone() {
        Player alex = holding("bossmobbattlewand");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        Monster skeleton = server.spawnMonster("Skeleton", 2, 5);
        server.click(alex, false, zombie, false);
        server.click(alex, false, skeleton, false);
        // The zombie leaves the world but stays on the team, so setting the boss must pass over a
        // member it can no longer find.
        server.getWorld().getEntities().remove(zombie);
        Monster boss = server.spawnMonster("Boss", 1, 10);
        server.click(alex, true, boss, false);
        assertSame(boss, skeleton.getTarget());
        Monster creeper = server.spawnMonster("Creeper", 4, 5);
        // A monster added after the boss is set is aimed at that boss at once.
        server.click(alex, false, creeper, false);
        assertSame(boss, creeper.getTarget());
    }
}
