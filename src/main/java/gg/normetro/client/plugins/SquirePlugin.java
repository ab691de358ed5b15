/*
 * Base for plug-ins made of tasks. startUp builds each class from tasks() through the plug-in's
 * injector, sorts them by TaskDesc priority with the highest first, then calls onStart. Each game
 * tick runs the tasks in that order and sets status to the name of any task that acts; it stops
 * once a blocking task acts. A sleep asked for by a task that ran makes the following ticks do
 * nothing, one tick per sleep tick.
 */
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    private final List<Task> taskList = new ArrayList<>();
    private int idleTicks;
    private String status = "Idle";

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        for (final Class<?> type : tasks()) {
            taskList.add((Task) injector.getInstance(type));
        }
        // List.sort is stable, so tasks of equal priority keep the order that tasks() gives.
        taskList.sort(Comparator.comparingInt((Task task) -> descOf(task).priority()).reversed());
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
    }

    @Subscribe
    public void onGameTick(final GameTick tick) {
        if (idleTicks > 0) {
            idleTicks--;
            return;
        }
        for (final Task task : taskList) {
            final TaskDesc desc = descOf(task);
            final boolean acted = task.run();
            // Keeps the longest sleep among the tasks run this tick; takeSleepTicks also clears
            // each task's request.
            idleTicks = Math.max(idleTicks, task.takeSleepTicks());
            if (acted) {
                status = desc.name();
                if (desc.blocking()) {
                    return;
                }
            }
        }
    }

    public String getStatus() {
        return status;
    }

    private static TaskDesc descOf(final Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
