/* Stand-in for the Bukkit server API: hands each event to the @EventHandler methods that take it. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	
	// Registers every @EventHandler method of a listener, private and static ones too.
	public void registerEvents(final Listener listener, final Plugin plugin) {
		// The plugin argument is ignored, so null is taken; Bukkit rejects a null plugin.
		for(final Method method : listener.getClass().getDeclaredMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}
	
	// Calls each handler whose parameter type takes the event; what a handler throws is printed to the console.
	public void callEvent(final Event event) {
		for(final Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if(handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				}
				catch(final InvocationTargetException ex) {
					ex.getCause().printStackTrace(System.out);
				}
				catch(final IllegalAccessException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
}
