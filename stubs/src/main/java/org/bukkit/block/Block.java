/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();
	@Deprecated int getTypeId();
	void setType(Material type);
	@Deprecated boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);
	BlockState getState();
	Location getLocation();
}
