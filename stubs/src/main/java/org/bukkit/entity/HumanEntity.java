//STAND-IN FOR THE BUKKIT SERVER API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public abstract class HumanEntity extends CommandSender {
	protected HumanEntity(String name) {
		super(name);
	}
}
