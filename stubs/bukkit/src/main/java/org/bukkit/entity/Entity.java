package org.bukkit.entity;

/**
 * Stand-in for anything in a world that is not a block.
 */
public interface Entity {
}
