// Stand-in for the RuneLite client.
package net.runelite.api.events;

public class GameTick {
}
