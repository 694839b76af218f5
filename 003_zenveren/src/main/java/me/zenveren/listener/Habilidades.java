package me.zenveren.listener;

import org.bukkit.event.Listener;

/**
 * The kits' abilities, registered when invincibility starts. No ability is defined yet.
 */
public class Habilidades implements Listener {
}
