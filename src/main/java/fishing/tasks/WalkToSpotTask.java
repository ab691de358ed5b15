package fishing.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to spot", priority = 5, blocking = true)
public class WalkToSpotTask extends Task {
    private final static WorldPoint destination = new WorldPoint(0x560, 0xE2D, 0);

    private static int[] constants;

    static {
        initConstants();
    }

    @Override
    public boolean run() {
        if (isNonZero(Players.getLocal().getWorldLocation().equals(destination) ? 1 : 0)) {
            return constants[0] != 0;
        } else {
            Movement.setDestination(destination);
            return constants[1] != 0;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = " ".length();
    }
}
