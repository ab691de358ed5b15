package gg.normetro.client.plugins.fw;

public abstract class Task {
    private int sleepTicks;

    /**
     * Runs the task once.
     *
     * @return whether the task acted
     */
    public abstract boolean run();

    /**
     * The last call wins; the loop reads this value and zeroes it after each run.
     */
    protected void sleep(final int ticks) {
        sleepTicks = ticks;
    }

    public int takeSleepTicks() {
        final int ticks = sleepTicks;
        sleepTicks = 0;
        return ticks;
    }
}
