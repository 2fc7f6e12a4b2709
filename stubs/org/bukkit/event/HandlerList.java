/* Stand-in for the Bukkit server API: an event's handler list; the plugin manager keeps the handlers. */
package org.bukkit.event;

public class HandlerList {
}
