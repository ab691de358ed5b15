// Stand-in for the Unethicalite API.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Dialog {
    private Dialog() {
    }

    public static boolean canContinue() {
        return Static.getClient().isDialogOpen();
    }

    /**
     * The dialog counts as closed at once here, so a following dialog never appears.
     */
    public static void continueSpace() {
        Static.getClient().act("continue dialog");
        Static.getClient().setDialogOpen(false);
    }
}
