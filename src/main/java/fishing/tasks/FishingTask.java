/*
 * Each run first uses any inventory item from fishIds on the item from knifeIds. It then returns
 * early while the nearest projectile with PROJECTILE_ID is aimed away from the local player, and
 * otherwise interacts with a fishing spot. The spot comes from the shared targetNpcFilter: the
 * hint-arrow NPC is preferred when it passes the filter, and the nearest NPC that passes is the
 * fallback. The static block must fill constants before strings and PROJECTILE_ID, since both read
 * indices from constants. run returns true on every path.
 */
package fishing.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

/**
 * Acquires a free fishing spot and starts fishing.
 */
@TaskDesc(
        name = "Fishing",
        priority = 5
)
public class FishingTask extends Task {
    /**
     * Set in the static block from constants[10] (1632); run uses it to pick which projectile to
     * wait on.
     */
    private static final int PROJECTILE_ID;
    /**
     * Index table shared by every method: constants[1] is 0 and constants[3] is 1, so they serve
     * both as false/true and as the first two array indices; constants[5] is 2 and constants[7] is
     * 3.
     */
    private static int[] constants;
    /**
     * Filled by initStrings: index 0 is the interact action used in run, and index 1 is the name
     * targetNpcFilter compares against.
     */
    private static String[] strings;
    // A nearby spot with the wanted name that no player or projectile is aimed at
    private static final Predicate<NPC> targetNpcFilter = fishingSpot -> {
        // True for a player whose interacting target equals this spot; the 1 or 0 picked from
        // constants is read back through its low bit.
        final Predicate<Player> playerCheck = player -> {
            final int interactsWithSpot;
            if (FishingTask.isNotNull(player.getInteracting()) && FishingTask.isTrue(player.getInteracting().equals(fishingSpot) ? 1 : 0)) {
                interactsWithSpot = FishingTask.constants[3];
            } else {
                interactsWithSpot = FishingTask.constants[1];
            }
            return (interactsWithSpot & 0x1) != 0x0;
        };
        // True for a projectile whose target equals the spot's local location, so a spot that is
        // already aimed at is rejected.
        final Predicate<Projectile> projectileCheck = projectile -> {
            final int aimedAtSpot;
            if (FishingTask.isNotNull(projectile.getTarget()) && FishingTask.isTrue(projectile.getTarget().equals(fishingSpot.getLocalLocation()) ? 1 : 0)) {
                aimedAtSpot = FishingTask.constants[3];
            } else {
                aimedAtSpot = FishingTask.constants[1];
            }
            return (aimedAtSpot & 0x1) != 0x0;
        };
        final int result;
        // All five checks must pass: the name equals strings[1], the distance is at most
        // constants[11] (15), and neither a matching player nor a matching projectile exists.
        // Short-circuiting means the two getNearest searches run only after the name and distance
        // pass.
        if (FishingTask.isNotNull(fishingSpot.getName())
                && FishingTask.isTrue(fishingSpot.getName().equals(FishingTask.strings[FishingTask.constants[3]]) ? 1 : 0)
                && FishingTask.lessOrEqual(fishingSpot.distanceTo(Players.getLocal()), FishingTask.constants[11])
                && FishingTask.isNull(Players.getNearest(playerCheck))
                && FishingTask.isNull(Projectiles.getNearest(projectileCheck))) {
            result = FishingTask.constants[3];
        } else {
            result = FishingTask.constants[1];
        }
        return (result & 0x1) != 0x0;
    };

    static {
        // Order matters: initStrings sizes its array with constants[5], and PROJECTILE_ID reads
        // constants[10], so initConstants must run first.
        FishingTask.initConstants();
        FishingTask.initStrings();
        PROJECTILE_ID = FishingTask.constants[10];
    }

    @Override
    public boolean run() {
        // Length is constants[0] = 4, holding constants[2], [4], [6] and [8] at indices 0 to 3;
        // InventoryTracker counts the same four ids as fish.
        final int[] fishIds = new int[FishingTask.constants[0]];
        fishIds[FishingTask.constants[1]] = FishingTask.constants[2];
        fishIds[FishingTask.constants[3]] = FishingTask.constants[4];
        fishIds[FishingTask.constants[5]] = FishingTask.constants[6];
        fishIds[FishingTask.constants[7]] = FishingTask.constants[8];
        final Item fish = Inventory.getFirst(fishIds);
        if (FishingTask.isNotNull(fish)) {
            final int[] knifeIds = new int[FishingTask.constants[3]];
            knifeIds[FishingTask.constants[1]] = FishingTask.constants[9];

            final Item knife = Inventory.getFirst(knifeIds);
            if (FishingTask.isNotNull(knife)) {
                // This only happens when both items are present, and it does not end the run, so
                // spot handling below still happens in the same call.
                fish.useOn(knife);
            }
        }

        final int[] projectileIds = new int[FishingTask.constants[3]];
        projectileIds[FishingTask.constants[1]] = FishingTask.PROJECTILE_ID;
        // Only the closest projectile with this id is returned, so a farther one aimed elsewhere
        // causes no wait.
        final Projectile proj = Projectiles.getNearest(projectileIds);

        // Wait while such a projectile is aimed somewhere other than the local player
        if (FishingTask.isNotNull(proj) && FishingTask.isZero(proj.getTarget()
                .equals(Players.getLocal().getLocalLocation()) ? 1 : 0)) {
            // constants[3] is 1, so waiting returns true, the same value as the normal end of run.
            return FishingTask.constants[3] != 0;
        }

        // Prefer the spot marked by the hint arrow
        final NPC hintedSpot = NPCs.getNearest(npc -> {
            // This is 0 unless the NPC both passes targetNpcFilter and is the very object
            // getHintArrowNpc returns, compared by reference through isSame. A hint-arrow NPC that
            // fails the filter is never chosen.
            final int hinted =
                    !FishingTask.isTrue(FishingTask.targetNpcFilter.test(npc) ? 1 : 0) || !FishingTask
                            .isSame(Static.getClient().getHintArrowNpc(), npc) ? FishingTask.constants[1] : FishingTask.constants[3];
            return (hinted & 0x1) != 0x0;
        });
        // Computed even when a hinted spot exists; it is used only as the fallback.
        final NPC nearestSpot = NPCs.getNearest(FishingTask.targetNpcFilter);
        final NPC fishingSpot;
        if (FishingTask.isNotNull(hintedSpot)) {
            fishingSpot = hintedSpot;
        } else {
            fishingSpot = nearestSpot;
        }

        if (FishingTask.isNotNull(fishingSpot)) {
            // If no NPC passes the filter, nothing is clicked and run still returns true.
            fishingSpot.interact(FishingTask.strings[FishingTask.constants[1]]);
        }

        return true;
    }

    private static boolean isSame(final Object targetRef, final Object obj) {
        return (targetRef == obj);
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 4;
        constants[1] = 0;
        constants[2] = 22826;
        constants[3] = " ".length();
        constants[4] = 22829;
        constants[5] = "  ".length();
        constants[6] = 22832;
        constants[7] = "   ".length();
        constants[8] = 22835;
        constants[9] = 946;
        constants[10] = 1632;
        constants[11] = 15;
        constants[12] = 8;
    }

    private static void initStrings() {
        strings = new String[FishingTask.constants[5]];
        strings[FishingTask.constants[1]] = xorDecode("", "");
        strings[FishingTask.constants[3]] = desDecrypt("", "");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at keyIdx
     * modulo the key length. With a 3-char key, the char at index 3 uses key[0] again. An empty
     * key would make the modulo divide by zero.
     */
    private static String xorDecode(String encodedMsg, final String key) {

        encodedMsg = new String(Base64.getDecoder()
                .decode(encodedMsg.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder stringBuilder = new StringBuilder();

        final char[] keyChars = key.toCharArray();
        int keyIdx = FishingTask.constants[1];

        for (char letter : encodedMsg.toCharArray()) {

            letter = (char) (letter ^ keyChars[FishingTask.constants[1] + keyIdx % keyChars.length]);
            stringBuilder.append(letter);
            keyIdx += FishingTask.constants[3];

        }

        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the secret, keeps the first constants[12] = 8 bytes of the digest as the DES key, and
     * decrypts the Base64-decoded message. Any exception is printed and null is returned.
     */
    private static String desDecrypt(String encodedMsg, final String secret) {

        try {

            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfTheKey = md.digest(secret.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(digestOfTheKey, FishingTask.constants[12]);

            final SecretKeySpec sk = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[5] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(FishingTask.constants[5], sk);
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
