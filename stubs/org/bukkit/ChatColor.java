/* Stand-in for the Bukkit server API: a chat colour prints as its colour code. */
package org.bukkit;

public enum ChatColor {
	
	/**
	 * Only DARK_RED exists here; Bukkit has every colour.
	 */
	DARK_RED('4');
	
	private final char code;
	
	private ChatColor(final char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
	
}
