//STAND-IN FOR THE BUKKIT SERVER API: the stand-in world has no coordinates.
package org.bukkit;

public class Location {
}
