// Stand-in for the game's launcher: it runs the mods' `client` entrypoints, opens the multiplayer
// screen, then prints the current screen after each command from standard input (see README.md).
package net.minecraft.client.main;

import java.util.Scanner;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_500;

public class Main {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = class_310.method_1551();
        // The game opens its title screen first, not the multiplayer screen.
        client.method_1507(new class_500(null));
        Scanner input = new Scanner(System.in);
        int mouseX = 0;
        int mouseY = 0;
        while (client.field_1755 != null) {
            class_437 screen = client.field_1755;
            class_332 context = new class_332();
            screen.method_25394(context, mouseX, mouseY, 0);
            System.out.print("== " + screen.getClass().getSimpleName() + "\n" + context);
            if (!input.hasNextLine()) return;
            String[] words = input.nextLine().trim().split(" ", 2);
            switch (words[0]) {
                case "config" -> loader.getEntrypoints("modmenu", ModMenuApi.class)
                    .forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(screen)));
                case "click", "move" -> {
                    String[] place = words[1].trim().split(" +");
                    mouseX = Integer.parseInt(place[0]);
                    mouseY = Integer.parseInt(place[1]);
                    if (words[0].equals("click")) screen.method_25402(mouseX, mouseY, 0);
                }
                // Scan code and modifiers are always 0 here, unlike the game's real key presses.
                case "key" -> screen.method_25404(Integer.parseInt(words[1].trim()), 0, 0);
                case "type" -> words[1].chars().forEach(chr -> screen.method_25400((char) chr, 0));
                default -> System.out.println("unknown command: " + words[0]);
            }
        }
    }
}
