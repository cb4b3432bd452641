/*
 * Starts net.minecraft.client.main.Main from the test classpath in a child JVM for each scenario,
 * with a fresh temporary game directory, drives it through standard input and asserts on what it
 * prints. play types each scripted command once the expected text appears and returns everything
 * printed, including the output of any game relaunched with the inherited console. playSaved and
 * config write the session or config file before a launch.
 */
package com.alvaren.restart;

import static org.junit.jupiter.api.Assertions.*;

import com.alvaren.session.SessionData;
import com.alvaren.session.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Games run in processes of their own: only a process's first title screen rejoins. */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class AlvaRenTest {

    /**
     * Values of the restart depth property; depth 1 makes the game count as relaunched by AlvaRen,
     * while 0 matches a launch by a launcher.
     */
    private static final String DEPTH_0 = "-Dalvaren.depth=0", DEPTH_1 = "-Dalvaren.depth=1";

    /**
     * JUnit gives each test method a new directory, so config and session files written by one
     * test never reach another.
     */
    @TempDir
    Path dir;

    /** Types each input once the output shows the text before it, then ends the input and every game. */
    private String play(String option, String... waitAndType) throws IOException {
        // Error output is merged into the same stream, so exceptions and logs show up in the
        // returned text and in the checks on it.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", option, "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "--gameDir", dir.toString()).directory(dir.toFile()).redirectErrorStream(true).start();
        Writer input = game.outputWriter();
        BufferedReader reader = game.inputReader();
        String output = "";
        int step = 0;
        // The loop starts with an empty line before reading anything, so a wait text of "" matches
        // at once; play(DEPTH_0, "", "") types nothing and closes the input straight away.
        for (String line = ""; line != null; line = reader.readLine()) {
            output += line + "\n";
            // A wait text must appear within a single line, and the pairs are matched strictly in
            // order.
            if (step < waitAndType.length && line.contains(waitAndType[step])) {
                input.write(waitAndType[step + 1]);
                input.flush();
                step += 2;
                // Closing the input lets every game reading it, including one relaunched with the
                // inherited console, reach end of input and stop, so readLine finally returns
                // null; left open, the read would block until the timeout.
                if (step == waitAndType.length) input.close();
            }
        }
        return output;
    }

    /**
     * The session file is written first through the same SessionManager the game uses, so the
     * launch that follows sees it on its first title screen.
     */
    private String playSaved(SessionData session) throws IOException {
        SessionManager.save(new Minecraft(dir.toFile()), session);
        return play(DEPTH_0, "", "");
    }

    /**
     * Files.writeString replaces the whole file, so each call drops any setting written before it.
     */
    private void config(String line) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/alvaren-client.toml"), line);
    }

    @Test
    void firstTitleScreenRejoinsServerNamedByIpWhenNameless() throws IOException {
        // The second case has no server name, and the expected output shows the IP used as the
        // name instead.
        assertTrue(playSaved(SessionData.forMultiplayer("example.org", 25570, "Example")).contains("Connecting to example.org:25570 as Example"));
        assertTrue(playSaved(SessionData.forMultiplayer("example.org", 25570, null)).contains("Connecting to example.org:25570 as example.org"));
    }

    @Test
    void firstTitleScreenReopensWorldAndStaysWhenItIsGone() throws IOException {
        Files.createDirectories(dir.resolve("saves/MyWorld"));
        assertTrue(playSaved(SessionData.forSingleplayer("MyWorld", "My World")).contains("Opening world MyWorld"));
        String output = playSaved(SessionData.forSingleplayer("Gone", "Gone"));
        // Opening a world clears the screen and prints "screen: none", so its absence shows the
        // title screen stayed after the missing-world message.
        assertTrue(output.contains("'Gone' no longer exists") && !output.contains("screen: none"));
    }

    @Test
    void toastShowsOnlyAfterRelaunchWithShowToastOnAndRestartIsRefusedAtMaxDepth() throws IOException {
        assertFalse(play(DEPTH_0, "", "").contains("toast:"));
        // The click at 10 10 falls inside the restart button's box from 4,4 to 84,24; at depth 1
        // the restart is refused, and render prints the refusal text.
        String relaunched = play(DEPTH_1, "", "pause\nclick 10 10\nrender\n");
        assertTrue(relaunched.contains("toast: Game restarted") && relaunched.contains("Already restarted 1 time(s)"));
        config("showToast = false");
        assertFalse(play(DEPTH_1, "", "").contains("toast:"));
    }

    @Test
    void sessionIsConsumedWhenBrokenOrAutoReconnectIsOff() throws IOException {
        config("autoReconnect = false");
        assertFalse(playSaved(SessionData.forMultiplayer("example.org", 25570, "Example")).contains("Connecting"));
        assertFalse(SessionManager.exists(new Minecraft(dir.toFile())));
        // Written after config() has created the config directory; the single brace is unparseable
        // JSON, and one launch must still remove the file.
        Files.writeString(dir.resolve("config/quicksession.json"), "{");
        play(DEPTH_0, "", "");
        assertFalse(SessionManager.exists(new Minecraft(dir.toFile())));
    }

    @Test
    void captureSaveAndLoadRoundTripWithoutConnection() throws IOException {
        // A server with a connection round-trips in restartFromServerRelaunchesAndRejoins.
        Minecraft minecraft = new Minecraft(dir.toFile());
        // With neither a server nor an integrated server there is nothing to capture, and null is
        // expected.
        assertNull(SessionManager.captureCurrentSession(minecraft));
        for (String text : List.of("host:25570", ":25570", "host:", "host:x")) {
            minecraft.server = new ServerData("Example", text, false);
            SessionManager.save(minecraft, SessionManager.captureCurrentSession(minecraft));
            SessionData session = SessionManager.load(minecraft);
            // Only "host:25570" splits into host and port; for ":25570", "host:" and "host:x" the
            // whole text stays as the IP with port 25565, for example ":25570 25565".
            assertEquals(text.equals("host:25570") ? "host 25570" : text + " 25565", session.serverIp + " " + session.serverPort);
        }

        minecraft.server = null;
        // Clearing the server first makes the capture take the world opened here rather than the
        // last server.
        minecraft.m_231466_().m_233133_(null, "MyWorld");
        SessionManager.save(minecraft, SessionManager.captureCurrentSession(minecraft));
        assertEquals("MyWorld", SessionManager.load(minecraft).worldFolderName);
    }

    @Test
    void relaunchCommandKeepsThisCommandWithTheDepthRaised() {
        // The old depth option is dropped from its place, and the raised one goes directly after
        // the java path.
        assertEquals(List.of("java", DEPTH_1, "-Xmx2G", "-cp", "game.jar", "Main", "--gameDir", "run"),
                RestartManager.relaunchCommand("java", List.of("-Xmx2G", DEPTH_0, "-cp", "game.jar", "Main", "--gameDir", "run")));
    }

    @Test
    void restartFromServerRelaunchesAndRejoins() throws IOException {
        // After the join, pause and restart click, the script waits for the relaunched game's
        // toast and then closes the input, which stops that game too.
        String output = play(DEPTH_0, "", "join example.org:25570 Example\npause\nclick 10 10\n", "toast:", "");
        assertTrue(output.contains("screen: RestartingScreen"));
        // Searching only after the toast shows that the rejoin happened in the relaunched process,
        // not in the first one.
        assertTrue(output.substring(output.indexOf("toast:")).contains("Connecting to example.org:25570 as Example"));
    }

    @Test
    void failedSaveShowsReasonAndLauncherAndBackReturnsToPause() throws IOException {
        // A plain file named config makes creating the config directory fail, so saving the
        // session throws FileAlreadyExistsException on the worker thread.
        Files.createFile(dir.resolve("config"));
        // PrismLauncher upper-cases to PRISMLAUNCHER, which contains that constant's name and so
        // shows as Prism Launcher; the click at 213 200 has to land on the error screen's back
        // button.
        String output = play("-Dminecraft.launcher.brand=PrismLauncher", "",
                "join example.org\npause\nclick 10 10\n", "screen: RestartErrorScreen", "render\nclick 213 200\n");
        assertTrue(output.contains("text \"java.nio.file.FileAlreadyExistsException") && output.contains("Launcher: Prism Launcher"));
        // The pause screen coming back as the last screen, followed only by the shutdown line,
        // shows that nothing was relaunched.
        assertTrue(output.endsWith("screen: PauseScreen\nStopping!\n"));
    }
}
