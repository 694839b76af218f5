/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	private final String message;
	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
		recipients = players;
	}

	public String getMessage() { return message; }
	/**
	 * Always Bukkit's default format; the real event lets setFormat change it.
	 */
	public String getFormat() { return "<%1$s> %2$s"; }
	public Set<Player> getRecipients() { return recipients; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
