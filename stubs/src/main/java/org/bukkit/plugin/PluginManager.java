//STAND-IN FOR THE BUKKIT SERVER API: passes each event to every registered @EventHandler method that takes it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();
	
	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}
	
	//A HANDLER'S EXCEPTION IS LOGGED AND THE OTHER HANDLERS STILL RUN
	public void callEvent(Object event) {
		for(Entry<Listener, Method> handler : handlers) {
			if(handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch(InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue().getName());
					e.getCause().printStackTrace(System.out);
				} catch(IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
