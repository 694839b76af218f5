/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE
}
