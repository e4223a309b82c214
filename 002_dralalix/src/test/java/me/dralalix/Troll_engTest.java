/*
 * Runs the English edition through StandInServer with the same helpers as the German test. Each
 * test replaces standard input and output, types commands and compares the whole printed run,
 * enable and disable lines included, with one string. Unlike the German edition, the sender is
 * told it trolled somebody before the victim's four effect lines, and a player without operator
 * rights is turned away.
 */
package me.dralalix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.StandInServer;

/** Runs the English edition in the stand-in server with the operators Steve and Alex and the player Bob online. */
public class Troll_engTest {

    static void assertRun(String expected, String input) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            // Players get x coordinates 0, 1 and 2 in argument order, so Bob's sound plays at
            // 2.0,64.0,0.0. Bob has no leading + and so is not an operator.
            StandInServer.main(new String[] {"target/classes", "+Steve", "+Alex", "Bob"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals("[INFO] [Troll] Troll is enabled!\n" + expected + "[INFO] [Troll] Troll is not enabled!\n", bytes.toString("UTF-8"));
    }

    static String trolled(String name, int blindness, String at) {
        return "[" + name + "] effect BLINDNESS 500 " + blindness + "\n[" + name + "] effect WITHER 60 10\n[" + name
                + "] effect CONFUSION 320 10\n[" + name + "] sound WITHER_DEATH at " + at + " volume 1000.0 pitch 1.0\n";
    }

    @Test
    public void playerTrollsThemselves() throws Exception {
        assertRun("[Steve] §2You have trolled somebody!\n" + trolled("Steve", 1, "0.0,64.0,0.0") + "[Steve] §2You were trolled!\n",
                "Steve: /troll\n");
    }

    @Test
    public void playerTrollsAnotherByPartOfTheName() throws Exception {
        assertRun("[Steve] §2You have trolled somebody!\n" + trolled("Alex", 10, "1.0,64.0,0.0")
                + "[INFO] al was trolled!\n[Alex] §2You were trolled!\n[Steve] §4Player wasnt found!\n",
                "Steve: troll al\nSteve: troll Notch\n");
    }

    @Test
    public void consoleTrollsANamedPlayer() throws Exception {
        // The console prints messages without a name prefix, so its confirmation appears as a bare
        // §2 line, while logger lines carry [INFO].
        assertRun("§2You have trolled somebody!\n" + trolled("Bob", 10, "2.0,64.0,0.0")
                + "[INFO] Bob was trolled!\n[Bob] §2You were trolled!\n[INFO] Please enter a name of a player!\n"
                + "[INFO] §4Player wasnt found\n", "troll Bob\ntroll\ntroll Notch\n");
    }

    @Test
    public void playerWhoIsNoOperatorHasNoPermission() throws Exception {
        // Only the refusal is printed between enable and disable, so no effect reaches Steve.
        assertRun("[Bob] §cNo Permissions!\n", "Bob: troll Steve\n");
    }
}
