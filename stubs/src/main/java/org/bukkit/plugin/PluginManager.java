/* Stand-in of the server's PluginManager, not the server's: registers @EventHandler methods and calls them for their event. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(event -> {
					if (m.getParameterTypes()[0].isInstance(event))
						try {
							m.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							e.printStackTrace();
						}
				});
	}

	/** A handler's exception is printed and the others still run, as a server logs it. */
	public void callEvent(Object event) {
		handlers.forEach(h -> h.accept(event));
	}
}
