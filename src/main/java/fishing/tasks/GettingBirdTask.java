/*
 * Gets an item named strings[0] into the equipment by talking to an NPC. If the item is already
 * equipped, run returns false. If a dialog can be continued, it presses continue and returns true.
 * Otherwise it interacts with the nearest NPC of id constants[2] using action strings[1],
 * returning false when no such NPC exists. Repeated runs thus step from the NPC interaction
 * through the dialog until the equipment check succeeds. strings must be filled after constants,
 * since its size and indices come from that table.
 */
package fishing.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Dialog;

/**
 * Gets the bird from an NPC unless it is already equipped.
 */
@TaskDesc(
        name = "Getting bird",
        priority = 6,
        blocking = true
)
public class GettingBirdTask extends Task {
    private static String[] strings;
    /**
     * constants[0] is 1 and constants[1] is 0, since (6 ^ 0x47) and (0x82 ^ 0xC3) are both 0x41
     * and x & ~x is 0. constants[3] is 2, serving as the strings size and Cipher.DECRYPT_MODE, and
     * constants[4] is 8, the DES key length.
     */
    private static int[] constants;

    static {
        GettingBirdTask.initConstants();
        GettingBirdTask.initStrings();
    }

    @Override
    public boolean run() {
        // Checked before the dialog, so a pending dialog is ignored once the item is equipped.
        if (GettingBirdTask.isNonZero(Equipment.contains(new String[]{strings[constants[1]]}) ? 1 : 0)) {
            return constants[1] != 0;
        }

        if (GettingBirdTask.isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            // constants[0] is 1, so a continued dialog returns true.
            return constants[0] != 0;
        }

        // constants[2] is ~0x1894 & 0x39DD = 0x2149, that is 8521.
        final NPC npc = NPCs.getNearest(new int[]{constants[2]});
        if (GettingBirdTask.isNull(npc)) {
            return constants[1] != 0;
        }

        npc.interact(strings[constants[0]]);
        return constants[0] != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = (6 ^ 0x47) & ~(0x82 ^ 0xC3);
        constants[2] = ~0x1894 & 0x39DD;
        constants[3] = "  ".length();
        constants[4] = 8;
    }

    private static void initStrings() {
        strings = new String[GettingBirdTask.constants[3]];
        strings[GettingBirdTask.constants[1]] = blowfishDecrypt("", "");
        strings[GettingBirdTask.constants[0]] = desDecrypt("", "");
    }

    /**
     * Hashes the secret, truncates the digest to constants[4] = 8 bytes for the DES key, and
     * decrypts the Base64 text. On any exception it prints the trace and returns null, which
     * leaves that strings slot null.
     */
    private static String desDecrypt(String encodedMsg, final String secret) {

        try {

            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfTheKey = md.digest(secret.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(digestOfTheKey, GettingBirdTask.constants[4]);

            final SecretKeySpec sk = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GettingBirdTask.constants[3], sk);
            return new String(cipher.doFinal(
                    Base64
                            .getDecoder()
                            .decode(encodedMsg.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as desDecrypt, except the full digest becomes the Blowfish key without truncation.
     */
    private static String blowfishDecrypt(String encodedMsg, final String secret) {

        try {

            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfTheKey = md.digest(secret.getBytes(StandardCharsets.UTF_8));

            final SecretKeySpec spec = new SecretKeySpec(digestOfTheKey, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(GettingBirdTask.constants[3], spec);
            return new String(cipher.doFinal(
                    Base64
                            .getDecoder()
                            .decode(encodedMsg.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
