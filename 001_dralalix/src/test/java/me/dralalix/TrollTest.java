/*
 * Drives the troll command end to end: each test starts StandInServer on the compiled plugin in
 * target/classes, types commands through standard input and compares everything printed, from the
 * enable line to the disable line, with one expected string. assertRun swaps the standard streams
 * around that run, and trolled builds the four lines printed for each victim: three potion
 * effects, then the sound at that player's location.
 */
package me.dralalix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.StandInServer;

/** Runs the German edition in the stand-in server with Steve and the operator Alex online. */
public class TrollTest {

    static void assertRun(String expected, String input) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Input and output both use UTF-8, which keeps the § colour codes intact when the buffer
        // is decoded at the end.
        System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            StandInServer.main(new String[] {"target/classes", "Steve", "+Alex"});
        } finally {
            // Restoring in finally keeps a failed run from leaving later tests on the in-memory
            // streams.
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals("[INFO] Troll wurde aktiviert!\n" + expected + "[INFO] Troll wurde deaktiviert!\n", bytes.toString("UTF-8"));
    }

    static String trolled(String name, int blindness, String at) {
        return "[" + name + "] effect BLINDNESS 500 " + blindness + "\n[" + name + "] effect WITHER 60 10\n[" + name
                + "] effect CONFUSION 320 10\n[" + name + "] sound WITHER_DEATH at " + at + " volume 1000.0 pitch 1.0\n";
    }

    @Test
    public void playerTrollsThemselves() throws Exception {
        // A bare /troll targets the sender and expects blindness amplifier 1, while a named target
        // gets 10.
        assertRun(trolled("Steve", 1, "0.0,64.0,0.0") + "[Steve] §2Du wurdest getrollt!\n", "Steve: /troll\n");
    }

    @Test
    public void playerTrollsAnotherByPartOfTheName() throws Exception {
        assertRun(trolled("Alex", 10, "1.0,64.0,0.0") + "[INFO] al wurde getrollt!\n[Alex] §2Du wurdest getrollt!\n"
                + "[Steve] §4Spieler konnte nicht gefunden werden!\n", "Steve: troll al\nSteve: troll Notch\n");
    }

    @Test
    public void consoleTrollsANamedPlayer() throws Exception {
        assertRun(trolled("Steve", 10, "0.0,64.0,0.0") + "[INFO] Steve wurde getrollt!\n[Steve] §2Du wurdest getrollt!\n"
                + "[INFO] Bitte gib einen Spielername an!\n[INFO] Spieler konnte nicht gefunden werden!\n",
                "troll Steve\ntroll\ntroll Notch\n");
    }
}
