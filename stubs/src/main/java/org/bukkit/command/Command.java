/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private String usageMessage = "";

	protected Command(String name) { this.name = name; }

	public String getName() { return name; }
	public String getUsage() { return usageMessage; }
	public Command setUsage(String usage) { usageMessage = usage == null ? "" : usage; return this; }
}
