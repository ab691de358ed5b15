package fishing.tasks;

import com.google.inject.Inject;

import gg.normetro.aerialfisher.SquireAerialFisherConfig;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.runelite.api.World;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;

@TaskDesc(name = "Hopping to avoid nearby player", priority = 10, blocking = true)
public class HopAvoidPlayerTask extends Task {
    private final SquireAerialFisherConfig config;

    private static int[] constants;

    static {
        initConstants();
    }

    @Inject
    public HopAvoidPlayerTask(SquireAerialFisherConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (isNotNull(Players.getNearest((Player p) -> notSame(p, Players.getLocal())))) {
            if (!isZero(this.config.hopWorlds() ? 1 : 0)) {
                // Random normal members world, not the current one, below the player-count limit
                Worlds.hopTo(Worlds.getRandom((World w) -> isNonZero(w.isNormal() ? 1 : 0)
                        && isNonZero(w.isMembers() ? 1 : 0)
                        && notEqual(w.getId(), Worlds.getCurrentId())
                        && lessThan(w.getPlayerCount(), constants[3])));
                sleep(constants[1]);
                return constants[2] != 0;
            }
        }
        return constants[0] != 0;
    }

    private static boolean isZero(int comparison) {
        return (0 == comparison);
    }

    private static boolean isNonZero(int comparison) {
        return comparison != 0;
    }

    private static boolean isNotNull(Object anObject) {
        return anObject != null;
    }

    private static boolean notEqual(int anInt, int anotherInt) {
        return anInt != anotherInt;
    }

    private static boolean notSame(Object anObject, Object anotherObject) {
        return anObject != anotherObject;
    }

    private static boolean lessThan(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 1;
        constants[3] = 900;
    }
}
