// Stand-in for Minecraft.
package net.minecraft.client.main;

import com.google.gson.Gson;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/** The host: loads the mods, opens the title screen and runs typed commands. */
public class Main {
    /**
     * Unlike Minecraft's Main, this opens no window: each input line is queued as a command and
     * run on this thread, an exception thrown by a command is printed and the loop goes on, and
     * the loop ends when the game is stopped or the input ends.
     */
    public static void main(String[] args) throws Exception {
        int dir = Arrays.asList(args).indexOf("--gameDir");
        Minecraft minecraft = new Minecraft(new File(dir >= 0 ? args[dir + 1] : "."));
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) loadMod(Path.of(toml.toURI()).getParent().getParent());
        minecraft.m_91152_(new TitleScreen());
        Thread input = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                String[] words = in.nextLine().trim().split("\\s+");
                minecraft.execute(() -> run(minecraft, words));
            }
            minecraft.execute(minecraft::m_91395_);
        });
        input.setDaemon(true);
        input.start();
        while (minecraft.running) {
            try {
                minecraft.tasks.take().run();
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.out.println("Stopping!");
        System.exit(0);
    }

    /** As Forge does: loads the lang file, constructs the @Mod class and registers the client subscribers. */
    private static void loadMod(Path root) throws Exception {
        String modId = Files.readString(root.resolve("META-INF/mods.toml")).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
        ModLoadingContext.get().modId = modId;
        Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
        if (Files.exists(lang)) Component.LANG.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) MinecraftForge.EVENT_BUS.register(type);
            }
        }
    }

    private static void run(Minecraft minecraft, String[] words) {
        Screen screen = minecraft.f_91080_;
        switch (words[0]) {
            case "join" -> {
                // A default port is appended before splitting: "example.org" gives example.org and
                // 25565, while "example.org:25570" gives three parts and index 1 is 25570; the
                // server name defaults to the typed address.
                String[] address = (words[1] + ":25565").split(":");
                ConnectScreen.m_278792_(screen, minecraft, new ServerAddress(address[0], Integer.parseInt(address[1])),
                        new ServerData(words.length > 2 ? words[2] : words[1], words[1], false), false);
            }
            case "open" -> minecraft.m_231466_().m_233133_(screen, words[1]);
            case "pause" -> minecraft.m_91152_(new PauseScreen(true));
            case "click" -> screen.m_6375_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "key" -> screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
            case "tick" -> screen.m_86600_();
            case "render" -> screen.m_88315_(new GuiGraphics(), 0, 0, 0);
            case "quit" -> minecraft.m_91395_();
        }
    }
}
