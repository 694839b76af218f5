/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
	private final ItemStack output;
	private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

	public ShapelessRecipe(ItemStack result) { output = result.clone(); }

	public ShapelessRecipe addIngredient(Material ingredient) { return addIngredient(ingredient, 0); }

	@Deprecated
	public ShapelessRecipe addIngredient(Material ingredient, int rawdata) {
		// Accepts any number, while Bukkit throws past nine ingredients.
		ingredients.add(new ItemStack(ingredient, 1, (short) rawdata));
		return this;
	}

	public List<ItemStack> getIngredientList() { return new ArrayList<ItemStack>(ingredients); }
	public ItemStack getResult() { return output.clone(); }
}
