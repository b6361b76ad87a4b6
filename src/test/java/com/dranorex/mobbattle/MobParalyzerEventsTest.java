/*
 * Checks the mob paralyzer, which acts on clicks with no entity in them and so finds its monster
 * through the player's line of sight. A right click selects a monster, ticks freeze it and play
 * cloud particles, a left click releases it, a sneaking right click flips its AI, and nothing, a
 * player or another player's mob is refused. The last test checks Targeter alone.
 */
package com.dranorex.mobbattle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranorex.mobbattle.helpers.Targeter;

import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MobParalyzerEventsTest extends ServerTest {
    @Test
    void selectsFreezesAndDeselects() {
        Player alex = holding("mobparalyzer");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        // The click below carries no entity, so the zombie is found only because alex now looks at
        // it.
        alex.lookAt(zombie);
        server.click(alex, true, null, false);
        assertEquals("§aSelected §eZombie§a!", last(alex));
        // Effects are cleared so that index 0 is the first one played while frozen.
        server.getWorld().getEffects().clear();
        server.tick(10);
        assertFalse(zombie.hasAI());
        // The zombie stands at Y 64, so the cloud is 1.95 blocks above its feet.
        assertEquals("CLOUD at 0.00 65.95 5.00", server.getWorld().getEffects().get(0));

        server.click(alex, false, null, false);
        assertEquals("§aDeselected §eZombie§a!", last(alex));
        server.tick(10);
        assertTrue(zombie.hasAI());
    }

    @Test
    void sneakRightClickTogglesAi() {
        Player alex = holding("mobparalyzer");
        Monster zombie = server.spawnMonster("Zombie", 0, 5);
        alex.lookAt(zombie);
        alex.setSneaking(true);
        // Each sneaking right click flips the AI once, so the second click turns it back on and
        // reports true.
        server.click(alex, true, null, true);
        assertFalse(zombie.hasAI());
        server.click(alex, true, null, true);
        assertTrue(zombie.hasAI());
        assertEquals("§aSet Zombie's AI to true!", last(alex));
    }

    @Test
    void refusesNothingPlayersAndTakenMobs() {
        Player alex = holding("mobparalyzer");
        // With no entity on the line of sight the click is refused.
        server.click(alex, true, null, false);
        assertEquals("§cYou have not targeted an entity!", last(alex));

        // Bob stands where alex looks, and a player can't be selected.
        alex.lookAt(server.join("bob", 0, 5, false));
        server.click(alex, true, null, false);
        assertEquals("§cYou cannot target a player!", last(alex));

        Monster zombie = server.spawnMonster("Zombie", 5, 0);
        Player carol = server.join("carol", 5, 5, true);
        server.dispatchCommand(carol, "/item @s mobparalyzer");
        carol.lookAt(zombie);
        // Carol, an op, gets her own paralyzer and selects the zombie first, so alex's later click
        // names her.
        server.click(carol, true, null, false);
        alex.lookAt(zombie);
        server.click(alex, true, null, false);
        assertEquals("§ccarol has targeted this mob!", last(alex));
    }

    @Test
    void lineOfSightMeetsTheNearestMobOnIt() {
        // Alex joins directly and holds nothing, since Targeter is called without a click.
        Player alex = server.join("alex", 0, 0, true);
        Monster far = server.spawnMonster("Skeleton", 0, 10);
        Monster near = server.spawnMonster("Zombie", 0, 5);
        server.spawnMonster("Spider", 0, 7);
        server.spawnMonster("Creeper", 1, 3);
        alex.lookAt(far);
        // Looking at the skeleton at Z 10, the line also meets the spider at Z 7 and the zombie at
        // Z 5; the zombie has the smallest entry distance, and the creeper beside the line at X 1
        // is not met.
        assertSame(near, Targeter.getTargetEntity(alex));
    }
}
