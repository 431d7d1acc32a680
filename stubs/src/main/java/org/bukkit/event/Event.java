// Stands in for the Bukkit API: what a listener handles.
package org.bukkit.event;

public abstract class Event {
}
