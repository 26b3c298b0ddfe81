//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.event;

public interface Listener {
}
