/*
 * Builds three custom items as shared static stacks: two wands and a paralyzer, each given a
 * display name, lore, a hidden enchantment glow and a random localized name. The stacks exist as
 * bare items from class load and only get this decoration once init runs. Each make method reads
 * the stack's meta, edits it, then writes it back with setItemMeta, because edits to the meta do
 * not reach the stack until then.
 */
package com.dranorex.mobbattle.items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

	/**
	 * Mutable stacks shared by every caller, filled in by init.
	 */
	public static ItemStack mobbattlewand = new ItemStack(Material.STICK);
	public static ItemStack bossmobbattlewand = new ItemStack(Material.BLAZE_ROD);
	public static ItemStack mobParalyzer = new ItemStack(Material.STICK);
	
	
	/**
	 * The three calls touch separate stacks, so their order does not matter; calling init again
	 * gives each item a new random localized name.
	 */
	public static void init() {
		makemobbattlewand();
		makebossmobbattlewand();
		makeMobParalyzer();
	}
	

	public static void makeMobParalyzer() {
		ItemMeta meta = mobParalyzer.getItemMeta();

		// The '&' codes are turned into section-sign codes here, which gives the same result as
		// the literal '§' strings in the wand methods.
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lMOB PARALYZER"));

		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', "&6Ability: Paralyze Mob &e&lRIGHT CLICK"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&7Paralyzes the mob in front of you!"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&6Ability: Deselect Mob &e&lLEFT CLICK"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&7Deselects the paralyzed mob!"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&6Ability: Toggle Mob AI &e&lSHIFT + RIGHT CLICK"));
		lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggles AI on/off for the selected mob!"));
		meta.setLore(lore);

		// A fresh UUID per build, so the two STICK items differ in meta even though their material
		// is the same.
		meta.setLocalizedName(UUID.randomUUID().toString());
		// Level 1 is allowed above the enchantment's normal limit, and the next line hides the
		// enchantment, leaving only the glow.
		meta.addEnchant(Enchantment.LUCK, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		mobParalyzer.setItemMeta(meta);
	}
	
	public static void makemobbattlewand() {
        ItemMeta ameta = mobbattlewand.getItemMeta();
        
        ameta.setLocalizedName(UUID.randomUUID().toString());
        ameta.addEnchant(Enchantment.LUCK, 1, true);
        ameta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        
        ameta.setDisplayName("§e§lMob Battle Wand");
        
        List<String> alore = new ArrayList<String>();
        alore.add("§5§lLEFT CLICK§6§l a monster to select entity 1!");
        alore.add("§5§lRIGHT CLICK§6§l another monster to select entity 2!");
        ameta.setLore(alore);
        mobbattlewand.setItemMeta(ameta);
    }

    public static void makebossmobbattlewand() {
        ItemMeta ameta = bossmobbattlewand.getItemMeta();
        
        ameta.setLocalizedName(UUID.randomUUID().toString());
        ameta.addEnchant(Enchantment.LUCK, 1, true);
        ameta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        
        ameta.setDisplayName("§6§lBoss Mob Battle Wand");
        
        List<String> alore = new ArrayList<String>();
        alore.add("§5§lLEFT CLICK§6§l a monster to add it to the team!");
        alore.add("§5§lRIGHT CLICK§6§l a monster to set it as the boss!");
        alore.add("§5§lSHIFT + LEFT CLICK§6§l a block to reset the team!");
        alore.add("§5§lSHIFT + LEFT CLICK§6§l a monster to remove the monster from the team!");
        alore.add("§5§lSHIFT + RIGHT CLICK§6§l the air to reset the boss!");
        ameta.setLore(alore);
        bossmobbattlewand.setItemMeta(ameta);
    }
}
