/*
 * Gathers bait from a tile object when the inventory lacks the item in requiredItemIds and holds
 * fewer than two of the bait id. run checks for the required item first, then counts bait, then
 * interacts with the nearest object of id constants[5] using action strings[0]. It returns true
 * only after issuing that interaction; every other path returns false. The static block must build
 * constants before strings, because initStrings sizes and indexes its array from constants.
 */
package fishing.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Gathering bait",
        priority = 7,
        blocking = true
)
public class GatheringBaitTask extends Task {
    /**
     * constants[0] is 1 and constants[1] is 0, used both as true/false and as array length and
     * first index. constants[1] comes from (0x9B ^ 0xB3) & ~(0x7B ^ 0x53): both XORs give 0x28, so
     * the AND is 0.
     */
    private static int[] constants;
    private static String[] strings;

    static {
        GatheringBaitTask.initConstants();
        GatheringBaitTask.initStrings();
    }

    @Override
    public boolean run() {

        final int[] requiredItemIds = new int[GatheringBaitTask.constants[0]];
        // constants[2] is ~0x261C & 0x7F3E = 0x5922, that is 22818.
        requiredItemIds[GatheringBaitTask.constants[1]] = GatheringBaitTask.constants[2];

        if (GatheringBaitTask.isZero(Inventory.contains(requiredItemIds) ? 1 : 0)) {
            final int[] baitIds = new int[GatheringBaitTask.constants[0]];
            baitIds[GatheringBaitTask.constants[1]] = GatheringBaitTask.constants[3];
            // constants[4] is 2, so gathering goes on while 0 or 1 bait items are held; at 2 or
            // more the run falls through to false.
            if (!GatheringBaitTask.greaterOrEqual(Inventory.getCount(baitIds), GatheringBaitTask.constants[4])) {

                final int[] objectIds = new int[GatheringBaitTask.constants[0]];
                objectIds[GatheringBaitTask.constants[1]] = GatheringBaitTask.constants[5];
                final TileObject bush = TileObjects.getNearest(objectIds);

                if (GatheringBaitTask.isNull(bush)) {
                    // With no matching object nearby, run returns false without interacting.
                    return GatheringBaitTask.constants[1] != 0;
                }

                bush.interact(GatheringBaitTask.strings[GatheringBaitTask.constants[1]]);

                return GatheringBaitTask.constants[0] != 0;
            }
        }

        return GatheringBaitTask.constants[1] != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = " ".length();
        constants[1] = (0x9B ^ 0xB3) & ~(0x7B ^ 0x53);
        constants[2] = ~0x261C & 0x7F3E;
        constants[3] = 2162;
        constants[4] = "  ".length();
        constants[5] = 34648;
    }

    private static void initStrings() {
        strings = new String[GatheringBaitTask.constants[0]];
        strings[GatheringBaitTask.constants[1]] = blowfishDecrypt("", "");
    }

    /**
     * Hashes the secret and uses the full digest, untruncated, as the Blowfish key, then decrypts
     * the Base64 text. On any exception it prints the trace and returns null.
     */
    private static String blowfishDecrypt(String encodedMsg, final String secret) {

        try {

            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfTheKey = md.digest(secret.getBytes(StandardCharsets.UTF_8));

            final SecretKeySpec spec = new SecretKeySpec(digestOfTheKey, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[4] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(GatheringBaitTask.constants[4], spec);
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
