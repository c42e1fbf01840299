// Stand-in for the server API, not the real one.
package org.bukkit.inventory;

public class ItemStack {
	private final int type, amount;

	public ItemStack(int type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public String toString() {
		return amount + " x item " + type;
	}
}
